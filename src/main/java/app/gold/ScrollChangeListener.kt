/*
 * A scroll listener whose kind picks the screen. For GoldActivity it sends a one-time show event
 * once the VIP layout is on screen. For TaskCenterActivity it ties the title background's alpha to
 * the list's vertical scroll offset.
 */
package app.gold

import android.graphics.Rect
import android.view.View
import analytics.EventTracker
import app.base.BaseBindingActivity
import app.ui.binding.ActivityTaskCenterBinding
import app.ui.binding.GoldActivityBinding
import com.dratedor.oversea.comic.ui.gold.GoldActivity
import com.dratedor.oversea.comic.ui.task.TaskCenterActivity
import util.AppUtils

/**
 * Tag values:
 *  0 → GoldActivity — reports the VIP entry once it is fully visible
 *  otherwise → TaskCenterActivity — fades in the title background with the scroll offset
 */
class ScrollChangeListener(
    private val target: BaseBindingActivity<*>,
    private val kind: Int
) : View.OnScrollChangeListener {

    override fun onScrollChange(v: View?, scrollX: Int, scrollY: Int, oldX: Int, oldY: Int) {
        when (kind) {
            0 -> {
                (target as GoldActivity).run {
                    val rect = Rect().apply {
                        (binding as GoldActivityBinding).vipLayout.getLocalVisibleRect(this)
                    }
                    // A visible rect whose top is 0 means the layout's top edge is on screen. The
                    // vipShowReported flag on the activity limits the event to once per activity
                    // instance.
                    if (rect.top == 0 && !vipShowReported) {
                        vipShowReported = true
                        EventTracker.trackPageShow(this,
                            mapOf("coinPageVipShow" to "showSuccess"))
                    }
                }
            }
            else -> {
                (target as TaskCenterActivity).let {
                    // Alpha is the offset divided by AppUtils.dpToPx(50f), so it reaches 1 when
                    // the two are equal. For example, if that call returns 150, an offset of 75
                    // gives 0.5.
                    val percent =
                        (it.binding as ActivityTaskCenterBinding).contentList.computeVerticalScrollOffset()
                            .toFloat() / AppUtils.dpToPx(50f)
                    (it.binding as ActivityTaskCenterBinding).titleBackground.alpha = percent
                }
            }
        }
    }
}
