package app.semaphore;

import java.util.concurrent.atomic.AtomicReferenceArray;

import kotlin.coroutines.CoroutineContext;

import segments.Segment;

public final class SemaphoreSegment extends Segment {
    /**
     * The array is sized once from segmentSize, the same value numberOfSlots reports, so indexes
     * below it are valid.
     */
    public final AtomicReferenceArray slots = new AtomicReferenceArray<>(SemaphoreConstants.segmentSize);

    public SemaphoreSegment(long id, SemaphoreSegment prev, int pointers) {
        super(id, prev, pointers);
    }

    @Override
    public final int numberOfSlots() {
        return SemaphoreConstants.segmentSize;
    }

    @Override
    public final void onCancellation(int i, CoroutineContext coroutineContext) {
        // The slot is marked first and then counted as cleaned, so a cleaned slot already holds
        // CANCELLED.
        slots.set(i, SemaphoreConstants.cancelledState);
        onSlotCleaned();
    }

    @Override
    public final String toString() {
        return "SemaphoreSegment[id=" + id + ", hashCode=" + hashCode() + ']';
    }
}
