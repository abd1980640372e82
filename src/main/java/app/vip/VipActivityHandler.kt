/*
 * Routes single-value callbacks from the VIP screen, with the type given at construction picking
 * the branch. Type 0 closes the coupon view model or finishes the activity, 1 and 2 handle Google
 * sign-in success and failure, and 3 and 4 pass a product list to onListUpdated. Type 5 redraws
 * the user header and the purchase button, and any other type starts an order for a cashier desk
 * item. Values are cast unchecked, so a mismatched value throws.
 */
package app.vip

import android.graphics.Color
import android.util.Log
import coil.load
import com.drake.brv.utils.models
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.dratedor.oversea.comic.R
import com.dratedor.oversea.comic.model.CashierDeskItem
import com.dratedor.oversea.comic.model.ProductDetail
import com.dratedor.oversea.comic.model.User
import com.dratedor.oversea.comic.ui.vip.VipActivity
import kf.AppUtils
import toast.StringUtils
import og.AppConfigHolder
import resource.ResourceUtils

private class VipActivityHandler(
  private val activity: VipActivity,
  private val type: Int
) : (Any?) -> Unit {

  override fun invoke(value: Any?) {
    when (type) {
      0 -> {
        // The branch depends on whether a coupon is held: with none the coupon view model is
        // closed, and with one the activity finishes.
        if (activity.coupon == null) {
          activity.couponViewModel.close()
        } else {
          activity.finish()
        }
      }

      1 -> {
        val account = value as GoogleSignInAccount
        Log.i("Permen_Comic", "Google Login , email = ${account.email}")
        // A null c is sent as an empty string, so bindAccount still runs.
        activity.userViewModel.bindAccount(account.c ?: "")
      }

      2 -> {
        val errorMessage = value as String
        Log.e("Permen_Comic", "Google Login Failed: Error = $errorMessage")
        StringUtils.showToast(activity.getString(R.string.app_comic_google_login_failed) + ":$errorMessage")
      }

      3 -> {
        val list = value as List<ProductDetail>?
        onListUpdated(list)
      }

      4 -> {
        val list = value as List<ProductDetail>?
        onListUpdated(list)
      }

      5 -> {
        val user = value as User?
        activity.binding.run {
          tvUserName.text = user?.userName ?: ResourceUtils.getString(R.string.app_comic_unlogin)
          tvUserId.text = user?.idNumber ?: ResourceUtils.getString(R.string.app_comic_unlogin)
          ivProfilePhoto.load(user?.thumb ?: R.mipmap.icon_profile_photo_default) {
            placeholder(R.mipmap.icon_profile_photo_default)
            error(R.mipmap.icon_profile_photo_default)
          }

          // Checks run in order: no user shows the unlogged text, and a config isVip of 7 shows
          // the already-VIP text even when an expiry is set. Otherwise a non-empty vipExpiredTime
          // is formatted in, and if that is empty the text is blank.
          val vipExpiredText = if (user == null) {
            ResourceUtils.getString(R.string.app_comic_unlogin)
          } else if (AppConfigHolder.config?.isVip == 7) {
            ResourceUtils.getString(R.string.app_comic_already_vip)
          } else if (user.vipExpiredTime.isNotEmpty()) {
            String.format(
              ResourceUtils.getString(R.string.app_comic_vip_expiration_time),
              user.vipExpiredTime
            )
          } else ""

          // A subscriber (isSubscriberVip 1) gets the subscription labels, and vipExpiredText is
          // not shown.
          if (user != null && user.isSubscriberVip == 1) {
            tvVipStatus.text = ResourceUtils.getString(R.string.app_comic_in_subscribe_text)
            btnOpen.text = ResourceUtils.getString(R.string.app_comic_subscribe_now)
          } else {
            tvVipStatus.text = vipExpiredText
            btnOpen.text = ResourceUtils.getString(R.string.app_comic_open_now)
          }

          // This runs after the labels are set, so a disabled button still shows the new text, but
          // in grey and it cannot be tapped.
          if (AppUtils.isVipDisabled()) {
            btnOpen.isEnabled = false
            btnOpen.setTextColor(Color.parseColor("#999999"))
            btnOpen.shapeDrawableBuilder
              .setSolidColor(Color.parseColor("#E6E3E4"))
              .intoBackground()
          } else {
            btnOpen.isEnabled = true
            btnOpen.setTextColor(Color.parseColor("#fafcfc"))
            btnOpen.shapeDrawableBuilder
              .setSolidGradientColors(Color.parseColor("#FE9B86"), Color.parseColor("#FC624E"))
              .intoBackground()
          }
        }
      }

      else -> {
        val cashierDeskItem = value as CashierDeskItem
        activity.cashierDeskItem = cashierDeskItem
        activity.createVipOrder()
      }
    }
  }

  private fun onListUpdated(list: List<ProductDetail>?) {
    when (type) {
      3 -> activity.binding.run {
        rvUserComment.models = list
        // Only a null list shows the empty state; an empty list still shows content.
        stateLayoutUserComment.run { if (list == null) showEmpty() else showContent() }
      }
      else -> {
        // Type 4 needs a non-null list; a null list throws here.
        activity.benefitList = list!!
      }
    }
  }
}
