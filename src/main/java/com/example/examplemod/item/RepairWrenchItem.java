/*
 * A plain item; its behaviour is only what the given Properties set.
 */
package com.example.examplemod.item;

import net.minecraft.world.item.Item;

public class RepairWrenchItem extends Item {
    public RepairWrenchItem(Properties properties) {
        super(properties);
    }
}
