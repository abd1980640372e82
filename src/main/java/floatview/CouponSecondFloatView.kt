package floatview

import android.app.Activity

/** The countdown of the second (follow-up) coupon, floating like [CouponFloatView] under its own tag. */
class CouponSecondFloatView(activity: Activity) : CouponFloatView(activity, "coupon_second_float")
