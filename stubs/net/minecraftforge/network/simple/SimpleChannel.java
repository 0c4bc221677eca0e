// Stand-in for Forge's SimpleChannel: delivers a message in-process through its encoder, decoder and handler.
//
// The server and the client share one process, so sendToServer hands the message to its handler at once,
// with the "current server player" as sender: the player NetworkHooks.openScreen last opened a screen for,
// or whoever the example or a test sets with setServerPlayer (e.g. when the player logs in).
package net.minecraftforge.network.simple;

import java.util.HashMap;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.Function;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

public class SimpleChannel {
    private record Codec<M>(BiConsumer<M, FriendlyByteBuf> encoder, Function<FriendlyByteBuf, M> decoder,
                            BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
    }

    private static ServerPlayer serverPlayer;
    private final ResourceLocation name;
    private final Map<Class<?>, Codec<?>> messages = new HashMap<>();

    public SimpleChannel(ResourceLocation name) {
        this.name = name;
    }

    public <M> void registerMessage(int index, Class<M> messageType, BiConsumer<M, FriendlyByteBuf> encoder,
                                    Function<FriendlyByteBuf, M> decoder,
                                    BiConsumer<M, Supplier<NetworkEvent.Context>> messageConsumer) {
        // The index is ignored and messages are keyed by class; Forge sends the index as each
        // packet's discriminator.
        messages.put(messageType, new Codec<>(encoder, decoder, messageConsumer));
    }

    @SuppressWarnings("unchecked")
    public <M> void sendToServer(M message) {
        Codec<M> codec = (Codec<M>) messages.get(message.getClass());
        if (codec == null) throw new IllegalArgumentException("Invalid message " + message.getClass().getName() + " on channel " + name);
        FriendlyByteBuf buf = new FriendlyByteBuf();
        codec.encoder().accept(message, buf);
        NetworkEvent.Context context = new NetworkEvent.Context(serverPlayer);
        codec.handler().accept(codec.decoder().apply(buf), () -> context);
    }

    /** Stand-in's own: the server-side player that in-process packets to the server come from. */
    public static void setServerPlayer(ServerPlayer player) {
        serverPlayer = player;
    }
}
