// Stand-in for Minecraft.
package net.minecraft.server.management;

import net.minecraft.entity.player.*;
import net.minecraft.world.*;

public class PlayerChunkMapEntry {
    private final WorldServer world;

    public PlayerChunkMapEntry(WorldServer world) { this.world = world; }

    public void func_187267_a(Object packet) {
        // Reaches every world player; Minecraft sends only to players watching this chunk.
        for (EntityPlayerMP player : world.players) player.field_71135_a.func_147359_a(packet);
    }
}
