/*
 * Shows a titled web page: start() or an ARouter navigation to /user/webview supplies title and
 * url extras, and onCreate shows the title, configures the WebView, then loads the url. The back
 * button just finishes the activity.
 */
package com.calvatro.bizs.user.data.user.ui

import android.content.Context
import android.content.Intent
import android.net.http.SslError
import android.os.Bundle
import android.webkit.SslErrorHandler
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageButton
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.ui.base.ViewCacheActivity
import app.shared.user.res.R
import com.example.libs.utils.barlib.immersive.ImmersiveUtils
import utils.statusbar.StatusBarUtils
import com.alibaba.android.arouter.facade.annotation.Route

@Route(path = "/user/webview")
class WebViewActivity : ViewCacheActivity() {
    companion object {
        fun start(context: Context, title: String, url: String) {
            context.startActivity(Intent(context, WebViewActivity::class.java).apply {
                putExtra("title", title)
                putExtra("url", url)
            })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        StatusBarUtils.applyStatusBarColorByVersion(this, ContextCompat.getColor(this, R.color.color_status_bar))
        ImmersiveUtils.setImmersive(this)
        setContentView(R.layout.activity_web_view)

        // getStringExtra gives null when no title extra was passed, which leaves the label empty.
        val title = intent.getStringExtra("title")
        findViewById<TextView>(R.id.tv_web_name).text = title
        // Runs before loadUrl so the client and settings already apply to the first page load.
        configureWebView()
        // A missing url extra falls back to an empty string instead of null.
        findViewById<WebView>(R.id.wv_webview).loadUrl(intent.getStringExtra("url") ?: "")
        findViewById<ImageButton>(R.id.ib_back).setOnClickListener { finish() }

    }

    private fun configureWebView() {
        findViewById<WebView>(R.id.wv_webview).webViewClient = object : WebViewClient() {
            override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
                // Refuse pages whose certificate cannot be verified
                handler?.cancel()
            }
        }
        findViewById<WebView>(R.id.wv_webview).settings.apply {
            javaScriptEnabled = true
            setSupportZoom(true)
            builtInZoomControls = false
            // Every load goes to the network rather than the cache.
            cacheMode = WebSettings.LOAD_NO_CACHE
            javaScriptCanOpenWindowsAutomatically = true
            // Lets pages use localStorage and sessionStorage.
            domStorageEnabled = true
            allowFileAccess = true
            loadWithOverviewMode = true
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }
    }
}
