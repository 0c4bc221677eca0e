/*
 * Exercises diseases and their cures end to end on a fresh server-side level per test. It covers
 * infection through the medical command, the once-a-second cure checks, beds, the ambulance and
 * nearby machines. Players come from TestHost, time moves through advanceTicks, and results are
 * read through TreatmentTest helpers such as said, lieDown and place. Private statics of the
 * treatment package are reached by reflection, either to list every checker or to fix a cure's
 * random roll.
 */
package com.example.examplemod;

import static com.example.examplemod.TreatmentTest.*;
import static org.junit.jupiter.api.Assertions.*;

import com.example.examplemod.blockentity.MicroscopeBlockEntity.PathogenRegistry;
import com.example.examplemod.disease.ColdDisease;
import com.example.examplemod.disease.CovidDisease;
import com.example.examplemod.disease.Disease;
import com.example.examplemod.disease.EconomyClassSyndromeDisease;
import com.example.examplemod.entity.AmbulanceEntity;
import com.example.examplemod.entity.MedicalBedSeatEntity;
import com.example.examplemod.treatment.TreatmentManager;
import com.example.examplemod.treatment.TreatmentManager.DiseaseChecker;
import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.stream.Collectors;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class DiseaseTest {
    /**
     * Default bed spot; machines in the covid and cancer tests are placed by their offset from it.
     */
    static final BlockPos BED = new BlockPos(0, 64, 0);
    Level level;
    CommandDispatcher<CommandSourceStack> commands;

    @BeforeAll
    static void boot() {
        TestHost.boot();
    }

    /**
     * Each test gets a new level and dispatcher. Posting RegisterCommandsEvent lets the registered
     * listeners add their commands, the medical one among them, to this dispatcher.
     */
    @BeforeEach
    void setUp() {
        level = new Level(false);
        commands = new CommandDispatcher<>();
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(commands));
    }

    /**
     * Reads a static field by name from a class in the treatment package, private or not; a nested
     * class is written with $, as in TreatmentManager$EconomyClassChecker.
     */
    static Object privateStatic(String className, String field) throws Exception {
        Field f = Class.forName("com.example.examplemod.treatment." + className).getDeclaredField(field);
        f.setAccessible(true);
        return f.get(null);
    }

    @Test
    void medicalInfectInfectsTheCommandsPlayerAndRefusesAnUnknownKey() throws Exception {
        ServerPlayer p = TestHost.player(level, "Op");
        // At permission level 2 the command runs: it returns 1 on success and 0 for an unknown
        // key, with a message either way.
        assertEquals(1, commands.execute("medical infect cold", new CommandSourceStack(p, 2)));
        assertTrue(ColdDisease.isInfected(p));
        assertEquals(0, commands.execute("medical infect nonsense", new CommandSourceStack(p, 2)));
        assertEquals(List.of("You are now infected with cold.", "Unknown disease: nonsense"), said(p));
    }

    @Test
    void everyDiseaseIsInfectedByItsSampleKeyAndJudgedByItsOwnChecker() throws Exception {
        @SuppressWarnings("unchecked")
        Map<String, DiseaseChecker> checkers = (Map<String, DiseaseChecker>) privateStatic("TreatmentManager", "CHECKERS");
        assertEquals(35, Disease.all().size());
        assertEquals(checkers.keySet(), Disease.all().stream().map(d -> d.treatmentKey).collect(Collectors.toSet()));
        // Walks pathogen ids from 0 and stops at the first empty key, so every id before that gap
        // must name some disease's sample key.
        for (int id = 0; !PathogenRegistry.getDiseaseKey(id).isEmpty(); id++) {
            assertNotNull(Disease.bySampleKey(PathogenRegistry.getDiseaseKey(id)));
        }
        for (Disease d : Disease.all()) {
            ServerPlayer p = TestHost.player(level, d.sampleKey);
            assertEquals(1, commands.execute("medical infect " + d.sampleKey, new CommandSourceStack(p, 2)));
            // Exactly one checker, the disease's own, may report the infection; a second key here
            // would mean two checkers overlap.
            assertEquals(List.of(d.treatmentKey), checkers.entrySet().stream()
                    .filter(e -> e.getValue().isInfected(p)).map(Map.Entry::getKey).toList());
            checkers.get(d.treatmentKey).cure(p);
            assertFalse(d.isInfected(p), d.sampleKey);
        }
        ServerPlayer guest = TestHost.player(level, "Guest");
        // At permission level 0 the dispatcher throws instead of returning 0, and the guest stays
        // uninfected.
        assertThrows(CommandSyntaxException.class,
                () -> commands.execute("medical infect cold", new CommandSourceStack(guest, 0)));
        assertFalse(ColdDisease.isInfected(guest));
    }

    @Test
    void stageThreeColdTakenStandingIsCuredOnceThePatientLiesDown() {
        ServerPlayer p = TestHost.player(level, "Patient");
        Disease.bySampleKey("cold").infect(p);
        // Two days of ticks bring the cold to stage three before any medicine is taken.
        level.advanceTicks(DAYS_2);
        eat(p, ExampleMod.ANTIPYRETIC_ANALGESIC.get(), 1);
        eat(p, ExampleMod.COUGH_SUPPRESSANT.get(), 1);
        // Twenty ticks give the per-second check one pass while the patient still stands, and that
        // pass must not cure.
        level.advanceTicks(20);
        assertTrue(ColdDisease.isInfected(p));
        lieDown(p, BED);
        level.advanceTicks(20);
        assertFalse(ColdDisease.isInfected(p));
        assertEquals(List.of(TOOK, TOOK, CURED), said(p));
    }

    @Test
    void eitherBedHalfLaysTheUserDownUntilTheyLeave() {
        ServerPlayer p = TestHost.player(level, "Patient"), ctd = TestHost.player(level, "Ctd");
        // Only the right half is placed, yet its seat still reports BED as the bed position.
        place(level, BED, ExampleMod.MEDICAL_BED_R.get());
        use(p, BED, false);
        MedicalBedSeatEntity seat = (MedicalBedSeatEntity) p.m_20202_();
        assertEquals(BED, seat.getBedPos());
        assertTrue(TreatmentManager.isResting(p) && TreatmentManager.isOnTherapeuticBed(p));
        p.m_8127_();
        assertTrue(seat.m_213877_());
        assertFalse(TreatmentManager.isResting(p));

        BlockPos ctdBed = new BlockPos(3, 64, 0);
        place(level, ctdBed, ExampleMod.CTD_BED.get());
        // A CTD bed seats its user too, but does not count as resting.
        use(ctd, ctdBed, false);
        assertInstanceOf(MedicalBedSeatEntity.class, ctd.m_20202_());
        assertFalse(TreatmentManager.isResting(ctd));
    }

    @Test
    void theAmbulanceSeatsFourInOrderAndItsFourthSeatIsATherapeuticBed() {
        AmbulanceEntity ambulance = ModEntities.AMBULANCE.get().m_20615_(level);
        level.m_7967_(ambulance);
        List<Boolean> onBed = new ArrayList<>();
        // Five riders for four seats: the fifth stays unmounted and off any bed.
        for (int i = 0; i < 5; i++) {
            ServerPlayer p = TestHost.player(level, "Rider" + i);
            ambulance.m_6096_(p, InteractionHand.MAIN_HAND);
            onBed.add(TreatmentManager.isOnTherapeuticBed(p));
            assertEquals(i < 4, p.m_20202_() == ambulance);
        }
        assertEquals(List.of(false, false, false, true, false), onBed);
    }

    @Test
    void stageThreeCovidNeedsAnOxygenConcentratorAndAnEcmoWithinThreeBlocks() {
        // standing shares the bed spot, the infection and the drips but never lies down, so it
        // shows that lying down is required.
        ServerPlayer p = TestHost.player(level, "Patient"), standing = TestHost.player(level, "Standing");
        standing.m_6034_(0.5, 64, 0.5);
        for (ServerPlayer patient : List.of(p, standing)) Disease.bySampleKey("covid").infect(patient);
        level.advanceTicks(DAYS_2);
        lieDown(p, BED);
        for (ServerPlayer patient : List.of(p, standing)) {
            TreatmentManager.applyIVDrip(patient, ExampleMod.IV_REMDESIVIR.get());
            TreatmentManager.applyIVDrip(patient, ExampleMod.IV_DEXAMETHASONE.get());
        }
        // Offset (3, 2, -3) from BED is within three on every axis, so it counts.
        place(level, new BlockPos(3, 66, -3), ExampleMod.OXYGEN_CONCENTRATOR.get());
        // An x offset of -4 is out of range, so the next check leaves the patient infected.
        place(level, new BlockPos(-4, 64, 0), ExampleMod.ECMO.get());
        level.advanceTicks(20);
        assertTrue(CovidDisease.isInfected(p));
        // Offset (-3, -2, 3) is about 4.7 blocks away in a straight line but within three on each
        // axis, so the test requires an axis-by-axis range.
        place(level, new BlockPos(-3, 62, 3), ExampleMod.ECMO.get());
        level.advanceTicks(20);
        assertFalse(CovidDisease.isInfected(p));
        assertTrue(CovidDisease.isInfected(standing));
    }

    @Test
    void stageThreeEconomyClassCureFailsOnALowRoll() throws Exception {
        // The checker's private Random is fetched so each cure roll can be fixed by seeding it
        // just before the injection.
        Random roll = (Random) privateStatic("TreatmentManager$EconomyClassChecker", "RAND");
        ServerPlayer lucky = TestHost.player(level, "Lucky"), unlucky = TestHost.player(level, "Unlucky");
        List<ServerPlayer> patients = List.of(lucky, unlucky);
        patients.forEach(Disease.bySampleKey("economy_class")::infect);
        level.advanceTicks(DAYS_2);
        for (int i = 0; i < 2; i++) {
            ServerPlayer p = patients.get(i);
            // Beds four blocks apart keep each patient's surroundings separate.
            lieDown(p, new BlockPos(4 * i, 64, 0));
            eat(p, ExampleMod.WARFARIN.get(), 1);
            roll.setSeed(i == 0 ? 0 : 15000045); // the next roll is 0.73 (cured), then 0.076 (below 0.2: fails)
            hold(p, ExampleMod.HEPARIN_INJECTION.get(), 1);
            // The right click uses the held injection, which draws the seeded roll at once.
            rightClick(p);
        }
        assertFalse(EconomyClassSyndromeDisease.isInfected(lucky));
        assertTrue(EconomyClassSyndromeDisease.isInfected(unlucky));
        // The failed cure leaves unlucky's m_21223_ at 0.0F and tells them the treatment failed.
        assertEquals(0.0F, unlucky.m_21223_());
        assertTrue(said(unlucky).contains("The treatment failed."));
    }

    @Test
    void aCancerTreatmentDeviceIrradiatesCancerPatientsOnACtdBedWithinThreeBlocks() {
        ServerPlayer near = TestHost.player(level, "Near"), far = TestHost.player(level, "Far"),
                medBed = TestHost.player(level, "MedBed");
        // The device sits at BED, and each patient's offset is measured from there.
        place(level, BED, ExampleMod.CANCER_TREATMENT.get());
        // nearBed is offset (2, 0, 2), within three; farBed's x offset of 4 is not.
        BlockPos nearBed = new BlockPos(2, 64, 2), farBed = new BlockPos(4, 64, 0);
        place(level, nearBed, ExampleMod.CTD_BED.get());
        place(level, farBed, ExampleMod.CTD_BED.get());
        for (ServerPlayer p : List.of(near, far, medBed)) Disease.bySampleKey("cancer").infect(p);
        use(near, nearBed, false);
        use(far, farBed, false);
        // medBed lies within range but on an ordinary bed rather than a CTD bed, so it must stay
        // unflagged.
        lieDown(medBed, new BlockPos(0, 64, 1));
        level.advanceTicks(20);
        assertTrue(flag(near, "cancer", "radiation_treatment"));
        assertFalse(flag(far, "cancer", "radiation_treatment") || flag(medBed, "cancer", "radiation_treatment"));
    }
}
