/*
 * Turns touches on a bound view into player gestures: taps, double taps, horizontal drags that
 * seek, and vertical drags in the middle zone that set window brightness on the left half and
 * music volume on the right. bind must run before enableGestures, because the touch listener is
 * installed on targetView and every gesture reports through callbacks. Events go on to a
 * GestureDetector that calls back into this class. On finger lift the listener commits new
 * baselines, reports the end of the gesture and clears gestureType. The context is cast to
 * Activity throughout, so it has to be one.
 */
package player;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import app.player.url.ScreenUtils;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.zalsaro.common.CommonManager;

import listener.GestureListener;

public class GestureController extends GestureDetector.SimpleOnGestureListener {
    public String tag = "GestureActivity";
    public GestureListener callbacks;
    public View targetView;
    public GestureDetector gestureDetector;
    public boolean locked;
    public float brightness;
    public Context context;

    public float volume;
    public float viewWidth = 0;
    public float viewHeight = 0;
    public int touchZone;
    public float scrollX;
    public boolean gestureEnabled;
    public float initialBrightness = 0;
    public float initialVolume;


    public SimpleExoPlayer player;

    /**
     * gestureType is 0 between gestures, 1 once a drag has seeked and 2 once it has changed
     * brightness or volume. Each nonzero value makes onScroll ignore the other axis until the
     * finger lifts.
     */
    public int gestureType;                 //1:seek;2:滑动

    //seek-related
    public long seekTarget;
    public float seekStartPosition;
    /**
     * A drag across the full view width moves the seek target by 120000 ms.
     */
    public final int maxSeekRange = 120000;


