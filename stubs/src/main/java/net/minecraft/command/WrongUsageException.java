// Stand-in for Minecraft.
package net.minecraft.command;

public class WrongUsageException extends CommandException {
    /**
     * Prefixes "Usage: " to the message, unlike Minecraft, which keeps it unchanged.
     */
    public WrongUsageException(String message) { super("Usage: " + message); }
}
