// Stand-in for Forge.
package net.minecraftforge.event.entity.player;

import net.minecraft.entity.*;
import net.minecraft.entity.player.*;
import net.minecraft.util.*;

public class PlayerInteractEvent extends PlayerEvent {
    public PlayerInteractEvent(EntityPlayer player) { super(player); }

    /**
     * Always the main hand; Forge reports the hand actually used, which may be the off hand.
     */
    public EnumHand getHand() { return EnumHand.MAIN_HAND; }

    public static class EntityInteract extends PlayerInteractEvent {
        private final Entity target;

        public EntityInteract(EntityPlayer player, Entity target) {
            super(player);
            this.target = target;
        }

        public Entity getTarget() { return target; }
    }

    public static class RightClickItem extends PlayerInteractEvent {
        public RightClickItem(EntityPlayer player) { super(player); }
    }

    public static class RightClickBlock extends PlayerInteractEvent {
        public RightClickBlock(EntityPlayer player) { super(player); }
    }
}
