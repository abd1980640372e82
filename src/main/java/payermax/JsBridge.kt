package payermax

import android.webkit.JavascriptInterface
import com.dratedor.pay.payermax.PayerMaxWebActivity

/** The "android" object of the PayerMax checkout page: the page closes itself when the payment ends. */
class JsBridge(private val activity: PayerMaxWebActivity) {
    @JavascriptInterface
    fun close() {
        activity.runOnUiThread { activity.finish() }
    }
}
