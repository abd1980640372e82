package app.comic.taskcenter

import android.graphics.Color
import android.view.View
import callback.NodeProgressRunnable
import com.dratedor.oversea.comic.R
import com.dratedor.oversea.comic.databinding.ItemTaskListChildBinding
import com.dratedor.oversea.comic.model.Task
import com.dratedor.oversea.comic.ui.task.TaskCenterActivity
import com.dratedor.oversea.comic.view.custom.NodeProgressBar
import util.AppUtils as DimenUtils
import e6.c_2
import resource.ResourceUtils

class TaskItemBinder(val activity: TaskCenterActivity) : Function1<c_2, Unit> {
    override fun invoke(holder: c_2) {
        val item = holder.d() as Task.TaskType.TaskItem
        // Reuses the cached view binding, or binds the item view reflectively on first use
        val binding = holder.d as ItemTaskListChildBinding?
            ?: (ItemTaskListChildBinding::class.java.getMethod("b", View::class.java)
                .invoke(null, holder.itemView) as ItemTaskListChildBinding).also { holder.d = it }
        binding.nameText.text = item.title
        // Loads the task icon with the gold coin as placeholder and error image
        val iconView = binding.ivTaskItemGold
        val imageLoader = x6.h_2.e(iconView.context)
        val request = o4.g_2(iconView.context)
        request.c = item.icon
        request.e(iconView)
        request.b()
        request.d(R.mipmap.icon_task_item_gold)
        request.c(R.mipmap.icon_task_item_gold)
        imageLoader.b(request.a())
        if (item.taskType == 1) {
            binding.progressBar.visibility = View.VISIBLE
            val node = NodeProgressBar.Node(
                activeResId = R.mipmap.icon_npb_node_active,
                inactiveResId = R.mipmap.icon_npb_node_inactive
            )
            binding.progressBar.post(NodeProgressRunnable(binding, node, item, activity, 4))
        } else {
            binding.progressBar.visibility = View.INVISIBLE
        }
        binding.goldText.text = String.format("+%d", item.coin)
        when (item.status) {
            0 -> {
                binding.statusText.text = ResourceUtils.getString(R.string.app_comic_task_item_to_complete)
                binding.statusText.setTextColor(Color.parseColor("#FFD049"))
                binding.statusText.shapeDrawableBuilder.apply {
                    setStrokeWidth(DimenUtils.dpToPx(1f).toInt())
                    setStrokeColor(Color.parseColor("#FFD049"))
                    setSolidColor(Color.TRANSPARENT)
                    intoBackground()
                }
            }
            1 -> {
                binding.statusText.text = ResourceUtils.getString(R.string.app_comic_task_draw_down)
                binding.statusText.setTextColor(Color.parseColor("#232323"))
                binding.statusText.shapeDrawableBuilder.apply {
                    setStrokeWidth(0)
                    setSolidColor(Color.parseColor("#FFD049"))
                    intoBackground()
                }
            }
            2 -> {
                binding.statusText.text = ResourceUtils.getString(R.string.app_comic_task_item_complete)
                binding.statusText.setTextColor(Color.parseColor("#C2BEC0"))
                binding.statusText.shapeDrawableBuilder.apply {
                    setStrokeWidth(0)
                    setSolidColor(Color.parseColor("#F0F0F0"))
                    intoBackground()
                }
            }
        }
    }
}
