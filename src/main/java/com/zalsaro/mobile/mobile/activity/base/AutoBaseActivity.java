package com.zalsaro.mobile.mobile.activity.base;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.zalsaro.mobile.R;

import util.ClickUtils;

/**
 * Base for the phone's plain screens: sets the layout, then calls initWidgets, initListeners and
 * initData in that order. The screen is the click listener of the views it registers.
 */
public abstract class AutoBaseActivity extends AppCompatActivity implements View.OnClickListener {

    public ImageView loadingImageView;
    public AnimationDrawable loadingAnimation;
    /**
     * The last two click times; two clicks within a second count as a fast click.
     */
    private final long[] clickHits = new long[2];

    public abstract int getLayoutId();

    public abstract void initWidgets();

    public abstract void initListeners();

    public abstract void initData();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        initWidgets();
        initListeners();
        initData();
    }

    public void setToolbar(String title) {
        ((TextView) findViewById(R.id.tv_title)).setText(title);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
    }

    public void setClickListeners(View... views) {
        for (View view : views) {
            view.setOnClickListener(this);
        }
    }

    public boolean isFastClick() {
        return ClickUtils.tryAcquire(clickHits, 1000);
    }

    /**
     * Shows or hides the loading_imageview animation; a layout without that view ignores it.
     */
    public void showLoading(boolean show) {
        if (loadingImageView == null)
            loadingImageView = findViewById(R.id.loading_imageview);
        if (loadingImageView == null)
            return;
        if (show) {
            loadingImageView.setVisibility(View.VISIBLE);
            loadingAnimation = (AnimationDrawable) loadingImageView.getDrawable();
            loadingAnimation.start();
        } else if (loadingAnimation != null) {
            loadingAnimation.stop();
            loadingImageView.setVisibility(View.GONE);
        }
    }
}
