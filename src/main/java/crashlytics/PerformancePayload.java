package crashlytics;

/**
 * Copy of firebase-sessions' DataCollectionStatus: whether Performance and Crashlytics collect
 * data, and the session sampling rate, as PerformanceEncoder writes them.
 */
public final class PerformancePayload {
    public final Object performance;
    public final Object crashlytics;
    public final double sessionSamplingRate;

    public PerformancePayload(Object performance, Object crashlytics, double sessionSamplingRate) {
        this.performance = performance;
        this.crashlytics = crashlytics;
        this.sessionSamplingRate = sessionSamplingRate;
    }
}
