/*
 * Handles clicks on the detail screen. Type 0 flips the chapter sort order and any other type
 * toggles the description's expanded state.
 */
package comic.detail

import android.view.View
import com.dratedor.oversea.comic.R
import com.dratedor.oversea.comic.ui.home.waitfree.detail.WaitFreeComicDetailActivity
import resource.ResourceUtils
import helper.ViewUtils

class DetailClickListener(private val activity: WaitFreeComicDetailActivity, private val type: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        val binding = activity.binding
        when (type) {
            0 -> {
                // isFirstLoad also serves as the sort flag. DetailUiUpdater reverses newly loaded
                // lists while it is true, so flipping it here keeps later loads in the order
                // shown.
                activity.isFirstLoad = !activity.isFirstLoad
                // 更新按钮文字
                binding.tvSort.text = ResourceUtils.getString(if (activity.isFirstLoad) R.string.app_comic_wait_free_sort_reverse else R.string.app_comic_wait_free_sort_positive)
                // 通知adapter重新设置数据
                val chapterList = activity.chapterList
                // Reverses the activity's own list in place, then hands that same list back to the
                // recycler view.
                chapterList.reverse()
                ViewUtils.replaceItems(binding.rvChapterList, chapterList)
            }
            else -> {
                binding.tvDescribe.isExpanded = !binding.tvDescribe.isExpanded
            }
        }
    }
}
