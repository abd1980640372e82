/*
 * Used as the handler of a Preferences flow's catch stage. An IOException is printed and replaced
 * by an empty Preferences, so collectors fall back to defaults; any other throwable is rethrown.
 */
package app.prefs

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.emptyPreferences
import kotlinx.coroutines.flow.FlowCollector
import java.io.IOException

suspend fun FlowCollector<Preferences>.recoverFlow(throwable: Throwable) {
    if (throwable is IOException) {
        // 出现IOException时发出空的数据
        throwable.printStackTrace()
        emit(emptyPreferences())
    } else {
        // 使用catch后，需要手动抛出在上游error发出的未处理异常
        throw throwable
    }
}
