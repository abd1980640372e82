/*
 * Suspend lambda that empties a preferences store inside an edit step. The MutablePreferences
 * arrives as the first argument of invoke. create copies it into a fresh instance, and
 * invokeSuspend then clears every entry in one pass without suspending.
 */
package app.prefs;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.datastore.preferences.core.MutablePreferences;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

public final class ClearPrefsAction extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Null until create fills it in, which is why invoke always goes through create before calling
     * invokeSuspend.
     */
    public Object prefs;

    public ClearPrefsAction(Continuation continuation) {
        super(2, continuation);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        ResultKt.throwOnFailure($result);
        MutablePreferences editor = (MutablePreferences) this.prefs;
        editor.clear();
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        ClearPrefsAction var3 = new ClearPrefsAction(completion);
        var3.prefs = value;
        return var3;
    }

    @Override
    public final Object invoke(Object var1, Object var2) {
        return ((ClearPrefsAction) this.create(var1, (Continuation) var2)).invokeSuspend(Unit.INSTANCE);
    }

}
