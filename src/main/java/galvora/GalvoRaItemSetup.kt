/*
 * Serves as a two-argument callback whose role depends on type. Type 0 handles an item click: it
 * closes any open ReadActivity, logs the comic, opens ReadActivity at that comic and chapter from
 * topChartsPage, then finishes the rank page. Any other type configures a BindingAdapter: it
 * registers the rank item layout, sets the binder and installs a type-0 instance for clicks on the
 * item root.
 */
package galvora

import app.injection.onBind
import android.content.Intent
import com.dratedor.oversea.comic.model.GalvoRaComic
import com.dratedor.oversea.comic.ui.read.ReadActivity
import com.dratedor.oversea.comic.ui.read.rank.GalvoRaActivity
import app.prefs.ActivityStack
import app.injection.ComicItemBinder
import analytics.EventTracker
import com.drake.brv.BindingAdapter
import com.dratedor.oversea.comic.R

class GalvoRaItemSetup(
    private val activity: GalvoRaActivity,
    private val type: Int
) : (Any, Any) -> Unit {
    override fun invoke(p1: Any, p2: Any) {
        when (type) {
            0 -> {
                val holder = p1 as BindingAdapter.BindingViewHolder
                if (ActivityStack.containsActivity(ReadActivity::class.java)) {
                    // The loop variable shadows the activity property, so finish() here closes
                    // stack entries and not the rank page.
                    for (activity in ActivityStack.activities) {
                        if (activity::class.java == ReadActivity::class.java) {
                            activity.finish()
                        }
                    }
                }
                // The casts require p1 to be a BindingViewHolder whose model is a GalvoRaComic;
                // anything else throws ClassCastException.
                val galvoRaComic = holder.getModel<Any?>() as GalvoRaComic
                EventTracker.trackComicClick(activity, mapOf("topChartsPageClick" to galvoRaComic.id.toString()))
                activity.startActivity(Intent(activity, ReadActivity::class.java).apply {
                    putExtra("comic_id", galvoRaComic.id.toString())
                    putExtra("chapter_id", galvoRaComic.chapterId.toString())
                    putExtra("enter_from", "topChartsPage")
                })
                activity.finish()
            }
            else -> {
                val adapter = p1 as BindingAdapter
                adapter.addType<GalvoRaComic>(R.layout.item_read_rank_comic)
                adapter.onBind(ComicItemBinder.galvoRaBinder)
                // One type-0 instance is created here and reused for every click on
                // item_read_rank_root.
                adapter.onClick(R.id.item_read_rank_root) { GalvoRaItemSetup(activity, 0)(this, it) }
            }
        }
    }
}
