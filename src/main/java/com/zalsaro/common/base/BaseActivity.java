/*
 * Base for the app's activities. Before creation it applies the stored user language. On phones it
 * locks portrait and stops AutoSize scaling. It inflates the layout given by provideContentViewId,
 * finds the shared title and back views, sets white status-bar text, and on Android P and later
 * lets the window extend into display cutouts. Subclasses supply the layout id and call a
 * setToolbar variant after onCreate, which needs tvTitle to have been found. A static activities
 * list is shared by every instance, and onDestroy removes the destroyed one.
 */
package com.zalsaro.common.base;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.app.SkinAppCompatDelegateImpl;
import androidx.appcompat.widget.Toolbar;

import com.zalsaro.common.R;
import com.zalsaro.common.util.DeviceTypeUtils;
import com.zalsaro.common.util.UserInfoUtils;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.AutoSizeConfig;
import player.StatusBarStyle;
import player.SystemBarController;
import util.LocaleHelper;

public abstract class BaseActivity extends AppCompatActivity {

    protected TextView tvTitle;
    protected View back;
    protected Toolbar toolbar;
    protected final String TAG = this.getClass().getSimpleName();
    /**
     * Shared by every activity of this type. Only removal happens in this class, in onDestroy.
     */
    public static List<Activity> activities = new ArrayList<>();

    @NonNull
    @Override
    public AppCompatDelegate getDelegate() {
        // Every delegate request is answered by SkinAppCompatDelegateImpl, bound to this activity.
        return SkinAppCompatDelegateImpl.get(this, this);
    }

    /**
     * Looks up the platform's "status_bar_height" dimension by name. Returns -1 when the
     * identifier is not found, otherwise its size in pixels.
     */
    public int getStateBarHeight() {
        int result = -1;
        int resourceId = getResources().getIdentifier(
                "status_bar_height", "dimen", "android");

        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    public void setPaddingTop(int stateBarHeight) {
        ViewGroup mContentView = getWindow().getDecorView().findViewById(Window.ID_ANDROID_CONTENT);
        // The top padding comes from getStateBarHeight.
        mContentView.setPadding(0,getStateBarHeight(),0,0);
    }
    public String getToken(){
        return "";
    }


    abstract public int provideContentViewId();

    public void initStatBar(StateBarTextColor textColor){
        // Maps by constant name, so StatusBarStyle must have matching names; otherwise valueOf
        // throws IllegalArgumentException.
        new SystemBarController(this, StatusBarStyle.valueOf(textColor.name())).applyBarStyle();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The language is set before super.onCreate, so resources used during creation already
        // follow it.
        LocaleHelper.setAppLanguage(this, UserInfoUtils.Companion.getUserLanguage());
        super.onCreate(savedInstanceState);

        if (!DeviceTypeUtils.isTabletDevice(this)) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            // Only non-tablet devices get fixed portrait and no AutoSize scaling.
            AutoSizeConfig.getInstance().stop(this);
        }

        // The layout must be set before the findViewById calls below can find anything.
        setContentView(provideContentViewId());

        tvTitle = findViewById(R.id.title);
        if (tvTitle == null){
            // Falls back to tv_title when the layout has no title view; tvTitle stays null if
            // neither id exists.
            tvTitle = findViewById(R.id.tv_title);
        }
        back = findViewById(R.id.back);

        // Every activity starts with white status-bar text; a subclass may call initStatBar again
        // later.
        initStatBar(StateBarTextColor.WHITE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // layoutInDisplayCutoutMode exists only from API 28 (P), hence the version check.
            notchSupport();
        }
    }
    public void notchSupport() {
        //适用于全面屏/聊海全面屏/刘海全面屏/打孔屏全屏显示适配
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        // SHORT_EDGES lets the window draw into cutout areas on the short edges of the screen.
        lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        getWindow().setAttributes(lp);
    }


    /**
     * 为toolbar设置title
     *
     * @param resId title资源的id
     */
    public void setToolbar(int resId) {
        if (back != null){
            back.setOnClickListener(v -> finish());
        }
        // Throws NullPointerException if the layout had neither title id.
        tvTitle.setText(getString(resId));
        setSupportActionBar(toolbar);
    }

    public void setToolbar(String title, boolean isShowButton) {
        if (back != null){
            back.setOnClickListener(v -> finish());
        }
        // The back view is hidden only when isShowButton is false; otherwise its visibility is
        // left as is.
        if (!isShowButton && back != null){
            back.setVisibility(View.GONE);
        }
        tvTitle.setText(title);
        setSupportActionBar(toolbar);
    }

    public void setToolbar(String title) {
        if (back != null){
            back.setOnClickListener(v -> finish());
        }
        tvTitle.setText(title);
        setSupportActionBar(toolbar);
    }

    public void setToolbarTitleColor(int color) {
        // toolbar is not assigned in this class, so a subclass must set it before calling this.
        toolbar.setTitleTextColor(color);
    }

    public void setToolbarColor(int color) {
        toolbar.setBackgroundColor(color);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The check skips removal for instances that were never added.
        if (activities.contains(this)) {
            activities.remove(this);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up button behaves like Back, then finishes this activity.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    private void startAppSettings() {
        // Opens the system details page for this app's own package.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.parse("package:" + getPackageName()));
        startActivity(intent);
    }
}
