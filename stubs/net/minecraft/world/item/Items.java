// Stand-in for Minecraft 1.20.1's Items: the vanilla items the mod names, each a plain Item registered under
// minecraft:<id> in ForgeRegistries.ITEMS. Where the real id of a field is not known here, the id is made from
// the field's number (minecraft:item_NNNNN) rather than guessed.
package net.minecraft.world.item;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.registries.ForgeRegistries;

public class Items {
    public static final Item f_41852_ = register("air");
    public static final Item f_41826_ = register("item_41826");
    public static final Item f_41827_ = register("item_41827");
    public static final Item f_41828_ = register("item_41828");
    public static final Item f_41864_ = register("item_41864");
    public static final Item f_41865_ = register("item_41865");
    public static final Item f_41867_ = register("item_41867");
    public static final Item f_41868_ = register("item_41868");
    public static final Item f_41906_ = register("item_41906");
    public static final Item f_41907_ = register("item_41907");
    public static final Item f_41908_ = register("item_41908");
    public static final Item f_41910_ = register("item_41910");
    public static final Item f_41939_ = register("item_41939");
    public static final Item f_41940_ = register("item_41940");
    public static final Item f_41941_ = register("item_41941");
    public static final Item f_41942_ = register("item_41942");
    public static final Item f_41943_ = register("item_41943");
    public static final Item f_41944_ = register("item_41944");
    public static final Item f_41947_ = register("item_41947");
    public static final Item f_41948_ = register("item_41948");
    public static final Item f_41949_ = register("item_41949");
    public static final Item f_41950_ = register("item_41950");
    public static final Item f_41952_ = register("item_41952");
    public static final Item f_41953_ = register("item_41953");
    public static final Item f_41954_ = register("item_41954");
    public static final Item f_41955_ = register("item_41955");
    public static final Item f_41956_ = register("item_41956");
    public static final Item f_41957_ = register("item_41957");
    public static final Item f_41982_ = register("item_41982");
    public static final Item f_42003_ = register("item_42003");
    public static final Item f_42029_ = register("item_42029");
    public static final Item f_42046_ = register("item_42046");
    public static final Item f_42048_ = register("item_42048");
    public static final Item f_42049_ = register("item_42049");
    public static final Item f_42050_ = register("item_42050");
    /**
     * Glowstone, the dragon egg, the redstone block, string and nether wart are plain items here
     * rather than block items as in vanilla, so using them on a block places nothing.
     */
    public static final Item f_42054_ = register("glowstone");
    public static final Item f_42094_ = register("item_42094");
    public static final Item f_42102_ = register("item_42102");
    public static final Item f_42104_ = register("dragon_egg");
    public static final Item f_42153_ = register("redstone_block");
    public static final Item f_42206_ = register("item_42206");
    public static final Item f_42207_ = register("item_42207");
    public static final Item f_42208_ = register("item_42208");
    public static final Item f_42209_ = register("item_42209");
    public static final Item f_42401_ = register("string");
    public static final Item f_42403_ = register("item_42403");
    /**
     * The golden apple, golden carrot and potion cannot be eaten or drunk here, and the egg cannot
     * be thrown, since each is a plain Item with the base class's use hooks.
     */
    public static final Item f_42436_ = register("golden_apple");
    public static final Item f_42451_ = register("item_42451");
    public static final Item f_42454_ = register("item_42454");
    public static final Item f_42455_ = register("item_42455");
    public static final Item f_42499_ = register("item_42499");
    public static final Item f_42501_ = register("sugar");
    public static final Item f_42518_ = register("item_42518");
    public static final Item f_42521_ = register("egg", 16);
    public static final Item f_42528_ = register("item_42528");
    public static final Item f_42529_ = register("item_42529");
    public static final Item f_42532_ = register("item_42532");
    public static final Item f_42533_ = register("item_42533");
    public static final Item f_42542_ = register("item_42542");
    public static final Item f_42546_ = register("item_42546");
    public static final Item f_42583_ = register("item_42583");
    public static final Item f_42586_ = register("item_42586");
    public static final Item f_42588_ = register("nether_wart");
    public static final Item f_42589_ = register("potion", 1);
    public static final Item f_42591_ = register("item_42591");
    public static final Item f_42592_ = register("item_42592");
    public static final Item f_42593_ = register("blaze_powder");
    public static final Item f_42616_ = register("emerald");
    public static final Item f_42675_ = register("item_42675");
    public static final Item f_42677_ = register("golden_carrot");
    public static final Item f_42695_ = register("item_42695");
    public static final Item f_42733_ = register("item_42733");
    public static final Item f_42780_ = register("item_42780");
    public static final Item f_42783_ = register("item_42783");
    public static final Item f_42784_ = register("item_42784");
    public static final Item f_42799_ = register("item_42799");
    public static final Item f_42800_ = register("item_42800");
    public static final Item f_42801_ = register("item_42801");
    public static final Item f_151012_ = register("item_151012");
    public static final Item f_151016_ = register("item_151016");
    public static final Item f_151025_ = register("item_151025");
    public static final Item f_151057_ = register("item_151057");
    public static final Item f_151079_ = register("item_151079");
    public static final Item f_220175_ = register("item_220175");
    public static final Item f_220180_ = register("item_220180");
    public static final Item f_220193_ = register("item_220193");
    public static final Item f_271375_ = register("item_271375");

    /**
     * An item with no size given stacks to 64 and has no durability, whatever its properties are
     * in vanilla.
     */
    private static Item register(String id) {
        return register(id, 64);
    }

    private static Item register(String id, int maxStackSize) {
        Item item = new Item(new Item.Properties().m_41487_(maxStackSize));
        ForgeRegistries.ITEMS.register(new ResourceLocation("minecraft", id), item);
        return item;
    }
}
