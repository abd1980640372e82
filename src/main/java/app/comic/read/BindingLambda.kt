/*
 * Implements a family of two-argument callbacks in one class, where the integer kind chosen at
 * construction decides what invoke does. The adapter-setup kinds register an item layout and its
 * binders on a BindingAdapter. The holder kinds either build nested lists inside a newly created
 * holder or open ReadActivity for a clicked recommendation. The remaining kinds restart an
 * activity, refresh the daily task list or compare two values. Some kinds call others: kind 3 uses
 * comicSetup, and kind 10 routes its clicks to recommendListSetup.
 */
package app.comic.read

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.comic.adapter.ItemBinderLambda
import app.comic.taskcenter.CheckInAdapterSetup
import app.comic.taskcenter.TaskItemAdapterSetup
import app.injection.ComicItemBinder
import app.injection.onBind
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.setup
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import app.prefs.ActivityStack
import app.prefs.TaskListFetcher
import app.prefs.TimeTaskUtil
import com.dratedor.oversea.comic.R
import com.dratedor.oversea.comic.model.CashierDeskItem
import com.dratedor.oversea.comic.model.Comic
import com.dratedor.oversea.comic.model.ComicContent
import com.dratedor.oversea.comic.model.ProductDetail
import com.dratedor.oversea.comic.model.Recommend
import com.dratedor.oversea.comic.model.VipBuyerComment
import com.dratedor.oversea.comic.model.adapter.VipBenefitDesc
import com.dratedor.oversea.comic.ui.read.ReadActivity
import kotlin.jvm.internal.Lambda

/** Shared two-argument callbacks (list setup, holder callbacks and small hooks), selected by [kind]. */
class BindingLambda(@JvmField val kind: Int) : Lambda<Any?>(2), (Any?, Any?) -> Any? {
    /**
     * Holds one shared instance for each kind from 0 to 11, to be passed wherever a function of
     * two arguments is expected.
     */
    companion object {
        @JvmField
        val comicContentSetup = BindingLambda(0)

        @JvmField
        val vipBenefitSetup = BindingLambda(1)

        @JvmField
        val comicSetup = BindingLambda(2)

        @JvmField
        val nestedListCreate = BindingLambda(3)

        @JvmField
        val vipBuyerCommentSetup = BindingLambda(4)

        @JvmField
        val activityLauncher = BindingLambda(5)

        @JvmField
        val subscribeHandler = BindingLambda(6)

        @JvmField
        val cashierDeskSetup = BindingLambda(7)

        @JvmField
        val vipPackageSetup = BindingLambda(8)

        @JvmField
        val recommendListSetup = BindingLambda(9)

        @JvmField
        val payRecommendSetup = BindingLambda(10)

        @JvmField
        val equalsCheck = BindingLambda(11)
    }

    /** Holder callbacks: sets up nested lists on create, or opens the clicked recommendation. */
    fun bindHolder(holder: BindingAdapter.BindingViewHolder, viewType: Int) {
        // Kind 3 acts as a create callback, and every other kind reaching here is treated as the
        // recommendation click.
        when (kind) {
            3 -> {
                val view: RecyclerView
                val block: Function2<*, *, *>
                // Picks the nested list and its setup from the holder's layout. For example, a
                // holder built from item_task_list gets rv_task_list set up with
                // TaskItemAdapterSetup. Any layout outside these three returns with nothing set
                // up.
                if (viewType != R.layout.item_home_recommend_grid) {
                    if (viewType != R.layout.item_task_list) {
                        if (viewType != R.layout.item_task_sign) {
                            return
                        }
                        view = holder.findView(R.id.rv_task_sign)
                        block = CheckInAdapterSetup.INSTANCE
                    } else {
                        view = holder.findView(R.id.rv_task_list)
                        block = TaskItemAdapterSetup.INSTANCE
                    }
                } else {
                    view = holder.findView(R.id.rv)
                    block = comicSetup
                }
                // setup passes the new adapter as the receiver and the RecyclerView as it, which
                // is the (adapter, view) order setupAdapter expects when block is comicSetup.
                @Suppress("UNCHECKED_CAST") view.setup { (block as (Any?, Any?) -> Any?)(this, it) }
            }
            else -> {
                // The model must be a Recommend. Both ids are sent as strings, and enter_from
                // marks the pay-success recommendation list as the source.
                val recommend = holder.getModel<Recommend>()
                val ctx = holder.context
                val intent = Intent(ctx, ReadActivity::class.java)
                intent.putExtra("comic_id", recommend.bookId.toString())
                intent.putExtra("chapter_id", recommend.chapterId.toString())
                intent.putExtra("enter_from", "paySuccessRecommend")
                ctx.startActivity(intent)
            }
        }
    }

