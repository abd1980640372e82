package views

import android.app.Activity
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import util.applyTopBarInset
import util.setStatusBarMode

/** A screen's top bar drawn under the status bar: pushed down by the status bar's height. */
fun Toolbar.setupToolbar() = applyTopBarInset()

/** Status bar icons dark on a light screen ([lightStatusBar]) or light on a dark one. */
fun Activity.setupWindow(lightStatusBar: Boolean) = setStatusBarMode(lightStatusBar)

/** A vertical list whose adapter [block] sets up (item types, binders, clicks). */
fun RecyclerView.setupRecycler(block: (BindingAdapter, RecyclerView) -> Unit) = linear().setup { block(this, it) }

/** A vertical list whose adapter is set up afterwards ([itemClick]). */
fun RecyclerView.setupRecycler() = linear()

/** Sets up the list's adapter with [block] (item types, binders, the item click). */
fun RecyclerView.itemClick(block: (BindingAdapter, RecyclerView) -> Unit) = setup { block(this, it) }
