/*
 * Configures the task center list and the click on its recommended comics. TaskCenterSetup
 * registers one layout per task section model class, installs a shared create hook, and binds
 * every row through TaskSectionBinder, so the five model classes, their layouts and the binder's
 * branches must stay paired. ComicClickHandler records a click event carrying the comic id, then
 * opens the reader at that comic's first chapter, tagging where the visit came from.
 */
package app.comic.taskcenter

import android.content.Intent
import androidx.recyclerview.widget.RecyclerView
import analytics.EventTracker
import app.comic.holder.ItemCreateLambda
import com.dratedor.oversea.comic.R
import com.dratedor.oversea.comic.model.Comic
import com.dratedor.oversea.comic.model.adapter.task.TaskTypeGrid
import com.dratedor.oversea.comic.model.adapter.task.TaskTypeList
import com.dratedor.oversea.comic.model.adapter.task.TaskTypeRefreshHint
import com.dratedor.oversea.comic.model.adapter.task.TaskTypeRuleHint
import com.dratedor.oversea.comic.model.adapter.task.TaskTypeSign
import com.dratedor.oversea.comic.ui.read.ReadActivity
import com.dratedor.oversea.comic.ui.task.TaskCenterActivity
import com.drake.brv.BindingAdapter

/** 接口类型登记到接口表，普通类登记到类型表 */
private inline fun <reified M> BindingAdapter.addLayout(layout: Int) = addType<M>(layout)

class TaskCenterSetup(
    private val activity: TaskCenterActivity,
) : (BindingAdapter, RecyclerView) -> Unit {
    override fun invoke(setup: BindingAdapter, it: RecyclerView) = with(setup) {
        // Each addLayout ties one model class to one layout; a class added here also needs a
        // matching branch in TaskSectionBinder, or its row is left unbound.
        addLayout<TaskTypeSign>(R.layout.task_sign)
        addLayout<TaskTypeRefreshHint>(R.layout.item_task_refresh_hint)
        addLayout<TaskTypeList>(R.layout.task_list)
        addLayout<TaskTypeGrid>(R.layout.item_home_recommend_grid)
        addLayout<TaskTypeRuleHint>(R.layout.task_rule_hint)
        onCreate(ItemCreateLambda.TASK_ITEM_CREATE)
        onBind(TaskSectionBinder(activity))
    }
}

class ComicClickHandler(
    private val activity: TaskCenterActivity,
) : (BindingAdapter.BindingViewHolder, Int) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, position: Int) {
        // The grid's models come from TaskTypeGrid.list, and this read expects every entry there
        // to be a Comic.
        val item = holder.getModel<Comic>()
        EventTracker.trackPageClick(
            activity,
            mapOf("taskPageClick" to item.id)
        )
        // The reader receives the comic id, its first chapter id and the fixed source label
        // "TaskCenter".
        activity.startActivity(Intent(activity, ReadActivity::class.java).apply {
            putExtra("comic_id", item.id)
            putExtra("chapter_id", item.firstChapterId)
            putExtra("enter_from", "TaskCenter")
        })
    }
}
