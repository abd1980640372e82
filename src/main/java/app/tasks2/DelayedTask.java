/*
 * A cancelable OkHttp task whose single run, chosen by kind, either invokes a stored callback or
 * sends a ping over an HTTP/2 connection. Returning -1 from runOnce tells the task queue not to
 * schedule the task again.
 */
package app.tasks2;

import okhttp3.internal.concurrent.Task;
import okhttp3.internal.http2.ErrorCode;
import okhttp3.internal.http2.Http2Connection;

import java.io.IOException;

import kotlin.jvm.functions.Function0;

public final class DelayedTask extends Task {
    public final int kind;
    public final Object target;

    public DelayedTask(int kind, Object target, String str) {
        // The string becomes the task name, and true makes the task cancelable.
        super(str, true);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final long runOnce() {
        // Kind 0 runs a callback; any other kind pings the channel's writer
        switch (this.kind) {
            case 0:
                Function0 function0 = (Function0) this.target;
                function0.invoke();
                return -1L;
            default:
                Http2Connection channel = (Http2Connection) this.target;
                try {
                    channel.getWriter().ping(false, 2, 0);
                } catch (IOException e) {
                    // A failed write closes the connection with PROTOCOL_ERROR as both the
                    // connection and the stream code, passing the IOException as the cause.
                    channel.close$okhttp(ErrorCode.PROTOCOL_ERROR, ErrorCode.PROTOCOL_ERROR, e);
                }
                return -1L;
        }
    }
}
