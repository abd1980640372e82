package app.prefs;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class BooleanPrivacyFlowContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final BooleanSettingFlow flow;

    public BooleanPrivacyFlowContinuation(BooleanSettingFlow flow, Continuation continuation) {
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
