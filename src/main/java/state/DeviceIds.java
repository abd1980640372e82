package state;

import analytics.util.PreferenceStore;

/**
 * The device ids the SDK sends: the advertising id, read from the SDK prefs key adid.
 */
public final class DeviceIds {
    /** The limit-ad-tracking state read with the advertising id (0 while unknown). */
    public volatile int limitState;
    /** The install referrer is saved in the SDK prefs. */
    public volatile boolean installReferrerSaved;
    /** Set by the install refresh, 2 s after start: the ids were checked once. */
    public volatile boolean initialized;
    public volatile boolean checked;

    public final String gaid() {
        return PreferenceStore.getString("adid");
    }
}
