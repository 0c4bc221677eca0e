package com.example.examplemod.util;

import com.example.examplemod.ExampleMod;
import com.example.examplemod.blockentity.MachinePartBlockEntity;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.shapes.BooleanOp;
import net.minecraft.world.phys.shapes.CollisionContext;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

/**
 * Utility that places / removes invisible "Machine Part" blocks around a base
 * (origin) block of a multi-block machine, deriving the full footprint from
 * the block's collision voxel shape via {@link #computePartPositions}, or from
 * an explicit list of relative offsets.
 */
public final class MultiBlockHelper {

    private MultiBlockHelper() {}

    // Guard flag against re-entrant removal while parts are being removed programmatically.
    private static boolean inRemoval = false;

    /** Whether we are currently performing programmatic removal of parts. */
    public static boolean isInRemoval() {
        return inRemoval;
    }

    /**
     * Places a Machine Part block at every collision-voxel cell of {@code coreState}'s
     * shape (other than the base cell) and links them to their base {@code corePos}.
     */
    public static int placeParts(Level level, BlockPos corePos, BlockState coreState) {
        // Parts are only placed on the server; client levels return 0.
        if (level.f_46443_) return 0;
        List<BlockPos> partPositions = computePartPositions(level, corePos, coreState);
        int placed = 0;
        for (BlockPos partPos : partPositions) {
            BlockState existing = level.m_8055_(partPos);
            // Only replaceable cells get a part; occupied cells are skipped silently, so the count
            // returned can be lower than the derived footprint size.
            if (existing.m_247087_()) {
                // Flag 3 sends the change to clients as well as updating neighbours.
                level.m_7731_(partPos, ExampleMod.MACHINE_PART.get().m_49966_(), 3);
                if (level.m_7702_(partPos) instanceof MachinePartBlockEntity be) {
                    be.setCorePos(corePos);
                }
                placed++;
            }
        }
        return placed;
    }

