package analytics.util;

import android.text.TextUtils;

/**
 * The SDK's null and empty checks.
 */
public final class ComposableLambdaFactory {

    public static boolean isNotNull(Object value) {
        return value != null;
    }

    public static boolean isBlank(String value) {
        return value == null || value.trim().isEmpty();
    }

    public static boolean isNotEmpty(String value) {
        return !TextUtils.isEmpty(value);
    }
}
