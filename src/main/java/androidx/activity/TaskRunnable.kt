/*
 * Runs one of several tasks, chosen by an integer kind, against a target object. Kind 23 runs
 * initAnalytics, the start-up sequence, and kind 25 fetches the advertising id. Kinds 26 to 28 and
 * the default branch act on coupon or exit-retention dialogs. initAnalytics works on shared
 * singletons: the ChannelFactory state, ServiceHolder exit data, Prefs and EventDatabase. It
 * restores or opens a session, resolves cached device identifiers, sizes event storage, resolves
 * the distinct id and first-day window, then posts start events and launches background tasks.
 */
package androidx.activity

import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.os.Build
import android.os.Looper
import android.os.SystemClock
import android.provider.Settings
import android.text.TextUtils
import android.webkit.WebView
import com.dratedor.oversea.comic.view.dialog.CouponDialog
import com.dratedor.oversea.comic.view.dialog.CouponGoldDialog
import com.dratedor.oversea.comic.view.dialog.CouponSecondDialog
import com.dratedor.oversea.comic.view.dialog.ExitRetentionDialog
import database.EventDatabase
import app.task.SwitchRunnable as IndexedTask
import torlelia.core.EventQueueHolder
import torlelia.core.HeartbeatTask
import torlelia.core.InstallRefreshTask as InstallRetryTask
import torlelia.core.ManagerTask
import torlelia.core.PageViewTracker as SessionTimer
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Timer
import java.util.UUID
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import provider.StorageProvider as DbHelper
import app.analytics.GlobalProperties
import org.json.JSONException
import org.json.JSONObject
import event.tracker.TrackEventType as EventType
import event.tracker.TrackEvent
import analytics.util.ComposableLambdaFactory as Checks
import analytics.util.Codec
import analytics.util.DeviceIdUtil
import analytics.util.PreferenceStore as Prefs
import u6.Helpers
import ua.DistinctIdListener
import app.webview.ChannelFactory
import service.ServiceHolder
import state.DeviceIds
import analytics.EventTracker

/**
 * Runnable that performs one of several small tasks on [target], chosen by [kind].
 * Built here: the SDK's start (23) and its ad-id fetch (25), the coupon dialogs' (26-28) and exit retention's
 * (any other kind) dismiss actions; the library kinds are in TaskRunnableLibraryCopies.kt, left out of the build.
 */
class TaskRunnable(@JvmField var kind: Int, @JvmField val target: Any) : Runnable {

