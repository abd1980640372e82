/*
 * Base for delayed work on the main thread: postDelayed2 replaces any pending post of postRunnable
 * with a new one, cancelPost removes it, and every instance shares one lazily created main-looper
 * handler.
 */
package app.task;

import android.os.Handler;

import androidx.appcompat.widget.j_2;

import clock.SystemClock2;
import common.AnalyticsHolder;
import ui.UiHandler;

public abstract class HandlerTask {
    public static volatile UiHandler mainHandler;
    public final HostContext host;
    public final j_2 postRunnable;
    public volatile long scheduledAt;

    public abstract void execute();

    public HandlerTask(HostContext host) {
        AnalyticsHolder.checkNotNull(host);
        this.host = host;
        this.postRunnable = new j_2(21, this, host);
    }

    public final Handler getHandler() {
        UiHandler uiHandler = mainHandler;
        if (uiHandler != null) {
            return uiHandler;
        }
        // Double-checked creation on the volatile static, so concurrent first calls build only one
        // UiHandler.
        synchronized (HandlerTask.class) {
            if (mainHandler == null) {
                mainHandler = new UiHandler(this.host.getContext().getMainLooper(), 1);
            }
            return mainHandler;
        }
    }

    public final void postDelayed2(long time) {
        cancelPost();
        // A negative delay only cancels, and scheduledAt then stays 0.
        if (time >= 0) {
            ((SystemClock2) this.host.getClock()).getClass();
            this.scheduledAt = System.currentTimeMillis();
            // Handler.postDelayed returns false when the looper is quitting; the delay is logged
            // but scheduledAt keeps the time just written.
            if (!getHandler().postDelayed(this.postRunnable, time)) {
                this.host.getEventChannels().log.warn(time, "Failed to schedule delayed post. time");
            }
        }
    }

    public final void cancelPost() {
        this.scheduledAt = 0;
        getHandler().removeCallbacks(this.postRunnable);
    }
}
