/*
 * A plain item; its behaviour is only what the given Properties set.
 */
package com.example.examplemod.item;

import net.minecraft.world.item.Item;

public class VitaminCItem extends Item {
    public VitaminCItem(Properties properties) {
        super(properties);
    }
}
