// Stand-in for Forge.
package net.minecraftforge.client.event;

import net.minecraft.entity.player.*;
import net.minecraftforge.event.entity.player.*;

public class RenderPlayerEvent extends PlayerEvent {
    public RenderPlayerEvent(EntityPlayer player) { super(player); }

    /**
     * Carries only the player, unlike Forge, which also has renderer and position.
     */
    public static class Pre extends RenderPlayerEvent {
        public Pre(EntityPlayer player) { super(player); }
    }
}
