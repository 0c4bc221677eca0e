/*
 * Places the MOBILE_POWER_VEHICLE entity type from ModEntities on top of a clicked block.
 */
package com.example.examplemod.item;

import com.example.examplemod.ModEntities;

public class MobilePowerVehicleItem extends EntityPlacerItem {
    public MobilePowerVehicleItem(Properties properties) {
        super(properties, ModEntities.MOBILE_POWER_VEHICLE);
    }
}
