// Stands in for Coil's ImageRequest.Builder under the obfuscated names its callers use:
// c = data, e(view) = target, d(res) = placeholder, c(res) = error, b() = crossfade, a() = build.
package o4

import android.content.Context
import android.widget.ImageView
import coil.request.ImageRequest

class g_2(context: Context) {
    private val builder = ImageRequest.Builder(context)
    var c: Any? = null

    fun e(view: ImageView) { builder.target(view) }
    fun d(resId: Int) { builder.placeholder(resId) }
    fun c(resId: Int) { builder.error(resId) }
    fun b() { builder.crossfade(true) }
    fun a(): ImageRequest = builder.data(c).build()
}
