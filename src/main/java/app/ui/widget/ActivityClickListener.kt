package app.ui.widget

import android.view.View
import com.dratedor.oversea.comic.ui.feedback.FeedbackActivity
import com.dratedor.oversea.comic.ui.setting.SettingActivity

/**
 * Back buttons of the screens, by [kind]: 2 closes the feedback page, 10 closes the settings page.
 */
class ActivityClickListener(private val kind: Int, private val host: Any) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {
            2 -> (host as FeedbackActivity).finish()
            10 -> (host as SettingActivity).finish()
        }
    }
}
