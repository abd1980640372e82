/*
 * Centered prompt telling the user their subscription has expired. Both images pass clicks to
 * SubscribeExpiredClickListener with an index, and each showing logs a page-show event.
 */
package com.dratedor.oversea.comic.view.dialog

import android.app.Activity
import com.lxj.xpopup.core.CenterPopupView
import com.dratedor.oversea.comic.R
import analytics.EventTracker
import app.ui.binding.DialogSubscribeExpiredBinding as ShapeBannerBinding
import app.dialog.SubscribeExpiredClickListener

/**
 * 订阅已过期弹窗
 */
class SubscribeExpiredDialog(context: Activity) : CenterPopupView(context) {

	/**
	 * Assigned only in onCreate, so reading it earlier throws.
	 */
	lateinit var binding: ShapeBannerBinding

	override fun onCreate() {
		binding = ShapeBannerBinding.bind(popupImplView)
		// Index 0 marks the expired-subscription image and 1 marks close.
		binding.ivSubscribeExpired.setOnClickListener(SubscribeExpiredClickListener(this, 0))
		binding.ivClose.setOnClickListener(SubscribeExpiredClickListener(this, 1))
	}

	override fun onShow() {
		super.onShow()
		EventTracker.trackPageShow(context, mapOf("subExpirePageShow" to "showSuccess"))
	}

	override fun getImplLayoutId(): Int {
		return R.layout.dialog_subscribe_expired
	}
}
