/*
 * Tests that a petri dish, a used swab and a blood-filled syringe craft into one sample only when
 * both samples come from the same patient. Each test infects the patient through
 * Disease.bySampleKey and collects items with take. It then crafts them with the recipe file
 * loaded by craft and reads the diseases and source player from the result's NBT. setUp boots the
 * mod and makes a fresh level, doctor and patient before every test.
 */
package com.example.examplemod;

import static org.junit.jupiter.api.Assertions.*;

import com.example.examplemod.disease.Disease;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.RegistryAccess;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.TransientCraftingContainer;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.CraftingRecipe;
import net.minecraft.world.level.Level;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class SampleTest {
    private Level level;
    private Player doctor, patient;

    @BeforeEach
    void setUp() {
        TestHost.boot();
        level = new Level(false);
        doctor = TestHost.player(level, "Doctor");
        patient = TestHost.player(level, "Patient");
    }

    // The doctor uses a swab or syringe on the patient (on himself when patient is the doctor) and keeps what it gives.
    static ItemStack take(Player doctor, Player patient, Item tool, Item filled) {
        ItemStack stack = new ItemStack(tool);
        doctor.m_21008_(InteractionHand.MAIN_HAND, stack);
        // Self-sampling calls m_7203_ with only the doctor; sampling someone else calls m_6880_
        // with the patient as the target.
        if (patient == doctor) tool.m_7203_(doctor.m_9236_(), doctor, InteractionHand.MAIN_HAND);
        else tool.m_6880_(stack, doctor, patient, InteractionHand.MAIN_HAND);
        // Copies the first inventory stack holding the filled item and empties that slot, so a
        // later take can't find the same item again; if none appears the test fails.
        for (ItemStack s : doctor.m_150109_().f_35974_) {
            if (s.m_150930_(filled)) {
                ItemStack found = s.m_41777_();
                s.m_41764_(0);
                return found;
            }
        }
        return fail("nothing taken");
    }

    static ItemStack swab(Player doctor, Player patient) {
        return take(doctor, patient, ExampleMod.COTTON_SWAB.get(), ExampleMod.USED_COTTON_SWAB.get());
    }

    static ItemStack blood(Player doctor, Player patient) {
        return take(doctor, patient, ExampleMod.SYRINGE.get(), ExampleMod.BLOOD_FILLED_SYRINGE.get());
    }

    // Reads the recipe file with the serializer its type names, as the recipe manager does, and crafts the grid.
    static ItemStack craft(Level level, String recipe, ItemStack... grid) throws Exception {
        JsonObject json;
        try (var in = new InputStreamReader(SampleTest.class.getResourceAsStream("/data/medicalmod/recipes/" + recipe + ".json"))) {
            json = JsonParser.parseReader(in).getAsJsonObject();
        }
        // The serializer is looked up by the JSON's "type" string and the recipe id is the mod id
        // plus the file name; the cast requires that serializer to yield a crafting recipe.
        CraftingRecipe r = (CraftingRecipe) ForgeRegistries.RECIPE_SERIALIZERS.getValue(new ResourceLocation(json.get("type").getAsString()))
                .m_6729_(new ResourceLocation(ExampleMod.MODID, recipe), json);
        TransientCraftingContainer c = new TransientCraftingContainer(3, 3);
        // Items fill the 3 by 3 grid from slot 0 in order, so three items occupy the top row and
        // the rest stays empty.
        for (int i = 0; i < grid.length; i++) c.m_6836_(i, grid[i]);
        // A grid that doesn't match gives ItemStack.f_41583_, which the tests detect with
        // m_41619_.
        return r.m_5818_(c, level) ? r.m_5874_(c, RegistryAccess.f_243945_) : ItemStack.f_41583_;
    }

    static List<String> diseases(ItemStack stack) {
        // Reads "Diseases" as a list of string entries (NBT type 8) and returns the keys in stored
        // order.
        ListTag list = stack.m_41784_().m_128437_("Diseases", 8);
        List<String> keys = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) keys.add(list.m_128778_(i));
        return keys;
    }

    @Test
    void onePatientsSwabAndBloodMergeIntoOneSample() throws Exception {
        Disease.bySampleKey("influenza").infect(patient);
        ItemStack swab = swab(doctor, patient);
        // Covid is added only after the swab was taken, yet the sample lists influenza and covid
        // once each, in infection order.
        Disease.bySampleKey("covid").infect(patient);
        ItemStack blood = blood(doctor, patient);
        ItemStack sample = craft(level, "sample_from_swab_and_syringe", new ItemStack(ExampleMod.PETRI_DISH.get()), swab, blood);
        assertTrue(sample.m_150930_(ExampleMod.SAMPLE.get()));
        assertEquals(List.of("influenza", "covid"), diseases(sample));
        // The source recorded on the sample is the patient's UUID and name, not the doctor's.
        CompoundTag tag = sample.m_41783_();
        assertEquals(patient.m_20148_(), tag.m_128342_("SourcePlayer"));
        assertEquals("Patient", tag.m_128461_("SourcePlayerName"));
    }

    @Test
    void twoPatientsSamplesCraftNothing() throws Exception {
        Disease.bySampleKey("influenza").infect(patient);
        ItemStack swab = swab(doctor, patient);
        // The blood is the doctor's own, so the swab and blood come from different players and the
        // grid yields nothing.
        ItemStack blood = blood(doctor, doctor);
        assertTrue(craft(level, "sample_from_swab_and_syringe", blood, new ItemStack(ExampleMod.PETRI_DISH.get()), swab).m_41619_());
    }
}
