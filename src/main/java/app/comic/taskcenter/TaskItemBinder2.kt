package app.comic.taskcenter

import android.view.View
import app.comic.adapter.ItemBinderLambda
import app.comic.config.AppConfigHolder
import resource.ResourceUtils
import com.dratedor.oversea.comic.R
import com.dratedor.oversea.comic.databinding.ItemHomeRecommendGridBinding
import com.dratedor.oversea.comic.databinding.ItemTaskListBinding
import com.dratedor.oversea.comic.databinding.ItemTaskRefreshHintBinding
import com.dratedor.oversea.comic.databinding.ItemTaskRulesDescriptionBinding
import com.dratedor.oversea.comic.databinding.ItemTaskSignBinding
import com.dratedor.oversea.comic.model.adapter.task.TaskTypeGrid
import com.dratedor.oversea.comic.model.adapter.task.TaskTypeList
import com.dratedor.oversea.comic.model.adapter.task.TaskTypeRefreshHint
import com.dratedor.oversea.comic.model.adapter.task.TaskTypeRuleHint
import com.dratedor.oversea.comic.model.adapter.task.TaskTypeSign
import com.dratedor.oversea.comic.ui.task.TaskCenterActivity

fun TaskItemBinder(activity: TaskCenterActivity): e6.c_2.() -> kotlin.Unit {
    fun e6.c_2.invoke() {
        when (val item = d<Any?>()) {
            is TaskTypeSign -> {
                // 首次绑定时通过反射调用 ViewBinding 的静态绑定方法
                val binding = if (null == d) {
                    (ItemTaskSignBinding::class.java.getMethod("b", View::class.java)
                        .invoke(null, itemView) as ItemTaskSignBinding).also { d = it }
                } else {
                    d as ItemTaskSignBinding
                }
                binding.taskSignGold.text = AppConfigHolder.user?.score?.toString() ?: " "
                binding.continueSignDays.text = item.checkInList.coiledDays
                    .let { String.format(activity.getString(R.string.app_comic_continue_sign_day), it) }
                    .let {
                        mc.n_2.H(
                            it,
                            item.checkInList.coiledDays.toString(),
                            false,
                            ItemBinderLambda.SIGN_DAYS_SPAN_TRANSFORM,
                            6
                        )
                    }
                w6.d_2.C(binding.rvTaskSign).d = SignListItemBinder
                w6.d_2.i0(binding.rvTaskSign, item.checkInList.list)

            }

            is TaskTypeRefreshHint -> {
                if (null == d) {
                    d = ItemTaskRefreshHintBinding::class.java.getMethod("b", View::class.java)
                        .invoke(null, itemView) as ItemTaskRefreshHintBinding
                } else {
                    d as ItemTaskRefreshHintBinding
                }
            }

            is TaskTypeList -> {
                val binding = if (null == d) {
                    (ItemTaskListBinding::class.java.getMethod("b", View::class.java)
                        .invoke(null, itemView) as ItemTaskListBinding).also { d = it }
                } else {
                    d as ItemTaskListBinding
                }
                binding.titleText.text = item.task.title
                w6.d_2.C(binding.rvTaskList).d = TaskListItemBinder(activity)
                w6.d_2.C(binding.rvTaskList)
                    .l(intArrayOf(R.id.tv_task_item_status), TaskItemClickHandler(activity))
                w6.d_2.i0(binding.rvTaskList, item.task.list)
            }

            is TaskTypeGrid -> {
                val binding = if (null == d) {
                    (ItemHomeRecommendGridBinding::class.java.getMethod("b", View::class.java)
                        .invoke(null, itemView) as ItemHomeRecommendGridBinding).also { d = it }
                } else {
                    d as ItemHomeRecommendGridBinding
                }
                binding.chapterTopic.text = item.title
                binding.seeMoreRightTop.visibility = View.GONE
                w6.d_2.O(binding.rv, item.column)
                w6.d_2.C(binding.rv).d = ItemBinderLambda.RECOMMEND_BINDER
                w6.d_2.C(binding.rv)
                    .l(intArrayOf(R.id.item_recommend_root), ComicClickHandler(activity))
                w6.d_2.i0(binding.rv, item.list)
            }

            is TaskTypeRuleHint -> {
                val binding = if (null == d) {
                    (ItemTaskRulesDescriptionBinding::class.java.getMethod("b", View::class.java)
                        .invoke(null, itemView) as ItemTaskRulesDescriptionBinding).also { d = it }
                } else {
                    d as ItemTaskRulesDescriptionBinding
                }
                val mine = ResourceUtils.string(R.string.bottom_label_mine)
                val suggest = ResourceUtils.string(R.string.app_comic_feedback)
                binding.ruleHint5.text = mc.n_2.H(
                    mc.n_2.H(
                        String.format(
                            ResourceUtils.string(R.string.app_comic_task_rules_hint_5),
                            mine,
                            suggest
                        ),
                        mine, false, ItemBinderLambda.GREEN_SPAN_TRANSFORM_2, 6
                    ),
                    suggest, false, ItemBinderLambda.GREEN_SPAN_TRANSFORM_3, 6
                )
            }
        }
    }
    return { invoke() }
}
