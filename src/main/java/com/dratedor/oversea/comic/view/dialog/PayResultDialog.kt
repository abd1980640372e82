/*
 * Bottom sheet shown after a purchase that reports what was bought and lists suggested comics
 * under it. Callers set payResult and maybeLikeList or recommendList before the view is created,
 * because onCreate reads them only once while binding the layout. Type 2 with a gold amount gets a
 * gold message and image, and type 1 with a time gets a VIP expiry message and image. Both buttons
 * pass clicks to PayResultClickListener along with this dialog and an index.
 */
package com.dratedor.oversea.comic.view.dialog

import android.view.View
import com.lxj.xpopup.core.BottomPopupView
import com.lxj.xpopup.core.PopupInfo
import com.dratedor.oversea.comic.R
import com.dratedor.oversea.comic.model.PayResult
import com.dratedor.oversea.comic.model.Recommend
import app.comic.adapter.ItemBinderLambda
import app.injection.HiltBaseActivity
import app.ui.binding.DialogPayResultBinding as ToggleCardBinding
import app.dialog.PayResultClickListener
import app.comic.read.BindingLambda
import resource.ResourceUtils
import toast.StringUtils
import views.ViewUtils
import views.setItems

/**
 * 充值结果弹窗
 */
class PayResultDialog(
	context: HiltBaseActivity<*>
): BottomPopupView(context) {

	private lateinit var binding: ToggleCardBinding
	internal var payResult: PayResult? = null
	/**
	 * Setting this directly keeps every element, while recommendList keeps only Recommend items.
	 */
	internal var maybeLikeList: List<Any>? = null
	/** What the screen offers next; the recommended comics among it are shown under the result. */
	internal var recommendList: List<Any>?
		get() = maybeLikeList
		set(value) { maybeLikeList = value?.filterIsInstance<Recommend>() }
	/** The options the dialog is shown with (XPopup's popupInfo). */
	internal var popupOptions: PopupInfo
		get() = popupInfo
		set(value) { popupInfo = value }

	override fun onCreate() {
		binding = ToggleCardBinding.bind(popupImplView)
		// Index 0 marks the confirm button and 1 marks the close button.
		binding.tvConfirm.setOnClickListener(PayResultClickListener(this, 0))
		binding.ivClose.setOnClickListener(PayResultClickListener(this, 1))

		payResult?.apply {
			// Type is checked together with its field, so a type 2 result with an empty gold value
			// changes nothing and keeps the layout's default subtitle and image.
			if (!gold.isNullOrEmpty() && type == 2) {
				binding.subtitleText.text = StringUtils.highlight(String.format(
					ResourceUtils.getString(R.string.app_comic_get_gold_num), gold), gold,
					false, ItemBinderLambda.RED_SPAN_TRANSFORM, 6)
				binding.background.setImageResource(R.mipmap.icon_pay_gold_success)
			} else if (!time.isNullOrEmpty() && type == 1) {
				binding.subtitleText.text = StringUtils.highlight(String.format(
					ResourceUtils.getString(R.string.app_comic_vip_expired_time), time), time,
					false, ItemBinderLambda.RED_SPAN_TRANSFORM_2, 6)
				binding.background.setImageResource(R.mipmap.icon_pay_vip_success)
			}
		}

		// The heading is hidden when the list is null or empty.
		binding.titleText.visibility = if (maybeLikeList.isNullOrEmpty()) View.GONE else View.VISIBLE
		ViewUtils.setupRecycler(binding.rvMaybeLike, BindingLambda.payRecommendSetup).setItems(maybeLikeList)
	}

	override fun getImplLayoutId(): Int {
		return R.layout.dialog_pay_result
	}
}
