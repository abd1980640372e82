package app.net;

import app.timeout.TimeoutWatcher;

/**
 * Timeout watcher bound to one call. When the timeout fires, that call is cancelled.
 */
public final class CancelSignal extends TimeoutWatcher {
    public final NetworkCall target;

    public CancelSignal(NetworkCall call) {
        super();
        this.target = call;
    }

    @Override
    public final void onTimedOut() {
        this.target.cancel();
    }
}
