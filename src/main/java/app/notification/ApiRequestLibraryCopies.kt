/*
 * A single class serves several callback roles: breadcrumb logging, a call-to-publisher adapter,
 * optional lookup, geolocation permission results, JSON writing, a Type holder and
 * collapsed-typeface updates. Most roles read the untyped delegate through a cast to the object
 * that role needs, so what is stored there decides which role an instance can serve. The
 * PlayAdIdClient constructor fills delegate with a scheduled executor. registerAnalyticsReceiver
 * replaces delegate with the receiver that logBreadcrumbEvent later uses.
 */
package app.notification

import analytics.util.PreferenceStore
import analytics.util.StringFormatter
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.os.HandlerThread
import android.text.TextUtils
import android.util.Log
import app.billing2.HttpResponse
import app.call.Publisher
import app.call.Subscriber
import app.call.ValueResolver
import app.call.ValueTransform
import app.call.WebInfoBase
import app.config.SEConfig
import app.crash.AnalyticsReceiver
import app.crash.LogWriteTask
import app.error.ErrorListener
import app.filter.ExceptionFilter
import app.font.BreadcrumbHandler
import app.json.JsonConfig
import app.json.JsonOutput
import app.location.LocationCallback
import app.permission.SessionType
import app.report.SettingsService
import app.response.ResponseListener
import app.selection.LocationListener
import app.selection.PermissionRequest
import app.selection.ViewBinder
import app.session.AnalyticsHolder
import app.session.LongEntry
import app.session.SessionStore
import app.session.SessionTracker
import app.session.StringEntry
import app.settings.SettingsNotifier
import app.text.StringBuilders
import app.core.MessageHandler
import app.webview.ChannelFactory
import com.appsflyer.internal.f_2
import com.google.android.gms.internal.measurement.y0_2
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.material.behavior.SwipeDismissBehavior
import com.lxj.xpopup.impl.PartShadowPopupView
import comic.api.service.HostVerifier
import comic.api.service.NetworkException
import comic.api.service.RequestBuilder
import comic.api.service.ResponseCallback
import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.Writer
import java.lang.reflect.Type
import java.net.HttpURLConnection
import java.net.URL
import java.util.MissingFormatArgumentException
import java.util.Optional
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.zip.GZIPInputStream
import javax.net.ssl.HttpsURLConnection
import kotlin.text.MatchResult
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import util.identity.ApiResponse

/**
 * The library roles of [ApiRequest], split out of ApiRequest.kt unchanged so its SDK roles build; left out of
 * the build: Crashlytics' breadcrumb handler and analytics receiver, a reactive call adapter (Publisher,
 * Subscriber), an Optional lookup, a web view's geolocation permission result, a JSON writer and its type,
 * Material's collapsing-text typeface callback and the Play ad-id client's executor. Their classes exist
 * nowhere (library internals).
 */
