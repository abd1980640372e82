/*
 * Flow that hands collection to an upstream flow, wrapping the downstream collector in a
 * ScopedDataStore tagged with a number chosen by variant.
 */
package app.datastore;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import nk.w0_2;

public final class ThrottledFlow implements Flow {
    public final int variant;
    public final Flow upstream;

    public ThrottledFlow(w0_2 source, int i) {
        this.variant = i;
        this.upstream = source;
    }

    @Override
    public final Object collect(FlowCollector flowCollector, Continuation continuation) {
        // Variant 1 wraps with tag 1 and every other value wraps with tag 2. The suspension marker
        // is passed back unchanged so the caller suspends too; any other return becomes Unit.
        switch (this.variant) {
            case 1:
                Object b = this.upstream.collect(new ScopedDataStore(flowCollector, 1), continuation);
                if (b == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return b;
                }
                return Unit.INSTANCE;
            default:
                Object b2 = this.upstream.collect(new ScopedDataStore(flowCollector, 2), continuation);
                if (b2 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return b2;
                }
                return Unit.INSTANCE;
        }
    }
}
