/*
 * Plain data holders for one live item in a home listing, each nested video entry, and the file
 * paths taken from FilePathsBean in the live package. Every field is private and reached only
 * through a matching getter and setter, with no checks, defaults or conversions, so each value
 * read back is exactly the last value stored. Lists are held by reference and never copied, so a
 * caller and the object share the same list. Both classes override toString to print their fields
 * on one line, nesting the video entries' own output inside the item's.
 */
package com.velrivo.live.data.remote.dto.home;

import com.velrivo.live.data.remote.dto.live.FilePathsBean;

import java.util.List;

/********************* Live 相关 **********************/
public class LiveItemDTO {
    /**
     * String and object fields start as null and the primitive ones as zero or false until a
     * setter runs. Nothing here tells an unset value apart from a real null, zero or false.
     */
    private String liveVideoId;
    private String name;
    /**
     * A plain int, so a status never assigned reads as 0, the same as an explicit 0; the code
     * gives no meaning to any status value.
     */
    private int status;
    private String anchorId;
    private String anchor;
    private String previewImgUrl;
    private String previewVideoUrl;
    private String qrTemplateId;
    private int orderTimes;
    private int watchTimes;
    private int watchOnlineTimes;
    private int reviewTimes;
    private String remark;
    /**
     * startTime is a primitive long and reads 0 when never set, while endTime below is a boxed
     * Long and can be null. Callers that unbox getEndTime() into a long throw NullPointerException
     * when no end time was stored.
     */
    private long startTime;
    private Long endTime;
    /**
     * Typed as Object, so whatever value or null is assigned is kept as given, and any caller has
     * to check and cast it before using it as a number.
     */
    private Object videoCounts;
    private String wyLiveNumber;
    private String wyRtmpPullUrl;
    private String wyPushUrl;
    private String chatroomId;
    /**
     * Like videoCounts, this Object holds whatever was assigned; toString prints it through its
     * own toString, or "null".
     */
    private Object chatroomUserCount;
    private String definition;
    private String permission;
    private int expectedTimes;
    private String qrUrl;
    /**
     * Nested entries are LstVideoVOBean instances, declared at the end of this class; the list may
     * be null when never set, or empty.
     */
    private List<LstVideoVOBean> lstVideoVO;
    private List<String> fileIds;
    private String meetingPwd;
    private String meetingId;
    /**
     * Holds FilePathsBean entries from the live package; like the other lists it is stored without
     * a copy.
     */
    private List<FilePathsBean> filePaths;

    public String getLiveVideoId() {
        return liveVideoId;
    }

