package app.comic.read

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.comic.adapter.ItemBinderLambda
import app.comic.taskcenter.CheckInAdapterSetup
import app.comic.taskcenter.LayoutIdLambda
import app.comic.taskcenter.TaskItemAdapterSetup
import app.injection.ComicItemBinder
import app.injection.ItemClickBinder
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
import rank.ConstantIntLambda

/** Shared two-argument callbacks (list setup, holder callbacks and small hooks), selected by [kind]. */
class BindingLambda(@JvmField val kind: Int) : Lambda<Any?>(2), (Any?, Any?) -> Any? {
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
    fun bindHolder(holder: e6.c_2, viewType: Int) {
        when (kind) {
            3 -> {
                val view: RecyclerView
                val block: Function2<*, *, *>
                if (viewType != R.layout.item_home_recommend_grid) {
                    if (viewType != R.layout.item_task_list) {
                        if (viewType != R.layout.item_task_sign) {
                            return
                        }
                        view = holder.c(R.id.rv_task_sign) as RecyclerView
                        block = CheckInAdapterSetup.INSTANCE
                    } else {
                        view = holder.c(R.id.rv_task_list) as RecyclerView
                        block = TaskItemAdapterSetup.INSTANCE
                    }
                } else {
                    view = holder.c(R.id.rv) as RecyclerView
                    block = comicSetup
                }
                w6.d_2.k0(view, block)
            }
            else -> {
                val recommend = holder.d() as Recommend
                val ctx = holder.a
                val intent = Intent(ctx, ReadActivity::class.java)
                intent.putExtra("comic_id", recommend.bookId.toString())
                intent.putExtra("chapter_id", recommend.chapterId.toString())
                intent.putExtra("enter_from", "paySuccessRecommend")
                ctx.startActivity(intent)
            }
        }
    }

    /** Registers the item layout for the model type (interface or class pool) and the item callbacks. */
    fun setupAdapter(adapter: e6.d_2, view: RecyclerView) {
        when (kind) {
            0 -> {
                if (m3.d_2.w(adapter, "\$this\$setup", view, "it", ComicContent::class.java)) adapter.i[ComicContent::class] = ConstantIntLambda(R.layout.item_comic_read, 4)
                else adapter.h[ComicContent::class] = ConstantIntLambda(R.layout.item_comic_read, 5)
                adapter.d = ComicItemBinder.comicReadBinder
            }
            1 -> {
                if (m3.d_2.w(adapter, "\$this\$setup", view, "it", VipBenefitDesc::class.java)) adapter.i[VipBenefitDesc::class] = ConstantIntLambda(R.layout.item_upgrade_svip_benefit, 20)
                else adapter.h[VipBenefitDesc::class] = ConstantIntLambda(R.layout.item_upgrade_svip_benefit, 21)
                adapter.d = ItemBinderLambda.SIZE_14_SPAN_TRANSFORM_2
            }
            2 -> {
                if (m3.d_2.w(adapter, "\$this\$setup", view, "it", Comic::class.java)) adapter.i[Comic::class] = ConstantIntLambda(R.layout.item_recommend, 24)
                else adapter.h[Comic::class] = ConstantIntLambda(R.layout.item_recommend, 25)
            }
            4 -> {
                if (m3.d_2.w(adapter, "\$this\$setup", view, "it", VipBuyerComment::class.java)) adapter.i[VipBuyerComment::class] = LayoutIdLambda(R.layout.item_vip_user_comment, 8)
                else adapter.h[VipBuyerComment::class] = LayoutIdLambda(R.layout.item_vip_user_comment, 9)
                adapter.d = ItemBinderLambda.VIP_COMMENT_BINDER
            }
            7 -> {
                if (m3.d_2.w(adapter, "\$this\$setup", view, "it", CashierDeskItem::class.java)) adapter.i[CashierDeskItem::class] = LayoutIdLambda(R.layout.item_cashier_desk, 12)
                else adapter.h[CashierDeskItem::class] = LayoutIdLambda(R.layout.item_cashier_desk, 13)
                adapter.d = ItemBinderLambda.CASHIER_DESK_BINDER

                adapter.o(); adapter.f = SetupLambda(adapter, 2)
                adapter.l(intArrayOf(R.id.cl_item_cashier_desk_root), ItemClickBinder(adapter, 2))
            }
            8 -> {
                if (m3.d_2.w(adapter, "\$this\$setup", view, "it", ProductDetail::class.java)) adapter.i[ProductDetail::class] = LayoutIdLambda(R.layout.item_vip_package, 16)
                else adapter.h[ProductDetail::class] = LayoutIdLambda(R.layout.item_vip_package, 17)
                adapter.d = ItemBinderLambda.VIP_PACKAGE_BINDER_2

                adapter.o(); adapter.f = SetupLambda(adapter, 4)
                adapter.l(intArrayOf(R.id.item_vip_package_root), ItemClickBinder(adapter, 3))
            }
            else -> {
                if (m3.d_2.w(adapter, "\$this\$setup", view, "it", Recommend::class.java)) adapter.i[Recommend::class] = LayoutIdLambda(R.layout.item_pay_success_recommend, 18)
                else adapter.h[Recommend::class] = LayoutIdLambda(R.layout.item_pay_success_recommend, 19)
                adapter.d = ItemBinderLambda.ITEM_BINDER_25

                adapter.l(intArrayOf(R.id.item_recommend_root), recommendListSetup)
            }
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        0, 1, 2, 4, 7, 8, 10 -> setupAdapter(p1 as e6.d_2, p2 as RecyclerView)
        3, 9 -> bindHolder(p1 as e6.c_2, (p2 as Number).toInt())
        // When restored from saved state, restart the registered activity in a fresh task
        5 -> {
            val activity = p1 as AppCompatActivity
            val bundle = p2 as Bundle?
            var restarted = false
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
            if (!TimeTaskUtil.isSameDay(System.currentTimeMillis(), TimeTaskUtil.lastInitTime)) {
                val activity = ActivityStack.findTopActivity()
                if (activity != null) {
                    o6.o_2.q(qc.e_2.G(activity), null, 0, TaskListFetcher(null), 3)
                }
            }
            Unit
        }
        else -> p1 == p2
    }
}
