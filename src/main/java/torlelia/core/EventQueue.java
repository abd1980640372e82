/*
 * Only lets events be posted or flushed once the SDK is ready. SdkContext.init sets that state
 * through the shared instance in EventQueueHolder. postEvent hands an event to the dispatcher's
 * Handler as message 0. flushEvents submits a FlushTask to the reporter's executor. While sdkReady
 * is false, both methods log an error and do nothing else.
 */
package torlelia.core;

import android.os.Handler;
import android.util.Log;

import analytics.util.ComposableLambdaFactory;
import app.notification.ApiRequest;
import app.report.EventReporter;
import app.report.ReporterAltHolder;
import app.task.FlushTask;
import app.webview.ChannelFactory;
import event.tracker.TrackEvent;
import app.analytics.SdkBridge;
import state.RemoteConfig;

import java.util.concurrent.atomic.AtomicBoolean;

public final class EventQueue {
    public final AtomicBoolean initialized;
    public volatile boolean sdkReady;

    public EventQueue() {
        this.initialized = new AtomicBoolean(false);
        this.sdkReady = false;
    }


    /**
     * Synchronized, so concurrent posts are checked and sent one at a time. The event goes on only
     * when the SDK is ready and the remote config is null or not enabled. A null event is dropped
     * silently.
     */
    public final synchronized void postEvent(TrackEvent event) {
        boolean sdkReady = this.sdkReady;
        if (!sdkReady) {
            Log.e("TorleLiaSDK.CheckUtil", "please initialize the SDK first");
        }
        boolean z = false;
        if (sdkReady) {
            RemoteConfig remoteConfig = ChannelFactory.instance.getRemoteConfig();
            if (!ComposableLambdaFactory.isNotNull(remoteConfig) || !remoteConfig.enabled) {
                z = true;
            }
        }
        if (!z) {
            return;
        }
        ApiRequest event2 = ChannelFactory.instance.eventDispatcher;
        if (ComposableLambdaFactory.isNotNull(event)) {
            ((Handler) event2.target).obtainMessage(0, event).sendToTarget();
        }
    }

    public final void flushEvents() {
        boolean sdkReady = this.sdkReady;
        if (!sdkReady) {
            Log.e("TorleLiaSDK.CheckUtil", "please initialize the SDK first");
        }
        if (sdkReady) {
            // A flush also needs SdkBridge to be ready. Otherwise the call does nothing.
            if (SdkBridge.isReady()) {
                EventReporter reporter = ReporterAltHolder.instance;
                FlushTask flushTask = new FlushTask(reporter, false, 4);
                reporter.executor.submit(flushTask);
            }
        }
    }
}
