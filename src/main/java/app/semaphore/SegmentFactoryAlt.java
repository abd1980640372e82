/*
 * Exposes SemaphoreConstants.createSegment as a two-argument function object, built on
 * FunctionReference. Given a segment id and the previous segment, it builds a new
 * SemaphoreSegment.
 */
package app.semaphore;

import lambdas.FunctionReference;

import kotlin.jvm.functions.Function2;

public final class SegmentFactoryAlt extends FunctionReference implements Function2 {
    /**
     * One shared instance serves every caller, since the object keeps no state of its own.
     */
    public static final SegmentFactoryAlt INSTANCE = new SegmentFactoryAlt();

    public SegmentFactoryAlt() {
        super(2,  SemaphoreConstants.class, "createSegment", "createSegment(JLkotlinx/coroutines/sync/SemaphoreSegment;)Lkotlinx/coroutines/sync/SemaphoreSegment;", 1);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The id arrives boxed as any Number and is unboxed to a long; a non-Number argument
        // throws ClassCastException.
        long id = ((Number) obj).longValue();
        SemaphoreSegment prev = (SemaphoreSegment) obj2;
        int spinCycles = SemaphoreConstants.maxSpinCycles;
        // The new segment starts with a pointer count of zero.
        return new SemaphoreSegment(id, prev, 0);
    }

}
