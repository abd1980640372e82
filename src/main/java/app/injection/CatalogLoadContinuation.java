/*
 * Holds the suspended state of a fetchCatalog call on CatalogRepository: result stores the value
 * it was resumed with and label its step.
 */
package app.injection;

import comic.remote.CatalogRepository;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CatalogLoadContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final CatalogRepository service;

    public CatalogLoadContinuation(CatalogRepository service, Continuation completion) {
        super(completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        int i = this.label;
        // sign bit marks the call as a resumption
        this.label = i | Integer.MIN_VALUE;
        // Re-enters fetchCatalog with this object as the continuation and returns whatever that
        // call returns, which may be the suspension marker.
        return service.fetchCatalog(this);
    }
}
