// Stand-in for Minecraft.
package net.minecraft.command;

import net.minecraft.util.text.*;

public interface ICommandSender {
    void func_145747_a(ITextComponent component);
}
