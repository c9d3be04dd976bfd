package com.example.examplemod;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;

/**
 * Revives a downed player; CaptureHandler does the work when it is used on one.
 */
public class ItemPainHealer extends Item {

    public ItemPainHealer() {
        setRegistryName(ExampleMod.MODID, "pain_healer");
        func_77655_b(ExampleMod.MODID + ".pain_healer");
        func_77637_a(CreativeTabs.field_78026_f);
    }
}
