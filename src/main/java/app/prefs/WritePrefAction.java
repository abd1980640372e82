package app.prefs;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import prefkeys.AppUtils;
import datastore.PrefKey;
import datastore.PrefsEditor;
import coroutines.Continuation;
import continuations.SuspendLambda;
import results.ViewUtils;

public final class WritePrefAction extends SuspendLambda implements Function2 {
    public Object prefs;
    public final Object $value;
    public final String key;

    public WritePrefAction(Object value, String key, Continuation continuation) {
        super(2, continuation);
        this.$value = value;
        this.key = key;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        ViewUtils.throwOnFailure($result);
        PrefsEditor editor = (PrefsEditor) this.prefs;
        Object value = this.$value;
        // the key type follows the runtime type of the value
        PrefKey prefKey;
        if (value instanceof Long) {
            prefKey = AppUtils.longKey(this.key);
        } else if (value instanceof String) {
            prefKey = AppUtils.stringKey(this.key);
        } else if (value instanceof Integer) {
            prefKey = AppUtils.intKey(this.key);
        } else if (value instanceof Boolean) {
            prefKey = AppUtils.booleanKey(this.key);
        } else {
            if (!(value instanceof Float)) {
                throw new IllegalArgumentException("Type error");
            }
            prefKey = AppUtils.floatKey(this.key);
        }
        editor.put(prefKey);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        WritePrefAction var3 = new WritePrefAction(this.$value, this.key, completion);
        var3.prefs = value;
        return var3;
    }

    @Override
    public final Object invoke(Object var1, Object var2) {
        return ((WritePrefAction) this.create(var1, (Continuation) var2)).invokeSuspend(Unit.INSTANCE);
    }

}
