/*
 * Blurs a bitmap by shrinking it by the sampling factor and then running a horizontal and a
 * vertical box-average pass three times over its pixel array.
 */
package common

import android.graphics.Bitmap
import coil.size.Size
import coil.transform.Transformation

/** Coil transformation that blurs the image (box blur, three passes, on a copy scaled down by [sampling]). */
class BlurTransformation(private val radius: Int = 10, private val sampling: Int = 4) : Transformation {
    /**
     * The key includes radius and sampling, so results made with other settings are not taken from
     * the same cache entry.
     */
    override val cacheKey = "${BlurTransformation::class.java.name}-$radius-$sampling"

    override suspend fun transform(input: Bitmap, size: Size): Bitmap {
        val w = (input.width / sampling).coerceAtLeast(1)
        val h = (input.height / sampling).coerceAtLeast(1)
        // Each side is at least 1 pixel. The scaled bitmap is copied into a mutable ARGB_8888
        // bitmap so that setPixels can write the result back.
        val bitmap = Bitmap.createScaledBitmap(input, w, h, true).copy(Bitmap.Config.ARGB_8888, true)
        val px = IntArray(w * h)
        bitmap.getPixels(px, 0, w, 0, 0, w, h)
        repeat(3) { boxPass(px, w, h, 1, w); boxPass(px, h, w, w, 1) }
        bitmap.setPixels(px, 0, w, 0, 0, w, h)
        return bitmap
    }

    // Averages each pixel with its neighbours within [radius] along one axis (step) for every line (lineStep).
    private fun boxPass(px: IntArray, len: Int, lines: Int, step: Int, lineStep: Int) {
        // Averages go into a separate buffer per line, so neighbours are read before they are
        // overwritten.
        val out = IntArray(len)
        for (line in 0 until lines) {
            val base = line * lineStep
            for (i in 0 until len) {
                var a = 0; var r = 0; var g = 0; var b = 0
                // At the edges the window is clipped, so n shrinks: with radius 10, pixel 0
                // averages 11 pixels.
                val from = (i - radius).coerceAtLeast(0); val to = (i + radius).coerceAtMost(len - 1)
                for (j in from..to) {
                    val c = px[base + j * step]
                    a += c ushr 24; r += (c shr 16) and 0xff; g += (c shr 8) and 0xff; b += c and 0xff
                }
                val n = to - from + 1
                // Integer division truncates each channel.
                out[i] = ((a / n) shl 24) or ((r / n) shl 16) or ((g / n) shl 8) or (b / n)
            }
            for (i in 0 until len) px[base + i * step] = out[i]
        }
    }
}
