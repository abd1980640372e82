/*
 * Gathers the tuning values and slot marker symbols shared by the semaphore segment code.
 */
package app.semaphore;

import kotlinx.coroutines.internal.Symbol;
import kotlinx.coroutines.internal.SystemPropsKt;

public abstract class SemaphoreConstants {
    /**
     * Read from a system property, defaulting to 100 and kept within 1 to Integer.MAX_VALUE.
     */
    public static final int maxSpinCycles = SystemPropsKt.systemProp("kotlinx.coroutines.semaphore.maxSpinCycles", 100, 1, Integer.MAX_VALUE);
    public static final Symbol permitState = new Symbol("PERMIT");
    public static final Symbol takenState = new Symbol("TAKEN");
    public static final Symbol brokenState = new Symbol("BROKEN");
    /**
     * Written into a segment slot when the waiter held there is cancelled.
     */
    public static final Symbol cancelledState = new Symbol("CANCELLED");
    /**
     * Sets the slot count of every SemaphoreSegment; the default is 16 and the minimum is 1.
     */
    public static final int segmentSize = SystemPropsKt.systemProp("kotlinx.coroutines.semaphore.segmentSize", 16, 1, Integer.MAX_VALUE);


}
