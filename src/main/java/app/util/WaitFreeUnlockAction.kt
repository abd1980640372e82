package app.util

import androidx.lifecycle.lifecycleScope
import com.drake.brv.BindingAdapter
import com.drake.brv.BindingAdapter.BindingViewHolder
import com.dratedor.oversea.comic.model.WaitFreeDetailChapter
import com.dratedor.oversea.comic.ui.home.waitfree.detail.WaitFreeComicDetailActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * The unlock dialog's after-unlock callback ([kind] 15) for the chapter row [holder]: waits for the unlock's result on
 * the detail page's event flow and, once the coins bought this chapter, shows the row bought.
 */
fun UnlockAction(kind: Int, holder: BindingViewHolder, activity: WaitFreeComicDetailActivity): () -> Unit = {
    val item = holder.getModel<WaitFreeDetailChapter>()
    activity.lifecycleScope.launch {
        val result = activity.viewModel.eventFlow.first { it is Map<*, *> } as Map<*, *>
        if (result["result"] == true && result["chapterId"] == item.chapterId.toString()) {
            val adapter = holder.bindingAdapter as? BindingAdapter ?: return@launch
            val position = adapter.mutable.indexOf(item).takeIf { it >= 0 } ?: return@launch
            adapter.mutable[position] = item.copy(isBuy = 1)
            adapter.notifyItemChanged(position)
        }
    }
}
