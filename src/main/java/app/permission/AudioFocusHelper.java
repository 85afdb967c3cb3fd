package app.permission;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Build;

/**
 * Requests and releases media audio focus, using AudioFocusRequest from API 26 and the older
 * stream API below that.
 */
public class AudioFocusHelper implements AudioManager.OnAudioFocusChangeListener {
    private AudioManager audioManager;
    private AudioFocusRequest focusRequest;

    private AudioAttributes audioAttributes;

    public AudioFocusHelper(Context context) {
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    // call this method when the app no longer needs audio focus
    public void abandonFocus() {
        // Before the first requestFocus on API 26 and above, focusRequest is null, so nothing is
        // abandoned; on older APIs the listener registered by requestFocus is abandoned instead.
        if (audioManager == null
                || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && focusRequest == null)) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            audioManager.abandonAudioFocusRequest(focusRequest);
        } else {
            audioManager.abandonAudioFocus(this);
        }
    }

    // call this method when the app needs audio focus
    public void requestFocus() {
        // The request is built once and reused, so abandonFocus can release the same object it was
        // granted for.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Create a new focus request if one doesn't exist
            if (focusRequest == null) {
                if (audioAttributes == null) {
                    // Default audio attributes for media playback
                    audioAttributes = new AudioAttributes.Builder()
                            .setUsage(AudioAttributes.USAGE_MEDIA)
                            .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                            .build();
                }
                // Build the focus request with a default behavior
                focusRequest = new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                        .setAudioAttributes(audioAttributes)
                        .setWillPauseWhenDucked(true)
                        .setOnAudioFocusChangeListener(this) // Register the listener for focus changes
                        .build();
            }
            // The returned grant result is ignored, so a denied request goes unnoticed here.
            audioManager.requestAudioFocus(focusRequest);
        } else {
            // For older devices, use AUDIOFOCUS_GAIN by default
            audioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        }
    }


    // System calls this method when the audio focus changes
    @Override
    public void onAudioFocusChange(int focusChange) {
    }

    public void setOnAudioFocusChangeListener(FocusChangeListener listener) {

    }

    public interface FocusChangeListener {
    }
}
