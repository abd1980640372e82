package app.prefs

import base.AppContext
import kotlin.jvm.internal.Ref
import storage.ResourceUtils

suspend fun FloatStoreWriteTask(
    store: Ref.FloatRef,
    key: String,
    value: Float,
): Any? {
    return w6.d_2.z(
        ResourceUtils.primaryStore(AppContext.context()).data,
        LoadFloatPref(store, key, value),
    )
}
