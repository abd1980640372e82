package app.home

import android.view.View
import com.dratedor.oversea.comic.model.adapter.home.TypeGrid
import com.dratedor.oversea.comic.model.adapter.home.TypeVerticalCenter
import com.dratedor.oversea.comic.model.adapter.home.TypeVerticalLeft

/**
 * Reusable click delegate binding a home item model to its "see more" navigation.
 * The type selects the model class: 0 grid, 1 vertical left, otherwise vertical center.
 */
class HomeItemClickListener(
    private val home: PopularFragment,
    private val model: Any,
    private val type: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            0 -> {
                val m = model as TypeGrid
                home.navigateToSeeMore(m.title, m.id.toString())
            }
            1 -> {
                val m = model as TypeVerticalLeft
                home.navigateToSeeMore(m.title, m.id.toString())
            }
            else -> {
                val m = model as TypeVerticalCenter
                home.navigateToSeeMore(m.title, m.id.toString())
            }
        }
    }
}
