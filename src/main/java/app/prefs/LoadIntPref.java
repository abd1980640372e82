/*
 * Suspend lambda that loads one int preference by key into a shared Ref.IntRef, or stores
 * defaultValue there when the key is missing. invoke creates a new instance through create, which
 * keeps the holder, key and default and takes the Preferences from the first argument. It then
 * runs invokeSuspend directly, so the value is in the holder once invoke returns. Boolean.TRUE is
 * always returned.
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

public final class LoadIntPref extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object prefs;
    /**
     * Passed unchanged to each copy made by create, so all copies write into the caller's object.
     */
    public final Ref.IntRef $holder;
    public final String key;
    public final int defaultValue;

    public LoadIntPref(Ref.IntRef holder, String key, int defaultValue, Continuation continuation) {
        super(2, continuation);
        this.$holder = holder;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        ResultKt.throwOnFailure($result);
        Integer stored = (Integer) ((Preferences) this.prefs).get(PreferencesKeys.intKey(this.key));
        // Example: key absent with default 0 leaves 0 in the holder. A stored 7 puts 7 there
        // instead.
        int value = stored != null ? stored.intValue() : this.defaultValue;
        this.$holder.element = value;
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
