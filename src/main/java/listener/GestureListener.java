package listener;

/**
 * What GestureController reports from the touches on the player: taps, the horizontal seek drag,
 * the side drag from the edge, and the brightness and volume drags.
 */
public interface GestureListener {

    void onSingleTap();

    void onDoubleTap();

    void onDown();

    void onSeek(long currentPosition, long seekTo);

    /**
     * seekTo is a float here, while onSeek passes it as a long.
     */
    void onSeekEnd(boolean seeked, float seekTo);

    void onSideScroll(int zone, float scrollX, float scrollY);

    void onTouchEnd(float scrollX, int zone);

    void onBrightnessChanged(float brightness);

    void onVolumeChanged(float volume);
}
