/*
 * Acts as a no-argument function that returns either the owner activity's default ViewModel
 * factory or its ViewModelStore, chosen by kind and read from the owner on each call.
 */
package rank

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore

class ComponentStoreProvider(private val owner: ComponentActivity,  private val kind: Int) :
    Function0<Any?> {

    private fun getViewModelStore(): ViewModelStore = owner.viewModelStore

    private fun getDefaultViewModelProviderFactory(): ViewModelProvider.Factory =
        owner.defaultViewModelProviderFactory

    // Even kinds up to 28 provide the factory, all other kinds the store.
    override fun invoke() = when (kind) {
        // Kind 4 yields the factory, while kind 5 or 30 yields the store.
        0, 2, 4, 6, 8, 10, 12, 14, 16, 18, 20, 22, 24, 26, 28 -> getDefaultViewModelProviderFactory()
        else-> getViewModelStore()
    }
}
