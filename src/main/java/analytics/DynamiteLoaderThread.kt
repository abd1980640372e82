package analytics

/**
 * The "GmsDynamite" thread of the dynamite loader: it only parks, so its context class loader can
 * be handed to dynamite modules (see EventTracker.getDynamiteClassLoader).
 */
class DynamiteLoaderThread(group: ThreadGroup) : Thread(group, "GmsDynamite") {
    override fun run() {
        val lock = this as Object
        synchronized(lock) {
            while (true) {
                try {
                    lock.wait()
                } catch (e: InterruptedException) {
                    return
                }
            }
        }
    }
}
