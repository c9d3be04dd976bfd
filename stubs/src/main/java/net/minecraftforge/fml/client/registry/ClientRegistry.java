// Stand-in for Forge.
package net.minecraftforge.fml.client.registry;

import net.minecraft.client.*;
import net.minecraft.client.settings.*;

public class ClientRegistry {
    public static void registerKeyBinding(KeyBinding binding) { Minecraft.func_71410_x().field_71474_y.keyBindings.add(binding); }
}
