/*
 * Tests how medicines, drinks, injections, an IV stand and a lightning strike treat diseases given
 * through Disease.bySampleKey, and what a wrong medicine does. The helpers act as a player would:
 * eat uses and finishes an item, drink and rightClick post Forge events to the mod's handlers, and
 * use and lieDown click blocks. Outcomes are read from chat messages, health, infection state and
 * TreatmentManager's per-disease flags. The mod boots once for the class; setUp gives each test a
 * fresh level.
 */
package com.example.examplemod;

import static org.junit.jupiter.api.Assertions.*;

import com.example.examplemod.disease.Disease;
import com.example.examplemod.disease.CholeraDisease;
import com.example.examplemod.disease.ColdDisease;
import com.example.examplemod.disease.NorovirusDisease;
import com.example.examplemod.disease.RabiesDisease;
import com.example.examplemod.treatment.TreatmentManager;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LightningBolt;
import net.minecraft.world.entity.MobCategory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.item.alchemy.PotionUtils;
import net.minecraft.world.item.alchemy.Potions;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.event.entity.EntityStruckByLightningEvent;
import net.minecraftforge.event.entity.living.LivingEntityUseItemEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.items.IItemHandler;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class TreatmentTest {
    static final String TOOK = "You took the medicine.", CURED = "The disease is cured.";
    /**
     * Two days of 24000 ticks each.
     */
    static final int DAYS_2 = 48000;
    Level level;

    @BeforeAll
    static void boot() {
        TestHost.boot();
    }

    @BeforeEach
    void setUp() {
        level = new Level(false);
    }

    static List<String> said(Player p) {
        return p.receivedMessages().stream().map(Component::getString).toList();
    }

    static ItemStack hold(Player p, Item item, int count) {
        ItemStack stack = new ItemStack(item, count);
        p.m_21008_(InteractionHand.MAIN_HAND, stack);
        return stack;
    }

    static ItemStack eat(Player p, Item item, int count) {
        ItemStack stack = hold(p, item, count);
        item.m_7203_(p.m_9236_(), p, InteractionHand.MAIN_HAND);
        // Returns the stack left after finishing, which the tests read as the remaining count.
        return item.m_5922_(stack, p.m_9236_(), p);
    }

    static void rightClick(Player p) {
        // Posted on the Forge bus rather than calling the item, so only handlers subscribed to
        // this event react.
        MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickItem(p, InteractionHand.MAIN_HAND));
    }

    static void place(Level level, BlockPos pos, Block block) {
        level.m_7731_(pos, block.m_49966_(), 3);
    }

    static void use(Player p, BlockPos pos, boolean sneaking) {
        // The sneaking state is set before the click; lieDown clicks without sneaking.
        p.m_20260_(sneaking);
        Level level = p.m_9236_();
        level.m_8055_(pos).m_60734_().m_6227_(level.m_8055_(pos), level, pos, p, InteractionHand.MAIN_HAND,
                new BlockHitResult(Vec3.m_82512_(pos), Direction.UP, pos, false));
    }

    static void lieDown(Player p, BlockPos bed) {
        place(p.m_9236_(), bed, ExampleMod.MEDICAL_BED_L.get());
        use(p, bed, false);
    }

    static boolean flag(ServerPlayer p, String disease, String flag) {
        return TreatmentManager.hasTreatmentFlag(p, disease, flag);
    }

    void drink(Player p, ItemStack bottle) {
        // The event carries a copy of the bottle as the item used and, as its result, whatever
        // finishing the bottle returned.
        MinecraftForge.EVENT_BUS.post(new LivingEntityUseItemEvent.Finish(p, bottle.m_41777_(), 0,
                bottle.m_41720_().m_5922_(bottle, level, p)));
    }

    static ItemStack water() {
        // Tagged with the water potion, unlike the plain stack of the same item given in the
        // norovirus test.
        return PotionUtils.m_43549_(new ItemStack(Items.f_42589_), Potions.f_43599_);
    }

    @Test
    void oralMedicineCuresAMatchingDiseaseAndPunishesAWrongOne() {
        ServerPlayer sick = TestHost.player(level, "Sick"), wrong = TestHost.player(level, "Wrong"),
                mild = TestHost.player(level, "Mild");
        Disease.bySampleKey("cold").infect(sick);
        // Eating one of two cold medicines leaves one, cures the cold and sends the two messages
        // in order.
        assertEquals(1, eat(sick, ExampleMod.COLD_MEDICINE.get(), 2).m_41613_());
        assertFalse(ColdDisease.isInfected(sick));
        assertEquals(List.of(TOOK, CURED), said(sick));

        assertEquals(1, eat(wrong, ExampleMod.ISONIAZID.get(), 2).m_41613_());
        // With no disease, isoniazid leaves health at 20/3 ≈ 6.667 and sends only the
        // wrong-medicine message.
        assertEquals(20.0F / 3, wrong.m_21223_(), 1e-4);
        assertEquals(List.of("That was the wrong medicine!"), said(wrong));

        // The single cold medicine is used up and leaves the uninfected player at 17 health.
        assertTrue(eat(mild, ExampleMod.COLD_MEDICINE.get(), 1).m_41619_());
        assertEquals(17.0F, mild.m_21223_());
    }

    @Test
    void aPlainWaterBottleCuresStageOneCholera() {
        ServerPlayer p = TestHost.player(level, "Patient");
        Disease.bySampleKey("cholera").infect(p);
        // No ticks pass after infection, so the water potion meets cholera in its first stage.
        drink(p, water());
        assertFalse(CholeraDisease.isInfected(p));
        assertEquals(List.of(TOOK, CURED), said(p));
    }

    @Test
    void norovirusCountsThreeSeparateWaterBottlesAndNoOtherPotion() {
        ServerPlayer p = TestHost.player(level, "Patient");
        Disease.bySampleKey("norovirus").infect(p);
        // A stack with no potion counts for nothing and sends no message.
        drink(p, new ItemStack(Items.f_42589_));
        assertEquals(List.of(), said(p));
        // The antiemetic sends one "took" message; two waters leave the player infected and the
        // third cures, for four "took" messages and one "cured".
        eat(p, ExampleMod.ANTIEMETIC.get(), 1);
        drink(p, water());
        drink(p, water());
        assertTrue(NorovirusDisease.isInfected(p));
        drink(p, water());
        assertFalse(NorovirusDisease.isInfected(p));
        assertEquals(List.of(TOOK, TOOK, TOOK, TOOK, CURED), said(p));
    }

    @Test
    void rabiesImmunoglobulinCountsThreeInjectionsEachUsedUp() {
        ServerPlayer p = TestHost.player(level, "Patient");
        Disease.bySampleKey("rabies").infect(p);
        level.advanceTicks(DAYS_2);
        ItemStack rig = hold(p, ExampleMod.RABIES_IMMUNOGLOBULIN_INJECTION.get(), 4);
        // Each click uses up one of the four injections and sets that dose's flag, rig_inj_1 to
        // rig_inj_3.
        for (int dose = 1; dose <= 3; dose++) {
            rightClick(p);
            assertTrue(flag(p, "rabies", "rig_inj_" + dose));
            assertEquals(4 - dose, rig.m_41613_());
        }
        // A fourth click consumes nothing and sends nothing, so three messages remain, and after
        // three doses rabies is still there.
        rightClick(p);
        assertEquals(1, rig.m_41613_());
        assertEquals(3, said(p).size());
        assertTrue(RabiesDisease.isInfected(p));

        ItemStack plain = hold(p, ExampleMod.IV_CLEAN_WATER.get(), 1);
        // A clean water IV bag isn't consumed by a right-click.
        rightClick(p);
        assertEquals(1, plain.m_41613_());
    }

    @Test
    void anIvStandDripsOnlyIntoTheNearestRestingPatientItTreatsWithinThreeBlocks() {
        BlockPos stand = new BlockPos(0, 64, 0);
        ServerPlayer resting = TestHost.player(level, "Resting"), standing = TestHost.player(level, "Standing"),
                far = TestHost.player(level, "Far"), healthy = TestHost.player(level, "Healthy");
        for (ServerPlayer p : List.of(resting, standing, far)) Disease.bySampleKey("cholera").infect(p);
        level.advanceTicks(DAYS_2);
        place(level, stand, ExampleMod.IV_STAND.get());
        IItemHandler bags = level.m_7702_(stand).getCapability(ForgeCapabilities.ITEM_HANDLER, null).resolve().orElseThrow();
        bags.insertItem(0, new ItemStack(ExampleMod.IV_CLEAN_WATER.get(), 3), false);
        // From the stand at (0, 64, 0): the standing patient is near but not lying, the far bed is
        // 4 blocks away, and the healthy player lies nearest without cholera, so 20 ticks use no
        // bag.
        standing.m_6034_(1.5, 64, 0.5);
        lieDown(far, new BlockPos(4, 64, 0));
        lieDown(healthy, new BlockPos(-1, 64, 0));
        level.advanceTicks(20);
        assertEquals(3, bags.getStackInSlot(0).m_41613_());

        // This bed is 2 blocks away on z; within 20 ticks only this patient gets the
        // clean_water_iv flag and exactly one bag is used.
        lieDown(resting, new BlockPos(0, 64, 2));
        level.advanceTicks(20);
        assertTrue(flag(resting, "cholera", "clean_water_iv"));
        assertFalse(flag(standing, "cholera", "clean_water_iv") || flag(far, "cholera", "clean_water_iv"));
        assertEquals(2, bags.getStackInSlot(0).m_41613_());
    }

    @Test
    void aPtsdPatientWhoSurvivesSixtyTicksAfterLightningGetsShockTherapy() {
        ServerPlayer lives = TestHost.player(level, "Lives"), dies = TestHost.player(level, "Dies");
        LightningBolt bolt = new LightningBolt(EntityType.Builder.<LightningBolt>m_20704_(LightningBolt::new,
                MobCategory.MISC).m_20712_("lightning_bolt"), level);
        for (ServerPlayer p : List.of(lives, dies)) {
            Disease.bySampleKey("ptsd").infect(p);
            MinecraftForge.EVENT_BUS.post(new EntityStruckByLightningEvent(p, bolt));
        }
        // The second patient takes 999 damage before any tick runs.
        dies.m_6469_(dies.m_269291_().m_269425_(), 999.0F);
        // The flag is still unset after 59 ticks and appears on the 60th, with one message, only
        // for the patient who took no damage.
        level.advanceTicks(59);
        assertFalse(flag(lives, "ptsd", "shock_therapy"));
        level.advanceTicks(1);
        assertTrue(flag(lives, "ptsd", "shock_therapy"));
        assertEquals(List.of("The shock therapy worked."), said(lives));
        assertFalse(flag(dies, "ptsd", "shock_therapy"));
    }
}
