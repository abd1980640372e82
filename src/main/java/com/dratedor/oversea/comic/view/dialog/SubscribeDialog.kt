/*
 * Centered subscription prompt. Both images hand clicks to SubscribeClickListener with an index,
 * and each showing sends a page-show event.
 */
package com.dratedor.oversea.comic.view.dialog

import android.app.Activity
import com.lxj.xpopup.core.CenterPopupView
import com.dratedor.oversea.comic.R
import analytics.EventTracker
import app.ui.binding.DialogSubscribeBinding as ShapeImageBinding
import app.dialog.SubscribeClickListener

/**
 * 订阅类弹窗
 */
class SubscribeDialog(context: Activity) : CenterPopupView(context) {

	/**
	 * Assigned only in onCreate, so reading it before the popup is created throws.
	 */
	lateinit var binding: ShapeImageBinding

	override fun onCreate() {
		binding = ShapeImageBinding.bind(popupImplView)
		// Index 0 marks the subscribe image and 1 marks the close button.
		binding.ivSubscribe.setOnClickListener(SubscribeClickListener(this, 0))
		binding.ivClose.setOnClickListener(SubscribeClickListener(this, 1))
	}

	override fun onShow() {
		super.onShow()
		EventTracker.trackPageShow(context, mapOf("subPopPageShow" to "showSuccess"))
	}

	override fun getImplLayoutId(): Int {
		return R.layout.dialog_subscribe
	}

}
