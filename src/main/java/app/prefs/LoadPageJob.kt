package app.prefs

import androidx.datastore.preferences.core.Preferences
import state.PurchaseResultHolder
import com.dratedor.oversea.comic.App
import kotlinx.coroutines.flow.first
import storage.ResourceUtils
import base.AppContext

suspend fun LoadPageJob(store: PurchaseResultHolder, key: String, value: String): Preferences {
    App.instance
    val context = AppContext.getContext()
    val data = ResourceUtils.secondaryStore(context).data
    return data.first(LoadStringPref(store, key, value))
}
