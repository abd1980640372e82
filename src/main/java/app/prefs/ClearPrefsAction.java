package app.prefs;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import datastore.PrefsEditor;
import coroutines.Continuation;
import continuations.SuspendLambda;
import results.ViewUtils;

public final class ClearPrefsAction extends SuspendLambda implements Function2 {
    public Object prefs;

    public ClearPrefsAction(Continuation continuation) {
        super(2, continuation);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        ViewUtils.throwOnFailure($result);
        PrefsEditor editor = (PrefsEditor) this.prefs;
        editor.begin();
        editor.values.clear();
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
