/*
 * Runs as a tracker job that drains the sessions payload queue in storage. initialize registers
 * the job as a listener on that queue, and each added item requests a run. Each run hands the
 * current payload index and the queue to AnalyticsHolder.processQueue, which returns a pair. The
 * action counts as complete once the queue length is zero, and resetAction restarts the index at
 * 1.
 */
package jobs2;

import android.util.Pair;

import dd.ChangeType;

import java.util.Arrays;

import rd.Job;
import rd.JobNames;
import rd.TrackerJobContext;

import rf.AnalyticsHolder;

import uc.JobResult;

import vd.PayloadQueueListener;

import app.webview.PrefsStore;

public final class SessionPayloadJob extends Job implements PayloadQueueListener {
    public static final String JOB_TAG;
    public static final wc.ClassLogger JOB_INFO;
    public int payloadIndex = 1;

    static {
        String baseName = JobNames.BASE_NAME;
        JOB_TAG = "JobPayloadQueueSessions";
        wc.Logger logger = td.Logging.logger();
        JOB_INFO = f1.Loggers.classLogger(logger, logger, "Tracker", "JobPayloadQueueSessions");
    }

    public SessionPayloadJob() {
        super(JOB_TAG, Arrays.asList(JobNames.FIRST_REQUIRED_JOB, JobNames.SECOND_REQUIRED_JOB, "JobPayloadQueueClicks", JobNames.FINAL_REQUIRED_JOB), JOB_INFO);
    }

    @Override
    public final void onActionResult(tc.JobContext context, Object result, boolean flag) {
    }

    @Override
    public final JobResult performAction(tc.JobContext context, uc.JobParams params) {
        TrackerJobContext jobContext = (TrackerJobContext) context;
        int index = this.payloadIndex;
        Pair pair = AnalyticsHolder.processQueue(JOB_INFO, index, jobContext, ((zd.Storage) jobContext.instance).sessionsQueue());
        // The pair's first element decides whether to move to the next payload. Its second element
        // is returned as this run's result.
        if (((Boolean) pair.first).booleanValue()) {
            this.payloadIndex++;
        }
        return (JobResult) pair.second;
    }

    @Override
    public final PrefsStore initialize(tc.JobContext context) {
        ((zd.Storage) ((TrackerJobContext) context).instance).sessionsQueue().addListener(this);
        return PrefsStore.empty();
    }

    @Override
    public final boolean isActionComplete(tc.JobContext context) {
        return ((zd.Storage) ((TrackerJobContext) context).instance).sessionsQueue().length() == 0;
    }

    @Override
    public final void resetAction(tc.JobContext context) {
        this.payloadIndex = 1;
    }

    @Override
    public final void onQueueChanged(ChangeType changeType) {
        // Only additions trigger a run, and all other change types are ignored.
        if (changeType == ChangeType.Add) {
            requestRun();
        }
    }
}
