package pay

import android.app.Activity
import android.content.Context
import android.util.Log
import android.util.Patterns

import base.AppContext
import config.AppConfigHolder
import com.dratedor.oversea.comic.model.User
import settings.SettingsStore
import util.toJson
import com.dratedor.oversea.comic.api.RetrofitClient
import com.dratedor.oversea.comic.model.database.DBManager
import com.dratedor.oversea.comic.model.database.entity.ComicEntity

import java.util.logging.Level

import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

import payment2.GooglePayer

import payment.ActivityRef
import payment.Details
import payment.OrderRequest
import payment.PayResult as PayResult2
import payment.PaymentSession

import pay.api.PayApiClient

import app.billing.OrderCoroutine
import app.comic.bridge.ActionDispatcher
import app.billing.PurchaseQueryCoroutine

class Billing() : org.greenrobot.eventbus.Logger {
    companion object {
        /** Built on first use, from the application context. */
        val googlePayer: GooglePayer by lazy { GooglePayer(AppContext.app) }
        var httpRequester: PayApiClient = PayApiClient()
        @JvmField
        var payment: PaymentSession? = null

        @JvmField
        val INSTANCE: Billing = Billing()
        @JvmField
        val DEFAULT: Billing = Billing()

        @JvmStatic
        fun sendEvent(key: String, value: String) {
            Log.d("ReaderPay", "event key = $key value = $value")
        }

        // Binary search over the newline-separated, sorted rules in buffer; returns the matching rule or null.
        @JvmStatic
        fun binarySearchDomain(buffer: ByteArray, packedDomain: Array<ByteArray>, packedIndex: Int): String? {
            var lo = 0
            var hi = buffer.size
            while (lo < hi) {
                var mid = (lo + hi) / 2

                // Search for a '\n' that marks the start of a value. Don't go back past the start of the array.
                while (mid > -1 && buffer[mid] != '\n'.code.toByte()) {
                    mid--
                }
                // Steps past the '\n', or from -1 to 0 for the first rule.
                mid++
                // Now look for the ending '\n'.
                var end = 1
                // There is no bound check here, so `buffer` must end with '\n'.
                while (buffer[mid + end] != '\n'.code.toByte()) {
                    end++
                }
                // This equals `end`, the rule's length without its terminating '\n'.
                val publicSuffixLength = mid + end - mid
                var low = packedIndex
                var high = 0
                var codePointOffset = 0
                var domainOffset = 0
                var compareResult = 0
                // Compares the labels of `packedDomain`, joined by '.', with the rule byte by
                // byte. For labels ["co","uk"] and rule "co.uk", all 5 bytes match, and both sides
                // end with 0 bytes left, so "co.uk" is returned.
                while (true) {
                    if (high != 0) {
                        high = 0                                        // The separator has been consumed.
                        compareResult = '.'.code                        // Labels are joined by '.'.
                    } else {
                        compareResult = packedDomain[low][codePointOffset].toInt() and 0xff
                    }
                    compareResult -= buffer[mid + domainOffset].toInt() and 0xff

                    if (compareResult != 0) break                       // The domain name and rule disagree.

                    domainOffset++                                      // Move to next byte in the rule.
                    codePointOffset++                                   // Move to next byte in the label.

                    if (domainOffset == publicSuffixLength)             // This is the last byte in the rule.
                        break

                    if (packedDomain[low].size == codePointOffset) {    // This is the last byte in the label.
                        if (low == packedDomain.size - 1)
                            break                                       // This is the last label.
                        low++                                           // Move to the next label.
                        codePointOffset = -1
                        high = 1                                        // Expect a '.' before the next label.
                    }
                }

                if (compareResult < 0) {
                    hi = mid - 1                                        // Domain name is smaller than rule.
                } else if (compareResult > 0) {
                    // Skips the rule and its terminating '\n'.
                    lo = mid + end + 1                                  // Domain name is bigger than rule.
                } else {
                    // Equal so far; compare how many bytes remain on each side.
                    val publicSuffixBytesLeft = publicSuffixLength - domainOffset
                    // Counts only label bytes still unread in `packedDomain`, from `low` onward.
                    var ruleBytesLeft = packedDomain[low].size - codePointOffset
                    var i = low + 1
                    while (i < packedDomain.size) {
                        ruleBytesLeft += packedDomain[i].size
                        i++
                    }
                    if (ruleBytesLeft < publicSuffixBytesLeft) {
                        hi = mid - 1
                    } else if (ruleBytesLeft > publicSuffixBytesLeft) {
                        lo = mid + end + 1
                    } else {
                        // Found a matching rule.
                        return String(buffer, mid, publicSuffixLength, Charsets.UTF_8)
                    }
                }
            }
            return null
        }

    }

    constructor(value: Int) : this()

    constructor(context: Context) : this()

