/*
 * Reads one float by key from a PrefsReader into the value field of a FloatHolder, using
 * defaultValue when read returns null. invoke calls create to get a copy holding the same holder,
 * key and default, with prefs set from the first argument. It then runs invokeSuspend on that copy
 * straight away. The call always returns Boolean.TRUE.
 */
package app.prefs;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import refs.FloatHolder;
import prefkeys.AppUtils;
import datastore.PrefsReader;
import coroutines.Continuation;
import continuations.SuspendLambda;
import results.ViewUtils;

public final class LoadFloatPrefAlt extends SuspendLambda implements Function2 {
    public Object prefs;
    public final FloatHolder $holder;
    public final String key;
    public final float defaultValue;

    public LoadFloatPrefAlt(FloatHolder holder, String key, float defaultValue, Continuation continuation) {
        super(2, continuation);
        this.$holder = holder;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        ViewUtils.throwOnFailure($result);
        Float stored = (Float) ((PrefsReader) this.prefs).read(AppUtils.floatKey(this.key));
        // Example: read returns null and defaultValue is 2.0f, so holder.value is 2.0f. A stored
        // 0.5f replaces the default.
        float value = stored != null ? stored.floatValue() : this.defaultValue;
        this.$holder.value = value;
        return Boolean.TRUE;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        LoadFloatPrefAlt var3 = new LoadFloatPrefAlt(this.$holder, this.key, this.defaultValue, completion);
        var3.prefs = value;
        return var3;
    }

    @Override
    public final Object invoke(Object var1, Object var2) {
        return ((LoadFloatPrefAlt) this.create(var1, (Continuation) var2)).invokeSuspend(Unit.INSTANCE);
    }

}
