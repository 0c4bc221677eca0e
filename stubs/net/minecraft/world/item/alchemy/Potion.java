// Stand-in for Minecraft 1.20.1's Potion: a named potion kind (the stand-in gives potions no effects).
package net.minecraft.world.item.alchemy;

public class Potion {
    final String name;

    public Potion(String name) {
        this.name = name;
    }
}