    public void setLiveVideoId(String liveVideoId) {
        this.liveVideoId = liveVideoId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getAnchorId() {
        return anchorId;
    }

    public void setAnchorId(String anchorId) {
        this.anchorId = anchorId;
    }

    public String getAnchor() {
        return anchor;
    }

    public void setAnchor(String anchor) {
        this.anchor = anchor;
    }

    public String getPreviewImgUrl() {
        return previewImgUrl;
    }

    public void setPreviewImgUrl(String previewImgUrl) {
        this.previewImgUrl = previewImgUrl;
    }

    public String getPreviewVideoUrl() {
        return previewVideoUrl;
    }

    public void setPreviewVideoUrl(String previewVideoUrl) {
        this.previewVideoUrl = previewVideoUrl;
    }

    public String getQrTemplateId() {
        return qrTemplateId;
    }

    public void setQrTemplateId(String qrTemplateId) {
        this.qrTemplateId = qrTemplateId;
    }

    public int getOrderTimes() {
        return orderTimes;
    }

    public void setOrderTimes(int orderTimes) {
        this.orderTimes = orderTimes;
    }

    public int getWatchTimes() {
        return watchTimes;
    }

    public void setWatchTimes(int watchTimes) {
        this.watchTimes = watchTimes;
    }

    public int getWatchOnlineTimes() {
        return watchOnlineTimes;
    }

    public void setWatchOnlineTimes(int watchOnlineTimes) {
        this.watchOnlineTimes = watchOnlineTimes;
    }

    public int getReviewTimes() {
        return reviewTimes;
    }

    public void setReviewTimes(int reviewTimes) {
        this.reviewTimes = reviewTimes;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    /**
     * Returns the boxed value as stored, so the result is null until setEndTime is called with a
     * non-null Long.
     */
    public Long getEndTime() {
        return endTime;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    public Object getVideoCounts() {
        return videoCounts;
    }

    public void setVideoCounts(Object videoCounts) {
        this.videoCounts = videoCounts;
    }

    public String getWyLiveNumber() {
        return wyLiveNumber;
    }

    public void setWyLiveNumber(String wyLiveNumber) {
        this.wyLiveNumber = wyLiveNumber;
    }

    public String getWyRtmpPullUrl() {
        return wyRtmpPullUrl;
    }

    public void setWyRtmpPullUrl(String wyRtmpPullUrl) {
        this.wyRtmpPullUrl = wyRtmpPullUrl;
    }

    public String getWyPushUrl() {
        return wyPushUrl;
    }

    public void setWyPushUrl(String wyPushUrl) {
        this.wyPushUrl = wyPushUrl;
    }

    public String getChatroomId() {
        return chatroomId;
    }

    public void setChatroomId(String chatroomId) {
        this.chatroomId = chatroomId;
    }

    public Object getChatroomUserCount() {
        return chatroomUserCount;
    }

    public void setChatroomUserCount(Object chatroomUserCount) {
        this.chatroomUserCount = chatroomUserCount;
    }

    public String getDefinition() {
        return definition;
    }

    public void setDefinition(String definition) {
        this.definition = definition;
    }

    public String getPermission() {
        return permission;
    }

    public void setPermission(String permission) {
        this.permission = permission;
    }

    public int getExpectedTimes() {
        return expectedTimes;
    }

    public void setExpectedTimes(int expectedTimes) {
        this.expectedTimes = expectedTimes;
    }

    public String getQrUrl() {
        return qrUrl;
    }

    public void setQrUrl(String qrUrl) {
        this.qrUrl = qrUrl;
    }

    /**
     * Returns the stored list itself, not a copy: adding or removing elements through the result
     * changes this object's contents, and a null list comes back as null.
     */
    public List<LstVideoVOBean> getLstVideoVO() {
        return lstVideoVO;
    }

    /**
     * Keeps the caller's reference, so later changes the caller makes to that list show up through
     * getLstVideoVO and in toString.
     */
    public void setLstVideoVO(List<LstVideoVOBean> lstVideoVO) {
        this.lstVideoVO = lstVideoVO;
    }

    /**
     * Same sharing as the video list: the returned list is the field itself and may be null.
     */
    public List<String> getFileIds() {
        return fileIds;
    }

    public void setFileIds(List<String> fileIds) {
        this.fileIds = fileIds;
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

    /**
     * Returns the stored list reference unchanged; a null field comes back as null.
     */
    public List<FilePathsBean> getFilePaths() {
        return filePaths;
    }

    public void setFilePaths(List<FilePathsBean> filePaths) {
        this.filePaths = filePaths;
    }

    /**
     * Builds the text by string concatenation, so a null String field prints as the word null
     * inside quotes, for example name='null', while a null Object or list prints as null without
     * quotes. Lists print through their own toString, which for lstVideoVO calls
     * LstVideoVOBean.toString on each element.
     */
    @Override
    public String toString() {
        // The printed order follows this expression, not the field declarations: meetingId and
        // meetingPwd come right after anchor. Any field added to or removed from the class has to
        // be matched here by hand, since nothing builds this text from the field list.
        return "LiveItemDTO{" +
                "liveVideoId='" + liveVideoId + '\'' +
                ", name='" + name + '\'' +
                ", status=" + status +
                ", anchorId='" + anchorId + '\'' +
                ", anchor='" + anchor + '\'' +
                ", meetingId='" + meetingId + '\'' +
                ", meetingPwd='" + meetingPwd + '\'' +
                ", previewImgUrl='" + previewImgUrl + '\'' +
                ", previewVideoUrl='" + previewVideoUrl + '\'' +
                ", orderTimes=" + orderTimes +
                ", watchTimes=" + watchTimes +
                ", watchOnlineTimes=" + watchOnlineTimes +
                ", reviewTimes=" + reviewTimes +
                ", remark='" + remark + '\'' +
                ", startTime=" + startTime +
                ", endTime=" + endTime +
                ", videoCounts=" + videoCounts +
                ", wyLiveNumber='" + wyLiveNumber + '\'' +
                ", wyRtmpPullUrl='" + wyRtmpPullUrl + '\'' +
                ", wyPushUrl='" + wyPushUrl + '\'' +
                ", chatroomId='" + chatroomId + '\'' +
                ", chatroomUserCount=" + chatroomUserCount +
                ", definition='" + definition + '\'' +
                ", permission='" + permission + '\'' +
                ", expectedTimes=" + expectedTimes +
                ", qrUrl='" + qrUrl + '\'' +
                ", lstVideoVO=" + lstVideoVO +
                ", fileIds=" + fileIds +
                ", filePaths=" + filePaths +
                '}';
    }

    /**
     * One entry of lstVideoVO. It is a static nested class, so it holds no reference to an
     * enclosing LiveItemDTO and can be created and filled on its own.
     */
    public static class LstVideoVOBean {
        private String videoId;
        private String name;
        private String url;
        private String origUrl;
        /**
         * size, playTime and playTimes are plain ints and read 0 when never set.
         */
        private int size;
        private String format;
        private int playTime;
        private String coverPageUrl;
        private int playTimes;
        /**
         * score, teacherId, compDegree and the three objectHd/objectSd/objectLd fields are typed
         * Object, so they keep any value or null that is assigned and callers must cast them.
         */
        private Object score;
        /**
         * These boolean flags default to false, so an entry that never had a flag set reads the
         * same as one explicitly set to false.
         */
        private boolean cacheFlag;
        private boolean downloadFlag;
        private Object teacherId;
        private String teacherName;
        private String remark;
        /**
         * Six separate String fields, one per combination of platform prefix and suffix, each set
         * on its own; none falls back to url or to another variant when null.
         */
        private String androidHD;
        private String androidSD;
        private String androidLD;
        private String iosHD;
        private String iosSD;
        private String iosLD;
        private Object objectHd;
        private Object objectSd;
        private Object objectLd;
        private boolean objectFlag;
        private Object compDegree;
        /**
         * createTime and updateTime are primitive longs and read 0 when never set; the code
         * applies no unit, time zone or ordering rule to them.
         */
        private long createTime;
        private long updateTime;

        public String getVideoId() {
            return videoId;
        }

        public void setVideoId(String videoId) {
            this.videoId = videoId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getOrigUrl() {
            return origUrl;
        }

        public void setOrigUrl(String origUrl) {
            this.origUrl = origUrl;
        }

        public int getSize() {
            return size;
        }

        public void setSize(int size) {
            this.size = size;
        }

        public String getFormat() {
            return format;
        }

        public void setFormat(String format) {
            this.format = format;
        }

        public int getPlayTime() {
            return playTime;
        }

        public void setPlayTime(int playTime) {
            this.playTime = playTime;
        }

        public String getCoverPageUrl() {
            return coverPageUrl;
        }

        public void setCoverPageUrl(String coverPageUrl) {
            this.coverPageUrl = coverPageUrl;
        }

        public int getPlayTimes() {
            return playTimes;
        }

        public void setPlayTimes(int playTimes) {
            this.playTimes = playTimes;
        }

        public Object getScore() {
            return score;
        }

        public void setScore(Object score) {
            this.score = score;
        }

        public boolean isCacheFlag() {
            return cacheFlag;
        }

        public void setCacheFlag(boolean cacheFlag) {
            this.cacheFlag = cacheFlag;
        }

        public boolean isDownloadFlag() {
            return downloadFlag;
        }

        public void setDownloadFlag(boolean downloadFlag) {
            this.downloadFlag = downloadFlag;
        }

        public Object getTeacherId() {
            return teacherId;
        }

        public void setTeacherId(Object teacherId) {
            this.teacherId = teacherId;
        }

        public String getTeacherName() {
            return teacherName;
        }

        public void setTeacherName(String teacherName) {
            this.teacherName = teacherName;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getAndroidHD() {
            return androidHD;
        }

        public void setAndroidHD(String androidHD) {
            this.androidHD = androidHD;
        }

        public String getAndroidSD() {
            return androidSD;
        }

        public void setAndroidSD(String androidSD) {
            this.androidSD = androidSD;
        }

        public String getAndroidLD() {
            return androidLD;
        }

        public void setAndroidLD(String androidLD) {
            this.androidLD = androidLD;
        }

        public String getIosHD() {
            return iosHD;
        }

        public void setIosHD(String iosHD) {
            this.iosHD = iosHD;
        }

        public String getIosSD() {
            return iosSD;
        }

        public void setIosSD(String iosSD) {
            this.iosSD = iosSD;
        }

        public String getIosLD() {
            return iosLD;
        }

        public void setIosLD(String iosLD) {
            this.iosLD = iosLD;
        }

        public Object getObjectHd() {
            return objectHd;
        }

        public void setObjectHd(Object objectHd) {
            this.objectHd = objectHd;
        }

        public Object getObjectSd() {
            return objectSd;
        }

        public void setObjectSd(Object objectSd) {
            this.objectSd = objectSd;
        }

        public Object getObjectLd() {
            return objectLd;
        }

        public void setObjectLd(Object objectLd) {
            this.objectLd = objectLd;
        }

        public boolean isObjectFlag() {
            return objectFlag;
        }

        public void setObjectFlag(boolean objectFlag) {
            this.objectFlag = objectFlag;
        }

        public Object getCompDegree() {
            return compDegree;
        }

        public void setCompDegree(Object compDegree) {
            this.compDegree = compDegree;
        }

        public long getCreateTime() {
            return createTime;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }

        /**
         * Uses the same concatenation rules as the outer toString: null Strings print as 'null' in
         * quotes, null Object fields print as null, and flags print as true or false. Its output
         * appears once per element, in list order, when an enclosing LiveItemDTO is printed.
         */
        @Override
        public String toString() {
            return "LstVideoVOBean{" +
                    "videoId='" + videoId + '\'' +
                    ", name='" + name + '\'' +
                    ", url='" + url + '\'' +
                    ", origUrl='" + origUrl + '\'' +
                    ", size=" + size +
                    ", format='" + format + '\'' +
                    ", playTime=" + playTime +
                    ", coverPageUrl='" + coverPageUrl + '\'' +
                    ", playTimes=" + playTimes +
                    ", score=" + score +
                    ", cacheFlag=" + cacheFlag +
                    ", downloadFlag=" + downloadFlag +
                    ", teacherId=" + teacherId +
                    ", teacherName='" + teacherName + '\'' +
                    ", remark='" + remark + '\'' +
                    ", androidHD='" + androidHD + '\'' +
                    ", androidSD='" + androidSD + '\'' +
                    ", androidLD='" + androidLD + '\'' +
                    ", iosHD='" + iosHD + '\'' +
                    ", iosSD='" + iosSD + '\'' +
                    ", iosLD='" + iosLD + '\'' +
                    ", objectHd=" + objectHd +
                    ", objectSd=" + objectSd +
                    ", objectLd=" + objectLd +
                    ", objectFlag=" + objectFlag +
                    ", compDegree=" + compDegree +
                    ", createTime=" + createTime +
                    ", updateTime=" + updateTime +
                    '}';
        }
    }
}
