package utils

import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.setup

/** Sets up a BRV adapter on this list (its layout manager comes from the layout). */
fun RecyclerView.setupRecycler(block: BindingAdapter.(RecyclerView) -> Unit): BindingAdapter = setup(block)

/** The BRV adapter this list was set up with. */
val RecyclerView.recyclerAdapter: BindingAdapter get() = bindingAdapter
