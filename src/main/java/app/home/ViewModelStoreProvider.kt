/*
 * Supplies the ViewModelStore of the owner, resolving the lazy owner when first read.
 */
package app.home

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreProvider(private val owner: Lazy<ViewModelStoreOwner>, private val kind: Int) : () -> ViewModelStore {
    override fun invoke() = owner.value.viewModelStore
}
