/*
 * Runs one of several message flows chosen by kind on top of a Handler. Kind 0 forwards dialog
 * button clicks and dismissals. Kind 4 processes a TrackEvent through its type's tracker, then
 * either hands it to a report dispatcher's handler or stores it in EventDatabase. The remaining
 * kinds drive a PageViewTracker through messages 1001, 1002 and 1003, which build an app-end
 * event, persist it under "se_appEnd_data" and refresh it once a second. The target field is
 * untyped and cast in each branch, so it must match the kind chosen at construction.
 */
package app.core

import analytics.util.ComposableLambdaFactory.mergeJson
import app.webview.ChannelFactory
import analytics.util.EventPropertyBuilder
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.SystemClock
import android.text.TextUtils
import database.EventDatabase
import torlelia.core.PageViewTracker
import event.tracker.TrackEventType as EventType
import event.tracker.TrackEvent
import holder.TaggedValue
import java.lang.ref.WeakReference
import java.util.EnumSet
import java.util.Locale
import app.util2.AppUtils
import org.json.JSONException
import org.json.JSONObject
import service.ServiceHolder
import records.EventRecord
import report.ReportDispatcher
import support.TargetCheck
import analytics.util.PreferenceStore
import analytics.util.ComposableLambdaFactory.getChannel as channel
import utils.Utils.handleStoredData
import analytics.util.ComposableLambdaFactory.isNotEmpty as isNotBlank
import analytics.util.ComposableLambdaFactory.isNotNull as isPresent
import analytics.util.ComposableLambdaFactory.getLocale as localeName
import utils.Utils.sanitize
import analytics.util.ComposableLambdaFactory.getTimeZone as timeZone
import worker.ReportWorker

class MessageHandler : Handler {

    val kind: Int
    /**
     * Read according to kind: a WeakReference to a dialog for kind 0, a TaggedValue around the
     * report worker for kind 4, and a PageViewTracker for the 1001 to 1003 flow.
     */
    val target: Any?

    constructor(kind: Int, target: Any?) {
        this.kind = kind
        this.target = target
    }

    /**
     * A weak reference stops queued messages from keeping a dismissed dialog alive; a click after
     * the dialog is collected passes null to the listener.
     */
    constructor(di: DialogInterface) {
        kind = 0
        target = WeakReference(di)
    }

    /**
     * Binds to the given looper and creates the ReportWorker on ChannelFactory.instance only if
     * none exists, so later handlers built this way reuse the stored worker.
     */
    constructor(looper: Looper) : super(looper) {
        kind = 4
        val registry = ChannelFactory.instance
        if (registry.reportWorker == null) {
            registry.reportWorker = ReportWorker()
        }
        val worker = registry.reportWorker
        target = TaggedValue(26, worker)
    }

    constructor(target: Any?, looper: Looper, kind: Int) : super(looper) {
        this.kind = kind
        this.target = target
    }


    override fun handleMessage(message: Message) {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                when (message.what) {
                    // The button constants are -1, -2 and -3, so they never collide with what 1,
                    // which dismisses the dialog carried in obj.
                    DialogInterface.BUTTON_POSITIVE,
                    DialogInterface.BUTTON_NEGATIVE,
                    DialogInterface.BUTTON_NEUTRAL -> (message.obj as DialogInterface.OnClickListener).onClick((target as WeakReference<DialogInterface>).get(),
                        message.what
                    )

                    1 -> (message.obj as DialogInterface).dismiss()
                }
            }

            1 -> {
                when (message.what) {
                    1, 2, 3 -> {
                        TargetCheck.verify(target)
                        throw NullPointerException()
                    }

                    else -> throw RuntimeException("Unknown message $message")
                }
            }

            // error throws IllegalStateException for any message sent to kinds 2 and 3.
            2, 3 -> error("library kind $kind of the merged handler: see MessageHandlerLibraryCopies.kt")


