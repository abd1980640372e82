package app.core

import analytics.PresetEventType
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.os.SystemClock
import android.text.TextUtils
import broadcast.BroadcastQueue
import broadcast.ReceiverEntry
import com.google.android.gms.internal.measurement.k3_2
import app.fensatix.FensaTix
import database.EventDatabase
import engine.AppEndTracker
import engine.PresetProperties
import event.tracker.EventType
import event.tracker.TrackEvent
import holder.TaggedValue
import java.lang.ref.WeakReference
import java.util.EnumSet
import java.util.Locale
import network.NetworkUtils
import org.json.JSONException
import org.json.JSONObject
import platform.PlatformClient
import prefs.Storage
import records.EventRecord
import report.ReportDispatcher
import sdk.Sdk
import support.TargetCheck
import utils.FlagStore
import utils.JsonMerge
import utils.Utils.channel
import utils.Utils.handleStoredData
import utils.Utils.isNotBlank
import utils.Utils.isPresent
import utils.Utils.localeName
import utils.Utils.sanitize
import utils.Utils.timeZone
import worker.ReportWorker

class MessageHandler : Handler {

    val kind: Int
    val target: Any?

    constructor(kind: Int, target: Any?) {
        this.kind = kind
        this.target = target
    }

    constructor(di: DialogInterface) {
        kind = 0
        target = WeakReference(di)
    }

    constructor(looper: Looper) : super(looper) {
        kind = 4
        val registry = Sdk.engine.workers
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

            2 -> {
                if (message.what != 1) {
                    super.handleMessage(message)
                } else {
                    val queue = target as BroadcastQueue
                    while (true) {
                        val records: Array<k3_2?>
                        val size: Int
                        synchronized(queue.receivers) {
                            size = queue.pendingBroadcasts.size
                            if (size <= 0) return
                            records = arrayOfNulls(size)
                            queue.pendingBroadcasts.toArray(records)
                            queue.pendingBroadcasts.clear()
                        }
                        for (index in 0 until size) {
                            val record = records[index]!!
                            val count = (record.c as ArrayList<*>).size
                            for (position in 0 until count) {
                                val entry = (record.c as ArrayList<*>)[position] as ReceiverEntry
                                if (!entry.dead) {
                                    entry.receiver.onReceive(queue.appContext, record.b as Intent)
                                }
                            }
                        }
                    }
                }
            }

            3 -> {
                if (!FensaTix.isTracked(this)) {
                    try {
                        if (FensaTix.isTracked(this)) return
                        try {
                            val client = target as PlatformClient
                            if (message.what != client.replyMessage) {
                                return
                            }
                            val data = message.data
                            var bundle: Bundle? = null
                            if (data.getString("com.facebook.platform.status.ERROR_TYPE") == null) {
                                bundle = data
                            }
                            client.callback(bundle)
                            try {
                                client.context.unbindService(client)
                            } catch (e: IllegalArgumentException) {
                                // The service may already be unbound.
                            }
                            return
                        } catch (th: Throwable) {
                            FensaTix.reportCrash(this, th)
                        }
                    } catch (th: Throwable) {
                        FensaTix.reportCrash(this, th)
                    }
                }
            }

            4 -> {
                val obj = message.obj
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
                    val type = event.type
                    if (type != null) {
                        val what = message.what
                        if (what == 0) {
                            val eventBuilder = type.builder()
                            obtainMessage(1, if (isPresent(event) && isPresent(eventBuilder)) eventBuilder.prepareReport(event) else null)
                                .sendToTarget()
                        } else if (what == 1) {
                            val holder = target as TaggedValue?
                            if (isPresent(holder) && isPresent(holder!!.value as ReportDispatcher?) && isPresent(event)) {
                                val dispatcher = holder.value as ReportDispatcher
                                val engine = Sdk.engine
                                engine.logger().log("TorleLiaSDK.Reporter", "report $event")
                                val eventType = event.type
                                val obtain: Message = Message.obtain()
                                if (eventType === EventType.TRACK_EVENT_TYPE_SDK_RECORD && event.name == "sesdk_record_log" || engine.config.debugMode) {
                                    obtain.what = 10011
                                    obtain.obj = event
                                    (dispatcher.handler as Handler).sendMessage(obtain)
                                } else {
                                    try {
                                        val currentType = event.type
                                        val record = EventRecord(
                                            event.body.toString(),
                                            event.eventKey,
                                            0,
                                            System.currentTimeMillis(),
                                            event.eventTime,
                                            event.type.code,
                                            if (EnumSet.of(
                                                    EventType.TRACK_EVENT_TYPE_APPLICATION_INSTALL,
                                                    EventType.TRACK_EVENT_TYPE_APPLICATION_START,
                                                    EventType.TRACK_EVENT_TYPE_APPLICATION_QUIT
                                                ).contains(currentType)
                                            ) 100 else 101
                                        )
                                        EventDatabase.instance.insert(record)
                                    } catch (e: Exception) {
                                        engine.logger().logError(e)
                                    }
                                }
                            }
                        }
                    }
                }
            }

