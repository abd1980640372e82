/*
 * Routes list, dialog and banner clicks for several screens through one class whose `arity` number
 * picks the behaviour, with `first` and `second` holding the objects that behaviour needs.
 * `invoke` is the entry point. Kind 5 sets up a tag list adapter. Kind 22 opens the reader from a
 * home banner page. Kinds 4, 6 to 13 and any kind not listed pass the row holder to `handleClick`.
 * Each branch casts `first`, `second` and the row model to the types its kind expects, so an
 * instance built with the wrong pairing fails with a ClassCastException. The private helpers at
 * the end build the unlock dialog's callbacks for the wait-free detail page.
 */
package app.util

import analytics.EventTracker as EventLogger
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter.BindingViewHolder as BindingHolder
import com.drake.brv.BindingAdapter as BindingListAdapter
import catalog.CreateHolder
import app.injection.CatalogBadge as TagSelection
import app.collect.fragment.CollectFragment
import com.appsflyer.AppsFlyerLib
import com.lxj.xpopup.core.BasePopupView
import com.dratedor.oversea.comic.R
import com.dratedor.oversea.comic.databinding.ItemHomeBannerBinding
import com.zhpan.bannerview.BannerViewPager
import com.dratedor.oversea.comic.model.Comic
import com.dratedor.oversea.comic.model.ProductDetail
import com.dratedor.oversea.comic.model.Recommend
import com.dratedor.oversea.comic.model.WaitFreeDetailChapter
import com.dratedor.oversea.comic.model.adapter.SettingButton
import com.dratedor.oversea.comic.model.adapter.TagCheck
import com.dratedor.oversea.comic.model.adapter.home.TypeHorizontal
import com.dratedor.oversea.comic.model.adapter.waitfree.WaitTypeGrid
import com.dratedor.oversea.comic.model.adapter.waitfree.WaitTypeHorizontal
import com.dratedor.oversea.comic.model.database.entity.ComicEntity
import com.dratedor.oversea.comic.ui.about.AboutActivity
import com.dratedor.oversea.comic.ui.catalog.CatalogActivity
import com.dratedor.oversea.comic.ui.home.waitfree.detail.WaitFreeComicDetailActivity
import com.dratedor.oversea.comic.ui.read.ReadActivity
import com.dratedor.oversea.comic.ui.setting.SettingActivity
import com.dratedor.oversea.comic.ui.setting.account.AccountSecurityActivity
import com.dratedor.oversea.comic.ui.setting.language.SwitchLanguageActivity
import com.dratedor.oversea.comic.ui.vip.VipActivity
import com.dratedor.oversea.comic.view.dialog.CenterTipDialog
import com.dratedor.oversea.comic.view.dialog.GoldDialog
import com.dratedor.oversea.comic.view.dialog.WaitFreeUnlockDialog
import config.AppConfigHolder as AppState
import app.history.HistoryFragment
import app.home.PopularFragment as HomeTabFragment
import comic.detail.BuyChapterCoroutine
import comic.detail.EmitUnlockFailureCoroutine
import comic.detail.EmitUnlockResultCoroutine
import org.json.JSONObject
import com.lxj.xpopup.core.PopupInfo as PopupOptions
import resource.ResourceUtils as AppStrings
import app.setting.SettingActionHandler as SettingLambda
import analytics.AnalyticsTracker as Tracker
import app.home.waitfree.WaitFreeFragment

/**
 * `arity` is a behaviour code, not a parameter count. For example, kind 7 expects `first` to be a
 * CollectFragment and `second` its BindingAdapter, while kind 13 expects the adapter in `first`
 * and the VipActivity in `second`.
 */
