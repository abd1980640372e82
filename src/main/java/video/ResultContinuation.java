/*
 * Holds the suspension state for VideoRepository.load. On resumption it stores the resumed value
 * in result, marks label, and calls load again with itself so the suspended call carries on from
 * where it stopped.
 */
package video;

import kotlin.coroutines.Continuation;
import data.VideoRepository;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResultContinuation extends ContinuationImpl {
    public Object result;
    public final VideoRepository repository;
    public int label;

    public ResultContinuation(VideoRepository videoRepository, Continuation continuation) {
        super(continuation);
        this.repository = videoRepository;
    }

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // sign bit marks the call as a resumption
        this.label |= Integer.MIN_VALUE;
        return this.repository.load(this);
    }
}
