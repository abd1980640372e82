package w5;

import android.content.Context;

import state.DeviceIds;

/**
 * The TorleLia SDK's advertising-id holder: keeps the Google advertising id under the SDK prefs key
 * adid, which DeviceIds.gaid() and the launcher read back.
 */
public final class AdIdHolder {
    public static final AdIdHolder instance = new AdIdHolder();

    private volatile boolean refreshing;

    /**
     * Refreshes the cached advertising id from Play services. The lookup blocks, so it runs on its own
     * thread; until it ends (or when Play services is missing) the cached value stays as it was.
     */
    public final void refresh() {
        if (refreshing) {
            return;
        }
        refreshing = true;
        final Context context = base.AppContext.getContext();
        new Thread(() -> {
            try {
                DeviceIds.fetchAdId(context);
            } finally {
                refreshing = false;
            }
        }, "TorleLiaSDK.Gaid").start();
    }
}
