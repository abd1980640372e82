/*
 * Holds the saved processor, session data, extras map, result and step label for a suspended
 * ReportProcessor.process call, so it can resume later.
 */
package crashlytics;

import java.util.Map;

public final class ReportContinuation extends uj.c_2 {
    public ReportProcessor processor;
    public SessionData firstStage;
    public Map extras;
    public Object result;
    public final ReportProcessor owner;
    public int label;

    public ReportContinuation(ReportProcessor reportProcessor, sj.f_2 continuation) {
        super(continuation);
        this.owner = reportProcessor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks this entry as a resume. The step bits in label stay unchanged.
        this.label |= Integer.MIN_VALUE;
        return ReportProcessor.process(this.owner, null, this);
    }
}
