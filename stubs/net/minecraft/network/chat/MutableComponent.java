// Stand-in for Minecraft 1.20.1's MutableComponent: text with siblings and formats; translatable text resolves
// through the mod's en_us.json on the classpath (read once), falling back to the key, with %s/%d filled in.
package net.minecraft.network.chat;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.annotation.Nullable;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import net.minecraft.ChatFormatting;

public class MutableComponent implements Component {
    private static final Pattern FORMAT = Pattern.compile("%(?:(\\d+)\\$)?([A-Za-z%]|$)");
    private static Map<String, String> language;
    @Nullable
    private final String text;
    @Nullable
    private final String key;
    private final Object[] args;
    private final List<Component> siblings = new ArrayList<>();
    private final List<ChatFormatting> formats = new ArrayList<>();

    MutableComponent(@Nullable String text, @Nullable String key, Object... args) {
        this.text = text;
        this.key = key;
        this.args = args;
    }

    public MutableComponent m_130940_(ChatFormatting format) {
        formats.add(format);
        return this;
    }

    public MutableComponent m_7220_(Component sibling) {
        siblings.add(sibling);
        return this;
    }

    public MutableComponent m_130946_(String text) {
        return m_7220_(Component.m_237113_(text));
    }

    @Override
    public String getString() {
        StringBuilder sb = new StringBuilder(key == null ? text : translate());
        siblings.forEach(s -> sb.append(s.getString()));
        return sb.toString();
    }

    private String translate() {
        String format = language().getOrDefault(key, key);
        Matcher m = FORMAT.matcher(format);
        StringBuilder sb = new StringBuilder();
        int next = 0;
        try {
            while (m.find()) {
                String type = m.group(2);
                String value;
                if (type.equals("%")) {
                    value = "%";
                } else if (type.equals("s") || type.equals("d")) {
                    // Vanilla accepts only %s and %% here, so a translation with %d shows as
                    // written there, while this stub fills %d the same way as %s.
                    int i = m.group(1) != null ? Integer.parseInt(m.group(1)) - 1 : next++;
                    Object arg = args[i];
                    value = arg instanceof Component c ? c.getString() : String.valueOf(arg);
                } else {
                    throw new IllegalArgumentException(type);
                }
                m.appendReplacement(sb, Matcher.quoteReplacement(value));
            }
        } catch (IllegalArgumentException | IndexOutOfBoundsException e) {
            // As in vanilla, a translation that cannot be filled shows as written.
            return format;
        }
        return m.appendTail(sb).toString();
    }

    private static synchronized Map<String, String> language() {
        if (language == null) {
            language = new HashMap<>();
            // the one vanilla key the mod's screens show (the inventory label); the game's own language file is not here
            language.put("container.inventory", "Inventory");
            try (InputStream in = MutableComponent.class.getResourceAsStream("/assets/medicalmod/lang/en_us.json")) {
                if (in != null) {
                    JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject()
                            .entrySet().forEach(e -> language.put(e.getKey(), e.getValue().getAsString()));
                }
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return language;
    }

    JsonObject toJson() {
        JsonObject json = new JsonObject();
        if (key == null) {
            json.addProperty("text", text);
        } else {
            json.addProperty("translate", key);
            if (args.length > 0) {
                JsonArray with = new JsonArray();
                for (Object arg : args) {
                    if (arg instanceof MutableComponent c) with.add(c.toJson());
                    else with.add(String.valueOf(arg));
                }
                json.add("with", with);
            }
        }
        for (ChatFormatting f : formats) {
            // RESET is only skipped here, so formats added before it still show. The game's Style
            // drops all of them on RESET.
            if (f.ordinal() < ChatFormatting.OBFUSCATED.ordinal()) json.addProperty("color", f.name().toLowerCase(Locale.ROOT));
            else if (f != ChatFormatting.RESET) json.addProperty(f == ChatFormatting.UNDERLINE ? "underlined" : f.name().toLowerCase(Locale.ROOT), true);
        }
        if (!siblings.isEmpty()) {
            JsonArray extra = new JsonArray();
            siblings.forEach(c -> extra.add(((MutableComponent) c).toJson()));
            json.add("extra", extra);
        }
        return json;
    }

    static MutableComponent fromJson(JsonElement element) {
        if (element.isJsonPrimitive()) return Component.m_237113_(element.getAsString());
        if (element.isJsonArray()) {
            JsonArray array = element.getAsJsonArray();
            MutableComponent first = fromJson(array.get(0));
            for (int i = 1; i < array.size(); i++) first.m_7220_(fromJson(array.get(i)));
            return first;
        }
        JsonObject json = element.getAsJsonObject();
        MutableComponent c;
        if (json.has("translate")) {
            List<Object> args = new ArrayList<>();
            if (json.has("with")) json.getAsJsonArray("with").forEach(a -> args.add(a.isJsonPrimitive() ? a.getAsString() : fromJson(a)));
            c = Component.m_237110_(json.get("translate").getAsString(), args.toArray());
        } else {
            c = Component.m_237113_(json.get("text").getAsString());
        }
        if (json.has("color")) c.m_130940_(ChatFormatting.valueOf(json.get("color").getAsString().toUpperCase(Locale.ROOT)));
        for (ChatFormatting f : List.of(ChatFormatting.OBFUSCATED, ChatFormatting.BOLD, ChatFormatting.STRIKETHROUGH, ChatFormatting.UNDERLINE, ChatFormatting.ITALIC)) {
            String name = f == ChatFormatting.UNDERLINE ? "underlined" : f.name().toLowerCase(Locale.ROOT);
            if (json.has(name) && json.get(name).getAsBoolean()) c.m_130940_(f);
        }
        if (json.has("extra")) json.getAsJsonArray("extra").forEach(e -> c.m_7220_(fromJson(e)));
        return c;
    }

    @Override
    public boolean equals(Object o) {
        // Equality here depends on the order and repeats of the formats added, unlike the game's,
        // which compares the merged Style.
        return this == o || o instanceof MutableComponent c && Objects.equals(text, c.text) && Objects.equals(key, c.key)
                && Arrays.equals(args, c.args) && siblings.equals(c.siblings) && formats.equals(c.formats);
    }

    @Override
    public int hashCode() {
        return Objects.hash(text, key, Arrays.hashCode(args), siblings, formats);
    }

    @Override
    public String toString() {
        // Gives the resolved text, unlike the game's toString, which prints a debug form of the
        // contents, siblings and style.
        return getString();
    }
}
