/*
 * Suspends until LoadIntPref, given the shared IntRef, key and value, accepts a dataStore
 * snapshot, then returns that first accepted Preferences.
 */
package app.prefs

import base.AppContext
import androidx.datastore.preferences.core.Preferences
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.first
import settings.dataStore

suspend fun IntStoreWriteTask(
    store: Ref.IntRef,
    key: String,
    value: Int,
): Any? {
    return AppContext.getContext().dataStore.data.first(
        LoadIntPref(store, key, value, null) as suspend (Preferences) -> Boolean,
    )
}
