/*
 * Opens one SimpleChannel at MODID:main and binds the two packet classes to it with their encoder,
 * decoder and handler. A peer is accepted only if its protocol string equals "1", since both
 * acceptance checks are PROTOCOL_VERSION::equals.
 */
package com.example.examplemod;

import com.example.examplemod.network.BookPagePacket;
import com.example.examplemod.network.MicroscopeActionPacket;

import net.minecraft.resources.ResourceLocation;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public class MedicalModNetwork {
    private static final String PROTOCOL_VERSION = "1";
    public static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            new ResourceLocation(ExampleMod.MODID, "main"),
            () -> PROTOCOL_VERSION, PROTOCOL_VERSION::equals, PROTOCOL_VERSION::equals);

    public static void register() {
        // Ids 0 and 1 tell the packets apart on the wire, so each class needs its own id, the same
        // on both sides.
        CHANNEL.registerMessage(0, MicroscopeActionPacket.class, MicroscopeActionPacket::encode,
                MicroscopeActionPacket::decode, MicroscopeActionPacket::handle);
        CHANNEL.registerMessage(1, BookPagePacket.class, BookPagePacket::encode, BookPagePacket::decode, BookPagePacket::handle);
    }
}
