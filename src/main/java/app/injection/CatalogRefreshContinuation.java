/*
 * Holds the suspended state of a fetchCategoryDetail call on CatalogRepository: result stores the
 * value it was resumed with and label its step.
 */
package app.injection;

import comic.remote.CatalogRepository;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CatalogRefreshContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final CatalogRepository service;

    public CatalogRefreshContinuation(CatalogRepository service, Continuation completion) {
        super(completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        int i = this.label;
        // sign bit marks the call as a resumption
        this.label = i | Integer.MIN_VALUE;
        // Re-enters fetchCategoryDetail with this continuation, passing zero for each of the six
        // leading parameters, and returns that call's result.
        return service.fetchCategoryDetail(0, 0, 0, 0, 0, 0, this);
    }
}
