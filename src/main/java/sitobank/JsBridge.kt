package sitobank

import android.webkit.JavascriptInterface
import com.dratedor.pay.sitobank.SitoBankWebActivity

/** The "android" object of the SitoBank checkout page: the page closes itself when the payment ends. */
class JsBridge(private val activity: SitoBankWebActivity) {
    @JavascriptInterface
    fun close() {
        activity.runOnUiThread { activity.finish() }
    }
}
