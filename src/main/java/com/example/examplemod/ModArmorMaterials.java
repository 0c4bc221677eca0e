/*
 * Defines one armor material, MASK, whose every property is a constant, whatever ArmorItem.Type is
 * passed. The sound is taken from ArmorMaterials.LEATHER, the ingredient is Ingredient.f_43901_,
 * and the name is MODID followed by ":mask".
 */
package com.example.examplemod;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.ArmorMaterials;
import net.minecraft.world.item.crafting.Ingredient;

public enum ModArmorMaterials implements ArmorMaterial {
    MASK;

    /**
     * Returns 55 for every type passed in, so each piece built on MASK gets the same value.
     */
    @Override
    public int m_266425_(ArmorItem.Type type) {
        return 55;
    }

    @Override
    public int m_7366_(ArmorItem.Type type) {
        return 1;
    }

    @Override
    public int m_6646_() {
        return 15;
    }

    @Override
    public SoundEvent m_7344_() {
        return ArmorMaterials.LEATHER.m_7344_();
    }

    @Override
    public Ingredient m_6230_() {
        return Ingredient.f_43901_;
    }

    @Override
    public String m_6082_() {
        return ExampleMod.MODID + ":mask";
    }

    @Override
    public float m_6651_() {
        return 0;
    }

    @Override
    public float m_6649_() {
        return 0;
    }
}
