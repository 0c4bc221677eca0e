/*
 * Structure processor that, while a template is placed, sets a ClinicBlock flag in the data of
 * each operating-station block and passes every other block through. One shared instance is used,
 * and its type comes from the registered CLINIC_PROCESSOR.
 */
package com.example.examplemod.clinic;

import com.example.examplemod.ExampleMod;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.LevelReader;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructurePlaceSettings;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureProcessor;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureProcessorType;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate.StructureBlockInfo;

// Marks every operating station a clinic template places, so it loads in clinic mode (powered with no energy).
public class ClinicStructureProcessor extends StructureProcessor {
    public static final ClinicStructureProcessor INSTANCE = new ClinicStructureProcessor();

    private ClinicStructureProcessor() {
    }

    @Nullable
    @Override
    public StructureBlockInfo m_7382_(LevelReader level, BlockPos offset, BlockPos pos, StructureBlockInfo blockInfo,
            StructureBlockInfo info, StructurePlaceSettings settings) {
        // Only the second block info is inspected. A block whose state is not OPE_STATION comes
        // back as the very same object.
        if (!info.f_74676_().m_60713_(ExampleMod.OPE_STATION.get())) return info;
        // A block with no stored data gets a new empty tag, so the flag can still be written.
        CompoundTag nbt = info.f_74677_() == null ? new CompoundTag() : info.f_74677_().m_6426_();
        nbt.m_128379_("ClinicBlock", true);
        // Position and state are kept; only the data is replaced with the flagged tag.
        return new StructureBlockInfo(info.f_74675_(), info.f_74676_(), nbt);
    }

    @Override
    protected StructureProcessorType<?> m_6953_() {
        return ExampleMod.CLINIC_PROCESSOR.get();
    }
}
