/*
 * Shows or hides the two coupon floating views for one coupon. A positive remaining time with type
 * "1" or "2" updates and attaches only the matching view. A null coupon or a time of zero or less
 * detaches both.
 */
package app.home2

import com.dratedor.oversea.comic.model.Coupon
import com.dratedor.oversea.comic.ui.home.MainActivity
import floating.ListenerRegistry

fun couponCoroutine(coupon: Coupon?, activity: MainActivity) {
    if (coupon != null && coupon.remainTime > 0) {
        // A positive time with any type other than "1" or "2" leaves both views as they are.
        if (coupon.type == "1") {
            activity.couponFloatView.updateRemainTime(coupon.remainTime)
            ListenerRegistry.of(activity.couponFloatView.host).attach(activity.couponFloatView.contentView)
        } else if (coupon.type == "2") {
            activity.couponSecondFloatView.updateRemainTime(coupon.remainTime)
            ListenerRegistry.of(activity.couponSecondFloatView.host).attach(activity.couponSecondFloatView.contentView)
        }
    } else {
        // Both hosts are detached whichever view was attached before.
        ListenerRegistry.of(activity.couponFloatView.host).detach()
        ListenerRegistry.of(activity.couponSecondFloatView.host).detach()
    }
}
