package com.dratedor.oversea.comic.model.adapter.home

import com.dratedor.oversea.comic.model.Recommend
import app.base.BaseEvent
import org.greenrobot.eventbus.EventBus
import holder.BindingHolder
import item.ViewAttachCallback

data class TypeHomeBanner(var list: List<Recommend> = emptyList()) : ViewAttachCallback {

    // Notify listeners when the banner scrolls into or out of view
    override fun onViewAttachedToWindow(holder: BindingHolder) {
        EventBus.getDefault().post(BaseEvent(1058, "homeBannerAttached"))
    }

    override fun onViewDetachedFromWindow(holder: BindingHolder) {
        EventBus.getDefault().post(BaseEvent(1057, "homeBannerDetached"))
    }
}
