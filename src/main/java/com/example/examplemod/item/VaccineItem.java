package com.example.examplemod.item;

import net.minecraft.world.item.Item;

public class VaccineItem extends Item {
    private final String diseaseKey;
    private final boolean dragon;

    public VaccineItem(Properties properties, String diseaseKey, boolean dragon) {
        super(properties);
        this.diseaseKey = diseaseKey;
        this.dragon = dragon;
    }
}
