// Stand-in for Forge.
package net.minecraftforge.fml.common;

import java.io.*;
import java.lang.reflect.*;

import net.minecraft.client.*;
import net.minecraft.item.*;
import net.minecraft.server.*;
import net.minecraft.util.*;
import net.minecraftforge.client.event.*;
import net.minecraftforge.client.model.*;
import net.minecraftforge.common.*;
import net.minecraftforge.event.*;
import net.minecraftforge.fml.common.event.*;
import net.minecraftforge.fml.common.eventhandler.*;
import net.minecraftforge.fml.common.network.*;
import net.minecraftforge.fml.common.registry.*;
import net.minecraftforge.fml.relauncher.*;

/** Loads one mod into a new game, in Forge's order. */
public class Loader {
    public static Object load(String modClass, Side side, File configDir, MinecraftServer server) throws Exception {
        // Mod logs go to log4j's own simple logger.
        System.setProperty("log4j2.loggerContextFactory", "org.apache.logging.log4j.simple.SimpleLoggerContextFactory");
        MinecraftForge.EVENT_BUS = new EventBus();
        ForgeRegistries.ITEMS.clear();
        ForgeRegistries.SOUND_EVENTS.clear();
        ModelLoader.models.clear();
        NetworkRegistry.INSTANCE.channels.clear();
        Minecraft.reset();
        Class<?> type = Class.forName(modClass);
        Object mod = type.getConstructor().newInstance();
        // Only classes in the mod class's own package folder are scanned; Forge finds subscribers
        // anywhere in the mod.
        for (String file : new File(type.getResource(type.getSimpleName() + ".class").toURI()).getParentFile().list()) {
            Class<?> found = Class.forName(type.getPackage().getName() + "." + file.replace(".class", ""), false, type.getClassLoader());
            if (found.isAnnotationPresent(Mod.EventBusSubscriber.class)) MinecraftForge.EVENT_BUS.register(found);
        }
        call(mod, new FMLPreInitializationEvent(type.getAnnotation(Mod.class).modid(), configDir));
        MinecraftForge.EVENT_BUS.post(new RegistryEvent.Register<>(Item.class, ForgeRegistries.ITEMS));
        MinecraftForge.EVENT_BUS.post(new RegistryEvent.Register<>(SoundEvent.class, ForgeRegistries.SOUND_EVENTS));
        if (side == Side.CLIENT) MinecraftForge.EVENT_BUS.post(new ModelRegistryEvent());
        call(mod, new FMLInitializationEvent(side));
        // Forge fires this only when a server starts, not straight after initialization.
        call(mod, new FMLServerStartingEvent(server));
        return mod;
    }

    private static void call(Object mod, Object event) throws Exception {
        for (Method method : mod.getClass().getMethods()) {
            if (method.isAnnotationPresent(Mod.EventHandler.class) && method.getParameterTypes()[0] == event.getClass()) method.invoke(mod, event);
        }
    }

    public static void main(String[] args) throws Exception {
        MinecraftServer server = new MinecraftServer();
        Mod mod = load(args[0], Side.CLIENT, new File("run/config"), server).getClass().getAnnotation(Mod.class);
        System.out.println("Mod: " + mod.modid() + " (" + mod.name() + " " + mod.version() + ")");
        ForgeRegistries.ITEMS.forEach(item -> System.out.println("Item: " + item.getRegistryName() + ", model " + ModelLoader.models.get(item)));
        ForgeRegistries.SOUND_EVENTS.forEach(sound -> System.out.println("Sound: " + sound.getRegistryName()));
        NetworkRegistry.INSTANCE.channels.forEach((name, channel) -> channel.messages.forEach((id, message) ->
                System.out.println("Message: " + name + " #" + id + " " + message[0] + " to " + message[1])));
        Minecraft.func_71410_x().field_71474_y.keyBindings.forEach(key -> System.out.println("Key: " + key.description + " = " + key.getDisplayName()));
        server.commands.keySet().forEach(command -> System.out.println("Command: /" + command));
        System.out.println("Config: run/config/" + mod.modid() + ".cfg");
    }
}