            4 -> {
                val obj = message.obj
                // A non-TrackEvent obj makes the cast throw, which is caught, so a wrong payload
                // and a null one are both dropped silently.
                val event: TrackEvent? = if (obj != null) {
                    try {
                        obj as TrackEvent
                    } catch (e: Exception) {
                        null
                    }
                } else {
                    null
                }
                if (event != null) {
                    val type = event.eventType
                    if (type != null) {
                        val what = message.what
                        // Stage 0 runs the event through its type's tracker and posts the result
                        // back to this same handler as stage 1; a null result arrives at stage 1
                        // with no event and is dropped.
                        if (what == 0) {
                            val eventBuilder = type.getTracker()
                            obtainMessage(1, if (isPresent(event) && isPresent(eventBuilder)) eventBuilder.process(event) else null)
                                .sendToTarget()
                        } else if (what == 1) {
                            // Stage 1 needs the holder and its value as a ReportDispatcher;
                            // otherwise the event is discarded.
                            val holder = target as TaggedValue?
                            if (isPresent(holder) && isPresent(holder!!.value as ReportDispatcher?) && isPresent(event)) {
                                val dispatcher = holder.value as ReportDispatcher
                                val engine = ChannelFactory.instance
                                engine.getLogger().info("TorleLiaSDK.Reporter", "report $event")
                                val eventType = event.eventType
                                val obtain: Message = Message.obtain()
                                // Because && binds tighter than ||, every event goes to the
                                // dispatcher's handler as what 10011 when debugEnabled is set;
                                // otherwise only SDK record events named "sesdk_record_log" go
                                // there, and all others are written to the database.
                                if (eventType === EventType.TRACK_EVENT_TYPE_SDK_RECORD && event.eventName == "sesdk_record_log" || engine.config.debugEnabled) {
                                    obtain.what = 10011
                                    obtain.obj = event
                                    (dispatcher.handler as Handler).sendMessage(obtain)
                                } else {
                                    try {
                                        val currentType = event.eventType
                                        // The application install, start and quit types are stored
                                        // with 100 and every other type with 101; the row also
                                        // keeps the event JSON, its uuid, the current time and the
                                        // event's track time.
                                        val record = EventRecord(
                                            event.eventData.toString(),
                                            event.uuid,
                                            0,
                                            System.currentTimeMillis(),
                                            event.trackTime,
                                            event.eventType.ordinal,
                                            if (EnumSet.of(
                                                    EventType.TRACK_EVENT_TYPE_APPLICATION_INSTALL,
                                                    EventType.TRACK_EVENT_TYPE_APPLICATION_START,
                                                    EventType.TRACK_EVENT_TYPE_APPLICATION_QUIT
                                                ).contains(currentType)
                                            ) 100 else 101
                                        )
                                        // A database failure is logged and the event is not
                                        // retried.
                                        EventDatabase.instance.insert(record)
                                    } catch (e: Exception) {
                                        engine.getLogger().error(e)
                                    }
                                }
                            }
                        }
                    }
                }
            }

