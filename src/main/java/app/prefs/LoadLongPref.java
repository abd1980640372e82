package app.prefs;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import refs.LongHolder;
import prefkeys.AppUtils;
import datastore.PrefsReader;
import coroutines.Continuation;
import continuations.SuspendLambda;
import results.ViewUtils;

public final class LoadLongPref extends SuspendLambda implements Function2 {
    public Object prefs;
    public final LongHolder $holder;
    public final String key;
    public final long defaultValue;

    public LoadLongPref(LongHolder holder, String key, long defaultValue, Continuation continuation) {
        super(2, continuation);
        this.$holder = holder;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        ViewUtils.throwOnFailure($result);
        Long stored = (Long) ((PrefsReader) this.prefs).read(AppUtils.longKey(this.key));
        long value = stored != null ? stored.longValue() : this.defaultValue;
        this.$holder.value = value;
        return Boolean.TRUE;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        LoadLongPref var3 = new LoadLongPref(this.$holder, this.key, this.defaultValue, completion);
        var3.prefs = value;
        return var3;
    }

    @Override
    public final Object invoke(Object var1, Object var2) {
        return ((LoadLongPref) this.create(var1, (Continuation) var2)).invokeSuspend(Unit.INSTANCE);
    }

}
