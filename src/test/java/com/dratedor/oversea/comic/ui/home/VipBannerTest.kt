/*
 * Signs in a new Google account, opens the Me tab, and clicks the VIP banner twice. The first
 * click, made while signed in, must start VipActivity. The second, made after the user is cleared,
 * must start nothing.
 */
package com.dratedor.oversea.comic.ui.home

import com.dratedor.oversea.comic.BackendTest
import com.dratedor.oversea.comic.R
import com.dratedor.oversea.comic.api.RetrofitClient
import com.dratedor.oversea.comic.ui.vip.VipActivity
import config.AppConfigHolder
import kotlinx.coroutines.runBlocking
import mine.ui.MineFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Me tab: a signed-in user's VIP banner opens the VIP page, and no longer once signed out. */
@RunWith(RobolectricTestRunner::class)
class VipBannerTest : BackendTest() {
    @Test
    fun vipBannerOpensVip() {
        signIn(runBlocking { RetrofitClient.apiService.googleLogin("banner-" + System.nanoTime()).apiData()!! })
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Choosing the bottom-navigation item switches to the Me tab, as a tap would.
        activity.binding.navView.selectedItemId = R.id.nav_mine_ic
        // Waits until the fragment is resumed, so its binding is ready when it is read below.
        waitFor { activity.supportFragmentManager.fragments.any { it is MineFragment && it.isResumed } }
        val mine = activity.supportFragmentManager.fragments.first { it is MineFragment } as MineFragment
        mine.binding.drawerBgVip.bannerVipClickableRoot.performClick()
        // Reading nextStartedActivity consumes the intent, so the null check at the end sees only
        // what the second click started.
        assertEquals(VipActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // signed out (the user dropped, as an ended session does): the banner opens nothing
        AppConfigHolder.user = null
        // The holder field and its live data are both cleared, so a reader of either one sees the
        // user as signed out.
        AppConfigHolder.userLiveData.value = null
        mine.binding.drawerBgVip.bannerVipClickableRoot.performClick()
        // Null means the signed-out click started no activity at all.
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
