// Stand-in for Forge.
package net.minecraftforge.fml.common.network.simpleimpl;

import java.util.*;

import io.netty.buffer.*;
import net.minecraft.client.*;
import net.minecraft.entity.player.*;
import net.minecraftforge.fml.relauncher.*;

/** One process: a message is written, read back and handed to the receiving side's handler. */
public class SimpleNetworkWrapper {
    public final Map<Integer, Object[]> messages = new TreeMap<>();

    public <REQ extends IMessage, REPLY extends IMessage> void registerMessage(
            Class<? extends IMessageHandler<REQ, REPLY>> handler, Class<REQ> type, int discriminator, Side side) {
        if (messages.containsKey(discriminator)) throw new IllegalArgumentException("Discriminator " + discriminator + " is taken");
        messages.put(discriminator, new Object[] {type, side, create(handler)});
    }

    /**
     * The server handler runs at once on this thread with the local player as sender, unlike
     * Forge, which sends a packet and handles it on the network thread.
     */
    public void sendToServer(IMessage message) { deliver(message, Side.SERVER, Minecraft.func_71410_x().field_71439_g); }

    public void sendTo(IMessage message, EntityPlayerMP player) {
        player.field_71135_a.packets.add(message);
        // A message to any other player is only queued and never handled.
        if (player == Minecraft.func_71410_x().field_71439_g) deliver(message, Side.CLIENT, player);
    }

    @SuppressWarnings("unchecked")
    private void deliver(IMessage message, Side side, EntityPlayerMP player) {
        for (Object[] registered : messages.values()) {
            if (registered[0] == message.getClass() && registered[1] == side) {
                ByteBuf buf = Unpooled.buffer();
                message.toBytes(buf);
                IMessage received = (IMessage) create((Class<?>) registered[0]);
                received.fromBytes(buf);
                ((IMessageHandler<IMessage, ?>) registered[2]).onMessage(received, new MessageContext(player));
                return;
            }
        }
        throw new IllegalStateException("No " + side + " handler for " + message.getClass().getName());
    }

    private static Object create(Class<?> type) {
        try {
            return type.getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
