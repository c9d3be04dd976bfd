// Stand-in for Forge.
package net.minecraftforge.event.entity.living;

import net.minecraft.entity.player.*;
import net.minecraftforge.fml.common.eventhandler.*;

public class LivingEvent extends Event {
    /**
     * Holds only players; Forge's LivingEvent takes any living entity.
     */
    private final EntityPlayer entity;

    public LivingEvent(EntityPlayer entity) { this.entity = entity; }

    public EntityPlayer getEntityLiving() { return entity; }

    public static class LivingUpdateEvent extends LivingEvent {
        public LivingUpdateEvent(EntityPlayer entity) { super(entity); }
    }

    public static class LivingJumpEvent extends LivingEvent {
        public LivingJumpEvent(EntityPlayer entity) { super(entity); }
    }
}
