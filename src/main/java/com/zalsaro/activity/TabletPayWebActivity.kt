/*
 * Shows a payment web page on tablets and closes with RESULT_OK when the page reports a finished
 * order. Callers put a title and a link into the intent, using the keys from getTitleKey and
 * getLinkKey. onCreate reads both, sets the toolbar title and, if the link is present, configures
 * the WebView. The configuration registers a JavaScript bridge under the name "Android" and loads
 * the page.
 */
package com.zalsaro.activity

import android.annotation.SuppressLint
import android.net.http.SslError
import android.os.Bundle
import android.webkit.JavascriptInterface
import android.webkit.SslErrorHandler
import android.webkit.WebView
import android.webkit.WebViewClient
import com.zalsaro.common.base.BaseActivity
import com.zalsaro.common.util.LogUtil
import com.zalsaro.home.R

/** PayWebActivity for Tablet */
class TabletPayWebActivity : BaseActivity() {
  private val web_view: WebView get() = findViewById(R.id.web_view)

  private fun initContent() {
    // A missing title or link gives null; without a link only the toolbar is set and no page
    // loads.
    val title = intent.getStringExtra(titleKey)
    val link = intent.getStringExtra(linkKey)
    setToolbar(title)
    if (link != null) {
      setupWebView(link)
    }
  }

  private class PayWebViewClient : WebViewClient() {
    override fun onReceivedSslError(
      view: WebView,
      handler: SslErrorHandler,
      error: SslError
    ) {
      // Any certificate error cancels the load, so the page is never shown over that connection.
      super.onReceivedSslError(view, handler, error)
      handler.cancel()
    }

    override fun shouldOverrideUrlLoading(
      view: WebView,
      url: String
    ): Boolean {
      // Every navigation stays in this WebView; returning true keeps the system from handing the
      // URL to another app.
      view.loadUrl(url)
      return true
    }
  }

  @SuppressLint("SetJavaScriptEnabled")
  private fun setupWebView(url: String) {
    web_view.settings.displayZoomControls=false
    web_view.settings.javaScriptEnabled=true

    // the page calls Android.orderCheck() once the order is done
    val bridge = OrderCheckBridge()
    // The page calling orderCheck logs the call, returns RESULT_OK to the caller and closes this
    // screen.
    bridge.setCallback {
      LogUtil.e(TAG, "js request orderCheck")
      setResult(RESULT_OK)
      finish()
    }
    web_view.addJavascriptInterface(bridge, "Android")
    loadPage(url)
  }

  class OrderCheckBridge {
    /**
     * Stays null until setCallback runs, and orderCheck does nothing while it is null.
     */
    private var cb: (() -> Unit)? = null

    fun setCallback(cb: () -> Unit) {
      this.cb = cb
    }

    @JavascriptInterface
    fun orderCheck() {
      cb?.invoke()
    }
  }

  private fun loadPage(url:String){
    web_view.loadUrl(url)
    web_view.settings.setSupportZoom(true)
    web_view.settings.setBuiltInZoomControls(true)
    web_view.settings.setJavaScriptCanOpenWindowsAutomatically(true)
    web_view.settings.javaScriptEnabled=true
    web_view.settings.domStorageEnabled=true
    web_view.webViewClient=PayWebViewClient()
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    initContent()
  }

  override fun provideContentViewId(): Int {
    return R.layout.tablet_activity_pay_web
  }

  /**
   * The extra keys live here so that callers and initContent use the same names.
   */
  companion object {
    private var titleKey = "title"
    private var linkKey = "link"

    fun getTitleKey(): String {
      return titleKey
    }

    fun getLinkKey(): String {
      return linkKey
    }

  }
}
