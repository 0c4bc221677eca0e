// Stand-in for Minecraft 1.20.1's Potions: the potions the mod names, by id (in place of the vanilla registry).
package net.minecraft.world.item.alchemy;

import java.util.HashMap;
import java.util.Map;

public class Potions {
    private static final Map<String, Potion> BY_ID = new HashMap<>();
    public static final Potion f_43598_ = register("empty");
    public static final Potion f_43599_ = register("water");

    private static Potion register(String name) {
        Potion potion = new Potion(name);
        BY_ID.put("minecraft:" + name, potion);
        return potion;
    }

    static Potion byId(String id) {
        return BY_ID.getOrDefault(id.contains(":") ? id : "minecraft:" + id, f_43598_);
    }
}
