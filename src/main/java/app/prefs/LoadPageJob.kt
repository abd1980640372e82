/*
 * Collects the app's DataStore and suspends until the first Preferences snapshot that
 * LoadStringPref accepts, then returns that snapshot. LoadStringPref is created with the String
 * ref, the key and the default.
 */
package app.prefs

import androidx.datastore.preferences.core.Preferences
import kotlin.jvm.internal.Ref
import com.dratedor.oversea.comic.App
import kotlinx.coroutines.flow.first
import settings.dataStore
import base.AppContext

suspend fun LoadPageJob(store: Ref.ObjectRef<String>, key: String, value: String): Preferences {
    App.instance
    val context = AppContext.getContext()
    val data = context.dataStore.data
    return data.first(LoadStringPref(store, key, value, null) as suspend (Preferences) -> Boolean)
}
