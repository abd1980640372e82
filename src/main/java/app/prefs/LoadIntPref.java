package app.prefs;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import refs.IntHolder;
import prefkeys.AppUtils;
import datastore.PrefsReader;
import coroutines.Continuation;
import continuations.SuspendLambda;
import results.ViewUtils;

public final class LoadIntPref extends SuspendLambda implements Function2 {
    public Object prefs;
    public final IntHolder $holder;
    public final String key;
    public final int defaultValue;

    public LoadIntPref(IntHolder holder, String key, int defaultValue, Continuation continuation) {
        super(2, continuation);
        this.$holder = holder;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        ViewUtils.throwOnFailure($result);
        Integer stored = (Integer) ((PrefsReader) this.prefs).read(AppUtils.intKey(this.key));
        int value = stored != null ? stored.intValue() : this.defaultValue;
        this.$holder.value = value;
        return Boolean.TRUE;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        LoadIntPref var3 = new LoadIntPref(this.$holder, this.key, this.defaultValue, completion);
        var3.prefs = value;
        return var3;
    }

    @Override
    public final Object invoke(Object var1, Object var2) {
        return ((LoadIntPref) this.create(var1, (Continuation) var2)).invokeSuspend(Unit.INSTANCE);
    }

}
