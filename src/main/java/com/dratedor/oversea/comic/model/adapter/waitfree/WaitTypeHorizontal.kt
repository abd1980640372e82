package com.dratedor.oversea.comic.model.adapter.waitfree

import com.dratedor.oversea.comic.model.Recommend
import e6.BindingHolder
import g6.ViewAttachCallback
import base.AppContext
import analytics.EventTracker

data class WaitTypeHorizontal(
	var id: Int = 0,
	var title: String = "",
	var list: List<Recommend> = emptyList()
) : ViewAttachCallback {
	override fun onViewAttachedToWindow(holder: BindingHolder) {
		EventTracker.trackPageShow(AppContext.getContext(), mapOf("moduleshow" to title))
	}

	override fun onViewDetachedFromWindow(holder: BindingHolder) {
	}
}
