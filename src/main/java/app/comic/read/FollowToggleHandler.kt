/*
 * Applies a follow toggle's result to the reader. It records the follow state on the current
 * comic. On follow, it also claims the first unclaimed newbie task of type 0. It then swaps the
 * collect icon to match.
 */
package app.comic.read

import com.dratedor.oversea.comic.R
import com.dratedor.oversea.comic.model.Task
import com.dratedor.oversea.comic.ui.read.ReadActivity
import config.AppConfigHolder
import kotlin.jvm.internal.Lambda

/**
 * 追更切换后的回调处理器
 */
class FollowToggleHandler(private val activity: ReadActivity) : Lambda<Any?>(1), Function1<Any?, Any?> {
    override fun invoke(p1: Any?) = run {
        val isFollowed = p1 as Boolean
        if (isFollowed) {
            activity.comic?.isFollow = 1
            // 查找并领取新手任务
            val tasks: List<Task.TaskType.TaskItem> = AppConfigHolder.task?.newbieList?.list ?: emptyList()
            for (task in tasks) {
                // Only the first item with taskType 0 and status 0 is claimed. It is also kept on
                // the activity, where TaskCompleteHandler later reads it to show the notice.
                if (task.taskType == 0 && task.status == 0) {
                    activity.newbieTaskItem = task
                    activity.getTaskCenterViewModel().claimTask(task.id)
                    break
                }
            }
        } else {
            activity.comic?.isFollow = 0
        }
        activity.binding.includeReadController.ivCollect.setImageResource(
            if (isFollowed) R.mipmap.icon_read_view_collected else R.mipmap.icon_read_view_uncollected
        )
    }
}
