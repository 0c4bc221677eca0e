// Stand-in for Minecraft 1.20.1's ClientboundBlockEntityDataPacket: carries a block entity's update tag to the client.
package net.minecraft.network.protocol.game;

import javax.annotation.Nullable;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.protocol.Packet;
import net.minecraft.world.level.block.entity.BlockEntity;

public class ClientboundBlockEntityDataPacket implements Packet<ClientGamePacketListener> {
    @Nullable
    private final CompoundTag tag;

    private ClientboundBlockEntityDataPacket(CompoundTag tag) {
        // An empty tag travels as none, so receivers see null.
        this.tag = tag.m_128456_() ? null : tag;
    }

    /**
     * Keeps no position or type, unlike vanilla's packet.
     */
    public static ClientboundBlockEntityDataPacket m_195640_(BlockEntity be) {
        return new ClientboundBlockEntityDataPacket(be.m_5995_());
    }

    @Nullable
    public CompoundTag m_131708_() {
        return tag;
    }
}
