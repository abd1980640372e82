/*
 * Shows a payment web page in a full-screen WebView with JavaScript, DOM storage, fixed text zoom
 * and wide viewport enabled, and passes the page a JsBridge built on this activity. openInBrowser
 * and openInStore hand a URL to other apps through ACTION_VIEW in a new task. openInStore prefers
 * the com.android.vending package when it can handle the URL, and falls back to openInBrowser if
 * launching throws. Finishing the activity starts a purchase restore in the background.
 */
package com.dratedor.pay.payermax

import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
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
import payermax.JsBridge

class PayerMaxWebActivity : AppCompatActivity() {
    private val title by lazy { PayPageArgs.payerMaxTitle }
    private val url by lazy { PayPageArgs.payerMaxUrl }
    private val webView by lazy {
        WebView(this)
    }
    private val launcher by lazy {
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {

        }
    }
    val schemes = mutableListOf("http", "https")

    override fun finish() {
        super.finish()
        // Runs in a new MainScope that is not bound to this activity, so it is not cancelled when
        // the activity is destroyed.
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
                domStorageEnabled = true
                // Keeps page text at 100% whatever the system font scale is. The wide viewport
                // setting lets the page's viewport meta tag decide its layout width.
                textZoom = 100
                useWideViewPort = true
            }
            // Registers the result launcher while the activity is being created.
            launcher
            webViewClient = ActivityWebViewClient(this@PayerMaxWebActivity, 2)
            addJavascriptInterface(JsBridge(this@PayerMaxWebActivity), "android")
            loadUrl(this@PayerMaxWebActivity.url)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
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

    fun openInBrowser(url: String) {
        // An empty URL does nothing. Otherwise, any failure to start the view intent, such as no
        // app handling it, is printed and swallowed.
        if (TextUtils.isEmpty(url).not()) {
            try {
                val viewIntent = Intent("android.intent.action.VIEW", Uri.parse(url))
                viewIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(viewIntent)
            } catch (e: Exception) {
                e.printStackTrace()
            }

        }
    }

    companion object {
        /**
         * Declared as an extension in the companion, so inside the activity it is called with the
         * activity as receiver and uses that activity's packageManager and startActivity.
         */
        fun PayerMaxWebActivity.openInStore(url: String) {
            try {
                val intent = Intent("android.intent.action.VIEW", Uri.parse(url))
                var found = false
                // 先检查在所有的应用市场中，是否有安卓市场，如果有的话就用安卓市场打开
                val resolveInfos = packageManager.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
                // return@forEach only ends the current lambda call, so the scan covers every
                // entry, and found stays true once any handler belongs to com.android.vending. For
                // example, with two handlers where one is that package, the intent is pinned to
                // it; with none, the system picks the handler.
                resolveInfos.forEach {
                    if (it.activityInfo.packageName == "com.android.vending") {
                        found = true
                        return@forEach
                    }
                }
                if (found) {
                    intent.setPackage("com.android.vending")
                }
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
                // If starting the intent throws, the same URL is retried as a plain view intent
                // through openInBrowser, which catches its own failures.
                try {
                    openInBrowser(url)
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

        }
    }

}
