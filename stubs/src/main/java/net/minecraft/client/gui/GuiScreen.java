// Stand-in for Minecraft.
package net.minecraft.client.gui;

import java.io.*;
import java.util.*;

import net.minecraft.client.*;

public class GuiScreen {
    public Minecraft field_146297_k;
    public int field_146294_l, field_146295_m;
    protected List<GuiButton> field_146292_n;
    protected Object field_146289_q;
    public final List<String> drawnText = new ArrayList<>();

    public void open(Minecraft mc) {
        field_146297_k = mc;
        // The size is fixed at 427 by 240 here, where the real screen takes the scaled window
        // size.
        field_146294_l = 427;
        field_146295_m = 240;
        field_146292_n = new ArrayList<>();
        func_73866_w_();
    }

    public void func_73866_w_() {}

    public void func_73876_c() {}

    protected void func_73869_a(char typedChar, int keyCode) throws IOException {
        if (keyCode == 1) field_146297_k.func_147108_a(null);
    }

    protected void func_146284_a(GuiButton button) throws IOException {}

    public void func_73863_a(int mouseX, int mouseY, float partialTicks) {
        for (GuiButton button : field_146292_n) drawnText.add(button.field_146126_j);
    }

    public boolean func_73868_f() { return true; }

    protected void func_73733_a(int left, int top, int right, int bottom, int startColor, int endColor) {}

    /**
     * Records the text instead of drawing it, unlike the real method.
     */
    public void func_73732_a(Object font, String text, int x, int y, int color) { drawnText.add(text); }

    public void typeKey(char typedChar, int keyCode) throws IOException { func_73869_a(typedChar, keyCode); }

    public void click(int x, int y) throws IOException {
        for (GuiButton button : new ArrayList<>(field_146292_n)) {
            if (button.field_146124_l && button.bounds.contains(x, y)) func_146284_a(button);
        }
    }

    public void render() {
        drawnText.clear();
        func_73863_a(0, 0, 0);
    }
}
