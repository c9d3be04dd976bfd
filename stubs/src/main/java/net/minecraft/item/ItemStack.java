// Stand-in for Minecraft.
package net.minecraft.item;

public class ItemStack {
    public final Item item;
    public int count;

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    /**
     * An empty stack gives null here, where the real one gives air.
     */
    public Item func_77973_b() { return count > 0 ? item : null; }

    public void func_190918_g(int amount) { count -= amount; }
}
