package callback

import android.app.Activity
import app.ui.binding.TaskItemBinding
import com.dratedor.oversea.comic.model.Task
import com.dratedor.oversea.comic.view.custom.NodeProgressBar

/**
 * Posted to a task item's progress bar (job [kind] 4 of the task centre [activity]): once the bar is
 * laid out it shows one node per required completion, the completed ones active.
 */
class NodeProgressRunnable(
    val binding: TaskItemBinding,
    val node: NodeProgressBar.Node,
    val item: Task.TaskType.TaskItem,
    val activity: Activity,
    val kind: Int
) : Runnable {
    override fun run() {
        if (activity.isFinishing) return
        binding.progressBar.setNodes(node, item.maxCount, item.completedCount.coerceAtMost(item.maxCount))
    }
}
