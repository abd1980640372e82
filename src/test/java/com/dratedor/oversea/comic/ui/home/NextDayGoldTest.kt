package com.dratedor.oversea.comic.ui.home

import android.view.View
import app.home.PopularFragment
import com.drake.brv.utils.models
import com.dratedor.oversea.comic.model.adapter.home.TypeNotification
import com.dratedor.oversea.comic.BackendTest
import com.dratedor.oversea.comic.R
import config.AppConfigHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** A new user leaving home is promised next-day gold, then asked at the top of home to turn notifications on; on a later day the main screen hands it over and says so. */
@RunWith(RobolectricTestRunner::class)
class NextDayGoldTest : BackendTest() {
    @Test
    fun tipThenGoldReceivedTheNextDay() {
        val user = server.store().users[signInVisitor("gold-" + System.nanoTime()).id]!!
        val first = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        waitFor { false }
        first.onBackPressedDispatcher.onBackPressed()
        waitFor { first.window.decorView.findViewById<View?>(R.id.tv_gold_tip)?.isShown == true }
        // the tip closed, the home list's first row asks to turn notifications on
        first.window.decorView.findViewById<View>(R.id.tv_gold_tip_confirm).performClick()
        val popular = first.supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }.filterIsInstance<PopularFragment>().single()
        waitFor { popular.binding.rv.models.orEmpty().any { it is TypeNotification } }
        assertTrue(popular.binding.rv.models!!.first() is TypeNotification)
        try {
            user.created -= 24 * 3600 * 1000L // a day later
            val next = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            waitFor { next.window.decorView.findViewById<View?>(R.id.tv_gold_get)?.isShown == true }
            assertEquals("You got 30 gold", (next.window.decorView.findViewById<android.widget.TextView>(R.id.tv_gold_get)).text.toString())
            assertEquals(30, user.gold)
            waitFor { AppConfigHolder.user == null } // the gold handed over, the app signs the user out
        } finally {
            AppConfigHolder.showNextDayGoldDialog = false
        }
    }
}
