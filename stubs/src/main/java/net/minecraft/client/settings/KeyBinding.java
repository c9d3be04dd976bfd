// Stand-in for Minecraft.
package net.minecraft.client.settings;

import org.lwjgl.input.*;

public class KeyBinding {
    public final String description;
    private final int keyCode;
    public int pressTime;

    /**
     * The category is ignored here, unlike the real binding, which keeps it.
     */
    public KeyBinding(String description, int keyCode, String category) {
        this.description = description;
        this.keyCode = keyCode;
    }

    public int func_151463_i() { return keyCode; }

    public boolean func_151468_f() {
        if (pressTime == 0) return false;
        pressTime--;
        return true;
    }

    public String getDisplayName() { return Keyboard.getKeyName(keyCode); }
}
