package u

import android.content.Intent
import android.net.Uri
import com.dratedor.oversea.comic.R
import com.dratedor.oversea.comic.model.adapter.SettingButton
import com.dratedor.oversea.comic.ui.about.AboutActivity
import com.dratedor.oversea.comic.ui.setting.SettingActivity
import com.dratedor.oversea.comic.ui.setting.account.AccountSecurityActivity
import com.dratedor.oversea.comic.ui.setting.language.SwitchLanguageActivity
import com.dratedor.oversea.comic.view.dialog.CenterTipDialog
import com.drake.brv.BindingAdapter
import analytics.EventTracker
import app.analytics.CacheUtils
import resource.ResourceUtils
import util.AppUtils

/**
 * Row taps of the app's lists, by [kind]: 12 is the settings list (account and binding, clear cache
 * after a confirmation, manage subscriptions on Google Play, change language, about us).
 */
class ChapterItemClickAction(private val kind: Int, private val host: Any) : (BindingAdapter, BindingAdapter.BindingViewHolder) -> Unit {

    override fun invoke(adapter: BindingAdapter, holder: BindingAdapter.BindingViewHolder) {
        if (kind != 12) return
        val activity = host as SettingActivity
        val item = holder.getModel<SettingButton>()
        when (item.title) {
            ResourceUtils.getString(R.string.app_comic_account_and_binding) -> {
                activity.startActivity(Intent(activity, AccountSecurityActivity::class.java))
                EventTracker.trackSetPageClick(activity, mapOf("safetyClick" to "click"))
            }
            ResourceUtils.getString(R.string.app_comic_clear_cache) -> {
                val dialog = CenterTipDialog(activity)
                dialog.title = ResourceUtils.getString(R.string.app_comic_clear_cache_tips)
                dialog.onCancelListener = {
                    AppUtils.deleteFiles(activity.cacheDir)
                    AppUtils.deleteFiles(activity.externalCacheDir)
                    item.subTitle = CacheUtils.getCacheSize(activity)
                    adapter.notifyItemChanged(holder.absoluteAdapterPosition)
                    EventTracker.track(activity, mapOf("confirm" to "click"))
                }
                dialog.show()
                EventTracker.trackSetPageClick(activity, mapOf("cacheClick" to "click"))
            }
            ResourceUtils.getString(R.string.app_comic_managing_sub) ->
                activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/account/subscriptions")))
            ResourceUtils.getString(R.string.app_comic_change_language) ->
                activity.startActivity(Intent(activity, SwitchLanguageActivity::class.java))
            ResourceUtils.getString(R.string.app_comic_about_us) -> {
                activity.startActivity(Intent(activity, AboutActivity::class.java))
                EventTracker.trackSetPageClick(activity, mapOf("usClick" to "click"))
            }
        }
    }
}
