package app.preload

import android.content.Context
import app.cache.VideoCacheManager
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * Preloads the start of the videos near the one playing into the video cache, so a swipe starts at once.
 * A fully loaded video plays from its cache file.
 */
object PreloadManager {
    /** How many pages on each side of the current one are preloaded. */
    private const val PRELOAD_RANGE = 2
    private const val PRELOAD_BYTES = 512 * 1024

    class PreloadTask(val url: String, val position: Int, private val file: File) : Runnable {
        @Volatile var started = false
        @Volatile var cancelled = false

        override fun run() {
            if (cancelled) return
            started = true
            val part = File(file.path + ".part")
            try {
                val connection = URL(url).openConnection() as HttpURLConnection
                connection.inputStream.use { input ->
                    part.outputStream().use { output ->
                        val buffer = ByteArray(8192)
                        var total = 0
                        while (!cancelled && total < PRELOAD_BYTES) {
                            val n = input.read(buffer)
                            if (n < 0) { part.renameTo(file); return }
                            output.write(buffer, 0, n)
                            total += n
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                started = false
                if (!cancelled) PreloadManager.tasks.remove(url, this)
                // A video cut at the cap keeps its loaded start in the cache; a stopped or failed load is dropped.
                if (!file.exists() && part.length() < PRELOAD_BYTES) part.delete()
            }
        }
    }

    val tasks = ConcurrentHashMap<String, PreloadTask>()
    private var cacheDir: File? = null
    private val executor: ExecutorService = Executors.newSingleThreadExecutor()

    fun init(context: Context) {
        cacheDir = VideoCacheManager.cacheDir(context)
    }

    private fun cacheFile(url: String): File? = cacheDir?.let { File(it, url.hashCode().toUInt().toString(16)) }

    fun addPreloadTask(url: String, position: Int) {
        val file = cacheFile(url) ?: return
        if (url.isEmpty() || file.exists() || File(file.path + ".part").exists() || tasks.containsKey(url)) return
        start(url, position, file)
    }

    private fun start(url: String, position: Int, file: File) {
        val task = PreloadTask(url, position, file)
        tasks[url] = task
        executor.execute(task)
    }

    fun removePreloadTask(url: String) {
        tasks.remove(url)?.cancelled = true
    }

    /** While swiping, stop the tasks outside the pages ahead in the swipe direction. */
    fun pausePreload(position: Int, reverse: Boolean) {
        tasks.values.forEach {
            val ahead = if (reverse) it.position in position - PRELOAD_RANGE until position else it.position in position + 1..position + PRELOAD_RANGE
            if (!ahead) it.cancelled = true
        }
    }

    /** Once the page settles, preload again the pages around it that were stopped. */
    fun resumePreload(position: Int, reverse: Boolean) {
        tasks.values.filter { it.cancelled && Math.abs(it.position - position) <= PRELOAD_RANGE }.forEach {
            tasks.remove(it.url)
            start(it.url, it.position, cacheFile(it.url) ?: return@forEach)
        }
    }

    /** The cache file when the whole video is loaded, else the web address (its preload stops). */
    fun getPlayUrl(url: String): String {
        val file = cacheFile(url)
        if (file != null && file.exists()) return file.toURI().toString()
        removePreloadTask(url)
        return url
    }
}
