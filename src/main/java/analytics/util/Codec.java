package analytics.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

/** How the SDK keeps the distinct id in its install-info cache: Base64 of the UTF-8 text. */
public final class Codec {
    public static String encode(String text) {
        return Base64.encodeToString(text.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    /** The text, or "" when [encoded] is no Base64. */
    public static String decode(String encoded) {
        try {
            return new String(Base64.decode(encoded, Base64.NO_WRAP), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return "";
        }
    }
}
