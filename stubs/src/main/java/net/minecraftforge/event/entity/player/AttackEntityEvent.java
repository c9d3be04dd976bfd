// Stand-in for Forge.
package net.minecraftforge.event.entity.player;

import net.minecraft.entity.player.*;

public class AttackEntityEvent extends PlayerEvent {
    /**
     * Has no target, unlike Forge, whose event offers getTarget.
     */
    public AttackEntityEvent(EntityPlayer player) { super(player); }
}
