/*
 * Exposes reads of the app's DataStore preferences as typed cold flows. getData chooses a
 * collector class from the runtime type of default. The returned flow collects the whole
 * preferences flow and passes each snapshot to that collector, which emits into the outer flow.
 */
package com.dratedor.oversea.comic.utils

import app.prefs.BooleanSettingFlow
import app.prefs.FloatPrefFlow
import app.prefs.IntPreferenceFlow
import app.prefs.LongPreferenceFlow
import app.prefs.StringPrivacyFlow
import app.prefs.recoverFlow
import base.AppContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import settings.dataStore

/** Settings of [settings.SettingsStore] as flows: the value under a key, or the default while none is saved. */
object DataStoreUtil {

    /**
     * The type comes from default, not from T. getData<Any>(key, 5) still yields Int values. A
     * default that is null, a Double or any other listed-out type throws IllegalArgumentException
     * when getData is called, before anything is collected.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> getData(key: String, default: T): Flow<T> {
        // Read errors from the DataStore are routed to recoverFlow through catch before any
        // collector sees the data.
        val data = AppContext.getContext().dataStore.data.catch { recoverFlow(it) }
        return when (default) {
            is Boolean -> flow<Boolean> { data.collect(BooleanSettingFlow(this, key, default)) }
            is Int -> flow<Int> { data.collect(IntPreferenceFlow(this, key, default)) }
            is Long -> flow<Long> { data.collect(LongPreferenceFlow(this, key, default)) }
            is Float -> flow<Any?> { data.collect(FloatPrefFlow(this, key, default)) }
            is String -> flow<String> { data.collect(StringPrivacyFlow(this, key, default)) }
            else -> throw IllegalArgumentException("Type error")
        } as Flow<T>
    }
}
