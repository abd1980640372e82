// Stand-in for AgentWeb (com.just.agentweb, Justson), not served by Maven Central: the builder
// state, holders and clients WebViewActivity names, under the names it imports.
package web

import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import client.DefaultWebChromeClient

/** The built page: the web view inside [WebViewConfig.container], with the progress bar on top when asked for. */
class WebViewHolder(private val config: WebViewConfig) {
    /** A built part; [target] is the view (or null). */
    class Handle(val target: Any?)

    private var webView: WebView? = null
    var webViewHandler: Handle? = null
    var progressHandler: Handle? = null
    val urlLoader = this

    /** Builds the web view and puts it in place. */
    fun ready() {
        val view = WebView(config.activity)
        view.settings.javaScriptEnabled = true
        view.settings.domStorageEnabled = true
        config.webViewClient?.let { view.webViewClient = it }
        config.webChromeClient?.let { view.webChromeClient = it }
        val frame = FrameLayout(config.activity)
        frame.addView(view, FrameLayout.LayoutParams(-1, -1))
        if (config.useIndicator) {
            val bar = ProgressView(config.activity, config.indicatorColor)
            bar.visibility = android.view.View.GONE
            frame.addView(bar, FrameLayout.LayoutParams(-1, (3 * config.activity.resources.displayMetrics.density).toInt()))
            (config.webChromeClient as? DefaultWebChromeClient)?.loadingBar = bar
            progressHandler = Handle(bar)
        }
        config.container?.addView(frame, config.layoutParams ?: ViewGroup.LayoutParams(-1, -1))
        webView = view
        webViewHandler = Handle(view)
    }

    fun loadUrl(url: String) {
        webView?.loadUrl(url)
    }
}
