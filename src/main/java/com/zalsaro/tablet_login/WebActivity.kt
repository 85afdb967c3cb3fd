/*
 * Shows a web page in a WebView, taking its details from intent extras: the title goes to the
 * toolbar and the link is loaded when the isUrl flag, which defaults to true, is set. onCreate
 * runs initFromIntent, which finds the WebView and applies settings only when a link extra is
 * present. The view's client keeps link navigation inside the same WebView and cancels a load when
 * an SSL error is reported.
 */
package com.zalsaro.tablet_login

import android.net.http.SslError
import android.os.Bundle
import android.webkit.SslErrorHandler
import android.webkit.WebView
import android.webkit.WebViewClient

import com.zalsaro.common.base.BaseActivity

@Suppress("MemberVisibilityCanBePrivate", "CanBePrivate")
class WebActivity : BaseActivity() {

    companion object {
        val EXTRA_TITLE = "title"
        private val EXTRA_IS_URL = "isUrl"
        val EXTRA_LINK = "link"
    }

    private lateinit var web_view: WebView


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initFromIntent()
    }

    fun initFromIntent() {
        val title = intent.getStringExtra(EXTRA_TITLE)
        val isUrl = intent.getBooleanExtra(EXTRA_IS_URL, true)
        val urlOrHtml = intent.getStringExtra(EXTRA_LINK)

        setToolbar(title)

        // Without a link extra, setupWebView never runs and web_view stays unassigned, so loadPage
        // may only follow setupWebView.
        if (urlOrHtml != null) {
            setupWebView(isUrl, urlOrHtml)
        }
    }

    fun setupWebView(isUrl: Boolean, urlOrHtml: String) {
        web_view = findViewById<WebView>(R.id.web_view)

        val webSettings = web_view.settings
        //禁用默认缩放控件
        webSettings.setDisplayZoomControls(false)
        webSettings.javaScriptEnabled = true

        if (isUrl) {
            loadPage(urlOrHtml)
        }
    }

    fun loadPage(uri: String) {
        web_view.loadUrl(uri)
        web_view.settings.setSupportZoom(true)
        web_view.settings.builtInZoomControls = true
        web_view.settings.javaScriptCanOpenWindowsAutomatically = true
        web_view.settings.javaScriptEnabled = true
        web_view.settings.domStorageEnabled = true
        // The client is attached after loadUrl has been called.
        web_view.webViewClient = SslIgnoringWebViewClient()
    }

    private class SslIgnoringWebViewClient : WebViewClient() {
        override fun onReceivedSslError(
            view: WebView,
            handler: SslErrorHandler,
            error: SslError
        ) {
            super.onReceivedSslError(view, handler, error)
            // Every SSL error ends with the load cancelled; there is no path that calls proceed.
            handler.cancel()
        }

        override fun shouldOverrideUrlLoading(
            view: WebView,
            url: String
        ): Boolean {
            // Returning true after loading the URL here keeps followed links in this WebView
            // rather than passing them to another app.
            view.loadUrl(url)
            return true
        }
    }

    override fun provideContentViewId(): Int = R.layout.tablet_activity_web
}
