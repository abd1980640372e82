package torlelia.core;

import android.content.Context;
import android.net.ConnectivityManager;

import app.webview.ChannelFactory;

/**
 * One of the jobs the SDK's start (TaskRunnable kind 23) gives its data collation manager, each on its own thread:
 * 0 watches the network (NetworkChangeHolder reports each change), 4 sends what is waiting in the event database
 * (what an earlier run left there too), 2 marks the start's post-init job done.
 */
public final class ManagerTask implements Runnable {
    public final InstallReferrerCollector manager;
    public final int kind;

    public ManagerTask(InstallReferrerCollector manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public void run() {
        SdkContext sdk = ChannelFactory.instance;
        switch (kind) {
            case 0:
                try {
                    ((ConnectivityManager) sdk.context.getSystemService(Context.CONNECTIVITY_SERVICE)).registerDefaultNetworkCallback(new NetworkChangeHolder());
                } catch (Exception e) {
                    sdk.getLogger().error(e);
                }
                return;
            case 4:
                EventQueueHolder.checker.flushEvents();
                return;
            default:
                sdk.perfTracker.mark(1);
        }
    }
}
