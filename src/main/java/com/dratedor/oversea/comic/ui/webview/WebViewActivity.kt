/*
 * Hosts a single web page: it reads a link and title from the launching intent's extras, builds a
 * WebViewConfig through MultiTypeHandler and ApiRequest, and wraps it in a WebViewHolder that
 * loads the link. The holder is kept in webHolder so the lifecycle callbacks can reach its WebView
 * through webViewHandler.target. onResume and onPause resume and pause that WebView, and onDestroy
 * tears it down. Until setupViews assigns webHolder, those callbacks find null and only call
 * super.
 */
package com.dratedor.oversea.comic.ui.webview

import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import app.base.BaseBindingActivity
import app.bridge.MultiTypeHandler
import client.DefaultWebChromeClient
import client.DefaultWebViewClient
import com.dratedor.oversea.comic.R
import app.ui.binding.WebViewActivityBinding
import holder.LazyHolder
import request.ApiRequest
import util.applyTopBarInset
import util.setStatusBarMode
import web.CheckMode
import web.LoadingBar
import web.ProgressView
import web.WebViewConfig
import web.WebViewHolder

class WebViewActivity : BaseBindingActivity<WebViewActivityBinding>() {

    private var webHolder: WebViewHolder? = null

    override fun createBinding(): WebViewActivityBinding {
        return WebViewActivityBinding.inflate(layoutInflater)
    }

    override fun setupViews() {
        // 获取传入的数据
        val link = intent?.extras?.getString("link").orEmpty()
        val title = intent?.extras?.getString("title").orEmpty()
        binding.tvTitle.text = title

        // 设置点击事件
        binding.ivBack.setOnClickListener { finish() }
        // 设置 TopBar
        binding.viewTopBar.applyTopBarInset()
        setStatusBarMode(useDarkIcons = true)

        // 配置网页容器、进度条及客户端
        val config = WebViewConfig(this)
        val container = binding.webContainer
        val layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        config.container = container
        config.layoutParams = layoutParams
        val indicatorHandler = MultiTypeHandler(19, config)
        val progressColor = getColor(R.color.app_main_color)
        // Each later step reads its WebViewConfig back from a wrapper's target with a cast, which
        // throws ClassCastException if target holds another type.
        val indicatorConfig = indicatorHandler.target as WebViewConfig
        indicatorConfig.useIndicator = true
        indicatorConfig.indicatorColor = progressColor
        val request = ApiRequest(indicatorConfig)
        (request.target as WebViewConfig).webChromeClient = DefaultWebChromeClient()
        val requestConfig = request.target as WebViewConfig
        requestConfig.webViewClient = DefaultWebViewClient()
        requestConfig.mode = 3
        requestConfig.checkMode = CheckMode.STRICT_CHECK
        // This check runs before the holder is built, so a container type of 1 with no container
        // fails here with a message instead of inside the holder.
        if (requestConfig.containerType == 1 && requestConfig.container == null) {
            throw NullPointerException("ViewGroup is null,Please check your parameters .")
        }
        val holder = LazyHolder(WebViewHolder(requestConfig))
        holder.prepare()
        if (!holder.prepared) {
            holder.prepare()
        }
        val webView = holder.value as WebViewHolder

        webView.urlLoader.loadUrl(link)
        // The progress view starts only for a non-empty link and only when it is currently GONE,
        // so a bar that is already showing is not reset. Otherwise it restarts from 0.
        if (!TextUtils.isEmpty(link)) {
            // 显示加载进度
            val progressHandler = webView.progressHandler
            if (progressHandler != null) {
                val loadingBar = progressHandler.target as LoadingBar?
                if (loadingBar != null) {
                    val progressView = loadingBar as ProgressView
                    if (progressView.visibility == View.GONE) {
                        progressView.visibility = View.VISIBLE
                        progressView.currentProgress = 0f
                        progressView.startProgress(false)
                    }
                }
            }
        }
        // Assigned last, so if any step above throws, webHolder stays null and the lifecycle
        // callbacks skip the WebView.
        webHolder = webView
    }

    override fun onResume() {
        val handler = webHolder?.webViewHandler
        if (handler != null) {
            val webView = handler.target as WebView?
            if (webView != null) {
                webView.onResume()
                (handler.target as WebView).resumeTimers()
            }
        }
        super.onResume()
    }

    override fun onPause() {
        val handler = webHolder?.webViewHandler
        if (handler != null) {
            val webView = handler.target as WebView?
            if (webView != null) {
                // pauseTimers pauses layout, parsing and JavaScript timers for every WebView in
                // the process, not just this one. That is why onResume and onDestroy resume them.
                webView.onPause()
                (handler.target as WebView).pauseTimers()
            }
        }
        super.onPause()
    }

    override fun onDestroy() {
        val handler = webHolder?.webViewHandler
        if (handler != null) {
            (handler.target as WebView?)?.resumeTimers()
            val webView = handler.target as WebView?
            // 仅在主线程销毁 WebView
            if (webView != null && Looper.myLooper() == Looper.getMainLooper()) {
                // The steps run in this order so that destroy comes last. The blank page and
                // stopLoading drop the current page and pending loads first. Then the view is
                // detached from its parent and its clients and history are cleared.
                webView.loadUrl("about:blank")
                webView.stopLoading()
                webView.handler?.removeCallbacksAndMessages(null)
                webView.removeAllViews()
                (webView.parent as ViewGroup?)?.removeView(webView)
                webView.setWebChromeClient(null)
                webView.setWebViewClient(null)
                webView.tag = null
                webView.clearHistory()
                webView.destroy()
            }
        }
        super.onDestroy()
    }
}
