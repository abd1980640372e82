package app.report;

public final class ReporterAltHolder {
    /** The SDK's one reporter. */
    public static final EventReporter instance = new EventReporter();
}
