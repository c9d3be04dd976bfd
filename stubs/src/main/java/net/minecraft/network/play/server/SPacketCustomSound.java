// Stand-in for Minecraft.
package net.minecraft.network.play.server;

import net.minecraft.util.*;

public class SPacketCustomSound {
    public final String soundName;

    public SPacketCustomSound(String name, SoundCategory category, double x, double y, double z, float volume, float pitch) {
        // Keeps only the name; category, position, volume and pitch are dropped.
        soundName = name;
    }
}
