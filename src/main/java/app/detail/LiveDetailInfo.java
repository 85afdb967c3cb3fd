/*
 * Plain data object for the live item on a detail screen: ad flags, purchase fields, episode and
 * progress, content and ad elements, schedule and time-shift settings, channel logo and play URL.
 * Fields are public and every accessor only reads or assigns one field, so no value is validated
 * or derived here. toString renders most of the state for logging.
 */
package app.detail;

import com.tellato.xmedia.elements.ElementContentInfo;

import java.util.List;

public class LiveDetailInfo {
    public boolean hasInsertAd;
    public boolean hasVideoPreAd;
    /**
     * Several string fields start as empty strings rather than null, so they can be concatenated
     * or compared without a null check until a caller assigns null.
     */
    public String videoPreAdId = "";
    public String productId = "";
    public String expiredTime = "";
    public boolean hasFenbeMex;
    public boolean isFavorites;
    public int currentEpisode;
    /**
     * Progress starts at 0 and is held as a long here, whereas LivePlayInfo keeps its progress as
     * a float.
     */
    public long currentProgress = 0;
    public ElementContentInfo contentInfo;
    public List<ElementContentInfo.AdInfo> adInfoList;
    public String playCode;
    /**
     * Duration is kept as text, defaulting to "0" rather than to an empty string.
     */
    public String duration = "0";
    public String contentId = "";
    public String title;
    public String controlTitleName = "";
    public boolean isEpisode;
    public boolean hasPreview;
    public String videoType;
    public String collectId;
    public String scheduleId;
    /**
     * The time-shift flag and its duration are independent, and changing one never touches the
     * other.
     */
    public boolean isTimeShift;
    public int timeShiftDuration;
    public String channelLogo;
    public String playUrl;

    public String getChannelLogo() {
        return channelLogo;
    }

    public String getContentId() {
        return contentId;
    }

    public String getControlTitleName() {
        return controlTitleName;
    }

    public String getScheduleId() {
        return scheduleId;
    }

    public int getTimeShiftDuration() {
        return timeShiftDuration;
    }

    public boolean isFavorites() {
        return isFavorites;
    }

    public boolean isTimeShift() {
        return isTimeShift;
    }

    public void setChannelLogo(String channelLogo) {
        this.channelLogo = channelLogo;
    }

    public void setCollectId(String collectId) {
        this.collectId = collectId;
    }

    public void setControlTitleName(String controlTitleName) {
        this.controlTitleName = controlTitleName;
    }

    public void setPlayUrl(String playUrl) {
        this.playUrl = playUrl;
    }

    /**
     * The boolean setters drop the is/has prefix of the field they write: setFavorites sets
     * isFavorites, setFenbeMex sets hasFenbeMex, setPreview sets hasPreview.
     */
    public void setFavorites(boolean favorites) {
        this.isFavorites = favorites;
    }

    public void setFenbeMex(boolean fenbeMex) {
        this.hasFenbeMex = fenbeMex;
    }

    public void setPreview(boolean preview) {
        this.hasPreview = preview;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setScheduleId(String scheduleId) {
        this.scheduleId = scheduleId;
    }

    public void setTimeShift(boolean timeShift) {
        isTimeShift = timeShift;
    }

    public void setTimeShiftDuration(int timeShiftDuration) {
        this.timeShiftDuration = timeShiftDuration;
    }

    @Override
    public String toString() {
        // The output is labelled LiveDetailInfoData, prints videoType under the key VideoType, and
        // leaves out title and playUrl. String values are wrapped in single quotes, and
        // contentInfo and adInfoList use their own toString.
        return "LiveDetailInfoData{" +
                "hasInsertAd=" + hasInsertAd +
                ", hasVideoPreAd=" + hasVideoPreAd +
                ", videoPreAdId='" + videoPreAdId + '\'' +
                ", productId='" + productId + '\'' +
                ", expiredTime='" + expiredTime + '\'' +
                ", hasFenbeMex=" + hasFenbeMex +
                ", currentEpisode=" + currentEpisode +
                ", currentProgress=" + currentProgress +
                ", contentInfo=" + contentInfo +
                ", playCode='" + playCode + '\'' +
                ", duration='" + duration + '\'' +
                ", contentId='" + contentId + '\'' +
                ", controlTitleName='" + controlTitleName + '\'' +
                ", isEpisode=" + isEpisode +
                ", hasPreview=" + hasPreview +
                ", VideoType='" + videoType + '\'' +
                ", collectId='" + collectId + '\'' +
                ", scheduleId='" + scheduleId + '\'' +
                ", isTimeShift=" + isTimeShift +
                ", timeShiftDuration=" + timeShiftDuration +
                ", channelLogo='" + channelLogo + '\'' +
                ", isFavorites=" + isFavorites +
                ", adInfoList=" + adInfoList +
                '}';
    }
}
