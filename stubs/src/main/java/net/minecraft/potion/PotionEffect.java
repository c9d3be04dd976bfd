// Stand-in for Minecraft.
package net.minecraft.potion;

public class PotionEffect {
    public final Potion potion;
    public final int duration, amplifier;

    /**
     * The ambient and particle flags are ignored here.
     */
    public PotionEffect(Potion potion, int duration, int amplifier, boolean ambient, boolean showParticles) {
        this.potion = potion;
        this.duration = duration;
        this.amplifier = amplifier;
    }
}
