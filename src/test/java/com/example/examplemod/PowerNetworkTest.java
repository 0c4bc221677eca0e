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
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import net.minecraftforge.energy.IEnergyStorage;
import net.minecraftforge.items.IItemHandler;
import net.minecraftforge.network.NetworkHooks;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class PowerNetworkTest {
    private static final BlockPos T = new BlockPos(0, 64, 0);
    private final Level level = new Level(false);

    @BeforeAll
    static void boot() {
        TestHost.boot();
    }

    @SuppressWarnings("unchecked")
    private <E extends BlockEntity> E put(Supplier<Block> block, int x, int y, int z) {
        BlockPos p = T.m_7918_(x, y, z);
        level.m_7731_(p, block.get().m_49966_(), 3);
        return (E) level.m_7702_(p);
    }

    private static IEnergyStorage energy(BlockEntity be) {
        return be.getCapability(ForgeCapabilities.ENERGY, null).resolve().orElseThrow();
    }

    private static boolean powered(BlockEntity be) {
        return ((ConsumerEnergyStorage) energy(be)).isPowered();
    }

    private static IItemHandler slot(BlockEntity be, ItemStack stack) {
        IItemHandler h = be.getCapability(ForgeCapabilities.ITEM_HANDLER, null).resolve().orElseThrow();
        h.insertItem(0, stack, false);
        return h;
    }

    private static BlockPos at(BlockEntity be) {
        return be.m_58899_();
    }

    // Opens the screen through the block's use, renders it and returns the drawn strings.
    private List<String> screen(BlockPos links, List<BlockPos> expected) {
        level.m_8055_(links).m_60734_().m_6227_(level.m_8055_(links), level, links, TestHost.player(level, "Doc"),
                InteractionHand.MAIN_HAND, new BlockHitResult(new Vec3(0, 0, 0), Direction.UP, links, false));
        NetworkHooks.OpenedScreen opened = NetworkHooks.getLastOpened();
        for (Object menu : List.of(opened.serverMenu(), opened.clientMenu())) {
            AbstractTransmitterMenu m = (AbstractTransmitterMenu) menu;
            assertTrue(m.hasPower());
            assertEquals(expected.size(), m.getConnectionCount());
            assertEquals(expected, IntStream.range(0, expected.size()).mapToObj(m::getDevicePos).toList());
            assertNull(m.getDevicePos(expected.size()));
        }
        ClientLevel client = new ClientLevel();
        expected.forEach(p -> client.m_7731_(p, level.m_8055_(p), 3));
        Minecraft.m_91087_().f_91073_ = client;
        GuiGraphics g = new GuiGraphics();
        try {
            opened.screen().m_88315_(g, 0, 0, 0);
        } finally {
            Minecraft.m_91087_().f_91073_ = null;
        }
        return g.getStrings().stream().map(GuiGraphics.Text::text).toList();
    }

    @Test
    void lowTransmitterPowersSixNearestLowEnergyDevicesAndListsThem() {
        BlockEntity t = put(ExampleMod.LOW_ENERGY_TRANSMITTER, 0, 0, 0);
        slot(put(ExampleMod.GENERATOR, 1, 0, 0), new ItemStack(ExampleMod.FUEL_BUCKET.get()));
        put(ExampleMod.MICROSCOPE, 3, 0, -3);
        List<Supplier<Block>> kinds = List.of(ExampleMod.ECG_MONITOR, ExampleMod.OXYGEN_CONCENTRATOR, ExampleMod.MEDICAL_PUMP);
        int[][] spots = {{-2, 0, 0}, {0, 0, 2}, {-3, 0, 0}, {0, 0, 4}, {-5, 0, 0}, {0, 0, 6}, {7, 0, 7}, {-7, 0, -7}};
        List<BlockEntity> devices = new ArrayList<>();
        for (int i = 0; i < spots.length; i++) devices.add(put(kinds.get(i % 3), spots[i][0], spots[i][1], spots[i][2]));
        level.advanceTicks(40);
        List<BlockPos> nearest = devices.subList(0, 6).stream().map(PowerNetworkTest::at).toList();
        assertEquals(nearest, ((LowEnergyTransmitterBlockEntity) t).getConnectedDevices());
        assertEquals(List.of(true, true, true, true, true, true, false, false), devices.stream().map(PowerNetworkTest::powered).toList());
        List<String> drawn = screen(at(t), nearest);
        assertTrue(drawn.containsAll(List.of("On", "6 / 6", "Radius: 7 blocks", "Output: 300 FE/t", "・ECG Monitor", "2.0m", "・Medical Pump", "6.0m")), drawn::toString);
        level.advanceTicks(GeneratorBlockEntity.BURN_TIME);
        assertFalse(powered(devices.get(0)));
    }
}
