package app.analytics;

import android.os.Handler;
import android.os.Looper;
import android.webkit.WebView;

import app.task.SwitchRunnable;
import app.webview.ChannelFactory;
import connectivity.NetworkStats;

import java.lang.ref.WeakReference;

/**
 * The SDK's links to the app: ready (reports can be sent) once init has given
 * the SDK its context.
 */
public final class SdkBridge {
    /** The web page the SDK answers JS calls in. */
    public static WeakReference<WebView> webView = new WeakReference<>(null);

    /** Runs js in that page on the main thread. */
    public static void evaluateJs(String js) {
        WebView view = webView.get();
        if (view != null) {
            new Handler(Looper.getMainLooper()).post(new SwitchRunnable(24, js, view));
        }
    }

    /** A network change as NetworkChangeHolder reports it (0: the network was lost). */
    public static void reportNetworkChange(int type) {
        NetworkStats.reportNetworkType(type);
    }

    public static boolean isReady() {
        return ChannelFactory.instance.context != null;
    }
}
