package mine.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.base.BaseBindingFragment
import com.drake.brv.BindingAdapter
import com.dratedor.oversea.comic.model.User

/** The Mine tab's base: app.base.BaseBindingFragment, the binding made by [inflateBinding]. */
abstract class BindingFragment<VB : ViewBinding> : BaseBindingFragment<VB>() {
    abstract fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): VB
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): VB = inflateBinding(inflater, container)
}

/** The user's avatar image address. */
val User.avatar: String get() = thumb

/** The user's display name. */
val User.nickname: String get() = userName

/** Shows [list] as the adapter's models. */
fun BindingAdapter.setData(list: List<Any?>) {
    models = list
}
