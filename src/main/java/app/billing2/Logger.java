/*
 * Wraps android.util.Log for the SDK. Info and debug lines print only when the constructor's flag
 * is set; warnings and errors always print.
 */
package app.billing2;

import android.util.Log;

/**
 * The SDK's log: info lines only when debug logging is on, errors always.
 */
public final class Logger {
    /**
     * Fixed at construction and read only by info, which debug also goes through.
     */
    public final boolean debug;

    public Logger(boolean debug) {
        this.debug = debug;
    }

    public final void info(String tag, String message) {
        if (debug) {
            Log.i(tag, message);
        }
    }

    public final void warn(String tag, String message) {
        Log.w(tag, message);
    }

    /**
     * Throwable overloads log under the tag TorleLiaSDK with String.valueOf(th) as the message and
     * the stack trace attached.
     */
    public final void warn(Throwable th) {
        Log.w("TorleLiaSDK", String.valueOf(th), th);
    }

    public final void error(String tag, String message) {
        Log.e(tag, message);
    }

    public final void error(Throwable th) {
        Log.e("TorleLiaSDK", String.valueOf(th), th);
    }

    public final void debug(String tag, String message) {
        info(tag, message);
    }

    /**
     * exception, logException, logThrowable and logStackTrace each forward unchanged to
     * error(Throwable).
     */
    public final void exception(Throwable th) {
        error(th);
    }

    public final void logException(Throwable th) {
        error(th);
    }

    public final void logThrowable(Throwable th) {
        error(th);
    }

    public final void logStackTrace(Throwable th) {
        error(th);
    }
}
