/*
 * Exercises multiblock placement and removal on a server-side level. Placing a microscope item
 * creates its core plus 26 machine parts, each part's block entity naming its core position.
 * Breaking a part clears the core and only that core's parts, and one taken cell blocks placement.
 * MultiBlockHelper's explicit offsets, part shapes synced to a client level, and offset-based
 * removal are checked apart from the item.
 */
package com.example.examplemod;

import static org.junit.jupiter.api.Assertions.*;

import com.example.examplemod.blockentity.MachinePartBlockEntity;
import com.example.examplemod.util.MultiBlockHelper;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.context.UseOnContext;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.BlockHitResult;
import net.minecraft.world.phys.Vec3;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraftforge.common.capabilities.ForgeCapabilities;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class MultiBlockTest {
    private final BlockPos a = new BlockPos(0, 64, 0);
    private Level level;
    private ServerPlayer player;

    @BeforeEach
    void setUp() {
        TestHost.boot();
        level = new Level(false);
        player = TestHost.player(level, "Builder");
    }

    /**
     * The stack goes in the main hand before use so placement works on that same stack; returning
     * it shows whether an item was spent.
     */
    private ItemStack place(BlockPos at) {
        ItemStack stack = new ItemStack(ExampleMod.MICROSCOPE_ITEM.get());
        player.m_21008_(InteractionHand.MAIN_HAND, stack);
        stack.m_41720_().m_6225_(new UseOnContext(player, InteractionHand.MAIN_HAND, new BlockHitResult(Vec3.m_82512_(at), Direction.UP, at, false)));
        return stack;
    }

    /**
     * Counts part block entities naming this core within a 7 by 7 by 7 cube around it; parts of a
     * second core inside the cube are not counted.
     */
    private int parts(BlockPos core) {
        int n = 0;
        for (int x = -3; x <= 3; x++)
            for (int y = -3; y <= 3; y++)
                for (int z = -3; z <= 3; z++)
                    if (level.m_7702_(core.m_7918_(x, y, z)) instanceof MachinePartBlockEntity be && core.equals(be.getCorePos())) n++;
        return n;
    }

    @Test
    void microscopePlacesItsPartsAndTakesOnlyThemAway() {
        // Two microscopes three cells apart each end with 26 own parts, so neither placement took
        // the other's cells.
        BlockPos b = a.m_7918_(3, 0, 0);
        place(a);
        place(b);
        assertEquals(26, parts(a));
        assertEquals(26, parts(b));
        // One sample goes into slot 0 of the core's item handler before a part is broken.
        level.m_7702_(a).getCapability(ForgeCapabilities.ITEM_HANDLER, null)
                .ifPresent(h -> h.insertItem(0, new ItemStack(ExampleMod.SAMPLE.get()), false));
        BlockPos part = a.m_7918_(1, 2, 1);
        BlockState state = level.m_8055_(part);
        // The break hook runs on a part, not the core, and the cell is then removed, as a player
        // break does both.
        state.m_60734_().m_5707_(level, part, state, player);
        level.m_7471_(part, false);
        // The core cell, all 26 of its parts and none of the neighbour's go, leaving exactly one
        // item entity in the box from -2 to +2 around it.
        assertTrue(level.m_8055_(a).m_60795_());
        assertEquals(0, parts(a));
        assertEquals(26, parts(b));
        assertEquals(1, level.m_45976_(ItemEntity.class, new AABB(a.m_7918_(-2, -2, -2), a.m_7918_(2, 2, 2))).size());
    }

    @Test
    void placementFailsWhereACellIsTaken() {
        // A single taken cell at offset (-1,2,-1) blocks the whole microscope: the stack keeps its
        // one item, the core is not set and no parts exist.
        level.m_7731_(a.m_7918_(-1, 2, -1), ExampleMod.GENERATOR.get().m_49966_(), 3);
        assertEquals(1, place(a).m_41613_());
        assertTrue(level.m_8055_(a).m_60795_());
        assertEquals(0, parts(a));
    }

    @Test
    void explicitPartsAreShapedAndSweptByOffsets() {
        BlockPos other = a.m_7918_(10, 0, 0);
        // Three offsets, the zero offset among them, give a placed count of 2.
        assertEquals(2, MultiBlockHelper.placePartsExplicit(level, a, List.of(BlockPos.f_121853_, new BlockPos(1, 0, 0), new BlockPos(0, 1, 0))));
        // A second core ten cells east claims the cell a+(0,0,1) through offset (-10,0,1).
        MultiBlockHelper.placePartsExplicit(level, other, List.of(new BlockPos(-10, 0, 1)));
        BlockPos east = a.m_7918_(1, 0, 0);
        // Shape bounds are in sixteenths, so a height of 8 reads back as 0.5 on a client level
        // that got the part's update tag, along with its core position.
        assertTrue(MultiBlockHelper.setPartShape(level, east, 0, 0, 0, 16, 8, 16));
        BlockState state = level.m_8055_(east);
        Level client = new Level(true);
        client.m_7731_(east, state, 3);
        client.m_7702_(east).handleUpdateTag(level.m_7702_(east).m_5995_());
        assertEquals(0.5, state.m_60734_().m_5939_(state, client, east, CollisionContext.m_82749_()).m_83215_().f_82292_);
        assertEquals(a, ((MachinePartBlockEntity) client.m_7702_(east)).getCorePos());
        // Removing only offset (1,0,0) leaves no part of a in the scan, while the cell claimed by
        // the other core keeps it.
        MultiBlockHelper.removePartsExplicit(level, a, List.of(new BlockPos(1, 0, 0)));
        assertEquals(0, parts(a));
        assertTrue(level.m_7702_(a.m_7918_(0, 0, 1)) instanceof MachinePartBlockEntity be && other.equals(be.getCorePos()));
    }
}
