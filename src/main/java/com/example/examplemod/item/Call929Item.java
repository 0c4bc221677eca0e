/*
 * A plain item; its behaviour is only what the given Properties set.
 */
package com.example.examplemod.item;

import net.minecraft.world.item.Item;

public class Call929Item extends Item {
    public Call929Item(Properties properties) {
        super(properties);
    }
}
