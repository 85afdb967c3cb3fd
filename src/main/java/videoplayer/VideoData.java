/*
 * Serializable bundle of what a player needs for one video: stream URL, DRM token and license URL,
 * encryption settings, subtitle, poster and playback position. Fields are public and also exposed
 * through getters and setters. getStreamType derives a type from the URL through
 * MediaPlayerHelper, and toString prints a subset of the fields.
 */
package videoplayer;

import java.io.Serializable;

import player.Logger;
import player.MediaPlayerHelper;

public class VideoData implements Serializable {
    /**
     * getStreamType depends on this, so set it before asking for the stream type.
     */
    public String url;
    public String drmToken;
    public String videoName;
    public String duration;
    /**
     * Assigned only through the field; it is separate from getStreamType, which derives a type
     * from the URL.
     */
    public int contentType;
    public String scheduleId;
    public int position;
    public String poster;
    public String subtitleUrl;
    public String audioName;
    public String mediaId;
    /**
     * drmLicenseUrl, encryptionType and aesCookie start as empty strings rather than null, so
     * their getters return non-null until a setter stores null.
     */
    public String drmLicenseUrl = "";
    public int resolution;
    public String language;
    public boolean enabled = true;
    public String encryptionType = "";
    public String aesCookie = "";
    public int quality;
    /**
     * Has a setter but no getter; read the field directly.
     */
    public String thumbnailUrl;
    public boolean drmEnabled;

    public String getAesCookie() {
        return this.aesCookie;
    }

    public String getDrmLicenseUrl() {
        return this.drmLicenseUrl;
    }

    public int getResolution() {
        return this.resolution;
    }

    public String getDuration() {
        return this.duration;
    }

    public String getEncryptionType() {
        return this.encryptionType;
    }

    public String getDrmToken() {
        return this.drmToken;
    }

    public String getMediaId() {
        // Concatenating with an empty string turns a null mediaId into the text "null" instead of
        // returning null.
        return "" + mediaId;
    }

    public int getPosition() {
        return this.position;
    }

    public String getPoster() {
        return this.poster;
    }

    public int getQuality() {
        return this.quality;
    }

    public String getScheduleId() {
        return this.scheduleId;
    }

    public String getSubtitleUrl() {
        return this.subtitleUrl;
    }

    public String getLanguage() {
        return language;
    }

    public String getUrl() {
        return this.url;
    }

    public String getVideoName() {
        return this.videoName;
    }

    public boolean isDrmEnabled() {
        return this.drmEnabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setAesCookie(String aesCookie) {
        this.aesCookie = aesCookie;
    }

    public void setDrmEnabled(boolean drmEnabled) {
        this.drmEnabled = drmEnabled;
    }

    public void setQuality(int quality) {
        this.quality = quality;
    }

    public void setResolution(int resolution) {
        this.resolution = resolution;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public void setDrmLicenseUrl(String drmLicenseUrl) {
        this.drmLicenseUrl = drmLicenseUrl;
    }

    public void setDuration(String duration) {
        this.duration = duration;
    }

    public void setEncryptionType(String encryptionType) {
        this.encryptionType = encryptionType;
    }

    public void setDrmToken(String drmToken) {
        this.drmToken = drmToken;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setPoster(String poster) {
        this.poster = poster;
    }

    public void setScheduleId(String scheduleId) {
        this.scheduleId = scheduleId;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVideoName(String videoName) {
        this.videoName = videoName;
    }

    public int getStreamType() {
        // With a null URL it logs and returns 3; an empty URL still goes to MediaPlayerHelper.
        if (url != null) {
            return MediaPlayerHelper.detectContentType(this.url);
        } else {
            Logger.log("VideoData", "please setUrl first,geSteamType() current user default value");
            return 3;
        }
    }

    @Override
    public String toString() {
        // Omits drmToken, mediaId, language, resolution, quality, thumbnailUrl, drmEnabled and
        // enabled; scheduleId is printed under the label schduleId.
        return "VideoData{" +
                "drmLicenseUrl='" + drmLicenseUrl + '\'' +
                ", encryptionType='" + encryptionType + '\'' +
                ", aesCookie='" + aesCookie + '\'' +
                ", url='" + url + '\'' +
                ", videoName='" + videoName + '\'' +
                ", duration=" + duration +
                ", contentType=" + contentType +
                ", schduleId='" + scheduleId + '\'' +
                ", position=" + position +
                ", poster='" + poster + '\'' +
                ", subtitleUrl='" + subtitleUrl + '\'' +
                ", audioName='" + audioName + '\'' +
                '}';
    }
}
