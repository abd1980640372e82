package state;

import analytics.util.PreferenceStore;

/**
 * The device ids the SDK sends: the advertising id, read from the SDK prefs key adid.
 */
public final class DeviceIds {
    public final String gaid() {
        return PreferenceStore.getString("adid");
    }
}
