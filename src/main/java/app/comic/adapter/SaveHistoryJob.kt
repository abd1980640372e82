/*
 * Stores the keyword list as JSON under the search-history setting key.
 */
package app.comic.adapter

import settings.SettingsStore
import util.ViewUtils

suspend fun saveHistory(history: List<String>) {
    SettingsStore.putString(ViewUtils.toJson(history), "s_app_search_history")
}
