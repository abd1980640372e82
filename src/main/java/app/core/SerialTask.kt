package app.core

/**
 * Copy of androidx.work's SerialExecutor.Task: runs one queued command, then lets the
 * SerialExecutor start the next one, even when the command throws.
 */
class SerialTask(val mode: Int, val serialExecutor: SerialExecutor, val runnable: Runnable) : Runnable {

    constructor(serialExecutor: SerialExecutor, runnable: Runnable) : this(1, serialExecutor, runnable)

    override fun run() {
        try {
            runnable.run()
        } finally {
            serialExecutor.scheduleNext()
        }
    }
}
