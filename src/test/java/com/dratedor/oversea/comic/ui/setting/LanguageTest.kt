/*
 * Opens the language switcher, picks the second row and confirms. It then checks the choice in
 * both the settings store and the app-wide config, that the screen is finishing, and that the
 * launcher is the next activity started.
 */
package com.dratedor.oversea.comic.ui.setting

import android.view.View
import com.dratedor.oversea.comic.BackendTest
import com.dratedor.oversea.comic.R
import com.dratedor.oversea.comic.ui.launcher.LauncherActivity
import com.dratedor.oversea.comic.ui.setting.language.SwitchLanguageActivity
import config.AppConfigHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import settings.SettingsStore

/** Settings → language: the chosen language is saved, used from then on, and the app starts again. */
@RunWith(RobolectricTestRunner::class)
class LanguageTest : BackendTest() {
    @Test
    fun chosenLanguageIsSavedAndApplied() {
        val activity = Robolectric.buildActivity(SwitchLanguageActivity::class.java).setup().get()
        val list = activity.binding.rvSwitchLanguage
        // The list binds asynchronously; the row at position 1 is the one expected to save as
        // "in".
        waitFor { list.findViewHolderForAdapterPosition(1) != null }
        list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.tv_language).performClick()
        activity.binding.tvSwitchLanguageConfirm.performClick()
        try {
            assertEquals("in", SettingsStore.get("", "s_app_language"))
            assertEquals("in", AppConfigHolder.language)
            assertTrue(activity.isFinishing)
            assertEquals(LauncherActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        } finally {
            // AppConfigHolder is shared across tests, so the language goes back to "en" even when
            // an assert fails.
            AppConfigHolder.language = "en"
        }
    }
}
