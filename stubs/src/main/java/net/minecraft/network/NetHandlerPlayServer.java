// Stand-in for Minecraft.
package net.minecraft.network;

import java.util.*;

import net.minecraft.entity.player.*;

public class NetHandlerPlayServer {
    public final EntityPlayerMP field_147369_b;
    public final List<Object> packets = new ArrayList<>();

    public NetHandlerPlayServer(EntityPlayerMP player) { field_147369_b = player; }

    /**
     * Only records the packet, where the real handler sends it to the client.
     */
    public void func_147359_a(Object packet) { packets.add(packet); }
}
