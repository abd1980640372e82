package torlelia.core;

import java.util.Timer;
import java.util.TimerTask;

/**
 * The SDK's periodic report: every 10 s on the SDK's timer it flushes the events queued since the
 * last report, so page views and clicks reach the server without the app asking.
 */
public final class HeartbeatTask extends TimerTask {
    public HeartbeatTask(Timer timer) {
        timer.schedule(this, 10000L, 10000L);
    }

    @Override
    public void run() {
        EventQueueHolder.checker.flushEvents();
    }
}
