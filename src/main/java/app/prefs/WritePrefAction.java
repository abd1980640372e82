/*
 * Suspend lambda that writes one value into MutablePreferences under a key whose DataStore type is
 * chosen from the value's runtime class. invoke makes a copy through create, which keeps the value
 * and key and takes the MutablePreferences from its first argument. It then runs invokeSuspend
 * immediately, so the write happens inside the caller's edit step.
 */
package app.prefs;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.datastore.preferences.core.PreferencesKeys;
import androidx.datastore.preferences.core.Preferences;
import androidx.datastore.preferences.core.MutablePreferences;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

public final class WritePrefAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public Object prefs;
    /**
     * Typed as Object so one lambda covers Long, String, Integer, Boolean and Float. Any other
     * type, including null, is rejected only when invokeSuspend runs, not at construction.
     */
    public final Object $value;
    public final String key;

    public WritePrefAction(Object value, String key, Continuation continuation) {
        super(2, continuation);
        this.$value = value;
        this.key = key;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        ResultKt.throwOnFailure($result);
        MutablePreferences editor = (MutablePreferences) this.prefs;
        Object value = this.$value;
        // the key type follows the runtime type of the value
        Preferences.Key prefKey;
        // The checks run in order. For example, an Integer 5 fails the Long and String tests,
        // matches Integer and is stored under intKey(key). A Double passes none and reaches the
        // throw.
        if (value instanceof Long) {
            prefKey = PreferencesKeys.longKey(this.key);
        } else if (value instanceof String) {
            prefKey = PreferencesKeys.stringKey(this.key);
        } else if (value instanceof Integer) {
            prefKey = PreferencesKeys.intKey(this.key);
        } else if (value instanceof Boolean) {
            prefKey = PreferencesKeys.booleanKey(this.key);
        } else {
            if (!(value instanceof Float)) {
                // A null value also lands here, since instanceof is false for null on every check.
                throw new IllegalArgumentException("Type error");
            }
            prefKey = PreferencesKeys.floatKey(this.key);
        }
        // The raw Preferences.Key type lets the Object value be set without a cast; the branches
        // above keep the key type matched to the value.
        editor.set(prefKey, value);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        WritePrefAction var3 = new WritePrefAction(this.$value, this.key, completion);
        var3.prefs = value;
        return var3;
    }

    @Override
    public final Object invoke(Object var1, Object var2) {
        return ((WritePrefAction) this.create(var1, (Continuation) var2)).invokeSuspend(Unit.INSTANCE);
    }

}
