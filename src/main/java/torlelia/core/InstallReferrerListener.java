/*
 * Callback for one install-referrer connection. On an OK setup, it reads the referrer and records
 * in the collector how long after startTime the answer came. It also stores the referrer in the
 * SDK prefs and raises the event manager's flag. Any other response code stores nothing, and a
 * read that throws is logged instead of propagated.
 */
package torlelia.core;

import com.android.installreferrer.api.InstallReferrerClient;
import com.android.installreferrer.api.InstallReferrerStateListener;

import analytics.util.PreferenceStore;
import app.webview.ChannelFactory;

/**
 * The install referrer connection's answer: the referrer is read once, saved in the SDK prefs
 * (install_referrer, is_save_installreferrer) and the connection closed.
 */
public final class InstallReferrerListener implements InstallReferrerStateListener {
    public final InstallReferrerCollector collector;
    public final InstallReferrerClient client;
    public final long startTime;

    public InstallReferrerListener(InstallReferrerCollector collector, InstallReferrerClient client, long startTime) {
        this.collector = collector;
        this.client = client;
        this.startTime = startTime;
    }

    @Override
    public void onInstallReferrerSetupFinished(int responseCode) {
        try {
            if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
                collector.installReferrer = client.getInstallReferrer().getInstallReferrer();
                // For example, a startTime of 1000 and a current time of 1250 give costMillis 250.
                collector.costMillis = System.currentTimeMillis() - startTime;
                PreferenceStore.putString("install_referrer", collector.installReferrer);
                PreferenceStore.putBoolean("is_save_installreferrer", true);
                ChannelFactory.instance.getEventManager().installReferrerSaved = true;
            }
        } catch (Exception e) {
            ChannelFactory.instance.getLogger().error(e);
        } finally {
            // Runs in finally, so the connection also closes after a failed read or a non-OK code.
            client.endConnection();
        }
    }

    /**
     * On a disconnect nothing is retried and nothing is stored.
     */
    @Override
    public void onInstallReferrerServiceDisconnected() {
    }
}
