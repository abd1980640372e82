package app.home

import app.injection.ComicItemBinder
import com.drake.brv.BindingAdapter.BindingViewHolder

/** The row's model, under the short name the home binders read it by. */
@Suppress("UNCHECKED_CAST")
internal fun <M> BindingViewHolder.d(): M = getModel<Any?>() as M

/** The row's cached view binding, made on the first bind. */
internal var BindingViewHolder.d: Any?
    get() = viewBinding
    set(value) { viewBinding = value }

/** The shared item binders of the home sections' nested lists (kinds of [ComicItemBinder]). */
object HomeComicBinders {
    val GRID = ComicItemBinder(7)
    val HORIZONTAL = ComicItemBinder(8)
    val VERTICAL_LEFT = ComicItemBinder(9)
    val CATALOG = ComicItemBinder(10)
    val RANK_VERTICAL = ComicItemBinder(11)
    val RANK_HORIZONTAL = ComicItemBinder(12)
    val VERTICAL_CENTER = ComicItemBinder(6)
}

/** Sets the value the observers of this live data get next. */
internal fun <T> androidx.lifecycle.MutableLiveData<T>.update(value: T) = setValue(value)
