// Stand-in for Minecraft.
package net.minecraft.entity.player;

import net.minecraft.item.*;

public class InventoryPlayer {
    public int field_70461_c;
    /**
     * Holds only the 36 main slots; the real inventory also has armour and off-hand slots.
     */
    public final ItemStack[] slots = new ItemStack[36];

    public InventoryPlayer() {
        for (int i = 0; i < slots.length; i++) slots[i] = new ItemStack(null, 0);
    }
}
