/*
 * Suspend lambda that looks up one float preference and copies it into a shared Ref.FloatRef,
 * falling back to defaultValue when the key has no entry. invoke makes a new instance through
 * create, carrying over the holder, key and default and storing the Preferences argument. It then
 * runs invokeSuspend immediately, so the holder is filled by the time invoke returns. The result
 * is always Boolean.TRUE.
 */
package app.prefs;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;
import androidx.datastore.preferences.core.PreferencesKeys;
import androidx.datastore.preferences.core.Preferences;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

public final class LoadFloatPref extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object prefs;
    /**
     * Shared across the copies made by create, so the caller reads the loaded float from this one
     * object.
     */
    public final Ref.FloatRef $holder;
    public final String key;
    public final float defaultValue;

    public LoadFloatPref(Ref.FloatRef holder, String key, float defaultValue, Continuation continuation) {
        super(2, continuation);
        this.$holder = holder;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        ResultKt.throwOnFailure($result);
        Float stored = (Float) ((Preferences) this.prefs).get(PreferencesKeys.floatKey(this.key));
        // Example: with no stored entry and a default of 1.5f, the holder gets 1.5f. A stored 0.0f
        // is kept as 0.0f, not replaced.
        float value = stored != null ? stored.floatValue() : this.defaultValue;
        this.$holder.element = value;
        return Boolean.TRUE;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        LoadFloatPref var3 = new LoadFloatPref(this.$holder, this.key, this.defaultValue, completion);
        var3.prefs = value;
        return var3;
    }

    @Override
    public final Object invoke(Object var1, Object var2) {
        return ((LoadFloatPref) this.create(var1, (Continuation) var2)).invokeSuspend(Unit.INSTANCE);
    }

}
