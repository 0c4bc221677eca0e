// Stand-in for Minecraft 1.20.1's Component: literal or translatable chat text.
package net.minecraft.network.chat;

import javax.annotation.Nullable;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

public interface Component {
    static MutableComponent m_237113_(String text) {
        return new MutableComponent(text, null);
    }

    static MutableComponent m_237115_(String key) {
        return new MutableComponent(null, key);
    }

    static MutableComponent m_237110_(String key, Object... args) {
        return new MutableComponent(null, key, args);
    }

    // The resolved text with its siblings, translations filled in.
    String getString();

    // Reads and writes the JSON form that item names are stored in.
    class Serializer {
        public static String m_130703_(Component component) {
            // A Component that is not a MutableComponent fails this cast; vanilla serializes any
            // Component.
            return ((MutableComponent) component).toJson().toString();
        }

        @Nullable
        public static MutableComponent m_130701_(String json) {
            JsonElement element = JsonParser.parseString(json);
            return element.isJsonNull() ? null : MutableComponent.fromJson(element);
        }
    }
}
