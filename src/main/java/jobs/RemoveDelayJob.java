/*
 * Decides when the remove-delay job may run. canRun always allows it, and checkDelay picks ready,
 * an open-ended wait or a timed delay. With the delay disabled in the session state the job is
 * ready at once. Otherwise it waits with no timeout while the session's queue holds events, then
 * delays until the configured remove delay has passed since the last remove time saved in the
 * queue's prefs file.
 */
package jobs;

import app.core.JobAction;

import analytics.util.ComposableLambdaFactory;

import job.Job;
import job.JobIds;
import job.JobParams;

import log.EventLogTag;
import log.Logger;

import logging.EventLogger;

import queue.EventQueue;

import session.Session;

import state.SessionState;

import storage.PrefsFile;

import task.TaskParams;

import text.TextBuilder;

public final class RemoveDelayJob extends Job {
    public static final String NAME = JobIds.REMOVE_DELAY;
    public static final EventLogTag TAG;
    static {
        Logger logger = EventLogger.getLogger();
        TAG = TextBuilder.createTag(logger, logger, "Tracker", NAME);
    }
    public RemoveDelayJob() {
        super(TAG, NAME);
    }
    @Override
    public final JobAction canRun(TaskParams baseData) {
        JobParams data = (JobParams) baseData;
        return JobAction.go();
    }
    @Override
    public final JobAction checkDelay(TaskParams baseData) {
        JobParams data = (JobParams) baseData;
        
        SessionState removeDelayHelper = (SessionState) data.state;
        boolean delayDisabled;
        synchronized (removeDelayHelper) {
            delayDisabled = removeDelayHelper.delayDisabled;
        }
        if (!delayDisabled) {
            Session session = (Session) data.session;

            // Nothing is removed while events remain in the queue
            if (session.getQueue().getCount() > 0) {
                return JobAction.waitIndefinitely();
            }

            // Calc remaining timer
            EventQueue queue = session.getQueue();
            long lastRemove;
            // The queue and then its prefs file are locked while the timestamp is read. A missing
            // key gives 0.
            synchronized (queue) {
                PrefsFile prefsFile = queue.prefsFile;
                synchronized (prefsFile) {
                    lastRemove = prefsFile.prefs.getLong("last_remove_time_millis", 0L);
                }
            }
            // Example: last remove at 1000 ms and a delay of 5000 ms give timerFinish 6000, so at
            // 4000 ms the job is delayed 2000 ms.
            long timerFinish = lastRemove + ComposableLambdaFactory.toMillis(session.getConfig().getSettings().removeSettings.delay);
            if (System.currentTimeMillis() <= timerFinish) {
                return JobAction.delay(timerFinish - System.currentTimeMillis());
            }
        }
        return JobAction.ready();
    }
}
