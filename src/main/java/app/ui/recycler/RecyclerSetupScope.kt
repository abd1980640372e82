package app.ui.recycler

/** The BRV adapter of a shelf list and its row holder, under the names the shelf binders import. */
typealias RecyclerSetupScope = com.drake.brv.BindingAdapter

typealias BindingHolder = com.drake.brv.BindingAdapter.BindingViewHolder
