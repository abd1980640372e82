/*
 * Counts online minutes per user for the task center. init records the day's date and loads the
 * saved minute count for the current user. It then starts a minute timer, whose ticks go to
 * TaskIntervalHandler, and a 5-second sync timer, whose ticks go to SyncHandlers.tick. All state
 * lives in these fields. Each new timer stops the one it replaces.
 */
package app.prefs

import config.AppConfigHolder as AppData
import kotlinx.coroutines.GlobalScope as Background
import kotlinx.coroutines.launch
import settings.SettingsStore as KvStore
import sync.SyncHandlers
import app.timer.CouponCountDownTimer as TickTimer
import java.util.ArrayList
import java.util.Calendar
import java.util.concurrent.TimeUnit

object TimeTaskUtil {

    var minuteTimer: TickTimer? = null
    var syncTimer: TickTimer? = null
    var lastInitTime: Long = 0
    var todayOnlineMinutes: Long = 0
    val minuteNodes: ArrayList<Long> = arrayListOf()

    /**
     * The user key of the last full init. A repeat call with the same key returns early.
     */
    var currentKey = ""

    @JvmStatic
    fun init(date: String, maxMinute: Long) {
        val config = AppData.config
        if (config != null) {
            val switch = config.taskCenterSwitch
            // Only a present config with taskCenterSwitch 0 turns tracking off. A null config lets
            // init go on.
            if (switch == 0) return
        }

        lastInitTime = System.currentTimeMillis()
        val todayDate = KvStore.get("today no data", date) as String?

        // Nothing stored for this date yet
        if (todayDate == "today no data") {
            // The clear is launched and not awaited, so it may finish after the put below.
            Background.launch {
                BackgroundInitTask().run()
            }
        }

        KvStore.put(date, date)

        val key = "todayOnlineMinutes_${AppData.user?.id}"
        // A null user gives the key todayOnlineMinutes_null.
        if (currentKey == key) return

        currentKey = key

        // The stored value is read as a Number and widened to Long, with 0 when nothing is saved.
        val savedMinutes = (KvStore.get(0L, key) as Number).toLong()
        todayOnlineMinutes = savedMinutes

        minuteTimer?.stop()
        val timer = TickTimer(
            maxMinute,
            TimeUnit.MINUTES,
            1L,
            1L // each tick after a whole minute spent in the app (reading included), none at the start
        )
        timer.addTickListener(
            TaskIntervalHandler(key)
        )
        timer.start()
        minuteTimer = timer

        startSyncTimer()
    }

    /**
     * Stops any earlier sync timer first, so this object keeps only one reference to a running
     * sync timer.
     */
    fun startSyncTimer() {
        syncTimer?.stop()
        val timer = TickTimer(
            -1L,
            5L,
            TimeUnit.SECONDS,
            0L,
            0L
        )
        timer.addTickListener(
            SyncHandlers.tick
        )
        timer.start()
        syncTimer = timer
    }

    /**
     * Compares year, month and day in the default time zone. For example, 23:59 on one day and
     * 00:01 on the next are different days.
     */
    fun isSameDay(dateLong: Long, dateStamp: Long): Boolean {
        val dateLongCal = Calendar.getInstance().apply { timeInMillis = dateLong }
        val dateStampCal = Calendar.getInstance().apply { timeInMillis = dateStamp }
        return dateLongCal.get(Calendar.YEAR) == dateStampCal.get(Calendar.YEAR) &&
                dateLongCal.get(Calendar.MONTH) == dateStampCal.get(Calendar.MONTH) &&
                dateLongCal.get(Calendar.DAY_OF_MONTH) == dateStampCal.get(Calendar.DAY_OF_MONTH)
    }

    @JvmStatic
    fun updateMinuteNodes(minuteNode: List<Long>) {
        // Replaces the list's contents rather than appending. Afterwards the list equals
        // minuteNode exactly.
        minuteNodes.clear()
        minuteNodes.addAll(minuteNode)
    }

}
