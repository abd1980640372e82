package settings

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.preferencesDataStore
import app.prefs.BooleanPreferenceWriter
import app.prefs.FloatPreferenceWriter
import app.prefs.IntPreferenceWriter
import app.prefs.LoadStringPref
import app.prefs.LongPreferenceWriter
import app.prefs.WritePrefAction
import base.AppContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

/** The app's one settings file (DataStore Preferences). */
val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "settings")

/**
 * The app's settings, kept in [dataStore]: each value under its key, with the preference type of
 * the value (Boolean, Int, Long, Float or String). `get`, `put` and `putDataBlocking` wait for the store.
 */
object SettingsStore {

    /** The value saved under [key], or [value] when none is saved. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun <T> get(value: T, key: String): T = runBlocking {
        when (value) {
            is Boolean -> Ref.BooleanRef().also { BooleanPreferenceWriter(it, key, value).run() }.element
            is Int -> Ref.IntRef().also { IntPreferenceWriter(it, key, value).run() }.element
            is Long -> Ref.LongRef().also { LongPreferenceWriter(it, key, value).run() }.element
            is Float -> Ref.FloatRef().also { FloatPreferenceWriter(it, key, value).run() }.element
            is String -> Ref.ObjectRef<String>().also {
                AppContext.getContext().dataStore.data
                    .first(LoadStringPref(it, key, value, null) as suspend (Preferences) -> Boolean)
            }.element
            else -> throw IllegalArgumentException("Type error")
        } as T
    }

    @JvmStatic
    fun getString(value: String, key: String): String = get(value, key)

    /**
     * Saves [value] under [key]. The edit runs on IO: the store runs an edit in its caller's context, and one
     * waiting for a busy main thread would hold up every later write, a blocking one on the main thread for ever.
     */
    @JvmStatic
    suspend fun <T> putData(value: T, key: String) = withContext(Dispatchers.IO) {
        AppContext.getContext().dataStore
            .edit(WritePrefAction(value, key, null) as suspend (MutablePreferences) -> Unit)
    }

    @JvmStatic
    suspend fun putString(value: String, key: String) = putData(value, key)

    @JvmStatic
    fun <T> putDataBlocking(value: T, key: String) {
        runBlocking { putData(value, key) }
    }

    @JvmStatic
    fun <T> put(value: T, key: String) = putDataBlocking(value, key)
}
