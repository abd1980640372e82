/*
 * One Runnable serving many unrelated posted jobs: kind picks a branch of run, and target is cast
 * to the type that branch expects, so a kind paired with the wrong target fails with a
 * ClassCastException only when it runs. The two secondary constructors fix kind 12 for a
 * DownloadTask and kind 15 for an AppSetIdStore; other kinds pass kind and target directly.
 * Several branches hold a lock taken from the target before they touch its shared fields. Branch 8
 * calls collectInvalidatedTableIds inside its own transaction, and a kind with no branch, such as
 * 23, ends in error.
 */
package androidx.activity

import a6.DownloadException
import a6.DownloadTask
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import android.os.Build
import android.os.Bundle
import android.os.Looper
import android.os.SystemClock
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import android.view.MotionEvent
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.webkit.WebView
import androidx.appcompat.widget.Toolbar
import androidx.appcompat.widget.c2_2
import androidx.compose.ui.platform.AndroidComposeView
import androidx.lifecycle.d0_2
import androidx.room.m_2
import com.google.android.gms.internal.measurement.m9_2
import com.google.android.gms.internal.measurement.n9_2
import com.google.firebase.messaging.r_2
import com.lxj.xpopup.core.AttachPopupView
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.core.BubbleAttachPopupView
import com.lxj.xpopup.core.PositionPopupView
import com.lxj.xpopup.impl.FullScreenPopupView
import com.lxj.xpopup.impl.LoadingPopupView
import com.dratedor.oversea.comic.view.dialog.CouponDialog
import com.dratedor.oversea.comic.view.dialog.CouponGoldDialog
import com.dratedor.oversea.comic.view.dialog.CouponSecondDialog
import com.dratedor.oversea.comic.view.dialog.ExitRetentionDialog
import d7.Database
import fa.Worker
import app.task.BackgroundTask
import app.task.Flags
import app.task.IndexedTask
import app.task.MeasurementService
import app.task.ScheduledTask
import app.task.SessionTracker
import h.AnimatedDrawable
import torlelia.core.HeartbeatTask
import torlelia.core.InstallRetryTask
import torlelia.core.ManagerTask
import torlelia.core.SessionTimer
import torlelia.core.Tracking
import app.billing2.Results
import app.billing2.TimeoutTask
import app.fensatix.FensaTix
import j9.WakeLockWrapper
import java.io.IOException
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Timer
import java.util.UUID
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import k9.CompletionListener
import k9.ListenerHolder
import k9.PendingCall
import n5.DbHelper
import app.analytics.GlobalProperties
import org.json.JSONException
import org.json.JSONObject
import p2.ViewApi16
import event.tracker.EventType
import event.tracker.TrackEvent
import r3.SimpleQuery
import rf.Channel
import rf.EventCache
import analytics.util.Checks
import analytics.util.Codec
import analytics.util.DeviceIdUtil
import analytics.util.Prefs
import t2.EdgeScroller
import t2.ListScrolling
import u6.Helpers
import ua.DistinctIdListener
import w2.DragHelper
import w3.BoundsTransition
import w3.FadeTransition
import w3.TransitionGroup
import w3.Transitions
import app.webview.SdkState
import w6.DeviceIds
import w6.LogEvents
import analytics.StatsHelper
import y8.AppSetIdStore
import app.notification.Store

/**
 * The library kinds of [TaskRunnable], split out of TaskRunnable.kt unchanged so its app and SDK kinds build; left
 * out of the build: 0 ComponentActivity's back fallback, 1 an animated drawable, 2 a drop-down list's hover, 3 the
 * Toolbar's overflow, 4 AndroidComposeView's motion resend, 5 AutoScrollHelper, 6 ViewDragHelper, 7 LiveData's
 * postValue, 8 Room's InvalidationTracker, 9 ViewPager, 10 Play Billing's service timeout, 11 a Function0, 12 a
 * resumable download copy, 13 facebook-core's crash shield, 14 Firebase's Rpc timeout, 15 the app set id's expiry,
 * 16 play-services-measurement's "_ab", 17 a WakeLock's timeout, 18 a Play services listener, 19 a worker, 20
 * Firebase Messaging, 21-22 XPopup's popup animations, 24 a channel. Their classes are the libraries' obfuscated or
 * private internals, which exist nowhere under these names.
 */
