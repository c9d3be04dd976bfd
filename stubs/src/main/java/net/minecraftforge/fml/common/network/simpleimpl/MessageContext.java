// Stand-in for Forge.
package net.minecraftforge.fml.common.network.simpleimpl;

import net.minecraft.entity.player.*;
import net.minecraft.network.*;

public class MessageContext {
    private final EntityPlayerMP player;

    public MessageContext(EntityPlayerMP player) { this.player = player; }

    public NetHandlerPlayServer getServerHandler() { return player.field_71135_a; }
}
