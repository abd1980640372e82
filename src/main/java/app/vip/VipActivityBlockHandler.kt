/*
 * A two-argument callback for the VIP screen whose branch is fixed by the type given at
 * construction. Type 0 logs in with a Facebook token. Types 1 and 2 pass a coupon timer's value to
 * onTimerEvent, which branches on type again: 1 rewrites the countdown text, and 2 hides it, drops
 * the coupon and resets the price. Any other type sets up the package list adapter. Arguments are
 * cast unchecked, so a mismatched value throws.
 */
package app.vip

import android.util.Log
import android.view.View
import app.util.ActionLambda
import com.drake.brv.BindingAdapter
import com.dratedor.oversea.comic.R
import com.dratedor.oversea.comic.model.ProductDetail
import com.dratedor.oversea.comic.ui.vip.VipActivity
import j6.CouponCountDownTimer
import org.json.JSONObject
import resource.ResourceUtils
import app.comic.read.AdapterBlock
import app.comic.adapter.ItemBinderLambda

private class VipActivityBlockHandler(
  private val activity: VipActivity,
  private val type: Int
) : (Any?, Any?) -> Unit {

  override fun invoke(first: Any?, second: Any?) {
    when (type) {
      0 -> {
        val userInfo = first as JSONObject
        val token = second as String
        // Only the token is used for login; the user info object is just logged.
        Log.i("Permen_Comic", "facebook onLoginSuccess: userInfo = $userInfo")
        activity.userViewModel.loginWithToken(token)
      }
      1 -> {
        (first as CouponCountDownTimer).onTimerEvent((second as Number).toLong())
      }
      2 -> {
        (first as CouponCountDownTimer).onTimerEvent((second as Number).toLong())
      }
      else -> {
        (first as BindingAdapter).run {
          addType<ProductDetail>(R.layout.item_vip_package)
          onBind(ItemBinderLambda.VIP_PACKAGE_BINDER)
          // Single mode lets at most one package be checked at a time.
          singleMode = true
          onChecked(AdapterBlock(this, 1))
          onClick(
            R.id.item_vip_package_root,
            block = ActionLambda(13, this, activity)
          )
        }
      }
    }
  }

  private fun CouponCountDownTimer.onTimerEvent(millisUntilFinished: Long) {
    when (type) {
      1 -> {
        // The value is split as seconds: 3725 gives h=1, m=2, s=5, shown as "01: 02: 05".
        val h = millisUntilFinished / 3600
        val m = millisUntilFinished % 3600 / 60
        val s = millisUntilFinished % 60
        activity.binding.run {
          tvCouponCountdown.text = String.format(
            ResourceUtils.getString(R.string.app_comic_coupon_countdown),
            String.format("%02d: %02d: %02d", h, m, s)
          )
        }
      }
      else -> {
        activity.binding.tvCouponCountdown.visibility = View.GONE
        // Clearing the coupon matters because the package flow copies activity.coupon onto each
        // product it shows.
        activity.coupon = null
        activity.payViewModel.resetPrice()
      }
    }
  }
}
