/*
 * Carries a microscope button press to the server and, on the server thread, hands it to the
 * microscope block entity at the given position.
 */
package com.example.examplemod.network;

import com.example.examplemod.blockentity.MicroscopeBlockEntity;

import java.util.function.Supplier;

import net.minecraft.core.BlockPos;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

// A microscope screen button: 0 mode, 1 analyse, 2 record to USB, 3 select vaccine index, 4 craft.
public record MicroscopeActionPacket(BlockPos pos, int action, int index) {
    /**
     * For buttons that select nothing; the index then travels as 0.
     */
    public MicroscopeActionPacket(BlockPos pos, int action) {
        this(pos, action, 0);
    }

    /**
     * Field order must match decode: position, action, then index.
     */
    public void encode(FriendlyByteBuf buf) {
        buf.m_130064_(pos);
        buf.writeInt(action);
        buf.writeInt(index);
    }

    public static MicroscopeActionPacket decode(FriendlyByteBuf buf) {
        return new MicroscopeActionPacket(buf.m_130135_(), buf.readInt(), buf.readInt());
    }

    public void handle(Supplier<NetworkEvent.Context> ctx) {
        ServerPlayer sp = ctx.get().getSender();
        ctx.get().enqueueWork(() -> {
            // A missing sender, or a position without a microscope, drops the press silently.
            if (sp != null && sp.m_9236_().m_7702_(pos) instanceof MicroscopeBlockEntity be) {
                // Codes outside 0 to 4 match no case and do nothing. Only analysis and crafting
                // receive the player.
                switch (action) {
                    case 0 -> be.toggleMode();
                    case 1 -> be.startAnalysis(sp);
                    case 2 -> be.recordToUSBAction();
                    case 3 -> be.selectVaccine(index);
                    case 4 -> be.startVaccineCrafting(sp);
                }
            }
        });
        ctx.get().setPacketHandled(true);
    }
}