private class ApiRequestLibraryCopies : BreadcrumbHandler, ExceptionFilter, LocationCallback, ErrorListener, ViewBinder,
    ResponseCallback, ValueResolver, ValueTransform {
    /**
     * Untyped state read by most roles; it must hold the object the role in use expects, or that
     * role's cast fails.
     */
    var delegate: Any? = null

    constructor(client: PlayAdIdClient) {
        // A one-thread scheduled pool; the two further arguments are passed as its thread factory
        // and its rejected-execution handler.
        delegate = ScheduledThreadPoolExecutor(1, y0_2(4, "PlayAdIdLibrary"), f_2(1))
    }

    /**
     * Leaves delegate null; the role's object must be stored before that role is used.
     */
    constructor(args: EmptyArgs)

    override fun logBreadcrumbEvent(bundle: Bundle, name: String) {
        val receiver = delegate as AnalyticsReceiver?
        if (receiver != null) {
            try {
                // The event JSON built from the bundle and name gets a fixed marker prefix. The
                // elapsed time is measured from the reporter's start time. Both go into a write
                // task submitted to the controller's worker rather than being written on this
                // thread.
                val message = "\$A\$:" + toEventJson(bundle, name)
                val reporter = receiver.reporter
                val elapsed = System.currentTimeMillis() - reporter.startTime
                val controller = reporter.controller
                controller.worker.submit(LogWriteTask(controller, elapsed, message))
            } catch (e: JSONException) {
                Log.w(
                    "FirebaseCrashlytics",
                    "Unable to serialize Firebase Analytics event to breadcrumb.",
                    null
                )
            }
        }
    }

    override fun registerAnalyticsReceiver(receiver: AnalyticsReceiver) {
        this.delegate = receiver
        // The registration message is logged only when debug logging is enabled for the
        // Crashlytics tag.
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d(
                "FirebaseCrashlytics",
                "Registered Firebase Analytics event receiver for breadcrumbs",
                null
            )
        }
    }

    override fun toPublisher(call: WebInfoBase): Any {
        // The publisher is returned at once; enqueue starts the call with a Subscriber built from
        // 0, this instance and that publisher.
        val publisher = Publisher(call)
        call.enqueue(Subscriber(0, this, publisher))
        return publisher
    }

    override fun lookupOptional(value: Any?): Any? {
        val result = (this.delegate as ValueTransform).lookupOptional(value)
        // Wraps the delegate's lookup result in Optional, so a null result becomes an empty
        // Optional rather than null.
        return Optional.ofNullable(result)
    }

    override fun onPermissionResult(strings: Array<String>, bundle: Bundle) {
        // Only results whose bundle holds 96 under KEY_FROM_INTENTION are handled. Bundle.getInt
        // gives 0 for a missing key, so such results are ignored.
        if (bundle.getInt("KEY_FROM_INTENTION") == 96) {
            val valUse = AnalyticsHolder.isGranted(
                (delegate as PermissionRequest).contextRef.get() as Context?,
                strings
            )
            val permissionBundle = delegate as PermissionRequest
            val callback = permissionBundle.geolocationCallback
            // The pending callback gets the origin, the grant result from
            // AnalyticsHolder.isGranted and a fixed false. The callback and origin are then
            // cleared, so a later result cannot answer the same request again.
            if (callback != null) {
                if (valUse) {
                    callback.invoke(permissionBundle.origin, true, false)
                } else {
                    callback.invoke(permissionBundle.origin, false, false)
                }
                val permissionBundle2 = delegate as PermissionRequest
                permissionBundle2.geolocationCallback = null
                permissionBundle2.origin = null
            }
            // On denial the listener is told as well; it is read through a weak reference, so a
            // listener already collected is skipped.
            if (!valUse) {
                val weakReference = (delegate as PermissionRequest).listenerRef
                if (weakReference.get() != null) {
                    (weakReference.get() as LocationListener).onPermissionDenied(
                        "Location", "Location",
                        SessionType.DENIED
                    )
                }
            }
        }
    }

    @Throws(IOException::class)
    fun writeJson(writer: Writer, value: Any?) {
        val config = delegate as JsonConfig
        // The writer takes its indent, newline and separators from the JsonConfig in delegate.
        // finish completes the output, and the final flush pushes any buffered text to the given
        // writer.
        val jsonWriter = JsonOutput(writer, config.mIndent, config.mNewline, config.mSeparatorAfterName, config.mSeparatorAfterValue)
        jsonWriter.write(value)
        jsonWriter.finish()
        jsonWriter.output.flush()
    }

    override fun getType(): Type? {
        return delegate as Type?
    }

    override fun applyTypeface(typeface: Typeface?) {
        val eventStore = delegate as EventStore
        val snackbar = eventStore.collapsedFontCallback
        var updateTextView = true
        // Any pending collapsed-font callback is marked cancelled before the new typeface is
        // considered.
        if (snackbar != null) {
            snackbar.cancelled = true
        }
        // Reference comparison: recalculate(false) runs only when a different typeface instance
        // arrives. For example, passing the same instance twice recalculates only once.
        if (eventStore.collapsedTypeface !== typeface) {
            eventStore.collapsedTypeface = typeface
        } else {
            updateTextView = false
        }
        if (updateTextView) {
            eventStore.recalculate(false)
        }
    }

}
