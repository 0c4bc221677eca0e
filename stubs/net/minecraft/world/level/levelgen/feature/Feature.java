// Stand-in for Minecraft 1.20.1's Feature: only the type that the feature registry holds (the mod registers none).
package net.minecraft.world.level.levelgen.feature;

import net.minecraft.world.level.levelgen.feature.configurations.FeatureConfiguration;

public abstract class Feature<FC extends FeatureConfiguration> {
}
