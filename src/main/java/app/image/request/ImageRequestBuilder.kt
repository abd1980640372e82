// Stands in for Coil's ImageRequest.Builder under the name and property style its callers use.
package app.image.request

import android.content.Context
import android.widget.ImageView
import coil.request.ImageRequest

class ImageRequestBuilder(context: Context) {
    private val builder = ImageRequest.Builder(context)

    /** The image to load (an address, a file, a resource ...). */
    var data: Any? = null
        set(value) {
            field = value
            builder.data(value)
        }

    fun data(value: Any?) = apply { data = value }
    fun target(imageView: ImageView) = apply { builder.target(imageView) }
    fun crossfade() = apply { builder.crossfade(true) }
    fun placeholder(drawableRes: Int) = apply { builder.placeholder(drawableRes) }
    fun error(drawableRes: Int) = apply { builder.error(drawableRes) }
    fun build(): ImageRequest = builder.build()
}
