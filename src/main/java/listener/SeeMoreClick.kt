package listener

import android.content.Intent
import android.view.View
import app.home.PopularFragment
import com.drake.brv.BindingAdapter
import com.dratedor.oversea.comic.model.adapter.home.TypeRankHorizontal
import com.dratedor.oversea.comic.model.adapter.home.TypeRankVertical
import com.dratedor.oversea.comic.ui.rank.RankingActivity

/** The "more" link of a home ranking section: opens the rankings on that section's type. */
class SeeMoreClick(val type: Int, val fragment: PopularFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.startActivity(Intent(fragment.requireActivity(), RankingActivity::class.java).putExtra("from", "homePage")
            .putExtra("typeId", rankTypeOf(fragment, v)))
    }

    companion object {
        /** The ranking type of the home ranking section that [view] is in. */
        fun rankTypeOf(fragment: PopularFragment, view: View): Int =
            when (val section = (fragment.binding!!.rv.findContainingViewHolder(view) as BindingAdapter.BindingViewHolder).getModel<Any>()) {
                is TypeRankVertical -> section.id
                else -> (section as TypeRankHorizontal).id
            }
    }
}
