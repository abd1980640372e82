// Stand-in for AgentWeb (com.just.agentweb, Justson), not served by Maven Central: the builder
// state, holders and clients WebViewActivity names, under the names it imports.
package web

import android.app.Activity
import android.view.ViewGroup
import android.webkit.WebChromeClient
import android.webkit.WebViewClient

/** AgentWeb's JS-interface security check. */
enum class CheckMode { DEFAULT_CHECK, STRICT_CHECK }

/** What the web page is built from: its parent, the progress indicator, the clients. */
class WebViewConfig(val activity: Activity) {
    var container: ViewGroup? = null
    var layoutParams: ViewGroup.LayoutParams? = null
    var useIndicator = false
    var indicatorColor = 0
    var webChromeClient: WebChromeClient? = null
    var webViewClient: WebViewClient? = null
    /** AgentWeb's open-other-page mode, as set by the page. */
    var mode = 0
    var checkMode = CheckMode.DEFAULT_CHECK
    /** 1 = the web view goes into [container]. */
    var containerType = 1
}
