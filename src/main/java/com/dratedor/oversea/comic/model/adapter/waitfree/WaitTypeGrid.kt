package com.dratedor.oversea.comic.model.adapter.waitfree

import com.dratedor.oversea.comic.model.Recommend
import e6.BindingHolder
import g6.ViewAttachCallback
import base.AppContext
import analytics.EventTracker

data class WaitTypeGrid(
        var id: Int = 0,
        var title: String = "",
        val column: Int = 2,
        val list: List<Recommend> = emptyList()) : ViewAttachCallback {

    override fun onViewAttachedToWindow(holder: BindingHolder) {
        EventTracker.trackPageShow(AppContext.getContext(), mapOf("moduleshow" to title))
    }

    override fun onViewDetachedFromWindow(holder: BindingHolder) {
    }
}
