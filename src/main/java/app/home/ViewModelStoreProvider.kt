package app.home

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import mc.n_2

class ViewModelStoreProvider(private val owner: Lazy<ViewModelStoreOwner>, private val kind: Int) : () -> ViewModelStore {
    override fun invoke() = n_2.j(owner).viewModelStore
}
