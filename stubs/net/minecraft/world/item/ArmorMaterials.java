// Stand-in for Minecraft 1.20.1's ArmorMaterials: only LEATHER, with vanilla's numbers; its repair
// ingredient is empty because the stand-in has no leather item.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.item.crafting.Ingredient;

public enum ArmorMaterials implements ArmorMaterial {
    LEATHER;

    // Per piece, in ArmorItem.Type order (helmet, chestplate, leggings, boots).
    private static final int[] HEALTH_PER_TYPE = {11, 16, 15, 13};
    private static final int[] LEATHER_DEFENSE = {1, 3, 2, 1};
    private static final SoundEvent EQUIP_LEATHER = SoundEvent.m_262824_(new ResourceLocation("item.armor.equip_leather"));

    @Override
    public int m_266425_(ArmorItem.Type type) {
        return HEALTH_PER_TYPE[type.ordinal()] * 5;
    }

    @Override
    public int m_7366_(ArmorItem.Type type) {
        return LEATHER_DEFENSE[type.ordinal()];
    }

    @Override
    public int m_6646_() {
        return 15;
    }

    @Override
    public SoundEvent m_7344_() {
        return EQUIP_LEATHER;
    }

    @Override
    public Ingredient m_6230_() {
        return Ingredient.f_43901_;
    }

    @Override
    public String m_6082_() {
        return "leather";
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