private class TaskRunnableLibraryCopies(@JvmField var kind: Int, @JvmField val target: Any) : Runnable {

    constructor(task: DownloadTask) : this(12, task)

    constructor(store: AppSetIdStore) : this(15, store)

    /**
     * Reads and calls the listener while holding the holder's lock; when no listener is set,
     * nothing happens.
     */
    private fun notifyListener() {
        val holder = target as ListenerHolder
        synchronized(holder.lock) {
            val listener = holder.listener
            if (listener as CompletionListener? != null) {
                listener.onEvent()
            }
        }
    }

    /**
     * Collects the first column of every log row with invalidated = 1; rows with ids 2 and 5 give
     * {2, 5}. It expects to run inside the transaction that kind 8 opens.
     */
    fun collectInvalidatedTableIds(): Set<Int> {
        val tracker = target as m_2
        val invalidatedIds = buildSet {
            tracker.a.query(SimpleQuery("SELECT * FROM room_table_modification_log WHERE invalidated = 1;")).use { cursor ->
                while (cursor.moveToNext()) {
                    add(cursor.getInt(0))
                }
            }
        }
        // h's executeUpdateDelete runs only when something was found, so a check that finds
        // nothing leaves the log untouched.
        if (invalidatedIds.isNotEmpty()) {
            checkNotNull((target as m_2).h)
            val statement = requireNotNull((target as m_2).h)
            statement.executeUpdateDelete()
        }
        return invalidatedIds
    }

