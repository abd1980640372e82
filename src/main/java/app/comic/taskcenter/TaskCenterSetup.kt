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
import java.lang.reflect.Modifier
import kotlin.reflect.typeOf

/** 接口类型登记到接口表，普通类登记到类型表 */
private inline fun <reified M> e6.d_2.addLayout(layout: Int) {
    if (Modifier.isInterface(M::class.java.modifiers)) {
        i[typeOf<M>()] = LayoutIdLambda(layout)
    } else {
        h[typeOf<M>()] = LayoutIdLambda(layout)
    }
}

class TaskCenterSetup(
    private val activity: TaskCenterActivity,
) : (e6.d_2, RecyclerView) -> Unit {
    override fun invoke(setup: e6.d_2, it: RecyclerView) = with(setup) {
        addLayout<TaskTypeSign>(R.layout.item_task_sign)
        addLayout<TaskTypeRefreshHint>(R.layout.item_task_refresh_hint)
        addLayout<TaskTypeList>(R.layout.item_task_list)
        addLayout<TaskTypeGrid>(R.layout.item_home_recommend_grid)
        addLayout<TaskTypeRuleHint>(R.layout.item_task_rules_description)
        c = ItemCreateLambda.TASK_ITEM_CREATE
        d = TaskItemBinder(activity)
    }
}

class ComicClickHandler(
    private val activity: TaskCenterActivity,
) : (e6.c_2, Int) -> Unit {
    override fun invoke(holder: e6.c_2, position: Int) {
        val item = holder.d<Comic>()
        EventTracker.trackPageClick(
            activity,
            mapOf("taskPageClick" to item.id)
        )
        activity.startActivity(Intent(activity, ReadActivity::class.java).apply {
            putExtra("comic_id", item.id)
            putExtra("chapter_id", item.firstChapterId)
            putExtra("enter_from", "TaskCenter")
        })
    }
}
