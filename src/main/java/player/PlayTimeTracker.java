/*
 * Requests and releases audio focus for media playback. On API 26 and later it uses an
 * AudioFocusRequest, and below that the older stream-based calls. The request is built once and
 * reused. On newer versions abandonFocus releases only a request that requestFocus has already
 * built, so calling it first does nothing there. In both paths this object is the focus change
 * listener.
 */
package player;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Build;

public class PlayTimeTracker implements AudioManager.OnAudioFocusChangeListener {
    public AudioManager audioManager;
    public AudioFocusRequest focusRequest;
    public AudioAttributes audioAttributes;
    public PlayTimeTracker(Context context) {
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    public void abandonFocus() {
        if (audioManager != null) {
            if(android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                if (focusRequest != null) audioManager.abandonAudioFocusRequest(focusRequest);
            } else {
                audioManager.abandonAudioFocus(this);
            }
        }
    }

    public interface AudioFocusCallback{

    }
    public void setOnAudioFocusChangeListener(AudioFocusCallback callback) {
    }

    public void requestFocus() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            if (focusRequest == null) {
                if (audioAttributes == null) {
                    audioAttributes = new AudioAttributes.Builder()
                            .setUsage(AudioAttributes.USAGE_MEDIA)
                            .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                            .build();
                }

                // setWillPauseWhenDucked(true) tells the system not to lower the volume itself, so
                // a duck is delivered to the listener instead.
                focusRequest =
                        new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                                .setAudioAttributes(audioAttributes)
                                .setWillPauseWhenDucked(true)
                                .setOnAudioFocusChangeListener(this)
                                .build();
            }
            audioManager.requestAudioFocus(focusRequest);
        } else {
            // Before API 26 this object is passed as the listener, and abandonAudioFocus releases
            // focus by that same reference.
            audioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        }
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
    }
}
