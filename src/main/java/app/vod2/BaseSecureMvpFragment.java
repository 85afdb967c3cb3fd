/*
 * Base for MVP fragments that set the window's secure flag while visible to the user and clear it
 * when hidden. A SystemBarController for a black status bar style is made on first visibility.
 * Configuration changes before that point return early and do not reach the superclass.
 */
package app.vod2;

import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;

import player.StatusBarStyle;
import player.SystemBarController;

import ui.base.BasePresenter;

public abstract class BaseSecureMvpFragment<V, T extends BasePresenter<V>> extends ui.base.BaseMvpFragment<V, T> {
    public Handler mainHandler;
    public SystemBarController loadingDialog;

    public boolean initialized;

    public BaseSecureMvpFragment() {
        // Bound to the main looper, so anything posted through it runs on the UI thread whichever
        // thread builds the fragment.
        mainHandler = new Handler(Looper.getMainLooper());
    }

    @Override
    public void onFirstVisible() {
        // A configuration change that arrives before this runs finds the field null and is
        // returned from early.
        loadingDialog = new SystemBarController(getActivity(), StatusBarStyle.BLACK);

        initialized = true;
    }

    @Override
    public void onUserVisible(boolean visible) {
        // FLAG_SECURE keeps the window's content out of screenshots and from being shown on
        // non-secure displays, so it is on only while the fragment is visible.
        if (visible)
            getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);
        else
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);


    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (loadingDialog == null)
            return;

        // Reapplies the bar style after a rotation or other configuration change, before the
        // superclass handles it.
        loadingDialog.applyBarStyle();

        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();


    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

}
