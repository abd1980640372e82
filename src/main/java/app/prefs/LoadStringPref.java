/*
 * Suspend lambda that reads one string preference by key and puts it into a shared Ref.ObjectRef,
 * or puts defaultValue there when the key is absent. invoke creates a fresh instance via create,
 * which keeps the holder, key and default and stores the Preferences argument. It then runs
 * invokeSuspend right away, so the caller finds the string in the holder afterwards. It always
 * returns Boolean.TRUE.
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

public final class LoadStringPref extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object prefs;
    /**
     * Shared by every copy that create makes, so the caller reads element from this object.
     */
    public final Ref.ObjectRef $holder;
    public final String key;
    public final String defaultValue;

    public LoadStringPref(Ref.ObjectRef holder, String key, String defaultValue, Continuation continuation) {
        super(2, continuation);
        this.$holder = holder;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        ResultKt.throwOnFailure($result);
        String stored = (String) ((Preferences) this.prefs).get(PreferencesKeys.stringKey(this.key));
        // Only null selects the default, so a stored empty string stays empty. If defaultValue is
        // null and nothing is stored, the holder receives null.
        String value = stored == null ? this.defaultValue : stored;
        this.$holder.element = value;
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
