/*
 * Checks what loading the mod registers and what its event handlers do. It covers exact entry
 * counts per registry under the mod id, that public RegistryObject fields resolve to their
 * declared classes, and the creative tab's order and extra marked sample. It also checks doctor
 * job sites and trades, first-login gifts, the medical command, mob attributes and spawn rules,
 * client screens, renderers, layers, tint and render types, and item tooltips. TestHost.boot()
 * runs once for the class; the loaded-mod record it returns holds the attributes, spawn
 * placements, renderers, layer definitions and item colours the tests read. Handlers are reached
 * by posting Forge events to MinecraftForge.EVENT_BUS and reading back the event or the player.
 */
package com.example.examplemod;

import static org.junit.jupiter.api.Assertions.*;

import com.google.common.collect.ImmutableSet;
import com.mojang.brigadier.CommandDispatcher;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.client.renderer.ItemBlockRenderTypes;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobSpawnType;
import net.minecraft.world.entity.SpawnPlacements;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.village.poi.PoiType;
import net.minecraft.world.entity.ai.village.poi.PoiTypes;
import net.minecraft.world.entity.npc.VillagerProfession;
import net.minecraft.world.entity.npc.VillagerTrades;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.ServerLevelAccessor;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.Heightmap;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.entity.player.ItemTooltipEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.event.village.VillagerTradesEvent;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryManager;
import net.minecraftforge.registries.RegistryObject;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ModLoadTest {
    private static ModLoader.LoadedMod mod;

    @BeforeAll
    static void boot() {
        mod = TestHost.boot();
    }

    @Test
    void everyEntryRegistersUnderItsMedicalmodId() throws Exception {
        // Counts are exact and only keys under the mod id are counted, so adding or removing an
        // entry in any of these registries must change its number here.
        registered(ForgeRegistries.Keys.BLOCKS, 34);
        registered(ForgeRegistries.Keys.ITEMS, 267);
        registered(ForgeRegistries.Keys.BLOCK_ENTITY_TYPES, 29);
        registered(ForgeRegistries.Keys.MENU_TYPES, 25);
        registered(ForgeRegistries.Keys.ENTITY_TYPES, 12);
        registered(ForgeRegistries.Keys.RECIPE_SERIALIZERS, 1);
        registered(ForgeRegistries.Keys.POI_TYPES, 1);
        registered(ForgeRegistries.Keys.VILLAGER_PROFESSIONS, 1);
        registered(Registries.f_256983_, 1);
        registered(Registries.f_279569_, 1);
        // every RegistryObject field is filled, with a value of the class its declaration names
        for (Class<?> holder : List.of(ExampleMod.class, ModBlockEntities.class, ModMenus.class, ModEntities.class, ModRecipes.class)) {
            // getFields lists public fields only, so non-public RegistryObject fields escape this
            // check, and field.get(null) needs each field to be static.
            for (Field field : holder.getFields()) {
                if (field.getType() != RegistryObject.class) continue;
                Type named = ((ParameterizedType) field.getGenericType()).getActualTypeArguments()[0];
                // A generic type argument is reduced to its raw class, since an instance check
                // cannot see type arguments.
                Class<?> type = (Class<?>) (named instanceof ParameterizedType p ? p.getRawType() : named);
                assertInstanceOf(type, ((RegistryObject<?>) field.get(null)).get(), field.getName());
            }
        }
    }

    private static <T> void registered(ResourceKey<? extends Registry<T>> key, int count) {
        var registry = RegistryManager.ACTIVE.getRegistry(key);
        // Keys count when m_135827_() equals MODID; the registry key's text is the failure
        // message.
        assertEquals(count, registry.getKeys().stream().filter(id -> id.m_135827_().equals(ExampleMod.MODID)).count(), key.toString());
    }

    @Test
    void creativeTabHoldsEveryItemInOrderThenTheMarkedSmallpoxSample() {
        var contents = ExampleMod.MEDICAL_TAB.get().buildContents();
        var items = ExampleMod.ITEMS.getEntries().stream().map(RegistryObject::get).toList();
        // The tab holds each ITEMS entry once, in registration order, followed by exactly one
        // extra stack.
        assertEquals(items.size() + 1, contents.size());
        assertEquals(items, contents.subList(0, items.size()).stream().map(ItemStack::m_41720_).toList());
        // Any display name containing the mod id fails, with that name as the message.
        contents.forEach(s -> assertFalse(s.m_41786_().getString().contains(ExampleMod.MODID), s.m_41786_().getString()));
        ItemStack sample = contents.get(items.size());
        var tag = sample.m_41783_();
        var diseases = tag.m_128437_("Diseases", 8);
        var all = tag.m_128437_("AllDiseases", 8);
        assertTrue(sample.m_150930_(ExampleMod.SAMPLE.get()));
        // The sample's DiseaseKey and the first entry of both lists must all be smallpox.
        assertEquals(List.of("smallpox", "smallpox", "smallpox"),
                List.of(tag.m_128461_("DiseaseKey"), diseases.m_128778_(0), all.m_128778_(0)));
        // Adding to Diseases leaves AllDiseases at one entry, proving the two are separate lists.
        diseases.add(StringTag.m_129297_("cold"));
        assertEquals(1, all.size(), "AllDiseases is a copy of Diseases");
        assertEquals("Smallpox Sample (marked)", sample.m_41786_().getString());
    }

    @Test
    void queuedPoiWorkMakesEveryDoctorBlockStateTheDoctorsJobSite() {
        var doctor = ExampleMod.DOCTOR_PROFESSION.get();
        // Every state the doctor block can take is checked, not only its default.
        for (BlockState state : ExampleMod.DOCTOR_BLOCK.get().m_49965_().m_61056_()) {
            var poi = PoiTypes.m_218075_(state).orElseThrow();
            assertSame(ExampleMod.DOCTOR_POI.get(), poi.m_203334_());
            assertTrue(doctor.heldJobSite().test(poi) && doctor.acquirableJobSite().test(poi));
        }
        // A newly built, unrelated POI type must be refused by both job-site tests.
        var other = Holder.m_205709_(new PoiType(ImmutableSet.of(), 1, 1));
        assertFalse(doctor.heldJobSite().test(other) || doctor.acquirableJobSite().test(other));
    }

    @Test
    void doctorSellsOnLevelsOneToFiveForEmeraldsAndOtherProfessionsAreLeftAlone() {
        var event = new VillagerTradesEvent(ExampleMod.DOCTOR_PROFESSION.get());
        MinecraftForge.EVENT_BUS.post(event);
        // Listings expected on levels 1 to 5: 3, 4, 4, 4 and 4, nineteen in all.
        int[] sizes = {3, 4, 4, 4, 4};
        for (int lvl = 1; lvl <= 5; lvl++) {
            var listings = event.getTrades().get(lvl);
            assertEquals(sizes[lvl - 1], listings.size());
            for (var listing : listings) {
                // Listings are called with null for both arguments, so each must build its offer
                // without them.
                var offer = listing.m_213663_(null, null);
                // The first cost must be Items.f_42616_ with a positive count, and the result an
                // item registered under the mod id.
                assertTrue(offer.getBaseCostA().m_150930_(Items.f_42616_) && offer.getBaseCostA().m_41613_() > 0);
                assertEquals(ExampleMod.MODID, ForgeRegistries.ITEMS.getKey(offer.getResult().m_41720_()).m_135827_());
            }
        }

        // A second profession with one listing already on level 1; after posting, that list is
        // unchanged and levels 2 to 5 stay empty, so the handler adds only doctor trades.
        var other = new VillagerTradesEvent(new VillagerProfession("farmer", h -> true, h -> true,
                ImmutableSet.of(), ImmutableSet.of(), null));
        VillagerTrades.ItemListing own = (trader, random) -> null;
        other.getTrades().get(1).add(own);
        MinecraftForge.EVENT_BUS.post(other);
        assertEquals(List.of(own), other.getTrades().get(1));
        for (int lvl = 2; lvl <= 5; lvl++) assertTrue(other.getTrades().get(lvl).isEmpty());
    }

    @Test
    void firstLoginGivesTheManualOnceAndStampsEzModeOnce() {
        var player = TestHost.player(new Level(false), "Newcomer");
        long before = System.currentTimeMillis();
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
        var data = player.getPersistentData();
        long stamp = data.m_128454_("medicalmod_ez_mode_start");
        // The stamp must lie between the time read before posting and the time after.
        assertTrue(stamp >= before && stamp <= System.currentTimeMillis());
        assertEquals(1, manuals(player));
        // With the stamp set to 5, a second login neither gives a second manual nor rewrites the
        // stamp.
        data.m_128356_("medicalmod_ez_mode_start", 5L);
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
        assertEquals(1, manuals(player));
        assertEquals(5L, data.m_128454_("medicalmod_ez_mode_start"));
    }

    private static long manuals(ServerPlayer player) {
        // Counts stacks in inventory list f_35974_ that carry a tag, are registered as
        // patchouli:guide_book and name medicalmod:manual under patchouli:book; String.valueOf
        // turns a null key into text instead of throwing.
        return player.m_150109_().f_35974_.stream().filter(s -> s.m_41782_()
                && "patchouli:guide_book".equals(String.valueOf(ForgeRegistries.ITEMS.getKey(s.m_41720_())))
                && "medicalmod:manual".equals(s.m_41783_().m_128461_("patchouli:book"))).count();
    }

    @Test
    void medicalCommandIsRegisteredOnRegisterCommandsEvent() {
        var dispatcher = new CommandDispatcher<CommandSourceStack>();
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(dispatcher));
        // Posting the event must add a root child named medical to the dispatcher.
        assertNotNull(dispatcher.getRoot().getChild("medical"));
    }

    @Test
    void mosquitoAndRatHaveAttributesAndVanillaSpawnRules() {
        // Expected health, speed and placement type for each mob, checked against the loaded mod's
        // records.
        mob(ModEntities.MOSQUITO.get(), 2.0, 0.3, SpawnPlacements.Type.NO_RESTRICTIONS);
        mob(ModEntities.RAT.get(), 8.0, 0.25, SpawnPlacements.Type.ON_GROUND);
    }

    // spawn rules are asked on a server level
    private static class ServerLevel extends Level implements ServerLevelAccessor {
        ServerLevel() {
            super(false);
        }
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private static void mob(EntityType<?> type, double health, double speed, SpawnPlacements.Type placement) {
        var attributes = mod.attributes().get(type);
        assertEquals(health, attributes.m_22245_(Attributes.f_22276_));
        assertEquals(speed, attributes.m_22245_(Attributes.f_22279_));
        var rule = mod.spawnPlacements().get(type);
        assertEquals(placement, rule.type());
        // Both mobs use the same heightmap type.
        assertEquals(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, rule.heightmap());
        SpawnPlacements.SpawnPredicate predicate = rule.predicate();
        var level = new ServerLevel();
        var pos = new BlockPos(0, 64, 0);
        // The predicate refuses an empty level, with a null random, and accepts once a doctor
        // block sits at pos.m_7495_().
        assertFalse(predicate.test(type, level, MobSpawnType.NATURAL, pos, null));
        level.m_7731_(pos.m_7495_(), ExampleMod.DOCTOR_BLOCK.get().m_49966_(), 3);
        assertTrue(predicate.test(type, level, MobSpawnType.NATURAL, pos, null));
    }

    @Test
    void clientSetupRegistersScreensRenderersLayersTintAndCutoutLayers() {
        for (var menu : ModMenus.MENUS.getEntries()) {
            // Each menu type needs a screen factory; its id names the failing one.
            assertTrue(MenuScreens.getScreenFactory(menu.get(), Minecraft.m_91087_(), 1, Component.m_237113_("")).isPresent(),
                    menu.getId().toString());
        }
        // Exactly the mod's entity types have renderers, none more or fewer.
        assertEquals(ModEntities.ENTITY_TYPES.getEntries().stream().map(RegistryObject::get).collect(Collectors.toSet()),
                mod.entityRenderers().keySet());
        // These five block entity types must be exactly the ones left without a renderer.
        assertEquals(Set.of(ModBlockEntities.MACHINE_PART_BE.get(), ModBlockEntities.BATTERY_BE.get(), ModBlockEntities.CABLE_BE.get(),
                        ModBlockEntities.LOW_ENERGY_TRANSMITTER_BE.get(), ModBlockEntities.HIGH_ENERGY_TRANSMITTER_BE.get()),
                ModBlockEntities.BLOCK_ENTITY_TYPES.getEntries().stream().map(RegistryObject::get)
                        .filter(type -> !mod.blockEntityRenderers().containsKey(type)).collect(Collectors.toSet()));
        // Exactly seven layer definitions are registered.
        assertEquals(7, mod.layerDefinitions().size());

        var tint = mod.itemColors().get(ExampleMod.CLEAN_WATER.get());
        var water = new ItemStack(ExampleMod.CLEAN_WATER.get());
        // Tint index 0 and index 1 of CLEAN_WATER must give these exact ints.
        assertEquals(0xFF3F76E4, tint.m_92671_(water, 0));
        assertEquals(0xFFFFFFFF, tint.m_92671_(water, 1));
        // Each of these three blocks must use the layer RenderType.m_110463_().
        for (var block : List.of(ExampleMod.TUMETAI_POPI, ExampleMod.DOCTOR_BLOCK, ExampleMod.OPEKIT_TABLE)) {
            assertSame(RenderType.m_110463_(), ItemBlockRenderTypes.getRenderLayer(block.get()));
        }
    }

    @Test
    void tooltipsShowThePatientTheMissingDataAndThePotionRoutes() {
        // A patient name shows on a used swab and a filled syringe but not on a fresh cotton swab;
        // a sample always adds No patient data unless it carries disease lists.
        var alex = List.of("Patient: Alex");
        assertEquals(alex, tooltip(patient(ExampleMod.USED_COTTON_SWAB)));
        assertEquals(alex, tooltip(patient(ExampleMod.BLOOD_FILLED_SYRINGE)));
        assertEquals(List.of(), tooltip(patient(ExampleMod.COTTON_SWAB)));
        assertEquals(List.of("No patient data"), tooltip(new ItemStack(ExampleMod.SAMPLE.get())));
        assertEquals(List.of("Patient: Alex", "No patient data"), tooltip(patient(ExampleMod.SAMPLE)));
        // Either list present, even empty, counts as patient data and drops the No patient data
        // line.
        for (String list : List.of("Diseases", "AllDiseases")) {
            var sample = patient(ExampleMod.SAMPLE);
            sample.m_41783_().m_128365_(list, new ListTag());
            assertEquals(alex, tooltip(sample), list);
        }
        // MAGIC_POTION_1 has the IV line only; levels 2 to 5 add the oral route first.
        assertEquals(List.of("IV only: put it in an IV stand"), tooltip(new ItemStack(ExampleMod.MAGIC_POTION_1.get())));
        for (var potion : List.of(ExampleMod.MAGIC_POTION_2, ExampleMod.MAGIC_POTION_3,
                ExampleMod.MAGIC_POTION_4, ExampleMod.MAGIC_POTION_5)) {
            assertEquals(List.of("Oral: drink it", "IV: put it in an IV stand"), tooltip(new ItemStack(potion.get())));
        }
    }

    private static ItemStack patient(RegistryObject<Item> item) {
        ItemStack stack = new ItemStack(item.get());
        stack.m_41784_().m_128359_("SourcePlayerName", "Alex");
        return stack;
    }

    private static List<String> tooltip(ItemStack stack) {
        // The tooltip list must be mutable because handlers add to it; both other arguments are
        // null.
        ItemTooltipEvent event = new ItemTooltipEvent(stack, null, new ArrayList<>(), null);
        MinecraftForge.EVENT_BUS.post(event);
        return event.getToolTip().stream().map(Component::getString).toList();
    }
}
