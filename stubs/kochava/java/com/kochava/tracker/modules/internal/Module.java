// Stand-in for Kochava's tracker (com.kochava.tracker): a module takes jobs under its lock and keeps
// them in the app; nothing is sent anywhere.
package com.kochava.tracker.modules.internal;

import java.util.ArrayList;
import java.util.List;

public abstract class Module {
    public final Object lock = new Object();
    private final List<Runnable> queuedJobs = new ArrayList<>();

    public final void queueJob(Runnable job) {
        synchronized (lock) {
            queuedJobs.add(job);
        }
    }

    public final List<Runnable> getQueuedJobs() {
        synchronized (lock) {
            return new ArrayList<>(queuedJobs);
        }
    }
}
