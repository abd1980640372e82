package callbacks

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.dratedor.pay.payermax.PayerMaxWebActivity
import com.dratedor.pay.payermax.PayerMaxWebActivity.Companion.openInStore

/**
 * Keeps a web checkout's http(s) pages in its web view and hands other links (wallet apps, store
 * pages) to the system. [channel]: 1 LivPay, 2 PayerMax (store first, then browser), 3 SitoBank.
 */
class ActivityWebViewClient(private val activity: Activity, private val channel: Int) : WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val uri: Uri = request.url
        if (uri.scheme == "http" || uri.scheme == "https") return false
        if (channel == 2 && activity is PayerMaxWebActivity) {
            activity.openInStore(uri.toString())
            return true
        }
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return true
    }
}
