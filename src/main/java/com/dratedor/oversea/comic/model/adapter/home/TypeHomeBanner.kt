/*
 * Banner row model holding Recommend items; as an attach callback it broadcasts its visibility
 * changes on the global EventBus.
 */
package com.dratedor.oversea.comic.model.adapter.home

import com.dratedor.oversea.comic.model.Recommend
import app.base.BaseEvent
import org.greenrobot.eventbus.EventBus
import com.drake.brv.BindingAdapter.BindingViewHolder as BindingHolder
import com.drake.brv.item.ItemAttached as ViewAttachCallback

data class TypeHomeBanner(var list: List<Recommend> = emptyList()) : ViewAttachCallback {

    // Notify listeners when the banner scrolls into or out of view
    override fun onViewAttachedToWindow(holder: BindingHolder) {
        // Attach and detach post distinct codes so subscribers can tell them apart; the holder is
        // unused.
        EventBus.getDefault().post(BaseEvent(1058, "homeBannerAttached"))
    }

    override fun onViewDetachedFromWindow(holder: BindingHolder) {
        EventBus.getDefault().post(BaseEvent(1057, "homeBannerDetached"))
    }
}
