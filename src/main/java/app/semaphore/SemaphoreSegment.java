/*
 * Stores one fixed-size block of waiter slots, chained to earlier blocks through its id and the
 * previous segment. Cancelling a waiter marks its slot and notifies the base Segment.
 */
package app.semaphore;

import java.util.concurrent.atomic.AtomicReferenceArray;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.internal.Segment;

public final class SemaphoreSegment extends Segment<SemaphoreSegment> {
    /**
     * The length comes from segmentSize, so slot indexes run from 0 to segmentSize minus 1.
     */
    public final AtomicReferenceArray slots = new AtomicReferenceArray<>(SemaphoreConstants.segmentSize);

    public SemaphoreSegment(long id, SemaphoreSegment prev, int pointers) {
        super(id, prev, pointers);
    }

    @Override
    public final int getNumberOfSlots() {
        // Must agree with the slots array length, which is built from the same constant.
        return SemaphoreConstants.segmentSize;
    }

    @Override
    public final void onCancellation(int i, Throwable cause, CoroutineContext coroutineContext) {
        // The slot is marked cancelled before the base Segment is notified through onSlotCleaned.
        slots.set(i, SemaphoreConstants.cancelledState);
        onSlotCleaned();
    }

    @Override
    public final String toString() {
        return "SemaphoreSegment[id=" + id + ", hashCode=" + hashCode() + ']';
    }
}
