/*
 * Configures the history screen's recycler views and opens the reader when a recommended comic is
 * tapped. Kind 0 registers ComicEntity rows with the checkable horizontal layout, a
 * HistoryUiCallback binder, a list block and a row click action. Other setup kinds register Comic
 * rows with the recommend layout, a shared vertical binder and a click handler that is itself a
 * HistorySetupBlock of kind 1. Instances are passed as two-argument callbacks, so what p1 and p2
 * hold depends on kind.
 */
package app.history

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BindingHolder
import app.adapter.RecyclerSetupScope
import app.collect.fragment.ConstantFunction
import app.comic.bridge.ListScopeBlock
import app.injection.ComicItemBinder
import app.util.ActionLambda
import com.dratedor.oversea.comic.R
import com.dratedor.oversea.comic.model.Comic
import com.dratedor.oversea.comic.model.database.entity.ComicEntity
import com.dratedor.oversea.comic.ui.read.ReadActivity
import java.lang.reflect.Modifier
import kotlin.reflect.typeOf

class HistorySetupBlock(val owner: HistoryFragment, val kind: Int) : (Any?, Any?) -> Unit {
    override fun invoke(p1: Any?, p2: Any?) {
        when (kind) {
            0 -> setupAdapter(p1 as RecyclerSetupScope, p2 as RecyclerView)
            // Kind 1 runs as the recommend row click handler: p1 is the clicked holder, whose
            // model must be a Comic, and the reader opens at that comic's first chapter.
            1 -> {
                val h = p1 as BindingHolder<*, *>
                val pos = (p2 as Number).toInt()
                val item = h.model as Comic
                val ctx = owner.requireActivity()
                val intent = Intent(ctx, ReadActivity::class.java)
                // The Intent carries only ids and a source tag, so ReadActivity must load the
                // comic itself.
                intent.putExtra("comic_id", item.id)
                intent.putExtra("chapter_id", item.firstChapterId)
                intent.putExtra("enter_from", "historyNull")
                owner.startActivity(intent)
            }
            else -> setupAdapter(p1 as RecyclerSetupScope, p2 as RecyclerView)
        }
    }

    // Interface types are registered in the interface pool, all other types in the type pool.
    fun setupAdapter(rsc: RecyclerSetupScope, rv: RecyclerView) {
        when (kind) {
            0 -> {
                // Both branches key the layout by the reified KType of the model class; only the
                // chosen pool and the second ConstantFunction argument differ.
                if (Modifier.isInterface(ComicEntity::class.java.modifiers)) {
                    rsc.interfacePool[typeOf<ComicEntity>()] = ConstantFunction(R.layout.item_comic_with_check_horizontal, 2)
                } else {
                    rsc.typePool[typeOf<ComicEntity>()] = ConstantFunction(R.layout.item_comic_with_check_horizontal, 3)
                }
                rsc.onBind(HistoryUiCallback(owner, 4))
                rsc.setListBlock(ListScopeBlock(8, rsc, owner))
                rsc.onItemClick(intArrayOf(R.id.item_comic_with_check_hor_root), ActionLambda(8, owner, rsc))
            }
            else -> {
                if (Modifier.isInterface(Comic::class.java.modifiers)) {
                    rsc.interfacePool[typeOf<Comic>()] = ConstantFunction(R.layout.item_recommend, 4)
                } else {
                    rsc.typePool[typeOf<Comic>()] = ConstantFunction(R.layout.item_recommend, 5)
                }
                // Comic rows use the shared vertical binder, not HistoryUiCallback, so the
                // edit-mode check icon logic does not apply to recommendations.
                rsc.onBind(ComicItemBinder.comicVerticalAltBinder)
                // A new kind-1 instance is used so that clicks reach the Intent branch of invoke
                // rather than adapter setup.
                rsc.onItemClick(intArrayOf(R.id.item_recommend_root), HistorySetupBlock(owner, 1))
            }
        }
    }
}
