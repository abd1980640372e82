/*
 * Okio AsyncTimeout whose expiry cancels the OkHttp RealCall given at construction, once the
 * timeout has been entered.
 */
package app.net;

import okhttp3.internal.connection.RealCall;
import okio.AsyncTimeout;

public final class CancelSignal extends AsyncTimeout {
    public final RealCall target;

    public CancelSignal(RealCall call) {
        super();
        this.target = call;
    }

    @Override
    public final void timedOut() {
        this.target.cancel();
    }
}
