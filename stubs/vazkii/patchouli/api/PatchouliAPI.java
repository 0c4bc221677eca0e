// Stand-in for the Patchouli API: makes Patchouli's guide book item, registered on first use, tagged with a book id.
package vazkii.patchouli.api;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

public class PatchouliAPI {
    private static final IPatchouliAPI INSTANCE = book -> {
        ResourceLocation id = new ResourceLocation("patchouli", "guide_book");
        if (!ForgeRegistries.ITEMS.containsKey(id)) ForgeRegistries.ITEMS.register(id, new Item(new Item.Properties().m_41487_(1)));
        ItemStack stack = new ItemStack(ForgeRegistries.ITEMS.getValue(id));
        stack.m_41784_().m_128359_("patchouli:book", book.toString());
        return stack;
    };

    public static IPatchouliAPI get() {
        return INSTANCE;
    }

    public interface IPatchouliAPI {
        ItemStack getBookStack(ResourceLocation book);
    }
}
