// Stand-in for Minecraft.
package net.minecraft.server.management;

import java.util.*;

import net.minecraft.entity.player.*;
import net.minecraft.util.text.*;

public class PlayerList {
    public final List<EntityPlayerMP> players = new ArrayList<>();

    public void func_148539_a(ITextComponent message) {
        // Only players get it, unlike Minecraft, which also sends it to the server console.
        for (EntityPlayerMP player : players) player.func_145747_a(message);
    }
}
