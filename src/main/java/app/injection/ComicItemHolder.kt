package app.injection

import com.drake.brv.BindingAdapter

/** The holder's model, under the short name [ComicItemBinder] reads it by. */
internal fun BindingAdapter.BindingViewHolder.d(): Any? = getModel()

/** The holder's cached view binding, made on the first bind. */
internal var BindingAdapter.BindingViewHolder.d: Any?
    get() = viewBinding
    set(value) { viewBinding = value }

/** BRV onBind with one of the shared [ComicItemBinder]s. */
fun BindingAdapter.onBind(binder: ComicItemBinder) = onBind { binder(this) }
