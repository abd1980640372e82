/*
 * Sets up the recommendation list: rows holding a Comic use the item_recommend layout and are
 * filled by the shared RecommendItemBinder. A tap on a row's root view opens ReadActivity at that
 * comic's first chapter.
 */
package app.dailyupdate

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import app.recommend.RecommendItemBinder
import app.recycler.BindingHolder
import app.recycler.model
import app.recycler.RecyclerSetupScope
import com.dratedor.oversea.comic.R
import com.dratedor.oversea.comic.model.Comic
import com.dratedor.oversea.comic.ui.read.ReadActivity
import java.lang.reflect.Modifier
import kotlin.reflect.typeOf

class RecommendClickHandler(private val fragment: DailyUpdateDetailFragment) :
    (RecyclerSetupScope, RecyclerView) -> Unit {
    override fun invoke(setup: RecyclerSetupScope, it: RecyclerView) {
        // Comic goes into interfaceMap when its Java class is an interface and into typeMap
        // otherwise.
        if (Modifier.isInterface(Comic::class.java.modifiers)) {
            setup.interfaceMap[typeOf<Comic>()] = { R.layout.item_recommend }
        } else {
            setup.typeMap[typeOf<Comic>()] = { R.layout.item_recommend }
        }

        // RecommendItemBinder is used directly as a value, unlike HotUpdateBinder, which is built
        // per fragment.
        setup.onBind = RecommendItemBinder

        setup.onClick(R.id.item_recommend_root, itemClick)
    }

    private val itemClick: (BindingHolder, Int) -> Unit =
        { holder, position ->
            val comic = holder.model as Comic
            fragment.requireContext().apply {
                fragment.startActivity(
                    Intent(
                        this,
                        ReadActivity::class.java
                    ).apply {
                        // The reader gets the comic id and its first chapter id, so reading starts
                        // at the beginning.
                        putExtra("comic_id", comic.id)
                        putExtra("chapter_id", comic.firstChapterId)
                        // Tags the entry point so the reader can tell these opens came from the
                        // update page.
                        putExtra("enter_from", "updatePageGuess")
                    })
            }
        }
}
