/*
 * Feeds payloads from the session's event queue to the base QueueJob, which is given the INSTALL
 * and INIT job ids. onPrepare subscribes the job to that queue, so each later Add change calls
 * refresh(). Each runPayloadQueue asks AnalyticsHolder.nextPayload for a payload using the current
 * count, and isQueueEmpty reports to the base class when the queue holds no events.
 */
package jobs;

import android.util.Pair;

import java.util.Arrays;

import analytics.AnalyticsHolder;

import job.JobIds;
import job.JobParams;
import job.QueueJob;

import log.EventLogTag;
import log.Logger;

import logging.EventLogger;

import payload.Payload;
import payload.PayloadContext;

import queue.EventQueue;
import queue.QueueListener;

import session.Session;

import storage.ChangeType;

import store.PrefsStore;

import task.TaskParams;

import text.TextBuilder;

public final class ClickPayloadQueueJob extends QueueJob implements QueueListener {
    public static final String NAME = "JobPayloadQueueClicks";
    public static final EventLogTag TAG;
    /**
     * Passed to nextPayload. It starts at 1, grows by one after each result flagged true, and
     * resetCounter sets it back to 1.
     */
    public int count = 1;
    static {
        Logger logger = EventLogger.getLogger();
        TAG = TextBuilder.createTag(logger, logger, "Tracker", NAME);
    }
    public ClickPayloadQueueJob() {
        super(NAME, Arrays.asList(
            JobIds.INSTALL,
            JobIds.INIT
        ), TAG);
    }
    @Override
    public final PrefsStore onPrepare(TaskParams baseData) {
        JobParams data = (JobParams) baseData;
        EventQueue queue = ((Session) data.session).getQueue();
        // Registering here is what lets onEvent see later changes to this queue.
        queue.addListener(this);
        return PrefsStore.create();
    }
    @Override
    public final Payload runPayloadQueue(TaskParams baseData, PayloadContext context) {
        JobParams data = (JobParams) baseData;

        EventQueue queue = ((Session) data.session).getQueue();
        Pair<Boolean, Payload> res = AnalyticsHolder.nextPayload(TAG, this.count, data, queue);
        boolean isLast = res.first;
        Payload additReq = res.second;
        // When the flag is true, count advances (1 becomes 2) for the next call. Otherwise the
        // same count is used again.
        if (isLast) {
            this.count++;
        }
        return additReq;
    }
    @Override
    public final void onResult(TaskParams baseData, Object res, boolean resent) {
        JobParams data = (JobParams) baseData;
        Void result = (Void) res;
    }
    @Override
    public final boolean isQueueEmpty(TaskParams baseData) {
        JobParams data = (JobParams) baseData;
        EventQueue q = ((Session) data.session).getQueue();
        return q.getCount() == 0;
    }
    @Override
    public final void onEvent(ChangeType event) {
        // Only additions to the queue prompt a refresh, and every other change type is ignored.
        if (event != ChangeType.Add) {
            return;
        }
        refresh();
    }
    @Override
    public final void resetCounter(TaskParams baseData) {
        JobParams data = (JobParams) baseData;
        this.count = 1;
    }
}
