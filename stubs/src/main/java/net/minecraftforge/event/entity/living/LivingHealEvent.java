// Stand-in for Forge.
package net.minecraftforge.event.entity.living;

import net.minecraft.entity.player.*;

public class LivingHealEvent extends LivingEvent {
    /**
     * Has no heal amount, unlike Forge, whose event offers getAmount and setAmount.
     */
    public LivingHealEvent(EntityPlayer entity) { super(entity); }
}
