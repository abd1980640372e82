/*
 * Sets up the daily-update list: rows holding an UpdateComic use the item_hot_update layout and
 * are filled by HotUpdateBinder. A tap on a row's root view opens ChapterListActivity for that
 * comic. The fragment passed in supplies both the binder and the context used to start the
 * activity.
 */
package app.dailyupdate

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import app.recycler.BindingHolder
import app.recycler.model
import app.recycler.RecyclerSetupScope
import com.dratedor.oversea.comic.R
import com.dratedor.oversea.comic.model.UpdateComic
import com.dratedor.oversea.comic.ui.home.hot.update.chapter.ChapterListActivity
import java.lang.reflect.Modifier
import kotlin.reflect.typeOf

class DailyUpdateClickHandler(private val fragment: DailyUpdateDetailFragment) :
    (RecyclerSetupScope, RecyclerView) -> Unit {
    override fun invoke(setup: RecyclerSetupScope, it: RecyclerView) {
        // UpdateComic goes into interfaceMap when its Java class is an interface and into typeMap
        // otherwise, so the layout lookup can match the model by either kind of type.
        if (Modifier.isInterface(UpdateComic::class.java.modifiers)) {
            setup.interfaceMap[typeOf<UpdateComic>()] = { R.layout.item_hot_update }
        } else {
            setup.typeMap[typeOf<UpdateComic>()] = { R.layout.item_hot_update }
        }

        setup.onBind = HotUpdateBinder(fragment)

        // Taps are handled only on the view with id item_hot_update_root, not on the row's other
        // child views.
        setup.onClick(R.id.item_hot_update_root, itemClick)
    }

    private val itemClick: (BindingHolder, Int) -> Unit =
        { holder, position ->
            val item = holder.model as UpdateComic
            fragment.requireContext().apply {
                fragment.startActivity(
                    Intent(
                        this,
                        ChapterListActivity::class.java
                    ).apply {
                        putExtra("comicId", item.id)
                    })
            }
        }
}
