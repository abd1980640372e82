package lambda

import app.home.PopularFragment
import com.drake.brv.BindingAdapter
import com.dratedor.oversea.comic.model.adapter.home.TypeHorizontal

/** The "see more" tail of a home horizontal section: opens the section's see-more list. */
class SeeMoreLambda(val type: Int, val fragment: PopularFragment, val data: TypeHorizontal) :
    (BindingAdapter.BindingViewHolder, Int) -> Unit {
    override fun invoke(holder: BindingAdapter.BindingViewHolder, viewId: Int) =
        PopularFragment.openTypeList(fragment, data.title, data.id.toString())
}
