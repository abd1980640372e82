/*
 * Formats a log item and writes it to the Android log, one call per line. A string is first
 * offered to j_2.P and then to j_2.N. A non-null result, like an f_2 or b_2 item passed directly,
 * is printed from its field a with toString(2) while holding that object's lock. A Throwable is
 * printed as its stack trace, null as "null", and anything else with toString.
 */
package app.logging;

import android.util.Log;

import app.util.w0_2;

import r6.j_2;

import vc.a_2;
import vc.b_2;
import vc.e_2;
import vc.f_2;

public final class TagLogger {
    /**
     * Both flags are set on the first call only; two threads arriving at once may both query
     * isLoggable, and each stores the same result.
     */
    public volatile boolean initialized = false;
    public volatile boolean loggable = false;

    public final void log(int priority, Object item, String tag, String indent) {
        String stringify;

        if (!initialized) {
            loggable = Log.isLoggable("kochava.forcelogging", Log.VERBOSE);
            initialized = true;
        }

        // Without forced logging only info, warning and error levels are printed.
        if (!loggable && (priority == Log.ASSERT || Log.INFO > priority))
            return;

        try {
            if ((item instanceof String)) {
                final f_2 myJsonObject = j_2.P(item);
                if (myJsonObject != null) {
                    final e_2 eventDataWrapper = (e_2) myJsonObject;
                    synchronized (eventDataWrapper) {
                        // The "{}" or "[]" default stays when toString(2) throws.
                        stringify = "{}";
                        try {
                            stringify = eventDataWrapper.a.toString(2);
                        } catch (Exception ignored) {
                        }
                    }
                } else {
                    final b_2 myJsonArray = j_2.N(item);
                    if (myJsonArray != null) {
                        final a_2 sourceBundle = (a_2) myJsonArray;
                        synchronized (sourceBundle) {
                            stringify = "[]";
                            try {
                                stringify = sourceBundle.a.toString(2);
                            } catch (Exception ignored) {
                            }
                        }
                    } else {
                        stringify = (String) item;
                    }
                }
            } else if ((item instanceof f_2)) {
                final e_2 eventDataWrapper = (e_2) (f_2) item;
                synchronized (eventDataWrapper) {
                    stringify = "{}";
                    try {
                        stringify = eventDataWrapper.a.toString(2);
                    } catch (Exception ignored) {
                    }
                }
            } else if ((item instanceof b_2)) {
                final a_2 sourceBundle = (a_2) (b_2) item;
                synchronized (sourceBundle) {
                    stringify = "[]";
                    try {
                        stringify = sourceBundle.a.toString(2);
                    } catch (Exception ignored) {
                    }
                }
            } else if ((item instanceof Throwable)) {
                stringify = Log.getStackTraceString((Throwable) item);
            } else if (item == null) {
                stringify = "null";
            } else {
                stringify = item.toString();
            }
        } catch (Throwable ignored) {
            // Any failure while formatting logs an empty body, so the line still reads "indent: ".
            stringify = "";
        }

        tag = w0_2.c("KVA/", tag);

        // Example: indent "Send" and body "a\nb" give two log lines, "Send: a" and "b", each
        // printed with the same priority and tag.
        final String[] myArray = (indent + ": " + stringify).split("\n");
        for (final String string : myArray) {
            Log.println(priority, tag, string);
        }
    }
}
