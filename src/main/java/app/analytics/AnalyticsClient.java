/*
 * Wraps an AnalyticsLoggerCore built from the given context with a null second argument, plus a
 * shared default VersionSpec.
 */
package app.analytics;

import android.content.Context;

import support.VersionSpec;

public final class AnalyticsClient {

    public static final VersionSpec defaultVersion = new VersionSpec(29, 0);
    public final AnalyticsLoggerCore client;

    public AnalyticsClient(Context context) {
        client = new AnalyticsLoggerCore(context, null);
    }

}
