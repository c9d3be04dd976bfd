/*
 * Handles /painhp: it needs at least one argument, reads the first as a percent from 1 to 100,
 * stores that percent as a fraction in ModConfig.painThreshold and confirms in green to the
 * sender.
 */
package com.example.examplemod;

import net.minecraft.command.CommandBase;
import net.minecraft.command.CommandException;
import net.minecraft.command.ICommandSender;
import net.minecraft.command.WrongUsageException;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.TextFormatting;

/**
 * Sets the pain threshold of the running server only; the config file is left as it is.
 */
public class CommandPainHP extends CommandBase {

    @Override
    public String func_71517_b() {
        return "painhp";
    }

    @Override
    public String func_71518_a(ICommandSender sender) {
        return "/painhp <percent>";
    }

    @Override
    public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) throws CommandException {
        // Only the first argument is read, so any further words are ignored.
        if (args.length < 1) {
            throw new WrongUsageException(func_71518_a(sender));
        }
        // Out-of-range or non-numeric input throws before the assignment, so the threshold stays
        // as it was; an input of 30 stores 0.30.
        double percent = func_175756_a(args[0], 1, 100);
        ModConfig.painThreshold = (float) (percent / 100);
        sender.func_145747_a(new TextComponentString(TextFormatting.GREEN + "Pain threshold set to " + args[0] + "% of max HP."));
    }
}
