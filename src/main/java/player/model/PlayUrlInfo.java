package player.model;

/**
 * One play URL of a play-auth answer: its quality, codec, time-shift address and AES key.
 */
public class PlayUrlInfo {

    public boolean isDefault;
    public String qualityName;
    public String playUrl;
    public String timeShiftUrl;
    public String codec;
    /**
     * AES key for this URL's stream. Read it from the field directly, since it has no getter.
     */
    public String key;

    public String getPlayUrl() {
        return playUrl;
    }

    public String getQualityName() {
        return qualityName;
    }

    public String getTimeShiftUrl() {
        return timeShiftUrl;
    }
}
