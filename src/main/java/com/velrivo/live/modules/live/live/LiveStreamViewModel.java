/*
 * Bindable state for the live detail pane: title, chat room id, online and praise counts, cover
 * image and live type. Only the two counts notify data binding when set, so other fields reach the
 * layout only when the whole item is rebound. Live type drives the flags: 1 is preview, 3 is
 * replay, and types 1, 2 and 5 show the start button.
 */
package com.velrivo.live.modules.live.live;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.velrivo.live.AppHelper;
import com.velrivo.live.BR;

public class LiveStreamViewModel extends BaseObservable {

    private String title;
    private String chatroomId;
    private int onlineNum; //在线人数
    private int thumbNum; // 点赞人数
    private String coverImage;

    private int liveType;

    /**
     * Editing is offered only for a preview live and only when the user is an assistant.
     */
    public boolean isEditLive() {
        return isPreviewLive() && AppHelper.getInstance().isAssistant();
    }

    public boolean isPrebackLive() {
        return liveType == 3;
    }

    public boolean isPreviewLive() {
        return liveType == 1;
    }

    public boolean isShowStartButton() {
        return liveType == 1 || liveType == 5 || liveType == 2;
    }

    public int getLiveType() {
        return liveType;
    }

    public void setLiveType(int liveType) {
        this.liveType = liveType;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getChatroomId() {
        return chatroomId;
    }

    public void setChatroomId(String chatroomId) {
        this.chatroomId = chatroomId;
    }

    @Bindable
    public int getOnlineNum() {
        return onlineNum;
    }

    public void setOnlineNum(int onlineNum) {
        this.onlineNum = onlineNum;
        notifyPropertyChanged(BR.onlineNum);
    }

    @Bindable
    public int getThumbNum() {
        return thumbNum;
    }

    public void setThumbNum(int thumbNum) {
        this.thumbNum = thumbNum;
        notifyPropertyChanged(BR.thumbNum);
    }

    public String getCoverImage() {
        return coverImage;
    }

    public void setCoverImage(String coverImage) {
        this.coverImage = coverImage;
    }
}
