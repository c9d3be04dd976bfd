// Stand-in for Minecraft.
package net.minecraft.entity.player;

import net.minecraft.network.*;
import net.minecraft.world.*;

public class EntityPlayerMP extends EntityPlayer {
    public final NetHandlerPlayServer field_71135_a = new NetHandlerPlayServer(this);

    public EntityPlayerMP(WorldServer world, String name) {
        super(world, name);
        // Joins the world and the player list here, which the real constructor does not do.
        world.players.add(this);
        world.func_73046_m().func_184103_al().players.add(this);
    }

    public WorldServer func_71121_q() { return field_70170_p; }
}
