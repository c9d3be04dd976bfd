// Stand-in for Minecraft.
package net.minecraft.command;

import net.minecraft.server.*;

public abstract class CommandBase {
    public abstract String func_71517_b();

    public abstract String func_71518_a(ICommandSender sender);

    public abstract void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) throws CommandException;

    public static double func_175756_a(String input, double min, double max) throws NumberInvalidException {
        try {
            double value = Double.parseDouble(input);
            if (value >= min && value <= max) return value;
        } catch (NumberFormatException e) {
            // reported below
        }
        // One plain message covers every case, unlike the real method's separate translated
        // messages.
        throw new NumberInvalidException("'" + input + "' is not a number from " + min + " to " + max);
    }
}
