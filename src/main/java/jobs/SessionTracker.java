/*
 * Holds back the session tracker job while a click is pending and no attribution has arrived.
 * canRun always allows the job. checkDelay waits with no timeout until the session config is
 * ready, then delays until the click time plus the configured click wait time, unless an
 * attribution is already present. onStop, when called with reached set, calls trigger(8) on the
 * controller if the click is still pending.
 */
package jobs;

import app.core.JobAction;

import clicks.ClickWrapper;

import control.Controller;

import analytics.util.ComposableLambdaFactory;

import job.Job;
import job.JobIds;
import job.JobParams;

import log.EventLogTag;
import log.Logger;

import logging.EventLogger;

import model.Attribution;

import session.Session;
import session.SessionDetails;

import task.TaskParams;

import text.TextBuilder;

public final class SessionTracker extends Job {
    public static final String NAME = JobIds.SESSION_TRACKER;
    public static final EventLogTag TAG;
    static {
        Logger logger = EventLogger.getLogger();
        TAG = TextBuilder.createTag(logger, logger, "Tracker", NAME);
    }
    public SessionTracker() {
        super(TAG, NAME);
    }
    @Override
    public final JobAction canRun(TaskParams baseData) {
        JobParams data = (JobParams) baseData;
        return JobAction.go();
    }
    @Override
    public final void onStop(TaskParams baseData, boolean reached) {
        JobParams data = (JobParams) baseData;

        if (reached) {
            ClickWrapper clickWrapper = data.clickWrapper;
            if (clickWrapper.click != null && clickWrapper.pending) {
                ((Controller) data.controller).trigger(8);
            }
        }
    }
    @Override
    public final JobAction checkDelay(TaskParams baseData) {
        JobParams data = (JobParams) baseData;

        ClickWrapper clickWrapper = data.clickWrapper;
        // Both a click and the pending flag are needed. Without them there is nothing to wait for
        // and the job is ready at once.
        if (clickWrapper.click != null && clickWrapper.pending) {
            Session session = (Session) data.session;
            // The wait time comes from the config, so until it is ready the job waits with no
            // timeout.
            if (session.getConfig().isReady()) {
                SessionDetails details = session.getDetails();
                Attribution attribution;
                // A non-null attribution ends the wait at once.
                synchronized (details) {
                    attribution = details.attribution;
                }
                // Without an attribution yet, wait until the configured time after the click has passed
                if (attribution == null) {
                    long timerDuration = ComposableLambdaFactory.toMillis(session.getConfig().getSettings().clickSettings.waitTime);
                    // Example: click time 10000 ms and a wait of 3000 ms give timerFinish 13000,
                    // so at 11500 ms the job is delayed 1500 ms.
                    long timerFinish = clickWrapper.time + timerDuration;
                    if (System.currentTimeMillis() <= timerFinish) {
                        return JobAction.delay(timerFinish - System.currentTimeMillis());
                    }
                }
            } else {
                return JobAction.waitIndefinitely();
            }
        }
        // Reached with no pending click, with an attribution present, or once the wait has passed.
        return JobAction.ready();
    }
}
