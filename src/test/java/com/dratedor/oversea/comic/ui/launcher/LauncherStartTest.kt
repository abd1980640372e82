/*
 * Starts the launcher against the stub backend and checks that it opens the main screen with a
 * config stored. It also checks that the one visitor the backend created is the user the app
 * holds, with the device id the app reports.
 */
package com.dratedor.oversea.comic.ui.launcher

import android.content.Intent
import com.dratedor.oversea.comic.BackendTest
import com.dratedor.oversea.comic.ui.home.MainActivity
import config.AppConfigHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The app's start: the launcher fetches the config, signs in as a visitor and hands over to the main screen. */
@RunWith(RobolectricTestRunner::class)
class LauncherStartTest : BackendTest() {
    @Test
    fun launcherFetchesConfigSignsInAsVisitorAndOpensMainScreen() {
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        var next: Intent? = null
        // nextStartedActivity removes the intent it returns, so the result is kept in next while
        // waitFor polls until the launcher has started something.
        waitFor { next = shadowOf(launcher).nextStartedActivity; next != null }
        assertNotNull("the launcher handed over to no screen", next)
        assertEquals(MainActivity::class.java.name, next!!.component!!.className)
        assertNotNull(AppConfigHolder.config)
        // single() fails if the start created no visitor or more than one.
        val visitor = server.store().users.values.single()
        assertEquals(AppConfigHolder.deviceId, visitor.deviceId)
        assertEquals(visitor.id, AppConfigHolder.user!!.id)
    }
}
