package app.ui.widget

import android.view.View
import app.collect.fragment.CollectFragment
import app.ui.binding.FragmentCollectBinding
import com.drake.brv.BindingAdapter
import com.dratedor.oversea.comic.R

/** The collect page's "select all" ([kind] 5): checks every collected comic, or clears them all when all are checked. */
class ActivityClickListener(private val kind: Int, private val fragment: CollectFragment) : View.OnClickListener {

    override fun onClick(view: View?) {
        val adapter: BindingAdapter = fragment.collectAdapter
        val checkAll = !fragment.isAllChecked
        for (i in 0 until (adapter.models?.size ?: 0)) adapter.setChecked(i, checkAll)
        adapter.notifyDataSetChanged()
        fragment.isAllChecked = checkAll
        (fragment.binding as FragmentCollectBinding).ivSelectAll.setImageResource(
            if (checkAll) R.mipmap.icon_comic_blue_checked else R.mipmap.icon_comic_white_unchecked
        )
    }
}
