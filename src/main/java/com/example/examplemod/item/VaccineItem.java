package com.example.examplemod.item;

import net.minecraft.world.item.Item;

/**
 * No behaviour beyond Item's; the passed properties decide the rest.
 */
public class VaccineItem extends Item {
    // The disease key and dragon variant are named where ExampleMod registers each vaccine; nothing
    // reads them back from the item.
    public VaccineItem(Properties properties, String diseaseKey, boolean dragon) {
        super(properties);
    }
}
