// Stand-in for Minecraft.
package net.minecraft.entity;

import java.util.*;

import net.minecraft.world.*;
import net.minecraftforge.common.*;
import net.minecraftforge.event.entity.*;

public class Entity {
    public WorldServer field_70170_p;
    public double field_70165_t, field_70163_u, field_70161_v, field_70159_w, field_70181_x, field_70179_y;
    public int field_70173_aa, field_70176_ah, field_70164_aj;
    private final List<Entity> passengers = new ArrayList<>();
    private Entity riding;

    public Entity(WorldServer world) { field_70170_p = world; }

    public List<Entity> func_184188_bt() { return passengers; }

    public boolean func_184218_aH() { return riding != null; }

    public Entity func_184187_bx() { return riding; }

    /**
     * Ignores the force flag and posts no mount event, unlike the real game, which can refuse the
     * mount.
     */
    public boolean func_184205_a(Entity entity, boolean force) {
        func_184210_p();
        riding = entity;
        return entity.passengers.add(this);
    }

    public void func_184210_p() {
        if (riding != null && !MinecraftForge.EVENT_BUS.post(new EntityMountEvent(this, riding, false))) {
            riding.passengers.remove(this);
            riding = null;
        }
    }

    public void func_184226_ay() {
        for (Entity passenger : new ArrayList<>(passengers)) passenger.func_184210_p();
    }

    public float func_70032_d(Entity other) {
        double dx = field_70165_t - other.field_70165_t, dy = field_70163_u - other.field_70163_u;
        double dz = field_70161_v - other.field_70161_v;
        return (float) Math.sqrt(dx * dx + dy * dy + dz * dz);
    }

    public void func_70634_a(double x, double y, double z) {
        field_70165_t = x;
        field_70163_u = y;
        field_70161_v = z;
        field_70176_ah = (int) Math.floor(x) >> 4;
        field_70164_aj = (int) Math.floor(z) >> 4;
    }
}
