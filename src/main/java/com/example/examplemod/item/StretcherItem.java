/*
 * Places the STRETCHER entity type from ModEntities on top of a clicked block.
 */
package com.example.examplemod.item;

import com.example.examplemod.ModEntities;

public class StretcherItem extends EntityPlacerItem {
    public StretcherItem(Properties properties) {
        super(properties, ModEntities.STRETCHER);
    }
}
