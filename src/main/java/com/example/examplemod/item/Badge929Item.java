/*
 * A plain item; its behaviour is only what the given Properties set.
 */
package com.example.examplemod.item;

import net.minecraft.world.item.Item;

public class Badge929Item extends Item {
    public Badge929Item(Properties properties) {
        super(properties);
    }
}
