/*
 * Overwrites the search-history setting with an empty string, replacing any saved list.
 */
package app.comic.adapter

import settings.SettingsStore

suspend fun clearHistory() {
    SettingsStore.putString("", "s_app_search_history")
}
