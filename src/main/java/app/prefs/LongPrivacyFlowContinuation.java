package app.prefs;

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
        return this.flow.emit(null, this);
    }
}
