package app.prefs

import base.AppContext
import kotlin.jvm.internal.Ref
import storage.ResourceUtils

suspend fun IntStoreWriteTask(
    store: Ref.IntRef,
    key: String,
    value: Int,
): Any? {
    return w6.d_2.z(
        ResourceUtils.primaryStore(AppContext.context()).data,
        LoadIntPref(store, key, value),
    )
}
