/*
 * Fills the comic detail screen from loaded data, with the type choosing how data is read. Type 2
 * binds a Comic: images, texts, status badge and the expand and collapse hooks. Types 0 and 1 are
 * those hooks and swap the arrow. Any other type fills and scrolls the chapter list.
 */
package comic.detail

import android.graphics.Color
import coil.load
import com.dratedor.oversea.comic.R
import com.dratedor.oversea.comic.model.Comic
import com.dratedor.oversea.comic.model.WaitFreeDetailChapter
import com.dratedor.oversea.comic.ui.home.waitfree.detail.WaitFreeComicDetailActivity
import com.dratedor.oversea.comic.view.custom.ExpandableTextView
import common.BlurTransformation
import resource.ResourceUtils
import helper.ViewUtils
import runnables.ExpandRunnable
import tasks.ScrollRunnable
import util.AppUtils

/**
 * Used as a plain function of Any?; data must match the type's expected class or the cast throws.
 */
class DetailUiUpdater(private val activity: WaitFreeComicDetailActivity, private val type: Int) : (Any?) -> Unit {
    override fun invoke(data: Any?) {
        val binding = activity.binding
        when (type) {
            // Runs on expand and points the arrow up.
            0 -> {
                (data as ExpandableTextView).let {
                    val binding = activity.binding
                    binding.ivArrow.setImageResource(R.mipmap.icon_wait_free_detail_arrow_up)
                }
            }
            // Runs on collapse and points the arrow down.
            1 -> {
                (data as ExpandableTextView).let {
                    val binding = activity.binding
                    binding.ivArrow.setImageResource(R.mipmap.icon_wait_free_detail_arrow_down)
                }
            }
            // A null Comic leaves the screen unchanged.
            2 -> {
                val comic = data as Comic?
                comic?.let { comic ->
                    val binding = activity.binding
                    val blurTransformation = BlurTransformation()
                    // The placeholder and the error image are the same resource, so a failed load
                    // looks like a pending one.
                    binding.ivImage.load(comic.hThumb) {
                        crossfade(true)
                        placeholder(R.mipmap.icon_placeholder_hor_mid)
                        error(R.mipmap.icon_placeholder_hor_mid)
                    }
                    // The blurred background reuses the same thumbnail.
                    binding.ivBlurBg.load(comic.hThumb) {
                        transformations(blurTransformation)
                    }
                    binding.tvTitle.text = comic.title
                    binding.toolbar.title = comic.title
                    binding.tvDescribe.text = comic.describe
                    // Posting queues ExpandRunnable until after tvDescribe has handled its new
                    // text.
                    binding.tvDescribe.post(ExpandRunnable(7, activity))
                    // 刷新状态旁边文字
                    if (comic.isEnd == 1) {
                        binding.tvStatus.text = ResourceUtils.getString(R.string.app_comic_screen_finish)
                        binding.tvStatus.shapeDrawableBuilder
                            .setSolidColor(Color.parseColor("#fc624e"))
                            .setRadius(AppUtils.dpToPx(2F))
                            .intoBackground()
                    } else {
                        binding.tvStatus.text = ResourceUtils.getString(R.string.app_comic_screen_loading)
                        binding.tvStatus.shapeDrawableBuilder
                            .setSolidColor(Color.parseColor("#4ea3fc"))
                            .setRadius(AppUtils.dpToPx(2F))
                            .intoBackground()
                    }
                    binding.tvNowChapter.text = comic.nowChapter

                    // Each Comic bind replaces these hooks, tying the arrow icon to the expand
                    // state that DetailClickListener type 1 toggles.
                    binding.tvDescribe.onExpand = DetailUiUpdater(activity, 0)
                    binding.tvDescribe.onCollapse = DetailUiUpdater(activity, 1)
                    binding.ivArrow.setOnClickListener(DetailClickListener(activity, 1))
                }
            }
            else -> {
                // Handles every type other than 0, 1 and 2; a null list is skipped.
                @Suppress("UNCHECKED_CAST")
                val chapterList = data as List<WaitFreeDetailChapter>?
                chapterList?.let {
                    val binding = activity.binding
                    // The data is copied into the activity's list, because DetailClickListener
                    // later reverses that list in place.
                    activity.chapterList.clear()
                    val listToUse = activity.chapterList
                    listToUse.addAll(chapterList)

                    // A server list [c1, c2, c3] is shown as [c3, c2, c1] while isFirstLoad is
                    // true.
                    if (activity.isFirstLoad) {
                        listToUse.reverse()
                    }
                    ViewUtils.replaceItems(binding.rvChapterList, listToUse)

                    // Looks for the first lastRead chapter in display order, so its index matches
                    // the adapter's rows.
                    val firstLastRead = listToUse.firstOrNull { e ->
                        e.lastRead == 1
                    }
                    firstLastRead?.let { e ->
                        val position = listToUse.indexOf(e)
                        if (position != -1) {
                            // Posted after replaceItems so the scroll runs after the new rows are
                            // queued.
                            binding.scrollView.post(ScrollRunnable(position, 2, activity))
                        }
                    }
                }
            }
        }
    }
}
