// Stand-in for Minecraft 1.20.1's ArmorItem: an item of an armour material for one body slot; its
// durability comes from the material.
package net.minecraft.world.item;

public class ArmorItem extends Item {
    public ArmorItem(ArmorMaterial material, Type type, Properties properties) {
        super(properties.m_41499_(material.m_266425_(type)));
    }

    /**
     * The real enum also has chestplate, leggings and boots.
     */
    public enum Type {
        HELMET
    }
}
