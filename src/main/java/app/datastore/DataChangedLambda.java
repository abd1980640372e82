package app.datastore;

import util.ViewUtils;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Predicate over successive DataWrapper values, each tested against the wrapper captured when the
 * lambda was created.
 */
public final class DataChangedLambda extends SuspendLambda implements Function2 {
    public Object current;
    public final DataWrapper initial;

    public DataChangedLambda(DataWrapper dataWrapper, Continuation continuation) {
        super(2, continuation);
        this.initial = dataWrapper;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DataChangedLambda) create((DataWrapper) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        DataChangedLambda dataChangedLambda = new DataChangedLambda(this.initial, continuation);
        dataChangedLambda.current = obj;
        return dataChangedLambda;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ViewUtils.throwOnFailure(obj);
        DataWrapper current = (DataWrapper) this.current;
        boolean z = true;
        // An ImmutableDataWrapper or MutableData initial value always gives false. Other wrappers
        // are matched by reference, not by equals.
        if (!(this.initial instanceof ImmutableDataWrapper) && !(this.initial instanceof MutableData)) {
            if (current != this.initial) {
                z = false;
            }
            return Boolean.valueOf(z);
        }
        return Boolean.FALSE;
    }
}
