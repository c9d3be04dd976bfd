/*
 * Builds the heartbeat sound event under the mod's id and adds it to the sound registry when Forge
 * fires the registry event. The annotation lets Forge find the static handler, and other classes
 * play the sound through PAIN_HEARTBEAT.
 */
package com.example.examplemod;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

/**
 * The mod's sounds, registered on the sound registry event like the items.
 */
@Mod.EventBusSubscriber
public class ModSounds {

    private static final ResourceLocation HEARTBEAT_ID = new ResourceLocation(ExampleMod.MODID, "pain_heartbeat");
    public static final SoundEvent PAIN_HEARTBEAT = new SoundEvent(HEARTBEAT_ID).setRegistryName(HEARTBEAT_ID);

    @SubscribeEvent
    public static void registerSounds(RegistryEvent.Register<SoundEvent> event) {
        event.getRegistry().register(PAIN_HEARTBEAT);
    }
}
