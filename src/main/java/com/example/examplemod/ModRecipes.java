/*
 * Registers one recipe serializer, sample_crafting, and attaches the serializer register to the
 * given bus. SampleCraftingRecipe.Serializer::new serves as the supplier, so the serializer
 * instance is made when registration runs, not when the class loads.
 */
package com.example.examplemod;

import com.example.examplemod.recipe.SampleCraftingRecipe;

import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class ModRecipes {
    public static final DeferredRegister<RecipeSerializer<?>> SERIALIZERS =
            DeferredRegister.create(ForgeRegistries.RECIPE_SERIALIZERS, ExampleMod.MODID);

    public static final RegistryObject<RecipeSerializer<SampleCraftingRecipe>> SAMPLE_CRAFTING =
            SERIALIZERS.register("sample_crafting", SampleCraftingRecipe.Serializer::new);

    public static void register(IEventBus bus) {
        SERIALIZERS.register(bus);
    }
}
