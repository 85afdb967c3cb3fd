/*
 * Shows a payment page in a WebView and reports back when the page's script signals an order
 * check. onCreate reads a title and link from the launching intent, sets the toolbar, enables
 * JavaScript, registers a bridge under the name "Android" and loads the link. When script calls
 * orderCheck on that bridge, the activity sets RESULT_OK and finishes, so the caller learns of it
 * through the activity result. If the intent carries no link, the WebView is never set up or
 * loaded.
 */
package com.zalsaro.mobile.mobile.activity

import android.app.Activity
import android.net.http.SslError
import android.os.Bundle
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.SslErrorHandler
import android.webkit.WebView
import android.webkit.WebViewClient
import com.zalsaro.common.base.BaseActivity
import com.zalsaro.common.util.LogUtil
import com.zalsaro.mobile.R

class MobilePayWebActivity : BaseActivity() {

    /**
     * Holds the callback that script triggers; until setOrderCheckCallback is called, orderCheck
     * does nothing.
     */
    class OrderCheckBridge {
        private var orderCheckCallback: (() -> Unit)? = null

        fun setOrderCheckCallback(callback: () -> Unit) {
            this.orderCheckCallback = callback
        }

        @JavascriptInterface
        fun orderCheck() {
            orderCheckCallback?.invoke()
        }
    }

    override fun provideContentViewId(): Int = R.layout.activity_pay_web

    // viewCache
    private val viewCache: MutableMap<Int, View> = mutableMapOf()

    /**
     * Caches each view found by id; a null lookup is not cached, so it is retried on the next
     * call.
     */
    fun getViewCached(id: Int) = viewCache[id] ?: findViewById<View?>(id)?.also { viewCache[id] = it }

    private fun readIntentExtras() {
        val title = intent.getStringExtra(TITLE_KEY)
        val link = intent.getStringExtra(LINK_KEY)

        setToolbar(title)
        link?.let {
            setupWebView(it)
        }
    }

    /// setup webview for pay
    private fun setupWebView(link: String) {
        (getViewCached(R.id.web_view) as WebView).settings.apply {
            displayZoomControls = false
            javaScriptEnabled = true
        }

        val orderCheckBridge = OrderCheckBridge()
        // Runs when page script calls Android.orderCheck(), ending the page with a success result
        // for the caller.
        orderCheckBridge.setOrderCheckCallback {
            LogUtil.e(TAG, "js request orderCheck")
            setResult(Activity.RESULT_OK)
            finish()
        }
        (getViewCached(R.id.web_view) as WebView).addJavascriptInterface(orderCheckBridge, "Android")

        loadPage(link)
    }

    private fun loadPage(url: String) {
        (getViewCached(R.id.web_view) as WebView).loadUrl(url)
        (getViewCached(R.id.web_view) as WebView).settings.setSupportZoom(true)
        (getViewCached(R.id.web_view) as WebView).settings.builtInZoomControls = true
        (getViewCached(R.id.web_view) as WebView).settings.javaScriptCanOpenWindowsAutomatically = true
        (getViewCached(R.id.web_view) as WebView).settings.javaScriptEnabled = true
        (getViewCached(R.id.web_view) as WebView).settings.domStorageEnabled = true
        (getViewCached(R.id.web_view) as WebView).webViewClient = PayWebViewClient()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        readIntentExtras()
    }

    // 自定义 WebViewClient
    class PayWebViewClient : WebViewClient() {
        /**
         * A certificate error makes the handler cancel the load instead of going on to the page.
         */
        override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, error: SslError) {
            super.onReceivedSslError(view, handler, error)
            handler.cancel()
        }

        /**
         * Loads every navigated URL in this same WebView and returns true so that no outside app
         * handles it.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            view.loadUrl(url)
            return true
        }

    }

    /**
     * Extra key names; getLink and getTitle expose them so callers can put the link and title
     * under the same keys that readIntentExtras reads.
     */
    companion object {
        private var TITLE_KEY = "title"
        private var LINK_KEY = "link"

        fun getLink(): String = LINK_KEY

        fun getTitle(): String = TITLE_KEY
    }
}
