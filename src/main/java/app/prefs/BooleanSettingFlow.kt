package app.prefs

import androidx.datastore.preferences.core.Preferences
import common.AppUtils
import kotlinx.coroutines.flow.FlowCollector

class BooleanSettingFlow(
    private val upstream: FlowCollector<Boolean>,
    private val key: String,
    private val defaultValue: Boolean
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        val prefKey = AppUtils.booleanKey(key)
        val result = value[prefKey] ?: defaultValue
        upstream.emit(result)
    }
}
