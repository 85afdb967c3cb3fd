package listener;

/**
 * What the player's control view (phone and tablet) reports to the player: its buttons, the seek
 * bar, the state overlay's action (4000 pay, 4001 retry, 4002 login), the traffic confirm and the
 * end of the trial time. The buttons only one layout has are no-ops by default.
 */
public interface PlayControlListener {

    void onTryCountdownEnd();

    void onSeekStart();

    /**
     * progress is where the seek bar was released; onSeekStart comes first.
     */
    void onSeekStop(long progress);

    void onActionClick(int action, String content);

    void onPlayRequested(boolean showLoading);

    void onPlayPauseChanged(boolean isPlaying);

    void onFullScreenChanged(boolean fullScreen);

    void onCollectChanged(boolean collected);

    void onBack();

    void onEpisodeSelectClick();

    void onSettingClick();

    void onReplay();

    void onShareClick();

    /**
     * From here on every method has an empty default, so an implementation overrides only what its
     * layout shows.
     */
    default void onSingleTap() {
    }

    default void onDoubleTap() {
    }

    default void onCloseTiny() {
    }

    default void onDownloadClick() {
    }

    default void onShortcutClick() {
    }

    default void onCreateGifClick() {
    }

    default void onPopTextClick() {
    }

    default void onDetailClick() {
    }

    default void onCastClick() {
    }
}
