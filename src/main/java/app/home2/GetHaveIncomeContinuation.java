/*
 * Resume frame for DataRepository.getHaveIncome. When resumed, invokeSuspend stores the incoming
 * result and calls getHaveIncome again with null and this frame. The repository method can then
 * read result and label from the frame.
 */
package app.home2;

import app.remote.DataRepository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class GetHaveIncomeContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final DataRepository repository;

    public GetHaveIncomeContinuation(DataRepository dataRepository, Continuation continuation) {
        super(continuation);
        this.repository = dataRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // flag the frame as resumed before re-entering the suspend call
        this.label |= Integer.MIN_VALUE;
        return this.repository.getHaveIncome(null, this);
    }
}
