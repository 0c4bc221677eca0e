// Stand-in for Minecraft 1.20.1's PotionUtils: the potion of a stack, kept in its "Potion" tag as in vanilla.
package net.minecraft.world.item.alchemy;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;

public class PotionUtils {
    public static Potion m_43579_(ItemStack stack) {
        CompoundTag tag = stack.m_41783_();
        return tag == null ? Potions.f_43598_ : Potions.byId(tag.m_128461_("Potion"));
    }

    public static ItemStack m_43549_(ItemStack stack, Potion potion) {
        if (potion == Potions.f_43598_) {
            CompoundTag tag = stack.m_41783_();
            if (tag != null) tag.m_128473_("Potion");
        } else {
            stack.m_41784_().m_128359_("Potion", "minecraft:" + potion.name);
        }
        return stack;
    }
}
