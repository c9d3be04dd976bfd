// Stand-in for Minecraft.
package net.minecraft.network.play.server;

import java.util.*;

import net.minecraft.entity.*;

public class SPacketSetPassengers {
    /**
     * Holds the passenger entities, unlike Minecraft, which keeps their ids.
     */
    public final List<Entity> passengers;

    public SPacketSetPassengers(Entity entity) { passengers = new ArrayList<>(entity.func_184188_bt()); }
}
