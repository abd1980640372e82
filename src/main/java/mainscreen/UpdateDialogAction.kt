package mainscreen

import com.dratedor.oversea.comic.ui.home.MainActivity

/**
 * The new-version prompt's action: opens the app's store page; [type] 2 (a forced update) also
 * leaves the app.
 */
class UpdateDialogAction(val activity: MainActivity, val type: Int) : () -> Unit {
    override fun invoke() {
        activity.openGooglePlay()
        if (type == 2) {
            activity.finish()
        }
    }
}
