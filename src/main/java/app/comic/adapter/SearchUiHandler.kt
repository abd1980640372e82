package app.comic.adapter

import android.view.View
import app.image.ImageLoaders
import app.image.ImageRequestBuilder
import app.ui.recycler.BindingHolder
import app.ui.recycler.RecyclerSetupScope
import util.AppUtils
import resource.ResourceUtils
import app.util.StringUtils
import app.util.ViewUtils
import com.dratedor.oversea.comic.R
import com.dratedor.oversea.comic.databinding.ItemBottomTipsBinding
import com.dratedor.oversea.comic.databinding.ItemRecommendLeftImageWithSubtitleBinding
import com.dratedor.oversea.comic.model.CatalogDetail
import com.dratedor.oversea.comic.model.Comic
import com.dratedor.oversea.comic.ui.search.SearchActivity
import com.dratedor.oversea.comic.view.dialog.InvitationCodeTipDialog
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
                bindItem(o as BindingHolder)
            }
            else -> {
                activity.handleBack()
            }
        }
    }

    fun applyCatalogDetail(detail: CatalogDetail) {
        when (kind) {
            0 -> {
                if (detail.list.isNullOrEmpty()) {
                    activity.setViewState(1)
                    return
                }
                activity.setViewState(2)
                val resultView = activity.getBinding().rvSearchResult
                val adapter = ViewUtils.getAdapter(resultView)
                RecyclerSetupScope.clear(adapter)
                val resultView2 = activity.getBinding().rvSearchResult
                ViewUtils.setData(resultView2, detail.list)
                return
            }
            else -> {
                activity.getBinding().stateLayout.showContent()
                if (detail.list.isNullOrEmpty()) {
                    val resultView = activity.getBinding().rvSearchResult
                    val adapter = ViewUtils.getAdapter(resultView)
                    val endText = ResourceUtils.getString(R.string.app_comic_in_the_end)
                    RecyclerSetupScope.showFooter(adapter, endText, false, 6)
                    activity.getBinding().stateLayout.setLoadMoreEnabled(false)
                    return
                }
                val resultView = activity.getBinding().rvSearchResult
                ViewUtils.addData(resultView, detail.list)
                return
            }
        }
    }

    fun applyListResult(list: List<*>) {
        when (kind) {
            2 -> {
                val guessView = activity.getBinding().rvGuessLike
                ViewUtils.setData(guessView, list)
            }
            3 -> {
                activity.getBinding().tvHistoryEmpty.visibility = if (list.isEmpty()) View.GONE else View.VISIBLE
                @Suppress("UNCHECKED_CAST")
                val history = list as List<String>
                activity.searchHistory.clear()
                activity.searchHistory.addAll(history)
                val historyView = activity.getBinding().rvSearchHistory
                ViewUtils.setData(historyView, list)
            }
            else -> {
                val showTip = list[0] as Boolean
                val code = list[1] as String
                if (showTip) {
                    val options = te.j_2()
                    options.o = true
                    options.b = false
                    options.a = false
                    val dialog = InvitationCodeTipDialog(activity)
                    dialog.popupInfo = options
                    dialog.show()
                } else {
                    activity.getViewModel().search(code)
                }
            }
        }
    }

    private fun bindItem(holder: BindingHolder) {
        val item = holder.item
        when (item) {
            is Comic -> {
                val existing = holder.binding
                val itemBinding: ItemRecommendLeftImageWithSubtitleBinding
                if (existing == null) {
                    itemBinding = ItemRecommendLeftImageWithSubtitleBinding.bind(holder.itemView)
                    holder.binding = itemBinding
                } else {
                    itemBinding = existing as ItemRecommendLeftImageWithSubtitleBinding
                }
                val imageView = itemBinding.ivImage
                val thumb = item.vThumb
                val loader = ImageLoaders.get(imageView.context)
                val request = ImageRequestBuilder(imageView.context)
                request.url = thumb
                request.target(imageView)
                request.centerCrop()
                request.placeholder(R.mipmap.icon_placeholder_ver_mid)
                request.error(R.mipmap.icon_placeholder_ver_mid)
                loader.load(request.build())
                val title = item.title
                val locale = Locale.ROOT
                val lowerTitle = title.toLowerCase(locale)
                val keyword = activity.getViewModel().keyword.toLowerCase(locale)
                val start = lowerTitle.indexOf(keyword, 0, false)
                val end = activity.getViewModel().keyword.length + start
                // Highlight the matched keyword inside the title when it fits
                val titleText: CharSequence
                if (start != -1 && end <= item.title.length) {
                    val matched = item.title.substring(start, end)
                    titleText = StringUtils.highlight(item.title, matched, false, EventStore.INSTANCE, 6)
                } else {
                    titleText = item.title
                }
                itemBinding.chapterTopicText.setText(titleText)
                val describe = item.describe
                itemBinding.subTitleText.setText(describe)
                return
            }
            is String -> {
                val existing = holder.binding
                val tipsBinding: ItemBottomTipsBinding
                if (existing == null) {
                    tipsBinding = ItemBottomTipsBinding.bind(holder.itemView)
                    holder.binding = tipsBinding
                } else {
                    tipsBinding = existing as ItemBottomTipsBinding
                }
                val topPadding = AppUtils.dpToPx(20.0f).toInt()
                tipsBinding.tips.setPadding(0, topPadding, 0, 0)
                tipsBinding.tips.setText(item)
                return
            }
            else -> return
        }
    }
}
