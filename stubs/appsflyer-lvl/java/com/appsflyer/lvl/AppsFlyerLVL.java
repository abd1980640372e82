package com.appsflyer.lvl;

import android.content.Context;

/**
 * Stands in for AppsFlyer's optional licence-verification add-on (com.appsflyer:lvl), which the AppsFlyer SDK
 * calls when present. There is no Play licensing service here: every check reports a failure, never a licence.
 */
public final class AppsFlyerLVL {
    private AppsFlyerLVL() {
    }

    /** What a licence check answers. */
    public interface resultListener {
        void onLvlResult(String signedData, String signature);

        void onLvlFailure(Exception e);
    }

    public static void checkLicense(long nonce, Context context, resultListener listener) {
        listener.onLvlFailure(new IllegalStateException("No licence verification service"));
    }
}
