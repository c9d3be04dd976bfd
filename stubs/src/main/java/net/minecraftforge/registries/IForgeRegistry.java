// Stand-in for Forge.
package net.minecraftforge.registries;

import java.util.*;

public class IForgeRegistry<V> extends ArrayList<V> {
    /**
     * An entry without a registry name is accepted; Forge's registry rejects it.
     */
    public void register(V value) { add(value); }
}
