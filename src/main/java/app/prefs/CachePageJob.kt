/*
 * Collects the app's DataStore and suspends until the first Preferences snapshot that
 * LoadBooleanPref accepts, then returns that snapshot. LoadBooleanPref is created with the Boolean
 * ref, the key and the default.
 */
package app.prefs

import androidx.datastore.preferences.core.Preferences
import kotlin.jvm.internal.Ref
import com.dratedor.oversea.comic.App
import kotlinx.coroutines.flow.first
import settings.dataStore
import base.AppContext

suspend fun CachePageJob(store: Ref.BooleanRef, key: String, enabled: Boolean): Preferences {
    App.instance
    val context = AppContext.getContext()
    val data = context.dataStore.data
    return data.first(LoadBooleanPref(store, key, enabled, null) as suspend (Preferences) -> Boolean)
}