    /** Registers the item layout for the model type (interface or class pool) and the item callbacks. */
    fun setupAdapter(adapter: BindingAdapter, view: RecyclerView) {
        when (kind) {
            0 -> {
                adapter.addType<ComicContent>(R.layout.item_comic_read)
                adapter.onBind(ComicItemBinder.comicReadBinder)
            }
            1 -> {
                adapter.addType<VipBenefitDesc>(R.layout.item_upgrade_svip_benefit)
                adapter.onBind(ItemBinderLambda.VIP_BENEFIT_BINDER)
            }
            2 -> {
                adapter.addType<Comic>(R.layout.item_recommend)
            }
            4 -> {
                adapter.addType<VipBuyerComment>(R.layout.item_vip_user_comment)
                adapter.onBind(ItemBinderLambda.VIP_COMMENT_BINDER)
            }
            7 -> {
                adapter.addType<CashierDeskItem>(R.layout.item_cashier_desk)
                adapter.onBind(ItemBinderLambda.CASHIER_DESK_BINDER)

                // Clicking an item's root toggles single choice, and the checked state is written
                // back into the model so it can be read from the data list.
                adapter.singleChoice(R.id.cl_item_cashier_desk_root) { m, c -> (m as CashierDeskItem).isChecked = c }
            }
            8 -> {
                adapter.addType<ProductDetail>(R.layout.item_vip_package)
                adapter.onBind(ItemBinderLambda.VIP_PACKAGE_BINDER_2)

                adapter.singleChoice(R.id.item_vip_package_root) { m, c -> (m as ProductDetail).checked = c }
            }
            else -> {
                adapter.addType<Recommend>(R.layout.item_pay_success_recommend)
                adapter.onBind(ItemBinderLambda.PAY_SUCCESS_RECOMMEND_BINDER)

                // Clicks go to recommendListSetup (kind 9) with the holder and the clicked id,
                // which reaches bindHolder's else branch and starts ReadActivity.
                adapter.onClick(R.id.item_recommend_root) { recommendListSetup(this, it) }
            }
        }
    }

    /**
     * Kind 11, and any kind not listed here, returns whether the two arguments are equal.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        0, 1, 2, 4, 7, 8, 10 -> setupAdapter(p1 as BindingAdapter, p2 as RecyclerView)
        3, 9 -> bindHolder(p1 as BindingAdapter.BindingViewHolder, (p2 as Number).toInt())
        // When restored from saved state, restart the registered activity in a fresh task
        5 -> {
            val activity = p1 as AppCompatActivity
            val bundle = p2 as Bundle?
            var restarted = false
            // A non-null bundle means the activity is being recreated. Without a registered
            // restart class, the activity is left alone and false is returned.
            if (bundle != null && ActivityStack.restartActivityClass != null) {
                val intent = Intent(activity, ActivityStack.restartActivityClass)
                intent.flags = 268468224
                activity.startActivity(intent)
                activity.finish()
                restarted = true
            }
            restarted
        }
        // On each tick, refetch the task list once the day has changed
        6 -> {
            // When lastInitTime falls on an earlier day, the fetch is launched in the top
            // activity's lifecycle scope. With no top activity nothing runs, and because this code
            // does not update lastInitTime, the check repeats on the next tick.
            if (!TimeTaskUtil.isSameDay(System.currentTimeMillis(), TimeTaskUtil.lastInitTime)) {
                val activity = ActivityStack.findTopActivity()
                if (activity != null) {
                    activity.lifecycleScope.launch { TaskListFetcher.fetch() }
                }
            }
            Unit
        }
        else -> p1 == p2
    }
}
