package com.example.examplemod.block;

import com.example.examplemod.ModBlockEntities;
import com.example.examplemod.ModEntities;

// Seats the user like the MRI bed; sneaking opens the X-ray menu.
public class XrayBlock extends MRIBedBlock {
    /**
     * Only the block entity and seat entity differ from the MRI bed.
     */
    public XrayBlock() {
        super(ModBlockEntities.XRAY_BE, ModEntities.XRAY_SEAT);
    }
}
