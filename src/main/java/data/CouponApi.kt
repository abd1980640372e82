package data

import com.dratedor.oversea.comic.api.RetrofitClient

/**
 * Coupon calls: receive one by type (no type: the server's default one), the reader's running
 * coupon, one coupon's view by id, and the renewal status shown beside them.
 */
class CouponApi {

    suspend fun loadCoupon(type: Int) = RetrofitClient.apiService.receiveCoupon(type).apiData()

    suspend fun loadCouponDetail() = RetrofitClient.apiService.receiveCoupon().apiData()

    suspend fun loadCouponList() = RetrofitClient.apiService.queryCoupon().apiData()

    suspend fun loadCouponHistory(id: Int) = RetrofitClient.apiService.couponDetail(id).apiData()

    suspend fun loadCouponStatus() = RetrofitClient.apiService.getSubscribeInfo().apiData()

    suspend fun fetchCouponByType(type: Int) = loadCoupon(type)

    suspend fun fetchFirstCoupon() = loadCouponDetail()

    suspend fun fetchCurrentCoupon() = loadCouponList()

    suspend fun fetchSelectedCoupon() = loadCouponList()

    suspend fun fetchCouponList() = loadCouponList()

    /** The coupon's view by id; its `received` reads 2 once held, so callers copy the flag over. */
    suspend fun receiveCoupon(id: Int) = loadCouponHistory(id)
}