    /**
     * Returns true if every derived part position for this shape is currently
     * replaceable.
     */
    public static boolean canPlaceParts(Level level, BlockPos corePos, BlockState coreState) {
        // Uses the same derived footprint as placeParts, so a true result means placeParts would
        // fill every cell that exists now.
        for (BlockPos partPos : computePartPositions(level, corePos, coreState)) {
            BlockState existing = level.m_8055_(partPos);
            if (!existing.m_247087_()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Removes Machine Part blocks previously placed by {@link #placeParts} for the
     * machine whose base block is at {@code corePos}. Only removes parts whose
     * stored core position matches, to avoid touching parts for other machines.
     */
    public static void removeParts(Level level, BlockPos corePos, BlockState coreState) {
        if (level.f_46443_) return;
        // Breaking a part can lead back into removal for the same machine; the static flag makes
        // that nested call return at once so each part is removed only once.
        if (inRemoval) return; // avoid recursion
        inRemoval = true;
        try {
            for (BlockPos partPos : computePartPositions(level, corePos, coreState)) {
                BlockState existing = level.m_8055_(partPos);
                if (existing.m_60713_(ExampleMod.MACHINE_PART.get())) {
                    if (level.m_7702_(partPos) instanceof MachinePartBlockEntity be) {
                        BlockPos linked = be.getCorePos();
                        // A part holding another core's position belongs to a different machine
                        // that overlaps this footprint, so it is left in place.
                        if (linked != null && linked.equals(corePos)) {
                            level.m_7471_(partPos, false);
                        }
                    } else {
                        // Fallback: no BE, just remove
                        level.m_7471_(partPos, false);
                    }
                }
            }
        } finally {
            // Reset in finally so an exception during removal cannot leave later removals
            // permanently blocked.
            inRemoval = false;
        }
    }

    /**
     * Derives every part position for a machine, given its base block and the
     * block's collision voxel shape: every whole cell the shape overlaps,
     * except the base cell itself.
     */
    public static List<BlockPos> computePartPositions(Level level, BlockPos corePos, BlockState coreState) {
        List<BlockPos> result = new ArrayList<>();
        VoxelShape shape;
        try {
            // A shape lookup that throws is treated like an empty shape: no part positions, so
            // placing and removing both do nothing.
            shape = coreState.m_60651_(level, corePos, CollisionContext.m_82749_());
        } catch (Exception e) {
            return result;
        }
        if (shape == null || shape.m_83281_()) {
            return result;
        }
        AABB bounds = shape.m_83215_();
        double eps = 1e-4;
        // The epsilon keeps bounds that sit on whole-block edges from spilling into a neighbouring
        // cell; e.g. maxX 2.00001 gives ceil(1.99991) = 2, so cells 0 and 1 only, and minX
        // -0.00001 floors to 0 rather than -1.
        int minX = (int) Math.floor(bounds.f_82288_ + eps);
        int maxX = (int) Math.ceil(bounds.f_82291_ - eps);
        int minY = (int) Math.floor(bounds.f_82289_ + eps);
        int maxY = (int) Math.ceil(bounds.f_82292_ - eps);
        int minZ = (int) Math.floor(bounds.f_82290_ + eps);
        int maxZ = (int) Math.ceil(bounds.f_82293_ - eps);
        // Bounds are relative to corePos, so a shape spanning 0..2 on X and 0..1 elsewhere yields
        // cells x=0 and x=1; only x=1 becomes a part.
        for (int x = minX; x < maxX; x++) {
            for (int y = minY; y < maxY; y++) {
                for (int z = minZ; z < maxZ; z++) {
                    if (x == 0 && y == 0 && z == 0) continue; // skip base cell itself
                    VoxelShape cellShape = Shapes.m_83048_(x, y, z, x + 1, y + 1, z + 1);
                    // The bounding box can cover cells the shape leaves empty (an L shape, say),
                    // so each candidate cell is tested against the real shape and skipped unless
                    // they overlap.
                    if (Shapes.m_83157_(shape, cellShape, BooleanOp.f_82689_)) {
                        result.add(corePos.m_7918_(x, y, z));
                    }
                }
            }
        }
        return result;
    }

    /** Like {@link #placeParts}, but driven by an explicit list of relative offsets
     *  rather than the block's own collision shape. */
    public static int placePartsExplicit(Level level, BlockPos corePos, List<BlockPos> relativeOffsets) {
        if (level.f_46443_) return 0;
        int placed = 0;
        for (BlockPos offset : relativeOffsets) {
            // A zero offset would overwrite the core block itself, so it is ignored.
            if (offset.m_123341_() == 0 && offset.m_123342_() == 0 && offset.m_123343_() == 0) continue; // skip the core cell itself
            BlockPos partPos = corePos.m_121955_(offset);
            BlockState existing = level.m_8055_(partPos);
            if (existing.m_247087_()) {
                level.m_7731_(partPos, ExampleMod.MACHINE_PART.get().m_49966_(), 3);
                if (level.m_7702_(partPos) instanceof MachinePartBlockEntity be) {
                    be.setCorePos(corePos);
                }
                placed++;
            }
        }
        return placed;
    }

    /** Sets a single already-placed Machine Part BE's collision box to an explicit
     *  part-local box (see {@link MachinePartBlockEntity#setCustomShape}). Returns
     *  true if the BE exists and was updated. Server-side only. */
    public static boolean setPartShape(Level level, BlockPos partPos,
                                       int x1, int y1, int z1, int x2, int y2, int z2) {
        if (level.f_46443_) return false;
        if (level.m_7702_(partPos) instanceof MachinePartBlockEntity be) {
            be.setCustomShape(x1, y1, z1, x2, y2, z2);
            return true;
        }
        return false;
    }

    /** Like {@link #removeParts}, but driven by an explicit list of relative offsets
     *  rather than the block's own collision shape. */
    public static void removePartsExplicit(Level level, BlockPos corePos, List<BlockPos> relativeOffsets) {
        if (level.f_46443_) return;
        if (inRemoval) return; // avoid recursion
        inRemoval = true;
        try {
            for (BlockPos offset : relativeOffsets) {
                if (offset.m_123341_() == 0 && offset.m_123342_() == 0 && offset.m_123343_() == 0) continue;
                BlockPos partPos = corePos.m_121955_(offset);
                BlockState existing = level.m_8055_(partPos);
                if (existing.m_60713_(ExampleMod.MACHINE_PART.get())) {
                    if (level.m_7702_(partPos) instanceof MachinePartBlockEntity be) {
                        BlockPos linked = be.getCorePos();
                        if (linked != null && linked.equals(corePos)) {
                            level.m_7471_(partPos, false);
                        }
                    } else {
                        level.m_7471_(partPos, false);
                    }
                }
            }
            // Additionally sweep every cell within a padded radius and remove
            // any remaining Machine Part that still points at this core.
            sweepLinkedParts(level, corePos, maxRadius(relativeOffsets) + 1);
        } finally {
            inRemoval = false;
        }
    }

    /**
     * Largest absolute coordinate over all offsets, 0 for an empty list; e.g. (3,-5,1) gives 5.
     */
    private static int maxRadius(List<BlockPos> offsets) {
        int r = 0;
        for (BlockPos o : offsets) {
            r = Math.max(r, Math.max(Math.abs(o.m_123341_()), Math.max(Math.abs(o.m_123342_()), Math.abs(o.m_123343_()))));
        }
        return r;
    }

    public static void sweepLinkedParts(Level level, BlockPos corePos, int radius) {
        if (level.f_46443_) return;
        BlockPos.MutableBlockPos cur = new BlockPos.MutableBlockPos();
        for (int dx = -radius; dx <= radius; dx++) {
            for (int dy = -radius; dy <= radius; dy++) {
                for (int dz = -radius; dz <= radius; dz++) {
                    // The core cell itself is never touched by the sweep.
                    if (dx == 0 && dy == 0 && dz == 0) continue;
                    // One mutable position is reused across the whole cube to avoid allocating per
                    // cell.
                    cur.m_122178_(corePos.m_123341_() + dx, corePos.m_123342_() + dy, corePos.m_123343_() + dz);
                    if (!level.m_8055_(cur).m_60713_(ExampleMod.MACHINE_PART.get())) continue;
                    if (level.m_7702_(cur) instanceof MachinePartBlockEntity be) {
                        BlockPos linked = be.getCorePos();
                        if (linked != null && linked.equals(corePos)) {
                            // The mutable position is copied to an immutable one before being
                            // handed to removal.
                            level.m_7471_(cur.m_7949_(), false);
                        }
                    }
                }
            }
        }
    }
}
