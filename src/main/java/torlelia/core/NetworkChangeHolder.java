/*
 * Listens for network changes. Each capability change is handed to a SwitchRunnable on this
 * object's own executor, so changes are handled in arrival order. A lost network reports 0 through
 * SdkBridge.reportNetworkChange. lastTransport starts at -1.
 */
package torlelia.core;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import analytics.util.ComposableLambdaFactory;
import app.task.SwitchRunnable;
import app.analytics.SdkBridge;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class NetworkChangeHolder extends ConnectivityManager.NetworkCallback {
    public int lastTransport;
    private final ExecutorService switchExecutor = Executors.newSingleThreadExecutor();

    public NetworkChangeHolder() {
        this.lastTransport = -1;
    }

    /**
     * Does nothing here; the work waits for the capabilities callback.
     */
    @Override
    public final void onAvailable(Network network) {
    }

    @Override
    public final void onCapabilitiesChanged(Network network, NetworkCapabilities capabilities) {
        if (!ComposableLambdaFactory.isNotNull(capabilities)) {
        } else {
            // Null capabilities are ignored. Otherwise the work runs on a shared single-thread
            // executor, off the callback thread.
            switchExecutor.submit(new SwitchRunnable(18, this, capabilities));
        }
    }

    @Override
    public final void onLost(Network network) {
        SdkBridge.reportNetworkChange(0);
    }
}
