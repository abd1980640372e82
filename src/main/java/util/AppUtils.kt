package util

import android.content.Context
import android.content.res.Resources
import android.os.Environment
import config.AppConfigHolder
import java.io.File
import java.util.Locale

/** Screen units, the signed-in user's standing and the app's cache files. */
object AppUtils {

    /** [dp] density-independent pixels in screen pixels. */
    @JvmStatic
    fun dpToPx(dp: Float): Float = dp * Resources.getSystem().displayMetrics.density

    @JvmStatic
    fun dp(value: Int): Float = dpToPx(value.toFloat())

    /** Whether the signed-in user has VIP. */
    @JvmStatic
    fun isVip(): Boolean = AppConfigHolder.user?.isVip == 1

    /** Whether nobody is signed in, or only as a guest (tourist) account. */
    @JvmStatic
    fun isGuest(): Boolean = AppConfigHolder.user.let { it == null || it.isTourist == 1 }

    /** Deletes [file] and, for a directory, everything under it. */
    @JvmStatic
    fun deleteFiles(file: File?) {
        file?.deleteRecursively()
    }

    /** Size of the internal cache plus, while storage is mounted, the external cache, as "0K" / "12.34KB" / "1.50MB" / "2.00GB". */
    @JvmStatic
    fun formatCacheSize(context: Context): String {
        var size = sizeOf(context.cacheDir)
        if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) size += sizeOf(context.externalCacheDir)
        val kb = size / 1024.0
        return when {
            kb < 1 -> "0K"
            kb < 1024 -> String.format(Locale.US, "%.2fKB", kb)
            kb < 1024 * 1024 -> String.format(Locale.US, "%.2fMB", kb / 1024)
            else -> String.format(Locale.US, "%.2fGB", kb / 1024 / 1024)
        }
    }

    private fun sizeOf(file: File?): Long = file?.walkTopDown()?.filter { it.isFile }?.sumOf { it.length() } ?: 0L
}
