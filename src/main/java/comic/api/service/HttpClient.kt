/*
 * Gives the app one place to call its comic, payment and ranking endpoints. Each suspend method
 * forwards its arguments to the matching `RetrofitClient.apiService` call and returns that call's
 * `apiData()` result as an untyped `Any?`. `send` instead hands a request and its callback to an
 * executor taken from the shared `requestPool`. Instances keep no state of their own, so every
 * instance gives the same results. The companion holds a lazily built `instance` plus four eagerly
 * built ones.
 */
package comic.api.service

import app.notification.ApiRequest
import app.task.SwitchRunnable
import com.dratedor.oversea.comic.api.RetrofitClient
import java.util.concurrent.ExecutorService

class HttpClient() {

    /**
     * The argument is ignored; this only delegates to the no-argument constructor.
     */
    constructor(value: Any?) : this()

    companion object {
        // Volatile makes a write from `getInstance` visible to other threads before they skip the
        // lock on a non-null read.
        @Volatile
        @JvmField
        var instance: HttpClient? = null

        @JvmField
        var assigned: HttpClient? = null

        // Built when the class loads and kept apart from `instance`, which `getInstance` never
        // sets to one of these.
        @JvmField
        val primary = HttpClient()

        @JvmField
        val secondary = HttpClient()

        @JvmField
        val tertiary = HttpClient()

        @JvmField
        val quaternary = HttpClient()

        // Created once with the class and shared by `send` across every `HttpClient`.
        private val requestPool = ApiRequest(17)

        @JvmStatic
        fun getInstance(): HttpClient {
            // The first check avoids locking once set; the second, inside the lock, stops two
            // threads that both saw null from each creating a client.
            if (instance == null) {
                synchronized(HttpClient::class.java) {
                    if (instance == null) {
                        instance = HttpClient()
                    }
                }
            }
            return instance!!
        }
    }

    /** Runs one SDK request in the background on the SDK's request pool (ApiRequest role 17); its answer reaches [callback]. */
    fun send(request: RequestBuilder, callback: ResponseCallback) {
        (requestPool.delegate as ExecutorService).execute(SwitchRunnable(20, ApiRequest(request), callback))
    }

    suspend fun cashierDesk(): Any? {
        return RetrofitClient.apiService.cashierDesk().apiData()
    }

    suspend fun placeOrder(productId: String, channelId: String): Any? {
        return RetrofitClient.apiService.order(productId, channelId).apiData()
    }

    suspend fun buyChapter(chapterId: String, kind: String): Any? {
        return RetrofitClient.apiService.buyChapter(chapterId, kind).apiData()
    }

    suspend fun autoBuy(comicId: String): Any? {
        return RetrofitClient.apiService.autoBuy(comicId).apiData()
    }

    suspend fun getSVipProduct(): Any? {
        return RetrofitClient.apiService.getSVipProduct().apiData()
    }

    suspend fun getPayList(payFrom: Int): Any? {
        return RetrofitClient.apiService.getPayList(payFrom).apiData()
    }

    suspend fun getPayComment(): Any? {
        return RetrofitClient.apiService.getPayComment().apiData()
    }

    suspend fun getSubscribeInfo(): Any? {
        return RetrofitClient.apiService.getSubscribeInfo().apiData()
    }

    suspend fun getUserCoupon(): Any? {
        return RetrofitClient.apiService.queryCoupon().apiData()
    }

    suspend fun getPayRecommend(): Any? {
        return RetrofitClient.apiService.getPayRecommend().apiData()
    }

    suspend fun getCatalog(): Any? {
        return RetrofitClient.apiService.getCatalog().apiData()
    }

    suspend fun getRankType(): Any? {
        return RetrofitClient.apiService.getRankType().apiData()
    }

    suspend fun getRankList(position: Int): Any? {
        return RetrofitClient.apiService.getRankList(position).apiData()
    }

    /**
     * `fetchHome` reaches this with position 2; other callers choose their own position.
     */
    suspend fun getRecommend(position: Int): Any? {
        return RetrofitClient.apiService.getRecommend(position).apiData()
    }

    /** The popular home page (its banner and sections: plat 2). */
    suspend fun fetchHome(): Any? = getRecommend(2)

    /** The banner ads of an ad position. */
    suspend fun fetchBanners(position: Int): Any? = RetrofitClient.apiService.getAd(position).apiData()

    /** The genres the home page lists. */
    suspend fun fetchTopics(): Any? = getCatalog()
}
