package analytics.util;

import android.content.Context;
import android.provider.Settings;

public final class DeviceIdUtil {
    /** The device's ANDROID_ID, or "" when the system has none. */
    public static String getAndroidId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }
}
