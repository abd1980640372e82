/*
 * Holds a process-wide switch and a weak registry. When enabled is set, reportCrash remembers the
 * object in a set backed by a WeakHashMap, so entries drop out once nothing else references them.
 * isTracked queries that set.
 */
package app.fensatix

import app.core.DebugFlags
import app.instrument.CrashReport
import app.instrument.CrashType
import app.util.Logger
import java.util.Collections
import java.util.WeakHashMap

object FensaTix {
    var enabled: Boolean = false
    /**
     * WeakHashMap matches keys by equals and hashCode, so isTracked also matches an equal object
     * that was never reported.
     */
    val trackedObjects: MutableSet<Any> = Collections.newSetFromMap(WeakHashMap())

    fun reportCrash(obj: Any, throwable: Throwable) {
        // While disabled, calls neither track the object nor log anything.
        if (!enabled) return
        trackedObjects.add(obj)
        // Only log and store a crash report when the debug flag is on
        if (DebugFlags.isDebug()) {
            Logger.logError(throwable)
            CrashReport(throwable, CrashType.FensaTix).report()
        }
    }

    fun isTracked(obj: Any): Boolean = trackedObjects.contains(obj)
}
