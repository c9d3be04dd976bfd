// Stand-in for Minecraft.
package net.minecraft.network.play.server;

import net.minecraft.world.border.*;

public class SPacketWorldBorder {
    public final double centerX, centerZ, diameter;

    /**
     * Ignores the action and keeps only the centre and diameter.
     */
    public SPacketWorldBorder(WorldBorder border, Action action) {
        centerX = border.centerX;
        centerZ = border.centerZ;
        diameter = border.diameter;
    }

    public enum Action { INITIALIZE }
}
