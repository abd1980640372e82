package viewext

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import coil.load
import coil.transform.CircleCropTransformation
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import util.applyTopBarInset

/** A page header drawn under the status bar: pads it by the bar's height. */
fun View.configure() = applyTopBarInset()

/** Loads [url] cropped to a circle, with no placeholder or error image (the current one stays). */
fun ImageView.loadRoundNotPlaceholderError(url: String?) = load(url) {
    transformations(CircleCropTransformation())
}

/** A vertical BRV list set up by [block]. */
fun RecyclerView.setupRecycler(block: BindingAdapter.(RecyclerView) -> Unit): BindingAdapter = linear().setup(block)