class ActionLambda(
    @JvmField val arity: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
) : (Any?, Any?) -> Any?, BannerViewPager.OnPageClickListener {

    /** Kind 22: the home banner's page click (HomeItemBinder). */
    override fun onPageClick(clickedView: View, position: Int) {
        // The page index goes in as p2. Only kind 22 reads p2 alone; the other kinds cast p1 to a
        // BindingHolder, so this listener is meant for instances built with kind 22.
        invoke(clickedView, position)
    }

    /**
     * The row position each branch uses comes from `holder.absoluteAdapterPosition`, and the row
     * data comes from `holder.getModel`.
     */
    fun handleClick(holder: BindingHolder, index: Int) {
        when(arity){
            4 -> {
                val catalogActivity = first as CatalogActivity
                catalogActivity.isScrolling = false
                // This is single selection. A tap only checks an unchecked tag, so tapping the tag
                // that is already checked leaves it checked.
                if (!(holder.getModel<Any?>() as TagCheck).check) {
                    (second as BindingListAdapter).setChecked(holder.absoluteAdapterPosition, true)
                }
                return
            }
            6 -> {
                val fragment = first as HomeTabFragment
                val horizontal = second as TypeHorizontal
                HomeTabFragment.openTypeList(fragment, horizontal.title, horizontal.id.toString())
                return
            }
            7 -> {
                val item = holder.getModel<Any?>() as Comic
                val fragment = first as CollectFragment
                // In edit mode a tap flips the row's check state and opens nothing; outside edit
                // mode it opens the comic.
                if (fragment.isEditMode){
                    val checked = item.checked
                    (second as BindingListAdapter).setChecked(holder.absoluteAdapterPosition, !checked)
                } else {
                    // All three flags must equal 1. A null config or user makes the comparison
                    // false, so the comic opens in the reader instead of the detail page.
                    val intent = if (item.isWaitingAreaFree == 1 && AppState.config?.waitingAreaFree == 1 && AppState.user?.waitingAreaFree == 1) {
                        Intent(
                            fragment.requireContext(), WaitFreeComicDetailActivity::class.java
                        ).apply {
                            // The detail page is given the key "comicId", while the reader branch
                            // uses "comic_id" plus a chapter.
                            putExtra("comicId", item.id)
                        }
                    } else {
                        Intent(
                            fragment.requireContext(), ReadActivity::class.java
                        ).apply {
                            putExtra("comic_id", item.id)
                            putExtra("chapter_id", item.firstChapterId)
                            putExtra("enter_from", "collectPage")
                        }
                    }
                    fragment.startActivity(intent)
                }
                return
            }
            8 -> {
                val item = holder.getModel<Any?>() as ComicEntity
                val fragment = first as HistoryFragment
                if (fragment.isEditMode){
                    val checked = item.checked
                    (second as BindingListAdapter).setChecked(holder.absoluteAdapterPosition, !checked)
                } else {
                    // History rows carry no wait-free flag, so membership in
                    // `AppState.waitFreeComicIds` decides instead; the ids are Longs or similar
                    // and are sent on as strings.
                    val intent = if (AppState.waitFreeComicIds.contains(item.comicId) && AppState.config?.waitingAreaFree == 1 && AppState.user?.waitingAreaFree == 1) {
                        Intent(
                            fragment.requireContext(), WaitFreeComicDetailActivity::class.java
                        ).apply {
                            putExtra("comicId", item.comicId.toString())
                        }
                    } else {
                        Intent(
                            fragment.requireContext(), ReadActivity::class.java
                        ).apply {
                            putExtra("comic_id", item.comicId.toString())
                            // The reader opens at the history entry's own `chapterId`, not at a
                            // first chapter as in the collect branch.
                            putExtra("chapter_id", item.chapterId.toString())
                            putExtra("enter_from", "historyPage")
                        }
                    }
                    fragment.startActivity(intent)
                }
                return
            }
            9 -> {
                val item = holder.getModel<Any?>() as Recommend
                val fragment: Fragment = first as WaitFreeFragment
                val i = Intent(
                    fragment.requireContext(),
                    WaitFreeComicDetailActivity::class.java
                ).apply {
                    putExtra("comicId", item.bookId.toString())
                }
                // The activity starts before the two click events are logged, so a failure in
                // logging does not stop navigation.
                fragment.startActivity(i)

                val context: Context = fragment.requireContext()
                EventLogger.logClick(context, mapOf("freePageClick" to item.bookId.toString()))

                val moduleContext: Context = fragment.requireContext()
                // Here `second` is the module model that owns the row, and its title names the
                // module in the event. Kind 10 below differs only in expecting a
                // WaitTypeHorizontal.
                EventLogger.logClick(moduleContext, mapOf("moduleclick" to (second as WaitTypeGrid).title))
                return
            }
            10 -> {
                val item = holder.getModel<Any?>() as Recommend
                val fragment: Fragment = first as WaitFreeFragment
                val i = Intent(
                    fragment.requireContext(),
                    WaitFreeComicDetailActivity::class.java
                ).apply {
                    putExtra("comicId", item.bookId.toString())
                }
                fragment.startActivity(i)

                val context: Context = fragment.requireContext()
                EventLogger.logClick(context, mapOf("freePageClick" to item.bookId.toString()))

                val moduleContext: Context = fragment.requireContext()
                EventLogger.logClick(moduleContext, mapOf("moduleclick" to (second as WaitTypeHorizontal).title))
                return
            }
            11 -> {
                val item = holder.getModel<Any?>() as WaitFreeDetailChapter
                // The "new" badge is cleared once, and only that row is redrawn so it shows the
                // change.
                if (item.isNew == 1){
                    item.isNew = 0
                    (first as BindingListAdapter).notifyItemChanged(holder.absoluteAdapterPosition)
                }
                // A chapter is locked when it still has waiting days and has not been bought. For
                // example, day 3 with isBuy 0 shows the unlock dialog, while day 0 or isBuy 1
                // opens the reader directly.
                if (item.day > 0 && item.isBuy != 1) {
                    val popupOptions = PopupOptions()
                    // With destroy-on-dismiss set, every locked-chapter tap builds a fresh dialog
                    // instead of reusing one.
                    popupOptions.isDestroyOnDismiss = true
                    val activity = second as WaitFreeComicDetailActivity
                    // The dialog gets two actions: kind 14 buys the chapter with coins through the
                    // view model, and kind 26 opens the VIP page.
                    val dialog = WaitFreeUnlockDialog(
                        activity,
                        holder.getModel<Any?>() as WaitFreeDetailChapter,
                        UnlockAction(14, activity, item),
                        VipPageAction(26, activity)
                    )
                    dialog.afterUnlock = UnlockAction(15, holder, activity)
                    dialog.popupInfo = popupOptions
                    dialog.show()
                } else {
                    WaitFreeComicDetailActivity.openChapter(
                        second as WaitFreeComicDetailActivity,
                        item.comicId.toString(),
                        item.chapterId.toString()
                    )
                }
                return
            }
            12 -> {
                val title = (holder.getModel<Any?>() as SettingButton).title
                // Rows are matched by their visible title against the current localized strings. A
                // title that matches none of the five cases does nothing, because the `when` has
                // no else.
                when (title) {
                    AppStrings.get(R.string.app_comic_account_and_binding) -> {
                        val activity = first as SettingActivity
                        activity.startActivity(Intent(activity, AccountSecurityActivity::class.java))
                        EventLogger.logSettingClick(activity, mapOf("safetyClick" to "click"))
                    }
                    AppStrings.get(R.string.app_comic_clear_cache) -> {
                        val popupOptions = PopupOptions()
                        popupOptions.isDestroyOnDismiss = true
                        val activity = first as SettingActivity
                        val dialog = CenterTipDialog(activity)
                        val content = AppStrings.get(R.string.app_comic_clear_cache_tips)
                        dialog.title = content
                        // Its OK button (tv_confirm) runs onCancelListener, as the sign-out's handlers have it.
                        dialog.onConfirmListener = SettingLambda(activity, 0)
                        val deleteCache = CallbackLambda(activity, holder, second as BindingListAdapter, 7)
                        dialog.onCancelListener = { deleteCache() }
                        dialog.popupInfo = popupOptions
                        dialog.show()
                        EventLogger.logSettingClick(activity, mapOf("cacheClick" to "click"))
                    }
                    AppStrings.get(R.string.app_comic_managing_sub) -> {
                        // ACTION_VIEW on a web address hands the subscription page to whatever app
                        // on the device handles that address.
                        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/account/subscriptions"))
                        val context: Context = first as SettingActivity
                        context.startActivity(intent)
                    }
                    AppStrings.get(R.string.app_comic_about_us) -> {
                        val activity = first as SettingActivity
                        activity.startActivity(Intent(activity, AboutActivity::class.java))
                        EventLogger.logSettingClick(activity, mapOf("usClick" to "click"))
                    }
                    AppStrings.get(R.string.app_comic_change_language) -> {
                        val context: Context = first as SettingActivity
                        context.startActivity(Intent(context, SwitchLanguageActivity::class.java))
                    }
                }
                return
            }
            13 -> {
                val item = holder.getModel<Any?>() as ProductDetail
                // This branch selects the product only when it is not already selected, but it
                // sends the analytics below on every tap.
                if (!item.checked) {
                    (first as BindingListAdapter).setChecked(holder.absoluteAdapterPosition, true)
                }
                val activity = second as VipActivity
                // The event value joins "clickVip" and the price, so a price of 9.99 gives
                // "clickVip9.99".
                val map = mapOf(EventJsonBuilder.combine("vip_", item.price) to "clickVip${item.price}")
                val end = "AppsFlyer pageClick name = vipPageClick, param = $map"
                Log.i("Permen_Comic", end)
                // The same map goes to AppsFlyer first and is then copied into the JSON sent to
                // the other tracker.
                AppsFlyerLib.getInstance().logEvent(activity, "vipPageClick", map)
                val json: JSONObject = EventJsonBuilder.newEventJson("vipPageClick", "eventName", map, "param")
                // A failing put is only printed, so `Tracker.track` still runs with whatever
                // fields were added.
                try {
                    for ((key, value) in map) {
                        json.put(key, value)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                Tracker.instance.track("vipPageClick", json)
                return
            }
            else -> {
                // Every kind not listed above lands here and is treated as the coin-pack list
                // inside a GoldDialog held in `first`.
                val item = holder.getModel<Any?>() as ProductDetail
                if (item.isMoreItem){
                    val view: BasePopupView = first as GoldDialog
                    // The "more" row closes the dialog, with this call passed to `dismissWith` to
                    // run on dismiss.
                    view.dismissWith(com.google.android.exoplayer2.video.spherical.b_2(17, holder, view))
                } else {
                    if (!item.checked) {
                        (second as BindingListAdapter).setChecked(holder.absoluteAdapterPosition, true)

                        // The coin event is logged only when the tap changes the selection, so
                        // tapping the selected pack again logs nothing.
                        val clickParam = mapOf("koinPayWindowClick" to "koin_${item.price}")
                        EventLogger.logClick(
                            holder.context, clickParam
                        )
                    }
                }
                return
            }
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        when(arity){
            // Kinds 0 to 3 always throw an IllegalStateException from `invoke`.
            0, 1, 2, 3 -> error("Compose runtime internals: see ActionLambdaComposeCopies.kt")
            4 -> {
                handleClick(p1 as BindingHolder, (p2 as Number).toInt())
                return Unit
            }
            5 -> {
                val adapter = p1 as BindingListAdapter
                // The layout, binder and single mode are set on the adapter before the check and
                // click listeners are attached.
                adapter.addType<TagCheck>(R.layout.item_text_tag)
                adapter.onBind(CreateHolder)
                adapter.singleMode = true
                val activity = first as CatalogActivity
                val bindCallback = BindCallback(adapter, activity, second as TagSelection, 2)
                adapter.onChecked(bindCallback)
                // Each tag tap builds a kind-4 instance that captures the activity and this
                // adapter, which matches the casts that `handleClick` kind 4 makes on `first` and
                // `second`.
                adapter.onClick(R.id.text_tag) { ActionLambda(4, activity, adapter)(this, it) }
                return Unit
            }
            6 -> {
                handleClick(p1 as BindingHolder, (p2 as Number).toInt())
                return Unit
            }
            7 -> {
                handleClick(p1 as BindingHolder, (p2 as Number).toInt())
                return Unit
            }
            8 -> {
                handleClick(p1 as BindingHolder, (p2 as Number).toInt())
                return Unit
            }
            9 -> {
                handleClick(p1 as BindingHolder, (p2 as Number).toInt())
                return Unit
            }
            10 -> {
                handleClick(p1 as BindingHolder, (p2 as Number).toInt())
                return Unit
            }
            11 -> {
                handleClick(p1 as BindingHolder, (p2 as Number).toInt())
                return Unit
            }
            12 -> {
                handleClick(p1 as BindingHolder, (p2 as Number).toInt())
                return Unit
            }
            13 -> {
                handleClick(p1 as BindingHolder, (p2 as Number).toInt())
                return Unit
            }
            22 -> {
                // A home banner page opens the reader at its comic.
                val banner = (first as ItemHomeBannerBinding).banner
                // The page index selects the entry from the banner's own data list, and `second`
                // must be the home tab fragment that does the navigation.
                HomeTabFragment.navigateToRead(second as HomeTabFragment, banner.data[(p2 as Number).toInt()])
                return Unit
            }
            else -> {
                // Unlisted kinds go to `handleClick`'s else branch, the coin-pack handling.
                handleClick(p1 as BindingHolder, (p2 as Number).toInt())
                return Unit
            }
        }
    }

}

// The unlock dialog's callbacks and the reader opening of the wait-free detail page, as its live chapter click
// (action.ChapterItemClickAction) does them: buy the chapter with coins, or go to the VIP page.
private fun UnlockAction(kind: Int, activity: WaitFreeComicDetailActivity, item: WaitFreeDetailChapter): () -> Unit = {
    val vm = activity.viewModel
    val comicId = item.comicId.toString()
    val chapterId = item.chapterId.toString()
    vm.launchRequest({ BuyChapterCoroutine(vm, comicId, chapterId)() }, { EmitUnlockResultCoroutine(vm, comicId, chapterId)(it) },
        onFailure = { EmitUnlockFailureCoroutine(vm)(it) })
}

private fun VipPageAction(kind: Int, activity: WaitFreeComicDetailActivity): () -> Unit = { activity.startActivity(Intent(activity, VipActivity::class.java)) }

/**
 * This forwards to the activity's `openReader`, the same call path the chapter click uses for
 * unlocked chapters.
 */
private fun WaitFreeComicDetailActivity.Companion.openChapter(activity: WaitFreeComicDetailActivity, comicId: String, chapterId: String) =
    activity.openReader(comicId, chapterId)
