package app.prefs;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class LongPrivacyFlowContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final LongPreferenceFlow flow;

    public LongPrivacyFlowContinuation(LongPreferenceFlow flow, Continuation continuation) {
        super(continuation);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= -2147483648;
        // The emit suspends only in its last call, so resuming it ends it with that call's result.
        ResultKt.throwOnFailure(result);
        return Unit.INSTANCE;
    }
}
