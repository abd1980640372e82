package perf;

import android.os.SystemClock;

/**
 * Times the SDK's start-up: the given number of phases (init and the post-init job) are marked
 * as they finish.
 */
public final class PerfTracker {
    public final long[] marks;
    public final long start = SystemClock.elapsedRealtime();

    public PerfTracker(int phases) {
        marks = new long[phases];
    }

    public final void mark(int phase) {
        marks[phase] = SystemClock.elapsedRealtime() - start;
    }
}
