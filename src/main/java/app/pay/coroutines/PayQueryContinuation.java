/*
 * Keeps the suspended state of a cashierDesk call on HttpClient: result holds the value it was
 * resumed with and label its step.
 */
package app.pay.coroutines;

import comic.api.service.HttpClient;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PayQueryContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final HttpClient service;

    public PayQueryContinuation(HttpClient service, Continuation completion) {
        super(completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        int i = this.label;
        // sign bit marks the call as a resumption
        this.label = i | Integer.MIN_VALUE;
        // Re-enters cashierDesk with this object as the continuation and returns that call's
        // result, which may be the suspension marker.
        return service.cashierDesk(this);
    }
}
