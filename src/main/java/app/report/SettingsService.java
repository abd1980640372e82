/*
 * Runs the given fetch once, intervalMillis after each scheduleSettingsFetch call, on the
 * service's single Timer thread, so repeated fetches need one schedule call per answer.
 */
package app.report;

import java.util.Timer;
import java.util.TimerTask;

/** The SDK's settings fetch: after each answer the next fetch is scheduled, intervalMillis later. */
public final class SettingsService {
    public final Timer timer = new Timer();
    public final Runnable fetch;
    public final long intervalMillis;

    public SettingsService(Runnable fetch, long intervalMillis) {
        this.fetch = fetch;
        this.intervalMillis = intervalMillis;
    }

    /**
     * A null service is ignored; calls on one service share its timer, so their runs never
     * overlap.
     */
    public static void scheduleSettingsFetch(SettingsService service) {
        if (service == null) {
            return;
        }
        service.timer.schedule(new TimerTask() {
            @Override
            public void run() {
                service.fetch.run();
            }
        }, service.intervalMillis);
    }
}
