// Stand-in for Minecraft 1.20.1's AbstractContainerMenu: slots, data and the shift-click merge rule; its
// broadcastChanges copies slots and data (as the 16-bit values vanilla's packet carries) to the client menu.
package net.minecraft.world.inventory;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.NonNullList;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public abstract class AbstractContainerMenu {
    public final NonNullList<Slot> f_38839_ = NonNullList.m_122779_();
    public final int f_38840_;
    private final MenuType<?> menuType;
    private final List<ContainerData> dataSlots = new ArrayList<>();
    private AbstractContainerMenu clientMenu;

    protected AbstractContainerMenu(MenuType<?> menuType, int containerId) {
        this.menuType = menuType;
        this.f_38840_ = containerId;
    }

    public MenuType<?> m_6772_() {
        if (menuType == null) throw new UnsupportedOperationException("Unable to construct this menu by type");
        return menuType;
    }

    protected Slot m_38897_(Slot slot) {
        slot.f_40219_ = f_38839_.size();
        f_38839_.add(slot);
        return slot;
    }

    protected void m_38884_(ContainerData data) {
        dataSlots.add(data);
    }

    /** The stand-in's own: the in-process client menu that broadcastChanges keeps up to date. */
    public void linkClientMenu(AbstractContainerMenu clientMenu) {
        this.clientMenu = clientMenu;
    }

    public void m_38946_() {
        if (clientMenu == null) return;
        // Minecraft sends slot and data changes to the client as packets; this stub instead writes
        // them straight into the linked client menu, matching slots by index up to the shorter of
        // the two lists.
        for (int i = 0; i < f_38839_.size() && i < clientMenu.f_38839_.size(); i++) {
            ItemStack stack = f_38839_.get(i).m_7993_();
            // a slot over the same container (the one player inventory in-process) is already in step
            if (clientMenu.f_38839_.get(i).m_7993_() != stack) clientMenu.f_38839_.get(i).m_5852_(stack.m_41777_());
        }
        for (int d = 0; d < dataSlots.size() && d < clientMenu.dataSlots.size(); d++) {
            ContainerData from = dataSlots.get(d), to = clientMenu.dataSlots.get(d);
            for (int i = 0; i < from.m_6499_() && i < to.m_6499_(); i++) to.m_8050_(i, (short) from.m_6413_(i));
        }
    }

    public Slot m_38853_(int index) {
        return f_38839_.get(index);
    }

    public abstract ItemStack m_7648_(Player player, int index);

    public abstract boolean m_6875_(Player player);

    protected boolean m_38903_(ItemStack stack, int start, int end, boolean reverse) {
        boolean moved = false;
        if (stack.m_41753_()) {
            for (int i = reverse ? end - 1 : start; !stack.m_41619_() && (reverse ? i >= start : i < end); i += reverse ? -1 : 1) {
                Slot slot = f_38839_.get(i);
                ItemStack here = slot.m_7993_();
                if (!here.m_41619_() && ItemStack.m_150942_(stack, here)) {
                    int total = here.m_41613_() + stack.m_41613_();
                    int max = Math.min(slot.m_6641_(), stack.m_41741_());
                    if (total <= max) {
                        stack.m_41764_(0);
                        here.m_41764_(total);
                        slot.m_6654_();
                        moved = true;
                    } else if (here.m_41613_() < max) {
                        stack.m_41774_(max - here.m_41613_());
                        here.m_41764_(max);
                        slot.m_6654_();
                        moved = true;
                    }
                }
            }
        }
        if (!stack.m_41619_()) {
            for (int i = reverse ? end - 1 : start; reverse ? i >= start : i < end; i += reverse ? -1 : 1) {
                Slot slot = f_38839_.get(i);
                if (slot.m_7993_().m_41619_() && slot.m_5857_(stack)) {
                    slot.m_5852_(stack.m_41620_(Math.min(stack.m_41613_(), slot.m_6641_())));
                    slot.m_6654_();
                    moved = true;
                    break;
                }
            }
        }
        return moved;
    }
}
