/*
 * An empty message from client to server: it carries no data, so both byte methods do nothing, and
 * the handler takes the sender from the server connection. Forge runs message handlers off the
 * main server thread, so the handler passes the work to the world's task queue and sends no reply.
 */
package com.example.examplemod;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

/**
 * Sent when the carry key is pressed; the server decides between carry and release.
 */
public class PacketCapture implements IMessage {
    @Override public void fromBytes(ByteBuf buf) {}
    @Override public void toBytes(ByteBuf buf) {}

    public static class Handler implements IMessageHandler<PacketCapture, IMessage> {
        @Override
        public IMessage onMessage(PacketCapture message, MessageContext ctx) {
            EntityPlayerMP player = ctx.getServerHandler().field_147369_b;
            player.func_71121_q().func_152344_a(() -> CaptureHandler.handleCapturePress(player));
            return null;
        }
    }
}
