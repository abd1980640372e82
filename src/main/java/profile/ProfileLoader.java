/*
 * Loads a persisted profile once on an IO task and lets callers block until the load ends.
 * startLoading records the tracker and schedules the task only on its first call. runTask runs the
 * subclass's doLoad under initLock and then opens a one-shot latch. awaitLoaded returns at once
 * after the load, throws if loading was never started, and otherwise waits up to five seconds.
 */
package profile;

import android.content.Context;

import androidx.fragment.app.v_2;

import com.google.firebase.messaging.r_2;

import fd.TaskAction;
import fd.TaskQueue;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public abstract class ProfileLoader implements ed.Profile, TaskAction {
    public final Context context;
    public final CountDownLatch loadedLatch = new CountDownLatch(1);
    public volatile SessionTracker profile = null;
    public volatile boolean started = false;
    public final gd.TaskScheduler scheduler;
    public final Object initLock = new Object();
    public final Object stateLock = new Object();

    public ProfileLoader(Context context, gd.TaskScheduler scheduler) {
        this.context = context;
        this.scheduler = scheduler;
    }

    public abstract void doLoad();

    public final void startLoading(qd.TrackerInstance tracker) {
        synchronized (this.stateLock) {
            if (this.started) {
                return;
            }
            // The flag is checked and set under stateLock, so concurrent calls schedule the task
            // only once, and later calls keep the first tracker.
            this.started = true;
            this.profile = tracker;
        }
        ((r_2) this.scheduler).l(TaskQueue.IO, new eb.LoaderCallback(this), this).e(0L);
    }

    @Override
    public final void runTask() {
        synchronized (this.initLock) {
            doLoad();
        }
        synchronized (this.stateLock) {
            this.loadedLatch.countDown();
        }
    }

    @Override
    public final void update() {
        SessionTracker tracker;
        // The tracker is read under the lock and updated outside it. Before startLoading there is
        // no tracker, so nothing happens.
        synchronized (this.stateLock) {
            tracker = this.profile;
        }
        if (tracker != null) {
            ((qd.TrackerInstance) tracker).update();
        }
    }

    public final void awaitLoaded() {
        synchronized (this.stateLock) {
            if (this.loadedLatch.getCount() == 0) {
                return;
            }
        }
        synchronized (this.stateLock) {
            if (!started) {
                throw new v_2("Failed to load persisted profile. attempted access before loading.");
            }
        }
        try {
            // A timeout (await returning false) and an interrupt both surface as thrown exceptions
            // rather than a silent return.
            if (this.loadedLatch.await(5000L, TimeUnit.MILLISECONDS)) {
                return;
            } else {
                throw new v_2("Failed to load persisted profile, timed out.");
            }
        } catch (InterruptedException e) {
            throw new v_2(e);
        }
    }
}
