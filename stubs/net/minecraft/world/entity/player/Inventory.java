// Stand-in for Minecraft 1.20.1's Inventory: 36 main slots (hotbar first), 4 armour slots and the offhand.
package net.minecraft.world.entity.player;

import java.util.List;

import net.minecraft.core.NonNullList;
import net.minecraft.world.Container;
import net.minecraft.world.item.ItemStack;

public class Inventory implements Container {
    public final NonNullList<ItemStack> f_35974_ = NonNullList.m_122780_(36, ItemStack.f_41583_);
    public final NonNullList<ItemStack> f_35975_ = NonNullList.m_122780_(4, ItemStack.f_41583_);
    public final NonNullList<ItemStack> f_35976_ = NonNullList.m_122780_(1, ItemStack.f_41583_);
    private final List<NonNullList<ItemStack>> compartments = List.of(f_35974_, f_35975_, f_35976_);
    public int f_35977_;
    public final Player f_35978_;

    public Inventory(Player player) {
        this.f_35978_ = player;
    }

    public ItemStack m_36056_() {
        return f_35977_ >= 0 && f_35977_ < 9 ? f_35974_.get(f_35977_) : ItemStack.f_41583_;
    }

    // Tops up stacks of the same item first (the selected slot before the rest), then fills empty main slots;
    // the given stack shrinks by what went in.
    public boolean m_36054_(ItemStack stack) {
        if (stack.m_41619_()) return false;
        int before = stack.m_41613_();
        topUp(f_35977_, stack);
        for (int i = 0; i < f_35974_.size(); i++) topUp(i, stack);
        for (int i = 0; i < f_35974_.size() && !stack.m_41619_(); i++) {
            if (f_35974_.get(i).m_41619_()) f_35974_.set(i, stack.m_41620_(Math.min(stack.m_41741_(), m_6893_())));
        }
        // Minecraft also treats a creative (instabuild) player's add as a success and empties the
        // stack; this stub only compares counts.
        return stack.m_41613_() < before;
    }

    /**
     * Only main slots are topped up; Minecraft's add also tries a matching offhand stack right
     * after the selected slot.
     */
    private void topUp(int slot, ItemStack stack) {
        ItemStack here = f_35974_.get(slot);
        if (stack.m_41619_() || here.m_41619_() || !here.m_41753_() || !ItemStack.m_150942_(here, stack)) return;
        int n = Math.min(stack.m_41613_(), Math.min(here.m_41741_(), m_6893_()) - here.m_41613_());
        if (n > 0) {
            here.m_41769_(n);
            stack.m_41774_(n);
        }
    }

    @Override
    public int m_6643_() {
        return f_35974_.size() + f_35975_.size() + f_35976_.size();
    }

    @Override
    public ItemStack m_8020_(int slot) {
        for (NonNullList<ItemStack> list : compartments) {
            if (slot < list.size()) return list.get(slot);
            slot -= list.size();
        }
        return ItemStack.f_41583_;
    }

    @Override
    public void m_6836_(int slot, ItemStack stack) {
        for (NonNullList<ItemStack> list : compartments) {
            if (slot < list.size()) {
                list.set(slot, stack);
                return;
            }
            slot -= list.size();
        }
    }

    @Override
    public ItemStack m_7407_(int slot, int amount) {
        ItemStack stack = m_8020_(slot);
        return stack.m_41619_() || amount <= 0 ? ItemStack.f_41583_ : stack.m_41620_(amount);
    }

    /**
     * Empty here, unlike Minecraft's, which counts each change to the inventory.
     */
    @Override
    public void m_6596_() {
    }
}
