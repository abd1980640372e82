package util

import android.content.res.Resources
import config.AppConfigHolder

/** Screen units and the signed-in user's standing. */
object AppUtils {

    /** [dp] density-independent pixels in screen pixels. */
    @JvmStatic
    fun dpToPx(dp: Float): Float = dp * Resources.getSystem().displayMetrics.density

    @JvmStatic
    fun dp(value: Int): Float = dpToPx(value.toFloat())

    /** Whether the signed-in user has VIP. */
    @JvmStatic
    fun isVip(): Boolean = AppConfigHolder.user?.isVip == 1

    /** Whether nobody is signed in, or only as a guest (tourist) account. */
    @JvmStatic
    fun isGuest(): Boolean = AppConfigHolder.user.let { it == null || it.isTourist == 1 }
}
