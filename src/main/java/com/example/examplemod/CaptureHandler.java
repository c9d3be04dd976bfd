/*
 * Puts players whose health ratio is at or below ModConfig.painThreshold into a downed state and
 * lets another player carry them. isPlayerInPain is the single test every handler shares, so
 * client and server each judge it from their own copy of the player's health. Server handlers
 * block actions and heals, pin the downed player's slot value and position, and send effects;
 * client handlers clear input and hide rendering while carried. The UUID-keyed static maps hold
 * per-player state from the first downed tick until recovery, and handleCapturePress raises
 * releasing only around its own dismount.
 */
package com.example.examplemod;

import java.util.HashMap;
import java.util.UUID;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.MobEffects;
import net.minecraft.item.ItemStack;
import net.minecraft.network.play.server.SPacketCustomSound;
import net.minecraft.network.play.server.SPacketSetPassengers;
import net.minecraft.network.play.server.SPacketWorldBorder;
import net.minecraft.potion.PotionEffect;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.text.TextComponentString;
import net.minecraft.util.text.TextFormatting;
import net.minecraft.world.WorldServer;
import net.minecraft.world.border.WorldBorder;
import net.minecraftforge.client.event.InputUpdateEvent;
import net.minecraftforge.client.event.RenderHandEvent;
import net.minecraftforge.client.event.RenderPlayerEvent;
import net.minecraftforge.event.entity.EntityMountEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.living.LivingHealEvent;
import net.minecraftforge.event.entity.player.AttackEntityEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.fml.common.eventhandler.EventPriority;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class CaptureHandler {

    public static float painThreshold;
    /**
     * Holds the field_70461_c value read on a player's first downed server tick. A key's presence
     * also marks that the alert and overlay packet were already sent, and its removal triggers the
     * recovery branch.
     */
    private static final HashMap<UUID, Integer> painPlayersSlots = new HashMap<>();
    /**
     * Holds the x, y, z recorded on the first downed tick where func_184218_aH is false.
     */
    private static final HashMap<UUID, double[]> frozenPositions = new HashMap<>();
    /** Set while a carrier releases, so that onEntityMount lets that dismount through. */
    private static boolean releasing;

    /**
     * Zero health does not count, so a dead player is not downed. With threshold 0.25 and maxHP
     * 20, currentHP 5 gives 0.25 and is downed, while 5.5 gives 0.275 and is not.
     */
    public static boolean isPlayerInPain(EntityPlayer player) {
        if (player == null) return false;
        if (player.func_184812_l_() || player.func_175149_v()) return false;
        float maxHP = player.func_110138_aP();
        float currentHP = player.func_110143_aJ();
        return currentHP > 0 && (currentHP / maxHP) <= ModConfig.painThreshold;
    }

    /**
     * This is the same list handleCapturePress takes its passenger from.
     */
    public static boolean isCarrier(EntityPlayer player) {
        return player != null && !player.func_184188_bt().isEmpty();
    }

    /**
     * HIGHEST priority so later handlers see the cleared flags; field_78899_d is cleared only
     * while func_184218_aH is true.
     */
    @SideOnly(Side.CLIENT)
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public void onInputUpdate(InputUpdateEvent event) {
        EntityPlayer player = event.getEntityPlayer();
        if (isPlayerInPain(player)) {
            event.getMovementInput().field_78901_c = false;
            if (player.func_184218_aH()) {
                event.getMovementInput().field_78899_d = false;
            }
        }
    }

    /**
     * Both sides cancel, but only the server changes health, uses up the item and messages. Health
     * is set outright to maxHP × healPercentage, e.g. 20 × 0.5 = 10, so the target leaves the
     * downed state only if healPercentage exceeds the threshold.
     */
    @SubscribeEvent
    public void onInteractWithPainPlayer(PlayerInteractEvent.EntityInteract event) {
        if (!(event.getTarget() instanceof EntityPlayer)) return;
        EntityPlayer target = (EntityPlayer) event.getTarget();
        EntityPlayer healer = event.getEntityPlayer();

        if (isPlayerInPain(target)) {
            ItemStack heldItem = healer.func_184586_b(event.getHand());

            // If clicked with our Pain Healer, process the revive
            if (heldItem.func_77973_b() == ExampleMod.painHealer) {
                
                // Cancel the interaction
                event.setCanceled(true);

                if (!healer.field_70170_p.field_72995_K) {
                    // Apply the configured health percentage
                    target.func_70606_j(target.func_110138_aP() * ModConfig.healPercentage);
                    
                    if (!healer.func_184812_l_()) {
                        heldItem.func_190918_g(1);
                    }

                    // Spawn hearts particle effect
                    if (target.field_70170_p instanceof WorldServer) {
                        ((WorldServer) target.field_70170_p).func_175739_a(
                            EnumParticleTypes.HEART, 
                            target.field_70165_t, target.field_70163_u + 1.0, target.field_70161_v, 
                            10, 0.3, 0.3, 0.3, 0.1
                        );
                    }

                    // Heal message using ModConfig data
                    int displayPercent = (int)(ModConfig.healPercentage * 100);
                    // The cast truncates, so 0.333 shows as 33%.
                    healer.func_145747_a(new TextComponentString(TextFormatting.GREEN + "You have stabilized and revived " + target.func_70005_c_() + " to " + displayPercent + "% HP!"));
                }
            }
        }
    }

    /**
     * Downed players and carriers are stopped from using items here, and by the next two handlers
     * from clicking blocks and attacking.
     */
    @SubscribeEvent
    public void onPlayerInteract(PlayerInteractEvent.RightClickItem event) {
        if (isPlayerInPain(event.getEntityPlayer()) || isCarrier(event.getEntityPlayer())) {
            event.setCanceled(true);
        }
    }

    @SubscribeEvent
    public void onPlayerInteractBlock(PlayerInteractEvent.RightClickBlock event) {
        if (isPlayerInPain(event.getEntityPlayer()) || isCarrier(event.getEntityPlayer())) {
            event.setCanceled(true);
        }
    }

    @SubscribeEvent
    public void onPlayerAttack(AttackEntityEvent event) {
        if (isPlayerInPain(event.getEntityPlayer()) || isCarrier(event.getEntityPlayer())) {
            event.setCanceled(true); 
        }
    }

    @SubscribeEvent
    public void onPlayerUpdate(LivingEvent.LivingUpdateEvent event) {
        if (!(event.getEntityLiving() instanceof EntityPlayer)) return;
        EntityPlayer player = (EntityPlayer) event.getEntityLiving();

        if (!player.field_70170_p.field_72995_K) {
            UUID uuid = player.func_110124_au();
            EntityPlayerMP playerMP = (EntityPlayerMP) player;

            if (isPlayerInPain(player)) {
                // This runs only on the first downed tick: the slot value is stored, every player
                // gets the alert, and the downed client is told to open its overlay.
                if (!painPlayersSlots.containsKey(uuid)) {
                    painPlayersSlots.put(uuid, player.field_71071_by.field_70461_c);
                    player.field_70170_p.func_73046_m().func_184103_al().func_148539_a(
                        new TextComponentString(TextFormatting.RED + "[Alert] " + TextFormatting.WHITE + player.func_70005_c_() + " is knocked out!")
                    );
                    ExampleMod.network.sendTo(new PacketOpenPainGUI(), playerMP);
                }
                // Writing the stored value back each tick undoes any change made since.
                player.field_71071_by.field_70461_c = painPlayersSlots.get(uuid);
                // The 40-tick effect is reapplied each tick, so it never runs out while the player
                // is downed.
                player.func_70690_d(new PotionEffect(MobEffects.field_76421_d, 40, 6, false, false));

                // Once every 20 ticks, the border and heartbeat go only to this player's
                // connection.
                if (player.field_70173_aa % 20 == 0) {
                    sendFakeBloodBorder(playerMP, true);
                    playerMP.field_71135_a.func_147359_a(new SPacketCustomSound(
                        ModSounds.PAIN_HEARTBEAT.getRegistryName().toString(),
                        SoundCategory.PLAYERS,
                        player.field_70165_t, player.field_70163_u, player.field_70161_v,
                        1.0F, 1.0F
                    ));
                }

                if (player.field_70173_aa % 5 == 0 && player.field_70170_p instanceof WorldServer) {
                    ((WorldServer) player.field_70170_p).func_175739_a(
                        EnumParticleTypes.REDSTONE,
                        player.field_70165_t, player.field_70163_u + 0.2, player.field_70161_v,
                        15, 0.2, 0.1, 0.2, 0.0
                    );
                }
            } else if (painPlayersSlots.containsKey(uuid)) {
                // Removing the key makes a later downed episode repeat the alert. The real border
                // is restored, and a player with func_184218_aH true is released.
                painPlayersSlots.remove(uuid);
                player.func_145747_a(new TextComponentString(TextFormatting.GREEN + "You regain consciousness!"));
                sendFakeBloodBorder(playerMP, false);
                if (player.func_184218_aH()) {
                    player.func_184210_p();
                }
            }

            // Carriers get the same effect at amplifier 1, reapplied each tick.
            if (isCarrier(player)) {
                player.func_70690_d(new PotionEffect(MobEffects.field_76421_d, 20, 1, false, false));
            }
        }
    }

    /**
     * With enable, a standalone WorldBorder built from the player's x and z plus 10000 is sent to
     * this player only, so the client's border no longer matches the server's. With disable, the
     * world's own border is sent, bringing the client back in step.
     */
    private void sendFakeBloodBorder(EntityPlayerMP player, boolean enable) {
        WorldBorder fakeBorder = new WorldBorder();
        if (enable) {
            fakeBorder.func_177739_c(player.field_70165_t + 10000, player.field_70161_v + 10000);
            fakeBorder.func_177738_a(0.1, 0.1, 0L);
            fakeBorder.func_177747_c(Integer.MAX_VALUE);
        } else {
            fakeBorder = player.field_70170_p.func_175723_af(); 
        }
        player.field_71135_a.func_147359_a(new SPacketWorldBorder(fakeBorder, SPacketWorldBorder.Action.INITIALIZE));
    }

    /**
     * LOWEST priority lets other handlers run first; field_70181_x is also one of the three fields
     * onServerTick zeroes.
     */
    @SubscribeEvent(priority = EventPriority.LOWEST)
    public void onPlayerJump(LivingEvent.LivingJumpEvent event) {
        if (event.getEntityLiving() instanceof EntityPlayer) {
            EntityPlayer player = (EntityPlayer) event.getEntityLiving();
            if (isPlayerInPain(player)) {
                player.field_70181_x = 0.0D;
            }
        }
    }

    /**
     * While func_184218_aH is true, the anchor is dropped so a carried player moves with the
     * carrier. Once it clears, the player's position then, such as the carrier's coordinates after
     * a release, becomes the new anchor.
     */
    @SubscribeEvent(priority = EventPriority.HIGHEST)
    public void onServerTick(TickEvent.PlayerTickEvent event) {
        if (event.phase != TickEvent.Phase.START) return;
        EntityPlayer player = event.player;
        if (player.field_70170_p.field_72995_K) return;

        UUID uuid = player.func_110124_au();

        if (isPlayerInPain(player)) {
            if (player.func_184218_aH()) {
                if (frozenPositions.containsKey(uuid)) {
                    frozenPositions.remove(uuid); 
                }
                return; 
            }

            if (!frozenPositions.containsKey(uuid)) {
                frozenPositions.put(uuid, new double[]{player.field_70165_t, player.field_70163_u, player.field_70161_v});
            }
            
            double[] pos = frozenPositions.get(uuid);

            // The comparison is exact, so any drift moves the player back; only EntityPlayerMP
            // players are moved.
            if (player.field_70165_t != pos[0] || player.field_70163_u != pos[1] || player.field_70161_v != pos[2]) {
                player.field_70159_w = 0;
                player.field_70181_x = 0;
                player.field_70179_y = 0;

                if (player instanceof EntityPlayerMP) {
                    ((EntityPlayerMP) player).func_70634_a(pos[0], pos[1], pos[2]);
                }
            }
        } else if (frozenPositions.containsKey(uuid)) {
            frozenPositions.remove(uuid);
        }
    }

    /**
     * While downed, every heal event is cancelled.
     */
    @SubscribeEvent
    public void onPlayerHeal(LivingHealEvent event) {
        if (event.getEntityLiving() instanceof EntityPlayer) {
            EntityPlayer player = (EntityPlayer) event.getEntityLiving();
            if (isPlayerInPain(player)) {
                event.setCanceled(true); 
            }
        }
    }

    @SubscribeEvent 
    public void onEntityMount(EntityMountEvent event) {
        // Server side, a downed passenger's dismount from a player is cancelled only on the
        // carrier's even ticks; on odd ticks, or when the carrier releases, it goes through.
        if (event.isDismounting() && event.getEntityBeingMounted() instanceof EntityPlayer) {
            EntityPlayer carrier = (EntityPlayer) event.getEntityBeingMounted();
            if (event.getEntityMounting() instanceof EntityPlayer) {
                EntityPlayer passenger = (EntityPlayer) event.getEntityMounting();
                if (isPlayerInPain(passenger)) {
                    // The client returns before cancelling, so there the dismount is never
                    // cancelled.
                    if (carrier.field_70170_p.field_72995_K) return;
                    if (carrier.field_70173_aa % 2 == 0 && !releasing) {
                         event.setCanceled(true); 
                    }
                }
            }
        }
    }

    public static void handleCapturePress(EntityPlayerMP carrier) {
        if (!carrier.func_184188_bt().isEmpty()) {
            Entity passenger = carrier.func_184188_bt().get(0);
            // releasing must be true during func_184226_ay, or onEntityMount would cancel a downed
            // passenger's dismount on even ticks.
            releasing = true;
            carrier.func_184226_ay(); 
            releasing = false;
            updateClientPassengers(carrier);

            if (passenger instanceof EntityPlayerMP) {
                EntityPlayerMP target = (EntityPlayerMP) passenger;
                target.func_70634_a(carrier.field_70165_t, carrier.field_70163_u, carrier.field_70161_v);
                target.func_145747_a(new TextComponentString(TextFormatting.YELLOW.toString() + "You have been released."));
            }

            carrier.func_145747_a(new TextComponentString(TextFormatting.YELLOW.toString() + "You have released your prisoner."));
        } else {
            EntityPlayer targetPlayer = null;
            double range = 3.0D;

            // The filter excludes the carrier. The loop takes the first downed player in list
            // order, not necessarily the closest.
            for (EntityPlayer p : carrier.field_70170_p.func_175661_b(EntityPlayer.class,
                    other -> other != carrier && other.func_70032_d(carrier) <= range)) {
                if (isPlayerInPain(p)) {
                    targetPlayer = p;
                    break;
                }
            }

            if (targetPlayer != null) {
                // The target is moved to the carrier before mounting, and the passenger packet
                // follows so watching clients see the change.
                targetPlayer.func_70634_a(carrier.field_70165_t, carrier.field_70163_u, carrier.field_70161_v);
                targetPlayer.func_184205_a(carrier, true);
                updateClientPassengers(carrier);
                carrier.func_145747_a(new TextComponentString(TextFormatting.GREEN.toString() + "You are now carrying " + targetPlayer.func_70005_c_() + "!"));
                targetPlayer.func_145747_a(new TextComponentString(TextFormatting.RED.toString() + "You have been captured by " + carrier.func_70005_c_() + "!"));
            }
        }
    }

    /**
     * Nothing is sent unless the world is a WorldServer.
     */
    private static void updateClientPassengers(EntityPlayerMP carrier) {
        if (carrier.field_70170_p instanceof WorldServer) {
            WorldServer worldServer = (WorldServer) carrier.field_70170_p;
            SPacketSetPassengers packet = new SPacketSetPassengers(carrier);
            // Send to every player watching the carrier's chunk
            worldServer.func_184164_w()
                    .func_187301_b(carrier.field_70176_ah, carrier.field_70164_aj)
                    .func_187267_a(packet);
        }
    }

    /**
     * Both checks apply only while field_74320_O is 0. They hide the local player when downed and
     * func_184218_aH is true, and hide any player whose func_184187_bx is the local player.
     */
    @SideOnly(Side.CLIENT)
    @SubscribeEvent
    public void onRenderPlayer(RenderPlayerEvent.Pre event) {
        EntityPlayer renderTarget = event.getEntityPlayer();
        EntityPlayer localPlayer = Minecraft.func_71410_x().field_71439_g;
        if (localPlayer == null) return;

        if (Minecraft.func_71410_x().field_71474_y.field_74320_O == 0) {
            if (renderTarget == localPlayer && isPlayerInPain(renderTarget) && renderTarget.func_184218_aH()) {
                event.setCanceled(true);
                return;
            }
            if (renderTarget.func_184218_aH() && renderTarget.func_184187_bx() == localPlayer) {
                event.setCanceled(true);
            }
        }
    }

    /**
     * Applies the first onRenderPlayer condition to hand rendering.
     */
    @SideOnly(Side.CLIENT)
    @SubscribeEvent
    public void onRenderHand(RenderHandEvent event) {
        EntityPlayer player = Minecraft.func_71410_x().field_71439_g;
        if (player == null) return;

        if (isPlayerInPain(player) && player.func_184218_aH()) {
            if (Minecraft.func_71410_x().field_71474_y.field_74320_O == 0) {
                event.setCanceled(true);
            }
        }
    }
}
