/*
 * Places the AMBULANCE entity type from ModEntities on top of a clicked block.
 */
package com.example.examplemod.item;

import com.example.examplemod.ModEntities;

public class AmbulanceItem extends EntityPlacerItem {
    public AmbulanceItem(Properties properties) {
        super(properties, ModEntities.AMBULANCE);
    }
}
