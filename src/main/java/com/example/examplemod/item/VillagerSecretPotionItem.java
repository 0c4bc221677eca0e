/*
 * A plain item built with default Properties; PotionType lists its three variants, A, B and C.
 */
package com.example.examplemod.item;

import net.minecraft.world.item.Item;

public class VillagerSecretPotionItem extends Item {
    public enum PotionType { A, B, C }

    public VillagerSecretPotionItem(PotionType type) {
        super(new Properties());
    }
}
