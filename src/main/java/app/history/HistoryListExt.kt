package app.history

import androidx.lifecycle.MutableLiveData
import app.comic.bridge.ListScopeBlock
import com.drake.brv.BindingAdapter
import com.dratedor.oversea.comic.R
import com.dratedor.oversea.comic.model.database.entity.ComicEntity
import kotlin.reflect.KClass
import kotlin.reflect.KType

/** The row's model. */
internal val BindingAdapter.BindingViewHolder.model: Any? get() = getModel()

/** The row's cached view binding (made on first bind). */
internal var BindingAdapter.BindingViewHolder.binding: Any?
    get() = viewBinding
    set(value) { viewBinding = value }

/** Publishes the number of history entries (the shelf's edit button follows it). */
internal fun MutableLiveData<Int>.update(count: Int) {
    value = count
}

/** Checks or unchecks every row. */
internal fun BindingAdapter.setAllChecked(checked: Boolean) {
    for (i in 0 until (models?.size ?: 0)) setChecked(i, checked)
}

/** The models of the checked rows. */
internal fun BindingAdapter.getCheckedItems(): List<Any?> = getCheckedModels()

/** Whether every row is checked (false for an empty list). */
internal fun BindingAdapter.isAllSelected(): Boolean = checkedPosition.isNotEmpty() && checkedPosition.size == (models?.size ?: 0)

/** BRV's pool of interface model types; the stand-in keeps one pool and matches interfaces by isInstance. */
internal val BindingAdapter.interfacePool: MutableMap<Class<*>, Int> get() = typePool

/** Registers [type]'s item layout, given as BRV's `(model, position) -> layout` function. */
internal operator fun MutableMap<Class<*>, Int>.set(type: KType, layout: (Any?, Any?) -> Int) {
    put((type.classifier as KClass<*>).java, layout(null, 0))
}

/** Binds rows with a binder written as a plain function of the holder. */
internal fun BindingAdapter.onBind(block: (BindingAdapter.BindingViewHolder) -> Any?) = onBind { block(this) }

/** The hook run when a row's check changes: (position, checked, all checked). */
internal fun BindingAdapter.setListBlock(block: (Int, Boolean, Boolean) -> Unit) = onChecked(block)

/** Runs [block] with the holder and the view id on a click of any of [ids]. */
internal fun BindingAdapter.onItemClick(ids: IntArray, block: (BindingAdapter.BindingViewHolder, Int) -> Any?) =
    onClick(*ids) { block(this, it) }

/** The history list's check hook (kind 8): marks the entry, redraws its row and follows the select-all state. */
internal operator fun ListScopeBlock.invoke(kind: Int, adapter: BindingAdapter, owner: HistoryFragment): (Int, Boolean, Boolean) -> Unit =
    { position, checked, allChecked ->
        (adapter.getModel<Any?>(position) as? ComicEntity)?.checked = checked
        adapter.notifyItemChanged(position)
        owner.isAllChecked = allChecked
        owner.binding.checkAllIcon.setImageResource(if (allChecked) R.mipmap.icon_comic_blue_checked else R.mipmap.icon_comic_white_unchecked)
    }
