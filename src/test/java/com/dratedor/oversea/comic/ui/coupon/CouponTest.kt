/*
 * Each test starts from a brand-new Google account made in the setup, which also stops screens
 * left open by earlier tests from hearing events, and ends by clearing the signed-in user so the
 * next test starts signed out. The tests build a screen with Robolectric, poll with waitFor until
 * the coupon's use button is shown, click it, then check where it led: the started activity, or
 * the reader's pay dialog. The second-coupon test rewrites the user's coupon map in the server
 * store before the screen is built, so the screen loads that state on start.
 */
package com.dratedor.oversea.comic.ui.coupon

import android.content.Intent
import android.view.View
import app.prefs.ActivityStack
import app.timer.CouponCountDownTimer
import com.dratedor.oversea.comic.BackendTest
import com.dratedor.oversea.comic.R
import com.dratedor.oversea.comic.api.RetrofitClient
import com.dratedor.oversea.comic.ui.home.MainActivity
import com.dratedor.oversea.comic.ui.read.ReadActivity
import com.dratedor.oversea.comic.ui.vip.VipActivity
import config.AppConfigHolder
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import settings.SettingsStore

/** A new Google reader receives the welcome coupon (48 h): its popup, countdown float and "Use now" (home: VIP page; reader: pay dialog, whose countdown stops with the reader). */
@RunWith(RobolectricTestRunner::class)
class CouponTest : BackendTest() {
    /** A new Google reader, set without announcing it: screens left open by earlier tests would fetch its coupon first
     * (on the sign-in, or on the coupon event 1055 the reader posts, which they stop hearing). */
    @Before
    fun newReader() {
        // Only activities still on ActivityStack that are currently registered are unregistered.
        // This must run before the sign-in below, while those screens can still be cut off from
        // its events.
        ActivityStack.activities.filter { EventBus.getDefault().isRegistered(it) }.forEach { EventBus.getDefault().unregister(it) }
        // runBlocking makes the config fetch finish before any screen is built. Whatever apiData()
        // returns, null included, is stored as is.
        AppConfigHolder.config = runBlocking { RetrofitClient.apiService.getConfig().apiData() }
        // The nanoTime suffix gives every run a login id not used before, so the backend makes a
        // fresh account that has not yet used its welcome coupon. The !! fails the setup if the
        // login returns no data.
        AppConfigHolder.user = runBlocking { RetrofitClient.apiService.googleLogin("coupon-${System.nanoTime()}").apiData()!! }
    }

    @After
    fun noReader() {
        // Both holder fields and the saved user entry are cleared, so a later test cannot pick up
        // this reader from memory or from settings.
        AppConfigHolder.config = null
        AppConfigHolder.user = null
        SettingsStore.putDataBlocking("", "s_app_user_info")
    }

    /**
     * Returns null while the button is missing or hidden, so it can serve directly as a waitFor
     * condition.
     */
    private fun useButton(root: View): View? = root.findViewById<View>(R.id.tv_coupon_use)?.takeIf { it.isShown }

    @Test
    fun homeUseNowOpensTheVipPageAndTheFloatCountsDown() {
        val screen = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = screen.get()
        assertTrue(waitFor { useButton(activity.window.decorView) != null })
        useButton(activity.window.decorView)!!.performClick()
        assertTrue(waitFor { activity.couponFloatView.view.isAttachedToWindow })
        // nextStartedActivity consumes the recorded intent, so it is read only once here.
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(VipActivity::class.java.name, started.component!!.className)
        assertEquals("homeVipCoupon", started.getStringExtra("from"))
        val first = activity.couponFloatView.view.text.toString()
        assertTrue(first, first == "48:00:00" || first.startsWith("47:59")) // 48 h, less what has passed (nothing within the first second)
        // A change in the float's text shows the countdown is ticking, not just drawn once.
        assertTrue(waitFor { activity.couponFloatView.view.text.toString() != first })
        screen.pause().stop().destroy()
    }

    @Test
    fun homeSecondCouponUseNowOpensTheVipPage() {
        // The user's coupon map is emptied and given one entry, key 2, stamped with the current
        // time. The home screen then sees only that coupon.
        server.store().users[AppConfigHolder.user!!.id]!!.coupons.apply { clear(); put(2, System.currentTimeMillis()) }
        // Resets the flag so the second-coupon dialog is shown again in this process, even if an
        // earlier test already showed it.
        AppConfigHolder.secondCouponDialogShown = false
        val screen = Robolectric.buildActivity(MainActivity::class.java).setup()
        val use = { screen.get().window.decorView.findViewById<View>(R.id.tv_coupon_second_use)?.takeIf { it.isShown } }
        assertTrue(waitFor { use() != null })
        use()!!.performClick()
        // peekNextStartedActivity leaves the intent in place, so the next line can still consume
        // it.
        assertTrue(waitFor { shadowOf(screen.get()).peekNextStartedActivity() != null })
        assertEquals(VipActivity::class.java.name, shadowOf(screen.get()).nextStartedActivity.component!!.className)
        screen.pause().stop().destroy()
    }

    @Test
    fun readerFirstCouponPopupUseNowOpensThePayDialogWithIt() {
        val intent = Intent(RuntimeEnvironment.getApplication(), ReadActivity::class.java).putExtra("comic_id", "103")
        val screen = Robolectric.buildActivity(ReadActivity::class.java, intent).setup()
        val activity = screen.get()
        assertTrue(waitFor { useButton(activity.window.decorView) != null })
        useButton(activity.window.decorView)!!.performClick()
        assertTrue(waitFor { activity.payDialog.isShowing })
        // The pay dialog must carry the coupon with id 1, the one the reader's popup offered.
        assertEquals(1, activity.payDialog.coupon?.id)
        assertEquals(View.VISIBLE, activity.payDialog.binding.tvVipCouponCountdown.visibility)
        screen.pause().stop().destroy()
        // The timer is checked after destroy(), so the test proves that tearing down the reader
        // stops the dialog's countdown.
        assertEquals(CouponCountDownTimer.STATE_STOPPED, activity.payDialog.countDownTimer!!.state) // closed with its screen
    }
}
