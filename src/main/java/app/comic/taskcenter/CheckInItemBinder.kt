package app.comic.taskcenter

import android.graphics.Color
import android.view.View
import com.dratedor.oversea.comic.R
import com.dratedor.oversea.comic.databinding.ItemTaskSignChildBinding
import com.dratedor.oversea.comic.model.CheckInList
import e6.c_2

object CheckInItemBinder : Function1<c_2, Unit> {
    override fun invoke(holder: c_2) {
        val item = holder.d() as CheckInList.CheckInInfo
        // Reuses the cached view binding, or binds the item view reflectively on first use
        val binding = holder.d as ItemTaskSignChildBinding?
            ?: (ItemTaskSignChildBinding::class.java.getMethod("b", View::class.java)
                .invoke(null, holder.itemView) as ItemTaskSignChildBinding).also { holder.d = it }
        binding.statusIcon.setImageResource(
            if (item.isSign == 0) R.mipmap.icon_task_sign_gold else R.mipmap.icon_task_sign_complete
        )
        binding.taskSignItemGold.text = item.gold.toString()
        binding.taskSignItemGold.setTextColor(
            Color.parseColor(if (item.isSign == 1) "#999999" else "#666666")
        )
        binding.itemLayout.shapeDrawableBuilder.setSolidColor(
            if (item.isSign == 0) Color.WHITE else Color.parseColor("#F5F7F7")
        ).intoBackground()
    }
}
