// Stand-in for Minecraft.
package net.minecraft.util;

public class MovementInput {
    public boolean field_78901_c, field_78899_d;
}
