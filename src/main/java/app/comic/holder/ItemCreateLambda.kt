package app.comic.holder

import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.grid
import com.drake.brv.utils.linear
import com.drake.brv.utils.setup
import com.dratedor.oversea.comic.R
import com.dratedor.oversea.comic.model.CheckInList
import com.dratedor.oversea.comic.model.Comic
import com.dratedor.oversea.comic.model.Task

/** onCreate blocks: a new item's inner list gets its adapter and row layout; the item binders fill it. */
object ItemCreateLambda {
    /** Task centre: the check-in row (a week of days), a task group's list of tasks and the "guess you like" grid. */
    @JvmField
    val TASK_ITEM_CREATE: BindingAdapter.BindingViewHolder.(Int) -> Unit = { viewType ->
        when (viewType) {
            R.layout.task_sign -> findView<RecyclerView>(R.id.rv_task_sign).grid(7)
                .setup { addType<CheckInList.CheckInInfo>(R.layout.task_sign_item) }
            R.layout.task_list -> findView<RecyclerView>(R.id.rv_task_list).linear()
                .setup { addType<Task.TaskType.TaskItem>(R.layout.task_item) }
            R.layout.item_home_recommend_grid -> findView<RecyclerView>(R.id.rv)
                .setup { addType<Comic>(R.layout.item_recommend) }
        }
    }
}
