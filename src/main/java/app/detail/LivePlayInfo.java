/*
 * Carries what a player needs to start an item: ad flags, purchase data, episode and progress,
 * content and ad elements, play code, duration, schedule and logo. Most accessors just read or
 * assign a public field. The episode accessors and the progress getter also write a log line.
 * Progress is stored as a float but handed out as a long. setCurrentProgress(String) is the only
 * method that parses its input.
 */
package app.detail;

import com.tellato.xmedia.elements.ElementContentInfo;

import java.util.List;

import player.Logger;

public class LivePlayInfo {
    public boolean insertAd;
    public boolean videoPreAd;
    public String videoPreAdId = "";
    public String productId ="";
    public String expiredTime = "";
    public boolean fenbeMex;
    public int currentEpisode;
    /**
     * A float, so the string setter can take fractional text; getCurrentProgress truncates it when
     * reading.
     */
    public float currentProgress = 0;
    public ElementContentInfo contentInfo;
    public List<ElementContentInfo.AdInfo> adInfoList;
    public String playCode;
    /**
     * An int here, passed through setDuration and getDuration unchanged, with no unit conversion.
     */
    public int duration;
    public String contentId="";
    public String controlTitleName ="";
    public boolean isEpisode;
    public boolean hasPreview;
    public String videoType;
    public String collectId;
    public String scheduleId;
    public String channelLogo;
    /**
     * A separate string defaulting to "0"; nothing in this class ties it to currentProgress.
     */
    public String resumePosition = "0";

    public void setEpisode(boolean episode) {
        isEpisode = episode;
    }

    public void setExpiredTime(String expiredTime) {
        this.expiredTime = expiredTime;
    }

    public void setInsertAd(boolean insertAd) {
        this.insertAd = insertAd;
    }

    public void setFenbeMex(boolean fenbeMex) {
        this.fenbeMex = fenbeMex;
    }

    public void setPreview(boolean hasPreview) {
        this.hasPreview = hasPreview;
    }

    public void setVideoPreAd(boolean videoPreAd) {
        this.videoPreAd = videoPreAd;
    }

    public void setPlayCode(String playCode) {
        this.playCode = playCode;
    }

    public void setVideoType(String videoType) {
        this.videoType = videoType;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public void setVideoPreAdId(String videoPreAdId) {
        this.videoPreAdId = videoPreAdId;
    }

    public void setCollectId(String collectId) {
        this.collectId = collectId;
    }

    public String getChannelLogo() {
        return channelLogo;
    }

    public String getControlTitleName() {
        return controlTitleName;
    }

    public ElementContentInfo getContentInfo() {
        return contentInfo;
    }

    public String getContentId() {
        return contentId;
    }

    /**
     * Logs the episode under the tag getCurrentEpisode on every read before returning it.
     */
    public int getCurrentEpisode() {
        Logger.log("getCurrentEpisode",currentEpisode+"");
        return currentEpisode;
    }

    /**
     * The cast truncates toward zero, so a stored 12.9 returns 12 and -0.5 returns 0.
     */
    public long getCurrentProgress() {
        Logger.log("getCurrentProgress",currentProgress+"");
       return (long)currentProgress;
    }

    public int getDuration() {
        return duration;
    }

    public String getScheduleId() {
        return scheduleId;
    }

    public String getPlayCode() {
        return playCode;
    }

    public String getVideoType() {
        return videoType;
    }

    public String getCollectId() {
        return collectId;
    }

    public boolean isEpisode() {
        return isEpisode;
    }

    public boolean isFenbeMex() {
        return fenbeMex;
    }

    public boolean isPreview() {
        return hasPreview;
    }

    public boolean isVideoPreAd() {
        return videoPreAd;
    }

    public void setAdInfoList(List<ElementContentInfo.AdInfo> adInfoList) {
        this.adInfoList = adInfoList;
    }

    public void setChannelLogo(String channelLogo) {
        this.channelLogo = channelLogo;
    }

    public void setControlTitleName(String controlTitleName) {
        this.controlTitleName = controlTitleName;
    }

    public void setContentInfo(ElementContentInfo contentInfo) {
        this.contentInfo = contentInfo;
    }


    public void setContentId(String contentId) {
        this.contentId = contentId;
    }

    /**
     * The log is written before the assignment, and it shows the incoming value.
     */
    public void setCurrentEpisode(int currentEpisode) {
        Logger.log("setCurrentEpisode",currentEpisode+"");
        this.currentEpisode = currentEpisode;
    }

    public void setCurrentProgress(long currentProgress) {
        this.currentProgress = currentProgress;
    }

    /**
     * Progress is reset to 0 first, so a null or empty string yields 0 rather than keeping the old
     * value; "42.5" stores 42.5, which later reads as 42. Non-numeric text makes Float.valueOf
     * throw NumberFormatException after the reset and before the log line.
     */
    public void setCurrentProgress(String currentProgress) {
        this.currentProgress = 0;
        if (currentProgress!=null &&!currentProgress.isEmpty()) {
            this.currentProgress =Float.valueOf( currentProgress);
        }
        // Logs the raw argument, so a null input appears as the text null.
        Logger.log("currentProgress",currentProgress+"");
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void setScheduleId(String scheduleId) {
        this.scheduleId = scheduleId;
    }

    public void setResumePosition(String resumePosition) {
        this.resumePosition = resumePosition;
    }
}
