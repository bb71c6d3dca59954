/*
 * Stand-in for Minecraft 1.20.1: written for this project's own runs and tests from the mod's calls, not the real code.
 */
package net.minecraft.client.resources.language;

import java.util.IllegalFormatException;
import net.minecraft.locale.Language;

public class I18n {
    /** The translation of the key (the key itself when missing), formatted with the arguments like String.format. */
    public static String m_118938_(String key, Object... args) {
        String format = Language.getInstance().getOrDefault(key);
        try {
            return String.format(format, args);
        } catch (IllegalFormatException e) {
            return "Format error: " + format;
        }
    }
}
