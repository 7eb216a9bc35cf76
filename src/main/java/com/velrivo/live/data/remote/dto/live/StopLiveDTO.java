/*
 * Holds the statistics shown when a live session stops: play time, watch, share and praise
 * figures, the session name and the anchor. getPlayTimeString formats the play time for display.
 * toString produces a log line.
 */
package com.velrivo.live.data.remote.dto.live;

import com.velrivo.live.utils.util.TimeUtil;

public class StopLiveDTO {

    /**
     * The only numeric figure here. The watch, share and praise figures are Strings and are passed
     * through as received.
     */
    private long playTimes;
    private String watchTimes;
    private String shareTimes;
    private String praiseCount;
    private String name;
    /**
     * Initialised to "", so getAnchor returns a non-null value unless setAnchor(null) is called.
     */
    private String anchor = "";

    public String getWatchTimes() {
        return watchTimes;
    }

    public void setWatchTimes(String watchTimes) {
        this.watchTimes = watchTimes;
    }

    /**
     * Multiplies playTimes by 1000 as a long before calling TimeUtil.stringForTime, so the stored
     * value counts seconds. For example, 90 becomes 90000, and large values do not overflow int
     * arithmetic.
     */
    public String getPlayTimeString() {
        return TimeUtil.stringForTime(playTimes * 1000);
    }

    public long getPlayTimes() {
        return playTimes;
    }


    public void setPlayTimes(long playTimes) {
        this.playTimes = playTimes;
    }

    public String getShareTimes() {
        return shareTimes;
    }

    public void setShareTimes(String shareTimes) {
        this.shareTimes = shareTimes;
    }

    public String getPraiseCount() {
        return praiseCount;
    }

    public void setPraiseCount(String praiseCount) {
        this.praiseCount = praiseCount;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAnchor() {
        return anchor;
    }

    public void setAnchor(String anchor) {
        this.anchor = anchor;
    }

    /**
     * watchTimes appears under the label watchCount, so a search of log output for this field has
     * to use that label.
     */
    @Override
    public String toString() {
        return "StopLiveDTO{" +
                "playTimes=" + playTimes +
                ", watchCount='" + watchTimes + '\'' +
                ", shareTimes='" + shareTimes + '\'' +
                ", praiseCount='" + praiseCount + '\'' +
                ", name='" + name + '\'' +
                ", anchor='" + anchor + '\'' +
                '}';
    }
}
