package recycler

/** The BRV adapter a list was set up with, under the name the shelf pages use. */
typealias RecyclerSetupScope = com.drake.brv.BindingAdapter
