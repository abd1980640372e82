package app.adapter

/** The BRV adapter a list was set up with, under the name the history page imports. */
typealias RecyclerSetupScope = com.drake.brv.BindingAdapter

/** A BRV row holder; the history page writes it with its model and binding types, which the holder does not carry. */
@Suppress("UNUSED_TYPEALIAS_PARAMETER")
typealias BindingHolder<M, B> = com.drake.brv.BindingAdapter.BindingViewHolder
