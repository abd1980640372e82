/*
 * Binds history-screen data into views: lists from the view model, the result of a history delete,
 * and each checkable history row. One class serves several roles selected by kind, and invoke
 * routes list kinds to bindList, which fills the history list, the recommendation list or the tip
 * view. Row binding depends on the fragment's isEditMode and each entity's checked flag, which
 * HistoryClickListener and the delete flow change. A true delete result leaves edit mode and
 * reloads history for the current or guest user, which in turn feeds the list binding again.
 */
package app.history

import android.view.View
import app.adapter.BindingHolder
import app.base.BaseEvent
import app.config.AppConfigHolder
import org.greenrobot.eventbus.EventBus
import app.image.loader.ImageLoaders
import app.image.request.ImageRequestBuilder
import resource.ResourceUtils
import app.text.StringUtils
import app.ui.binding.ComicChapterItemBinding
import app.ui.binding.HistoryBinding
import app.view.ViewUtils
import com.drake.spannable.span.ColorSpan
import com.dratedor.oversea.comic.R
import com.dratedor.oversea.comic.model.database.entity.ComicEntity

class HistoryUiCallback(val owner: HistoryFragment, val kind: Int) : (Any?) -> Unit {
    // Kinds 0, 2 and 3 bind lists, kind 1 handles a boolean result, any other kind binds a history item.
    override fun invoke(t: Any?) {
        when (kind) {
            0 -> {
                val list = t as List<*>?
                bindList(list)
            }
            1 -> {
                val b: Boolean = t as Boolean
                // Only a true result posts the event, hides the edit bar and reloads; false leaves
                // the screen as it is.
                if (b) {
                    EventBus.getDefault().post(BaseEvent(0x401, true))
                    owner.binding.editBar.visibility = View.GONE
                    // Fails fast when the adapter has not been set up yet.
                    owner.historyAdapter
                    val f = owner
                    f.isEditMode = false
                    val vm = f.viewModel
                    val user = AppConfigHolder.user
                    // Without a signed-in user, history is loaded under the stored guest id.
                    val uid = user?.id ?: AppConfigHolder.guestId
                    vm.loadHistory(uid)
                }
            }
            2 -> {
                val list = t as List<*>?
                bindList(list)
            }
            3 -> {
                val list = t as List<*>?
                bindList(list)
            }
            else -> {
                val h = t as BindingHolder<*, *>
                val item = h.model as ComicEntity
                // The binding is created once through the generated static bind(View) method via
                // reflection and cached on the holder, so recycled holders reuse it on later
                // binds.
                val vb = (h.binding as ComicChapterItemBinding?) ?: run {
                    val m = ComicChapterItemBinding::class.java.getMethod("bind", View::class.java)
                    val res = m.invoke(null, h.itemView)
                        ?: throw NullPointerException("null cannot be cast to non-null type com.dratedor.oversea.comic.databinding.ItemComicWithCheckHorizontalBinding")
                    (res as ComicChapterItemBinding).also { h.binding = it }
                }
                vb.titleText.text = item.comicName
                val coverUrl: String? = item.comicCover
                val imageView = vb.coverImage
                val loader = ImageLoaders.imageLoader(imageView.context)
                val req = ImageRequestBuilder(imageView.context)
                .data(coverUrl)
                .target(imageView)
                .placeholder(R.mipmap.icon_placeholder_ver_mid)
                .error(R.mipmap.icon_placeholder_ver_mid)
                .crossfade()
                .build()
                loader.enqueue(req)
                // The label and the chapter name get separate colours; chapterName goes through
                // toString, so a null name is shown as the text null.
                val prefix = StringUtils.toSpannable(ResourceUtils.getString(R.string.app_comic_last_read_chapter), ColorSpan("#8B8E8F"))
                val sp = StringUtils.appendSpan(prefix, item.chapterName.toString(), ColorSpan("#4EA3FC"))
                vb.chapterText.text = sp
                val checkView = vb.checkStatusView
                // Outside edit mode the icon is hidden but its image is still set from the checked
                // flag, so it shows the right state once visible.
                val vis = if (owner.isEditMode) View.VISIBLE else View.GONE
                checkView.visibility = vis
                val resId = if (item.checked) R.mipmap.icon_comic_blue_checked else R.mipmap.icon_comic_white_unchecked
                checkView.setImageResource(resId)
                // Shown only for listed comics while both the config and the user have the free waiting area enabled.
                val isFree = AppConfigHolder.waitFreeComicIds.contains(item.comicId) &&
                    AppConfigHolder.config?.waitingAreaFree == 1 &&
                    AppConfigHolder.user?.waitingAreaFree == 1
                vb.freeGroup.visibility = if (isFree) View.VISIBLE else View.GONE
            }
        }
    }

    fun bindList(list: List<*>?) {
        when (kind) {
            0 -> {
                val recView = owner.binding.historyRecyclerView
                ViewUtils.setItems(recView, list)
                if (list != null && list.isNotEmpty()) {
                    // The adapter and both button listeners are set only for a non-empty list, and
                    // isAllChecked is then re-read from the adapter rather than kept from before.
                    owner.historyAdapter = ViewUtils.createAdapter((owner.viewBinding!! as HistoryBinding).historyRecyclerView)
                    val f = owner
                    f.isAllChecked = f.historyAdapter.isAllSelected()
                    (owner.viewBinding!! as HistoryBinding).editButton.setOnClickListener(HistoryClickListener(owner, 0))
                    (owner.viewBinding!! as HistoryBinding).deleteButton.setOnClickListener(HistoryClickListener(owner, 1))
                    (owner.viewBinding!! as HistoryBinding).checkAllIcon.setImageResource(if (owner.isAllChecked) R.mipmap.icon_comic_blue_checked else R.mipmap.icon_comic_white_unchecked)
                    // historyCount follows the list size, for example 5 for five entries, and
                    // becomes 0 when the list is null or empty.
                    AppConfigHolder.historyCount.update(list.size)
                    (owner.viewBinding!! as HistoryBinding).emptyView.visibility = View.GONE
                } else {
                    AppConfigHolder.historyCount.update(0)
                    (owner.viewBinding!! as HistoryBinding).emptyView.visibility = View.VISIBLE
                }
            }
            2 -> {
                val recView = owner.binding.historyRecommendRecyclerView
                ViewUtils.setItems(recView, list)
            }
            else -> {
                // The tip is shown only for a non-empty list; an empty or null list leaves its
                // visibility unchanged.
                if (list != null && list.isNotEmpty()) {
                    owner.binding.tipView.visibility = View.VISIBLE
                    val tipView = (owner.viewBinding!! as HistoryBinding).tipView
                    // Posting defers showHistoryTip to a later pass of the view's message queue,
                    // after the visibility change has been applied.
                    tipView.post { owner.showHistoryTip(tipView, list) }
                }
            }
        }
    }
}
