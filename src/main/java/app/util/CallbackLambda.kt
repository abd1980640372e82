package app.util

import analytics.EventTracker
import com.drake.brv.BindingAdapter
import com.dratedor.oversea.comic.model.adapter.SettingButton
import com.dratedor.oversea.comic.ui.setting.SettingActivity
import util.AppUtils

/** Confirms the settings page's "clear cache": deletes the caches and shows the new size in the row. */
class CallbackLambda(
    private val activity: SettingActivity,
    private val holder: BindingAdapter.BindingViewHolder,
    private val adapter: BindingAdapter,
    @JvmField val kind: Int,
) : () -> Unit {
    override fun invoke() {
        AppUtils.deleteFiles(activity.cacheDir)
        AppUtils.deleteFiles(activity.externalCacheDir)
        holder.getModel<SettingButton>().subTitle = AppUtils.formatCacheSize(activity)
        adapter.notifyItemChanged(holder.absoluteAdapterPosition)
        EventTracker.trackCachePageClick(activity, mapOf("confirm" to "click"))
    }
}
