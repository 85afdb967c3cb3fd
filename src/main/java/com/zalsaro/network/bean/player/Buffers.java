/*
 * Stores one buffering record as a LitePal model: its DRM type, an integer VOD start time, a start
 * time kept as a string, and the quality label in use. PlayerBuffer gathers these records into a
 * list for each play code.
 */
package com.zalsaro.network.bean.player;

import org.litepal.crud.LitePalSupport;

public class Buffers extends LitePalSupport {
    private int drmType;
    private int vodStartTime;// vod开始播放时长
    private String startTime;
    private String quality;

    /**
     * All four values are stored as given, without checks or conversion.
     */
    public Buffers(int drmType, int vodStartTime, String startTime, String quality) {
        this.drmType = drmType;
        this.vodStartTime = vodStartTime;
        this.startTime = startTime;
        this.quality = quality;

    }

    public int getDrmType() {
        return drmType;
    }

    public String getQuality() {
        return quality;
    }

    public String getStartTime() {
        return startTime;
    }

    public int getVodStartTime() {
        return vodStartTime;
    }

    public void setDrmType(int drmType) {
        this.drmType = drmType;
    }

    public void setQuality(String quality) {
        this.quality = quality;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setVodStartTime(int vodStartTime) {
        this.vodStartTime = vodStartTime;
    }
}
