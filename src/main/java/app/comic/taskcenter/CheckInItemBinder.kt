/*
 * Binds one check-in day cell from its isSign flag. isSign 0 gives the gold icon on a white
 * background, and any other value gives the completed icon on grey.
 */
package app.comic.taskcenter

import android.graphics.Color
import com.dratedor.oversea.comic.R
import app.ui.binding.TaskSignItemBinding
import com.drake.brv.BindingAdapter
import com.dratedor.oversea.comic.model.CheckInList

object CheckInItemBinder : Function1<BindingAdapter.BindingViewHolder, Unit> {
    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        val item = holder.getModel<Any?>() as CheckInList.CheckInInfo
        // Reuses the cached view binding, or binds the item view reflectively on first use
        val binding = holder.getBinding<TaskSignItemBinding>()
        binding.statusIcon.setImageResource(
            if (item.isSign == 0) R.mipmap.icon_task_sign_gold else R.mipmap.icon_task_sign_complete
        )
        binding.taskSignItemGold.text = item.gold.toString()
        // Only isSign 1 dims the text, so a value other than 0 or 1 gets the completed look with
        // the darker text.
        binding.taskSignItemGold.setTextColor(
            Color.parseColor(if (item.isSign == 1) "#999999" else "#666666")
        )
        binding.itemLayout.shapeDrawableBuilder.setSolidColor(
            if (item.isSign == 0) Color.WHITE else Color.parseColor("#F5F7F7")
        ).intoBackground()
    }
}
