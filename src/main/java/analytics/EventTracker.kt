/*
 * Sends app analytics events for screens, clicks, order creation and payment, and also finds a
 * class loader from a named background thread. Each page tracker logs its map, hands it to
 * AppsFlyer under a fixed event name, copies it into a JSONObject and passes that to
 * AnalyticsTracker.track under the same name. Order creation and payment success also parse price
 * and currency from the map and post a typed TrackEvent to EventQueueHolder.checker while holding
 * its monitor. Payment success further reports a purchase to Kochava and Firebase.
 * getDynamiteClassLoader keeps its cached thread and loader in two companion fields under its own
 * lock.
 */
package analytics

import android.content.Context
import android.os.Bundle
import android.os.Looper
import android.util.Log
import app.injection.HiltBaseActivity
import app.util.EventJsonBuilder
import com.appsflyer.AFInAppEventType
import com.appsflyer.AppsFlyerLib
import com.google.firebase.analytics.FirebaseAnalytics
import com.kochava.tracker.events.Events
import com.kochava.tracker.modules.internal.Module
import com.dratedor.oversea.comic.ui.gold.GoldActivity
import com.dratedor.oversea.comic.ui.read.ReadActivity
import com.dratedor.oversea.comic.ui.setting.SettingActivity
import com.dratedor.oversea.comic.ui.setting.account.delete.AccountDeleteActivity
import torlelia.core.EventQueueHolder
import event.tracker.TrackEventType as EventType
import event.tracker.TrackEvent
import holder.AnalyticsHolder
import logging.EventLogger
import org.json.JSONException
import org.json.JSONObject
import payload.EventDataWrapper
import purchase.PurchaseEventBuilder
import task.SendEventTask

/**
 *@class describe 埋点事件追踪
 **/

abstract class EventTracker {
    /**
     * This is the only abstract member. None of the companion's trackers call it.
     */
    abstract fun onPageSelected(position: Int)

