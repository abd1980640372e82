package livpay

import android.webkit.JavascriptInterface
import com.dratedor.pay.livpay.LivPayWebActivity

/** The "android" object of the LivPay checkout page: the page closes itself when the payment ends. */
class JsBridge(private val activity: LivPayWebActivity) {
    @JavascriptInterface
    fun close() {
        activity.runOnUiThread { activity.finish() }
    }
}
