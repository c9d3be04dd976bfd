// Stand-in for Forge.
package net.minecraftforge.client.event;

import net.minecraft.entity.player.*;
import net.minecraft.util.*;
import net.minecraftforge.event.entity.player.*;

public class InputUpdateEvent extends PlayerEvent {
    private final MovementInput input;

    public InputUpdateEvent(EntityPlayer player, MovementInput input) {
        super(player);
        this.input = input;
    }

    public MovementInput getMovementInput() { return input; }
}
