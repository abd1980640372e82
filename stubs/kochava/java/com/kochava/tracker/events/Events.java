// Stand-in for Kochava's tracker (com.kochava.tracker): the events module, one per process.
package com.kochava.tracker.events;

import com.kochava.tracker.modules.internal.Module;

public final class Events extends Module {
    public static final String LOG_TAG = "Kochava/Events";
    private static final Events INSTANCE = new Events();

    public static Events getInstance() {
        return INSTANCE;
    }
}
