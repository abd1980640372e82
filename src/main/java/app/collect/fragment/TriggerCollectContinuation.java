/*
 * Continuation for CollectRepository.triggerCollect: on resumption it stores the result, sets the
 * label's sign bit (label 1 becomes -2147483647) and re-enters triggerCollect with a null first
 * argument and itself as the continuation.
 */
package app.collect.fragment;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import repository.CollectRepository;

public final class TriggerCollectContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final CollectRepository service;

    public TriggerCollectContinuation(CollectRepository repository, Continuation continuation) {
        super(continuation);
        this.service = repository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Stored before re-entry so the repository can read the value it suspended for.
        this.result = obj;
        // marks the call as a resumption of the suspended function
        this.label |= Integer.MIN_VALUE;
        return this.service.triggerCollect(null, this);
    }
}
