/*
 * Supplies the search screen's list callbacks as one two-argument function whose behaviour is
 * fixed by its mode. Each setup mode registers item layouts, a binder and a click handler on a
 * BindingAdapter. The click handler is a new SearchActions with the matching click mode, so setup
 * modes 1, 3 and the default wire clicks to modes 0, 2 and 4. Click modes read the tapped model
 * from the view holder and then either open ReadActivity or search again through the activity's
 * view model.
 */
package app.comic.adapter

import analytics.AnalyticsTracker
import app.comic.adapter.ItemBinderLambda.SEARCH_HISTORY_BINDER
import app.comic.adapter.ItemBinderLambda.SEARCH_RECOMMEND_BINDER
import android.content.Intent
import android.util.Log
import com.appsflyer.AppsFlyerLib
import com.dratedor.oversea.comic.R
import com.dratedor.oversea.comic.model.Comic
import com.dratedor.oversea.comic.model.Recommend
import com.dratedor.oversea.comic.ui.read.ReadActivity
import com.dratedor.oversea.comic.ui.search.SearchActivity
import com.drake.brv.BindingAdapter
import org.json.JSONObject
import util.InputUtils

/**
 * 搜索页各列表的 setup 与 item 点击回调，按 mode 区分：
 * 偶数 mode 为点击回调，奇数 mode（及其余值）为列表 setup。
 */
class SearchActions(private val activity: SearchActivity, private val mode: Int) : Function2<Any?, Any?, Unit> {
    /**
     * p1 is cast by mode: a BindingViewHolder for click modes and a BindingAdapter for setup
     * modes; a wrong pairing throws ClassCastException, and p2 is never read.
     */
    override fun invoke(p1: Any?, p2: Any?) {
        when (mode) {
            0 -> {
                val holder = p1 as BindingAdapter.BindingViewHolder
                val book = holder.getModel<Recommend>()
                val intent = Intent(activity, ReadActivity::class.java).apply {
                    putExtra("comic_id", book.bookId.toString())
                    putExtra("chapter_id", book.chapterId.toString())
                    // enter_from separates recommendation taps (searchPage) from result taps
                    // (searchSuccess, mode 4).
                    putExtra("enter_from", "searchPage")
                }
                activity.startActivity(intent)
            }
            1 -> {
                val scope = p1 as BindingAdapter
                scope.addType<Recommend>(R.layout.item_search_recommend)
                scope.onBind(SEARCH_RECOMMEND_BINDER)
                // Taps on the recommend root are forwarded to mode 0, with the holder as p1.
                scope.onClick(R.id.search_recommend_root) { SearchActions(activity, 0)(this, it) }
            }
            2 -> {
                val holder = p1 as BindingAdapter.BindingViewHolder
                val keyword = holder.getModel<String>()
                val binding = activity.binding
                binding.etSearch.setText(keyword)
                // Puts the cursor after the keyword, so a 5-character keyword gives selection 5.
                binding.etSearch.setSelection(keyword.length)
                InputUtils.hideKeyboard(activity)
                // The keyword is first tried as an invite code, and the search runs only when
                // applyInviteCode returns false.
                if (!activity.applyInviteCode(keyword)) {
                    activity.viewModel.search(keyword)
                }
            }
            3 -> {
                val scope = p1 as BindingAdapter
                scope.addType<String>(R.layout.item_search_history_flex)
                scope.onBind(SEARCH_HISTORY_BINDER)
                // Taps on a history chip are forwarded to mode 2.
                scope.onClick(R.id.history_flex_root) { SearchActions(activity, 2)(this, it) }
            }
            4 -> {
                val holder = p1 as BindingAdapter.BindingViewHolder
                val comic = holder.getModel<Comic>()
                val intent = Intent(activity, ReadActivity::class.java).apply {
                    putExtra("comic_id", comic.id)
                    putExtra("chapter_id", comic.firstChapterId)
                    putExtra("enter_from", "searchSuccess")
                }
                activity.startActivity(intent)
                // The same comic-id map feeds both AppsFlyer and AnalyticsTracker under the event
                // name searchNullComicClick.
                val param = mapOf("comic_ID" to comic.id)
                Log.i("Permen_Comic", "AppsFlyer pageClick name = searchNullComicClick, param = $param")
                AppsFlyerLib.getInstance().logEvent(activity, "searchNullComicClick", param)
                val eventJson = JSONObject()
                // A put failure is only printed, and the event is still tracked with whatever keys
                // were copied before it.
                try {
                    for ((k, v) in param) {
                        eventJson.put(k, v)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                AnalyticsTracker.track("searchNullComicClick", eventJson)
            }
            else -> {
                // Any mode not listed above, including 5, lands here: it registers comic rows plus
                // string tip rows and hands binding to SearchUiHandler mode 5.
                val scope = p1 as BindingAdapter
                scope.addType<Comic>(R.layout.item_recommend_left_image_with_subtitle)
                scope.addType<String>(R.layout.item_bottom_tips)
                scope.onBind { SearchUiHandler(activity, 5)(this) }
                scope.onClick(R.id.item_recommend_root) { SearchActions(activity, 4)(this, it) }
            }
        }
    }
}
