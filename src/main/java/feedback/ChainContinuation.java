/*
 * Continuation for Billing.submitFeedback. On resume it stores the result, sets the top bit of
 * label and calls submitFeedback again with null arguments and itself, returning whatever that
 * call returns.
 */
package feedback;

import pay.Billing;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ChainContinuation extends ContinuationImpl {
    public Object result;

    public int label;

    public final Billing owner;

    public ChainContinuation(final Billing owner, final Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // Marks the call as a resumption.
        this.label |= Integer.MIN_VALUE;

        return owner.submitFeedback(null, null, this);
    }
}
