package analytics.util;

import android.text.TextUtils;

/** The SDK's checks before it reads or writes its session store. */
public final class StringFormatter {
    public static boolean isValid(String value) {
        return !TextUtils.isEmpty(value);
    }

    public static boolean isActive(Object store) {
        return store != null;
    }
}
