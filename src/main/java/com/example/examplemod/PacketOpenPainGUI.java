/*
 * Tells the client, with an empty payload, to open the pain overlay; the handler defers the work
 * to the client thread and checks a mask flag shared with KeyInputHandler before opening it.
 */
package com.example.examplemod;

import io.netty.buffer.ByteBuf;

import net.minecraft.client.Minecraft;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

public class PacketOpenPainGUI implements IMessage {
    /**
     * No fields are sent, so both methods do nothing and the message's arrival is the whole
     * signal.
     */
    @Override public void fromBytes(ByteBuf buf) {}
    @Override public void toBytes(ByteBuf buf) {}

    public static class Handler implements IMessageHandler<PacketOpenPainGUI, IMessage> {
        @Override @SideOnly(Side.CLIENT)
        public IMessage onMessage(PacketOpenPainGUI message, MessageContext ctx) {
            // Run on the client thread; open the overlay only if no other screen is showing
            Minecraft.func_71410_x().func_152344_a(() -> {
                // While KeyInputHandler's static flag is true, the overlay is not opened.
                if (!KeyInputHandler.isGuiMasked && Minecraft.func_71410_x().field_71462_r == null) {
                    Minecraft.func_71410_x().func_147108_a(new GuiPainOverlay());
                }
            });
            // Returning null sends no reply message.
            return null;
        }
    }
}
