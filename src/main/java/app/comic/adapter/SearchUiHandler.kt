/*
 * Receives results for the search screen and binds its result rows, and the constructor's kind
 * decides what invoke expects. Kinds 0 and 1 take a CatalogDetail page, kinds 2 to 4 take a list,
 * and kind 5 takes a row holder to bind. Any other kind ignores its argument and goes back. Kind 0
 * replaces the result rows and kind 1 appends to them, so the two work together on one
 * RecyclerView and its refresh layout.
 */
package app.comic.adapter

import android.view.View
import coil.load
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.addModels
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.models
import com.drake.spannable.replaceSpan
import util.AppUtils
import resource.ResourceUtils
import com.dratedor.oversea.comic.R
import com.dratedor.oversea.comic.databinding.ItemBottomTipsBinding
import com.dratedor.oversea.comic.databinding.ItemRecommendLeftImageWithSubtitleBinding
import com.dratedor.oversea.comic.model.CatalogDetail
import com.dratedor.oversea.comic.model.Comic
import com.dratedor.oversea.comic.ui.search.SearchActivity
import com.dratedor.oversea.comic.view.dialog.InvitationCodeTipDialog
import com.drake.spannable.span.ColorSpan
import com.lxj.xpopup.core.PopupInfo
import java.util.Locale

class SearchUiHandler(private val activity: SearchActivity, private val kind: Int) : (Any?) -> Unit {

    override fun invoke(o: Any?) {
        when (kind) {
            0, 1 -> {
                applyCatalogDetail(o as CatalogDetail)
            }
            2, 3, 4 -> {
                applyListResult(o as List<*>)
            }
            5 -> {
                bindItem(o as BindingAdapter.BindingViewHolder)
            }
            else -> {
                activity.handleBack()
            }
        }
    }

    fun applyCatalogDetail(detail: CatalogDetail) {
        when (kind) {
            0 -> {
                // A null or empty page sets view state 1 and leaves the current rows untouched.
                // Otherwise state 2 is set.
                if (detail.list.isNullOrEmpty()) {
                    activity.setViewState(1)
                    return
                }
                activity.setViewState(2)
                val resultView = activity.binding.rvSearchResult
                val adapter = resultView.bindingAdapter
                // A footer left by an earlier exhausted page is removed and load more is switched
                // back on before the new rows replace the old ones.
                adapter.clearFooter()
                activity.binding.refreshLayoutSearchResult.setEnableLoadMore(true)
                val resultView2 = activity.binding.rvSearchResult
                resultView2.models = detail.list
                return
            }
            else -> {
                activity.binding.refreshLayoutSearchResult.finishLoadMore()
                // An empty follow-up page adds the end-of-list footer text and turns load more
                // off.
                if (detail.list.isNullOrEmpty()) {
                    val resultView = activity.binding.rvSearchResult
                    val adapter = resultView.bindingAdapter
                    val endText = ResourceUtils.getString(R.string.app_comic_in_the_end)
                    adapter.addFooter(endText, false)
                    activity.binding.refreshLayoutSearchResult.setEnableLoadMore(false)
                    return
                }
                val resultView = activity.binding.rvSearchResult
                resultView.addModels(detail.list)
                return
            }
        }
    }

    fun applyListResult(list: List<*>) {
        when (kind) {
            2 -> {
                val guessView = activity.binding.rvGuessLike
                guessView.models = list
            }
            3 -> {
                // The history-empty view is hidden for an empty list and shown otherwise.
                activity.binding.tvHistoryEmpty.visibility = if (list.isEmpty()) View.GONE else View.VISIBLE
                @Suppress("UNCHECKED_CAST")
                val history = list as List<String>
                // activity.searchHistory is cleared and refilled to mirror the loaded history,
                // because the editor listener checks it for duplicates.
                activity.searchHistory.clear()
                activity.searchHistory.addAll(history)
                val historyView = activity.binding.rvSearchHistory
                historyView.models = list
            }
            else -> {
                // Kind 4 expects at least two items. The Boolean at index 0 chooses the tip
                // dialog, and the String at index 1 is searched when no tip is shown.
                val showTip = list[0] as Boolean
                val code = list[1] as String
                if (showTip) {
                    val options = PopupInfo()
                    // The tip dialog is destroyed once dismissed and can't be dismissed by
                    // touching outside it or by pressing back.
                    options.isDestroyOnDismiss = true
                    options.isDismissOnTouchOutside = false
                    options.isDismissOnBackPressed = false
                    val dialog = InvitationCodeTipDialog(activity)
                    dialog.popupInfo = options
                    dialog.show()
                } else {
                    activity.viewModel.search(code)
                }
            }
        }
    }

    private fun bindItem(holder: BindingAdapter.BindingViewHolder) {
        val item = holder.getModel<Any?>()
        when (item) {
            is Comic -> {
                val itemBinding = holder.getBinding<ItemRecommendLeftImageWithSubtitleBinding>()
                val imageView = itemBinding.ivImage
                val thumb = item.vThumb
                imageView.load(thumb) {
                    placeholder(R.mipmap.icon_placeholder_ver_mid)
                    error(R.mipmap.icon_placeholder_ver_mid)
                }
                val title = item.title
                val locale = Locale.ROOT
                val lowerTitle = title.lowercase(locale)
                val keyword = activity.viewModel.keyword.lowercase(locale)
                // Matching ignores case because both the title and the keyword are lowercased with
                // Locale.ROOT, while end comes from the keyword's own length. For the title Dark
                // Moon and the keyword moon, start is 5 and end is 9.
                val start = lowerTitle.indexOf(keyword, 0, false)
                val end = activity.viewModel.keyword.length + start
                // Highlight the matched keyword inside the title when it fits
                val titleText: CharSequence
                // The end check keeps substring inside the title. With an empty keyword, start and
                // end are both 0, so the matched text is empty.
                if (start != -1 && end <= item.title.length) {
                    val matched = item.title.substring(start, end)
                    titleText = item.title.replaceSpan(matched) { ColorSpan("#4ea3fc") }
                } else {
                    titleText = item.title
                }
                itemBinding.chapterTopicText.setText(titleText)
                val describe = item.describe
                itemBinding.subTitleText.setText(describe)
                return
            }
            is String -> {
                val tipsBinding = holder.getBinding<ItemBottomTipsBinding>()
                // Footer text gets a 20 dp top padding, converted to pixels, and no other padding.
                val topPadding = AppUtils.dpToPx(20.0f).toInt()
                tipsBinding.tips.setPadding(0, topPadding, 0, 0)
                tipsBinding.tips.setText(item)
                return
            }
            else -> return
        }
    }
}
