package app.gold

import android.content.Intent
import android.view.View
import com.dratedor.oversea.comic.ui.gold.GoldActivity
import com.dratedor.oversea.comic.ui.vip.VipActivity

/**
 * Tag values:
 *  0 → opens the VIP page from the coin page
 *  otherwise → closes GoldActivity
 */
class ActivityClickListener(
    private val activity: GoldActivity,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {
            0 -> {
                activity.startActivity(Intent(activity, VipActivity::class.java).apply {
                    putExtra("from", "coinPage")
                })
            }
            else -> activity.finish()
        }
    }
}
