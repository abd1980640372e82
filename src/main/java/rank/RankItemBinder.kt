package rank

import adapter.BindingHolder
import adapter.RecyclerSetupScope
import analytics.AnalyticsTracker
import android.content.Intent
import android.util.Log
import androidx.recyclerview.widget.RecyclerView
import app.injection.ComicItemBinder
import com.appsflyer.AppsFlyerLib
import com.dratedor.oversea.comic.R
import com.dratedor.oversea.comic.model.Recommend
import com.dratedor.oversea.comic.ui.rank.RankingActivity
import com.dratedor.oversea.comic.ui.read.ReadActivity
import itemtype.LayoutLambda
import java.lang.reflect.Modifier
import org.json.JSONObject

// Kinds 0 and 2 handle item clicks, the other kinds set up the rank lists.
class RankItemBinder(
    private val activity: RankingActivity,
    private val kind: Int,
) : Function2<Any, Any, Unit> {

    fun onItemClick(holder: BindingHolder, position: Int) {
        when (kind) {
            0 -> {
                val item = holder.getItem() as Recommend
                activity.startActivity(
                    Intent(activity, ReadActivity::class.java).apply {
                        putExtra("comic_id", item.bookId.toString())
                        putExtra("chapter_id", item.chapterId.toString())
                        putExtra("enter_from", "rankPage")
                    }
                )
            }
            else -> {
                val item = holder.getItem() as Recommend

                activity.startActivity(
                    Intent(activity, ReadActivity::class.java).apply {
                        putExtra("comic_id", item.bookId.toString())
                        putExtra("chapter_id", item.chapterId.toString())
                        putExtra("enter_from", "rankPage")
                    }
                )
                val params = mapOf("comic_ID" to item.bookId.toString())
                Log.i("Permen_Comic","AppsFlyer pageClick name = rankListPageComicClick, param = $params")
                AppsFlyerLib.getInstance().logEvent(activity, "rankListPageComicClick", params)

                val event = JSONObject()
                try {
                    for ((key, value) in params) {
                        event.put(key, value)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                AnalyticsTracker.instance.trackEvent("rankListPageComicClick",event)

            }
        }
    }

    override fun invoke(p1: Any, p2: Any) {
        when (kind) {
            0,2->{
                onItemClick(p1 as BindingHolder, (p2 as Number).toInt())
            }
            else->{

                with(p1 as RecyclerSetupScope){
                    with(p2 as RecyclerView){

                        when (kind) {
                            1 -> {
                                if (Modifier.isInterface(Recommend::class.java.modifiers)) {
                                    interfaceBinders[Recommend::class] =
                                        LayoutLambda(R.layout.item_rank_vertical, 22)
                                } else {
                                    classBinders[Recommend::class] =
                                        LayoutLambda(R.layout.item_rank_vertical, 23)
                                }

                                block = ComicItemBinder.rankVerticalOnlyBinder
                                onClick(intArrayOf(R.id.item_rank_vertical_root), RankItemBinder(activity, 0))
                            }
                            3 -> {
                                if (Modifier.isInterface(Recommend::class.java.modifiers)) {
                                    interfaceBinders[Recommend::class] =
                                        LayoutLambda(R.layout.item_rank_horizontal, 24)
                                } else {
                                    classBinders[Recommend::class] =
                                        LayoutLambda(R.layout.item_rank_horizontal, 25)
                                }

                                block = ComicItemBinder.rankHorizontalBinder
                                onClick(intArrayOf(R.id.item_rank_horizontal_root), RankItemBinder(activity, 2))
                            }
                            else -> {
                                if (Modifier.isInterface(RankTop3Item::class.java.modifiers)) {
                                    interfaceBinders[RankTop3Item::class] =
                                        LayoutLambda(R.layout.item_rv_rank_top3, 26)
                                } else {
                                    classBinders[RankTop3Item::class] =
                                        LayoutLambda(R.layout.item_rv_rank_top3, 27)
                                }

                                if (Modifier.isInterface(RankListItem::class.java.modifiers)) {
                                    interfaceBinders[RankListItem::class] =
                                        LayoutLambda(R.layout.item_rv_rank_list, 28)
                                } else {
                                    classBinders[RankListItem::class] =
                                        LayoutLambda(R.layout.item_rv_rank_list, 29)
                                }

                                if (Modifier.isInterface(String::class.java.modifiers)) {
                                    interfaceBinders[String::class]=ConstantIntLambda(R.layout.item_divider_text, 0)
                                } else {
                                    classBinders[String::class]=ConstantIntLambda(R.layout.item_divider_text, 1)
                                }

                                block = RankingBinder(activity,1)
                            }
                        }
                    }
                }

            }
        }

    }
}
