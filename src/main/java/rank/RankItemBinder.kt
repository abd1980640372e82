/*
 * Sets up the rank screen's list adapters and opens the reader when a rank entry is clicked.
 * invoke casts its arguments by kind: a view holder and a number for click kinds, otherwise a
 * BindingAdapter with the second argument ignored. Setup kinds 1 and 3 register handlers that
 * route each click through a new kind 0 or 2 instance.
 */
package rank

import app.injection.onBind
import com.drake.brv.BindingAdapter
import analytics.AnalyticsTracker
import android.content.Intent
import android.util.Log
import app.injection.ComicItemBinder
import com.appsflyer.AppsFlyerLib
import com.dratedor.oversea.comic.R
import com.dratedor.oversea.comic.model.Recommend
import com.dratedor.oversea.comic.ui.rank.RankingActivity
import com.dratedor.oversea.comic.ui.read.ReadActivity
import org.json.JSONObject

// Kinds 0 and 2 handle item clicks, the other kinds set up the rank lists.
class RankItemBinder(
    private val activity: RankingActivity,
    private val kind: Int,
) : Function2<Any, Any, Unit> {

    /**
     * The clicked entry is read from the holder's model as a Recommend, and position is not used.
     */
    fun onItemClick(holder: BindingAdapter.BindingViewHolder, position: Int) {
        when (kind) {
            0 -> {
                val item = holder.getModel<Recommend>()
                activity.startActivity(
                    Intent(activity, ReadActivity::class.java).apply {
                        // Both branches start ReadActivity with the same three string extras, so
                        // the reader sees a rank-page entry either way.
                        putExtra("comic_id", item.bookId.toString())
                        putExtra("chapter_id", item.chapterId.toString())
                        putExtra("enter_from", "rankPage")
                    }
                )
            }
            else -> {
                val item = holder.getModel<Recommend>()

                activity.startActivity(
                    Intent(activity, ReadActivity::class.java).apply {
                        putExtra("comic_id", item.bookId.toString())
                        putExtra("chapter_id", item.chapterId.toString())
                        putExtra("enter_from", "rankPage")
                    }
                )
                // Any kind other than 0 also logs the click: the one-entry map goes to AppsFlyer
                // directly and, once copied into a JSONObject, to AnalyticsTracker.
                val params = mapOf("comic_ID" to item.bookId.toString())
                Log.i("Permen_Comic","AppsFlyer pageClick name = rankListPageComicClick, param = $params")
                AppsFlyerLib.getInstance().logEvent(activity, "rankListPageComicClick", params)

                val event = JSONObject()
                // A failed put is only printed, and the event is still tracked with the keys
                // copied so far.
                try {
                    for ((key, value) in params) {
                        event.put(key, value)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                AnalyticsTracker.track("rankListPageComicClick",event)

            }
        }
    }

    override fun invoke(p1: Any, p2: Any) {
        when (kind) {
            0,2->{
                // The second argument must be a Number, or the cast throws.
                onItemClick(p1 as BindingAdapter.BindingViewHolder, (p2 as Number).toInt())
            }
            else->{
                val adapter = p1 as BindingAdapter
                when (kind) {
                    1 -> {
                        adapter.addType<Recommend>(R.layout.item_rank_vertical)
                        adapter.onBind(ComicItemBinder.rankVerticalOnlyBinder)
                        // Vertical rows use kind 0, so their clicks open the reader without
                        // analytics; it is passed as the position, which is ignored.
                        adapter.onClick(R.id.item_rank_vertical_root) { RankItemBinder(activity, 0)(this, it) }
                    }
                    3 -> {
                        adapter.addType<Recommend>(R.layout.item_rank_horizontal)
                        adapter.onBind(ComicItemBinder.rankHorizontalBinder)
                        // Horizontal rows use kind 2, so their clicks are also logged.
                        adapter.onClick(R.id.item_rank_horizontal_root) { RankItemBinder(activity, 2)(this, it) }
                    }
                    else -> {
                        // Any other kind, for example 4, registers three item types and hands
                        // binding to RankingBinder kind 1.
                        adapter.addType<RankTop3>(R.layout.item_rv_rank_top3)
                        adapter.addType<RankList>(R.layout.item_rv_rank_list)
                        adapter.addType<String>(R.layout.item_divider_text)
                        adapter.onBind { RankingBinder(activity, 1)(this) }
                    }
                }
            }
        }

    }
}
