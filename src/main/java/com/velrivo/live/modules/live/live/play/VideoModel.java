/*
 * Holds the playback state of one video for Android data binding, exposing stream URLs, a selected
 * definition and player UI flags as observable properties. resolve builds a new instance from a
 * VideoDTO and resolveOther refills an existing one. Both pass each stream URL through the same
 * blank test and call setDefinition once for each URL that is present, so the last available of
 * ld, sd and hd wins. setDefinition keeps the definition code, its display label and its numeric
 * index in step, and views read them back through the @Bindable getters, getDfDrawable and
 * isChoosed.
 */
package com.velrivo.live.modules.live.live.play;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.Log;

import com.velrivo.live.App;
import com.velrivo.live.BR;
import com.velrivo.live.R;
import com.velrivo.live.data.remote.dto.live.VideoDTO;

public class VideoModel extends BaseObservable {
    private String videoId;
    private String videoName;

    private String liuChang;        //流畅地址
    private String biaoQing;      //标清地址
    private String gaoQing;        //高清地址
    private String waterName;    //水印
    /**
     * Defaults to "ld". When resolve finds no usable URL, setDefinition is never called, so
     * currentDefinition stays 0 and currentDefinitionValue stays null.
     */
    private String definition = "ld";

    private int currentDefinition;
    private String currentDefinitionValue;

    private boolean isShowSpeed;
    private String networkSpeed;
    private boolean isError;
    private boolean isPlaying;
    private boolean landScape;

    private boolean showEpisodesLayout;
    private boolean showSrcLayout;

    public boolean isShowSrcLayout() {
        return showSrcLayout;
    }

    public void setShowSrcLayout(boolean showSrcLayout) {
        this.showSrcLayout = showSrcLayout;
        notifyPropertyChanged(BR.showSrcLayout);
    }

    @Bindable
    public boolean getShowSrcLayout() {
        return showSrcLayout;
    }

    @Bindable
    public boolean isShowEpisodesLayout() {
        return showEpisodesLayout;
    }

    public void setShowEpisodesLayout(boolean showEpisodesLayout) {
        this.showEpisodesLayout = showEpisodesLayout;
        notifyPropertyChanged(BR.showEpisodesLayout);
    }

    @Bindable
    public boolean getLandScape() {
        return landScape;
    }

    public void setLandScape(boolean landScape) {
        this.landScape = landScape;
        notifyPropertyChanged(BR.landScape);
    }

    public String getVideoId() {
        return videoId;
    }

    /**
     * Neither this setter nor setVideoName sends a change notification, so bound views do not
     * refresh when the id or name changes.
     */
    public void setVideoId(String videoId) {
        this.videoId = videoId;
    }

    public String getVideoName() {
        return videoName;
    }

    public void setVideoName(String videoName) {
        this.videoName = videoName;
    }

    @Bindable
    public String getNetworkSpeed() {
        return networkSpeed;
    }

    public void setNetworkSpeed(String networkSpeed) {
        this.networkSpeed = networkSpeed;
        notifyPropertyChanged(BR.networkSpeed);
    }

    @Bindable
    public boolean isShowSpeed() {
        return isShowSpeed;
    }

    public void setShowSpeed(boolean showSpeed) {
        isShowSpeed = showSpeed;
        notifyPropertyChanged(BR.showSpeed);
    }

    @Bindable
    public boolean isError() {
        return isError;
    }

    public void setError(boolean error) {
        isError = error;
        notifyPropertyChanged(BR.error);
    }

    @Bindable
    public String getLiuChang() {
        return liuChang;
    }

    public void setLiuChang(String liuChang) {
        this.liuChang = liuChang;
        notifyPropertyChanged(BR.liuChang);
    }

    @Bindable
    public String getBiaoQing() {
        return biaoQing;
    }

    public void setBiaoQing(String biaoQing) {
        this.biaoQing = biaoQing;
        notifyPropertyChanged(BR.biaoQing);
    }

    @Bindable
    public String getGaoQing() {
        return gaoQing;
    }

    public void setGaoQing(String gaoQing) {
        this.gaoQing = gaoQing;
        notifyPropertyChanged(BR.gaoQing);
    }

    @Bindable
    public String getWaterName() {
        return waterName;
    }

    public void setWaterName(String waterName) {
        this.waterName = waterName;
        notifyPropertyChanged(BR.waterName);
    }

    @Bindable
    public String getDefinition() {
        return definition;
    }

    @Bindable
    public boolean isPlaying() {
        return isPlaying;
    }

    public void setPlaying(boolean playing) {
        isPlaying = playing;
        notifyPropertyChanged(BR.playing);
        notifyPropertyChanged(69);

    }

    @Bindable
    public int getCurrentDefinition() {
        return currentDefinition;
    }

    public void setCurrentDefinition(int currentDefinition) {
        this.currentDefinition = currentDefinition;
        notifyPropertyChanged(BR.currentDefinition);
    }

    @Bindable
    public String getCurrentDefinitionValue() {
        return currentDefinitionValue;
    }

    public void setCurrentDefinitionValue(String currentDefinitionValue) {
        this.currentDefinitionValue = currentDefinitionValue;
        notifyPropertyChanged(BR.currentDefinitionValue);
    }

