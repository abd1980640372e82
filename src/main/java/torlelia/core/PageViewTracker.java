/*
 * Uses activity lifecycle callbacks to drive sessions. Started activities are tracked by hash
 * code. When the last one stops outside a configuration change, a session timer begins ticking
 * every second. On resume that timer is cancelled. If the gap since the last pause qualifies, a
 * new session ID is made, an application-start event is posted and flushed, and message 1001 goes
 * to the worker thread. Every resume also hands the activity to a SwitchRunnable on a fresh
 * single-thread executor.
 */
package torlelia.core;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.HandlerThread;
import android.os.Message;
import android.os.SystemClock;

import analytics.util.ComposableLambdaFactory;
import app.core.MessageHandler;
import app.notification.ApiRequest;
import app.task.SwitchRunnable;
import app.task.TrackingPolicy;
import app.webview.ChannelFactory;
import common.services.ActivityLifecycleHolder;
import common.services.ExcludeTracking;
import event.tracker.TrackEvent;
import event.tracker.TrackEventType;
import service.ServiceApi;
import service.ServiceHolder;
import timers.SessionTimerTask;
import tracking.ExitTimer;
import util.identity.ApiResponse;

import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.Timer;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class PageViewTracker implements Application.ActivityLifecycleCallbacks {
    public int activityCount = 0;
    /**
     * Starts at -1. Each pause overwrites it with elapsedRealtime, so it uses the same boot-based
     * clock as the resume check.
     */
    public long lastPauseTime = -1L;
    public boolean firstResume = true;
    public boolean firstStart = true;
    /**
     * Holds Integer hash codes of activities that have started and not yet stopped; two activities
     * with equal hash codes count once.
     */
    public final HashSet startedActivities;
    public ExitTimer exitTimer;
    public MessageHandler workerHandler;
    public ApiResponse sessionTimer;
    /**
     * A weak reference to this tracker, handed to each new session timer.
     */
    public final WeakReference selfRef;
    public TrackEvent pendingEvent;

    public PageViewTracker() {
        this.startedActivities = new HashSet();
        this.selfRef = new WeakReference(this);
        try {
            // Messages from sendDelayedMessage run on this thread. If setup fails, workerHandler
            // stays null and those messages are dropped.
            HandlerThread handlerThread = new HandlerThread("SE_APPEND_DATA_THREAD ");
            handlerThread.start();
            this.workerHandler = new MessageHandler(this, handlerThread.getLooper(), 5);
        } catch (Exception e) {
            ChannelFactory.instance.getLogger().error(e);
        }
    }

    /**
     * A delay of zero or less sends the message at once; a positive delay is in milliseconds.
     */
    public final void sendDelayedMessage(int what, long delay) {
        if (this.workerHandler == null) {
            return;
        }
        Message obtainMessage = this.workerHandler.obtainMessage();
        obtainMessage.what = what;
        if (delay > 0) {
            this.workerHandler.sendMessageDelayed(obtainMessage, delay);
        } else {
            this.workerHandler.sendMessage(obtainMessage);
        }
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        this.lastPauseTime = SystemClock.elapsedRealtime();
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        if ((activity == null ? 1 : 0) != 0) {
            return;
        }
        if (ComposableLambdaFactory.isNotNull(this.sessionTimer)) {
            ApiResponse sessionTimer = this.sessionTimer;
            if (ComposableLambdaFactory.isNotNull((Timer) sessionTimer.data)) {
                ((Timer) sessionTimer.data).cancel();
            }
        }
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // A return after 30 s in the background starts a new session
        if (this.lastPauseTime == 0L || elapsedRealtime - this.lastPauseTime >= 30000L && ComposableLambdaFactory.isNotNull(this.sessionTimer)) {
            ChannelFactory.instance.sessionId = UUID.randomUUID().toString().replace("-", "");
            EventQueue eventQueue = EventQueueHolder.checker;
            eventQueue.postEvent(new TrackEvent(TrackEventType.TRACK_EVENT_TYPE_APPLICATION_START, "", null, null));
            eventQueue.flushEvents();
            this.sendDelayedMessage(1001, 0L);
        }
        if (ComposableLambdaFactory.isNotNull(this.exitTimer)) {
            this.exitTimer.cancel();
        }
        // A new executor is made per resume and shut down right after submit, so its thread ends
        // once the task finishes.
        ExecutorService resumeExecutor = Executors.newSingleThreadExecutor();
        resumeExecutor.submit(new SwitchRunnable(19, this, activity));
        resumeExecutor.shutdown();
    }

    @Override
    public final void onActivityPostStarted(Activity activity) {
        Application.ActivityLifecycleCallbacks.super.onActivityPostStarted(activity);
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        if (activity == null) {
            return;
        }
        if (!isActivityTracked(activity)) {
            HashSet hashSet = this.startedActivities;
            if (ComposableLambdaFactory.isNotNull(hashSet)) {
                hashSet.add(activity.hashCode());
            }
        }
        TrackingPolicy trackingPolicy = ActivityLifecycleHolder.service;
        // Returns when the policy's isEnabled() or its enabled field is false, or when the
        // activity class carries ExcludeTracking. Only otherwise is an ExitTimer created.
        if (!trackingPolicy.isEnabled()
                || (!trackingPolicy.enabled)) {
            return;
        }
        if (activity.getClass().getAnnotation(ExcludeTracking.class) != null) {
            return;
        }
        this.exitTimer = new ExitTimer(new WeakReference(activity), 0);
    }

    @Override
    public final void onActivityStopped(Activity activity) {
        ApiRequest apiRequest = ServiceHolder.instance;
        long elapsedRealtime = SystemClock.elapsedRealtime();
        // The exit time is recorded on every stop, before the null-activity check; a failure from
        // the service is only logged.
        if (ComposableLambdaFactory.isNotEmpty("exit_app_time") && ComposableLambdaFactory.isNotNull((ServiceApi) apiRequest.target)) {
            try {
                ((ServiceApi) apiRequest.target).recordExitTime(elapsedRealtime);
            } catch (Exception e) {
                ChannelFactory.instance.getLogger().error(e);
            }
        }
        if ((activity == null ? 1 : 0) != 0) {
            return;
        }
        if (ComposableLambdaFactory.isNotNull(this.exitTimer)) {
            this.exitTimer.cancel();
        }

        if (this.isActivityTracked(activity)) {
            HashSet hashSet = this.startedActivities;
            if (ComposableLambdaFactory.isNotNull(hashSet)) {
                hashSet.remove(activity.hashCode());
            }
            // Returns while any tracked activity is still started, so only the last stop goes on.
            if (!ComposableLambdaFactory.isNotNull(hashSet) || hashSet.size() > 0) {
                return;
            }
            // A stop caused by rotation or another configuration change does not count as leaving
            // the app.
            if (activity.isChangingConfigurations()) {
                return;
            }
            // The app went to the background: start the session timer
            this.sessionTimer = new ApiResponse(selfRef);
            Timer timer = (Timer) this.sessionTimer.data;
            if (timer != null) {
                // Runs once at once, then every 1000 ms, until the next resume cancels the timer.
                timer.schedule(new SessionTimerTask(2, this.sessionTimer), 0L, 1000L);
            }
        }
    }

    /**
     * Compares by hash code, so a different activity with an equal hash code also counts as
     * tracked. A null activity gives false.
     */
    public final boolean isActivityTracked(Activity activity) {
        HashSet hashSet = this.startedActivities;
        if (ComposableLambdaFactory.isNotNull(hashSet)) {
            if (ComposableLambdaFactory.isNotNull(activity)) {
                return hashSet.contains(activity.hashCode());
            }
        }
        return false;
    }

}
