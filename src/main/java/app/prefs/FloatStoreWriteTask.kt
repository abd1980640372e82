/*
 * Suspends until LoadFloatPref, given the shared FloatRef, key and value, accepts a dataStore
 * snapshot, then returns that first accepted Preferences.
 */
package app.prefs

import base.AppContext
import androidx.datastore.preferences.core.Preferences
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.first
import settings.dataStore

suspend fun FloatStoreWriteTask(
    store: Ref.FloatRef,
    key: String,
    value: Float,
): Any? {
    return AppContext.getContext().dataStore.data.first(
        LoadFloatPref(store, key, value, null) as suspend (Preferences) -> Boolean,
    )
}
