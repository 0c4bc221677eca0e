/*
 * A plain item; its behaviour is only what the given Properties set.
 */
package com.example.examplemod.item;

import net.minecraft.world.item.Item;

public class PulseOximeterItem extends Item {
    public PulseOximeterItem(Properties properties) {
        super(properties);
    }
}
