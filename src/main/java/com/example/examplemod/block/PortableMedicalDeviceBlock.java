/*
 * A MachineBlock bound to PORTABLE_MEDICAL_DEVICE_BE, with no ticker of its own.
 */
package com.example.examplemod.block;

import com.example.examplemod.ModBlockEntities;

public class PortableMedicalDeviceBlock extends MachineBlock {
    public PortableMedicalDeviceBlock() {
        super(ModBlockEntities.PORTABLE_MEDICAL_DEVICE_BE);
    }
}
