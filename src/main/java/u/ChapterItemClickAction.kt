package u

import app.util.ActionLambda
import com.drake.brv.BindingAdapter

/**
 * Row taps of the app's lists, by [kind]: 12 is the settings list, whose rows ActionLambda 12 handles (account and
 * binding, clear cache after a confirmation, manage subscriptions on Google Play, about us, change language).
 */
class ChapterItemClickAction(private val kind: Int, private val host: Any) : (BindingAdapter, BindingAdapter.BindingViewHolder) -> Unit {

    override fun invoke(adapter: BindingAdapter, holder: BindingAdapter.BindingViewHolder) {
        if (kind == 12) ActionLambda(12, host, adapter)(holder, holder.modelPosition)
    }
}
