package storage

import settings.SettingsStore

/** Saves this value under [key] in the app's settings store. */
fun <T> T.toMMKV(key: String) = SettingsStore.put(this, key)