    /**
     * The field is assigned before definitionText runs, because definitionText reads
     * this.definition; this keeps the label matched to the new code, so "sd" gives label 标清 and
     * index 1. A code other than ld, sd or hd keeps index 0 and the default label, while null
     * makes the string switch in definitionText throw a NullPointerException.
     */
    public void setDefinition(String definition) {
        this.definition = definition;
        this.setCurrentDefinitionValue(definitionText());
        int de = 0;
        if ("ld".equals(definition)) {
            de = 0;
        } else if ("sd".equals(definition)) {
            de = 1;
        } else if ("hd".equals(definition)) {
            de = 2;
        }
        this.setCurrentDefinition(de);
        notifyPropertyChanged(BR.definition);
    }

    public static VideoModel resolve(VideoDTO jsonObject) {
        VideoModel item =  new VideoModel();
        item.setVideoId(jsonObject.getVideoId());
        item.setVideoName(jsonObject.getName());


        // A remark that is null, empty or the literal text "null" falls back to a fixed watermark
        // text.
        if (jsonObject.getRemark()==null || "".equals(jsonObject.getRemark()) || "null".equals(jsonObject.getRemark())) {
            item.setWaterName("demoapp");
        } else {
            item.setWaterName(jsonObject.getRemark());
        }

        // A URL counts as usable only when it is non-null, non-empty and not the text "null".
        // Because the sd and hd checks run later, a DTO with ld and hd URLs ends with definition
        // "hd" and index 2, and one with only an sd URL ends with "sd".
        if (jsonObject.getAndroidLD()!=null && !"".equals(jsonObject.getAndroidLD()) && !"null".equals(jsonObject.getAndroidLD())) {
            // LD
            item.setLiuChang(jsonObject.getAndroidLD());
            item.setDefinition("ld");

        } else {
            item.setLiuChang(null);
        }

        if (jsonObject.getAndroidSD()!=null && !"".equals(jsonObject.getAndroidSD()) && !"null".equals(jsonObject.getAndroidSD())) {
            // SD
            item.setBiaoQing(jsonObject.getAndroidSD());
            item.setDefinition("sd");
        } else {
            item.setBiaoQing(null);
        }

        if (jsonObject.getAndroidHD()!=null && !"".equals(jsonObject.getAndroidHD()) && !"null".equals(jsonObject.getAndroidHD())) {
            // HD
            item.setGaoQing(jsonObject.getAndroidHD());
            item.setDefinition("hd");
        } else {
            item.setGaoQing(null);
        }

        // Resets the per-load flags so the view starts in the loading state: speed readout shown,
        // no error and the play icon.
        item.setShowSpeed(true);
        item.setNetworkSpeed("加载中...0kb/s");
        item.setError(false);
        item.setPlaying(false);

        item.setLandScape(false);
        item.setShowSrcLayout(false);

        return item;
    }

    /**
     * Reuses this instance for another video with the same URL rules as resolve, but leaves
     * waterName, landScape and showSrcLayout untouched. If no URL is usable, the previous
     * definition stays selected.
     */
    public void resolveOther(VideoDTO jsonObject) {
        this.setVideoId(jsonObject.getVideoId());
        this.setVideoName(jsonObject.getName());

        if (jsonObject.getAndroidLD()!=null && !"".equals(jsonObject.getAndroidLD()) && !"null".equals(jsonObject.getAndroidLD())) {
            // LD
            this.setLiuChang(jsonObject.getAndroidLD());
            this.setDefinition("ld");

        } else {
            this.setLiuChang(null);
        }

        if (jsonObject.getAndroidSD()!=null && !"".equals(jsonObject.getAndroidSD()) && !"null".equals(jsonObject.getAndroidSD())) {
            // SD
            this.setBiaoQing(jsonObject.getAndroidSD());
            this.setDefinition("sd");
        } else {
            this.setBiaoQing(null);
        }

        if (jsonObject.getAndroidHD()!=null && !"".equals(jsonObject.getAndroidHD()) && !"null".equals(jsonObject.getAndroidHD())) {
            // HD
            this.setGaoQing(jsonObject.getAndroidHD());
            this.setDefinition("hd");
        } else {
            this.setGaoQing(null);
        }

        this.setShowSpeed(true);
        this.setNetworkSpeed("加载中...0kb/s");
        this.setError(false);
        this.setPlaying(false);
    }

    /**
     * Returns the selection marker drawable only for the chosen definition and null otherwise, so
     * an unselected entry shows no marker.
     */
    public Drawable getDfDrawable(String definition) {
        return isChoosed(definition)? ContextCompat.getDrawable(App.getLiveApplicationContext(),R.drawable.video_art_choose):null;
    }

    /**
     * The definition argument must be non-null because equals is called on it; the comparison with
     * the stored code is case-sensitive.
     */
    public boolean isChoosed(String definition){
        Log.e("2017/7/20 0020", "isChoosed(VideoModel.java:284)-->>");
        return definition.equals(this.definition);
    }

    /**
     * Maps the playing flag to the stop icon while playing and to the play icon otherwise.
     */
    @Bindable
    public int getPlayBg(){
        return isPlaying?R.mipmap.video_icon_stop:R.mipmap.video_icon_play;
    }

    /**
     * Starts from the ld label, so any unmatched code falls through the switch and keeps it; the
     * switch itself needs this.definition to be non-null.
     */
    public String definitionText() {
        String definition = "流畅";
        switch (this.definition) {
            case "ld":
                definition = "流畅";
                break;
            case "sd":
                definition = "标清";
                break;
            case "hd":
                definition = "高清";
                break;
        }
        return definition;
    }
}
