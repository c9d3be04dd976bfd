// Stand-in for Minecraft.
package net.minecraft.server;

import java.util.*;

import net.minecraft.command.*;
import net.minecraft.server.management.*;
import net.minecraft.util.text.*;

public class MinecraftServer {
    public final Map<String, CommandBase> commands = new TreeMap<>();
    private final PlayerList playerList = new PlayerList();

    public PlayerList func_184103_al() { return playerList; }

    /**
     * Runs any command without a permission check, unlike the real command handler.
     */
    public void executeCommand(ICommandSender sender, String line) {
        String[] words = line.replaceFirst("^/", "").trim().split(" +");
        try {
            CommandBase command = commands.get(words[0]);
            if (command == null) throw new CommandException("Unknown command");
            command.func_184881_a(this, sender, Arrays.copyOfRange(words, 1, words.length));
        } catch (CommandException e) {
            sender.func_145747_a(new TextComponentString(TextFormatting.RED + e.getMessage()));
        }
    }
}
