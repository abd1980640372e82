package app.comic.adapter

import analytics.AnalyticsTracker
import android.content.Intent
import android.util.Log
import androidx.recyclerview.widget.RecyclerView
import com.appsflyer.AppsFlyerLib
import com.dratedor.oversea.comic.R
import com.dratedor.oversea.comic.model.Comic
import com.dratedor.oversea.comic.model.Recommend
import com.dratedor.oversea.comic.ui.read.ReadActivity
import com.dratedor.oversea.comic.ui.search.SearchActivity
import e6.c_2
import e6.d_2
import org.json.JSONObject
import util.InputUtils
import java.lang.reflect.Modifier
import kotlin.jvm.functions.Function2

/**
 * 搜索页各列表的 setup 与 item 点击回调，按 mode 区分：
 * 偶数 mode 为点击回调，奇数 mode（及其余值）为列表 setup。
 */
class SearchActions(private val activity: SearchActivity, private val mode: Int) : Function2<Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?) {
        when (mode) {
            0 -> {
                @Suppress("UNCHECKED_CAST") val holder = p1 as c_2
                val book = holder.d<Recommend>()
                val intent = Intent(activity, ReadActivity::class.java).apply {
                    putExtra("comic_id", book.bookId.toString())
                    putExtra("chapter_id", book.chapterId.toString())
                    putExtra("enter_from", "searchPage")
                }
                activity.startActivity(intent)
            }
            1 -> {
                @Suppress("UNCHECKED_CAST") val scope = p1 as d_2
                val it = p2 as RecyclerView
                // 接口类型登记到 i，其余类型登记到 h
                if (Modifier.isInterface(Recommend::class.java.modifiers)) {
                    scope.i[Recommend::class] = { R.layout.item_search_recommend }
                } else {
                    scope.h[Recommend::class] = { R.layout.item_search_recommend }
                }
                scope.d = ItemBinderLambda.SEARCH_RECOMMEND_BINDER
                scope.l(intArrayOf(R.id.search_recommend_root), SearchActions(activity, 0))
            }
            2 -> {
                @Suppress("UNCHECKED_CAST") val holder = p1 as c_2
                val keyword = holder.d<String>()
                val binding = activity.binding as com.dratedor.oversea.comic.databinding.ActivitySearchBinding
                binding.searchEdit.setText(keyword)
                binding.searchEdit.setSelection(keyword.length)
                InputUtils.hideKeyboard(activity)
                if (!activity.applyInviteCode(keyword)) {
                    activity.viewModel.search(keyword)
                }
            }
            3 -> {
                @Suppress("UNCHECKED_CAST") val scope = p1 as d_2
                val it = p2 as RecyclerView
                if (Modifier.isInterface(String::class.java.modifiers)) {
                    scope.i[String::class] = { R.layout.item_search_history_flex }
                } else {
                    scope.h[String::class] = { R.layout.item_search_history_flex }
                }
                scope.d = ItemBinderLambda.SEARCH_HISTORY_BINDER
                scope.l(intArrayOf(R.id.history_flex_root), SearchActions(activity, 2))
            }
            4 -> {
                @Suppress("UNCHECKED_CAST") val holder = p1 as c_2
                val comic = holder.d<Comic>()
                val intent = Intent(activity, ReadActivity::class.java).apply {
                    putExtra("comic_id", comic.id)
                    putExtra("chapter_id", comic.firstChapterId)
                    putExtra("enter_from", "searchSuccess")
                }
                activity.startActivity(intent)
                val param = mapOf("comic_ID" to comic.id)
                Log.i("Permen_Comic", "AppsFlyer pageClick name = searchNullComicClick, param = $param")
                AppsFlyerLib.getInstance().logEvent(activity, "searchNullComicClick", param)
                val eventJson = JSONObject()
                try {
                    for ((k, v) in param) {
                        eventJson.put(k, v)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                AnalyticsTracker.tracker.track("searchNullComicClick", eventJson)
            }
            else -> {
                @Suppress("UNCHECKED_CAST") val scope = p1 as d_2
                val it = p2 as RecyclerView
                if (Modifier.isInterface(Comic::class.java.modifiers)) {
                    scope.i[Comic::class] = { R.layout.item_recommend_left_image_with_subtitle }
                } else {
                    scope.h[Comic::class] = { R.layout.item_recommend_left_image_with_subtitle }
                }
                if (java.lang.reflect.Modifier.isInterface(String::class.java.modifiers)) {
                    scope.i[String::class] = { R.layout.item_bottom_tips }
                } else {
                    scope.h[String::class] = { R.layout.item_bottom_tips }
                }
                scope.d = SearchUiHandler(activity, 5)
                scope.l(intArrayOf(R.id.item_recommend_root), SearchActions(activity, 4))
            }
        }
    }
}
