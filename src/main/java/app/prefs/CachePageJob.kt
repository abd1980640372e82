package app.prefs

import androidx.datastore.preferences.core.Preferences
import state.AgreementState
import com.dratedor.oversea.comic.App
import kotlinx.coroutines.flow.first
import storage.ResourceUtils
import base.AppContext

suspend fun CachePageJob(store: AgreementState, key: String, enabled: Boolean): Preferences {
    App.instance
    val context = AppContext.getContext()
    val data = ResourceUtils.primaryStore(context).data
    return data.first(LoadBooleanPref(store, key, enabled))
}
