/*
 * Holds one page of chat-room messages together with room-wide counters for viewers, online users,
 * praise and rewards. It is a plain data holder: every value is stored through a setter and read
 * back unchanged through a getter, with no checks or derived values.
 */
package com.velrivo.live.data.remote.dto.live;

import com.velrivo.live.modules.live.live.chat.ChatRoomMessage;

import java.util.List;

public class ChatRoomMessageDTO {
    /**
     * maxPage and currentPage are raw page numbers with no bound kept between them, so a caller
     * comparing them gets whatever was set.
     */
    private int maxPage;
    private int onlineCount;
    private int viewCount;
    private int praiseCount;
    /**
     * rewardAmount is a String, unlike the int counters around it, so it passes through without
     * any numeric parsing or rounding.
     */
    private String rewardAmount;
    private int currentPage;
    /**
     * Stays null until setDataList is called, and the list given there is kept by reference.
     */
    private List<ChatRoomMessage> dataList;

    public int getMaxPage() {
        return maxPage;
    }

    public void setMaxPage(int maxPage) {
        this.maxPage = maxPage;
    }

    public int getOnlineCount() {
        return onlineCount;
    }

    public int getViewCount() {
        return viewCount;
    }

    public void setViewCount(int viewCount) {
        this.viewCount = viewCount;
    }

    public void setOnlineCount(int onlineCount) {
        this.onlineCount = onlineCount;
    }

    public List<ChatRoomMessage> getDataList() {
        return dataList;
    }

    public void setDataList(List<ChatRoomMessage> dataList) {
        this.dataList = dataList;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    public void setPraiseCount(int praiseCount) {
        this.praiseCount = praiseCount;
    }

    public String getRewardAmount() {
        return rewardAmount;
    }

    public void setRewardAmount(String rewardAmount) {
        this.rewardAmount = rewardAmount;
    }
}
