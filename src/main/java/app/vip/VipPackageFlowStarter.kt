/*
 * Keeps the VIP package list in step with the product flow, where collectLatest drops unfinished
 * work for an older list. Each new list is given the current coupon and replaces the adapter
 * models. The title and button text depend on whether any product renews, and the previously
 * checked row is checked again.
 */
package app.vip

import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.models
import com.dratedor.oversea.comic.R
import com.dratedor.oversea.comic.ui.vip.VipActivity
import kotlinx.coroutines.flow.collectLatest
import resource.ResourceUtils

private suspend fun VipPackageFlowStarter(activity: VipActivity) {
  val flow = activity.payViewModel.vipProductList
  flow.collectLatest { packageList ->
    if (activity.coupon != null) {
      for (i in packageList) {
        i.coupon = activity.coupon
      }
    }

    // This is read before the models are replaced so the old selection can be reapplied; with
    // nothing checked it falls back to row 0.
    val selectedPosition = activity.binding.rvVipPackage
      .bindingAdapter.checkedPosition
      .run { if (isNotEmpty()) get(0).toInt() else 0 }
    activity.binding.rvVipPackage.models = packageList
    val isSubscribe = packageList.any { it.isRenewal == 1 }

    activity.binding.run {
      if (isSubscribe) {
        tvPackageTitle.text = ResourceUtils.getString(R.string.app_comic_vip_sub_package)
        btnOpen.text = ResourceUtils.getString(R.string.app_comic_subscribe_now)
      } else {
        tvPackageTitle.text = ResourceUtils.getString(R.string.app_comic_vip_package)
        btnOpen.text = ResourceUtils.getString(R.string.app_comic_open_now)
      }
      if (packageList.isEmpty()) {
        stateLayoutVipPackage.showEmpty()
      } else {
        stateLayoutVipPackage.showContent()
      }
    }

    // Example: row 2 was checked and the new list has 2 items, so 2 is out of range and no row is
    // checked.
    if (packageList.isNotEmpty() && selectedPosition in 0 until packageList.size) {
      activity.binding
        .rvVipPackage.bindingAdapter.setChecked(selectedPosition, true)
    }
  }
}
