/*
 * Drives the microscope's block entity end to end in a fresh level, with one microscope per test.
 * Energy goes in through its energy capability, and each action is sent as a
 * MicroscopeActionPacket on the mod channel as the Doctor player. Results are read from the block
 * entity's tag, its inventory, the player's messages or the strings a screen draws. Helpers build
 * an influenza sample from a swab, make USB sticks by hand and fill a full set of eight materials.
 * recordInfluenzaAsCreative chains analysis and recording, so crafting tests start from an
 * unlocked influenza recipe. An unpowered microscope refuses analysis, so most tests run one
 * powered tick before acting.
 */
package com.example.examplemod;

import static com.example.examplemod.blockentity.MicroscopeBlockEntity.*;
import static org.junit.jupiter.api.Assertions.*;

import com.example.examplemod.blockentity.MicroscopeBlockEntity;
import com.example.examplemod.client.screen.MicroscopeScreen;
import com.example.examplemod.disease.Disease;
import com.example.examplemod.network.MicroscopeActionPacket;

import java.util.List;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.ListTag;
import net.minecraft.nbt.StringTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.network.simple.SimpleChannel;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class MicroscopeTest {
    private final BlockPos pos = new BlockPos(0, 64, 0);
    private Level level;
    private ServerPlayer player, patient;
    private MicroscopeBlockEntity be;

    @BeforeEach
    void setUp() {
        // TestHost.boot() runs before every test, so the level and both players are rebuilt each
        // time.
        TestHost.boot();
        level = new Level(false);
        patient = TestHost.player(level, "Patient");
        player = TestHost.player(level, "Doctor");
        level.m_7731_(pos, ExampleMod.MICROSCOPE.get().m_49966_(), 3);
        // The cast expects a MicroscopeBlockEntity at pos once the block is set; any other block
        // entity makes every test fail here with ClassCastException.
        be = (MicroscopeBlockEntity) level.m_7702_(pos);
    }

    // Each tick a source feeds the microscope before it ticks, or not when unpowered; like any
    // IEnergyStorage caller it first asks what would be taken.
    private void run(int ticks, boolean powered) {
        for (int i = 0; i < ticks; i++) {
            if (powered) be.getCapability(ForgeCapabilities.ENERGY, null).ifPresent(e -> e.receiveEnergy(e.receiveEnergy(e.getMaxEnergyStored(), true), false));
            level.advanceTicks(1);
        }
    }

    private void act(int action, int index) {
        // Sets the player the server side sees as sender, so each action, and the creative flag
        // tests set on the Doctor, belongs to that player.
        SimpleChannel.setServerPlayer(player);
        // As the asserts show, action 1 starts analysis, 2 records to the USB, 3 selects the
        // vaccine at index in the USB's list and 4 starts crafting.
        MedicalModNetwork.CHANNEL.sendToServer(new MicroscopeActionPacket(pos, action, index));
    }

    private int data(String key) {
        // Reads one integer from the tag the block entity returns from m_5995_; every check of
        // AnalysisState, AnalysisProgress, Mode, IsCrafting or SelectedVaccineIdx goes through it.
        return be.m_5995_().m_128451_(key);
    }

    // The player uses the block at this cell; the stand-in opens the menus and screen the game would.
    private NetworkHooks.OpenedScreen open(BlockPos at) {
        BlockState state = level.m_8055_(at);
        state.m_60734_().m_6227_(state, level, at, player, InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.m_82512_(at), Direction.UP, at, false));
        return NetworkHooks.getLastOpened();
    }

    private static List<String> drawn(Screen screen) {
        GuiGraphics g = new GuiGraphics();
        // The screen is drawn once at 0,0 into a fresh GuiGraphics, and only its text strings are
        // kept, in draw order, so labels can be checked without pixels.
        screen.m_88315_(g, 0, 0, 0);
        return g.getStrings().stream().map(GuiGraphics.Text::text).toList();
    }

    private void put(int slot, ItemStack stack) {
        // insertItem returns what did not fit, so requiring that to be empty makes a partial or
        // refused insert fail at the call site.
        assertTrue(be.getInventory().insertItem(slot, stack, false).m_41619_());
    }

    private ItemStack influenzaSample() throws Exception {
        // The patient is infected before the swab is taken so the swab, and the petri-dish sample
        // crafted from it, carries influenza.
        Disease.bySampleKey("influenza").infect(patient);
        return SampleTest.craft(level, "sample_from_swab", new ItemStack(ExampleMod.PETRI_DISH.get()), SampleTest.swab(player, patient));
    }

    private void recordInfluenzaAsCreative() throws Exception {
        // With creative set on the acting player, analysis ends at once: AnalysisState is 2
        // straight after the start action, with no ticks run.
        player.m_150110_().f_35937_ = true;
        put(SLOT_SAMPLE, influenzaSample());
        put(SLOT_USB, new ItemStack(ExampleMod.USB_FLASH_MEMORY.get()));
        run(1, true);
        act(1, 0);
        assertEquals(2, data("AnalysisState"));
        act(2, 0);
        assertEquals(List.of("influenza"), be.getUnlockedRecipesList());
    }

    private static ItemStack usb(String... recipes) {
        ItemStack usb = new ItemStack(ExampleMod.USB_FLASH_MEMORY.get());
        ListTag list = new ListTag();
        // Names go under UnlockedRecipes in the given order, and the index of action 3 counts in
        // that order: with influenza, smallpox, index 1 picks smallpox.
        for (String recipe : recipes) list.add(StringTag.m_129297_(recipe));
        usb.m_41784_().m_128365_("UnlockedRecipes", list);
        return usb;
    }

    private void fillMaterials(Item egg) {
        Item[] items = {Items.f_42436_, egg, Items.f_42501_, Items.f_42593_, Items.f_42588_, Items.f_42054_, Items.f_42153_, Items.f_42677_};
        // Eight item kinds, the second chosen by the caller, each CRAFT_AMOUNT strong in
        // consecutive slots from SLOT_GOLDEN_APPLE; tests pass Items.f_42521_ or Items.f_42104_.
        for (int i = 0; i < items.length; i++) put(SLOT_GOLDEN_APPLE + i, new ItemStack(items[i], CRAFT_AMOUNT));
    }

    @Test
    void analysesAnInfluenzaSampleAndRecordsItsVaccineOnTheUsb() throws Exception {
        put(SLOT_SAMPLE, influenzaSample());
        put(SLOT_USB, new ItemStack(ExampleMod.USB_FLASH_MEMORY.get()));
        run(1, true);
        act(1, 0);
        // After ANALYSIS_DURATION - 1 powered ticks the state is still 1; the next tick completes
        // it, so an analysis takes exactly ANALYSIS_DURATION ticks.
        run(ANALYSIS_DURATION - 1, true);
        assertEquals(1, data("AnalysisState"));
        run(1, true);
        // This screen stays in use: drawn again after recording it shows the new text, so it
        // reflects live state.
        Screen screen = open(pos).screen();
        assertTrue(drawn(screen).containsAll(List.of("Influenza", "Vaccine available", "Record to USB")));
        act(2, 0);
        // The recording is checked only after one more tick, both in the block entity and on the
        // screen.
        run(1, true);
        assertEquals(List.of("influenza"), be.getUnlockedRecipesList());
        assertTrue(drawn(screen).contains("Recorded to USB"));
    }

    @Test
    void analysisIsRefusedWithoutPowerSampleOrDataAndResetWhenPowerFails() throws Exception {
        // Each refusal adds one message, in order: no power since nothing has ticked, no sample
        // after a powered tick, then a blank SAMPLE with no patient data.
        act(1, 0);
        run(1, true);
        act(1, 0);
        put(SLOT_SAMPLE, new ItemStack(ExampleMod.SAMPLE.get()));
        act(1, 0);
        assertEquals(List.of("The microscope has no power.", "There is no sample in the microscope.", "This sample holds no patient data."),
                player.receivedMessages().stream().map(Component::getString).toList());
        assertEquals(0, data("AnalysisState"));
        // setStackInSlot swaps out the blank sample directly instead of inserting beside it.
        be.getInventory().setStackInSlot(SLOT_SAMPLE, influenzaSample());
        act(1, 0);
        run(100, true);
        // Progress grows by one per powered tick: 100 ticks give 100.
        assertEquals(100, data("AnalysisProgress"));
        // A single unpowered tick sends state and progress back to 0 instead of pausing them.
        run(1, false);
        assertEquals(0, data("AnalysisState"));
        assertEquals(0, data("AnalysisProgress"));
    }

    @Test
    void craftsTenInfluenzaVaccinesFromTheUsbRecipe() throws Exception {
        recordInfluenzaAsCreative();
        // Creative stays only for recording; crafting as survival takes ticks.
        player.m_150110_().f_35937_ = false;
        fillMaterials(Items.f_42521_);
        act(0, 0);
        act(3, 0);
        act(4, 0);
        // The output is still empty after CRAFT_DURATION - 1 ticks and filled on the next, holding
        // CRAFT_AMOUNT influenza vaccines.
        run(CRAFT_DURATION - 1, true);
        assertTrue(be.getInventory().getStackInSlot(SLOT_OUTPUT).m_41619_());
        run(1, true);
        ItemStack out = be.getInventory().getStackInSlot(SLOT_OUTPUT);
        assertTrue(out.m_150930_(ExampleMod.VACCINE_INFLUENZA.get()));
        assertEquals(CRAFT_AMOUNT, out.m_41613_());
        // fillMaterials writes eight consecutive slots from SLOT_GOLDEN_APPLE, and this loop runs
        // from SLOT_GOLDEN_APPLE to SLOT_GOLDEN_CARROT; each slot must be empty, so one craft uses
        // all CRAFT_AMOUNT of each.
        for (int slot = SLOT_GOLDEN_APPLE; slot <= SLOT_GOLDEN_CARROT; slot++) assertTrue(be.getInventory().getStackInSlot(slot).m_41619_());
    }

    @Test
    void dragonEggGivesDragonVaccinesAndAFullOutputStopsCrafting() throws Exception {
        recordInfluenzaAsCreative();
        // Creative is still set from recording, so this craft finishes inside the action with no
        // ticks, and Items.f_42104_ in the second slot gives the dragon variant.
        fillMaterials(Items.f_42104_);
        act(0, 0);
        act(3, 0);
        act(4, 0);
        ItemStack out = be.getInventory().getStackInSlot(SLOT_OUTPUT);
        assertTrue(out.m_150930_(ExampleMod.VACCINE_INFLUENZA_DRAGON.get()));
        assertEquals(CRAFT_AMOUNT, out.m_41613_());
        // Back in survival with fresh materials, a start while the output still holds the dragon
        // vaccines leaves IsCrafting at 0 and the first material slot at CRAFT_AMOUNT.
        player.m_150110_().f_35937_ = false;
        fillMaterials(Items.f_42521_);
        act(4, 0);
        run(1, true);
        assertEquals(0, data("IsCrafting"));
        assertEquals(CRAFT_AMOUNT, be.getInventory().getStackInSlot(SLOT_GOLDEN_APPLE).m_41613_());
    }

    @Test
    void anotherUsbClearsTheVaccineChoiceWhileARunningCraftKeepsItsVaccine() {
        // The recipe list comes straight from the tag, with no analysis or creative mode.
        put(SLOT_USB, usb("influenza", "smallpox"));
        fillMaterials(Items.f_42521_);
        run(1, true);
        act(0, 0);
        act(3, 1);
        act(4, 0);
        // Swapping the USB resets the selection to -1 at once, without a tick.
        be.getInventory().setStackInSlot(SLOT_USB, usb("tetanus", "influenza", "covid", "measles", "mumps", "polio"));
        assertEquals(-1, data("SelectedVaccineIdx"));
        // Index 5 exists only in the new six-entry list; the running craft still ends in smallpox,
        // so its vaccine is fixed at start.
        act(3, 5);
        assertEquals(5, data("SelectedVaccineIdx"));
        run(CRAFT_DURATION, true);
        assertTrue(be.getInventory().getStackInSlot(SLOT_OUTPUT).m_150930_(ExampleMod.VACCINE_SMALLPOX.get()));
    }

    @Test
    void screenButtonsReachTheMicroscopeThroughThePacket() throws Exception {
        // Using the cell at offset (1,1,0) opens a MicroscopeScreen whose clicks change data read
        // from the block entity at pos.
        MicroscopeScreen screen = (MicroscopeScreen) open(pos.m_7918_(1, 1, 0)).screen();
        // The panel is taken as 200 by 240 centred on screen; click points are offsets from its
        // corner, so a layout change moves them.
        int left = (screen.f_96543_ - 200) / 2, top = (screen.f_96544_ - 240) / 2;
        screen.m_6375_(left + 10, top + 5, 0);
        assertEquals(1, data("Mode"));
        run(1, false);
        // Mode changes on the server with the click, but the client menu's getMode shows it only
        // after a tick, here unpowered.
        assertEquals(1, screen.m_6262_().getMode());
        screen.m_6375_(left + 10, top + 5, 0);
        assertEquals(0, data("Mode"));
        // The sample in inventory slot 9 is moved through the server menu by m_7648_ at slot index
        // SLOT_COUNT; the analysis start below needs it in the microscope.
        player.m_150109_().f_35974_.set(9, influenzaSample());
        NetworkHooks.getLastOpened().serverMenu().m_7648_(player, SLOT_COUNT);
        run(1, true);
        screen.m_6375_(left + 100, top + 77, 0);
        assertEquals(1, data("AnalysisState"));
    }
}
