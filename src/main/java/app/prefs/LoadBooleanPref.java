/*
 * Suspend lambda that reads one boolean preference by key and writes it into a Ref.BooleanRef
 * shared with the caller, using the default when the key is absent. invoke builds a fresh instance
 * through create, which passes on the holder, key and default and stores the Preferences argument.
 * It then runs invokeSuspend at once, so the caller can read the holder afterwards. The method
 * always returns Boolean.TRUE.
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

public final class LoadBooleanPref extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object prefs;
    /**
     * The same reference is handed to every copy made by create, so the write lands where the
     * caller looks.
     */
    public final Ref.BooleanRef $holder;
    public final String key;
    public final boolean defaultValue;

    public LoadBooleanPref(Ref.BooleanRef holder, String key, boolean value, Continuation continuation) {
        super(2, continuation);
        this.$holder = holder;
        this.key = key;
        this.defaultValue = value;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        ResultKt.throwOnFailure($result);
        Boolean stored = (Boolean) ((Preferences) this.prefs).get(PreferencesKeys.booleanKey(this.key));
        // Example: with nothing stored and a default of false, stored is null and the holder gets
        // false. A stored true wins over any default.
        boolean value = stored != null ? stored.booleanValue() : this.defaultValue;
        this.$holder.element = value;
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
