package app.collect.fragment

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import app.comic.bridge.ListScopeBlock
import app.core.ReflectionFactory
import app.home.ConstantIntProvider
import app.injection.ComicItemBinder
import app.ui.recycler.BindingHolder
import app.ui.recycler.RecyclerSetupScope
import app.util.ActionLambda
import app.util.TypeChecks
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
        when (mode) {
            0 -> {
                // Interface types and concrete types are registered in separate pools
                if (TypeChecks.isInterfaceType(adapter1, "\$this\$setup", recyclerView, "it", Comic::class.java)) {
                    adapter1.getMatched()[ReflectionFactory.kClass(Comic::class.java)] = ConstantIntProvider(R.layout.item_comic_with_check, 28)
                } else {
                    adapter1.getUnmatched()[ReflectionFactory.kClass(Comic::class.java)] = ConstantIntProvider(R.layout.item_comic_with_check, 29)
                }
                adapter1.setItemBlock(CollectDetailBinder(fragment, 0))
                adapter1.setListBlock(ListScopeBlock(7, adapter1, fragment))
                adapter1.addChildClick(intArrayOf(R.id.item_comic_with_check_root), ActionLambda(7, fragment, adapter1))
            }

            else -> {
                if (TypeChecks.isInterfaceType(adapter1, "\$this\$setup", recyclerView, "it", Comic::class.java)) {
                    adapter1.getMatched()[ReflectionFactory.kClass(Comic::class.java)] = ConstantFunction(R.layout.item_recommend, 0)
                } else {
                    adapter1.getUnmatched()[ReflectionFactory.kClass(Comic::class.java)] = ConstantFunction(R.layout.item_recommend, 1)
                }
                adapter1.setItemBlock(ComicItemBinder.getComicVerticalTitleBinder())
                adapter1.addChildClick(intArrayOf(R.id.item_recommend_root), CollectSetup(fragment, 1))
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
                val intent = Intent(this.fragment.S(), ReadActivity::class.java)
                intent.putExtra("comic_id", comic.id)
                intent.putExtra("chapter_id", comic.firstChapterId)
                intent.putExtra("enter_from", "collectNull")
                this.fragment.X(intent)
            }

            else -> {
                val adapter1 = p1 as RecyclerSetupScope
                val recyclerView = p2 as RecyclerView
                this.setupAdapter(adapter1, recyclerView)
            }
        }
    }
}
