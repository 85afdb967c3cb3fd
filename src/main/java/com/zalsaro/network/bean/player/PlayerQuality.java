/*
 * Holds the Quality entries for one play code as a LitePal model.
 */
package com.zalsaro.network.bean.player;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.LitePalSupport;

public class PlayerQuality extends LitePalSupport {
    /**
     * Starts empty, so getQualitys returns a list until setQualitys replaces it.
     */
    private List<Quality> qualitys = new ArrayList<>();
    private String playCode;

    public PlayerQuality(String playCode){
        this.playCode = playCode;
    }

    public String getPlayCode() {
        return playCode;
    }

    /**
     * Returns the live list, not a copy.
     */
    public List<Quality> getQualitys() {
        return qualitys;
    }
    public void setPlayCode(String playCode) {
        this.playCode = playCode;
    }

    public void setQualitys(List<Quality> qualitys) {
        this.qualitys = qualitys;
    }
}
