/*
 * Shows either a web page or an HTML string in a WebView, chosen by the boolean "url" extra, while
 * "url_address" holds the address or the markup. initWidgets reads the extras and finds the views,
 * then initData sets the title, enables JavaScript and loads the content. The back key steps
 * through the WebView's history before leaving, and onResume reapplies the user's language.
 */
package com.zalsaro.mobile.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.zalsaro.common.util.UserInfoUtils;
import com.zalsaro.mobile.R;
import com.zalsaro.mobile.mobile.activity.base.AutoBaseActivity;

import util.LocaleHelper;
import util.Logger;

public class WebActivity extends AutoBaseActivity {

    public String url;

    public String title;

    public TextView titleView;

    public boolean isUrl;

    public View topLayout;

    public WebView webView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_web_layout;
    }

    @Override
    public void initWidgets() {
        Bundle b = getIntent().getExtras();
        // When isUrl is false, this field holds HTML markup rather than an address.
        url = b.getString("url_address");

        isUrl = b.getBoolean("url");
        title = b.getString("title");

        webView = (WebView) this.findViewById(R.id.web);
        topLayout = findViewById(R.id.top_layout);
        titleView = topLayout.findViewById(R.id.base_title);
    }

    @Override
    public void initListeners() {}

    @Override
    public void initData() {
        Logger.debug("vivi", "mUrl=>" + url);
        titleView.setText(title);
        webView.getSettings().setJavaScriptEnabled(true);

        if (isUrl)
            loadUrl();
        else
            loadHtml();

    }

    public final void loadHtml() {
        webView.setWebViewClient(new WebViewClient());
        // The string is rendered as UTF-8 text/html with no base URL and no history URL.
        webView.loadDataWithBaseURL(null, url, "text/html", "utf-8", null);
    }

    public final void loadUrl() {
        webView.loadUrl(url);
        // Zoom, pop-up windows and DOM storage are enabled only on the address path.
        webView.getSettings().setSupportZoom(true);

        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);

        // Each link is loaded in this same WebView; returning true tells the WebView the load has
        // already been handled.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });

    }

    @Override
    public void onClick(View v) {}

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only goes back while the WebView has history; otherwise the key falls through to the
        // default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack(); // goBack()表示返回WebView的上一页面
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        super.onResume();
        LocaleHelper.setAppLanguage(this, UserInfoUtils.getUserLanguage());
    }

}
