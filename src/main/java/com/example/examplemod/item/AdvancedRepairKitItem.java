/*
 * A plain item that builds its own default Properties instead of taking them.
 */
package com.example.examplemod.item;

import net.minecraft.world.item.Item;

public class AdvancedRepairKitItem extends Item {
    public AdvancedRepairKitItem() {
        super(new Properties());
    }
}
