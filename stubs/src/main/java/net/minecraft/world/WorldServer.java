// Stand-in for Minecraft.
package net.minecraft.world;

import java.util.*;
import java.util.function.*;

import net.minecraft.entity.*;
import net.minecraft.entity.player.*;
import net.minecraft.server.*;
import net.minecraft.server.management.*;
import net.minecraft.util.*;
import net.minecraft.world.border.*;

/** Also stands for World: there is only the server side. */
public class WorldServer {
    public boolean field_72995_K;
    public final List<EntityPlayerMP> players = new ArrayList<>();
    public final List<EnumParticleTypes> particles = new ArrayList<>();
    private final MinecraftServer server;
    private final WorldBorder border = new WorldBorder();

    public WorldServer(MinecraftServer server) { this.server = server; }

    public MinecraftServer func_73046_m() { return server; }

    public WorldBorder func_175723_af() { return border; }

    public <T extends Entity> List<T> func_175661_b(Class<? extends T> type, Predicate<? super T> filter) {
        List<T> found = new ArrayList<>();
        for (EntityPlayerMP player : players) {
            // Only the world's players are searched, not all loaded entities.
            if (type.isInstance(player) && filter.test(type.cast(player))) found.add(type.cast(player));
        }
        return found;
    }

    public void func_175739_a(EnumParticleTypes type, double x, double y, double z, int count, double xOffset,
            double yOffset, double zOffset, double speed) {
        // Only records the type; Minecraft sends particle packets to nearby players.
        particles.add(type);
    }

    public PlayerChunkMap func_184164_w() { return new PlayerChunkMap(this); }

    public void func_152344_a(Runnable task) { task.run(); }
}
