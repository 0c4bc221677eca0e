/*
 * Shapeless recipe that merges sample data into the output's NBT after the normal result is built.
 * m_5874_ scans every slot of the grid, collects distinct SourcePlayer UUIDs and a deduplicated
 * list of disease keys, and returns an empty stack when the samples come from more than one
 * player. The nested Serializer leaves all JSON and network encoding to the vanilla shapeless
 * serializer and then rewraps the result. That rewrapping makes this class's m_5874_ and m_7707_
 * apply.
 */
package com.example.examplemod.recipe;

import com.example.examplemod.ModRecipes;

import java.util.UUID;

import net.minecraft.core.NonNullList;
import net.minecraft.core.RegistryAccess;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.CraftingContainer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.CraftingBookCategory;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.item.crafting.RecipeSerializer;
import net.minecraft.world.item.crafting.ShapelessRecipe;

/**
 * 样本合成配方：提取所有样本物品 NBT 中的疾病信息。
 * - 所有样本物品的疾病累积到结果中
 * - 如果放入两个不同感染者的样本，合成产物为空（无效配方）
 */
public class SampleCraftingRecipe extends ShapelessRecipe {

    public SampleCraftingRecipe(ResourceLocation id, String group, CraftingBookCategory category,
                                ItemStack result, NonNullList<Ingredient> ingredients) {
        super(id, group, category, result, ingredients);
    }

    @Override
    public ItemStack m_5874_(CraftingContainer container, RegistryAccess registryAccess) {
        // If the parent yields an empty stack, that stack is returned without scanning the grid.
        ItemStack base = super.m_5874_(container, registryAccess);
        if (base.m_41619_()) return base;

        java.util.Set<UUID> sourceUUIDs = new java.util.HashSet<>();
        // Holds the UUID of the last sample that had one; it reaches the result only when all
        // samples agree, because mixed sources return early.
        UUID singleSourceUUID = null;
        // Stays empty unless some sample has a non-empty SourcePlayerName; a later sample's name
        // overwrites an earlier one.
        String singleSourceName = "";
        net.minecraft.nbt.ListTag allDiseases = new net.minecraft.nbt.ListTag();
        // Records the keys already added, so the merged list keeps the order in which keys were
        // first seen and has no duplicates.
        java.util.Set<String> seen = new java.util.HashSet<>();

        for (int i = 0; i < container.m_6643_(); i++) {
            ItemStack stack = container.m_8020_(i);
            if (stack.m_41619_() || !stack.m_41782_()) continue;

            // Only USED_COTTON_SWAB and BLOOD_FILLED_SYRINGE stacks add NBT; other ingredients are
            // skipped here.
            if (!stack.m_150930_(com.example.examplemod.ExampleMod.USED_COTTON_SWAB.get())
                    && !stack.m_150930_(com.example.examplemod.ExampleMod.BLOOD_FILLED_SYRINGE.get())) continue;

            CompoundTag tag = stack.m_41783_();

            // 收集 UUID
            if (tag.m_128403_("SourcePlayer")) {
                singleSourceUUID = tag.m_128342_("SourcePlayer");
                sourceUUIDs.add(singleSourceUUID);
                if (!tag.m_128461_("SourcePlayerName").isEmpty()) {
                    singleSourceName = tag.m_128461_("SourcePlayerName");
                }
            }

            // 收集疾病
            collectDiseases(tag, allDiseases, seen);
        }

        // 两个不同感染者 → 无效配方
        if (sourceUUIDs.size() > 1) return ItemStack.f_41583_;

        CompoundTag resultTag = base.m_41784_();
        // Diseases is written even when no sample had any, so the result always carries the key.
        resultTag.m_128365_("Diseases", allDiseases.m_6426_());

        // When no sample had SourcePlayer, the result gets no source fields at all.
        if (singleSourceUUID != null) {
            resultTag.m_128362_("SourcePlayer", singleSourceUUID);
            resultTag.m_128359_("SourcePlayerName", singleSourceName);
        }
        if (!allDiseases.isEmpty()) {
            // DiseaseKey is the first merged key. Samples with [flu] and then [cold, flu] give
            // Diseases [flu, cold] and DiseaseKey flu.
            resultTag.m_128359_("DiseaseKey", allDiseases.m_128778_(0));
        }

        return base;
    }

    /**
     * Appends each string from the sample's Diseases list unless seen already holds it, so the set
     * and the list grow together.
     */
    private static void collectDiseases(CompoundTag tag, net.minecraft.nbt.ListTag allDiseases, java.util.Set<String> seen) {
        // 8 = 字符串标签类型
        net.minecraft.nbt.ListTag dList = tag.m_128437_("Diseases", 8);
        for (int j = 0; j < dList.size(); j++) {
            String diseaseKey = dList.m_128778_(j);
            if (seen.add(diseaseKey)) {
                allDiseases.add(net.minecraft.nbt.StringTag.m_129297_(diseaseKey));
            }
        }
    }

    @Override
    public RecipeSerializer<?> m_7707_() {
        return ModRecipes.SAMPLE_CRAFTING.get();
    }

    public static class Serializer implements RecipeSerializer<SampleCraftingRecipe> {
        /**
         * Does the actual JSON and buffer work; this class only converts its output.
         */
        private final ShapelessRecipe.Serializer base = new ShapelessRecipe.Serializer();

        @Override
        public SampleCraftingRecipe m_6729_(ResourceLocation id, com.google.gson.JsonObject json) {
            ShapelessRecipe inner = base.m_6729_(id, json);
            return wrap(inner);
        }

        @Override
        public SampleCraftingRecipe m_8005_(ResourceLocation id, net.minecraft.network.FriendlyByteBuf buf) {
            ShapelessRecipe inner = base.m_8005_(id, buf);
            // A null from the base reader is passed through instead of being wrapped.
            return inner == null ? null : wrap(inner);
        }

        @Override
        public void m_6178_(net.minecraft.network.FriendlyByteBuf buf, SampleCraftingRecipe recipe) {
            // The base format works because SampleCraftingRecipe is a ShapelessRecipe; on the
            // reading side, m_8005_ and wrap restore the subclass.
            base.m_6178_(buf, recipe);
        }

        private static SampleCraftingRecipe wrap(ShapelessRecipe inner) {
            // Copies id, group, category, result and ingredients into a new instance. The result
            // is fetched with RegistryAccess.f_243945_, because no registry access is passed in
            // here.
            return new SampleCraftingRecipe(inner.m_6423_(), inner.m_6076_(), inner.m_245232_(),
                    inner.m_8043_(RegistryAccess.f_243945_), inner.m_7527_());
        }
    }
}
