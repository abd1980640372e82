/*
 * Reacts to one claimed coupon. A null coupon, or one whose received value is not 2, triggers a
 * coupon refetch instead. A qualifying coupon is stored on the fragment and starts a countdown
 * tied to the view lifecycle. It opens the second-coupon dialog once per stored flag, logs a
 * page-show event and is posted on the event bus.
 */
package app.home

import analytics.EventTracker
import android.util.Log
import app.base.BaseEvent
import com.dratedor.oversea.comic.model.Coupon
import config.AppConfigHolder
import coupon.LoadCouponsAction
import org.greenrobot.eventbus.EventBus
import app.timer.CouponCountDownTimer
import java.util.concurrent.TimeUnit

/**
 * Handles a second-coupon result: starts its countdown and shows the dialog once,
 * or reloads the coupons when none was received.
 */
class CouponSecondDialogLambda(
    val fragment: PopularFragment
) : suspend (Coupon?) -> Unit {

    override suspend fun invoke(coupon: Coupon?) {
        Log.e("PopularFragment", "receiveSecondCoupon: $coupon")
        // A null coupon and a coupon with received 1 both take the refetch branch, so nothing
        // below runs for them.
        if (coupon == null || coupon.received != 2) {
            fragment.couponViewModel.also { vm ->
                vm.fetchCoupons(false)
            }
            return
        }
        fragment.coupon = coupon
        val mRemainTime = coupon.remainTime
        val timer = CouponCountDownTimer(
            0,
            TimeUnit.SECONDS,
            mRemainTime,
            0
        )
        timer.addFinishListener(HomeClickHandler(fragment, 0))
        // The ticker is attached to the view lifecycle owner before start is called.
        timer.ticker(fragment.viewLifecycleOwner)

        timer.start()

        // The flag is set right after showing, so later qualifying coupons still run the timer and
        // event but skip the dialog.
        if (!AppConfigHolder.secondCouponDialogShown) {
            fragment.couponSecondDialog.show()
            AppConfigHolder.secondCouponDialogShown = true
        }

        EventTracker.trackCouponPageShow(fragment.requireContext(),
            mapOf("secondCouponPageShow" to "showSuccess"))

        EventBus.getDefault().post(BaseEvent(1055, coupon))
    }
}
