package feedback;

import pay.Billing;

/**
 * Holds the resumed value and label for owner.submitFeedback. invokeSuspend re-enters that call
 * with null arguments.
 */
public final class ChainContinuation extends uj.c_2 {
    public Object result;

    public int label;

    public final Billing owner;

    public ChainContinuation(final Billing owner, final sj.f_2 continuation) {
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
