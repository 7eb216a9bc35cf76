/*
 * Carries what comes back when a live session is created: the live and chat-room identifiers, push
 * and pull stream addresses, meeting id and password, and a list of FilePathsBean entries. Values
 * only move through getters and setters. toString gives a one-line summary for logging.
 */
package com.velrivo.live.data.remote.dto.live;

import java.util.List;

public class CreateLiveDTO {
    private String videoLiveId;
    private String chatroomId;
    /**
     * Push and pull addresses are separate fields, wyPushUrl and wyRtmpPullUrl, so the sending
     * side and the watching side each read their own address.
     */
    private String wyPushUrl;
    private String meetingId;
    private String meetingPwd;
    private String wyLiveNumber;
    private String wyRtmpPullUrl;
    /**
     * Null until setFilePaths is called, and the list given there is held by reference.
     */
    private List<FilePathsBean> filePaths;

    public String getChatroomId() {
        return chatroomId;
    }

    public void setChatroomId(String chatroomId) {
        this.chatroomId = chatroomId;
    }

    public String getWyLiveNumber() {
        return wyLiveNumber;
    }

    public void setWyLiveNumber(String wyLiveNumber) {
        this.wyLiveNumber = wyLiveNumber;
    }

    public String getVideoLiveId() {
        return videoLiveId;
    }

    public String getWyPushUrl() {
        return wyPushUrl;
    }

    public void setWyPushUrl(String wyPushUrl) {
        this.wyPushUrl = wyPushUrl;
    }

    public String getWyRtmpPullUrl() {
        return wyRtmpPullUrl;
    }

    public void setWyRtmpPullUrl(String wyRtmpPullUrl) {
        this.wyRtmpPullUrl = wyRtmpPullUrl;
    }

    public void setVideoLiveId(String videoLiveId) {
        this.videoLiveId = videoLiveId;
    }

    /**
     * Builds its summary from six of the eight fields, so chatroomId and wyLiveNumber never appear
     * in this output. filePaths is printed through the list's own toString, or as "null" when
     * unset. String fields that were never set also print as null between the quotes.
     */
    @Override
    public String toString() {
        return "CreateLiveDTO{" +
                "videoLiveId='" + videoLiveId + '\'' +
                ", wyPushUrl='" + wyPushUrl + '\'' +
                ", meetingId='" + meetingId + '\'' +
                ", meetingPwd='" + meetingPwd + '\'' +
                ", wyRtmpPullUrl='" + wyRtmpPullUrl + '\'' +
                ", filePaths=" + filePaths +
                '}';
    }

    public String getMeetingPwd() {
        return meetingPwd;
    }

    public void setMeetingPwd(String meetingPwd) {
        this.meetingPwd = meetingPwd;
    }

    public String getMeetingId() {
        return meetingId;
    }

    public void setMeetingId(String meetingId) {
        this.meetingId = meetingId;
    }

    public List<FilePathsBean> getFilePaths() {
        return filePaths;
    }

    public void setFilePaths(List<FilePathsBean> filePaths) {
        this.filePaths = filePaths;
    }

}
