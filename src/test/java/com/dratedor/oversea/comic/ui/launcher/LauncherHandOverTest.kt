package com.dratedor.oversea.comic.ui.launcher

import com.dratedor.oversea.comic.BackendTest
import com.dratedor.oversea.comic.ui.home.MainActivity
import com.google.android.gms.internal.measurement.g3_2
import config.AppConfigHolder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import settings.SettingsStore

/** Each start hands over to the main screen once, and the device id is kept: a restart is the same visitor. */
@RunWith(RobolectricTestRunner::class)
class LauncherHandOverTest : BackendTest() {
    private fun start(): Int {
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        waitFor { false } // past the IP lookup's 3 s timeout
        return generateSequence { shadowOf(launcher).nextStartedActivity }
            .count { it.component?.className == MainActivity::class.java.name }
    }

    @Test
    fun oneHandOverAndTheDeviceIdKeptAcrossARestart() {
        assertEquals(1, start())
        val deviceId = AppConfigHolder.deviceId
        assertEquals(deviceId, SettingsStore.get("", "s_app_device_id"))
        g3_2.e = "" // a new process
        assertEquals(1, start())
        assertEquals(deviceId, AppConfigHolder.deviceId)
        assertEquals(1, server.store().users.size)
    }
}
