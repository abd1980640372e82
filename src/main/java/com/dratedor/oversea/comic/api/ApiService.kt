/*
 * Declares the app's HTTP endpoints as suspend functions that Retrofit implements as POST calls,
 * each returning its answer wrapped in ApiResult. Every method with parameters carries
 * @FormUrlEncoded and sends each parameter as a form entry named by its @Field. Every method
 * without parameters omits @FormUrlEncoded, because Retrofit rejects form encoding that has no
 * fields, and sends an empty POST. RetrofitClient creates the implementation against BASE_URL
 * unless a system property overrides it. Each call must be made from a coroutine or another
 * suspend function.
 */
package com.dratedor.oversea.comic.api

import com.dratedor.oversea.comic.model.AccountBindInfo
import com.dratedor.oversea.comic.model.Ad
import com.dratedor.oversea.comic.model.CashierDeskItem
import com.dratedor.oversea.comic.model.Catalog
import com.dratedor.oversea.comic.model.CatalogDetail
import com.dratedor.oversea.comic.model.CheckIn
import com.dratedor.oversea.comic.model.CheckInList
import com.dratedor.oversea.comic.model.Comic
import com.dratedor.oversea.comic.model.Config
import com.dratedor.oversea.comic.model.Coupon
import com.dratedor.oversea.comic.model.ExitRetention
import com.dratedor.oversea.comic.model.FirstGoldRecharge
import com.dratedor.oversea.comic.model.InviteCode
import com.dratedor.oversea.comic.model.NextDayGold
import com.dratedor.oversea.comic.model.PayItem
import com.dratedor.oversea.comic.model.PayResult
import com.dratedor.oversea.comic.model.Popular
import com.dratedor.oversea.comic.model.ProductDetail
import com.dratedor.oversea.comic.model.RankType
import com.dratedor.oversea.comic.model.GalvoRaComic
import com.dratedor.oversea.comic.model.Recommend
import com.dratedor.oversea.comic.model.SVipProduct
import com.dratedor.oversea.comic.model.SubscribeInfo
import com.dratedor.oversea.comic.model.Task
import com.dratedor.oversea.comic.model.UpdateComic
import com.dratedor.oversea.comic.model.UpdateTab
import com.dratedor.oversea.comic.model.User
import com.dratedor.oversea.comic.model.VipBuyerComment

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface ApiService {
    companion object {
        /**
         * Both values end in a slash, which Retrofit requires of a base URL so that the relative
         * paths below are appended after it.
         */
        const val BASE_URL = "https://api.reader.example/"
        const val BASE_URL_TEST = "https://devapi.reader.example/"
    }

    /**
     * Sends an empty body, so the User comes back without any credential supplied by the client.
     */
    @POST("visitor/sign-in")
    suspend fun guestLogin(): ApiResult<User>

    /**
     * The sign-in code is the only form field; googleLogin and facebookLogin differ only in their
     * path.
     */
    @FormUrlEncoded
    @POST("google/sign-in")
    suspend fun googleLogin(@Field("code") code: String): ApiResult<User>

    @FormUrlEncoded
    @POST("facebook/sign-in")
    suspend fun facebookLogin(@Field("code") code: String): ApiResult<User>

    /**
     * The path does not match the method name, but the result is the same User type that the
     * sign-in calls return.
     */
    @POST("mine/referred-user")
    suspend fun refreshUser(): ApiResult<User>

    @POST("logout")
    suspend fun logout(): ApiResult<Any>

    @POST("around/config")
    suspend fun getConfig(): ApiResult<Config>

    /**
     * Both fields are non-null Strings, so the caller must supply an email value, even an empty
     * one.
     */
    @FormUrlEncoded
    @POST("around/feedback")
    suspend fun feedback(@Field("content") content: String,
                         @Field("email") email: String): ApiResult<Any>

    @POST("manga/hot-leaderboard")
    suspend fun galvoRaList(): ApiResult<List<GalvoRaComic>>

    /**
     * plat is an Int here but a String in searchRecommend; either way it is sent as text in the
     * form body.
     */
    @FormUrlEncoded
    @POST("home/recommended")
    suspend fun getRecommend(@Field("plat") plat: Int): ApiResult<Popular>

    @POST("manga/get-update-tabs")
    suspend fun getUpdateTabs(): ApiResult<List<UpdateTab>>

    @FormUrlEncoded
    @POST("manga/update-list")
    suspend fun getUpdateList(@Field("week") week: Int): ApiResult<List<UpdateComic>>

    @FormUrlEncoded
    @POST("search-recommended")
    suspend fun searchRecommend(@Field("plat") plat: String): ApiResult<List<Recommend>>

    @POST("manga/genre")
    suspend fun getCatalog(): ApiResult<List<Catalog>>

    /**
     * The category argument is sent under the form name free, not category; for example, page 2
     * and limit 20 add page=2&limit=20 to the body.
     */
    @FormUrlEncoded
    @POST("manga/genre-detail")
    suspend fun getCategoryDetail(@Field("id") id: Int,
                                  @Field("free") category: Int,
                                  @Field("status") status: Int,
                                  @Field("hot") hot: Int,
                                  @Field("page") page: Int,
                                  @Field("limit") limit: Int
    ): ApiResult<CatalogDetail>

    @FormUrlEncoded
    @POST("search")
    suspend fun search(@Field("value") value: String,
                       @Field("page") page: Int,
                       @Field("limit") limit: Int): ApiResult<CatalogDetail>

    @POST("manga/liked")
    suspend fun getLike(): ApiResult<List<Comic>>

    /**
     * follow and unFollow send the same work_id field and differ only in path.
     */
    @FormUrlEncoded
    @POST("manga/follow")
    suspend fun follow(@Field("work_id") workId: String): ApiResult<Any>

    @FormUrlEncoded
    @POST("manga/unfollow")
    suspend fun unFollow(@Field("work_id") workId: String): ApiResult<Any>

    /**
     * All ids travel in one String field named word_ids, so the caller must join them into that
     * single value before the call.
     */
    @FormUrlEncoded
    @POST("manga/batch-unfollow")
    suspend fun batchUnFollow(@Field("word_ids") wordIds: String): ApiResult<Any>

    @FormUrlEncoded
    @POST("manga/detail")
    suspend fun getComicDetail(@Field("work_id") workId: String): ApiResult<Comic>

    @FormUrlEncoded
    @POST("manga/chapter-purchase")
    suspend fun buyChapter(@Field("work_id") workId: String,
                           @Field("chapter_id") chapterId: String): ApiResult<Any>

    /**
     * autoBuy is a String rather than a Boolean, so the caller chooses the exact text that is
     * sent.
     */
    @FormUrlEncoded
    @POST("mine/auto-purchase")
    suspend fun autoBuy(@Field("autoBuy") autoBuy: String): ApiResult<Any>

    /**
     * The chapter list arrives as a raw String inside ApiResult, and parsing it is left to the
     * caller; getChapterDetail, getVideoList and getFreeChapterList also return raw Strings.
     */
    @FormUrlEncoded
    @POST("v/manga/chapter-list")
    suspend fun getChapterList(@Field("work_id") workId: String): ApiResult<String>

    @FormUrlEncoded
    @POST("v/manga/chapter-detail")
    suspend fun getChapterDetail(@Field("work_id") workId: String,
                                 @Field("chapter_id") chapterId: String): ApiResult<String>

    @FormUrlEncoded
    @POST("home/recommended-list")
    suspend fun getMore(@Field("id") id: String, @Field("page") page: Int,
                        @Field("limit") limit: Int): ApiResult<List<Recommend>>

    @POST("mine/renewal")
    suspend fun getSubscribeInfo(): ApiResult<SubscribeInfo>

    /**
     * A path that starts with a slash resolves against the host root, so any path segment in an
     * overriding base URL is dropped for this endpoint and the other slash-prefixed ones.
     */
    @POST("/order/desk")
    suspend fun cashierDesk(): ApiResult<List<CashierDeskItem>>

    /**
     * The order is created from a product id and a payType; getPayResult takes the order number
     * separately as orderSn.
     */
    @FormUrlEncoded
    @POST("order/payment")
    suspend fun order(@Field("id") id: String,
                      @Field("payType") payType: String): ApiResult<PayItem>

    @FormUrlEncoded
    @POST("notify/get-pay-result")
    suspend fun getPayResult(@Field("orderSn") orderSn: String): ApiResult<PayResult>

    @FormUrlEncoded
    @POST("notify/google-payment")
    suspend fun payVerify(
        @Field("orderId") orderId: String,
        @Field("packageName") packageName: String,
        @Field("productId") productId: String,
        @Field("purchaseTime") purchaseTime: Long,
        @Field("purchaseState") purchaseState: Int,
        @Field("purchaseToken") purchaseToken: String,
        @Field("obfuscatedAccountId") obfuscatedAccountId: String?,
        @Field("obfuscatedProfileId") obfuscatedProfileId: String?,
        @Field("quantity") quantity: Int,
        @Field("acknowledged") acknowledged: Boolean): ApiResult<PayResult>


    @FormUrlEncoded
    @POST("/ad")
    suspend fun getAd(@Field("id") id: Int): ApiResult<List<Ad>>

    @POST("/task/get-list")
    suspend fun getTaskList(): ApiResult<Task>

    /**
     * taskId is an Int here but a String in getTaskReward, so callers convert it between the two
     * calls.
     */
    @FormUrlEncoded
    @POST("/task/task-complete")
    suspend fun taskComplete(@Field("taskId") taskId: Int): ApiResult<Any>

    /**
     * All three fields are Strings, isDouble included, so the caller decides the exact text, such
     * as true or 1.
     */
    @FormUrlEncoded
    @POST("/task/reward-collected")
    suspend fun getTaskReward(@Field("type") type: String,
                              @Field("isDouble") isDouble: String,
                              @Field("taskId") taskId: String): ApiResult<Any>

    @POST("/task/daily-sign")
    suspend fun checkIn(): ApiResult<CheckIn>

    @POST("/task/sign-list")
    suspend fun getCheckInList(): ApiResult<CheckInList>

    @POST("/popup")
    suspend fun nextDayGold(): ApiResult<NextDayGold>

    @POST("welfare/list")
    suspend fun getVideoList(): ApiResult<String>

    /**
     * reason is nullable; when it is null, Retrofit omits the field and the request body is empty.
     */
    @FormUrlEncoded
    @POST("mine/sign-out")
    suspend fun deleteAccount(@Field("reason") reason: String?): ApiResult<Any>

    @POST("mine/safety")
    suspend fun getBindInfo(): ApiResult<AccountBindInfo>

    @FormUrlEncoded
    @POST("/task/bind-email")
    suspend fun bindEmail(@Field("email") email: String): ApiResult<Any>

    @FormUrlEncoded
    @POST("/channel/bind-invitecode")
    suspend fun sendInviteCode(@Field("code") code: String): ApiResult<InviteCode>

    @FormUrlEncoded
    @POST("voucher/receive-voucher")
    suspend fun receiveCoupon(@Field("type") type: Int): ApiResult<Coupon>

    @POST("voucher/receive-voucher")
    suspend fun receiveCoupon(): ApiResult<Coupon>

    @POST("voucher/user-voucher")
    suspend fun queryCoupon(): ApiResult<Coupon>

    @FormUrlEncoded
    @POST("voucher/view")
    suspend fun couponDetail(@Field("id") id: Int): ApiResult<Coupon>

    @POST("payment/recommended")
    suspend fun getPayRecommend(): ApiResult<List<Recommend>>

    @FormUrlEncoded
    @POST("payment/list")
    suspend fun getPayList(@Field("type") type: Int): ApiResult<List<ProductDetail>>

    @POST("payment/hot-list")
    suspend fun getGoldHotProduct(): ApiResult<List<ProductDetail>>

    @POST("payment/comment")
    suspend fun getPayComment(): ApiResult<List<VipBuyerComment>>

    @POST("show/list")
    suspend fun getSVipProduct(): ApiResult<SVipProduct>

    @POST("show/newcomer-product")
    suspend fun getFirstGoldRecharge(): ApiResult<FirstGoldRecharge>

    @POST("manga/mine-mangas")
    @FormUrlEncoded
    suspend fun getMyComic(@Field("page") page: Int, @Field("limit") limit: Int): ApiResult<CatalogDetail>

    /**
     * The ids go out as one String field, so a caller with several ids must combine them first.
     */
    @FormUrlEncoded
    @POST("manga/retain")
    suspend fun exitRetention(@Field("ids") ids: String): ApiResult<ExitRetention>

    @FormUrlEncoded
    @POST("home/ranking-list")
    suspend fun getRankList(@Field("typeId") typeId: Int): ApiResult<List<Recommend>>

    @POST("home/ranking-type")
    suspend fun getRankType(): ApiResult<List<RankType>>

    /**
     * sort defaults to desc, so Kotlin callers that omit it send sort=desc; the id goes out under
     * the name comicId, not the work_id used by the other chapter calls.
     */
    @FormUrlEncoded
    @POST("/manga-free/get-chapter-list")
    suspend fun getFreeChapterList(@Field("comicId") id: String, @Field("sort") sort: String = "desc"): ApiResult<String>

}
