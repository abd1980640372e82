package ui;

import android.util.Log;

/**
 * The SDK init callback. reportError logs an init failure code (101 not pre-initialised, 102 no
 * app id, 103 no context).
 */
public final class TabTextProvider {
    public static void reportError(int code) {
        Log.e("TorleLiaSDK.Global", "init failed, code " + code);
    }
}
