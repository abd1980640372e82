// Stands in for Coil's image-loader accessor under the obfuscated name its callers use:
// h_2.e(context) is Coil.imageLoader(context), b(request) enqueues the request on it.
package x6

import android.content.Context
import coil.Coil
import coil.ImageLoader
import coil.request.ImageRequest

class h_2(private val loader: ImageLoader) {
    fun b(request: ImageRequest) = loader.enqueue(request)

    companion object {
        @JvmStatic
        fun e(context: Context) = h_2(Coil.imageLoader(context))
    }
}
