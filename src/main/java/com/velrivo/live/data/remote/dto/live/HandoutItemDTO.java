/*
 * Holds one handout's server fields plus two client fields: a selection flag that notifies bound
 * views when it changes, and a resolved image URL that does not.
 */
package com.velrivo.live.data.remote.dto.live;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.velrivo.live.BR;

import java.io.Serializable;

/**
 * A handout that can be attached to a live. check and mainImgUrl are client-side; the row
 * observes check.
 */
public class HandoutItemDTO extends BaseObservable implements Serializable {
    private String handoutId;
    private String name;
    private String mainImg;
    private int pageCount;
    private boolean downFlag;
    private boolean check;
    private String mainImgUrl;

    public String getHandoutId() {
        return handoutId;
    }

    public String getName() {
        return name;
    }

    public String getMainImg() {
        return mainImg;
    }

    public int getPageCount() {
        return pageCount;
    }

    public boolean isDownFlag() {
        return downFlag;
    }

    @Bindable
    public boolean isCheck() {
        return check;
    }

    /**
     * The flag is assigned before notifying, so observers read the new value; the notification
     * fires even when the value is unchanged.
     */
    public void setCheck(boolean check) {
        this.check = check;
        notifyPropertyChanged(BR.check);
    }

    public String getMainImgUrl() {
        return mainImgUrl;
    }

    /**
     * Nothing is notified here, so a row that is already bound keeps showing the old image until
     * it rebinds for some other reason.
     */
    public void setMainImgUrl(String mainImgUrl) {
        this.mainImgUrl = mainImgUrl;
    }
}
