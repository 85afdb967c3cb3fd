/*
 * Groups a list of Buffers records under a play code, with the total buffer count kept as a
 * string, as a LitePal model that @Keep marks to be kept intact.
 */
package com.zalsaro.network.bean.player;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.List;

import org.litepal.crud.LitePalSupport;

@Keep
public class PlayerBuffer extends LitePalSupport {
    private String playCode;
    private String totalBufferCount;
    /**
     * Starts empty, so getBuffers returns a list and not null until setBuffers is given null.
     */
    private List<Buffers> buffers = new ArrayList<>();

    public PlayerBuffer(String playCode, String totalBufferCount){

        this.playCode = playCode;
        this.totalBufferCount = totalBufferCount;
    }

    /**
     * Returns the live list, so callers that add to it change this record.
     */
    public List<Buffers> getBuffers() {
        return buffers;
    }

    public String getPlayCode() {
        return playCode;
    }

    public String getTotalBufferCount() {
        return totalBufferCount;
    }

    public void setBuffers(List<Buffers> buffers) {
        this.buffers = buffers;
    }

    public void setPlayCode(String playCode) {
        this.playCode = playCode;
    }

    public void setTotalBufferCount(String totalBufferCount) {
        this.totalBufferCount = totalBufferCount;
    }
}
