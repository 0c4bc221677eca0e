/*
 * An armour piece whose material, slot type and properties all come from the caller.
 */
package com.example.examplemod.item;

import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;

public class MaskItem extends ArmorItem {
    public MaskItem(ArmorMaterial material, Type type, Properties properties) {
        super(material, type, properties);
    }
}
