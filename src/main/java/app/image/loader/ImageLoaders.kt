// Stands in for Coil's image-loader accessor under the name its callers use (Coil.imageLoader).
package app.image.loader

import android.content.Context
import coil.Coil
import coil.ImageLoader

object ImageLoaders {
    fun imageLoader(context: Context): ImageLoader = Coil.imageLoader(context)
}
