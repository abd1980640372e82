package app.util2

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.telephony.TelephonyManager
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

    @JvmStatic
    fun isNetworkAvailable(context: Context): Boolean = capabilities(context) != null

    /**
     * The SDK's network code: 0 none, 9 Wi-Fi; on mobile 1 unknown, 2 2G, 3 3G, 4 4G, 5 5G, 6 IWLAN;
     * -1 any other.
     */
    @JvmStatic
    fun getNetworkType(context: Context): Int {
        val caps = capabilities(context) ?: return 0
        if (caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) return 9
        if (!caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) return -1
        @Suppress("DEPRECATION")
        return when ((context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).networkType) {
            0 -> 1
            1, 2, 4, 7, 11, 16 -> 2
            3, 5, 6, 8, 9, 10, 12, 14, 15, 17 -> 3
            13, 19 -> 4
            18 -> 6
            20 -> 5
            else -> -1
        }
    }

    private fun capabilities(context: Context): NetworkCapabilities? {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return manager.getNetworkCapabilities(manager.activeNetwork)
    }
}
