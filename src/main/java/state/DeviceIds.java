package state;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.util.concurrent.CountDownLatch;

import analytics.util.PreferenceStore;

/**
 * The device ids the SDK sends: the advertising id, read from the SDK prefs key adid, and what the SDK's start
 * reads of the device.
 */
public final class DeviceIds {
    /** Set once an advertising id lookup of this start has stored an id. */
    public static volatile boolean adIdFetched;
    /** Amazon's advertising id (Fire OS keeps it in the secure settings). */
    public static volatile String amazonAdId;

    /** The limit-ad-tracking state read with the advertising id (0 while unknown). */
    public volatile int limitState;
    /** The install referrer is saved in the SDK prefs. */
    public volatile boolean installReferrerSaved;
    /** Set by the install refresh, 2 s after start: the ids were checked once. */
    public volatile boolean initialized;
    public volatile boolean checked;
    public volatile String amazonId;
    public volatile String androidId;
    public volatile String userAgent;
    public volatile String manufacturer;
    public volatile String osVersion;
    public volatile String deviceModel;

    public final String gaid() {
        return PreferenceStore.getString("adid");
    }

    /** A start's lookups begin afresh. */
    public static void prepare() {
        adIdFetched = false;
    }

    /** The start waits for the advertising id while none is stored, so the first start's events carry it. */
    public static boolean shouldWaitForAdId() {
        return TextUtils.isEmpty(PreferenceStore.getString("adid"));
    }

    /** Looks the advertising id up on a thread of its own; [latch] counts down when the lookup ends, found or not. */
    public static void requestAdId(Context context, CountDownLatch latch) {
        new Thread(() -> {
            try {
                fetchAdId(context);
            } finally {
                latch.countDown();
            }
        }, "TorleLiaSDK.Gaid").start();
    }

    /** Reads the Google advertising id (a blocking call to Play services) into the SDK prefs key adid. */
    public static void fetchAdId(Context context) {
        try {
            String id = AdvertisingIdClient.getAdvertisingIdInfo(context).getId();
            if (!TextUtils.isEmpty(id)) {
                PreferenceStore.putString("adid", id);
                adIdFetched = true;
            }
        } catch (Exception e) {
            Log.w("TorleLiaSDK.Gaid", "advertising id not available: " + e);
        }
    }
}
