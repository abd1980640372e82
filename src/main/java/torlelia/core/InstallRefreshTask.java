/*
 * A timer task scheduled to run once, 2 s after it is constructed. It flushes stored events when
 * the network is reachable, marks the device IDs as initialized and checked, and asks the service
 * API to refresh the install. In debug mode it returns at once and does none of this.
 */
package torlelia.core;

import android.content.Context;

import analytics.util.ComposableLambdaFactory;
import app.notification.ApiRequest;
import app.report.EventReporter;
import app.report.ReporterAltHolder;
import app.task.FlushTask;
import app.util2.AppUtils;
import app.webview.ChannelFactory;
import service.ServiceApi;
import service.ServiceHolder;
import state.DeviceIds;

import java.util.Timer;
import java.util.TimerTask;

public final class InstallRefreshTask extends TimerTask {
    @Override
    public final void run() {
        SdkContext sdkContext = ChannelFactory.instance;
        if (sdkContext.config.debugEnabled) {
            return;
        }
        Context context2 = sdkContext.context;
        // Flush only when the network is reachable (or no context is known)
        if (!ComposableLambdaFactory.isNotNull(context2) || AppUtils.isNetworkAvailable(context2)) {
            EventReporter reporter = ReporterAltHolder.instance;
            FlushTask flushTask = new FlushTask(reporter, true, 4);
            reporter.executor.submit(flushTask);
        }
        // This is set even when no flush was submitted, so later readers see the device IDs as
        // checked whether or not the network was up.
        DeviceIds deviceIds = sdkContext.getEventManager();
        deviceIds.initialized = true;
        deviceIds.checked = true;
        ApiRequest apiRequest = ServiceHolder.instance;
        if (ComposableLambdaFactory.isNotEmpty("is_refresh_install") && ComposableLambdaFactory.isNotNull((ServiceApi) apiRequest.target)) {
            try {
                ((ServiceApi) apiRequest.target).refreshInstall();
            } catch (Exception e) {
                sdkContext.getLogger().error(e);
            }
        }
        cancel();
    }

    /**
     * With a null timer the task is never scheduled, so no timer will ever call run.
     */
    public InstallRefreshTask(Timer timer) {
        if (ComposableLambdaFactory.isNotNull(timer)) {
            timer.schedule(this, 2000L);
        }
    }
}
