// Stand-in for Minecraft 1.20.1's StructurePlaceSettings: how a template is placed; processors receive it.
package net.minecraft.world.level.levelgen.structure.templatesystem;

public class StructurePlaceSettings {
}
