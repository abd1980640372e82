package app.util2

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/** Stands in for Hilt's DefaultViewModelFactories on fragments, whose view-model map the (absent) annotation processor generates. */
object AppUtils {

    /**
     * A fragment's view-model factory: its activity's, which builds the view models with injected
     * constructors and passes the others on; [delegate] while the fragment has no activity.
     */
    @JvmStatic
    fun getFragmentFactory(fragment: Fragment, delegate: ViewModelProvider.Factory): ViewModelProvider.Factory =
        fragment.activity?.defaultViewModelProviderFactory ?: delegate
}
