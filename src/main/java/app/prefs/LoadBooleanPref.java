package app.prefs;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import refs.AgreementState;
import prefkeys.AppUtils;
import datastore.PrefsReader;
import coroutines.Continuation;
import continuations.SuspendLambda;
import results.ViewUtils;

public final class LoadBooleanPref extends SuspendLambda implements Function2 {
    public Object prefs;
    public final AgreementState $holder;
    public final String key;
    public final boolean defaultValue;

    public LoadBooleanPref(AgreementState holder, String key, boolean value, Continuation continuation) {
        super(2, continuation);
        this.$holder = holder;
        this.key = key;
        this.defaultValue = value;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        ViewUtils.throwOnFailure($result);
        Boolean stored = (Boolean) ((PrefsReader) this.prefs).read(AppUtils.booleanKey(this.key));
        boolean value = stored != null ? stored.booleanValue() : this.defaultValue;
        this.$holder.value = value;
        return Boolean.TRUE;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        LoadBooleanPref var3 = new LoadBooleanPref(this.$holder, this.key, this.defaultValue, completion);
        var3.prefs = value;
        return var3;
    }

    @Override
    public final Object invoke(Object var1, Object var2) {
        return ((LoadBooleanPref) this.create(var1, (Continuation) var2)).invokeSuspend(Unit.INSTANCE);
    }

}
