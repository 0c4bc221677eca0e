/*
 * Records, for one block of a multi-block machine, where its core block is and an optional
 * collision box. setCorePos and setCustomShape store these values and call m_6596_, and getShape
 * turns the box from pixels into a VoxelShape, falling back to the full cell. Both values go into
 * saved data, and through m_5995_ and m_58483_ into a ClientboundBlockEntityDataPacket, so the
 * client side holds the same box that getShape reads.
 */
package com.example.examplemod.blockentity;

import com.example.examplemod.ModBlockEntities;

import javax.annotation.Nullable;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.network.protocol.game.ClientGamePacketListener;
import net.minecraft.network.protocol.game.ClientboundBlockEntityDataPacket;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.phys.shapes.Shapes;
import net.minecraft.world.phys.shapes.VoxelShape;

public class MachinePartBlockEntity extends BlockEntity {
    @Nullable
    private BlockPos corePos;
    // Part-local box in pixels (0..16), as Block.box takes it; null means the full cell.
    @Nullable
    private int[] box;

    public MachinePartBlockEntity(BlockPos pos, BlockState state) {
        super(ModBlockEntities.MACHINE_PART_BE.get(), pos, state);
    }

    @Nullable
    public BlockPos getCorePos() {
        return corePos;
    }

    public void setCorePos(BlockPos pos) {
        corePos = pos.m_7949_();
        m_6596_();
    }

    public void setCustomShape(int x1, int y1, int z1, int x2, int y2, int z2) {
        // Stored as given with no range or order check; getShape reads the values back by index as
        // x1, y1, z1, x2, y2, z2.
        box = new int[]{x1, y1, z1, x2, y2, z2};
        m_6596_();
        // Clients collide with the box too.
        if (f_58857_ != null) f_58857_.m_7260_(f_58858_, m_58900_(), m_58900_(), 3);
    }

    public VoxelShape getShape() {
        // Each pixel value is divided by 16 to give block units: for example, a box of
        // 0,0,0,16,8,16 becomes 0 to 1 by 0 to 0.5 by 0 to 1, the lower half of the cell.
        return box == null ? Shapes.m_83144_() : Shapes.m_83048_(box[0] / 16.0, box[1] / 16.0, box[2] / 16.0,
                box[3] / 16.0, box[4] / 16.0, box[5] / 16.0);
    }

    @Override
    protected void m_183515_(CompoundTag tag) {
        super.m_183515_(tag);
        // CorePos is packed into one long by m_121878_ and unpacked with BlockPos.m_122022_ on
        // load; absent values are simply not written.
        if (corePos != null) tag.m_128356_("CorePos", corePos.m_121878_());
        if (box != null) tag.m_128385_("Shape", box);
    }

    @Override
    public void m_142466_(CompoundTag tag) {
        super.m_142466_(tag);
        corePos = tag.m_128441_("CorePos") ? BlockPos.m_122022_(tag.m_128454_("CorePos")) : null;
        // A missing Shape key resets box to null, so a loaded part without one falls back to the
        // full cell.
        box = tag.m_128441_("Shape") ? tag.m_128465_("Shape") : null;
    }

    @Override
    public CompoundTag m_5995_() {
        CompoundTag tag = new CompoundTag();
        // Reuses the save method, so the update tag carries CorePos and Shape exactly as they are
        // saved.
        m_183515_(tag);
        return tag;
    }

    @Override
    public Packet<ClientGamePacketListener> m_58483_() {
        return ClientboundBlockEntityDataPacket.m_195640_(this);
    }
}