    /**
     * Single taps are posted here with a 220 ms delay, so a double tap can remove them before they
     * fire.
     */
    public Handler tapHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == tapMessageId) {
                callbacks.onSingleTap();
            }
        }
    };

    public final int tapMessageId = 2;


    public GestureController(Context context, SimpleExoPlayer player) {
        this.context = context;
        this.player = player;
        // The starting baselines are the system brightness setting and the current music stream
        // volume. Vertical drags add to these.
        this.initialBrightness = getSystemBrightness(this.context);
        this.initialVolume = getCurrentVolume();
        this.brightness = this.initialBrightness;
    }

    /**
     * Returns 0 when the setting cannot be read, because the exception is caught and printed.
     */
    public static int getSystemBrightness(Context context) {
        int systemBrightness = 0;
        ContentResolver contentResolver = ((Activity) context).getContentResolver();
        try {
            systemBrightness = Settings.System.getInt(contentResolver, Settings.System.SCREEN_BRIGHTNESS);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return systemBrightness;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public void bind(View targetView, GestureListener callbacks) {
        this.callbacks = callbacks;
        this.targetView = targetView;
    }

    public void disableGestures() {
        this.gestureEnabled = false;
    }

    @SuppressLint("ClickableViewAccessibility")
    public void enableGestures() {
        this.gestureEnabled = true;
        if (gestureDetector == null) {
            gestureDetector = new GestureDetector(context, this);
        }
        targetView.setOnTouchListener((v, event) -> {
            if (!gestureEnabled)
                return false;
            // Committing the baselines on lift makes the next drag start from the level the last
            // one left. onSeekEnd runs on every lift and gets true only when this drag seeked.
            if (event.getAction() == MotionEvent.ACTION_UP) {
                initialBrightness = brightness;
                initialVolume = getCurrentVolume();
                callbacks.onSeekEnd(gestureType == 1, seekTarget);
                callbacks.onTouchEnd(scrollX, touchZone);
                gestureType = 0;
            }
            return gestureDetector.onTouchEvent(event);
        });
    }

    public int getMaxVolume() {
        AudioManager audioManager = (AudioManager) ((Activity) context).getSystemService(Context.AUDIO_SERVICE);
        int maxVolume = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        return maxVolume;
    }

    public int getCurrentVolume() {
        AudioManager audioManager = (AudioManager) ((Activity) context).getSystemService(Context.AUDIO_SERVICE);
        int currentNotificationVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
        return currentNotificationVolume;
    }

    // Edge zones: 3 left, 4 right, 1 top, 2 bottom; 0 for the middle of the screen
    public int getTouchZone(Context context, MotionEvent event) {
        // The edge zones are 60 dp at the left and right raw edges and half that at the top and
        // bottom. The right and bottom limits come from ScreenUtils' max and min screen sizes.
        int hzOffset = DensityUtil.dp2px(context, 60.0F);
        if (event.getRawX() < hzOffset) {
            return 3;
        }
        if (event.getRawX() > ScreenUtils.getMaxScreenSize(CommonManager.context) - hzOffset) {
            return 4;
        }
        int vtOffset = hzOffset / 2;
        if (event.getRawY() < vtOffset) {
            return 1;
        } else if (event.getRawY() > ScreenUtils.getMinScreenSize(CommonManager.context) - vtOffset) {
            return 2;
        } else {
            return 0;
        }

    }

    public void setVolume(int volume) {
        AudioManager audioManager = (AudioManager) ((Activity) context).getSystemService(Context.AUDIO_SERVICE);
        audioManager.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
    }

    public void setBrightness(int brightness) {

        Activity activity = (Activity) this.context;
        // The 0 to 255 level is scaled to the window's 0 to 1 screenBrightness, so 204 gives 0.8.
        // Only this activity's window changes, not the system setting.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();

        //设置亮度
        lp.screenBrightness = Float.valueOf(brightness) * (1f / 255f);
        StringBuilder sb = new StringBuilder();
        sb.append("set  lp.screenBrightness == ").append(lp.screenBrightness);

        activity.getWindow().setAttributes(lp);
    }

    @Override
    public void onShowPress(MotionEvent e) {
        Logger.log(tag, "onShowPress");
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        Logger.log(tag, "onSingleTapUp");
        tapHandler.sendEmptyMessageDelayed(tapMessageId, 220);
        return false;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        // A double tap always cancels the pending single tap, even when locked suppresses the
        // double-tap callback.
        tapHandler.removeMessages(tapMessageId);
        if (!locked) {
            callbacks.onDoubleTap();
        }
        return super.onDoubleTap(e);
    }

    @Override
    public boolean onDown(MotionEvent e) {
        if (player == null)
            return true;
        // The position at touch down is the origin that horizontal drags measure their offset
        // from.
        seekStartPosition = player.getCurrentPosition();
        callbacks.onDown();
        return true;
    }


    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {

        return false;

    }

    @Override
    public void onLongPress(MotionEvent e) {
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        if (e1 == null || e2 == null)
            return false;
        // The view size is read on a scroll while either cached side is still 0, then reused.
        if (viewWidth == 0 || viewHeight == 0) {
            int Width = targetView.getWidth();
            int Height = targetView.getHeight();
            viewWidth = (float) Width;
            viewHeight = (float) Height;
        }
        touchZone = getTouchZone(CommonManager.context, e1);
        // locked stops only this horizontal branch; the vertical branch does not check it.
        if (Math.abs(distanceX) > Math.abs(distanceY)) { //处理水平偏移

            if (gestureType == 2) {
                return false;
            }
            if (locked) {
                return false;
            }
            if (player == null)
                return false;

            // A horizontal drag starting in the right edge zone reports its offset as a side
            // scroll instead of seeking, and leaves gestureType unchanged.
            if (touchZone == 4) {
                scrollX = e2.getX() - e1.getX();
                callbacks.onSideScroll(touchZone, scrollX, 0);
                return false;
            }
            gestureType = 1;
            // Example: on a 1080 px wide view, dragging 540 px right from 10000 ms gives 0.5 *
            // 120000 + 10000 = 70000 ms.
            seekTarget = (long) ((e2.getX() - e1.getX()) / viewWidth * maxSeekRange + seekStartPosition);
            if (seekTarget < 0) {
                seekTarget = 0;
            }

            callbacks.onSeek(player.getCurrentPosition(), seekTarget);
        } else {
            if (gestureType == 1) {
                return false;
            }
            touchZone = getTouchZone(CommonManager.context, e1);
            // Vertical drags that start in any edge zone are ignored.
            if (touchZone != 0) {
                return false;
            }

            gestureType = 2;
            if (e1.getX() < DensityUtil.getScreenWidth(context) / 2) { //处理左侧屏幕，调节亮度

                // Dragging up gives a positive change. Half the view height up from a baseline of
                // 100 gives 127.5 + 100 = 227.5, which is clamped to 0..255 and applied as 227.
                brightness = ((e1.getY() - e2.getY()) / viewHeight) * 255 + initialBrightness;
                if (brightness >= 255) {
                    brightness = 255;
                }
                if (brightness <= 0) {
                    brightness = 0;
                }
                setBrightness((int) brightness);
                callbacks.onBrightnessChanged(brightness);

            } else {                                                     //调节音量
                // Volume uses the same share of the stream maximum. With a maximum of 15 and a
                // baseline of 5, half the view height up gives 12.5, which is set as 12.
                volume = ((e1.getY() - e2.getY()) / viewHeight) * getMaxVolume() + initialVolume;
                if (volume >= getMaxVolume()) {
                    volume = getMaxVolume();
                }
                if (volume <= 0) {
                    volume = 0;
                }
                Logger.log(">>>>>", "" + volume);
                callbacks.onVolumeChanged(volume);
                setVolume((int) volume);
            }
        }
        return false;
    }


}
