package app.util

import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.utils.addModels
import com.drake.brv.utils.models

/** Coil's image loader and request builder (see app.image.*), under the package the collect binder imports. */
typealias ImageLoaders = app.image.loader.ImageLoaders

typealias ImageRequestBuilder = app.image.request.ImageRequestBuilder

/** Shows [list] as the list's items (a first page). */
fun RecyclerView.submitItems(list: List<*>?) {
    models = list
}

/** Adds [list] below the list's items (a next page). */
fun RecyclerView.refreshItems(list: List<*>?) = addModels(list)
