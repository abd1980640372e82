package app.prefs;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import refs.PurchaseResultHolder;
import prefkeys.AppUtils;
import datastore.PrefsReader;
import coroutines.Continuation;
import continuations.SuspendLambda;
import results.ViewUtils;

public final class LoadStringPref extends SuspendLambda implements Function2 {
    public Object prefs;
    public final PurchaseResultHolder $holder;
    public final String key;
    public final String defaultValue;

    public LoadStringPref(PurchaseResultHolder holder, String key, String defaultValue, Continuation continuation) {
        super(2, continuation);
        this.$holder = holder;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        ViewUtils.throwOnFailure($result);
        String stored = (String) ((PrefsReader) this.prefs).read(AppUtils.stringKey(this.key));
        String value = stored == null ? this.defaultValue : stored;
        this.$holder.value = value;
        return Boolean.TRUE;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        LoadStringPref var3 = new LoadStringPref(this.$holder, this.key, this.defaultValue, completion);
        var3.prefs = value;
        return var3;
    }

    @Override
    public final Object invoke(Object var1, Object var2) {
        return ((LoadStringPref) this.create(var1, (Continuation) var2)).invokeSuspend(Unit.INSTANCE);
    }

}
