// Stand-in for Minecraft.
package net.minecraft.world.border;

public class WorldBorder {
    public double centerX, centerZ, diameter = 6.0E7D;

    public void func_177739_c(double x, double z) {
        centerX = x;
        centerZ = z;
    }

    /**
     * Jumps straight to toSize; Minecraft moves the border there over time.
     */
    public void func_177738_a(double fromSize, double toSize, long time) { diameter = toSize; }

    public void func_177747_c(int warningDistance) {}
}
