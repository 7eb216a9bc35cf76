/*
 * Describes one recorded live episode: its name, teacher, subject, cover image, status, counters,
 * and a set of playback addresses split by platform and quality level. All values are stored and
 * returned as given, with no validation or derived getters.
 */
package com.velrivo.live.data.remote.dto.live;

public class LiveEpisodesDTO {

    /**
     * The SD and HD variants under the object and ios prefixes are typed Object, while their LD
     * counterparts are String. Callers must check the runtime type of those four before casting,
     * since any value can be assigned.
     */
    private Object objectSd;
    /**
     * The three android variants are all plain Strings. A caller that wants a fallback has to test
     * each one for null itself, for example trying HD, then SD, then LD.
     */
    private String androidHD;
    private String teacherName;
    private String subjectName;
    private Object iosHD;
    private String coverPageUrl;
    private String name;
    private String videoId;
    private String objectLd;
    /**
     * A raw int code. This class gives its values no meaning and applies no range check, so any
     * int is accepted.
     */
    private int status;
    private String iosLD;
    private Object iosSD;
    /**
     * playTimes and playTime are separate ints that share a stem. Neither getter touches the other
     * field, so a mix-up between them goes unnoticed.
     */
    private int playTimes;
    private String format;
    private String androidSD;
    private String androidLD;
    private Object objectHd;
    /**
     * An int tops out at 2,147,483,647, so a larger size cannot be held in this field.
     */
    private int size;
    private int playTime;
    private String subjectId;

    public String getAndroidLD() {
        return androidLD;
    }

    public void setAndroidLD(String androidLD) {
        this.androidLD = androidLD;
    }

    public Object getObjectSd() {
        return objectSd;
    }

    public void setObjectSd(Object objectSd) {
        this.objectSd = objectSd;
    }

    public String getAndroidHD() {
        return androidHD;
    }

    public void setAndroidHD(String androidHD) {
        this.androidHD = androidHD;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public String getSubjectName() {
        return subjectName;
    }

    public void setSubjectName(String subjectName) {
        this.subjectName = subjectName;
    }

    public Object getIosHD() {
        return iosHD;
    }

    public void setIosHD(Object iosHD) {
        this.iosHD = iosHD;
    }

    public String getCoverPageUrl() {
        return coverPageUrl;
    }

    public void setCoverPageUrl(String coverPageUrl) {
        this.coverPageUrl = coverPageUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getVideoId() {
        return videoId;
    }

    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getObjectLd() {
        return objectLd;
    }

    public void setObjectLd(String objectLd) {
        this.objectLd = objectLd;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getIosLD() {
        return iosLD;
    }

    public void setIosLD(String iosLD) {
        this.iosLD = iosLD;
    }

    public Object getIosSD() {
        return iosSD;
    }

    public void setIosSD(Object iosSD) {
        this.iosSD = iosSD;
    }

    public int getPlayTimes() {
        return playTimes;
    }

    public void setPlayTimes(int playTimes) {
        this.playTimes = playTimes;
    }

    public String getFormat() {
        return format;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public int getSize() {
        return size;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public String getAndroidSD() {
        return androidSD;
    }

    public void setAndroidSD(String androidSD) {
        this.androidSD = androidSD;
    }

    public int getPlayTime() {
        return playTime;
    }

    public void setPlayTime(int playTime) {
        this.playTime = playTime;
    }

    public Object getObjectHd() {
        return objectHd;
    }

    public void setObjectHd(Object objectHd) {
        this.objectHd = objectHd;
    }

    public String getSubjectId() {
        return subjectId;
    }

    public void setSubjectId(String subjectId) {
        this.subjectId = subjectId;
    }
}
