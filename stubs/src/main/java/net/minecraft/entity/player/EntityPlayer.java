// Stand-in for Minecraft.
package net.minecraft.entity.player;

import java.util.*;

import net.minecraft.command.*;
import net.minecraft.entity.*;
import net.minecraft.item.*;
import net.minecraft.potion.*;
import net.minecraft.util.*;
import net.minecraft.util.text.*;
import net.minecraft.world.*;
import net.minecraftforge.common.*;
import net.minecraftforge.event.entity.living.*;
import net.minecraftforge.fml.common.gameevent.*;

/** Also stands for EntityLivingBase: players are the only living entities here. */
public class EntityPlayer extends Entity implements ICommandSender {
    public final InventoryPlayer field_71071_by = new InventoryPlayer();
    public final Map<Potion, PotionEffect> activePotions = new HashMap<>();
    public boolean creative, spectator;
    public final List<String> messages = new ArrayList<>();
    private final String name;
    private float health = 20;

    public EntityPlayer(WorldServer world, String name) {
        super(world);
        this.name = name;
    }

    public float func_110138_aP() { return 20; }

    public float func_110143_aJ() { return health; }

    public void func_70606_j(float value) { health = Math.max(0, Math.min(func_110138_aP(), value)); }

    /**
     * Replaces any effect of the same potion, where the real method combines them.
     */
    public void func_70690_d(PotionEffect effect) { activePotions.put(effect.potion, effect); }

    /**
     * Sets health to 0 directly, where the real kill command deals out-of-world damage.
     */
    public void func_174812_G() { func_70606_j(0); }

    public void heal(float amount) {
        if (!MinecraftForge.EVENT_BUS.post(new LivingHealEvent(this))) func_70606_j(health + amount);
    }

    public void jump() {
        field_70181_x = 0.42;
        MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingJumpEvent(this));
    }

    public boolean func_184812_l_() { return creative; }

    public boolean func_175149_v() { return spectator; }

    public String func_70005_c_() { return name; }

    public UUID func_110124_au() { return UUID.nameUUIDFromBytes(name.getBytes()); }

    /**
     * The hand is ignored here; the selected main slot is always returned.
     */
    public ItemStack func_184586_b(EnumHand hand) { return field_71071_by.slots[field_71071_by.field_70461_c]; }

    @Override
    public void func_145747_a(ITextComponent component) { messages.add(component.func_150260_c()); }

    public void tick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, this));
        MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingUpdateEvent(this));
        field_70173_aa++;
        MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, this));
    }
}
