/*
 * Forge entry point for the knockout mod. preInit loads config, creates the channel and registers
 * three packet types. init registers CaptureHandler, plus the key handler on the client only, and
 * serverStarting adds CommandPainHP. RegistrationHandler registers the painHealer item and its
 * model. network is assigned only in preInit, so every send must come after it.
 */
package com.example.examplemod;

import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.item.Item;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.network.NetworkRegistry;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.apache.logging.log4j.Logger;

@Mod(modid = ExampleMod.MODID, name = ExampleMod.NAME, version = ExampleMod.VERSION)
public class ExampleMod {
    public static final String MODID = "knockoutsystem";
    public static final String NAME = "Knockout & Carry System";
    public static final String VERSION = "1.0";

    private static Logger logger;
    public static SimpleNetworkWrapper network;
    /**
     * Created when the class initialises, so the instance registered in registerItems is the same
     * object CaptureHandler compares held items against.
     */
    public static Item painHealer = new ItemPainHealer();

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
        // Initialize Config and Sounds
        Object dummy = ModSounds.PAIN_HEARTBEAT;
        // The unused reference just above forces ModSounds to initialise before the config is
        // read.
        ModConfig.init(event.getSuggestedConfigurationFile());

        logger = event.getModLog();
        
        network = NetworkRegistry.INSTANCE.newSimpleChannel("knockout_channel");
        
        // Registering packets
        network.registerMessage(PacketCapture.Handler.class, PacketCapture.class, 1, Side.SERVER);
        // Discriminators 1 to 3 must be unique on this channel. Side.SERVER marks messages the
        // client sends to the server, and Side.CLIENT the reverse, matching CaptureHandler's
        // sendTo for PacketOpenPainGUI.
        network.registerMessage(PacketSuicide.Handler.class, PacketSuicide.class, 2, Side.SERVER);
        network.registerMessage(PacketOpenPainGUI.Handler.class, PacketOpenPainGUI.class, 3, Side.CLIENT);
    }

    @Mod.EventHandler
    public void init(FMLInitializationEvent event) {
        MinecraftForge.EVENT_BUS.register(new CaptureHandler());

        // KeyInputHandler relies on client-only key bindings, so it is set up only on the client.
        if (event.getSide() == Side.CLIENT) {
            KeyInputHandler.initKeys();
            MinecraftForge.EVENT_BUS.register(new KeyInputHandler());
        }
    }

    @Mod.EventHandler
    public void serverStarting(FMLServerStartingEvent event) {
        event.registerServerCommand(new CommandPainHP());
    }

    // Nested Registry Handler
    @Mod.EventBusSubscriber
    public static class RegistrationHandler {

        @SubscribeEvent
        public static void registerItems(RegistryEvent.Register<Item> event) {
            event.getRegistry().register(ExampleMod.painHealer);
        }

        @SubscribeEvent
        @SideOnly(Side.CLIENT)
        public static void registerModels(ModelRegistryEvent event) {
            ModelResourceLocation location = new ModelResourceLocation(
                ExampleMod.painHealer.getRegistryName(), 
                "inventory"
            );
            // Metadata 0 of painHealer uses the model named by its registry name with the
            // inventory variant.
            ModelLoader.setCustomModelResourceLocation(ExampleMod.painHealer, 0, location);
        }
    }
}
