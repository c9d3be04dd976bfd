// Stand-in for Minecraft.
package net.minecraft.server.management;

import net.minecraft.world.*;

public class PlayerChunkMap {
    private final WorldServer world;

    public PlayerChunkMap(WorldServer world) { this.world = world; }

    /**
     * Always makes a new entry, where the real map gives null for a chunk that no player watches.
     */
    public PlayerChunkMapEntry func_187301_b(int chunkX, int chunkZ) { return new PlayerChunkMapEntry(world); }
}