            else -> {
                val what = message.what
                val engine = ChannelFactory.instance
                when (what) {
                    // 1001: if the app has been away longer than the session timeout, any stored
                    // app-end data is handled and a fresh cycle starts with 1002.
                    1001 -> {
                        val tracker = target as PageViewTracker
                        try {
                            val remoteConfig = engine.getRemoteConfig()
                            // The remote timeout is in seconds, so 30 becomes 30000 ms; when the
                            // isPresent check fails, the default is 30000 ms.
                            val timeout = if (isPresent(remoteConfig)) remoteConfig.sessionTimeout * 1000L else 30000L
                            val store = ServiceHolder.instance
                            // Compares elapsed realtime with the stored exit time: an exit at
                            // 100000 and a current value of 140000 gives 40000, which exceeds
                            // 30000, so the session counts as ended.
                            if (SystemClock.elapsedRealtime() - store.getExitAppTime() > timeout) {
                                val stored = store.getAppEndData()
                                if (isNotBlank(stored)) {
                                    handleStoredData(stored)
                                }
                                tracker.sendDelayedMessage(1002, 0L)
                            }
                        } catch (e: Exception) {
                            engine.getLogger().error(e)
                        }
                    }
                    // 1002 reads the first-resume and first-day flags (true when absent), builds a
                    // new TrackEvent of kind 0 through its type's tracker and keeps the result as
                    // the pending event.
                    1002 -> {
                        val tracker = target as PageViewTracker
                        tracker.firstResume =
                            PreferenceStore.getBoolean("_appEnd", true)
                        tracker.firstStart = PreferenceStore.getBoolean(
                            "is_frist_day",
                            true
                        )
                        val event = TrackEvent(0)
                        val eventBuilder = event.eventType.getTracker()
                        var built: TrackEvent? = null
                        if (isPresent(event) && isPresent(
                                eventBuilder
                            )
                        ) {
                            built = eventBuilder.process(event)
                        }
                        tracker.pendingEvent = built
                        if (isPresent(built) && isNotBlank(
                                tracker.pendingEvent.toString()
                            )
                        ) {
                            // The event is stored right away, and then the once-a-second 1003
                            // refresh begins.
                            ServiceHolder.instance.storeValue("se_appEnd_data", tracker.pendingEvent.toString())
                            tracker.sendDelayedMessage(1003, 0L)
                        }
                    }
                    1003 -> {
                        val tracker = target as PageViewTracker
                        // Counts ticks; at one tick per 1000 ms the count approximates seconds
                        // since 1002, so after five ticks _duration is 5000.
                        val seconds = ++tracker.activityCount
                        val appEndEvent = tracker.pendingEvent
                        val firstTime = tracker.firstResume
                        val firstDay = tracker.firstStart
                        if (appEndEvent != null) {
                            val context = engine.context
                            // Each tick re-parses the pending event's own string rather than the
                            // previously stored JSON, so all added fields are rebuilt and the
                            // stored value is overwritten with the latest _out and _duration.
                            val eventData = appEndEvent.toString()
                            val gaidDisabled = engine.config.gaidDisabled
                            if (isNotBlank(eventData)) {
                                try {
                                    val json = JSONObject(eventData)
                                    val trackEventData = json.optJSONObject("trackEventData")
                                    if (isPresent(trackEventData)) {
                                        trackEventData.put("_account_id", engine.getAccountManager().getAccountId())
                                        trackEventData.put("_visitor_id", engine.getAccountManager().getVisitorId())
                                        // When gaidDisabled is set in config, neither _gaid nor
                                        // the limit state is added.
                                        if (!gaidDisabled) {
                                            trackEventData.put(
                                                "_gaid",
                                                engine.getEventManager().gaid()
                                            )
                                        }
                                        // _out is the wall-clock millis of this tick, so the
                                        // stored value always carries the most recent tick's time.
                                        trackEventData.put(
                                            "_out",
                                            System.currentTimeMillis()
                                        )
                                        val properties =
                                            trackEventData.optJSONObject("properties")
                                        if (isPresent(properties)) {
                                            properties.put("_time_zone", timeZone())
                                            properties.put(
                                                "_language",
                                                Locale.getDefault().language
                                            )
                                            properties.put("_locale", localeName())
                                            if (isPresent(context)) {
                                                properties.put(
                                                    "_network_type",
                                                    AppUtils.getNetworkType(context)
                                                )
                                            }
                                            properties.put(
                                                "_log_count",
                                                appEndEvent.logCount
                                            )
                                            engine.getAccountManager()
                                            properties.put("_channel", if (TextUtils.isEmpty(null)) channel(context) else null)
                                            properties.put("_duration", seconds * 1000)
                                            properties.put(
                                                "_is_first_time",
                                                firstTime
                                            )
                                            properties.put("_is_first_day", firstDay)
                                            trackEventData.put(
                                                "properties",
                                                properties
                                            )
                                        }
                                        val customProperties =
                                            trackEventData.optJSONObject("custom_properties")
                                        if (isPresent(customProperties)) {
                                            if (!gaidDisabled) {
                                                customProperties.put(
                                                    "gaidLimitTorleLiaState",
                                                    engine.getEventManager().limitState
                                                )
                                            }
                                            // Properties built for the event are merged into
                                            // custom_properties, and sanitize then runs on the
                                            // merged result.
                                            mergeJson(
                                                customProperties,
                                                EventPropertyBuilder.buildEventProperties(appEndEvent)
                                            )
                                            sanitize(customProperties)
                                            trackEventData.put(
                                                "custom_properties",
                                                customProperties
                                            )
                                        }
                                        json.put("trackEventData", trackEventData)
                                        if (isPresent(json.toString())) {
                                            ServiceHolder.instance.storeValue(
                                                "se_appEnd_data",
                                                json.toString()
                                            )
                                        }
                                    }
                                } catch (e: JSONException) {
                                    // Malformed JSON is logged and skips storing only for this
                                    // tick.
                                    engine.getLogger().error(e)
                                }
                            }
                        }
                        // Posts itself again after 1000 ms whether or not a pending event existed
                        // or parsing succeeded; nothing in this handler stops the loop.
                        tracker.sendDelayedMessage(1003, 1000L)

                    }
                }
            }
        }
    }
}
