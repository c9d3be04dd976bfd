// Stand-in for Minecraft.
package net.minecraft.client;

import java.io.*;

import net.minecraft.client.gui.*;
import net.minecraft.client.settings.*;
import net.minecraft.entity.player.*;
import net.minecraft.world.*;
import net.minecraftforge.common.*;
import net.minecraftforge.fml.common.gameevent.*;

public class Minecraft {
    private static Minecraft instance = new Minecraft();
    /** One process plays both sides, so the local player is the server's own player. */
    public EntityPlayerMP field_71439_g;
    public WorldServer field_71441_e;
    public GuiScreen field_71462_r;
    public final GameSettings field_71474_y = new GameSettings();

    public static Minecraft func_71410_x() { return instance; }

    public static void reset() { instance = new Minecraft(); }

    /**
     * Sets the screen without posting an open event or closing the old screen, unlike the real
     * client.
     */
    public void func_147108_a(GuiScreen screen) {
        field_71462_r = screen;
        if (screen != null) screen.open(this);
    }

    /**
     * Runs every task at once, where the real client queues tasks that come from other threads.
     */
    public void func_152344_a(Runnable task) { task.run(); }

    public void runTick() {
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
        if (field_71462_r != null) field_71462_r.func_73876_c();
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
    }

    public void pressKey(char typedChar, int keyCode) throws IOException {
        if (field_71462_r != null) {
            field_71462_r.typeKey(typedChar, keyCode);
            return;
        }
        for (KeyBinding binding : field_71474_y.keyBindings) {
            if (binding.func_151463_i() == keyCode) binding.pressTime++;
        }
        MinecraftForge.EVENT_BUS.post(new InputEvent.KeyInputEvent());
    }

    public void click(int x, int y) throws IOException {
        if (field_71462_r != null) field_71462_r.click(x, y);
    }

    public void render() {
        if (field_71462_r != null) field_71462_r.render();
    }
}
