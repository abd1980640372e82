package app.ui.widget

import android.view.View
import app.collect.fragment.CollectFragment
import app.ui.binding.FragmentCollectBinding
import com.drake.brv.BindingAdapter
import com.dratedor.oversea.comic.R
import com.dratedor.oversea.comic.ui.feedback.FeedbackActivity
import com.dratedor.oversea.comic.ui.setting.SettingActivity

/**
 * Clicks by [kind]: 2 closes the feedback page, 10 closes the settings page, 5 is the collect page's
 * "select all": checks every collected comic, or clears them all when all are checked.
 */
class ActivityClickListener(private val kind: Int, private val host: Any) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (kind) {
            2 -> (host as FeedbackActivity).finish()
            10 -> (host as SettingActivity).finish()
            5 -> {
                val fragment = host as CollectFragment
                val adapter: BindingAdapter = fragment.collectAdapter
                val checkAll = !fragment.isAllChecked
                for (i in 0 until (adapter.models?.size ?: 0)) adapter.setChecked(i, checkAll)
                adapter.notifyDataSetChanged()
                fragment.isAllChecked = checkAll
                (fragment.binding as FragmentCollectBinding).ivSelectAll.setImageResource(
                    if (checkAll) R.mipmap.icon_comic_blue_checked else R.mipmap.icon_comic_white_unchecked
                )
            }
        }
    }
}
