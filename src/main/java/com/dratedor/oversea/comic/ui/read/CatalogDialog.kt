/*
 * Drawer popup that shows a comic's chapter catalog. onCreate reads chapters, comicTitle, isComicOver and
 * checkedPosition, so these must be set before it runs. onShow reloads the list and re-applies the
 * check each time it runs. The row binder, the click handler and setCheck all share
 * checkedPosition, so whichever writes it last decides which row is highlighted.
 */
package com.dratedor.oversea.comic.ui.read

import android.content.Context
import android.graphics.Color
import androidx.core.view.isVisible
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.lxj.xpopup.core.DrawerPopupView
import com.dratedor.oversea.comic.R
import com.dratedor.oversea.comic.model.Chapter
import databinding.DialogReadCatalogBinding
import databinding.ItemComicCatalogBinding
import resource.ResourceUtils

class CatalogDialog(context: Context) : DrawerPopupView(context) {
    var chapters: List<Chapter>? = null
    var comicTitle: String? = null
    var isComicOver = false
    var checkedPosition = DEFAULT_CHECKED
    var onChapterClick: Function2<Int?, @JvmSuppressWildcards Chapter?, Unit>? = null
    var binding: DialogReadCatalogBinding? = null
    var currentChapter: Chapter? = null
    var sortOrder = 0

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_read_catalog
    }

    /**
     * Returns the position of the first chapter whose chapter_id matches; a null list or a miss
     * also returns 0, so a miss looks the same as a match on the first chapter.
     */
    fun indexOfChapter(chapterId: String?): Int {
        chapters?.forEachIndexed { index, chapter ->
            if (chapter.chapter_id == chapterId) {
                return index
            }
        }
        return 0
    }

    fun setCheck(position: Int) {
        // The position is stored before the adapter is touched, so later binds use the new
        // position even if setChecked throws.
        checkedPosition = position
        try {
            binding?.rvComicCatalog?.bindingAdapter?.setChecked(position, true)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreate() {
        val catalogBinding = DialogReadCatalogBinding.bind(popupImplView)
        binding = catalogBinding
        catalogBinding.tvComicTitle.text = comicTitle.toString()
        binding?.tvComicUpdateStatus?.text = ResourceUtils.getString(if (isComicOver) R.string.app_comic_its_over else R.string.app_comic_under_update)
        binding?.tvComicUpdateStatus?.shapeDrawableBuilder
            ?.setSolidColor(Color.parseColor(if (isComicOver) "#FC624E" else "#4EA3FC"))
            ?.intoBackground()
        binding?.tvComicNum?.text =
            String.format(ResourceUtils.getString(R.string.app_comic_total_chapter), "${chapters?.size}")
        binding?.tvComicCatalogChapterNumBottom?.text =
            String.format(ResourceUtils.getString(R.string.app_comic_total_chapter), "${chapters?.size}")
        binding?.rvComicCatalog?.setup {
            addType<Chapter>(R.layout.item_comic_catalog)
            onBind {
                getModel<Chapter>().run {
                    getBinding<ItemComicCatalogBinding>().run {
                        text.text = title
                        val time = created_at ?: ""
                        // Takes characters 5–6 and 8–9 of created_at, so a value shaped
                        // yyyy-MM-dd… becomes MM/dd followed by a space; a value that is null or
                        // shorter than 10 characters gives an empty prefix.
                        val result =
                            time.takeIf { it.length >= 10 }?.let { it.substring(5, 7) + "/" + it.substring(8, 10) + " " }
                                ?: ""
                        dateText.text = "$result${String.format(ResourceUtils.getString(R.string.app_comic_upload), "${attribute_group?.page_length}")}"  + " "
                        // Only the row at checkedPosition gets the highlight color, and every
                        // other row uses the default text color.
                        text.setTextColor(if (modelPosition == this@CatalogDialog.checkedPosition) Color.parseColor("#FC624E") else Color.parseColor("#1A1A1A"))
                        // A null tag hides the lock icon, the same as false.
                        lockImage.isVisible = tag ?: false
                    }
                }
            }
            R.id.container.onFastClick {
                // The position is updated before the callback, so the handler and any rebind
                // already treat the clicked chapter as current.
                this@CatalogDialog.checkedPosition = modelPosition
                onChapterClick?.invoke(this@CatalogDialog.checkedPosition, getModel<Chapter>())
                setChecked(modelPosition, true)
            }
        }?.models = chapters

        // The stored position is marked only when the list has at least one chapter; a null or
        // empty list leaves nothing checked.
        chapters?.takeIf { it.isNotEmpty() }?.let { binding?.rvComicCatalog?.bindingAdapter?.setChecked(checkedPosition, true) }

        binding?.viewComicSortBy?.setOnClickListener {
            dismiss()
        }
    }

    override fun onShow() {
        // Runs the parent step first, then reassigns the current chapters and re-applies the
        // check, so changes to either show whenever onShow runs; errors from setChecked are printed,
        // not thrown.
        super.onShow()
        binding?.rvComicCatalog?.models = chapters
        try {
            binding?.rvComicCatalog?.bindingAdapter?.setChecked(checkedPosition, true)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        const val DEFAULT_CHECKED = 0
    }
}
