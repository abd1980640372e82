/*
 * Wraps a SharedPreferences instance with synchronized typed getters and setters and relays
 * preference-change callbacks to registered listeners. Every read fetches the whole map with
 * getAll() and passes the raw value to a ValueConverters helper, so the type actually stored need
 * not match the getter. Writes use apply(), which updates the in-memory map at once and writes to
 * disk in the background. Change callbacks copy the listener list and pass the copy to the
 * dispatcher, so listeners run outside this object's lock.
 */
package app.prefs2;

import android.content.SharedPreferences;

import androidx.emoji2.text.n_2;

import com.google.firebase.messaging.r_2;

import convert.ValueConverters;

import dispatch.EventDispatcher;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import values.EventDataWrapper;
import values.TriState;

public final class PreferenceStore implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final EventDispatcher dispatcher;
    /**
     * A synchronized list still needs a copy before iteration, which is why the change callback
     * snapshots it rather than looping over it directly.
     */
    public final List listeners = Collections.synchronizedList(new ArrayList<>());
    public final SharedPreferences prefs;

    public PreferenceStore(SharedPreferences prefs2, EventDispatcher dispatcher2) {
        this.prefs = prefs2;
        this.dispatcher = dispatcher2;
    }

    public final synchronized String getString(String key, String defVal) {
        return ValueConverters.asString(this.prefs.getAll().get(key), defVal);
    }

    public final synchronized Boolean getBoolean(String key, Boolean defVal) {
        return ValueConverters.asBoolean(this.prefs.getAll().get(key), defVal);
    }

    /**
     * Tri-state values are kept as strings. The raw value is first turned into a string, with null
     * as the default, and then parsed.
     */
    public final synchronized TriState getTriState(String key, boolean defVal) {
        return ValueConverters.asTriState(ValueConverters.asString(this.prefs.getAll().get(key), null), defVal);
    }

    public final synchronized Long getLong(String key, Long defVal) {
        return ValueConverters.asLong(this.prefs.getAll().get(key), defVal);
    }

    /**
     * A null conversion result, for a missing or unconvertible value, falls back to defVal.
     */
    public final synchronized Integer getInt(String key, Integer defVal) {
        Integer asInt = ValueConverters.asInt(this.prefs.getAll().get(key));
        return asInt != null ? asInt : defVal;
    }

    public final synchronized void putString(String key, String value) {
        this.prefs.edit().putString(key, value).apply();
    }

    public final synchronized void putBoolean(String key, boolean value) {
        this.prefs.edit().putBoolean(key, value).apply();
    }

    public final synchronized void putLong(String key, long value) {
        this.prefs.edit().putLong(key, value).apply();
    }

    /**
     * Unlike the other setters, this one takes the value first and the key second, so callers must
     * not swap the arguments.
     */
    public final synchronized void putInt(int value, String key) {
        this.prefs.edit().putInt(key, value).apply();
    }

    public final synchronized void remove(String key) {
        this.prefs.edit().remove(key).apply();
    }

    /**
     * Stores the wrapper's toString() text, so the value comes back through getString rather than
     * as a wrapper.
     */
    public final synchronized void putJson(String key, EventDataWrapper value) {
        this.prefs.edit().putString(key, value.toString()).apply();
    }

    @Override
    public final synchronized void onSharedPreferenceChanged(SharedPreferences prefs2, String key) {
        // Notifies a snapshot of the registered listeners through the dispatcher.
        ArrayList copied = ValueConverters.toArrayList(this.listeners);
        // With no listeners, nothing is posted to the dispatcher.
        if (!copied.isEmpty()) {
            ((r_2) this.dispatcher).z(new n_2(this, copied, key, 10));
        }
    }
}
