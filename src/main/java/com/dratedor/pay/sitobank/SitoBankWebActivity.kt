/*
 * Displays a payment web page full screen. onCreate draws under a transparent status bar, shows
 * the title from PayPageArgs, and loads its URL into a JavaScript-enabled WebView that exposes a
 * JsBridge to the page as android. Pause, resume and destroy are forwarded to the WebView, and
 * finishing starts a purchase restore on the IO dispatcher.
 */
package com.dratedor.pay.sitobank

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.webkit.WebView
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import app.billing.RestorePurchasesTask
import callbacks.ActivityWebViewClient
import com.dratedor.oversea.comic.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import payargs.PayPageArgs
import sitobank.JsBridge

class SitoBankWebActivity : AppCompatActivity() {
    private val title by lazy { PayPageArgs.sitoBankTitle }
    private val url by lazy { PayPageArgs.sitoBankUrl }
    private val webView by lazy {
        WebView(this)
    }

    /**
     * Lazy, so registration happens on first read. Since registerForActivityResult must be called
     * before the activity is STARTED, onCreate reads it.
     */
    private val launcher by lazy {
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {

        }
    }

    override fun finish() {
        super.finish()
        // A fresh MainScope outlives this activity, so the restore is not cancelled on destroy.
        MainScope().launch(Dispatchers.IO) {
            RestorePurchasesTask()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.com_dratedor_pay_activity_web)
        window.run {
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            statusBarColor = Color.TRANSPARENT
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // On API 28 and later, content may also extend into a display cutout on the short
                // edges.
                val attributes = attributes
                attributes.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                setAttributes(attributes)
            }
        }
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        findViewById<ImageView>(R.id.iv).setOnClickListener { finish() }
        findViewById<TextView>(R.id.tv_title).text = title
        webView.run {
            settings.run {
                javaScriptEnabled = true
            }
            // Registers the result launcher while the activity is being created.
            launcher
            webViewClient = ActivityWebViewClient(this@SitoBankWebActivity, 3)
            addJavascriptInterface(JsBridge(this@SitoBankWebActivity), "android")
            loadUrl(this@SitoBankWebActivity.url)
            // Logs the URL just handed to loadUrl at debug level.
            Log.d("AcmeBilling", "SitoBankWebActivity url ${this@SitoBankWebActivity.url}")
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the WebView after the activity is torn down; the WebView must not be used after
        // this.
        webView.destroy()
    }

    override fun onPause() {
        super.onPause()
        webView.onPause()
    }

    override fun onResume() {
        super.onResume()
        webView.onResume()
    }
}
