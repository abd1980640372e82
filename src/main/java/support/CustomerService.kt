package support

import android.content.Context
import android.content.Intent
import android.net.Uri
import config.AppConfigHolder

/** Opens the customer-service page the config names (nothing when there is none). */
object CustomerService {
    fun open(context: Context) {
        AppConfigHolder.config?.contactUrl?.let { context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it))) }
    }
}
