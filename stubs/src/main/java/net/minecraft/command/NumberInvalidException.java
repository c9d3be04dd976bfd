// Stand-in for Minecraft.
package net.minecraft.command;

public class NumberInvalidException extends CommandException {
    public NumberInvalidException(String message) { super(message); }
}
