/*
 * Routes a deep link that carries comicId and chapterId query parameters. When both are present
 * and MainActivity is already on the activity stack, it opens ReadActivity straight at that
 * chapter, tagged as entered from "deepLink". Otherwise it starts LauncherActivity in a new task,
 * after saving both ids in AppConfigHolder if they were present.
 */
package com.dratedor.oversea.comic.ui.deeplink

import android.content.Intent
import android.os.Bundle
import android.util.Log

import androidx.appcompat.app.AppCompatActivity

import com.dratedor.oversea.comic.ui.home.MainActivity
import com.dratedor.oversea.comic.ui.launcher.LauncherActivity
import com.dratedor.oversea.comic.ui.read.ReadActivity
import config.AppConfigHolder
import app.prefs.ActivityStack
import util.setStatusBarMode

class DeepLinkActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStatusBarMode(true)
        val comicId = intent.data?.getQueryParameter("comicId")
        val chapterId = intent.data?.getQueryParameter("chapterId")

        Log.i("Permen_Comic", "DeepLinkActivity -> comicId: $comicId, chapterId: $chapterId")

        // Both ids must be non-null and non-empty; a link lacking either stores nothing and goes
        // straight to the launcher.
        if (!comicId.isNullOrEmpty() && !chapterId.isNullOrEmpty()) {
            if (ActivityStack.containsActivity(MainActivity::class.java)) {
                val intent = Intent(this, ReadActivity::class.java)
                intent.putExtra("comic_id", comicId)
                intent.putExtra("chapter_id", chapterId)
                intent.putExtra("enter_from", "deepLink")
                startActivity(intent)
                finish()
                // Returning here keeps the launcher start below from also running.
                return
            } else {
                // Keep the ids until the app has been started from the launcher
                AppConfigHolder.deepLinkComicId = comicId
                AppConfigHolder.deepLinkChapterId = chapterId
            }
        }
        finish()

        // Built like a launcher-icon tap: MAIN action, LAUNCHER category, and a flag that lets the
        // system reset the existing task if needed.
        val intent = Intent(Intent.ACTION_MAIN)
        intent.addCategory(Intent.CATEGORY_LAUNCHER)
        intent.setClass(this, LauncherActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
        startActivity(intent)
    }
}
