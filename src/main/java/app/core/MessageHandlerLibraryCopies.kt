/*
 * Handles messages for two library helpers chosen by kind, with target holding the object each
 * works on. Kind 2 drains a broadcast queue: under the receivers lock it copies and clears the
 * pending broadcasts, then delivers each record's intent to every live receiver entry, repeating
 * until nothing is pending. Kind 3 answers a platform client: a message whose what matches the
 * client's reply code goes to its callback, and then the client unbinds from its service. Other
 * kinds do nothing.
 */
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

/**
 * The library kinds of [MessageHandler], split out of MessageHandler.kt unchanged so its SDK kinds build; left out
 * of the build: kind 2 is LocalBroadcastManager's handler (reads its private mReceivers and mPendingBroadcasts),
 * kind 3 facebook-core PlatformServiceClient's (reads its private replyMessage and callback).
 */
private class MessageHandlerLibraryCopies(val kind: Int, val target: Any?) : android.os.Handler() {
    override fun handleMessage(message: Message) {
        when (kind) {
            2 -> {
                // Only what == 1 means pending broadcasts; other codes go to the base Handler.
                if (message.what != 1) {
                    super.handleMessage(message)
                } else {
                    val queue = target as BroadcastQueue
                    // The loop repeats because receivers run outside the lock and may queue new
                    // broadcasts; it returns once a pass finds none pending.
                    while (true) {
                        val records: Array<k3_2?>
                        val size: Int
                        // Copying and clearing under the lock lets delivery below run without
                        // holding it, so receivers are called unlocked.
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
                                // Entries marked dead are skipped but stay in the list.
                                if (!entry.dead) {
                                    entry.receiver.onReceive(queue.appContext, record.b as Intent)
                                }
                            }
                        }
                    }
                }
            }

            3 -> {
                // The body runs only while FensaTix.isTracked(this) is false, and any throwable
                // goes to FensaTix.reportCrash instead of escaping handleMessage.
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
                            // A reply carrying an error type reaches the callback as null;
                            // otherwise the whole data bundle is passed.
                            if (data.getString("com.facebook.platform.status.ERROR_TYPE") == null) {
                                bundle = data
                            }
                            client.callback(bundle)
                            try {
                                // Unbinding comes after the callback, so a single reply ends the
                                // connection.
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
        }
    }
}