    companion object{
        const val defaultFlag = 0

        // Cached result of getDynamiteClassLoader. It stays null until a lookup reads a non-null
        // context loader. @JvmField makes it a plain public static field, so outside writes bypass
        // that method's lock.
        @JvmField
        var dynamiteClassLoader: ClassLoader? = null

        // Thread found or started by getDynamiteClassLoader. Once this is non-null, later calls
        // skip the thread-group search.
        var dynamiteLoaderThread: Thread? = null

        /**
         *缓存页
         */
        @JvmStatic
        fun trackCachePageClick(context: SettingActivity, param: Map<String, Any?>) {
            // The parameter is a SettingActivity, so only that screen type can report
            // cachePageClick. The same map goes unchanged to AppsFlyer and, as JSON, to
            // AnalyticsTracker.
            Log.i("Permen_Comic", "AppsFlyer pageClick name = cachePageClick, param = $param")

            //appsFlyer埋点
            AppsFlyerLib.getInstance().logEvent(context,"cachePageClick",param)
            val sensorObject = JSONObject()
            // One try wraps the whole loop, so the first put that throws stops the copy, and the
            // event is still tracked with the keys copied so far. JSONObject rejects a NaN or
            // infinite Double this way. On Android a null value makes put drop that key rather
            // than store it.
            try {
                param.forEach { (key,value)->
                    sensorObject.put(key,value)
                }
            }catch (e : Exception){
                e.printStackTrace()
            }
            AnalyticsTracker.track("cachePageClick",sensorObject)
        }

        /**
         *金币页
         */
        @JvmStatic
        fun trackCoinPageClick(context: GoldActivity, param: Map<String, Any?>) {
            // The parameter is a GoldActivity. The copy follows the same partial-copy rule as
            // cachePageClick.
            Log.i("Permen_Comic", "AppsFlyer pageClick name = coinPageClick, param = $param")

            //appsFlyer埋点
            AppsFlyerLib.getInstance().logEvent(context,"coinPageClick",param)
            val sensorObject = JSONObject()
            try {
                param.forEach { (key,value)->
                    sensorObject.put(key,value)
                }
            }catch (e : Exception){
                e.printStackTrace()
            }
            AnalyticsTracker.track("coinPageClick",sensorObject)
        }

        /**
         *创建订单埋点
         */
        @JvmStatic
        fun trackCreateOrder(context: HiltBaseActivity<*>, params: Map<String, Any?>) {
            // Order creation is reported three ways: AppsFlyer's standard INITIATED_CHECKOUT event
            // with the raw map, AnalyticsTracker under createOrder, and an order TrackEvent on the
            // shared queue.
            Log.i("Permen_Comic", "AppsFlyer createOrder params = $params")

            //appsFlyer埋点
            AppsFlyerLib.getInstance().logEvent(context,AFInAppEventType.INITIATED_CHECKOUT, params)
            val sensorObject = JSONObject()
            try {
                params.forEach { (key,value)->
                    sensorObject.put(key,value)
                }
            }catch (e : Exception){
                e.printStackTrace()
            }
            AnalyticsTracker.track("createOrder",sensorObject)
            // These are read only after the first two reports are sent. A missing key becomes the
            // string "null", and a price of "null" or "" throws an uncaught NumberFormatException
            // at the next line. In that case nothing is queued. Example: price 4.99 or "4.99"
            // parses to 4.99.
            val orderId  = params.get("orderId").toString()
            val price = params.get("price").toString().toDouble()
            val currencyType = params.get("currency").toString()
            Log.i("Permen_Comic", "TorleLia event createOrder:orderId = $orderId, amount = $price, currency = $currencyType")
            // Left empty and passed as the event's custom properties.
            val customProperties = JSONObject()
            val queue = EventQueueHolder.checker
            // The event is built and posted while holding the checker's monitor. This serializes
            // it with other code that locks the same object, including trackPaySuccess.
            synchronized(queue) {
                val eventType = EventType.TRACK_EVENT_TYPE_APPLICATION_ORDER
                // This is null when put rejects the Double, e.g. price "NaN" parses to NaN, and
                // the event is still posted with null order properties. Pay type and status are
                // always empty strings here.
                val orderProperties: JSONObject? = try {
                    JSONObject().apply {
                        put("_order_id", orderId)
                        put("_pay_amount", price)
                        put("_currency_type", currencyType)
                        put("_pay_type", "")
                        put("_status", "")
                    }
                } catch (e: JSONException) {
                    null
                }
                // The event name argument is empty; the type constant marks this as an order.
                queue.postEvent(TrackEvent(eventType, "", orderProperties, customProperties))
            }
        }

        /**
         *登录页埋点
         */
        @JvmStatic
        fun trackLoginPageClick(context: Context, param: Map<String, Any?>) {
            // Takes any Context. logClick, trackEvent and the ReadActivity overload of track also
            // end here.
            Log.i("Permen_Comic", "AppsFlyer pageClick name = loginPageClick, param = $param")

            //appsFlyer埋点
            AppsFlyerLib.getInstance().logEvent(context,"loginPageClick",param)
            val sensorObject = JSONObject()
            try {
                param.forEach { (key,value)->
                    sensorObject.put(key,value)
                }
            }catch (e : Exception){
                e.printStackTrace()
            }
            AnalyticsTracker.track("loginPageClick",sensorObject)
        }

        /**
         *我的页面埋点
         */
        @JvmStatic
        fun trackMinePageClick(context: Context, param: Map<String, Any?>) {
            // Same steps as the other page trackers, under minePageClick.
            Log.i("Permen_Comic", "AppsFlyer pageClick name = minePageClick, param = $param")

            //appsFlyer埋点
            AppsFlyerLib.getInstance().logEvent(context,"minePageClick",param)
            val sensorObject = JSONObject()
            try {
                param.forEach { (key,value)->
                    sensorObject.put(key,value)
                }
            }catch (e : Exception){
                e.printStackTrace()
            }
            AnalyticsTracker.track("minePageClick",sensorObject)
        }

        /**
         *页面点击埋点
         */
        @JvmStatic
        fun trackPageClick(context: Context, param: Map<String, Any?>) {
            // Target of trackClick, trackDialogClick, trackComicClick, and of logEvent when no map
            // value equals "showSuccess".
            Log.i("Permen_Comic", "AppsFlyer pageClick name = pageClick, param = $param")

            //appsFlyer埋点
            AppsFlyerLib.getInstance().logEvent(context,"pageClick",param)
            val sensorObject = JSONObject()
            try {
                param.forEach { (key,value)->
                    sensorObject.put(key,value)
                }
            }catch (e : Exception){
                e.printStackTrace()
            }
            AnalyticsTracker.track("pageClick",sensorObject)
        }

        /**
         *页面显示埋点
         */
        @JvmStatic
        fun trackPageShow(context: Context, param: Map<String, Any?>) {
            // Target of trackShow, reportEvent, trackCouponPageShow, and of logEvent when a value
            // equals "showSuccess". Its log line carries no name field.
            Log.i("Permen_Comic", "AppsFlyer pageShow param = $param")

            //appsFlyer埋点
            AppsFlyerLib.getInstance().logEvent(context,"pageShow",param)
            val sensorObject = JSONObject()
            try {
                param.forEach { (key,value)->
                    sensorObject.put(key,value)
                }
            }catch (e : Exception){
                e.printStackTrace()
            }
            AnalyticsTracker.track("pageShow",sensorObject)
        }

        /**
         *支付成功
         */
        @JvmStatic
        fun trackPaySuccess(params: Map<String, Any?>) {
            // No Context is needed because AppsFlyer is skipped. Reports go to AnalyticsTracker,
            // Kochava, Firebase and the event queue, in that order.
            val sensorObject = JSONObject()
            try {
                params.forEach { (key,value)->
                    sensorObject.put(key,value)
                }
            }catch (e : Exception){
                e.printStackTrace()
            }
            AnalyticsTracker.track("paySuccess",sensorObject)
            // Parsed only after paySuccess has reached AnalyticsTracker. A missing or unparsable
            // price throws NumberFormatException, and none of the later three reports happen.
            // Example: price "9.99" with currency "USD" gives 9.99 and "USD" to all three.
            val price = params.get("price").toString().toDouble()
            val currency = params.get("currency").toString()

            // kochava
            Log.i("Permen_Comic", "kochava event onPay:amount = $price, currency = $currency")
            // The Kochava event is named Purchase and carries the amount, a name param of
            // paySuccess, and the currency.
            val builder = PurchaseEventBuilder("Purchase")

            synchronized(builder) {
                builder.setAmount(price)
            }
            synchronized(builder) {
                builder.setParam("name", "paySuccess")
            }
            synchronized(builder) {
                builder.setParam("currency", currency)
            }

            val instance: Module = Events.getInstance() as Events
            // The name check and the enqueue both run under the module's lock.
            synchronized(instance.lock) {
                val logTag = Events.LOG_TAG
                EventLogger.log(logTag, "Host called API: Send Event")
                // An empty event name only logs an invalid-parameter message and sends nothing.
                // Otherwise the built JSON is wrapped in EventDataWrapper and queued as a
                // SendEventTask.
                if (builder.eventName.isEmpty()) {
                    EventLogger.logInvalidParameter(logTag, "sendWithEvent", "eventName")
                } else {
                    val eventJson = builder.build()
                    instance.queueJob(SendEventTask(EventDataWrapper(eventJson)))
                }
            }

            // firebase
            val bundle = Bundle()
            // Re-parses the same keys, so the values match those above. Firebase receives them as
            // the standard PURCHASE event's VALUE and CURRENCY.
            val price1 = params.get("price").toString().toDouble()
            val currency1 = params.get("currency").toString()
            bundle.putDouble(FirebaseAnalytics.Param.VALUE, price1)
            bundle.putString(FirebaseAnalytics.Param.CURRENCY, currency1)
            AnalyticsHolder.firebaseAnalytics.logEvent(FirebaseAnalytics.Event.PURCHASE, bundle)

            //solar engine
            val price2 = params.get("price").toString().toDouble()
            val currency2 = params.get("currency").toString()
            Log.i("Permen_Comic", "TorleLia event onPay:amount = $price2, currency = $currency2")
            // Left empty, as in trackCreateOrder.
            val customProperties = JSONObject()
            val queue = EventQueueHolder.checker
            // Uses the same queue monitor as trackCreateOrder. Only price and currency in the
            // purchase payload come from the map.
            synchronized(queue) {
                queue.postEvent(
                    TrackEvent(
                        EventType.TRACK_EVENT_TYPE_APPLICATION_PURCHASE,
                        "",
                        EventJsonBuilder.buildPurchase("", price2, currency2, "", "", "", 1, 1, ""),
                        customProperties
                    )
                )
            }
        }

        /**
         *退出弹窗
         */
        @JvmStatic
        fun trackQuitPopClick(context: SettingActivity, param: Map<String, Any?>) {
            // The parameter is a SettingActivity; the event goes out under quitPopClick.
            Log.i("Permen_Comic", "AppsFlyer pageClick name = quitPopClick, param = $param")

            //appsFlyer埋点
            AppsFlyerLib.getInstance().logEvent(context,"quitPopClick",param)
            val sensorObject = JSONObject()
            try {
                param.forEach { (key,value)->
                    sensorObject.put(key,value)
                }
            }catch (e : Exception){
                e.printStackTrace()
            }
            AnalyticsTracker.track("quitPopClick",sensorObject)
        }

        /**
         *阅读页
         */
        @JvmStatic
        fun trackReadPageClick(context: ReadActivity, param: Map<String, Any?>) {
            // The parameter is a ReadActivity; the event goes out under readPageClick.
            Log.i("Permen_Comic", "AppsFlyer pageClick name = readPageClick, param = $param")

            //appsFlyer埋点
            AppsFlyerLib.getInstance().logEvent(context,"readPageClick",param)
            val sensorObject = JSONObject()
            try {
                param.forEach { (key,value)->
                    sensorObject.put(key,value)
                }
            }catch (e : Exception){
                e.printStackTrace()
            }
            AnalyticsTracker.track("readPageClick",sensorObject)
        }

        /**
         *阅读页付费埋点
         */
        @JvmStatic
        fun trackReadPageVipClick(context: Context, param: Map<String, Any?>) {
            // Takes any Context; the event goes out under readPageVipClick.
            Log.i("Permen_Comic", "AppsFlyer pageClick name = readPageVipClick, param = $param")

            //appsFlyer埋点
            AppsFlyerLib.getInstance().logEvent(context,"readPageVipClick",param)
            val sensorObject = JSONObject()
            try {
                param.forEach { (key,value)->
                    sensorObject.put(key,value)
                }
            }catch (e : Exception){
                e.printStackTrace()
            }
            AnalyticsTracker.track("readPageVipClick",sensorObject)
        }

        /**
         *设置页
         */
        @JvmStatic
        fun trackSetPageClick(context: SettingActivity, param: Map<String, Any?>) {
            // The parameter is a SettingActivity. logSettingClick also ends here.
            Log.i("Permen_Comic", "AppsFlyer pageClick name = setPageClick, param = $param")

            //appsFlyer埋点
            AppsFlyerLib.getInstance().logEvent(context,"setPageClick",param)
            val sensorObject = JSONObject()
            try {
                param.forEach { (key,value)->
                    sensorObject.put(key,value)
                }
            }catch (e : Exception){
                e.printStackTrace()
            }
            AnalyticsTracker.track("setPageClick",sensorObject)
        }

        /**
         *主界面tab 跳转
         */
        @JvmStatic
        fun trackTabPageClick(context: Context, param: Map<String, Any?>) {
            // Takes any Context; the event goes out under tabPageClick.
            Log.i("Permen_Comic", "AppsFlyer pageClick name = tabPageClick, param = $param")

            //appsFlyer埋点
            AppsFlyerLib.getInstance().logEvent(context,"tabPageClick",param)
            val sensorObject = JSONObject()
            try {
                param.forEach { (key,value)->
                    sensorObject.put(key,value)
                }
            }catch (e : Exception){
                e.printStackTrace()
            }
            AnalyticsTracker.track("tabPageClick",sensorObject)
        }


        /**
         *注销页面
         */
        @JvmStatic
        fun trackVanishPageClick(context: AccountDeleteActivity, param: Map<String, Any?>) {
            // The parameter is an AccountDeleteActivity; the event goes out under vanishPageClick.
            Log.i("Permen_Comic", "AppsFlyer pageClick name = vanishPageClick, param = $param")

            //appsFlyer埋点
            AppsFlyerLib.getInstance().logEvent(context,"vanishPageClick",param)
            val sensorObject = JSONObject()
            try {
                param.forEach { (key,value)->
                    sensorObject.put(key,value)
                }
            }catch (e : Exception){
                e.printStackTrace()
            }
            AnalyticsTracker.track("vanishPageClick",sensorObject)
        }


        // Other names the callers use: a page shown, a click, a login button, the cache dialog
        @JvmStatic
        fun logEvent(context: Context, param: Map<String, Any?>) =
            if (param.containsValue("showSuccess")) trackPageShow(context, param) else trackPageClick(context, param)

        // trackShow, reportEvent and trackCouponPageShow all send pageShow. logEvent above checks
        // values, not keys: mapOf("status" to "showSuccess") sends pageShow, while
        // mapOf("showSuccess" to 1) sends pageClick.
        @JvmStatic
        fun trackShow(context: Context, param: Map<String, Any?>) = trackPageShow(context, param)

        @JvmStatic
        fun reportEvent(context: Context, param: Map<String, Any?>) = trackPageShow(context, param)

        @JvmStatic
        fun trackCouponPageShow(context: Context, param: Map<String, Any?>) = trackPageShow(context, param)

        // trackClick, trackDialogClick and trackComicClick all send pageClick.
        @JvmStatic
        fun trackClick(context: Context, param: Map<String, Any?>) = trackPageClick(context, param)

        @JvmStatic
        fun trackDialogClick(context: Context, param: Map<String, Any?>) = trackPageClick(context, param)

        @JvmStatic
        fun trackComicClick(context: Context, param: Map<String, Any?>) = trackPageClick(context, param)

        // logClick and trackEvent both send loginPageClick.
        @JvmStatic
        fun logClick(context: Context, param: Map<String, Any?>) = trackLoginPageClick(context, param)

        @JvmStatic
        fun trackEvent(context: Context, param: Map<String, Any?>) = trackLoginPageClick(context, param)

        // Kotlin picks between the two track overloads by the argument's static type. A
        // SettingActivity sends cachePageClick.
        @JvmStatic
        fun track(context: SettingActivity, param: Map<String, Any?>) = trackCachePageClick(context, param)
        // A ReadActivity sends loginPageClick. An argument typed only as Context matches neither
        // overload.
        @JvmStatic
        fun track(context: ReadActivity, param: Map<String, Any?>) = trackLoginPageClick(context, param)

        // Finds or starts the GmsDynamite thread and caches its context class loader
        @JvmStatic
        @Synchronized
        fun getDynamiteClassLoader(): ClassLoader? {
            // Work happens only while the cache is null; otherwise the cached loader is returned.
            // The whole method holds the companion's monitor through @Synchronized.
            if (dynamiteClassLoader == null) {
                var thread = dynamiteLoaderThread
                var loader: ClassLoader? = null
                // The search runs only when no thread is cached. Otherwise only the cached
                // thread's loader is read.
                if (thread == null) {
                    val mainGroup = Looper.getMainLooper().thread.threadGroup
                    if (mainGroup != null) {
                        // Locks the Void class object, so this search is serialized with any code
                        // in the process that locks that same object.
                        synchronized(Void::class.java) {
                            try {
                                // activeGroupCount and enumerate include nested groups. A
                                // dynamiteLoader group anywhere under the main thread's group
                                // therefore matches.
                                val size = mainGroup.activeGroupCount()
                                val threadGroups = arrayOfNulls<ThreadGroup>(size)
                                mainGroup.enumerate(threadGroups)
                                var loaderGroup: ThreadGroup? = null
                                for (i in 0 until size) {
                                    val group = threadGroups[i]!!
                                    if ("dynamiteLoader" == group.name) {
                                        loaderGroup = group
                                        break
                                    }
                                }
                                // If no group matched, a new one is created as a child of the main
                                // thread's group.
                                if (loaderGroup == null) {
                                    loaderGroup = ThreadGroup(mainGroup, "dynamiteLoader")
                                }
                                val size2 = loaderGroup.activeCount()
                                val threads = arrayOfNulls<Thread>(size2)
                                loaderGroup.enumerate(threads)
                                var found: Thread? = null
                                // The first thread named GmsDynamite in that group, nested groups
                                // included, is reused.
                                for (i in 0 until size2) {
                                    val candidate = threads[i]!!
                                    if ("GmsDynamite" == candidate.name) {
                                        found = candidate
                                        break
                                    }
                                }
                                thread = found
                                // If none is found, a new DynamiteLoaderThread is created in that
                                // group, its context class loader is set to null, and then it is
                                // started.
                                if (found == null) {
                                    val created = DynamiteLoaderThread(loaderGroup)
                                    thread = created
                                    created.contextClassLoader = null
                                    created.start()
                                }
                            } catch (e: SecurityException) {
                                Log.w(
                                    "DynamiteLoaderV2CL",
                                    "Failed to enumerate thread/threadgroup " + e.message
                                )
                            }
                        }
                    }
                    // Stored even when null. A failed search repeats on the next call, while a
                    // found thread is kept.
                    dynamiteLoaderThread = thread
                }
                val loaderThread = thread
                if (loaderThread != null) {
                    // The context loader is read while holding the thread's own monitor.
                    synchronized(loaderThread) {
                        try {
                            // This is the same thread as loaderThread, since the field was either
                            // just set to it or already held it.
                            val currentThread = dynamiteLoaderThread!!
                            loader = currentThread.contextClassLoader
                        } catch (e: SecurityException) {
                            Log.w(
                                "DynamiteLoaderV2CL",
                                "Failed to get thread context classloader " + e.message
                            )
                        }
                    }
                }
                // If the thread's context loader is still null, null is stored. The next call then
                // finds the cached thread and reads its loader again without searching.
                dynamiteClassLoader = loader
            }
            return dynamiteClassLoader
        }
        // Forwards to setPageClick and accepts only a SettingActivity.
        @JvmStatic fun logSettingClick(context: SettingActivity, param: Map<String, Any?>) = trackSetPageClick(context, param)
    }
}
