/*
 * Checks that SettingsStore gives back each stored type (string, boolean, int, long, float) under
 * the key it was put with, and gives back the caller's default for a key never written. setUp
 * points AppContext.app at the Robolectric application before each test.
 */
package settings

import base.AppContext
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The launcher keeps the device id, install referrer, user and flags here between starts. */
@RunWith(RobolectricTestRunner::class)
class SettingsStoreTest {
    @Before
    fun setUp() {
        AppContext.app = RuntimeEnvironment.getApplication()
    }

    @Test
    fun eachTypeIsReadBackUnderItsKeyAndDefaultsWhenAbsent() {
        // Read before any put: the test's fresh application has nothing stored, so the defaults
        // come back.
        assertEquals("", SettingsStore.get("", "s_app_device_id"))
        assertEquals(false, SettingsStore.get(false, "s_app_is_agree_privacy"))
        SettingsStore.put("abc123", "s_app_device_id")
        SettingsStore.put(true, "s_app_is_agree_privacy")
        SettingsStore.put(7, "int_key")
        SettingsStore.put(8L, "long_key")
        SettingsStore.put(1.5f, "float_key")
        assertEquals("abc123", SettingsStore.get("", "s_app_device_id"))
        assertEquals(true, SettingsStore.get(false, "s_app_is_agree_privacy"))
        assertEquals(7, SettingsStore.get<Int>(0, "int_key"))
        assertEquals(8L, SettingsStore.get<Long>(0L, "long_key"))
        // A delta of 0f means the float must come back as exactly 1.5.
        assertEquals(1.5f, SettingsStore.get(0f, "float_key"), 0f)
        // A key never put returns whatever default the caller passes, here "none".
        assertEquals("none", SettingsStore.get("none", "other_key"))
    }
}
