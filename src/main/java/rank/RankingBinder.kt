/*
 * Fills the ranking screen. With mode 0, it takes the full ranking list and splits it into the top
 * three and the rest. It then gives the outer recycler view four rows: a title, the top-three
 * block, a title and the remaining list. With any other mode, it binds one such row by its model
 * type and sets up a nested recycler with RankItemBinder.
 */
package rank

import com.drake.brv.BindingAdapter
import com.drake.brv.utils.models
import com.drake.brv.utils.setup
import com.dratedor.oversea.comic.R
import com.dratedor.oversea.comic.databinding.ItemDividerTextBinding
import com.dratedor.oversea.comic.databinding.ItemRvRankListBinding
import com.dratedor.oversea.comic.databinding.ItemRvRankTop3Binding
import com.dratedor.oversea.comic.ui.rank.RankingActivity
import resource.string

// mode 为 0 时接收排行榜数据集合，其他值时绑定列表项
class RankingBinder(val activity: RankingActivity, val mode: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                val binding = activity.binding
                val ranks = value as List<*> // 排行榜数据集合

                // Example: 10 entries give topList indices 0–2 and list indices 3–9. With 2
                // entries, topList holds both and list is empty.
                val topList = if (ranks.size > 3) ranks.subList(0, 3) else ranks // 取前3个数据
                val list = if (ranks.size > 3) ranks.subList(3, ranks.size) else emptyList<Any>() // 取第4个到结尾的数据

                // Row order sets the screen layout; the two strings become divider titles, bound
                // in the String branch below.
                val combineList = mutableListOf<Any>()
                combineList.add(R.string.app_comic_top_3.string())
                combineList.add(RankTop3(topList))
                combineList.add(R.string.app_comic_ranking_list.string())
                combineList.add(RankList(list))

                binding.refreshLayout.finishRefresh()
                binding.rvRankList.setup { RankItemBinder(activity, 4)(this, it) }
                        .models = combineList

                // Empty input still sets four rows (two titles and two empty wrappers), yet the
                // empty state is shown over them.
                if (ranks.isEmpty()) {
                    binding.stateLayout.showEmpty()
                } else {
                    binding.stateLayout.showContent()
                }
            }
            else -> {
                val holder = value as BindingAdapter.BindingViewHolder
                // Models matching none of the branches are left unbound.
                when (val model = holder.getModel<Any?>()) {
                    is RankTop3 -> {
                        val vb = holder.getBinding<ItemRvRankTop3Binding>()
                        vb.rvTop3.setup { RankItemBinder(activity, 1)(this, it) }.models = model.list

                    }
                    is String -> {
                        val vb = holder.getBinding<ItemDividerTextBinding>()
                        vb.secondText.text = model
                    }
                    is RankList -> {
                        val vb = holder.getBinding<ItemRvRankListBinding>()
                        vb.rvRankList.setup { RankItemBinder(activity, 3)(this, it) }.models = model.list
                    }
                }
            }
        }
    }
}
