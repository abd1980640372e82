/*
 * Reads one string by key from a PrefsReader into the value field of a PurchaseResultHolder,
 * falling back to defaultValue when read gives null. invoke uses create to get a copy with the
 * same holder, key and default, with prefs taken from the first argument. It then runs
 * invokeSuspend at once. The call always returns Boolean.TRUE.
 */
package app.prefs;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import refs.PurchaseResultHolder;
import prefkeys.AppUtils;
import datastore.PrefsReader;
import coroutines.Continuation;
import continuations.SuspendLambda;
import results.ViewUtils;

public final class LoadStringPrefAlt extends SuspendLambda implements Function2 {
    public Object prefs;
    public final PurchaseResultHolder $holder;
    public final String key;
    public final String defaultValue;

    public LoadStringPrefAlt(PurchaseResultHolder holder, String key, String defaultValue, Continuation continuation) {
        super(2, continuation);
        this.$holder = holder;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        ViewUtils.throwOnFailure($result);
        String stored = (String) ((PrefsReader) this.prefs).read(AppUtils.stringKey(this.key));
        // Example: read gives null and the default is "x", so holder.value is "x". A stored "" is
        // kept, because only null is replaced.
        String value = stored == null ? this.defaultValue : stored;
        this.$holder.value = value;
        return Boolean.TRUE;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        LoadStringPrefAlt var3 = new LoadStringPrefAlt(this.$holder, this.key, this.defaultValue, completion);
        var3.prefs = value;
        return var3;
    }

    @Override
    public final Object invoke(Object var1, Object var2) {
        return ((LoadStringPrefAlt) this.create(var1, (Continuation) var2)).invokeSuspend(Unit.INSTANCE);
    }

}
