package tasks

import app.prefs.PushActionRouter
import com.dratedor.oversea.comic.ui.home.MainActivity

/** Runs once the main screen ([kind] 4) is laid out: routes the push message the app was opened from. */
class ActivityRunnable(val kind: Int, val activity: MainActivity) : Runnable {
    override fun run() {
        val extras = PushActionRouter.pendingExtras
        if (extras.isNotEmpty()) {
            PushActionRouter.pendingExtras = LinkedHashMap<Any?, Any?>()
            PushActionRouter.handlePushAction(extras)
        }
    }
}
