package com.example.examplemod.network;

import com.example.examplemod.item.MedicalBookEnItem;
import com.example.examplemod.item.MedicalBookItem;
import com.example.examplemod.item.MedicalBookRuItem;
import com.example.examplemod.item.MedicalBookZhItem;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.NetworkEvent;

// A medical book's page turn: the server writes the page on its own copy of the book, so the page
// outlives a resync or a reload. The book read is the first medical book in the reader's hands,
// as the main hand's book is the one that opens.
public record BookPagePacket(int page) {
    public void encode(FriendlyByteBuf buf) {
        buf.writeInt(page);
    }

    public static BookPagePacket decode(FriendlyByteBuf buf) {
        return new BookPagePacket(buf.readInt());
    }

    public void handle(Supplier<NetworkEvent.Context> ctx) {
        // The sender is read before the work is queued; it is null unless the packet came from a
        // client.
        ServerPlayer sp = ctx.get().getSender();
        ctx.get().enqueueWork(() -> {
            if (sp == null) return;
            for (InteractionHand hand : InteractionHand.values()) {
                ItemStack stack = sp.m_21120_(hand);
                Item item = stack.m_41720_();
                if (item instanceof MedicalBookItem || item instanceof MedicalBookEnItem
                        || item instanceof MedicalBookZhItem || item instanceof MedicalBookRuItem) {
                    // Same tag key the book is opened with, so the next opening starts on this
                    // page.
                    stack.m_41784_().m_128405_("medicalmod_book_page", page);
                    return;
                }
            }
        });
        // Marked handled at once; the page itself is written later, on the server thread.
        ctx.get().setPacketHandled(true);
    }
}
