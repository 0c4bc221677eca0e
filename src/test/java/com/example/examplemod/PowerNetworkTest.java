/*
 * Tests that energy transmitters link only certain consumers in range and keep the nearest ones up
 * to their link limit. They must power those consumers from a generator or battery and list them
 * in their menus and screen. Each test places blocks in one level through put, runs the level for
 * some ticks, then reads links from the transmitter, power from each device's energy storage and
 * text from the rendered screen. The level is an instance field, so under JUnit's default
 * instance-per-test each test starts empty, while boot runs once for the class.
 */
package com.example.examplemod;

import static org.junit.jupiter.api.Assertions.*;

import com.example.examplemod.blockentity.*;
import com.example.examplemod.menu.AbstractTransmitterMenu;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;
import java.util.stream.IntStream;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.energy.IEnergyStorage;
import net.minecraftforge.network.NetworkHooks;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class PowerNetworkTest {
    private static final BlockPos ORIGIN = new BlockPos(0, 64, 0);
    private final Level level = new Level(false);

    @BeforeAll
    static void boot() {
        TestHost.boot();
    }

    /**
     * Sets the block at ORIGIN plus (x, y, z) and returns the block entity found there; the
     * unchecked cast is only checked where the caller assigns the result, so a wrong type fails at
     * that assignment.
     */
    @SuppressWarnings("unchecked")
    private <E extends BlockEntity> E put(Supplier<Block> block, int x, int y, int z) {
        BlockPos p = ORIGIN.m_7918_(x, y, z);
        level.m_7731_(p, block.get().m_49966_(), 3);
        return (E) level.m_7702_(p);
    }

    /**
     * Throws NoSuchElementException when the block has no energy capability, so each call also
     * asserts that it has one.
     */
    private static IEnergyStorage energy(BlockEntity be) {
        return be.getCapability(ForgeCapabilities.ENERGY, null).resolve().orElseThrow();
    }

    /**
     * The block's energy storage must be a ConsumerEnergyStorage, or the cast throws.
     */
    private static boolean powered(BlockEntity be) {
        return ((ConsumerEnergyStorage) energy(be)).isPowered();
    }

    private static BlockPos at(BlockEntity be) {
        return be.m_58899_();
    }

    /**
     * Runs the block's own use handler as a main-hand click on its top face and returns what
     * NetworkHooks last recorded as opened, so this click is expected to open a screen.
     */
    private NetworkHooks.OpenedScreen use(BlockEntity be, ServerPlayer player) {
        be.m_58900_().m_60734_().m_6227_(be.m_58900_(), level, at(be), player, InteractionHand.MAIN_HAND,
                new BlockHitResult(new Vec3(0, 0, 0), Direction.UP, at(be), false));
        return NetworkHooks.getLastOpened();
    }

    // A player shift-clicks a fuel bucket from the hotbar into the generator's slot.
    private void fuel(BlockEntity generator) {
        ServerPlayer player = TestHost.player(level, "Doc");
        player.m_150109_().f_35974_.set(0, new ItemStack(ExampleMod.FUEL_BUCKET.get()));
        use(generator, player).serverMenu().m_7648_(player, 28);
        assertTrue(player.m_150109_().f_35974_.get(0).m_41619_());
    }

    // Opens the screen through the block's use, renders it and returns the drawn strings.
    private List<String> screen(BlockEntity transmitter, List<BlockPos> expected) {
        NetworkHooks.OpenedScreen opened = use(transmitter, TestHost.player(level, "Doc"));
        // Server and client menus must both report power, the link count and the linked positions
        // in the expected order.
        for (Object menu : List.of(opened.serverMenu(), opened.clientMenu())) {
            AbstractTransmitterMenu m = (AbstractTransmitterMenu) menu;
            assertTrue(m.hasPower());
            assertEquals(expected.size(), m.getConnectionCount());
            assertEquals(expected, IntStream.range(0, expected.size()).mapToObj(m::getDevicePos).toList());
        }
        // The screen reads the linked blocks from Minecraft's client level, so a fresh one gets
        // just their states; finally clears it so a failed render leaves nothing set for later
        // tests.
        ClientLevel client = new ClientLevel();
        expected.forEach(p -> client.m_7731_(p, level.m_8055_(p), 3));
        Minecraft.m_91087_().f_91073_ = client;
        GuiGraphics g = new GuiGraphics();
        try {
            opened.screen().m_88315_(g, 0, 0, 0);
        } finally {
            Minecraft.m_91087_().f_91073_ = null;
        }
        List<String> drawn = g.getStrings().stream().map(GuiGraphics.Text::text).toList();
        assertEquals(expected.size(), drawn.stream().filter(s -> s.startsWith("・")).count());
        return drawn;
    }

    @Test
    void lowTransmitterPowersSixNearestLowEnergyDevicesAndListsThem() {
        BlockEntity t = put(ExampleMod.LOW_ENERGY_TRANSMITTER, 0, 0, 0);
        BlockEntity gen = put(ExampleMod.GENERATOR, 1, 0, 0);
        fuel(gen);
        // This microscope is about 4.2 blocks away, nearer than four of the linked devices below,
        // yet it is never linked.
        put(ExampleMod.MICROSCOPE, 3, 0, -3);
        List<Supplier<Block>> kinds = List.of(ExampleMod.ECG_MONITOR, ExampleMod.OXYGEN_CONCENTRATOR, ExampleMod.MEDICAL_PUMP);
        // These spots lie 2, 2, 3, 4, 5 and 6 blocks away, then two at about 9.9; kinds cycle by i
        // % 3. The last two are within 7 on each axis but stay unlinked because only six fit.
        int[][] spots = {{-2, 0, 0}, {0, 0, 2}, {-3, 0, 0}, {0, 0, 4}, {-5, 0, 0}, {0, 0, 6}, {7, 0, 7}, {-7, 0, -7}};
        List<BlockEntity> devices = new ArrayList<>();
        for (int i = 0; i < spots.length; i++) devices.add(put(kinds.get(i % 3), spots[i][0], spots[i][1], spots[i][2]));
        // at the scan's edge, with fewer than six in range: 7 blocks away on each axis links, 8 does not
        LowEnergyTransmitterBlockEntity edge = put(ExampleMod.LOW_ENERGY_TRANSMITTER, 40, 0, 0);
        IEnergyStorage battery = energy(put(ExampleMod.BATTERY, 41, 0, 0));
        battery.receiveEnergy(BatteryBlockEntity.CAPACITY, false);
        BlockEntity seven = put(ExampleMod.MEDICAL_PUMP, 33, 7, 7);
        put(ExampleMod.ECG_MONITOR, 48, 0, 0);
        level.advanceTicks(40);
        assertEquals(List.of(at(seven)), edge.getConnectedDevices());
        // the battery has given what the transmitter holds and what the pump took on the link's first tick
        assertEquals(BatteryBlockEntity.CAPACITY - MedicalPumpBlockEntity.FE_PER_TICK, battery.getEnergyStored() + energy(edge).getEnergyStored());
        List<BlockPos> nearest = devices.subList(0, 6).stream().map(PowerNetworkTest::at).toList();
        assertEquals(nearest, ((LowEnergyTransmitterBlockEntity) t).getConnectedDevices());
        assertEquals(List.of(true, true, true, true, true, true, false, false), devices.stream().map(PowerNetworkTest::powered).toList());
        List<String> drawn = screen(t, nearest);
        // The labels come from the first link, an ECG monitor 2 blocks away (2.0m), and the sixth,
        // the medical pump at (0, 0, 6) (6.0m).
        assertTrue(drawn.containsAll(List.of("On", "6 / 6", "Radius: 7 blocks", "Output: 300 FE/t", "・ECG Monitor", "2.0m", "・Medical Pump", "6.0m")), drawn::toString);
        // Added to the 40 ticks already run after fueling, this reaches BURN_TIME - 10 ticks of
        // burning.
        level.advanceTicks(GeneratorBlockEntity.BURN_TIME - 50);
        assertTrue(devices.subList(0, 6).stream().allMatch(PowerNetworkTest::powered));
        // and on the next tick too, not every other one
        level.advanceTicks(1);
        assertTrue(devices.subList(0, 6).stream().allMatch(PowerNetworkTest::powered));
        level.m_46961_(at(gen), false);
        level.advanceTicks(3);
        assertTrue(devices.stream().noneMatch(PowerNetworkTest::powered));
    }

    @Test
    void highTransmitterPowersTwelveNearestConsumersThroughPartsAndRescansOnRemoval() {
        // The battery sits under the transmitter; twelve ope stations, exactly the link limit, run
        // from x -2 to -13 at y 1, z 2.
        BlockEntity t = put(ExampleMod.HIGH_ENERGY_TRANSMITTER, 0, 0, 0);
        IEnergyStorage battery = energy(put(ExampleMod.BATTERY, 0, -1, 0));
        battery.receiveEnergy(BatteryBlockEntity.CAPACITY, false);
        BlockEntity mic = put(ExampleMod.MICROSCOPE, 15, 0, 0);
        List<BlockEntity> stations = IntStream.rangeClosed(2, 13).mapToObj(x -> (BlockEntity) put(ExampleMod.OPE_STATION, -x, 1, 2)).toList();
        level.advanceTicks(2);
        List<BlockPos> links = ((HighEnergyTransmitterBlockEntity) t).getConnectedDevices();
        assertEquals(stations.stream().map(PowerNetworkTest::at).toList(), links);
        assertTrue(stations.stream().allMatch(PowerNetworkTest::powered));
        // Two ticks of twelve stations at FE_PER_TICK each account for all energy that left the
        // battery and transmitter together.
        assertEquals(BatteryBlockEntity.CAPACITY - 2 * 12 * OpeStationBlockEntity.FE_PER_TICK, battery.getEnergyStored() + energy(t).getEnergyStored());
        assertFalse(powered(mic));
        // Breaking the nearest station frees a slot; a tick later the microscope sits twelfth in
        // the list object fetched before the removal, and it is powered.
        level.m_46961_(at(stations.get(0)), false);
        level.advanceTicks(1);
        assertEquals(at(mic), links.get(11));
        assertTrue(powered(mic));
        List<String> drawn = screen(t, List.copyOf(links));
        // The nearest remaining station at (-3, 1, 2) is sqrt(9 + 1 + 4) ≈ 3.74 blocks away, drawn
        // as 3.7m.
        assertTrue(drawn.containsAll(List.of("12 / 12", "Radius: 14 blocks", "Output: 9600 FE/t", "・Ope Station", "3.7m", "・Microscope", "15.0m")), drawn::toString);
    }

    @Test
    void transmittersSkipNonConsumersOutOfRangeBlocksAndNeverDrawFromInfrastructure() {
        HighEnergyTransmitterBlockEntity high = put(ExampleMod.HIGH_ENERGY_TRANSMITTER, 0, 0, 0);
        // Only the high transmitter has a fueled generator beside it; the low one touches the high
        // one, a cable above and a breaker below.
        fuel(put(ExampleMod.GENERATOR, 0, -1, 0));
        LowEnergyTransmitterBlockEntity low = put(ExampleMod.LOW_ENERGY_TRANSMITTER, 1, 0, 0);
        put(ExampleMod.CABLE, 1, 1, 0);
        put(ExampleMod.BREAKER, 1, -1, 0);
        BlockEntity ecg = put(ExampleMod.ECG_MONITOR, 1, 0, 3);
        List<Supplier<Block>> others = List.of(ExampleMod.BATTERY, ExampleMod.LARGE_BATTERY, ExampleMod.SMALL_GENERATOR,
                ExampleMod.MOBILE_POWER_VEHICLE_BLOCK, ExampleMod.OXYGEN_CONCENTRATOR, ExampleMod.MEDICAL_PUMP);
        // Energy is called only to require a capability on each; the oxygen concentrator and
        // medical pump at x -10 and -12 lie within 14 of the high transmitter yet are not among
        // its links.
        for (int i = 0; i < others.size(); i++) energy(put(others.get(i), -2 - 2 * i, 0, 0));
        BlockEntity near = put(ExampleMod.OPE_STATION, 0, 0, -14);
        put(ExampleMod.OPE_STATION, 15, 0, 0);
        level.advanceTicks(40);
        assertEquals(List.of(at(near)), high.getConnectedDevices());
        assertEquals(List.of(at(ecg)), low.getConnectedDevices());
        assertTrue(powered(high));
        // The low transmitter gets nothing from its neighbours, so its one link, the ECG monitor 3
        // blocks away, stays unpowered too.
        assertFalse(powered(low));
        assertFalse(powered(ecg));
    }
}
