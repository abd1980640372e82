/*
 * Keeps the detail screens' header in step with app bar scrolling. Type 0 swaps the back icon on
 * WaitFreeComicDetailActivity at the halfway point, and any other type fades the top background on
 * GalvoRaActivity.
 */
package comic.detail

import app.base.BaseBindingActivity
import com.google.android.material.appbar.AppBarLayout
import com.dratedor.oversea.comic.R
import com.dratedor.oversea.comic.ui.home.waitfree.detail.WaitFreeComicDetailActivity
import com.dratedor.oversea.comic.ui.read.rank.GalvoRaActivity
import kotlin.math.abs

class AppBarOffsetListener(private val host: BaseBindingActivity<*>, private val type: Int) : AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        when (type) {
            0 -> {
                val binding = (host as WaitFreeComicDetailActivity).binding
                // The icon is white while less than half the scroll range is used. With a range of
                // 400 and an offset of -150, 150 < 200 gives white.
                binding.ivBack.setImageResource(if (abs(verticalOffset) < appBarLayout.totalScrollRange / 2) R.drawable.icon_back_white else R.drawable.icon_back_black)
            }
            else -> {
                val binding = (host as GalvoRaActivity).binding
                // Multiplying by 1F makes the division floating-point; integer division would give
                // only 0 or 1. With an offset of -300 and a range of 400, alpha is 0.75 and the
                // icon turns black.
                val alpha = abs(verticalOffset * 1F) / binding.appBar.totalScrollRange
                binding.viewTopBg.alpha = alpha
                binding.ivNavBack.setImageResource(if (alpha > 0.5f) R.drawable.icon_back_black else R.drawable.icon_back_white)
            }
        }
    }
}
