// Stand-in for Forge's RegisterColorHandlersEvent: client mod-bus event in which mods register item tints.
package net.minecraftforge.client.event;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.client.color.item.ItemColor;
import net.minecraft.world.level.ItemLike;
import net.minecraftforge.eventbus.api.Event;

public abstract class RegisterColorHandlersEvent extends Event {
    public static class Item extends RegisterColorHandlersEvent {
        private final Map<net.minecraft.world.item.Item, ItemColor> colors = new LinkedHashMap<>();

        public void register(ItemColor itemColor, ItemLike... items) {
            for (ItemLike item : items) colors.put(item.m_5456_(), itemColor);
        }

        /** Stand-in's own: the tint of each item registered so far. */
        public Map<net.minecraft.world.item.Item, ItemColor> getColorsByItem() {
            return colors;
        }
    }
}
