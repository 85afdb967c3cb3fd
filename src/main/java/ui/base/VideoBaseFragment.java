/*
 * Extends the visibility-tracking base fragment to drive the PlayerView with id player_view.
 * Playback resumes and pauses as the page becomes visible or hidden, pauses in onPause, may resume
 * in onResume, and is released in onDestroy. onFirstVisible creates the bar and orientation
 * helpers and gives the detector to the player; configuration changes reapply the bar style and
 * then pass the activity's requested orientation to the player.
 */
package ui.base;

import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.zalsaro.mobile.R;
import com.zalsaro.mobile.player.player.playerView.PlayerView;

import player.OrientationDetector;
import player.SystemBarController;

public abstract class VideoBaseFragment<V, T extends BasePresenter<V>> extends BaseMvpFragment<V, T> {

    public PlayerView playerView;
    public Handler handler5;
    public boolean paused;
    public boolean shownToUser;
    public IntentFilter systemDialogFilter;
    public SystemBarController orientationHelper;
    public OrientationDetector orientationDetector;

    public boolean allowsAutoPlay() {
        return false;
    }

    @Override
    public void onFirstVisible() {
        orientationHelper = new SystemBarController(getActivity());
        orientationDetector = new OrientationDetector(getActivity());
        if (playerView == null) {
            RuntimeException exception = new NullPointerException("if extends VideoBasFragment you must should had playerView in your xml");
            new Throwable(exception);
        }
        playerView.setOrientationDetector(orientationDetector);

    }

    @Override
    public void onUserVisible(boolean visible) {
        if (visible) {
            playerView.resumePlay();
        } else {
            // Hiding disables orientation detection; showing again does not re-enable it here.
            orientationDetector.disable();
            playerView.pausePlay();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (orientationHelper == null) {
            return;
        }
        orientationHelper.applyBarStyle();
        // The requested orientation is read 50 ms later rather than at once.
        handler5.postDelayed(() -> applyRequestedOrientation(), 50);
        super.onConfigurationChanged(newConfig);
    }

    private void applyRequestedOrientation() {
        playerView.onScreenOrientationChanged(getActivity().getRequestedOrientation());
    }

    @Override
    public void onDestroy() {
        playerView.releaseResources();
        playerView.adsLoader.release();
        super.onDestroy();
        paused = true;
        if (orientationDetector != null) {
            orientationDetector.disable();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Starts false and changes only through show and hide transactions.
        shownToUser = !hidden;
    }

    @Override
    public void onPause() {
        super.onPause();
        playerView.pausePlay();
        paused = true;
    }


    @Override
    public void onResume() {
        super.onResume();

        // A visible page resumes whenever auto play is not allowed; otherwise it resumes only if
        // it was paused and is not hidden.
        if (getUserVisibleHint() && !allowsAutoPlay()) {
            if (orientationHelper != null) {
                orientationHelper.applyBarStyle();
            }
            playerView.resumePlay();
            paused = false;
        } else if (paused && shownToUser) {
            if (orientationHelper != null) {
                orientationHelper.applyBarStyle();
            }
            playerView.resumePlay();
            paused = false;
        }

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        systemDialogFilter = new IntentFilter("android.intent.action.CLOSE_SYSTEM_DIALOGS");
        // Looked up before super.onViewCreated, because the base class may call onFirstVisible and
        // onUserVisible from there, and both use playerView.
        playerView = getView().findViewById(R.id.player_view);
        super.onViewCreated(view, savedInstanceState);

    }
}
