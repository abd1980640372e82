/*
 * Binds one task row: title, icon, coin amount, an optional node progress bar and a status button.
 * A row with taskType 1 shows the progress bar and posts a NodeProgressRunnable to it, so the work
 * runs later from the bar's message queue and not during binding. The status button's text, text
 * colour and shape background are all set per status. Rows are recycled, so any property a branch
 * sets must also be set by the other branches.
 */
package app.comic.taskcenter

import android.graphics.Color
import android.view.View
import callback.NodeProgressRunnable
import com.dratedor.oversea.comic.R
import app.ui.binding.TaskItemBinding
import coil.load
import com.drake.brv.BindingAdapter
import com.dratedor.oversea.comic.model.Task
import com.dratedor.oversea.comic.ui.task.TaskCenterActivity
import com.dratedor.oversea.comic.view.custom.NodeProgressBar
import util.AppUtils as DimenUtils
import resource.ResourceUtils

class TaskItemBinder(val activity: TaskCenterActivity) : Function1<BindingAdapter.BindingViewHolder, Unit> {
    override fun invoke(holder: BindingAdapter.BindingViewHolder) {
        val item = holder.getModel<Any?>() as Task.TaskType.TaskItem
        // Reuses the cached view binding, or binds the item view reflectively on first use
        val binding = holder.getBinding<TaskItemBinding>()
        binding.text2.text = item.title
        // Loads the task icon with the gold coin as placeholder and error image
        binding.imageView.load(item.icon) {
            placeholder(R.mipmap.icon_task_item_gold)
            error(R.mipmap.icon_task_item_gold)
        }
        if (item.taskType == 1) {
            binding.progressBar.visibility = View.VISIBLE
            val node = NodeProgressBar.Node(
                activeResId = R.mipmap.icon_npb_node_active,
                inactiveResId = R.mipmap.icon_npb_node_inactive
            )
            binding.progressBar.post(NodeProgressRunnable(binding, node, item, activity, 4))
        } else {
            // INVISIBLE rather than GONE keeps the bar's space, so rows keep the same height
            // whether or not they show progress.
            binding.progressBar.visibility = View.INVISIBLE
        }
        // A coin value of 50 is shown as "+50".
        binding.text1.text = String.format("+%d", item.coin)
        // Status 0 gets an outlined yellow "to complete" button, 1 a filled yellow claim button
        // and 2 a grey completed button. Any other status leaves text3 as the recycled row last
        // had it.
        when (item.status) {
            0 -> {
                binding.text3.text = ResourceUtils.getString(R.string.app_comic_task_item_to_complete)
                binding.text3.setTextColor(Color.parseColor("#FFD049"))
                binding.text3.shapeDrawableBuilder.apply {
                    // A 1 dp stroke is converted to pixels and truncated to an Int.
                    setStrokeWidth(DimenUtils.dpToPx(1f).toInt())
                    setStrokeColor(Color.parseColor("#FFD049"))
                    setSolidColor(Color.TRANSPARENT)
                    intoBackground()
                }
            }
            1 -> {
                binding.text3.text = ResourceUtils.getString(R.string.app_comic_task_draw_down)
                binding.text3.setTextColor(Color.parseColor("#232323"))
                binding.text3.shapeDrawableBuilder.apply {
                    // A zero stroke width clears the outline that status 0 may have left on a
                    // recycled view.
                    setStrokeWidth(0)
                    setSolidColor(Color.parseColor("#FFD049"))
                    intoBackground()
                }
            }
            2 -> {
                binding.text3.text = ResourceUtils.getString(R.string.app_comic_task_item_complete)
                binding.text3.setTextColor(Color.parseColor("#C2BEC0"))
                binding.text3.shapeDrawableBuilder.apply {
                    setStrokeWidth(0)
                    setSolidColor(Color.parseColor("#F0F0F0"))
                    intoBackground()
                }
            }
        }
    }
}
