// Stand-in for Minecraft 1.20.1's Component, not the game's code: text, with translation keys
// resolved from the mod's own lang file on the classpath; an unknown key stays as it is.
package net.minecraft.network.chat;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;

public final class Component {
    private static final Map<String, String> LANGUAGE = loadLanguage();

    private final String text;

    private Component(String text) {
        this.text = text;
    }

    /** translatable */
    public static Component m_237115_(String key) {
        return new Component(LANGUAGE.getOrDefault(key, key));
    }

    public String getString() {
        return text;
    }

    private static Map<String, String> loadLanguage() {
        try (InputStream in = Component.class.getResourceAsStream("/assets/watelib/lang/en_us.json")) {
            if (in == null) {
                return Map.of();
            }
            return new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8),
                    new TypeToken<Map<String, String>>() {}.getType());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
