// Stand-in for Forge.
package net.minecraftforge.event.entity;

import net.minecraft.entity.*;
import net.minecraftforge.fml.common.eventhandler.*;

public class EntityMountEvent extends Event {
    private final Entity mounting, mounted;
    private final boolean isMounting;

    public EntityMountEvent(Entity mounting, Entity mounted, boolean isMounting) {
        this.mounting = mounting;
        this.mounted = mounted;
        this.isMounting = isMounting;
    }

    public boolean isDismounting() { return !isMounting; }

    public Entity getEntityMounting() { return mounting; }

    public Entity getEntityBeingMounted() { return mounted; }
}
