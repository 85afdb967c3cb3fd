/*
 * Mutable holder for the state of one video playback: content details, ads, progress, volume,
 * flags and display strings, all read and written through plain setters and getters without
 * validation. Progress is kept as a float but is set and read as whole numbers. Each progress read
 * and each string update of progress writes a log entry through LogUtil.e.
 */
package app.player;

import com.zalsaro.common.util.LogUtil;
import com.zalsaro.network.bean.VodDetailsData;

import java.util.List;

public class PlaybackState {

    public String sessionId;

    public VodDetailsData.ContentInfo contentInfo;

    /**
     * Held as a float so that a fractional value parsed by setProgressFromString is kept;
     * setProgress only ever stores whole numbers.
     */
    public float progress = 0;

    public int volume;

    public int index;

    public String url = "";

    public String name = "";

    public String language = "";

    /**
     * Unlike url, name and most other strings, quality starts as the text "0" rather than empty,
     * while sessionId, videoId and title start null.
     */
    public String quality = "0";

    public String videoId;

    public String videoUrl = "";

    public String posterUrl = "";

    public String title;

    public String referrer = "";

    public boolean parentalLocked;

    public boolean muted;

    public boolean playing;

    public boolean adSupported;

    public boolean autoPlay;

    public List<VodDetailsData.ContentInfo.Ads> ads;

    public String productId = "";

    public PlaybackState() {
    }

    /**
     * Stores the caller's list reference, so later changes to that list show through in ads.
     */
    public void setAds(List<VodDetailsData.ContentInfo.Ads> ads) {
        this.ads = ads;
    }

    public void setVideoId(String id) {
        this.videoId = id;
    }

    public void setParentalLocked(boolean parentalLocked) {
        this.parentalLocked = parentalLocked;
    }

    public void setMuted(boolean muted) {
        this.muted = muted;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public void setAdSupported(boolean adSupported) {
        this.adSupported = adSupported;
    }

    public void setContentInfo(VodDetailsData.ContentInfo contentInfo) {
        this.contentInfo = contentInfo;
    }

    public VodDetailsData.ContentInfo getContentInfo() {
        return contentInfo;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setPosterUrl(String poster) {
        this.posterUrl = poster;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setReferrer(String referrer) {
        this.referrer = referrer;
    }

    public String getVideoId() {
        return videoId;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public String getPosterUrl() {
        return posterUrl;
    }

    public int getIndex() {
        return this.index;
    }

    /**
     * Truncates toward zero, so a stored 12.9 returns 12. Each call logs the raw float value at
     * error level.
     */
    public long getProgress() {
        LogUtil.e("currentProgress", progress + "");
        return (long) this.progress;
    }

    public int getVolume() {
        return volume;
    }

    public String getTitle() {
        return this.title;
    }

    public String getReferrer() {
        return this.referrer;
    }

    public boolean isAutoPlay() {
        return this.autoPlay;
    }

    public boolean isParentalLocked() {
        return parentalLocked;
    }

    public boolean isMuted() {
        return muted;
    }

    public boolean isAdSupported() {
        return adSupported;
    }

    public void setProgress(long progress) {
        this.progress = progress;
    }

    /**
     * Null or empty input leaves progress at 0, and text such as "42.5" stores 42.5. Malformed
     * text makes Float.valueOf throw NumberFormatException after progress has already been reset
     * to 0.
     */
    public void setProgressFromString(String progress) {
        this.progress = 0;
        if (progress != null && !progress.isEmpty()) {
            this.progress = Float.valueOf(progress);
        }
        // Logs the argument itself, so a null input prints "null".
        LogUtil.e("currentProgress", progress + "");
    }

    public void setVolume(int volume) {
        this.volume = volume;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setQuality(String quality) {
        this.quality = quality;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void setPlaying(boolean playing) {
        this.playing = playing;
    }

}