    fun startPay(activity: Activity, orderRequest: OrderRequest, listener: ((Any?) -> Any?)?) {
        Log.d("ReaderPay", "pay order = $orderRequest")
        var doRequest: Boolean
        // A new session starts only when none exists or it belongs to a different activity,
        // compared by `hashCode`. A repeat call from the same activity is ignored while its
        // session is open.
        synchronized(this) {
            var req = payment
            val reqActivity = req?.activity?.get() as Activity?
            val isNotSameActivity = req == null || reqActivity == null
                    || reqActivity.hashCode() != activity.hashCode()
            if (isNotSameActivity) {
                req = PaymentSession(ActivityRef(activity), orderRequest, listener)
                payment = req
                doRequest = true
            } else {
                doRequest = false
            }
        }
        if (doRequest) {
            sendEvent("onStart", "request = $payment")
            when (orderRequest.payment.type) {
                "GooglePay" -> {
                    val googlePayer = Billing.googlePayer
                    MainScope().launch { PurchaseQueryCoroutine(googlePayer, orderRequest, activity) }
                }
                "LivPay", "PayerMax", "SitoBank" -> {
                    MainScope().launch { OrderCoroutine(orderRequest, activity) }
                }
                else -> {
                    // An unrecognised pay type ends the session at once with code 100001.
                    finishPay(PayResult2(2000, Details(100001, "PAY_TYPE_ERROR")))
                }
            }
        }
    }

    /** [startPay] with a screen's [ActionDispatcher] as the listener. */
    fun startPay(activity: Activity, orderRequest: OrderRequest, listener: ActionDispatcher?) {
        val callback: ((Any?) -> Any?)? = listener?.let { dispatcher -> { result: Any? -> dispatcher(result) } }
        startPay(activity, orderRequest, callback)
    }

    @Synchronized
    fun finishPay(result: PayResult2) {
        val req = payment
        if (req != null) {
            // The listener is invoked on the UI thread, and only if the activity still exists.
            val activity = req.activity.get() as Activity?
            activity?.runOnUiThread {
                req.callback?.invoke(result)
            }
            // Sent before `payment` is cleared, so the event still carries this session's order
            // ids.
            sendEvent("onEnd", "result = $result")
        }
        // Cleared even when there was no session, so the next `startPay` always starts fresh.
        payment = null
    }

    override fun log(level: Level, message: String) {
        println("[${level}] ${message}")
    }

    override fun log(level: Level, message: String, throwable: Throwable) {
        println("[${level}] ${message}")
        throwable.printStackTrace(System.out)
    }

    suspend fun refreshUser() = RetrofitClient.apiService.refreshUser().apiData()
    suspend fun logout() = RetrofitClient.apiService.logout().apiData()
    suspend fun guestLogin() = RetrofitClient.apiService.guestLogin().apiData()
    suspend fun googleLogin(request: String) = RetrofitClient.apiService.googleLogin(request).apiData()
    suspend fun getSubscribeInfo() = RetrofitClient.apiService.getSubscribeInfo().apiData()
    suspend fun getLike() = RetrofitClient.apiService.getLike().apiData()
    suspend fun fetchAd(positionId: Int) = RetrofitClient.apiService.getAd(positionId).apiData()
    suspend fun submitFeedback(path: String, requestId: String) = RetrofitClient.apiService.feedback(path, requestId).apiData()
    suspend fun facebookLogin(request: String) = RetrofitClient.apiService.facebookLogin(request).apiData()
    /** Facebook sign-in with its access token; the user is kept and announced. */
    suspend fun getUser(token: String) = facebookLogin(token)?.also { keepUser(it) }
    /**
     * Binds an account to the user: an e-mail address (the task centre's bind-e-mail task) through the e-mail
     * endpoint, else a Google id token (Google sign-in), whose user is kept and announced.
     */
    suspend fun bindAccount(token: String): Boolean {
        if (Patterns.EMAIL_ADDRESS.matcher(token).matches()) {
            RetrofitClient.apiService.bindEmail(token).apiData()
            return true
        }
        keepUser(googleLogin(token) ?: return false)
        return true
    }
    private suspend fun keepUser(user: User) {
        AppConfigHolder.user = user
        AppConfigHolder.userLiveData.postValue(user)
        SettingsStore.putData(user.toJson(), "s_app_user_info")
    }
    suspend fun getLogout() = logout()
    suspend fun fetchRefresh() = refreshUser()
    /** The settings' sign-out request (user/FetchUserCoins is its block). */
    suspend fun fetchCoins() = logout()
    /** The user's profile, coins and VIP included. */
    suspend fun fetchProfile() = refreshUser()
    /** The user's subscription status. */
    suspend fun fetchStatus() = getSubscribeInfo()
    /** The user of a Google sign-in key. */
    suspend fun fetchByKey(key: String) = googleLogin(key)
    /** The user of a Facebook sign-in id. */
    suspend fun fetchSetting(id: String) = facebookLogin(id)
    fun getReadHistoryList(userid: String) = DBManager.comicDatabase.historyDao.getReadHistoryList(userid)
    fun deleteHistoryList(list: List<*>) = DBManager.comicDatabase.historyDao.deleteList(list.filterIsInstance<ComicEntity>())
    suspend fun loadHistoryPage(positionId: Int) = fetchAd(positionId)
    suspend fun loadRecommendList() = getLike()
}
