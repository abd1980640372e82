package timers;

import java.util.Timer;
import java.util.TimerTask;

import torlelia.core.EventQueueHolder;
import util.identity.ApiResponse;

/**
 * Kind 2: the background countdown PageViewTracker starts when the app's last activity stops. It
 * ticks once a second from the timer holder's position (30); at 0 the session is over, so what
 * it queued is reported and the timer stops.
 */
public final class SessionTimerTask extends TimerTask {
    public final int kind;
    public final ApiResponse holder;

    public SessionTimerTask(int kind, ApiResponse holder) {
        this.kind = kind;
        this.holder = holder;
    }

    @Override
    public void run() {
        if (--holder.position > 0) {
            return;
        }
        EventQueueHolder.checker.flushEvents();
        ((Timer) holder.data).cancel();
    }
}
