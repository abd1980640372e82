/*
 * Contract exposing a data Flow and a transform that takes a two-argument function plus a
 * Continuation.
 */
package app.datastore;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.flow.Flow;

public interface DataStoreScope {
    Flow getDataFlow();

    Object transformData(Function2 function2, Continuation continuation);
}
