/*
 * A plain item; its behaviour is only what the given Properties set.
 */
package com.example.examplemod.item;

import net.minecraft.world.item.Item;

public class BloodPressureMonitorItem extends Item {
    public BloodPressureMonitorItem(Properties properties) {
        super(properties);
    }
}
