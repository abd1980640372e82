/*
 * Fills each task center row by switching on the row's model type and using the matching view
 * binding. Sign, task list and grid rows each host a nested list, and on every bind that list gets
 * its binder, any click handler and its models again. The refresh hint only needs its binding. The
 * rule hint formats its text and colors part of it.
 */
package app.comic.taskcenter

import android.view.View
import app.comic.adapter.ItemBinderLambda
import config.AppConfigHolder
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.grid
import com.drake.brv.utils.models
import com.drake.spannable.replaceSpan
import resource.ResourceUtils
import com.dratedor.oversea.comic.R
import com.dratedor.oversea.comic.databinding.ItemHomeRecommendGridBinding
import app.ui.binding.TaskListBinding
import com.dratedor.oversea.comic.databinding.ItemTaskRefreshHintBinding
import app.ui.binding.TaskRuleHintBinding
import app.ui.binding.TaskSignBinding
import com.dratedor.oversea.comic.model.adapter.task.TaskTypeGrid
import com.dratedor.oversea.comic.model.adapter.task.TaskTypeList
import com.dratedor.oversea.comic.model.adapter.task.TaskTypeRefreshHint
import com.dratedor.oversea.comic.model.adapter.task.TaskTypeRuleHint
import com.dratedor.oversea.comic.model.adapter.task.TaskTypeSign
import com.dratedor.oversea.comic.ui.task.TaskCenterActivity

/**
 * Each call returns a new lambda that captures activity, and the nested click handlers it installs
 * are built from that same activity.
 */
fun TaskSectionBinder(activity: TaskCenterActivity): BindingAdapter.BindingViewHolder.() -> kotlin.Unit {
    fun BindingAdapter.BindingViewHolder.invoke() {
        // A null model, or a model of any other type, matches no branch, so nothing is bound.
        when (val item = getModel<Any?>()) {
            is TaskTypeSign -> {
                // 首次绑定时通过反射调用 ViewBinding 的静态绑定方法
                val binding = getBinding<TaskSignBinding>()
                // If the user or the score is null, the gold text is set to a single space.
                binding.taskSignGold.text = AppConfigHolder.user?.score?.toString() ?: " "
                // Example: coiledDays 3 is formatted into the localized sentence, then the text
                // "3" inside that sentence is replaced with the sign-days span.
                binding.continueSignDays.text = item.checkInList.coiledDays
                    .let { String.format(activity.getString(R.string.app_comic_continue_sign_day), it) }
                    .let {
                        it.replaceSpan(
                            item.checkInList.coiledDays.toString(),
                            false,
                            ItemBinderLambda.SIGN_DAYS_SPAN_TRANSFORM
                        )
                    }
                // The binder is assigned before models is set, so the rows created from the new
                // models use it.
                binding.taskSignRecycler.bindingAdapter.onBind(CheckInItemBinder)
                binding.taskSignRecycler.models = item.checkInList.list

            }

            is TaskTypeRefreshHint -> {
                getBinding<ItemTaskRefreshHintBinding>()
            }

            is TaskTypeList -> {
                val binding = getBinding<TaskListBinding>()
                binding.titleText.text = item.task.title
                binding.taskList.bindingAdapter.onBind(TaskItemBinder(activity))
                // Only taps on a task item's status view reach TaskItemClickHandler.
                binding.taskList.bindingAdapter.onClick(R.id.tv_task_item_status, block = TaskItemClickHandler(activity))
                binding.taskList.models = item.task.list
            }

            is TaskTypeGrid -> {
                val binding = getBinding<ItemHomeRecommendGridBinding>()
                binding.chapterTopic.text = item.title
                binding.seeMoreRightTop.visibility = View.GONE
                // item.column sets the number of columns, so a value of 3 lays the comics out
                // three per row.
                binding.rv.grid(item.column)
                binding.rv.bindingAdapter.onBind(ItemBinderLambda.RECOMMEND_BINDER)
                // Taps on each comic's root view open the reader through ComicClickHandler.
                binding.rv.bindingAdapter.onClick(R.id.item_recommend_root, block = ComicClickHandler(activity))
                binding.rv.models = item.list
            }

            is TaskTypeRuleHint -> {
                val binding = getBinding<TaskRuleHintBinding>()
                // Both labels are read once and used twice, so each replaceSpan finds the same
                // text that the format call inserted.
                val mine = ResourceUtils.string(R.string.bottom_label_mine)
                val suggest = ResourceUtils.string(R.string.app_comic_feedback)
                binding.ruleHint5.text =
                        String.format(
                            ResourceUtils.string(R.string.app_comic_task_rules_hint_5),
                            mine,
                            suggest
                        ).replaceSpan(mine, false, ItemBinderLambda.GREEN_SPAN_TRANSFORM_2)
                    .replaceSpan(suggest, false, ItemBinderLambda.GREEN_SPAN_TRANSFORM_3)
            }
        }
    }
    // Wraps the local extension so callers receive a plain receiver lambda.
    return { invoke() }
}
