package rank

import adapter.BindingHolder
import com.dratedor.oversea.comic.R
import com.dratedor.oversea.comic.databinding.ItemDividerTextBinding
import com.dratedor.oversea.comic.databinding.ItemRvRankListBinding
import com.dratedor.oversea.comic.databinding.ItemRvRankTop3Binding
import com.dratedor.oversea.comic.ui.rank.RankingActivity
import recycler.setupList
import resource.string

// mode 为 0 时接收排行榜数据集合，其他值时绑定列表项
class RankingBinder(val activity: RankingActivity, val mode: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                val binding = activity.binding
                val ranks = value as List<*> // 排行榜数据集合

                val topList = if (ranks.size > 3) ranks.subList(0, 3) else ranks // 取前3个数据
                val list = if (ranks.size > 3) ranks.subList(3, ranks.size) else emptyList<Any>() // 取第4个到结尾的数据

                val combineList = mutableListOf<Any>()
                combineList.add(string(R.string.app_comic_top_3))
                combineList.add(RankTop3(topList))
                combineList.add(string(R.string.app_comic_ranking_list))
                combineList.add(RankList(list))

                binding.header.clear()
                binding.rvRankList.setupList(RankItemBinder(activity, 4))
                        .setModels(combineList)

                if (ranks.isEmpty()) {
                    binding.stateLayout.showEmpty()
                } else {
                    binding.stateLayout.showContent()
                }
            }
            else -> {
                val holder = value as BindingHolder
                when (val model = holder.model) {
                    is RankTop3 -> {
                        val vb = (holder.binding ?: ItemRvRankTop3Binding.bind(holder.itemView)
                            .also { binding -> holder.binding = binding }) as ItemRvRankTop3Binding
                        vb.rvTop3.setupList(RankItemBinder(activity, 1)).setModels(model.list)

                    }
                    is String -> {
                        val vb = (holder.binding ?: ItemDividerTextBinding.bind(holder.itemView)
                            .also { binding -> holder.binding = binding }) as ItemDividerTextBinding
                        vb.secondText.text = model
                    }
                    is RankList -> {
                        val vb = (holder.binding ?: ItemRvRankListBinding.bind(holder.itemView)
                            .also { binding -> holder.binding = binding }) as ItemRvRankListBinding
                        vb.rvRankList.setupList(RankItemBinder(activity, 3)).setModels(model.list)
                    }
                }
            }
        }
    }
}
