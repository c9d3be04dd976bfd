package com.example.examplemod;

import net.minecraft.client.Minecraft;
import net.minecraft.client.settings.KeyBinding;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.InputEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.lwjgl.input.Keyboard;

/**
 * Client key bindings plus the client-side overlay state: the Give Up cooldown and whether the
 * player hid the overlay.
 */
public class KeyInputHandler {

    public static KeyBinding keyBindCapture;
    public static KeyBinding keyBindToggleGui; 
    
    /**
     * Set when the overlay is hidden; cleared on reopen or recovery.
     */
    public static boolean isGuiMasked = false;
    /**
     * Ticks left before Give Up is allowed. It counts down only while in pain and never below 0.
     */
    public static int cooldownTicks = 0;
    
    /**
     * Detects the tick pain begins, so the cooldown starts only once per knockout.
     */
    private boolean wasInPainLastTick = false;

    public static void initKeys() {
        keyBindCapture = new KeyBinding("Carry/Release Action", Keyboard.KEY_X, "Knockout System");
        ClientRegistry.registerKeyBinding(keyBindCapture);

        keyBindToggleGui = new KeyBinding("Hide/Show Knockout UI", Keyboard.KEY_H, "Knockout System");
        ClientRegistry.registerKeyBinding(keyBindToggleGui);
    }

    @SideOnly(Side.CLIENT)
    @SubscribeEvent
    public void onKeyInput(InputEvent.KeyInputEvent event) {
        Minecraft mc = Minecraft.func_71410_x();
        if (mc.field_71439_g == null) return;

        // Capture logic (Carry/Release) - Works even if in pain
        if (keyBindCapture.func_151468_f()) {
            // Sent whether or not the player is in pain; the server decides between carry and
            // release.
            ExampleMod.network.sendToServer(new PacketCapture());
        }

        // Toggle UI logic: reopen the overlay if it was hidden
        if (keyBindToggleGui.func_151468_f()) {
            if (CaptureHandler.isPlayerInPain(mc.field_71439_g) && isGuiMasked) {
                // Only reopen if no GUI is currently open
                if (mc.field_71462_r == null) {
                    isGuiMasked = false; 
                    mc.func_147108_a(new GuiPainOverlay());
                }
            }
        }
    }

    @SideOnly(Side.CLIENT)
    @SubscribeEvent
    public void onClientTick(TickEvent.ClientTickEvent event) {
        // Runs once per client tick, at END.
        if (event.phase != TickEvent.Phase.END) return;
        
        Minecraft mc = Minecraft.func_71410_x();
        if (mc.field_71439_g == null || mc.field_71441_e == null) return;

        boolean isInPainNow = CaptureHandler.isPlayerInPain(mc.field_71439_g);

        // On the first tick in pain, suicideCooldown seconds become ticks: 30 gives 600.
        if (isInPainNow) {
            // Trigger cooldown on the exact tick player becomes wounded
            if (!wasInPainLastTick) {
                // Use dynamic cooldown from ModConfig
                cooldownTicks = ModConfig.suicideCooldown * 20;
                wasInPainLastTick = true;
            }

            if (cooldownTicks > 0) {
                cooldownTicks--;
            }

            // Reopen the overlay unless the player hid it or another screen is open
            if (!isGuiMasked && mc.field_71462_r == null) {
                // Any closed overlay returns on the next tick unless it was hidden or another
                // screen is open.
                mc.func_147108_a(new GuiPainOverlay());
            }
        } else {
            // Reset everything once the player is no longer in pain
            isGuiMasked = false;
            // Reset so the next knockout starts a fresh cooldown with the overlay shown.
            cooldownTicks = 0;
            wasInPainLastTick = false;
            
            if (mc.field_71462_r instanceof GuiPainOverlay) {
                mc.func_147108_a(null);
            }
        }
    }
}
