/*
 * Wraps a target in a zero-argument function whose behaviour depends on kind. Kinds 0 and 1 run
 * execute on the target, and any other kind invokes the target as a Function0 and returns its
 * result.
 */
package app.compose2;

import functions.ArityLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import stack.StackFilter;

public final class ThrowingLambda extends ArityLambda implements Function0 {
    public final Object target;
    public final int kind;

    public ThrowingLambda(int kind, Object target) {
        super(0);
        this.kind = kind;
        this.target = target;
    }

    /**
     * Needs target to be a StackFilter. Both branches end in a throw, so this method never returns
     * normally.
     */
    public final void execute() {
        switch (this.kind) {
            case 0:
                ((StackFilter) this.target).getClass();
                throw null;
            default:
                ((StackFilter) this.target).getClass();
                throw null;
        }
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                execute();
                return Unit.INSTANCE;
            case 1:
                execute();
                return Unit.INSTANCE;
            default:
                return ((Function0) this.target).invoke();
        }
    }
}