    /**
     * Blocks for the ad-id attempts. With defaults of 3 attempts at 3000 ms it waits up to 3000 +
     * 6000 + 9000 = 18000 ms. Its order matters: state.newSession is set before the start-event
     * check, and the distinct-id restore writes first_activation_time before the first-day block
     * reads it.
     */
    private fun initAnalytics() {
        val eventManager = Helpers.eventManager
        DeviceIds.prepare()
        val state = ChannelFactory.instance
        val config = state.getRemoteConfig()
        // The remote timeout is in seconds. For example, a value of 45 gives 45000 ms, and a
        // missing config falls back to 30000 ms.
        val sessionTimeout = if (Checks.isNotNull(config)) config.sessionTimeout * 1000L else 30000L
        val elapsedRealtime = SystemClock.elapsedRealtime()
        val store = ServiceHolder.instance
        // A new session starts only when more than sessionTimeout ms have passed since the stored
        // exit time; otherwise the previous session id is resumed.
        val newSession = elapsedRealtime - store.getExitAppTime() > sessionTimeout
        if (!newSession) {
            val lastEvent = store.getAppEndData()
            // The resumed id comes from trackEventData._session_id in the last app-end payload. An
            // absent field, an empty payload or malformed JSON yields an empty id.
            val sessionId = if (Checks.isNotEmpty(lastEvent)) {
                try {
                    JSONObject(lastEvent).optJSONObject("trackEventData")?.optString("_session_id", "") ?: ""
                } catch (e1: JSONException) {
                    state.getLogger().error(e1)
                    ""
                }
            } else {
                ""
            }
            state.sessionId = sessionId
        }
        state.newSession = newSession
        val context = state.context
        // shutdown lets the single submitted task finish but accepts no more, so the executor's
        // thread ends once the task is done.
        Executors.newSingleThreadExecutor().apply { submit(IndexedTask(17, eventManager, context)) }.shutdown()
        val appContext = state.context
        if (appContext != null && !state.config.gaidDisabled) {
            if (DeviceIds.shouldWaitForAdId()) {
                // Kind 25 calls fetchAdId on a separate thread while the loop below also requests
                // the id. The loop exits as soon as either path sets adIdFetched.
                Thread(TaskRunnable(25, appContext)).start()
                val adConfig = state.getRemoteConfig()
                val waitSeconds = adConfig.adIdTimeoutSeconds
                // Zero or negative settings fall back to defaults: 3000 ms per step and 3
                // attempts.
                val waitMillis = if (waitSeconds <= 0L) 3000L else 1000L * waitSeconds
                val retries = adConfig.adIdRetryCount
                val attempts = if (retries <= 0) 3 else retries
                var attempt = 1
                // Each attempt waits longer than the one before it.
                while (attempt <= attempts && !DeviceIds.adIdFetched) {
                    val latch = CountDownLatch(1)
                    try {
                        DeviceIds.requestAdId(appContext, latch)
                        // Attempt k waits up to k × waitMillis for the latch, so 3000, 6000 and
                        // then 9000 ms with defaults. Errors are logged and the loop still
                        // advances to the next attempt.
                        latch.await(attempt * waitMillis, TimeUnit.MILLISECONDS)
                    } catch (e1: Throwable) {
                        state.getLogger().warn(e1)
                    }
                    attempt++
                }
            } else {
                DeviceIds.fetchAdId(appContext)
            }
        }
        val ctx = state.context
        var amazonId = Prefs.getString("amazonId")
        // The Amazon id is looked up only when none is cached. The result is persisted even when
        // empty, so an empty value is looked up again on the next start.
        if (TextUtils.isEmpty(amazonId) && Checks.isNotNull(ctx)) {
            if (ctx != null && !Checks.isNotEmpty(DeviceIds.amazonAdId)) {
                try {
                    // Reads the advertising_id secure setting; any failure is logged and leaves
                    // amazonAdId unchanged.
                    DeviceIds.amazonAdId = Settings.Secure.getString(state.context.contentResolver, "advertising_id")
                } catch (e1: Exception) {
                    state.getLogger().error(e1)
                }
            }
            amazonId = DeviceIds.amazonAdId
            if (Checks.isNotEmpty(amazonId)) {
                GlobalProperties.put("_amazon_id", amazonId)
            }
            Prefs.putString("amazonId", amazonId)
        }
        state.getEventManager().amazonId = amazonId
        Prefs.getString("UUID")
        state.getEventManager()
        var androidId = Prefs.getString("android_id")
        if (TextUtils.isEmpty(androidId) && Checks.isNotNull(ctx)) {
            androidId = DeviceIdUtil.getAndroidId(ctx)
            Prefs.putString("android_id", androidId)
        }
        // Each identifier below follows the same pattern: use the cached preference value if
        // non-empty, else compute it, store it and hand it to the event manager.
        state.getEventManager().androidId = androidId
        var userAgent = Prefs.getString("ua")
        if (TextUtils.isEmpty(userAgent)) {
            // A WebView is constructed only on the main thread; other threads take the http.agent
            // system property instead.
            if (Looper.myLooper() != Looper.getMainLooper()) {
                userAgent = System.getProperty("http.agent")
            } else {
                userAgent = WebView(state.context).settings.userAgentString
                if (TextUtils.isEmpty(userAgent)) {
                    userAgent = ""
                }
            }
            Prefs.putString("ua", userAgent)
        }
        state.getEventManager().userAgent = userAgent
        var manufacturer = Prefs.getString("manufacturer")
        if (TextUtils.isEmpty(manufacturer)) {
            val rawManufacturer: String? = Build.MANUFACTURER
            // Trims leading and trailing characters at or below a space; a null manufacturer
            // becomes an empty string.
            manufacturer = rawManufacturer?.trim { it <= ' ' } ?: ""
            Prefs.putString("manufacturer", manufacturer)
        }
        state.getEventManager().manufacturer = manufacturer
        var osVersion = Prefs.getString("os_version")
        if (TextUtils.isEmpty(osVersion)) {
            osVersion = Build.VERSION.RELEASE
            Prefs.putString("os_version", osVersion)
        }
        state.getEventManager().osVersion = osVersion
        var deviceModel = Prefs.getString("device_modle")
        if (TextUtils.isEmpty(deviceModel)) {
            deviceModel = ""
            try {
                // Brand and model are joined with no separator; a failure leaves an empty string.
                deviceModel = Build.BRAND + Build.MODEL
            } catch (e1: Exception) {
            }
            Prefs.putString("device_modle", deviceModel)
        }
        state.getEventManager().deviceModel = deviceModel
        val eventStore = EventDatabase.instance
        // Size of the event table in bytes, from its page count and the page size.
        val storageBytes: Long
        if (!TextUtils.isEmpty("se_track_event")) {
            var readableDatabase: SQLiteDatabase? = null
            var pageCountCursor: Cursor? = null
            var pageSizeCursor: Cursor? = null
            storageBytes = try {
                // The transaction begun here is ended in the finally block, which also closes both
                // cursors whether or not the queries succeed.
                val database = (eventStore.helper as DbHelper).readableDatabase
                readableDatabase = database
                if (database != null && database.isOpen) {
                    database.beginTransaction()
                    val countCursor = database.rawQuery("PRAGMA page_count('se_track_event')", null)
                    pageCountCursor = countCursor
                    val sizeCursor = database.rawQuery("PRAGMA page_size", null)
                    pageSizeCursor = sizeCursor
                    if (Checks.isNotNull(sizeCursor) && Checks.isNotNull(sizeCursor) && countCursor.moveToFirst()
                        && sizeCursor.moveToFirst()
                    ) {
                        // For example, 1000 pages of 4096 bytes gives 4096000 bytes. A missing row
                        // on either cursor gives 0.
                        countCursor.getLong(0) * sizeCursor.getLong(0)
                    } else {
                        0L
                    }
                } else {
                    0L
                }
            } catch (e1: Exception) {
                state.getLogger().error(e1)
                0L
            } finally {
                if (Checks.isNotNull(readableDatabase)) {
                    try {
                        readableDatabase?.endTransaction()
                    } catch (e1: Exception) {
                        state.getLogger().error(e1)
                    }
                }
                if (Checks.isNotNull(pageCountCursor)) {
                    pageCountCursor?.close()
                }
                if (Checks.isNotNull(pageSizeCursor)) {
                    pageSizeCursor?.close()
                }
            }
        } else {
            storageBytes = 0L
        }
        // Storage counts as available only while the table is under 33554432 bytes (32 MiB) and
        // holds fewer than 10000 events.
        state.storageAvailable = storageBytes < 33554432L && eventStore.eventCount() < 10000
        val listener = state.distinctIdListener
        // A stored distinct_id is kept. Otherwise the id is restored from the SD-card cache, and a
        // new one is generated when that cache is empty, unparsable or has an empty decoded
        // distinctId.
        if (!TextUtils.isEmpty(Prefs.getString("distinct_id"))) {
            if (Checks.isNotNull(listener)) {
                DistinctIdListener.dispatch(0)
            }
            Prefs.getString("distinct_id")
            Prefs.getInt("distinct_id_type", -1)
            Checks.isNotNull(state.getEventManager())
        } else {
            val cached = androidx.emoji2.text.SdCardCache.getInstance(state.context).read()
            if (!TextUtils.isEmpty(cached)) {
                try {
                    val json = JSONObject(cached)
                    val distinctId = Codec.decode(json.optString("distinctId"))
                    if (TextUtils.isEmpty(distinctId)) {
                        Checks.generateDistinctId()
                    } else {
                        if (Checks.isNotNull(listener)) {
                            DistinctIdListener.dispatch(0)
                        }
                        val distinctIdType = json.optInt("distinctIdType")
                        Checks.isNotNull(state.getEventManager())
                        val firstActivationTime = json.optString("firstActivationTime")
                        // Restoring also copies the cached type and first activation time into
                        // preferences, where the first-day block below reads
                        // first_activation_time.
                        Prefs.putString("distinct_id", distinctId)
                        Prefs.putInt(distinctIdType, "distinct_id_type")
                        Prefs.putString("first_activation_time", firstActivationTime)
                    }
                } catch (e1: JSONException) {
                    Checks.generateDistinctId()
                    state.getLogger().error("TorleLiaSDK.DataCollationManager", "get SDCardCache failed : " + e1.toString())
                }
            } else {
                Checks.generateDistinctId()
            }
        }
        // Loads the previously stored window, or 0 for both ends, before any recalculation.
        val startInterval = Prefs.getLong("first_day_start_time_interval", 0L)
        val endInterval = Prefs.getLong("first_day_end_time_interval", 0L)
        state.firstDayWindow().start = startInterval
        state.firstDayWindow().end = endInterval
        val format: DateFormat = SimpleDateFormat("yyyy-MM-dd")
        val isFirstDay = Prefs.getBoolean("is_frist_day", true)
        val firstDayStart = Prefs.getString("frist_day_start_time")
        // True only on the first run: is_frist_day defaults to true and no first-day date has yet
        // been stored.
        if (isFirstDay && TextUtils.isEmpty(firstDayStart)) {
            Prefs.putBoolean("is_frist_day", true)
            val currentTimeMillis = System.currentTimeMillis()
            try {
                val activation = Prefs.getString("first_activation_time")
                var activationTime = currentTimeMillis
                // Only a 13-character positive value is used as the activation time; anything else
                // falls back to the current time.
                if (Checks.isNotEmpty(activation) && activation.length == 13) {
                    val parsed = activation.toLong()
                    if (parsed > 0L) {
                        activationTime = parsed
                    }
                }
                // The first day window runs from one day before the activation hour to 25 hours after it.
                val hourStart = activationTime - activationTime % 3600000L
                val windowStart = hourStart - 86400000L
                val windowEnd = hourStart + 90000000L
                state.firstDayWindow().start = windowStart
                state.firstDayWindow().end = windowEnd
                Prefs.putLong("first_day_start_time_interval", windowStart)
                Prefs.putLong("first_day_end_time_interval", windowEnd)
            } catch (e1: Exception) {
                state.getLogger().error(e1)
            }
            val today = format.format(Date(currentTimeMillis))
            Prefs.putString("frist_day_start_time", today)
            Prefs.putString("current_date", today)
            // The first run also resets log_count to 1, stores a fresh UUID and posts the install
            // event.
            Prefs.putInt(1, "log_count")
            val uuid = UUID.randomUUID().toString()
            state.getEventManager()
            Prefs.putString("UUID", uuid)
            EventQueueHolder.checker.postEvent(TrackEvent(EventType.TRACK_EVENT_TYPE_APPLICATION_INSTALL, "", null, null))
        }
        // Uses firstDayStart as read before the block above, so it is skipped on the first run. It
        // clears the flag once the formatted current date differs from the stored first-day date.
        if (isFirstDay && Checks.isNotEmpty(firstDayStart)) {
            val storedStart = Prefs.getString("frist_day_start_time")
            if (format.format(Date(System.currentTimeMillis())) != storedStart) {
                Prefs.putBoolean("is_frist_day", false)
            }
        }
        // A start event is posted and the queue flushed only for a new session.
        if (state.newSession) {
            val queue = EventQueueHolder.checker
            queue.postEvent(TrackEvent(EventType.TRACK_EVENT_TYPE_APPLICATION_START, "", null, null))
            queue.flushEvents()
        }
        // Reuses the existing lifecycle tracker when present, else creates a new one.
        val sessionTimer = if (Checks.isNotNull(state.lifecycleTracker)) state.lifecycleTracker else SessionTimer()
        val lastEvent = ServiceHolder.instance.getAppEndData()
        var duration = 0
        if (Checks.isNotEmpty(lastEvent)) {
            try {
                val eventData = JSONObject(lastEvent).optJSONObject("trackEventData")
                if (Checks.isNotNull(eventData)) {
                    val properties = eventData.optJSONObject("properties")
                    if (Checks.isNotNull(properties)) {
                        duration = properties.optInt("_duration", 0)
                    }
                }
            } catch (e1: JSONException) {
                state.getLogger().error(e1)
                duration = 0
            }
        }
        // Integer division, so a stored _duration of 65432 gives 65. A missing or malformed
        // payload gives 0.
        sessionTimer.activityCount = duration / 1000
        sessionTimer.sendDelayedMessage(1001, 0L)
        // Creates an install retry task with its own Timer until install_send has been set to
        // true.
        if (!Prefs.getBoolean("install_send", false)) {
            InstallRetryTask(Timer())
        }
        // Each manager task runs on its own single-thread executor, which is shut down after
        // submission.
        Executors.newSingleThreadExecutor().apply { submit(ManagerTask(eventManager, 0)) }.shutdown()
        val timer = Timer()
        // The heartbeat and its Timer are both kept on the shared state.
        state.heartbeat = HeartbeatTask(timer)
        state.timer = timer
        Executors.newSingleThreadExecutor().apply { submit(ManagerTask(eventManager, 4)) }.shutdown()
        Executors.newSingleThreadExecutor().apply { submit(ManagerTask(eventManager, 2)) }.shutdown()
    }

    public override fun run() {
        when (kind) {
            in 0..22, 24 -> error("library kind $kind of the merged runnable: see TaskRunnableLibraryCopies.kt")
            23 -> initAnalytics()
            25 -> (target as Context).run {
                DeviceIds.fetchAdId(this)
            }
            // The first coupon dialog records the click before invoking its callback; kind 28 does
            // the same two steps in the reverse order.
            26 -> (target as CouponDialog).run {
                EventTracker.trackPageClick(context, mapOf("firstCouponPageClick" to "getClick"))
                couponCallback?.invoke()
            }
            // Only the type of the target is checked.
            27 -> target as CouponGoldDialog
            28 -> (target as CouponSecondDialog).run {
                couponCallback?.invoke()
                EventTracker.trackPageClick(context, mapOf("secondCouponPageClick" to "getClick"))
            }
            else -> (target as ExitRetentionDialog).run {
                // The default branch covers every remaining kind, including kinds above 28, and
                // casts the target to ExitRetentionDialog, so any other target type throws
                // ClassCastException.
                activity.finish()
            }
        }
    }
}
