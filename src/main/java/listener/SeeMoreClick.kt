package listener

import android.content.Intent
import android.view.View
import app.home.PopularFragment
import com.dratedor.oversea.comic.ui.rank.RankingActivity

/** The "more" link of a home ranking section: opens the rankings. */
class SeeMoreClick(val type: Int, val fragment: PopularFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.startActivity(Intent(fragment.requireActivity(), RankingActivity::class.java).putExtra("from", "homePage"))
    }
}
