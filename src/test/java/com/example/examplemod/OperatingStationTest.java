/*
 * Runs surgeries on an operating station in a fresh server level. The station sits at AT, with a
 * row of devices three cells away, its seven supply slots filled two deep, and power from a
 * fuelled generator over a high-energy transmitter at TRANSMITTER. The patient uses the station,
 * twenty ticks pass, and the surgeon's use then starts the surgery. The surgeon's sneaking use
 * instead opens the menu, whose getProgress reads -1 with no surgery and 0 right after a start.
 * Tests check the flag, message, supplies, refusals, removed supplies, lost power and the clinic
 * processor's power.
 */
package com.example.examplemod;

import static org.junit.jupiter.api.Assertions.*;

import com.example.examplemod.blockentity.OpeStationBlockEntity;
import com.example.examplemod.disease.CancerDisease;
import com.example.examplemod.disease.Disease;
import com.example.examplemod.menu.OpeStationMenu;
import com.example.examplemod.treatment.TreatmentManager;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructurePlaceSettings;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureProcessor;
import net.minecraft.world.level.levelgen.structure.templatesystem.StructureTemplate.StructureBlockInfo;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.network.NetworkHooks;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class OperatingStationTest {
    static final BlockPos AT = new BlockPos(0, 64, 0);
    static final BlockPos TRANSMITTER = new BlockPos(6, 64, 0);
    /**
     * The completion message both players must receive.
     */
    static final String DONE = "The surgery is done.";
    Level level;
    ServerPlayer patient;
    ServerPlayer surgeon;

    @BeforeAll
    static void boot() {
        TestHost.boot();
    }

    @BeforeEach
    void setUp() {
        // noSurgeryWithoutNeedDeviceOrItem calls this again to start each further case on a clean
        // level.
        level = new Level(false);
        patient = TestHost.player(level, "Patient");
        surgeon = TestHost.player(level, "Surgeon");
    }

    void place(BlockPos pos, Block block) {
        level.m_7731_(pos, block.m_49966_(), 3);
    }

    IItemHandler items(BlockPos pos) {
        // Throws if the block entity at pos offers no item handler.
        return level.m_7702_(pos).getCapability(ForgeCapabilities.ITEM_HANDLER, null).resolve().orElseThrow();
    }

    void use(Player player, boolean sneaking) {
        player.m_20260_(sneaking);
        BlockState state = level.m_8055_(AT);
        // The hit is on the top face of AT, at its centre.
        state.m_60734_().m_6227_(state, level, AT, player, InteractionHand.MAIN_HAND,
                new BlockHitResult(new Vec3(0.5, 65, 0.5), Direction.UP, AT, false));
    }

    OpeStationMenu menu() {
        use(surgeon, true);
        // A sneaking surgeon use is what opens this menu; the cast expects an OpeStationMenu.
        return (OpeStationMenu) NetworkHooks.getLastOpened().serverMenu();
    }

    boolean told(Player player) {
        return player.receivedMessages().stream().map(Component::getString).anyMatch(DONE::equals);
    }

    /** A station with the given devices, every slot holding two items, powered by a fuelled generator. */
    void station(boolean allItems, Block... devices) {
        place(AT, ExampleMod.OPE_STATION.get());
        // Devices go to x offsets -2, -1, 0 and 1 in the row three cells south of AT, in argument
        // order.
        for (int i = 0; i < devices.length; i++) place(AT.m_7918_(i - 2, 0, 3), devices[i]);
        Item[] need = {ExampleMod.SURGERY_TOOLS.get(), ExampleMod.ANESTHESIA.get(), ExampleMod.BLOOD_PACK.get(),
                ExampleMod.BLOOD_PACK.get(), Items.f_42401_, Items.f_42401_, ExampleMod.CEFAZOLIN.get()};
        // Slot i takes two of need[i]; without allItems, slot 0 (the surgery tools) stays empty.
        for (int i = allItems ? 0 : 1; i < need.length; i++) items(AT).insertItem(i, new ItemStack(need[i], 2), false);
        place(TRANSMITTER, ExampleMod.HIGH_ENERGY_TRANSMITTER.get());
        place(TRANSMITTER.m_7494_(), ExampleMod.GENERATOR.get());
        items(TRANSMITTER.m_7494_()).insertItem(0, new ItemStack(ExampleMod.FUEL_BUCKET.get()), false);
        // Five ticks pass before the second bucket goes into the same slot 0.
        level.advanceTicks(5);
        // a second bucket, for burns past the first 6000 ticks
        items(TRANSMITTER.m_7494_()).insertItem(0, new ItemStack(ExampleMod.FUEL_BUCKET.get()), false);
        // Order matters: patient first, then twenty ticks, then the surgeon's start.
        use(patient, false);
        level.advanceTicks(20);
        use(surgeon, false);
    }

    void allDevices(boolean allItems) {
        station(allItems, ExampleMod.ECG_MONITOR.get(), ExampleMod.OXYGEN_CONCENTRATOR.get(), ExampleMod.IV_STAND.get(),
                ExampleMod.MEDICAL_PUMP.get());
    }

    @Test
    void surgeryOnEchinococcosisPatient() {
        Disease.bySampleKey("echinococcosis").infect(patient);
        allDevices(true);
        // While the surgery runs the patient's m_20202_ is set; losing power clears it.
        assertNotNull(patient.m_20202_());
        int[] before = new int[OpeStationBlockEntity.SLOT_COUNT];
        for (int i = 0; i < before.length; i++) before[i] = items(AT).getStackInSlot(i).m_41613_();
        // SURGERY_DURATION counts in 20-tick steps: one step short, nobody is told; the final 20
        // ticks set the flag and tell both players.
        level.advanceTicks((OpeStationBlockEntity.SURGERY_DURATION - 1) * 20);
        assertFalse(told(patient));
        level.advanceTicks(20);
        assertTrue(TreatmentManager.hasTreatmentFlag(patient, "echinococcosis", "surgery"));
        assertTrue(told(patient));
        assertTrue(told(surgeon));
        // Each supply slot loses exactly one item per surgery.
        for (int i = 0; i < before.length; i++) assertEquals(before[i] - 1, items(AT).getStackInSlot(i).m_41613_());
    }

    @Test
    void surgeryOnCancerPatientLetsTheCancerBeCured() {
        Disease.bySampleKey("cancer").infect(patient);
        allDevices(true);
        level.advanceTicks(OpeStationBlockEntity.SURGERY_DURATION * 20);
        assertTrue(TreatmentManager.hasTreatmentFlag(patient, "cancer", "surgery"));
        // After the surgery the patient takes one oral anticancer dose and lies down at
        // AT+(0,0,-3); twenty ticks later cancer is gone.
        patient.m_8127_();
        TreatmentTest.eat(patient, ExampleMod.ANTICANCER_ORAL.get(), 1);
        TreatmentTest.lieDown(patient, AT.m_7918_(0, 0, -3));
        level.advanceTicks(20);
        assertFalse(CancerDisease.isInfected(patient));
    }

    @Test
    void noSurgeryWithoutNeedDeviceOrItem() {
        allDevices(true);
        // Without a disease that needs surgery, no surgery starts.
        assertEquals(-1, menu().getProgress());

        setUp();
        Disease.bySampleKey("echinococcosis").infect(patient);
        // Without the medical pump, no surgery starts.
        station(true, ExampleMod.ECG_MONITOR.get(), ExampleMod.OXYGEN_CONCENTRATOR.get(), ExampleMod.IV_STAND.get());
        assertEquals(-1, menu().getProgress());

        setUp();
        Disease.bySampleKey("echinococcosis").infect(patient);
        // With slot 0 empty, no surgery starts.
        allDevices(false);
        assertEquals(-1, menu().getProgress());
    }

    @Test
    void takingASupplyOutStopsTheSurgeryAndItsStart() {
        Disease.bySampleKey("echinococcosis").infect(patient);
        allDevices(true);
        assertEquals(0, menu().getProgress());
        // Removing both surgery tools mid-surgery stops it: a full duration later there is no flag
        // and no message.
        items(AT).extractItem(0, 2, false);
        level.advanceTicks(OpeStationBlockEntity.SURGERY_DURATION * 20);
        assertFalse(TreatmentManager.hasTreatmentFlag(patient, "echinococcosis", "surgery"));
        assertFalse(told(patient));
        // put back and scanned, then taken out again just before the surgeon starts
        items(AT).insertItem(0, new ItemStack(ExampleMod.SURGERY_TOOLS.get(), 2), false);
        level.advanceTicks(20);
        items(AT).extractItem(0, 2, false);
        use(surgeon, false);
        assertEquals(-1, menu().getProgress());
    }

    @Test
    void losingPowerStopsSurgeryAndLetsPatientUp() {
        Disease.bySampleKey("echinococcosis").infect(patient);
        allDevices(true);
        assertEquals(0, menu().getProgress());
        // Replacing the transmitter with Blocks.f_50016_ cuts power; within two ticks the patient
        // is released and progress is -1.
        place(TRANSMITTER, Blocks.f_50016_);
        level.advanceTicks(2);
        assertNull(patient.m_20202_());
        assertEquals(-1, menu().getProgress());
    }

    @Test
    void clinicStationIsPoweredWithoutEnergy() {
        // The processor is built from its codec's decodedValue, not constructed here.
        StructureProcessor processor = ExampleMod.CLINIC_PROCESSOR.get().codec().decodedValue();
        StructureBlockInfo other = new StructureBlockInfo(AT, ExampleMod.ECG_MONITOR.get().m_49966_(), null);
        // A block other than the station passes through as the very same info object.
        assertSame(other, processor.m_7382_(level, AT, AT, other, other, new StructurePlaceSettings()));
        StructureBlockInfo info = new StructureBlockInfo(AT, ExampleMod.OPE_STATION.get().m_49966_(), new CompoundTag());
        info = processor.m_7382_(level, AT, AT, info, info, new StructurePlaceSettings());
        // as StructureTemplate.placeInWorld does: the block, then its block entity loads the processed NBT
        level.m_7731_(AT, info.f_74676_(), 3);
        level.m_7702_(AT).m_142466_(info.f_74677_());
        use(patient, false);
        // Forty ticks after the patient's use, the patient is held and the menu reports power,
        // with no generator or transmitter placed.
        level.advanceTicks(40);
        assertNotNull(patient.m_20202_());
        assertTrue(menu().hasPower());
    }
}
