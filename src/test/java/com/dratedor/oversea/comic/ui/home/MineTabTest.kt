package com.dratedor.oversea.comic.ui.home

import com.dratedor.oversea.comic.BackendTest
import com.dratedor.oversea.comic.R
import com.dratedor.oversea.comic.api.RetrofitClient
import config.AppConfigHolder
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The "mine" tab shows the signed-in account: name, id and the gold balance the backend holds. */
@RunWith(RobolectricTestRunner::class)
class MineTabTest : BackendTest() {
    @Test
    fun mineTabShowsTheAccountFromTheBackend() {
        AppConfigHolder.deviceId = "device-" + System.nanoTime()
        AppConfigHolder.user = runBlocking { RetrofitClient.apiService.googleLogin("mine-" + System.nanoTime()).apiData()!! }
        server.store().users[AppConfigHolder.user!!.id]!!.gold = 120
        // The launcher refreshes the saved user before it opens the main screen
        val user = signIn(runBlocking { RetrofitClient.apiService.refreshUser().apiData()!! })
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.binding.navView.selectedItemId = R.id.nav_mine_ic
        waitFor { "120" in texts(activity.window.decorView) }
        val texts = texts(activity.window.decorView)
        assertTrue(texts.toString(), user.userName in texts && "ID: ${user.id}" in texts)
        assertTrue(texts.toString(), "120" in texts)
    }
}
