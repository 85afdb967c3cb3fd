package com.zalsaro.mobile.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.zalsaro.mobile.R;
import com.zalsaro.mobile.mobile.activity.base.AutoBaseActivity;

/**
 * Plays a YouTube item of a recommendation row ("youtube_content" / "youtube_category") in YouTube's
 * own web player: the row's url is either a link or a bare video id.
 */
public class YoutubePlayerActivity extends AutoBaseActivity {

    public WebView webView;

    public static void start(Context context, String url) {
        Intent intent = new Intent(context, YoutubePlayerActivity.class);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_youtube_player;
    }

    @Override
    public void initWidgets() {
        webView = findViewById(R.id.web);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new WebViewClient());
    }

    @Override
    public void initListeners() {}

    @Override
    public void initData() {
        String url = getIntent().getStringExtra("url");
        if (url == null || url.isEmpty()) {
            finish();
            return;
        }
        webView.loadUrl(url.startsWith("http") ? url : "https://www.youtube.com/embed/" + url + "?autoplay=1");
    }

    @Override
    public void onClick(View v) {}

    @Override
    public void onDestroy() {
        webView.destroy();
        super.onDestroy();
    }
}
