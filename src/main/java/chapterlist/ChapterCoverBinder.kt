/*
 * Pushes data handed to a one-argument callback onto the chapter list screen, with the kind fixed
 * at construction choosing what is updated. A Comic fills the cover image and toolbar title, and a
 * List fills the RecyclerView. A null payload leaves every view untouched.
 */
package chapterlist

import coil.load
import com.drake.brv.utils.models
import com.dratedor.oversea.comic.R
import com.dratedor.oversea.comic.model.Comic
import com.dratedor.oversea.comic.ui.home.hot.update.chapter.ChapterListActivity

// kind 0 shows the comic cover and title, any other kind shows the chapter list in reverse order
class ChapterCoverBinder(val activity: ChapterListActivity, val kind: Int) : (Any?) -> Unit {
    override fun invoke(data: Any?) {
        when (kind) {
            0 -> {
                // A non-null payload of another type throws ClassCastException here.
                val comic = data as Comic?
                if (comic != null) {
                    activity.binding.apply {
                        val img = comic.hThumb
                        // The same placeholder shows while loading and when loading fails.
                        ivImage.load(img) {
                            crossfade(true)
                            placeholder(R.mipmap.icon_placeholder_hor_big)
                            error(R.mipmap.icon_placeholder_hor_big)
                        }

                        toolbar.title = comic.title
                    }
                }
            }

            else -> {
                val chapterList = data as List<*>?
                if (chapterList != null) {
                    // reversed() builds a new list, so [c1, c2, c3] is shown as c3, c2, c1.
                    activity.binding.rvChapterList.models = chapterList.reversed()
                }
            }
        }
    }
}
