/*
 * Base activity that wraps its context in the user's chosen language, inflates the layout the
 * subclass names, binds views, creates and attaches a presenter, and sets up a StatusBarHelper.
 * onCreate sets the orientation and language before super.onCreate, then inflates the layout, runs
 * initViews, attaches the presenter and finally calls initStatusBar. The pause, resume, new-intent
 * and destroy callbacks forward to statusBarHelper without a null check, so the helper has to
 * exist once onCreate has finished.
 */
package com.zalsaro.mobile.player.base;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.app.SkinAppCompatDelegateImpl;
import androidx.appcompat.widget.Toolbar;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.zalsaro.common.util.UserInfoUtils;
import com.zalsaro.mobile.R;

import java.lang.ref.WeakReference;

import player.StatusBarStyle;
import ui.base.BasePresenter;
import statusbar.StatusBarHelper;
import util.LocaleHelper;
import util.StatusBarUtils;

import me.jessyan.autosize.internal.CancelAdapt;

/**
 * V is the view type the presenter is attached to, and T is the presenter type; CancelAdapt is the
 * AutoSize library's marker that opts this activity out of its screen adaptation.
 */
public abstract class BaseActivity<V, T extends BasePresenter<V>> extends AppCompatActivity implements CancelAdapt {
    /**
     * Holds the simple name of the runtime subclass rather than of BaseActivity, and initStatusBar
     * passes it to the StatusBarHelper.
     */
    public String className = getClass().getSimpleName();
    public Unbinder unbinder;
    public StatusBarHelper statusBarHelper;
    public ImageView backButton;
    public View statusBarView;
    public Toolbar toolbar;
    public TextView titleView;
    public ImageView loadingImageView;
    public AnimationDrawable loadingAnimation;
    public WeakReference<Context> contextRef;
    /**
     * May return null, in which case presenter stays null and both attachView and detachView are
     * skipped.
     */
    public abstract T createPresenter();
    public FirebaseAnalytics analytics;
    public T presenter;

    public static class ActivityHandler extends Handler {

        public WeakReference<Activity> activityRef;

        public ActivityHandler(Activity activity) {
            activityRef = new WeakReference<>(activity);
        }
    }

    /**
     * Created during field initialisation with the no-argument Handler constructor, so it uses the
     * looper of the constructing thread, and it holds the activity only weakly.
     */
    public ActivityHandler handler = new ActivityHandler(this);


    //setContentViewId
    public abstract int provideContentViewId();

    /**
     * Runs from onCreate right after setContentView, so these lookups see the inflated layout; an
     * override should call super so that unbinder is set and onDestroy can unbind.
     */
    public void initViews() {
        unbinder = ButterKnife.bind(this);
        toolbar = findViewById(R.id.toolbar);
        titleView = findViewById(R.id.tv_title);
    }

    /**
     * Gives a usable context only between onCreate, which sets contextRef, and onDestroy, which
     * clears it and sets it to null.
     */
    public Context getAppContext() {
        return contextRef.get();
    }

    /**
     * Cutout mode is requested only on API 28 (P) and above; the back button and status bar view
     * come from the helper rather than from this layout.
     */
    public final void initStatusBar() {
        statusBarHelper = new StatusBarHelper(this, className);
        statusBarHelper.init();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            statusBarHelper.setCutoutMode();
        }
        backButton = statusBarHelper.getBackButton();
        statusBarView = statusBarHelper.getStatusBarView();
    }

    /**
     * Looks the view up lazily and does nothing if the layout has no loading_imageview; its
     * drawable must be an AnimationDrawable, and hiding takes effect only after a show has stored
     * loadingAnimation.
     */
    public void showLoading(boolean show){
        if (loadingImageView == null)
            loadingImageView = findViewById(R.id.loading_imageview);
        if (loadingImageView == null)
            return;
        if (show){
            loadingImageView.setVisibility(View.VISIBLE);
            loadingAnimation = (AnimationDrawable) loadingImageView.getDrawable();
            loadingAnimation.start();
        } else {
            if (loadingAnimation != null) {
                loadingAnimation.stop();
                loadingImageView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Depends on initViews having found tv_title and toolbar in the layout.
     */
    public void setToolbar(String title) {
        titleView.setText(title);
        setSupportActionBar(toolbar);
    }

    @Override
    public void attachBaseContext(Context newBase) {
        //根据语言进行包装
        super.attachBaseContext(LocaleHelper.wrapContext(newBase, UserInfoUtils.getUserLanguage()));
    }

    @Override
    public AppCompatDelegate getDelegate() {
        // Supplies the skin-aware delegate so that appcompat view inflation goes through
        // SkinAppCompatDelegateImpl.
        return SkinAppCompatDelegateImpl.get(this, this);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Applies the user's language again after the configuration change, so the change does not
        // leave a different locale in place.
        LocaleHelper.setAppLanguage(this, UserInfoUtils.getUserLanguage());
    }

    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Any exception from the portrait request is swallowed so that creation still goes on.
        try {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } catch (Exception e) {
            //should not crash
        }

        // The language is set before super.onCreate and setContentView, so the layout is inflated
        // with the user's locale.
        LocaleHelper.setAppLanguage(this, UserInfoUtils.getUserLanguage());
        super.onCreate(savedInstanceState);

        setContentView(provideContentViewId());
        analytics = FirebaseAnalytics.getInstance(this);

        contextRef = new WeakReference<>(this);

        initViews();

        // The cast to V is unchecked, so a subclass that does not implement V fails only when the
        // presenter uses its view.
        if(createPresenter()!= null) {
            presenter = createPresenter();
            presenter.attachView((V) BaseActivity.this);
        }

        // Runs last; from here on the lifecycle callbacks below can rely on statusBarHelper.
        initStatusBar();


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the helper, then the ButterKnife bindings, then the presenter's view reference,
        // and lastly drops the self reference.
        statusBarHelper.onDestroy();
        if (unbinder != null)
            unbinder.unbind();

        if (presenter != null) {
            presenter.detachView();
        }

        contextRef.clear();
        contextRef = null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key finishes the activity at once and is reported as consumed, so the default
        // back handling does not run.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        statusBarHelper.onNewIntent();
    }

    @Override
    public void onPause() {
        super.onPause();
        statusBarHelper.onPause();
    }


    @Override
    public void onResume() {
        super.onResume();


        statusBarHelper.onResume();


        // Maps the helper's style string: "news" gives the BLACK style on a white bar, "light"
        // gives a transparent bar, and any other value gives the WHITE style with the main_bg
        // colour.
        String style = statusBarHelper.getBarStyle();

        if (style.equals("news")) {
            statusBarHelper.setBarStyle(StatusBarStyle.BLACK);
            getWindow().setStatusBarColor(Color.WHITE);
        } else if (style.equals("light")) {
            statusBarHelper.setBarStyle(StatusBarStyle.TRANSPARENT);
            StatusBarUtils.setTransparentStatusBar(this);
        } else {
            statusBarHelper.setBarStyle(StatusBarStyle.WHITE);
            getWindow().setStatusBarColor(getResources().getColor(com.zalsaro.mobile.R.color.main_bg));
        }


    }

}
