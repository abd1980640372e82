/*
 * Centered prompt in the reading screen that asks about collecting a comic. Its two buttons share
 * ReadCollectClickListener, told apart by an index, and each showing sends a page-show event.
 */
package com.dratedor.oversea.comic.view.dialog

import com.lxj.xpopup.core.CenterPopupView
import com.dratedor.oversea.comic.R
import com.dratedor.oversea.comic.ui.read.ReadActivity
import analytics.EventTracker
import app.ui.binding.DialogReadCollectBinding as ShelfItemBinding
import app.dialog.ReadCollectClickListener

/**
 * 收藏漫画弹窗
 */
class ReadCollectDialog(
	context: ReadActivity,
) : CenterPopupView(context) {

	companion object {
		const val DEFAULT_VALUE = 0
	}

	private lateinit var binding: ShelfItemBinding
	internal var onCancel: (() -> Unit)? = null
	internal var onConfirm: (() -> Unit)? = null

	override fun onCreate() {
		binding = ShelfItemBinding.bind(popupImplView)
		// Index 0 marks confirm and 1 marks cancel.
		binding.tvConfirm.setOnClickListener(ReadCollectClickListener(this, 0))
		binding.tvCancel.setOnClickListener(ReadCollectClickListener(this, 1))
	}

	override fun onShow() {
		super.onShow()
		// Runs on every showing, so showing the dialog again logs the event again.
		EventTracker.trackPageShow(activity,
			mapOf(
				"collectTipPageShow" to "showSuccess",
			)
		)
	}

	override fun getImplLayoutId(): Int {
		return R.layout.dialog_read_collect
	}

}
