package app.cache

import android.content.Context
import java.io.File

/** The files the video page preloads (see app.preload.PreloadManager) live in one cache folder. */
object VideoCacheManager {

    fun cacheDir(context: Context): File = File(context.cacheDir, "video-cache").apply { mkdirs() }

    fun clearAllCache(context: Context) {
        cacheDir(context).listFiles()?.forEach { it.delete() }
    }
}
