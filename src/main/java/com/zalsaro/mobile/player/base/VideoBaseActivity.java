/*
 * Base for screens that host a PlayerView, an optional PlayerAdView and an optional cast
 * controller. After BaseActivity has inflated the layout, onCreate looks these views up, shares a
 * single OrientationDetector between the player and the ad view, and wires the cast controller to
 * both. Configuration changes, the back key, pause, resume and destroy are passed on to them. On
 * resume a cast interruption stops any resuming; otherwise the ad resumes first, and the content
 * resumes only when no ad is playing.
 */
package com.zalsaro.mobile.player.base;

import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.zalsaro.common.util.UserInfoUtils;
import com.zalsaro.mobile.R;
import com.zalsaro.mobile.player.player.cast.CastPlayerController;
import com.zalsaro.mobile.player.player.playerAdView.PlayerAdView;
import com.zalsaro.mobile.player.player.playerView.PlayerView;

import player.Logger;
import player.OrientationDetector;
import player.StatusBarStyle;
import player.SystemBarController;
import ui.base.BasePresenter;
import util.LocaleHelper;

/**
 * 继承这个类的Activity应该在布局中增加一个PlayerView
 *
 */
public abstract class VideoBaseActivity<V, T extends BasePresenter<V>> extends BaseActivity<V, T> {

    /**
     * Found by the player_view id, and player_parent is the container around it.
     */
    public PlayerView playerView;
    public ViewGroup playerParent;

    public PlayerAdView playerAdView;

    /**
     * Bound to the main looper; it runs the delayed bar-style refresh after a configuration
     * change.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public OrientationDetector orientationListener;
    public SystemBarController lifecycleHelper;

    public CastPlayerController castController;

    /**
     * Only re-applies the system bar style through SystemBarController.
     */
    private void refreshOrientationDetector() {
        lifecycleHelper.applyBarStyle();
    }

    /**
     * The player and the cast controller receive the requested orientation, while the ad view
     * receives newConfig.orientation, and only while an ad is playing.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        //切换横竖屏
        if (playerView != null) {
            playerView.onScreenOrientationChanged(getRequestedOrientation());
        }
        if (playerAdView != null && playerAdView.isPlaying()) {
            playerAdView.applyOrientation(newConfig.orientation);
        }

        // Null-checked as in onCreate, since the layout may omit castPlayerController.
        if (castController != null)
            castController.switchContainer(getRequestedOrientation());

        // Runs 50 ms later on the main looper, after this callback and
        // super.onConfigurationChanged have returned.
        mainHandler.postDelayed(this::refreshOrientationDetector, 50L);
        super.onConfigurationChanged(newConfig);

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // super.onCreate inflates provideContentViewId(), so the findViewById calls below see the
        // subclass layout.
        super.onCreate(savedInstanceState);
        // 屏幕常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        //获取播放view以及母容器
        playerView = findViewById(R.id.player_view);
        playerParent = findViewById(R.id.player_parent);
        orientationListener = new OrientationDetector(this);
        playerAdView = findViewById(R.id.player_view_ad);
        lifecycleHelper = new SystemBarController(this);
        statusBarHelper.setBarColor(R.color.main_bg);
        //将播放view的生命周期交给Lifecycle管控
        getLifecycle().addObserver(playerView);
        playerView.setOrientationDetector(orientationListener);
        castController = findViewById(R.id.castPlayerController);

        if (playerAdView != null)
            playerAdView.setOrientationDetector(orientationListener);

        if (playerView == null) {
            new Throwable(new NullPointerException("if extends VideoBaseActivity you must should had playerView in your xml"));
        }

        if (playerAdView == null) {
            new Throwable(new NullPointerException("if extends VideoBaseActivity you must should had playerViewAd in your xml"));
        }

        // The cast controller gets both the content view and the ad view so it can switch
        // containers for either.
        if (castController != null) {
            castController.initContainers();
            castController.setPlayerView(playerView);
            castController.setAdPlayerView(playerAdView);
        }

    }

    @Override
    public void onDestroy() {
        // Releases the content player, its ads loader and the ad before super.onDestroy tears down
        // the status bar helper and presenter; the orientation detector is disabled last.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        if (playerView != null) {
            playerView.releaseResources();
            playerView.adsLoader.release();
        }

        if (playerAdView != null) {
            playerAdView.releaseAd(true);
        }
        super.onDestroy();
        if (orientationListener != null)
            orientationListener.disable();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //处理返回键
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (playerView != null && playerView.isInFullScreen()) {
                playerView.toggleOrientation();
            } else {
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Logs a pause event under the "uploadPlayTime" tag before pausing the content and then
        // the ad.
        Logger.log("uploadPlayTime", "pause");
        playerView.pausePlay();
        if (playerAdView != null) {
            playerAdView.pauseAd();
        }
    }

    @Override
    public void onResume() {
        // Runs after BaseActivity.onResume has picked a style from the helper, and replaces that
        // choice with the WHITE style and the main_bg colour.
        super.onResume();
        //恢复播放
        //重置状态栏颜色为白色

        statusBarHelper.setBarStyle(StatusBarStyle.WHITE);
        getWindow().setStatusBarColor(getResources().getColor(R.color.main_bg));

        LocaleHelper.setAppLanguage(this, UserInfoUtils.getUserLanguage());
        lifecycleHelper.applyBarStyle();
        // While the cast controller reports an interrupted play, neither the ad nor the content is
        // resumed.
        if (castController != null && castController.getInterruptPlay()) {
            return;
        }

        if (playerAdView == null) {
            playerView.resumePlay();
            return;
        }

        // The ad resumes first; if it is still playing afterwards, the content stays paused so the
        // two do not play together.
        if (playerAdView != null) {
            playerAdView.resumeAd();
        }
        if (playerAdView != null) {
            if (!playerAdView.isPlaying()) {
                playerView.resumePlay();
            }
        }
    }
}
