/*
 * Configures the two lists on the collect screen and handles taps on recommended comics, with mode
 * choosing the role. Mode 0 sets up the checkable collect list, registering CollectDetailBinder
 * mode 0 as its binder. Mode 1 is the click handler for recommend rows, and the recommend setup
 * (any other mode) creates a fresh CollectSetup in mode 1 for each click. Modes 0 and 1 are both
 * reached through invoke with two untyped arguments.
 */
package app.collect.fragment

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import app.home.ConstantIntProvider
import app.injection.ComicItemBinder
import app.ui.recycler.BindingHolder
import app.ui.recycler.RecyclerSetupScope
import app.util.ActionLambda
import com.dratedor.oversea.comic.R
import com.dratedor.oversea.comic.model.Comic
import com.dratedor.oversea.comic.ui.read.ReadActivity

class CollectSetup(
    private val fragment: CollectFragment,
    private val mode: Int
) : Function2<Any?, Any?, Unit> {
    private fun setupAdapter(
        adapter1: RecyclerSetupScope,
        recyclerView: RecyclerView
    ) {
        // Mode 0 builds the collect list, and every other mode builds the recommend list.
        when (mode) {
            0 -> {
                // Interface types and concrete types are registered in separate pools
                adapter1.addType<Comic>(R.layout.item_comic_with_check)
                adapter1.onBind(CollectDetailBinder(fragment, 0))
                adapter1.onCollectChecked()
                adapter1.onClick(R.id.item_comic_with_check_root) { ActionLambda(7, fragment, adapter1)(this, it) }
            }

            else -> {
                adapter1.addType<Comic>(R.layout.item_recommend)
                adapter1.onBind { ComicItemBinder.comicVerticalTitleBinder(this) }
                // The click creates a CollectSetup in mode 1, so invoke receives the row's holder
                // and its position.
                adapter1.onClick(R.id.item_recommend_root) { CollectSetup(fragment, 1)(this, it) }
            }
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Unit {
        when (this.mode) {
            0 -> {
                val adapter1 = p1 as RecyclerSetupScope
                val recyclerView = p2 as RecyclerView
                this.setupAdapter(adapter1, recyclerView)
            }

            1 -> {
                val viewHolder = p1 as BindingHolder
                (p2 as Number).toInt()
                val comic = viewHolder.model as Comic
                // requireContext throws IllegalStateException if the fragment is no longer
                // attached when the row is tapped.
                val intent = Intent(this.fragment.requireContext(), ReadActivity::class.java)
                intent.putExtra("comic_id", comic.id)
                intent.putExtra("chapter_id", comic.firstChapterId)
                // The literal "collectNull" is passed to ReadActivity as the entry source.
                intent.putExtra("enter_from", "collectNull")
                this.fragment.startActivity(intent)
            }

            else -> {
                val adapter1 = p1 as RecyclerSetupScope
                val recyclerView = p2 as RecyclerView
                this.setupAdapter(adapter1, recyclerView)
            }
        }
    }
}
