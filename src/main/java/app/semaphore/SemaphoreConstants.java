package app.semaphore;

import app.billing2.HttpResponse;

import jobs.IoScopeProvider;

public abstract class SemaphoreConstants {
    /**
     * Read once when the class loads, from the named system property, with a default of 100.
     */
    public static final int maxSpinCycles = IoScopeProvider.systemProp("kotlinx.coroutines.semaphore.maxSpinCycles", 100, 0, 0, 12);
    /**
     * Distinct marker objects for slot states. SemaphoreSegment writes CANCELLED into a cancelled
     * slot.
     */
    public static final HttpResponse permitState = new HttpResponse("PERMIT", 8);
    public static final HttpResponse takenState = new HttpResponse("TAKEN", 8);
    public static final HttpResponse brokenState = new HttpResponse("BROKEN", 8);
    public static final HttpResponse cancelledState = new HttpResponse("CANCELLED", 8);
    /**
     * Sizes every segment's slot array, with a default of 16.
     */
    public static final int segmentSize = IoScopeProvider.systemProp("kotlinx.coroutines.semaphore.segmentSize", 16, 0, 0, 12);


}
