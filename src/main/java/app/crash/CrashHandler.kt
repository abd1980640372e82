/*
 * Uncaught-exception handler that saves a crash report only when some throwable in the cause chain
 * has a stack frame accepted by StackFilter. It then always passes the exception on to the
 * previous handler, so the usual crash handling still runs.
 */
package app.crash

import f7.CrashReport
import f7.CrashType
import kk.Logger
import l7.StackFilter

internal class CrashHandler(
    private val defaultHandler: Thread.UncaughtExceptionHandler?,
) : Thread.UncaughtExceptionHandler {

    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        // The matching throwable itself is not used; only whether one exists decides the upload.
        val shouldUpload = findCauseWithKeyword(throwable) != null
        if (shouldUpload) {
            Logger.record(throwable)
            CrashReport(throwable, CrashType.CrashReport).save()
        }
        defaultHandler?.uncaughtException(thread, throwable)
    }

    // Walks the cause chain until it ends or a throwable is its own cause.
    private fun findCauseWithKeyword(throwable: Throwable?): Throwable? {
        var depth = throwable
        var previous: Throwable? = null

        while (depth != null && depth !== previous) {
            val stack = depth.stackTrace
            if (stack.any { StackFilter.matches(it) }) {
                return depth
            }
            previous = depth
            depth = depth.cause
        }
        return null
    }

    companion object {
        private val TAG = CrashHandler::class.java.canonicalName
        var instance: CrashHandler? = null
    }
}
