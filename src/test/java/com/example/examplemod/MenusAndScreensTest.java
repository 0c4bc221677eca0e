/*
 * Opens every registered menu from real game objects and checks each one's screen. Each listed
 * block is placed and used, then each vehicle is interacted with, all by one sneaking player.
 * After every open, checkOpened requires matching server and client menu types, a screen, a
 * translated title and that title drawn on the screen, then records the type. The recorded types
 * must finally equal every entry in ModMenus.MENUS.
 */
package com.example.examplemod;

import static org.junit.jupiter.api.Assertions.*;


import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.network.NetworkHooks;
import net.minecraftforge.registries.RegistryObject;

import org.junit.jupiter.api.Test;

class MenusAndScreensTest {
    /**
     * Menu types seen so far; since this is a set, two blocks sharing a menu count once.
     */
    private final Set<MenuType<?>> opened = new HashSet<>();

    @Test
    void everyMenuOpensFromTheModsBlockOrVehicleAndItsScreenDrawsItsTitle() {
        TestHost.boot();
        Minecraft.m_91087_().f_91074_ = null;
        Level level = new Level(false);
        var player = TestHost.player(level, "Doc");
        // sneaking: the seat blocks and the ambulance open their menu
        player.m_20260_(true);
        var blocks = List.of(ExampleMod.ECG_MONITOR, ExampleMod.MRI, ExampleMod.XRAY,
                ExampleMod.CENTRIFUGE, ExampleMod.IV_STAND, ExampleMod.OPE_STATION, ExampleMod.MEDICAL_BED_L,
                ExampleMod.MEDICINE_MAKER, ExampleMod.CANCER_TREATMENT, ExampleMod.FUEL_MAKER, ExampleMod.FUEL_PUMP,
                ExampleMod.PORTABLE_MEDICAL_DEVICE, ExampleMod.MICROSCOPE, ExampleMod.BREAKER, ExampleMod.BATTERY,
                ExampleMod.GENERATOR, ExampleMod.SMALL_GENERATOR, ExampleMod.MOBILE_POWER_VEHICLE_BLOCK,
                ExampleMod.LARGE_BATTERY, ExampleMod.ECMO, ExampleMod.HIGH_ENERGY_TRANSMITTER, ExampleMod.LOW_ENERGY_TRANSMITTER);
        for (int i = 0; i < blocks.size(); i++) {
            // Blocks are spaced 8 apart along x so none sits beside another.
            var pos = new BlockPos(i * 8, 64, 0);
            var state = blocks.get(i).get().m_49966_();
            level.m_7731_(pos, state, 3);
            // Cleared before each use so a block that opens nothing fails checkOpened instead of
            // passing on the previous menu.
            NetworkHooks.clearLastOpened();
            state.m_60734_().m_6227_(state, level, pos, player, InteractionHand.MAIN_HAND, hit(pos));
            // The expected title is the block's description key, translated.
            checkOpened(Component.m_237115_(state.m_60734_().m_7705_()).getString());
        }
        for (var type : List.of(ModEntities.AMBULANCE, ModEntities.DOCTOR_CAR, ModEntities.MOBILE_POWER_VEHICLE)) {
            Entity vehicle = type.get().m_20615_(level);
            level.m_7967_(vehicle);
            NetworkHooks.clearLastOpened();
            vehicle.m_6096_(player, InteractionHand.MAIN_HAND);
            checkOpened(vehicle.m_5446_().getString());
        }
        assertEquals(ModMenus.MENUS.getEntries().stream().map(RegistryObject::get).collect(Collectors.toSet()), opened);
    }

    private void checkOpened(String title) {
        var open = NetworkHooks.getLastOpened();
        assertNotNull(open, title);
        MenuType<?> type = open.serverMenu().m_6772_();
        assertSame(type, open.clientMenu().m_6772_());
        assertNotNull(open.screen(), title);
        // A title that still contains the mod id means its translation key was not resolved.
        assertFalse(title.contains("medicalmod"), "untranslated title " + title);
        var g = new GuiGraphics();
        open.screen().m_88315_(g, 0, 0, 0);
        // The screen is drawn into a recording GuiGraphics, and one drawn string must equal the
        // title exactly.
        assertTrue(g.getStrings().stream().anyMatch(t -> t.text().equals(title)), title + " drawn: " + g.getStrings());
        opened.add(type);
    }

    /**
     * Builds a hit on the block's up face at a point taken from its position.
     */
    private static BlockHitResult hit(BlockPos pos) {
        return new BlockHitResult(Vec3.m_82512_(pos), Direction.UP, pos, false);
    }
}
