package observer

import androidx.lifecycle.Observer
import com.drake.brv.utils.models
import com.dratedor.oversea.comic.ui.read.rank.GalvoRaActivity

/** Shows the read-rank comics the view model publishes in the rank page's comic list ([kind] is the caller's slot number). */
class RankDataObserver(private val kind: Int, private val activity: GalvoRaActivity) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        activity.binding.rvComicList.models = value as List<*>?
    }
}
