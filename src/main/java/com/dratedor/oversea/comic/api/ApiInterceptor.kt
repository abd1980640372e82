/*
 * Stamps each outgoing OkHttp request with app, device, location, user and signature headers and
 * sends it through the chain. It then logs the whole exchange and returns the response with a
 * rebuilt body. Package and channel values come from the Android context, while the user, location
 * and id values come from the config holder. The request and response bodies are always read in
 * full, but printLog writes to logcat only when isDebug is set.
 */
package com.dratedor.oversea.comic.api

import android.os.Build
import android.util.Log
import com.dratedor.oversea.comic.R
import base.AppContext
import config.AppConfigHolder as Constant
import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import java.io.IOException
import java.net.URLEncoder
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

/**
 * isDebug turns logcat output on or off; printLongLog chooses between splitting a long log into
 * chunks and cutting it short.
 */
class ApiInterceptor constructor(private val isDebug: Boolean, private val printLongLog: Boolean = false) :
    Interceptor {

    companion object {
        private const val TAG = "ApiInterceptor"
        private const val AppName = "Permen Comic"
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val method = request.method
        val builder = request.newBuilder()
        /*--------
            * 请求头相关
            * ---------*/
        //包名
        val context = AppContext.getContext()
        // If the lookup throws, this stays empty and the header is still added with an empty
        // value.
        var packageName = ""
        try {
            val packageManager = context.packageManager
            packageName = packageManager.getPackageInfo(context.packageName, 0).packageName
        } catch (e: Exception) {
            e.printStackTrace()
        }
        builder.addHeader("applicationId", packageName)
        //版本号
        val applicationContext = AppContext.getContext()
        var code: Long = 0L
        try {
            val pm = applicationContext.packageManager
            val pi = pm.getPackageInfo(applicationContext.packageName, 0)
            // longVersionCode exists only from API 28, so older devices use the int versionCode,
            // widened to Long; 0 is sent if the lookup fails.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                code = pi.longVersionCode
            } else {
                code = pi.versionCode.toLong()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        builder.addHeader("versionCode", code.toString())
        //版本名
        val application = AppContext.getContext()
        var versionName = ""
        try {
            versionName = application.packageManager.getPackageInfo(application.packageName, 0).versionName
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        builder.addHeader("versionName", versionName)
        //设备品牌
        val brand = Build.BRAND
        builder.addHeader("brand", brand)
        //设备型号
        val model = Build.MODEL
        builder.addHeader("model", model)
        //安卓版本
        val release = Build.VERSION.RELEASE
        builder.addHeader("release", release)
        //渠道
        val channelName = AppContext.getContext().resources.getString(R.string.channel)
        builder.addHeader("channel", channelName)
        builder.addHeader("os", "Android")
        //签名
        val param = AppContext.getContext().resources.getString(R.string.channel) + AppName
        var md5: String? = null
        try {
            val md = MessageDigest.getInstance("MD5")
            md.update(param.toByteArray())
            val b = md.digest()
            var i: Int
            val buf = StringBuilder()
            for (offset in b.indices) {
                i = b[offset].toInt()
                // Bytes are signed, so -1 becomes 255 and prints "ff"; values below 16 get a
                // leading zero, so 10 prints "0a" and every byte gives two characters.
                if (i < 0) i += 256
                if (i < 16) buf.append("0")
                buf.append(Integer.toHexString(i))
            }
            md5 = buf.toString()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        }
        // If MD5 is unavailable, md5 stays null and the header carries the text "null".
        builder.addHeader("md5", md5.toString())
        //用户登录的token
        var token: String = Constant.user?.accessToken ?: ""
        builder.addHeader("token", token)
        builder.addHeader("deviceid", Constant.deviceId)

        val sb = StringBuffer()
        // Sends AppName as comma-separated character codes with no trailing comma, so a name "AB"
        // would become "65,66".
        for (i in AppName.toCharArray().indices) {
            if (i != AppName.toCharArray().size - 1) {
                sb.append(AppName.toCharArray()[i].toInt()).append(",")
            } else {
                sb.append(AppName.toCharArray()[i].toInt())
            }
        }
        builder.addHeader("appName", sb.toString())

        builder.addHeader("installReferrer", Constant.installReferrer)

        // OkHttp rejects non-ASCII header values, so place names are URL-encoded first; a missing
        // value becomes an empty string.
        builder.addHeader("country", URLEncoder.encode(Constant.country ?: "", "UTF-8"))
        builder.addHeader("city", URLEncoder.encode(Constant.city ?: "", "UTF-8"))
        builder.addHeader("prov", URLEncoder.encode(Constant.prov ?: "", "UTF-8"))

        builder.addHeader("language", Constant.language)
        builder.addHeader("distinctId", Constant.distinctId)
        builder.addHeader("gaid", Constant.gaid)

        /*---------
            * 开始请求
            * ---------*/
        val newRequest = builder.build()
        // The body is read before proceeding so its text is available for the log; a null body
        // gives an empty string.
        val requestBody = bodyToString(newRequest.body)
        var startTime = System.currentTimeMillis()
        val response = chain.proceed(newRequest)
        // Times only the round trip through the rest of the chain, not the body read below.
        val duration = System.currentTimeMillis() - startTime
        var responseBody: ResponseBody? = response.body
        // The content type is kept so the rebuilt body carries the same type as the original.
        val rawJson = responseBody?.contentType()
        val resBody = responseBody?.string() ?: ""

        var log = """
            |-----------------Start-----------------------
            |${request.url}
            |headers = ${headersToJson(newRequest.headers)}
            |$method RequestParams = ${bodyToJson(requestBody)}
            |${response.code} ${response.message} Response:
            |$resBody
            |-----------------End:${duration}毫秒----------------
        """

        printLog(log.trimMargin(), duration)

        // the body was consumed above, so hand a fresh copy to the caller
        val rawResponseBuilder = response.newBuilder()
        return rawResponseBuilder.body(resBody.toResponseBody(rawJson)).build()
    }

    /**
     * Renders headers as a flat JSON-like object for logging; any exception gives a fixed error
     * text instead.
     */
    private fun headersToJson(hs: Headers): String {
        var param = ""
        try {
            val sb = StringBuilder()
            sb.append("{")
            for (i in 0 until hs.size) {
                // keep the access token out of the log
                val value = if (hs.name(i).equals("token", ignoreCase = true)) "***" else hs.value(i)
                sb.append("\"").append(hs.name(i)).append("\":").append("\"")
                    .append(value).append("\"")
                if (i != hs.size - 1) {
                    sb.append(",")
                }
            }
            sb.append("}")
            param = sb.toString()
        } catch (e: Exception) {
            param = "headersToJson Error"
        }
        return param
    }

    /**
     * Treats the body as form-encoded text, so "a=1&b=2" becomes {"a":"1","b":"2"}; pieces without
     * "=" are skipped, so an empty body gives "{}".
     */
    private fun bodyToJson(s: String): String {
        var obj: String
        try {
            val ss = s.split("&").toTypedArray()
            val sb = StringBuilder()
            sb.append("{")
            for (i in ss.indices) {
                val ks = ss[i].split("=").toTypedArray()
                if (ks.size < 2) continue
                sb.append("\"").append(ks[0]).append("\":").append("\"")
                    .append(ks[1]).append("\"")
                if (i != ss.size - 1) {
                    sb.append(",")
                }
            }
            sb.append("}")
            obj = sb.toString()
        } catch (ex: java.lang.Exception) {
            obj = "BodyToJson Error"
        }
        return obj
    }

    /**
     * Writes the body into an okio Buffer and decodes it as UTF-8; an IOException gives a fixed
     * placeholder.
     */
    private fun bodyToString(request: RequestBody?): String {
        return try {
            val buffer = Buffer()
            request?.writeTo(buffer)
            buffer.readUtf8()
        } catch (e: IOException) {
            "did not work"
        }
    }

    private fun printLog(msg: String, duration: Long) {
        var msg = msg
        val length = msg.length
        if (isDebug) {
            val maxLogSize = 3072
            if (length > maxLogSize) {
                if (printLongLog) {
                    // A 7000-character message logs 3072 and 3072 characters here, then the
                    // remaining 856 at the final Log.d.
                    while (msg.length > maxLogSize) {
                        val logContent = msg.substring(0, maxLogSize)
                        msg = msg.substring(maxLogSize)
                        Log.d(TAG, logContent)
                    }
                } else {
                    // Keeps only the first 1500 characters and appends a new closing line with the
                    // duration, because the original End line was cut off.
                    msg = """
                        |${msg.substring(0, 1500)}
                        |--------------------End:${duration}毫秒--------------------
                    """.trimMargin()
                }
            }
            Log.d(TAG, msg)
        }
    }

}
