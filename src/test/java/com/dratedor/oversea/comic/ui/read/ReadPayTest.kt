/*
 * Drives the reader's pay flow against the stub backend. payWithGold signs a visitor in, sets that
 * user's gold on the server and in the app, opens the reader on comic 103, picks the locked
 * chapter from the catalog and pays from the dialog. It returns the server's user record. Both
 * tests share that helper and differ only in the starting gold, checking that record's gold and
 * owned chapters and whether the chapter's content reached the read view.
 */
package com.dratedor.oversea.comic.ui.read

import android.content.Intent
import com.drake.brv.utils.models
import com.dratedor.oversea.comic.BackendTest
import com.dratedor.oversea.comic.model.ComicContent
import config.AppConfigHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** A locked chapter opens the pay dialog; paying with gold unlocks it only when the gold suffices. */
@RunWith(RobolectricTestRunner::class)
class ReadPayTest : BackendTest() {
    /** A signed-in reader holding [gold] picks comic 103's chapter 2 (25 gold) in the catalog and taps "use gold" in the pay dialog. */
    private fun payWithGold(gold: Int): Pair<stubserver.Store.User, ReadActivity> {
        val user = signInVisitor("reader-$gold")
        // held is the server's own user record, so the asserts read the gold and owned chapters
        // the backend actually changed; the gold is set before the reader opens.
        val held = server.store().users[user.id]!!.apply { this.gold = gold }
        // The app's local user gets the same balance as its score, so the app and the backend
        // start from one number.
        AppConfigHolder.user = user.copy(score = gold)
        val intent = Intent(RuntimeEnvironment.getApplication(), ReadActivity::class.java)
            .putExtra("comic_id", "103")
        val activity = Robolectric.buildActivity(ReadActivity::class.java, intent).setup().get()
        // The chapter list arrives asynchronously; the locked chapter is looked up only once it is
        // set.
        waitFor { activity.chapterList != null }
        // single fails unless exactly one chapter has id 10302.
        val locked = activity.chapterList!!.single { it.chapter_id == "10302" }
        // Calls the catalog's click callback directly with position 1 and the locked chapter,
        // rather than tapping a row.
        activity.catalogDialog!!.onChapterClick!!(1, locked)
        waitFor { activity.payDialog.isShow }
        activity.payDialog.binding.tvUseCoin.performClick()
        // With too little gold the chapter never appears, so this wait runs out and the helper
        // still returns; the tests' asserts decide the outcome.
        waitFor { activity.binding.readView.models.orEmpty().any { (it as ComicContent).id == "10302" } }
        return held to activity
    }

    @Test
    fun goldUnlocksTheLockedChapter() {
        val (held, activity) = payWithGold(100)
        assertTrue(held.owned.toString(), "10302" in held.owned)
        // 100 gold less the chapter's 25 leaves 75.
        assertEquals(75, held.gold)
        assertTrue(activity.binding.readView.models.orEmpty().any { (it as ComicContent).id == "10302" })
    }

    @Test
    fun tooLittleGoldLeavesTheChapterLocked() {
        val (held, activity) = payWithGold(10)
        assertFalse("10302" in held.owned)
        // A refused payment must not touch the balance: it stays at the 10 it started with.
        assertEquals(10, held.gold)
        assertFalse(activity.binding.readView.models.orEmpty().any { (it as ComicContent).id == "10302" })
    }
}
