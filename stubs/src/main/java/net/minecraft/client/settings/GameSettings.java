// Stand-in for Minecraft.
package net.minecraft.client.settings;

import java.util.*;

public class GameSettings {
    public int field_74320_O;
    /**
     * Starts empty, whereas the real settings already hold the game's own key bindings.
     */
    public final List<KeyBinding> keyBindings = new ArrayList<>();
}
