// Stand-in for Minecraft 1.20.1's StructureProcessorType: names the codec that reads a processor.
package net.minecraft.world.level.levelgen.structure.templatesystem;

import com.mojang.serialization.Codec;

public interface StructureProcessorType<P extends StructureProcessor> {
    Codec<P> codec();
}