            else -> {
                val what = message.what
                val engine = Sdk.engine
                when (what) {
                    1001 -> {
                        val tracker = target as AppEndTracker
                        try {
                            val remoteConfig = engine.remoteConfig()
                            val timeout = if (isPresent(remoteConfig)) remoteConfig.sessionTimeout * 1000L else 30000L
                            val store = Storage.store
                            if (SystemClock.elapsedRealtime() - store.lastElapsedTime() > timeout) {
                                val stored = store.appEndData()
                                if (isNotBlank(stored)) {
                                    handleStoredData(stored)
                                }
                                tracker.schedule(1002, 0L)
                            }
                        } catch (e: Exception) {
                            engine.logger().logError(e)
                        }
                    }
                    1002 -> {
                        val tracker = target as AppEndTracker
                        tracker.firstTime =
                            FlagStore.read("_appEnd", true)
                        tracker.firstDay = FlagStore.read(
                            "is_frist_day",
                            true
                        )
                        val event = TrackEvent(0)
                        val eventBuilder = event.type.builder()
                        var built: TrackEvent? = null
                        if (isPresent(event) && isPresent(
                                eventBuilder
                            )
                        ) {
                            built = eventBuilder.createEvent(event)
                        }
                        tracker.appEndEvent = built
                        if (isPresent(built) && isNotBlank(
                                tracker.appEndEvent.toString()
                            )
                        ) {
                            Storage.store.putString("se_appEnd_data", tracker.appEndEvent.toString())
                            tracker.schedule(1003, 0L)
                        }
                    }
                    1003 -> {
                        val tracker = target as AppEndTracker
                        val seconds = ++tracker.seconds
                        val appEndEvent = tracker.appEndEvent
                        val firstTime = tracker.firstTime
                        val firstDay = tracker.firstDay
                        if (appEndEvent != null) {
                            val context = engine.context
                            val eventData = appEndEvent.toString()
                            val gaidDisabled = engine.config.gaidDisabled
                            if (isNotBlank(eventData)) {
                                try {
                                    val json = JSONObject(eventData)
                                    val trackEventData = json.optJSONObject("trackEventData")
                                    if (isPresent(trackEventData)) {
                                        trackEventData.put("_account_id", engine.identity().accountId())
                                        trackEventData.put("_visitor_id", engine.identity().visitorId())
                                        if (!gaidDisabled) {
                                            trackEventData.put(
                                                "_gaid",
                                                engine.gaidInfo().gaid
                                            )
                                        }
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
                                                    NetworkUtils.networkType(context)
                                                )
                                            }
                                            properties.put(
                                                "_log_count",
                                                engine.logCount
                                            )
                                            engine.identity()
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
                                                    engine.gaidInfo().limitState
                                                )
                                            }
                                            JsonMerge.merge(
                                                PresetProperties.instance.forEvent(PresetEventType.AppEnd),
                                                customProperties
                                            )
                                            sanitize(customProperties)
                                            trackEventData.put(
                                                "custom_properties",
                                                customProperties
                                            )
                                        }
                                        json.put("trackEventData", trackEventData)
                                        if (isPresent(json.toString())) {
                                            Storage.store.putString(
                                                "se_appEnd_data",
                                                json.toString()
                                            )
                                        }
                                    }
                                } catch (e: JSONException) {
                                    engine.logger().logError(e)
                                }
                            }
                        }
                        tracker.schedule(1003, 1000L)

                    }
                }
            }
        }
    }
}
