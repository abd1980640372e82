// Stand-in for AgentWeb (com.just.agentweb, Justson), not served by Maven Central: the builder
// state, holders and clients WebViewActivity names, under the names it imports.
package client

import android.content.Intent
import android.net.Uri
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import web.LoadingBar

/** Passes the load progress to the page's progress bar. */
class DefaultWebChromeClient : WebChromeClient() {
    var loadingBar: LoadingBar? = null

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        loadingBar?.setProgress(newProgress)
    }
}

/** Keeps http(s) links in the web view; other schemes (mail, phone, stores) go to the app that handles them. */
class DefaultWebViewClient : WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        val url = request.url
        if (url.scheme == "http" || url.scheme == "https") return false
        return try {
            view.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url.toString())))
            true
        } catch (e: Exception) {
            true
        }
    }
}
