/*
 * Places the DOCTOR_CAR entity type from ModEntities on top of a clicked block.
 */
package com.example.examplemod.item;

import com.example.examplemod.ModEntities;

public class DoctorCarItem extends EntityPlacerItem {
    public DoctorCarItem(Properties properties) {
        super(properties, ModEntities.DOCTOR_CAR);
    }
}
