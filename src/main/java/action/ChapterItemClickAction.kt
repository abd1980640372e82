/*
 * Sets up the chapter list of the wait-free comic detail page on a BRV BindingAdapter and handles
 * a tap on a chapter. Invoking it registers the chapter layout, binds each row through
 * ComicItemBinder and sends clicks on content_layout to onChapterClick. A tap first clears the
 * row's new mark, then either opens the reader through the activity or shows a
 * WaitFreeUnlockDialog whose coin purchase runs on the activity's view model.
 */
package action

import app.util.UnlockAction
import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import app.injection.ComicItemBinder
import com.drake.brv.BindingAdapter
import com.dratedor.oversea.comic.R
import com.dratedor.oversea.comic.model.WaitFreeDetailChapter
import com.dratedor.oversea.comic.ui.home.waitfree.detail.WaitFreeComicDetailActivity
import com.dratedor.oversea.comic.ui.vip.VipActivity
import com.dratedor.oversea.comic.view.dialog.WaitFreeUnlockDialog
import com.lxj.xpopup.core.PopupInfo
import comic.detail.BuyChapterCoroutine
import comic.detail.EmitUnlockFailureCoroutine
import comic.detail.EmitUnlockResultCoroutine

/**
 * The wait-free detail's chapter list: item layout, binder and click. A chapter still waiting
 * (days left, not bought) offers the unlock dialog (coins, or the VIP page); another opens the reader.
 */
class ChapterItemClickAction(private val kind: Int, private val activity: WaitFreeComicDetailActivity) : (BindingAdapter, RecyclerView) -> Unit {
    override fun invoke(adapter: BindingAdapter, rv: RecyclerView) {
        adapter.addType<WaitFreeDetailChapter>(R.layout.item_wait_free_detail_chapter)
        adapter.onBind { ComicItemBinder.waitFreeChapterBinder(this) }
        adapter.onClick(R.id.content_layout) { onChapterClick(adapter, this) }
    }

    private fun onChapterClick(adapter: BindingAdapter, holder: BindingAdapter.BindingViewHolder) {
        val item = holder.getModel<WaitFreeDetailChapter>()
        // A new chapter loses its mark on the first tap, and only this row is redrawn, at its
        // absolute adapter position.
        if (item.isNew == 1) {
            item.isNew = 0
            adapter.notifyItemChanged(holder.absoluteAdapterPosition)
        }
        val comicId = item.comicId.toString()
        val chapterId = item.chapterId.toString()
        // Example: day 3 with isBuy 0 shows the dialog; day 0, or any day with isBuy 1, goes
        // straight to the reader.
        if (item.day <= 0 || item.isBuy == 1) return activity.openReader(comicId, chapterId)
        val vm = activity.viewModel
        val dialog = WaitFreeUnlockDialog(activity, item, {
            // The purchase runs as a view-model request: success hands its result to
            // EmitUnlockResultCoroutine, and failure goes to EmitUnlockFailureCoroutine.
            vm.launchRequest({ BuyChapterCoroutine(vm, comicId, chapterId)() }, { EmitUnlockResultCoroutine(vm, comicId, chapterId)(it) },
                onFailure = { EmitUnlockFailureCoroutine(vm)(it) })
        }, { activity.startActivity(Intent(activity, VipActivity::class.java)) })
        dialog.afterUnlock = UnlockAction(15, holder, activity)
        // The dialog is freed on dismiss, so each tap builds a new one.
        dialog.popupInfo = PopupInfo().apply { isDestroyOnDismiss = true }
        dialog.show()
    }
}
