/*
 * An empty message from client to server that kills its sender and sends no reply. The handler
 * queues the work on the world's task queue. The kill happens only if CaptureHandler still reports
 * the player as in pain when that task runs, so a request from a player who is no longer down does
 * nothing.
 */
package com.example.examplemod;

import io.netty.buffer.ByteBuf;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

/**
 * Sent by Give Up; the player may have been revived meanwhile, so the server checks again.
 */
public class PacketSuicide implements IMessage {
    @Override public void fromBytes(ByteBuf buf) {}
    @Override public void toBytes(ByteBuf buf) {}

    public static class Handler implements IMessageHandler<PacketSuicide, IMessage> {
        @Override
        public IMessage onMessage(PacketSuicide message, MessageContext ctx) {
            EntityPlayerMP player = ctx.getServerHandler().field_147369_b;
            player.func_71121_q().func_152344_a(() -> {
                if (CaptureHandler.isPlayerInPain(player)) {
                    player.func_174812_G();
                }
            });
            return null;
        }
    }
}
