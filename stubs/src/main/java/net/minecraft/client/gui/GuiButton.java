// Stand-in for Minecraft.
package net.minecraft.client.gui;

import java.awt.*;

public class GuiButton {
    public int field_146127_k;
    public String field_146126_j;
    public boolean field_146124_l = true;
    final Rectangle bounds;

    public GuiButton(int id, int x, int y, int width, int height, String text) {
        field_146127_k = id;
        field_146126_j = text;
        bounds = new Rectangle(x, y, width, height);
    }
}
