/*
 * Suspended-call state for ReadRankRepository.loadRank. invokeSuspend records the resume result,
 * sets the sign bit of resultLabel while keeping its lower bits, and calls loadRank again with
 * this object.
 */
package galvora;

import repository.ReadRankRepository;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadRankContinuation extends ContinuationImpl {
    public Object result;
    public int resultLabel;
    public final ReadRankRepository repository;

    public LoadRankContinuation(ReadRankRepository galvoRaRepository, Continuation continuation) {
        super(continuation);
        this.repository = galvoRaRepository;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resultLabel |= Integer.MIN_VALUE;
        return this.repository.loadRank(this);
    }
}
