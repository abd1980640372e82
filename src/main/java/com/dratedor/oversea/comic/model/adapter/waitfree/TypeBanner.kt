package com.dratedor.oversea.comic.model.adapter.waitfree

import com.dratedor.oversea.comic.model.Recommend
import e6.BindingHolder
import g6.ViewAttachCallback
import base.AppContext
import analytics.EventTracker

data class TypeBanner(val bannerList: List<Recommend> = emptyList()) : ViewAttachCallback {
    override fun onViewAttachedToWindow(holder: BindingHolder) {
        EventTracker.trackPageShow(AppContext.getContext(), mapOf("moduleshow" to "banner"))
    }

    override fun onViewDetachedFromWindow(holder: BindingHolder) {
    }
}
