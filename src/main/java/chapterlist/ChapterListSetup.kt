/*
 * Sets up the chapter RecyclerView and opens the reader when a chapter row is tapped, both through
 * one two-argument callback whose kind is fixed at construction. The setup branch registers a new
 * kind 0 instance as the click handler, so a click runs this same class with the view holder as
 * the first argument.
 */
package chapterlist

import android.content.Intent
import app.injection.ComicItemBinder
import com.drake.brv.BindingAdapter
import com.dratedor.oversea.comic.R
import com.dratedor.oversea.comic.model.Chapter
import com.dratedor.oversea.comic.ui.home.hot.update.chapter.ChapterListActivity
import com.dratedor.oversea.comic.ui.read.ReadActivity

// kind 0 handles a click on a chapter item, any other kind sets up the chapter list adapter
class ChapterListSetup(val activity: ChapterListActivity, val kind: Int) : (Any?, Any?) -> Unit {
    override fun invoke(first: Any?, second: Any?) {
        when (kind) {
            0 -> {
                // The second argument is never read, in either branch.
                val holder = first as BindingAdapter.BindingViewHolder
                val data = holder.getModel<Chapter>()
                val intent = Intent(activity, ReadActivity::class.java)
                intent.putExtra("comic_id", activity.comicId)
                // A chapter without chapter_id is sent as an empty string, not left out.
                intent.putExtra("chapter_id", data.chapter_id ?: "")
                intent.putExtra("from_click_chapter_list", true)
                intent.putExtra("enter_from", "updatePage")
                activity.startActivity(intent)
            }

            else -> {
                val adapter = first as BindingAdapter
                adapter.addType<Chapter>(R.layout.item_chapter_list)

                // Binding of each row's contents is handed to ComicItemBinder.
                adapter.onBind { ComicItemBinder.chapterListBinder(this) }

                // Only clicks on this root view id reach the handler, which shares this activity.
                adapter.onClick(R.id.item_chapter_list_root, block = ChapterListSetup(activity, 0))
            }
        }
    }
}
