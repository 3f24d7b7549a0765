/*
 * Holds three int settings, page, stage and times, plus two lists of ad code strings, adCodes and
 * closeAdCodes, with plain getters and setters.
 */
package com.elsanex.perfectreader.ui.livedata;

import java.util.List;

public class GlobalReadAdParam {

    private int page;

    private int stage;

    private int times;

    /**
     * Both lists are null until set, and the setters keep the caller's own list, so later changes
     * to that list show through the getters.
     */
    private List<String> adCodes;

    private List<String> closeAdCodes;

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public int getStage() {
        return stage;
    }

    public void setStage(int stage) {
        this.stage = stage;
    }

    public int getTimes() {
        return times;
    }

    public void setTimes(int times) {
        this.times = times;
    }

    public List<String> getAdCodes() {
        return adCodes;
    }

    public void setAdCodes(List<String> adCodes) {
        this.adCodes = adCodes;
    }

    public List<String> getCloseAdCodes() {
        return closeAdCodes;
    }

    public void setCloseAdCodes(List<String> closeAdCodes) {
        this.closeAdCodes = closeAdCodes;
    }

}
