/*
 * Pairs a Bitmap with a map of extras and gives value equality, so two instances holding equal
 * bitmaps and equal maps compare equal and hash alike.
 */
package app.bitmap

import android.graphics.Bitmap

class BitmapWithExtras(val bitmap: Bitmap, val extras: Map<*, *>) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is BitmapWithExtras && bitmap == other.bitmap && extras == other.extras
    }

    override fun hashCode(): Int {
        return 31 * bitmap.hashCode() + extras.hashCode()
    }

    override fun toString(): String {
        return "Value(bitmap=$bitmap, extras=$extras)"
    }
}
