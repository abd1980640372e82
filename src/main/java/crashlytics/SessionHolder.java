package crashlytics;

/**
 * Keeps a fixed reference to the ReportProcessor given at construction.
 */
public final class SessionHolder {
    public final ReportProcessor father;

    public SessionHolder(ReportProcessor reportProcessor) {
        this.father = reportProcessor;
    }
}