    public override fun run() {
        when (kind) {
            // The state-loss error raised after onSaveInstanceState is ignored.
            0 -> try {
                l_2.k(target as l_2)
            } catch (e1: IllegalStateException) {
                // The message must match exactly (TextUtils.equals); any other
                // IllegalStateException, including one with a null message, is rethrown.
                if (!TextUtils.equals(e1.message, "Can not perform this action after onSaveInstanceState")) {
                    throw e1
                }
            }
            1 -> (target as AnimatedDrawable).run {
                // The drawable is marked active before invalidateSelf, so the redraw it requests
                // sees the active state.
                setActive(true)
                invalidateSelf()
            }
            2 -> (target as c2_2).run { l = null; drawableStateChanged() }
            3 -> (target as Toolbar).run { a?.Q?.o() }
            4 -> (target as AndroidComposeView).run {
                // Removes its own pending posts first, so a queued copy of this runnable cannot
                // repeat the same resend.
                removeCallbacks(this@TaskRunnableLibraryCopies)
                B0?.let { event ->
                    val isStylusEvent = 3 == event.getToolType(0)
                    // Tool type 3 is MotionEvent.TOOL_TYPE_MOUSE; for it a hover exit (10) or an
                    // up (1) ends the gesture, and for any other tool only an up (1) does.
                    val isActionFinished: Boolean
                    val motionEventAction: Int
                    event.actionMasked.also { motionEventAction = it }.let { isHoverStart ->
                        isActionFinished = if (isStylusEvent) isHoverStart == 10 || isHoverStart == 1
                        else isHoverStart == 1
                    }
                    // An unfinished event is handed on with ACTION_HOVER_MOVE (7) when it was a
                    // hover move or hover enter (7 or 9), and with ACTION_MOVE (2) otherwise.
                    if (!isActionFinished) z(event, if (motionEventAction == 7 || motionEventAction == 9) 7 else 2, C0, false)
                }
            }
            5 -> (target as EdgeScroller).run o@ {
                // A scroller that is not running does nothing and does not repost itself.
                if (!mIsRunning) {
                    return@o
                }
                // On the first run after a start, the ramp is reset: the start and last-delta
                // times become now, stopTime -1 means no stop has been asked for yet, and
                // stopValue becomes 0.5.
                if (mAnimating) {
                    mAnimating = false
                    val resetScroller = rampScroller
                    val startTime = AnimationUtils.currentAnimationTimeMillis()
                    resetScroller.startTime = startTime
                    resetScroller.stopTime = -1L
                    resetScroller.lastDeltaTime = startTime
                    resetScroller.stopValue = 0.5f
                }
                val scroller = rampScroller
                // Scrolling continues while no stop time is set, or until rampDownDuration has
                // passed after it, and only while canScroll() allows; otherwise mIsRunning is
                // cleared and no further frame is posted.
                if ((scroller.stopTime <= 0L
                            || AnimationUtils.currentAnimationTimeMillis() <= scroller.stopTime + scroller.rampDownDuration)
                    && canScroll()
                ) {
                    // Sends one ACTION_CANCEL (action 3) at 0,0 to the target view, so the touch
                    // it was handling ends before the list moves under it.
                    if (mNeedsCancel) {
                        mNeedsCancel = false
                        val uptimeMillis = SystemClock.uptimeMillis()
                        val obtain = MotionEvent.obtain(
                            uptimeMillis,
                            uptimeMillis,
                            3,
                            0.0f,
                            0.0f,
                            0
                        )
                        targetView.onTouchEvent(obtain)
                        obtain.recycle()
                    }
                    // lastDeltaTime is 0 only when no start has set it, and a delta is refused in
                    // that case.
                    if (scroller.lastDeltaTime == 0L) {
                        throw RuntimeException("Cannot compute scroll delta before calling start()")
                    }
                    val currentAnimationTimeMillis2 = AnimationUtils.currentAnimationTimeMillis()
                    val computeDeceleration = scroller.valueAt(currentAnimationTimeMillis2)
                    // 4v(1 - v) is 0 at v = 0 and v = 1 and peaks at 1 when v is 0.5. Example: v =
                    // 0.25 gives 0.75, so 16 ms elapsed at velocityY 2 scrolls 16 × 0.75 × 2 = 24
                    // px.
                    val deceleration =
                        -4.0f * computeDeceleration * computeDeceleration + 4.0f * computeDeceleration
                    // lastDeltaTime moves to now, so the next frame measures only its own elapsed
                    // time.
                    val elapsed = (currentAnimationTimeMillis2 - scroller.lastDeltaTime).also { scroller.lastDeltaTime = currentAnimationTimeMillis2 }
                    val distance = elapsed.toFloat() * deceleration * scroller.velocityY
                    // toInt truncates toward zero, so a delta under one pixel scrolls nothing.
                    val scrollDelta = distance.toInt()
                    ListScrolling.scrollListBy(listView, scrollDelta)
                    // Reposts itself for the next animation frame; the loop ends only through the
                    // else branch or the mIsRunning check.
                    ViewApi16.postOnAnimation(targetView, this@TaskRunnableLibraryCopies)
                } else {
                    mIsRunning = false
                }
            }
            6 -> (target as DragHelper).run { setState(0) }
            7 -> (target as d0_2).run {
                // The pending value is taken and f is reset to k_3 in one step under lock a, and j
                // is called only after that lock is released.
                var pendingValue: Any?
                synchronized(a) {
                    pendingValue = f
                    f = d0_2.k_3
                }
                j(pendingValue)
            }
            // Refreshes the invalidated tables and notifies the observers.
            8 -> {
                val tracker = target as m_2
                // The close lock is held for the whole refresh; the early return below still
                // unlocks it through finally.
                val lock = tracker.a.`getCloseLock$room_runtime_release`()
                lock.lock()
                val invalidatedIds: Set<Int> = try {
                    try {
                        // Skips the refresh when b() is false, when f was not true (compareAndSet
                        // also clears it, so only one run takes a pending refresh), or while the
                        // database reports an open transaction.
                        if (!tracker.b() || !tracker.f.compareAndSet(true, false) || tracker.a.inTransaction()) {
                            return
                        }
                        val writableDatabase = tracker.a.openHelper.writableDatabase
                        // The read and the log update run in one non-exclusive transaction, which
                        // finally ends whether or not it was marked successful.
                        writableDatabase.beginTransactionNonExclusive()
                        try {
                            val ids = collectInvalidatedTableIds()
                            writableDatabase.setTransactionSuccessful()
                            ids
                        } finally {
                            writableDatabase.endTransaction()
                        }
                    } catch (e1: IllegalStateException) {
                        Log.e("ROOM", "Cannot run invalidation tracker. Is the db closed?", e1)
                        emptySet()
                    } catch (e1: SQLiteException) {
                        Log.e("ROOM", "Cannot run invalidation tracker. Is the db closed?", e1)
                        emptySet()
                    }
                } finally {
                    lock.unlock()
                }
                if (invalidatedIds.isNotEmpty()) {
                    // Each observer's a receives the whole id set while j is held.
                    synchronized(tracker.j) {
                        val iterator = tracker.j.iterator()
                        while (iterator.hasNext()) {
                            ((iterator.next() as Map.Entry<*, *>).value as androidx.room.l_2).a(invalidatedIds)
                        }
                    }
                }
            }
            9 -> (target as androidx.viewpager.widget.l_2).run {
                // The scroll state returns to 0 before populate runs.
                setScrollState(0)
                populate()
            }
            10 -> (target as TimeoutTask).run {
                // The client is reset to state 0 with no service before the timeout result is
                // logged and delivered, so anything that deliver triggers already sees the reset.
                client.connectionState = 0
                client.service = null
                val logger = client.logger
                val result = Results.serviceTimeout
                logger.n(LogEvents.failureEvent(24, 6, result))
                deliver(result)
            }
            11 -> (target as () -> Any?)()
            12 -> {
                val task = target as DownloadTask
                // transferred resumes from what the output already holds: if it holds 4096 bytes,
                // the input seeks to 4096, and after one full 8192-byte read transferred is 12288.
                // total stays -1 if an error comes before the input length is read.
                var transferred = 0L
                var total = -1L
                try {
                    transferred = task.output.position()
                    task.input.seek(transferred)
                    total = task.input.length()
                    val buffer = ByteArray(8192)
                    while (true) {
                        val read = task.input.read(buffer)
                        // The end of input finishes the task and publishes progress 100.
                        if (read == -1) {
                            task.onFinished()
                            task.progress = 100
                            task.publishProgress(task.progress)
                            break
                        }
                        // The interrupt and cancel checks share task.lock with the write, so a
                        // chunk is written only if neither was seen in that same locked step.
                        val stopped = synchronized(task.lock) {
                            if (Thread.currentThread().isInterrupted || task.cancelled) {
                                true
                            } else {
                                task.output.write(read, buffer)
                                false
                            }
                        }
                        // A stop leaves the loop without onFinished, so progress 100 is not
                        // published for it.
                        if (stopped) {
                            break
                        }
                        transferred += read.toLong()
                        task.onBytesTransferred(transferred, total)
                    }
                } catch (e1: Throwable) {
                    // Any failure raises failureCount, not only a DownloadException.
                    task.failureCount.incrementAndGet()
                    val isDownloadError = e1 is DownloadException
                } finally {
                    // Runs on every exit: release, then a final progress report with the last
                    // transferred and total values.
                    task.release()
                    task.onBytesTransferred(transferred, total)
                }
            }
            13 -> if (!FensaTix.isSuppressed(this)) {
                try {
                    if (!FensaTix.isSuppressed(this)) {
                        try {
                            // The target throwable is wrapped in a RuntimeException and passed to
                            // FensaTix.handleError, unless isSuppressed(this) is true.
                            throw RuntimeException(target as Throwable)
                        } catch (e1: Throwable) {
                            FensaTix.handleError(this, e1)
                        }
                    }
                } catch (e1: Throwable) {
                    FensaTix.handleError(this, e1)
                }
            }
            // The pending call gets an IOException("TIMEOUT"), and the warning is logged only when
            // trySetException returns true.
            14 -> if ((target as PendingCall).trySetException(IOException("TIMEOUT"))) {
                Log.w("Rpc", "No response")
            }
            15 -> (target as AppSetIdStore).run {
                // -1 marks an id with no recorded use, and such an id never expires here.
                val lastUsedTime = context.getSharedPreferences("app_set_id_storage", 0)
                    .getLong("app_set_id_last_used_time", -1L)
                // The stored ID expires 390 days after it was last used.
                val expirationTime =
                    if (lastUsedTime != -1L) lastUsedTime + 33696000000L else -1L
                // Example: an id last used at time T is cleared on the first run after T +
                // 33,696,000,000 ms.
                if (expirationTime != -1L && System.currentTimeMillis() > expirationTime) {
                    val appContext = context
                    // The id and its last-used time are removed in two separate commits, and each
                    // failure is logged on its own, so one can be gone while the other stays.
                    if (!appContext.getSharedPreferences("app_set_id_storage", 0).edit().remove("app_set_id").commit()) {
                        Log.e("AppSet", "Failed to clear app set ID generated for App " + appContext.packageName)
                    }
                    if (!appContext.getSharedPreferences("app_set_id_storage", 0).edit()
                            .remove("app_set_id_last_used_time").commit()
                    ) {
                        Log.e("AppSet", "Failed to clear app set ID last used time for App " + appContext.packageName)
                    }
                }
            }
            16 -> (target as BackgroundTask).run {
                val tracker = owner.c as SessionTracker
                tracker.checkWorkerThread()
                val logger = (tracker.service as MeasurementService).logger
                MeasurementService.checkLogger(logger)
                logger.verbose.log("Application going to the background")
                val prefs = (tracker.service as MeasurementService).prefs
                MeasurementService.checkPrefs(prefs)
                // The background flag is set both in the stored prefs and on the tracker, each
                // after a worker-thread check.
                prefs.backgrounded.set(true)
                tracker.checkWorkerThread()
                tracker.backgrounded = true
                // Unless engagement tracking is disabled, the scheduled engagement task is
                // cancelled and the engagement so far (elapsed) is recorded.
                if (!(tracker.service as MeasurementService).config.isEngagementDisabled()) {
                    val engagement = tracker.engagementTracker
                    (engagement.task as ScheduledTask).cancel()
                    tracker.engagementTracker.recordEngagement(elapsed, false, false)
                }
                m9_2.b.a.b() as n9_2
                // With the backgroundLogging flag on, only a debug line with the timestamp is
                // written; otherwise an "_ab" event under "auto" is logged at that timestamp.
                if ((tracker.service as MeasurementService).config.isEnabled(null, Flags.backgroundLogging)) {
                    val debugLogger = (tracker.service as MeasurementService).logger
                    MeasurementService.checkLogger(debugLogger)
                    debugLogger.debug.logWithArg(timestamp, "Application backgrounded at: timestamp_millis")
                } else {
                    val events = (tracker.service as MeasurementService).events
                    MeasurementService.checkEvents(events)
                    events.logEvent(timestamp, Bundle(), "auto", "_ab")
                }
            }
            17 -> (target as WakeLockWrapper).run {
                synchronized(lock) {
                    // On timeout, a lock that is still held is released once; if it is still held
                    // after that, refCount is forced to 1 and releaseRemaining drops the rest.
                    if (isHeld()) {
                        Log.e("WakeLock", "$tag ** IS FORCE-RELEASED ON TIMEOUT **")
                        release()
                        if (isHeld()) {
                            refCount = 1
                            releaseRemaining()
                        }
                    }
                }
            }
            18 -> notifyListener()
            19 -> (target as Worker).run {
                delegate.execute()
            }
            20 -> ((target as r_2).d as ThreadLocal<Boolean>).set(true)
            21 -> {

                val popupView = (target as Store).value as BasePopupView
                // Position, attach and bubble-attach popups, and full-screen ones whose content
                // view has transient state, keep their translation; any other popup's content
                // slides back to translationY 0 over 100 ms at linear speed.
                if (popupView is PositionPopupView
                    || popupView is AttachPopupView
                    || popupView is BubbleAttachPopupView
                    || popupView is FullScreenPopupView && popupView.popupContentView.hasTransientState()
                ) {
                    return
                }
                popupView.popupContentView.animate()
                    .translationY(0f)
                    .setInterpolator(LinearInterpolator())
                    .setDuration(100).start()
            }
            22 -> (target as LoadingPopupView).run {
                // Unless W is set, the fade and bounds changes below are animated within P over
                // animationDuration.
                if (!W) {
                    val changeBounds = TransitionGroup()
                    changeBounds.setDuration(animationDuration.toLong())
                    changeBounds.addTransition(FadeTransition())
                    changeBounds.addTransition(BoundsTransition())
                    Transitions.beginDelayedTransition(P, changeBounds)
                }
                val title = a0
                // The title view T shows only for non-empty a0 text; a null or empty a0 hides it.
                if (title != null && title.length != 0) {
                    Helpers.setVisible(T, true)
                    val view = T
                    if (view != null) {
                        view.setText(a0)
                    }
                } else {
                    Helpers.setVisible(T, false)
                }
                // When S is 1, V is shown and U hidden; any other S shows U and hides V.
                if (S == 1) {
                    Helpers.setVisible(U, false)
                    Helpers.setVisible(V, true)
                } else {
                    Helpers.setVisible(U, true)
                    Helpers.setVisible(V, false)
                }
            }
            24 -> (target as Channel).process()
            else -> error("app kind $kind: see TaskRunnable.kt")
        }
    }
}
