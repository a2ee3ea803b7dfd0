/*
 * Lowercases with Locale.ENGLISH so results do not vary with the device locale, and maps null to
 * an empty string. normalize in strict mode keeps surrounding whitespace, so " Ab " becomes " ab
 * ", while non-strict mode also trims it to "ab".
 */
package app.textutil;

import java.util.Locale;

public final class LowerCaseUtils {
    public static String lowerOrEmpty(String value) {
        return value == null ? "" : value.toLowerCase(Locale.ENGLISH);
    }

    public static String lowerTrimmed(String value) {
        return lowerOrEmpty(value).trim();
    }

    public static String normalize(String value, boolean strict) {
        return strict ? lowerOrEmpty(value) : lowerTrimmed(value);
    }
}
