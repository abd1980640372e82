/*
 * Reads one wrapped object, held in target, as a different type in each group of methods. As a
 * Bundle of push-message fields it serves notification lookups, localized text, light and
 * vibration settings and analytics extras. As a SessionStore it stores and reads saved values, and
 * as a RequestBuilder it runs a blocking HTTP call. As a SettingsService it reschedules fetches
 * after settings responses are saved to preferences, and as a popup view it handles the confirm
 * click. The constructor used decides what target holds, so callers must only use the methods that
 * match that type, because each cast throws ClassCastException on any other non-null object.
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
import torlelia.core.SdkContext as SEConfig
import app.report.SettingsService
import app.response.ResponseListener
import app.session.LongEntry
import app.session.SessionStore
import app.session.SessionTracker
import app.session.StringEntry
import app.settings.SettingsNotifier
import app.text.StringBuilders
import app.core.MessageHandler
import app.webview.ChannelFactory
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.material.behavior.SwipeDismissBehavior
import com.lxj.xpopup.impl.PartShadowPopupView
import comic.api.service.HostVerifier
import comic.api.service.NetworkException
import comic.api.service.RequestBuilder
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

class ApiRequest : Continuation<Any?, Any?>, SuccessContinuation<Void?, Boolean>, ResponseListener {
    /** The role's object; Java callers read it as target. */
    @JvmField var target: Any? = null
    /** What the caller tagged the request with (read back when its answer is handed on). */
    @JvmField var tag: Any? = null
    /**
     * Alias for target: reads and writes go to the same field, so Java callers using target and
     * Kotlin code using delegate always see one value.
     */
    var delegate: Any?
        get() = target
        set(value) { target = value }
    /**
     * Leaves target null, so any method that casts it to a non-null type fails until a value is
     * assigned.
     */
    constructor() {
        delegate = null
    }

    /**
     * Builds target from the code i. 16 starts a new HandlerThread and wraps its looper in a
     * MessageHandler, 17 gives a fixed pool of three threads, and 20 gives a shared SessionStore.
     * Any other code, or 20 with an invalid cache path, leaves target null.
     */
    constructor(i: Int) : this() {
        when (i) {
            16 -> {
                val handlerThread = HandlerThread("director_thread_track")
                handlerThread.start()
                delegate = MessageHandler(handlerThread.looper)
            }

            17 -> {
                delegate = Executors.newFixedThreadPool(3)
            }

            20 -> {
                val sdkContext = ChannelFactory.sdkContext
                val cachePath = sdkContext.cachePath
                if (StringFormatter.isValid(cachePath)) {
                    val sessionTracker = SessionTracker(cachePath)
                    // The cache key is the directory and file name joined with no separator, e.g.
                    // "/cache/" and "se.db" give "/cache/se.db", so trackers producing the same
                    // joined string share one store.
                    val sb = StringBuilder()
                    sb.append(sessionTracker.directory)
                    sb.append(sessionTracker.fileName)
                    val s = sb.toString()
                    val cache = SessionTracker.cache
                    var store = cache[s] as SessionStore?
                    if (store == null) {
                        // double-checked creation of the shared store for this path
                        synchronized(SessionTracker::class.java) {
                            // Re-reading inside the lock stops two threads that both saw null from
                            // each creating a store and overwriting the other's cache entry.
                            store = cache[s] as SessionStore?
                            if (store == null) {
                                store = SessionStore(sessionTracker.directory, sessionTracker.fileName)
                                cache[s] = store
                            }
                        }
                    }
                    delegate = store
                }
            }
        }
    }

    /**
     * A null bundle fails at once with NullPointerException("data"). Otherwise the mappings are
     * copied, so keys later added to or removed from the caller's bundle don't change what the
     * lookups return.
     */
    constructor(bundle: Bundle?) {
        if (bundle == null) {
            throw NullPointerException("data")
        }
        val data: Bundle = Bundle(bundle)
        this.delegate = data
    }

    /**
     * Sets the fade to start at 0.1 and end at 0.6 of the swipe distance, as fractions of the view
     * width, and sets swipe direction 0. Target stays null, so this instance serves none of the
     * lookups.
     */
    constructor(behavior: SwipeDismissBehavior<*>) {
        behavior.setStartAlphaSwipeDistance(0.1f)
        behavior.setEndAlphaSwipeDistance(0.6f)
        behavior.setSwipeDirection(0)
    }

    constructor(value: Any?) {
        delegate = value
    }

    constructor(match: MatchResult) {
        delegate = match
    }








    /**
     * Ignores the task entirely and always continues with a null result.
     */
    override fun then(task: Task<Any?>): Any? {
        return null
    }




    /**
     * Ignores the incoming value and returns an already completed task holding true.
     */
    override fun then(result: Void?): Task<Boolean> {
        return Tasks.forResult(java.lang.Boolean.TRUE)
    }

    /**
     * Each exit path ends by calling scheduleSettingsFetch on target cast to SettingsService. This
     * covers a null response, an empty body, a missing "data" object, a success, a JSON error and
     * any other exception, so a bad response never stops the fetch cycle.
     */
    override fun onSettingsResponse(response: ApiResponse) {
        val sdkContext: SEConfig = ChannelFactory.sdkContext
        try {
            val httpResponse = response.data as HttpResponse?
            if (httpResponse == null) {
                SettingsService.scheduleSettingsFetch(delegate as SettingsService?)
                return
            }
            val body: String? = httpResponse.text()
            if (TextUtils.isEmpty(body)) {
                SettingsService.scheduleSettingsFetch(delegate as SettingsService?)
                return
            }
            sdkContext.logger.info(
                "TorleLiaSDK.GetSettingService",
                "get setting response------:$body"
            )
            try {
                // optJSONObject gives null when "data" is absent or is not an object. A body that
                // is not JSON at all throws JSONException, which is handled below.
                val optJSONObject = JSONObject(body).optJSONObject("data")
                if (optJSONObject == null) {
                    SettingsService.scheduleSettingsFetch(delegate as SettingsService?)
                    return
                }
                // Only the inner object is kept, e.g. the body {"data":{"a":1}} stores {"a":1}. It
                // is written before onSettingsUpdated, so listeners that read "setting_data" get
                // the new text.
                PreferenceStore.putString(
                    "setting_data",
                    optJSONObject.toString()
                )
                SettingsNotifier.onSettingsUpdated()
                SettingsService.scheduleSettingsFetch(delegate as SettingsService?)
            } catch (e: JSONException) {
                sdkContext.logger.error(e)
                SettingsService.scheduleSettingsFetch(delegate as SettingsService?)
            }
        } catch (e: Exception) {
            sdkContext.logger.error(e)
            SettingsService.scheduleSettingsFetch(delegate as SettingsService?)
        }
    }

    /**
     * A failed request changes no stored settings; it only puts the next fetch on the schedule.
     */
    override fun onRequestError(response: ApiResponse) {
        SettingsService.scheduleSettingsFetch(delegate as SettingsService?)
    }

    /**
     * Target must be a RequestBuilder. The whole request runs on the calling thread, and every
     * exit path calls disconnect before throwing or returning.
     */
    @Throws(IOException::class)
    fun executeRequest(): ApiResponse {
        val request = delegate as RequestBuilder
        val url = request.url
        val timeout = request.timeout
        val httpURLConnection = URL(url).openConnection() as HttpURLConnection
        // Only HTTPS connections get a HostVerifier. If installing it throws, the error is logged
        // and the request goes on with the connection's existing verifier.
        val isHttps = httpURLConnection is HttpsURLConnection
        val sdkContext: SEConfig = ChannelFactory.sdkContext
        if (isHttps) {
            sdkContext.logger.debug(
                "TorleLiaSDK.UrlConnectionLoader",
                "openConnnection -------- httpUrl = $url"
            )
            try {
                (httpURLConnection as HttpsURLConnection).setHostnameVerifier(HostVerifier(httpURLConnection))
            } catch (th: Throwable) {
                sdkContext.logger.logException(th)
            }
        }
        // The same value is used for both the connect and read limits, in milliseconds, e.g. 5000
        // allows 5 s to connect and 5 s of waiting on any read.
        httpURLConnection.connectTimeout = timeout
        httpURLConnection.readTimeout = timeout
        httpURLConnection.setRequestMethod(request.method)
        // Asks the server not to keep the socket alive, matching the disconnect done at the end of
        // every path.
        httpURLConnection.setRequestProperty("Connection", "close")
        sdkContext.logger.info(
            "TorleLiaSDK.UrlConnectionLoader",
            StringBuilders.of("set time out ", timeout, " ").append(request.url).toString()
        )
        // A body is written only for the exact method string "POST" with a non-empty body. Other
        // methods, and POST with an empty body, send headers only.
        if (request.method == "POST") {
            val body = request.body
            if (!TextUtils.isEmpty(body)) {
                httpURLConnection.setDoOutput(true)
                httpURLConnection.setRequestProperty(
                    "Content-Type",
                    "application/json; charset=UTF-8"
                )
                if (StringFormatter.isValid(null)) {
                    httpURLConnection.setRequestProperty("Accept-Encoding", null)
                }
                val sig = request.sig
                if (StringFormatter.isValid(sig)) {
                    httpURLConnection.setRequestProperty("Sig", sig)
                }
                // use closes the output stream even when the write fails. On an IOException the
                // connection is also dropped before the error is rethrown.
                try {
                    httpURLConnection.outputStream.use { outputStream ->
                        val bytes = body.toByteArray(charset("UTF-8"))
                        outputStream.write(bytes)
                        outputStream.flush()
                    }
                } catch (e: IOException) {
                    httpURLConnection.disconnect()
                    throw e
                }
            }
        }
        // Reading responseCode sends the request and waits for the status line, so network
        // failures usually surface here.
        val responseCode = try {
            httpURLConnection.responseCode
        } catch (e: IOException) {
            httpURLConnection.disconnect()
            throw e
        }
        val responseMessage = httpURLConnection.responseMessage
        // Any status from 300 up, e.g. 404 or 500, throws NetworkException with the status
        // message. Codes below 300 go on to read the body.
        if (responseCode >= 300) {
            httpURLConnection.disconnect()
            throw NetworkException(httpURLConnection.getResponseMessage())
        }
        val inputStream = try {
            httpURLConnection.getInputStream()
        } catch (e: IOException) {
            httpURLConnection.disconnect()
            throw e
        }
        // The Content-Encoding header is checked by substring, so "gzip" or "x-gzip" turns on
        // decompression. A missing header reads the bytes raw.
        val headerField = httpURLConnection.getContentEncoding()
        val byteArray: ByteArray? = readStream(
            inputStream,
            headerField != null && headerField.contains("gzip")
        )
        // readStream returns null on any read or decompression failure. That is turned into an
        // IOException here, so a broken body is never returned as an empty response.
        if (byteArray == null) {
            httpURLConnection.disconnect()
            throw IOException("Failed to read response body")
        }
        // An empty read gives "". Otherwise Kotlin's String(ByteArray) decodes the bytes as
        // UTF-8.
        val string = if (byteArray != null && byteArray.size > 0) String(byteArray) else ""
        httpURLConnection.disconnect()
        val httpResponse = HttpResponse(string, 7)
        // The result wraps the decoded body with the status code and message, both captured before
        // the body was read.
        val apiResponse = ApiResponse(httpResponse, responseCode, responseMessage)
        return apiResponse
    }

    companion object {
        @JvmStatic
        fun hasNotificationFlag(bundle: Bundle): Boolean {
            return "1".equals(bundle.getString("gcm.n.e")) || "1".equals(
                bundle.getString(
                    "gcm.n.e".replace(
                        "gcm.n.",
                        "gcm.notification."
                    )
                )
            )
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun toEventJson(bundle: Bundle, name: String): String {
            val event = JSONObject()
            val parameters = JSONObject()
            for (key in bundle.keySet()) {
                parameters.put(key, bundle[key])
            }
            event.put("name", name)
            event.put("parameters", parameters)
            return event.toString()
        }

        @JvmStatic
        fun stripGcmPrefix(key: String): String {
            return if (key.startsWith("gcm.n.")) key.substring("gcm.n.".length) else key
        }

        /**
         * Chunk size for each read, 8192 bytes.
         */
        private const val BUF_SIZE = 8 * 1024
        @JvmStatic
        fun readStream(inputStream: InputStream?, isGzip: Boolean): ByteArray? {
            if (inputStream == null) {
                return null
            }
            val byteArrayOutputStream: ByteArrayOutputStream = ByteArrayOutputStream()
            val bufferedOutputStream = BufferedOutputStream(byteArrayOutputStream)
            val buffer = ByteArray(BUF_SIZE)
            val sdkContext = ChannelFactory.sdkContext
            var bufferedInputStream: BufferedInputStream? = null
            try {
                bufferedInputStream = if (isGzip) {
                    BufferedInputStream(GZIPInputStream(inputStream))
                } else {
                    BufferedInputStream(inputStream)
                }
                while (true) {
                    val read = bufferedInputStream.read(buffer)
                    // Stops at end of stream (-1) and also on a zero-byte read.
                    if (read <= 0) {
                        break
                    }
                    bufferedOutputStream.write(buffer, 0, read)
                }
                // Without this flush, up to one buffer of bytes could still sit in the
                // BufferedOutputStream, and toByteArray would drop the tail of the body.
                bufferedOutputStream.flush()
                return byteArrayOutputStream.toByteArray()
            } catch (th: Throwable) {
                sdkContext.logger.logException(th)
                return null
            } finally {
                try {
                    bufferedOutputStream.close()
                } catch (e: IOException) {
                    sdkContext.logger.error(e)
                }
                try {
                    bufferedInputStream?.close()
                } catch (e: IOException) {
                    sdkContext.logger.error(e)
                }
            }
        }
    }




    /**
     * A plain value under key wins. If there is none, key+"_loc_key" names a string resource, and
     * key+"_loc_args" supplies its format arguments. E.g. no "gcm.n.body", with
     * "gcm.n.body_loc_key"="greet" and "gcm.n.body_loc_args"='["Ann"]', formats resource greet
     * with "Ann". Null is returned when nothing resolves.
     */
    fun getLocalizedMessage(resources: Resources, packageName: String, key: String): String? {
        val notificationValue: String? = getNotificationValue(key)
        if (!TextUtils.isEmpty(notificationValue)) {
            return notificationValue
        }
        val localizedKey = getLocalizedKey(key)
        if (!TextUtils.isEmpty(localizedKey)) {
            // getIdentifier returns 0 when the package has no string resource with that name. That
            // case is only logged, and the method then returns null.
            val identifier = resources.getIdentifier(localizedKey!!, "string", packageName)
            val concat: String = key + "_loc_key"
            if (identifier == 0) {
                Log.w(
                    "NotificationParams",
                    "${stripGcmPrefix(concat)} resource not found: $key Default value will be used."
                )
            } else {
                val localizedArgs = getLocalizedArgs(key)
                // With no "_loc_args" array, the resource text is returned without formatting.
                if (localizedArgs == null) {
                    return resources.getString(identifier)
                }
                try {
                    // Throws MissingFormatArgumentException when the text has more placeholders
                    // than arguments, e.g. "%1$s %2$s" with one argument. The error is logged and
                    // null is returned.
                    return resources.getString(identifier, *localizedArgs)
                } catch (e: MissingFormatArgumentException) {
                    Log.w(
                        "NotificationParams",
                        "Missing format argument for ${stripGcmPrefix(key)}: ${localizedArgs.contentToString()} Default value will be used.",
                        e
                    )
                }

            }
        }
        return null
    }

    /**
     * Target must be a Bundle. An exact key wins. Only when it is absent and starts with "gcm.n."
     * is the long form tried, e.g. a missing "gcm.n.title" falls back to "gcm.notification.title".
     * If neither key exists, getString gives null.
     */
    fun getNotificationValue(key: String): String? {
        var lookupKey = key
        val bundle = delegate as Bundle
        if (!bundle.containsKey(key) && key.startsWith("gcm.n.")) {
            val altKey: String
            if (!key.startsWith("gcm.n.")) {
                altKey = key
            } else {
                altKey = key.replace("gcm.n.", "gcm.notification.")
            }
            if ((delegate as Bundle).containsKey(altKey)) {
                lookupKey = altKey
            }
        }
        return bundle.getString(lookupKey)
    }

    fun getLocalizedKey(key: String): String? {
        return getNotificationValue(key + "_loc_key")
    }

    /**
     * The Android-specific link is preferred over the generic one. Uri.parse does no validation,
     * so any non-empty text becomes a Uri, and null is returned only when both keys are empty.
     */
    fun getLinkUri(): Uri? {
        var notificationValue = getNotificationValue("gcm.n.link_android")
        if (TextUtils.isEmpty(notificationValue)) {
            notificationValue = getNotificationValue("gcm.n.link")
        }
        return if (!TextUtils.isEmpty(notificationValue)) {
            Uri.parse(notificationValue)
        } else null
    }

    /**
     * The value is parsed as a decimal long, e.g. "1700" gives 1700. Text like "abc" is logged and
     * gives null, and a missing key gives null without logging.
     */
    val eventTime: Long?
        get() {
            val notificationValue: String? = getNotificationValue("gcm.n.event_time")
            if (!TextUtils.isEmpty(notificationValue)) {
                try {
                    return java.lang.Long.parseLong(notificationValue)
                } catch (e: NumberFormatException) {
                    Log.w(
                        "NotificationParams",
                        "Couldn't parse value of " + stripGcmPrefix("gcm.n.event_time") + "(" + notificationValue + ") into a long"
                    )
                }

            }
            return null
        }

    /**
     * Each element is turned into text with optString, e.g. [1,"a"] gives ["1","a"]. The result is
     * an array of strings, so it can be spread straight into getString's format arguments.
     */
    fun getLocalizedArgs(key: String): Array<out Any?>? {
        val jsonArray = getJsonArray(key + "_loc_args")
        if (jsonArray == null) {
            return null
        }
        val length = jsonArray.length()
        val args = arrayOfNulls<String>(length)
        for (i in 0 until length) {
            args[i] = jsonArray.optString(i)
        }
        return args
    }

    /**
     * A missing or empty value gives null quietly. Text that is not a JSON array is logged and
     * also gives null.
     */
    fun getJsonArray(key: String): JSONArray? {
        val notificationValue = getNotificationValue(key)
        if (!TextUtils.isEmpty(notificationValue)) {
            try {
                return JSONArray(notificationValue)
            } catch (e: JSONException) {
                Log.w(
                    "NotificationParams",
                    "Malformed JSON for key ${stripGcmPrefix(key)}: $notificationValue, falling back to default"
                )
            }

        }
        return null
    }

    fun getBoolean(key: String): Boolean {
        val notificationValue = getNotificationValue(key)
        // "1", or "true" in any letter case, gives true. "0", "yes" or a missing key gives false,
        // because parseBoolean treats null as false.
        return "1" == notificationValue || java.lang.Boolean.parseBoolean(notificationValue)
    }

    /**
     * Works like eventTime but parses an Int. A value past the Int range, e.g. "2147483648", fails
     * to parse and gives null.
     */
    fun getInteger(key: String): Int? {
        val notificationValue = getNotificationValue(key)
        if (!TextUtils.isEmpty(notificationValue)) {
            try {
                return Integer.parseInt(notificationValue)
            } catch (e: NumberFormatException) {
                Log.w(
                    "NotificationParams",
                    "Couldn't parse value of " + stripGcmPrefix(key) + "(" + notificationValue + ") into an int"
                )
            }

        }
        return null
    }

    /**
     * Needs exactly three elements: a color string for Color.parseColor, then two ints returned
     * as-is. E.g. ["#00FF00",500,1000] gives that color's int with 500 and 1000. A wrong length,
     * an unknown color text, or a parsed color equal to -16777216 each throw inside the try, and
     * every one of them ends in null.
     */
    val lightSettings: IntArray?
        get() {
            val key = "gcm.n.light_settings"
            val jsonArray = getJsonArray(key)
            if (jsonArray == null) {
                return null
            }
            try {
                if (jsonArray.length() == 3) {
                    val parseColor = Color.parseColor(jsonArray.optString(0))
                    if (parseColor != -16777216) {
                        val settings = IntArray(3)
                        settings[0] = parseColor
                        // optInt gives 0 for an element that is not a number, so such entries pass
                        // through as 0 rather than failing.
                        settings[1] = jsonArray.optInt(1)
                        settings[2] = jsonArray.optInt(2)
                        return settings
                    }
                    throw IllegalArgumentException("Transparent color is invalid")
                }
                throw JSONException("lightSettings don't have all three fields")
            } catch (e: JSONException) {
                Log.w(
                    "NotificationParams",
                    "LightSettings is invalid: $jsonArray. Skipping setting LightSettings"
                )
                return null
            } catch (e: IllegalArgumentException) {
                Log.w(
                    "NotificationParams",
                    "LightSettings is invalid: $jsonArray. ${e.message}. Skipping setting LightSettings"
                )
                return null
            }
        }
    /**
     * Needs at least two entries, so [] or [300] is rejected and gives null. Each entry is read
     * with optLong, e.g. [0,200,100] gives those three longs, and a non-numeric entry becomes 0.
     */
    val vibrateTimings: LongArray?
        get() {
            val key = "gcm.n.vibrate_timings"
            val jsonArray = getJsonArray(key)
            if (jsonArray == null) {
                return null
            }
            try {
                if (jsonArray.length() > 1) {
                    val length = jsonArray.length()
                    val timings = LongArray(length)
                    for (i in 0 until length) {
                        timings[i] = jsonArray.optLong(i)
                    }
                    return timings
                }
                throw JSONException("vibrateTimings have invalid length")
            } catch (e: JSONException) {
                Log.w(
                    "NotificationParams",
                    "User defined vibrateTimings is invalid: $jsonArray. Skipping setting vibrateTimings."
                )
                return null
            } catch (e: NumberFormatException) {
                Log.w(
                    "NotificationParams",
                    "User defined vibrateTimings is invalid: $jsonArray. Skipping setting vibrateTimings."
                )
                return null
            }
        }


    /**
     * Target must be a PartShadowPopupView. The popup is dismissed only when it is set to dismiss
     * on outside touch; otherwise the click does nothing.
     */
    fun onConfirmClicked() {
        val baseDialog = delegate as PartShadowPopupView
        if (baseDialog.popupInfo.isDismissOnTouchOutside) {
            baseDialog.dismiss()
        }
    }

    /**
     * Nothing is written unless both strings pass isValid and target is an active SessionStore.
     * Errors thrown by put are logged, not passed to the caller.
     */
    fun storeValue(eventName: String?, value: String?) {
        val sdkContext = ChannelFactory.sdkContext
        if (StringFormatter.isValid(eventName) && StringFormatter.isValid(value)) {
            if (StringFormatter.isActive(delegate as SessionStore?)) {
                try {
                    val store = delegate as SessionStore
                    store.put(eventName, value)
                } catch (e: Exception) {
                    sdkContext.logger.error(e)
                }
            }
        }
    }



    /**
     * Keeps only keys that start with "google.c.a." plus "from", e.g. {from, google.c.a.e,
     * gcm.n.title} gives {from, google.c.a.e}. Keys are walked on target's bundle while removals
     * happen on the copy, so the set being walked never changes.
     */
    fun copyAnalyticsExtras(): Bundle {
        val bundle: Bundle = Bundle(delegate as Bundle?)
        for (key in (delegate as Bundle).keySet()) {
            if (!key.startsWith("google.c.a.") && !key.equals("from")) {
                bundle.remove(key)
            }
        }
        return bundle
    }

    /**
     * Returns 0 when target is not an active store, the key is absent, or the read throws. The
     * entries map is read while holding the store's monitor.
     */
    fun getExitAppTime(): Long {
        return if (!StringFormatter.isValid("exit_app_time")) {
            0L
        } else if (!StringFormatter.isActive(delegate as SessionStore?)) {
            0L
        } else try {
            val store = delegate as SessionStore
            synchronized(store) {
                val entry = store.entries["exit_app_time"] as LongEntry?
                if (entry == null) 0L else entry.value
            }
        } catch (exception: Exception) {
            ChannelFactory.sdkContext.logger.error(exception)
            0L
        }

    }

    /**
     * Returns "" when the store is inactive, the entry is absent, or the read throws. A flagged
     * entry is passed through store.decodeValue, and any other entry's raw data is returned, which
     * may be null.
     */
    fun getAppEndData(): String? {
        return if (!StringFormatter.isValid("se_appEnd_data")) {
            ""
        } else if (!StringFormatter.isActive(delegate as SessionStore?)) {
            ""
        } else
            try {
                val store = delegate as SessionStore
                synchronized(store) {
                    val entry = store.entries["se_appEnd_data"] as StringEntry?
                    if (entry == null) "" else {
                        if (entry.flag) {
                            store.decodeValue(entry)

                        } else {
                            entry.data as String?
                        }
                    }
                }
            } catch (exception: Exception) {
                ChannelFactory.sdkContext.logger.error(exception)
                ""
            }


    }


}
