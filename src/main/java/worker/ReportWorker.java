package worker;

import report.ReportDispatcher;

/** The SDK's one report worker, made by the event dispatcher's handler on first use. */
public final class ReportWorker extends ReportDispatcher {
}
