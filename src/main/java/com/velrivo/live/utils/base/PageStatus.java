/*
 * Holds one page state, a PAGE_STATUS code from L, and derives from it the tip string, the state
 * image and the retry-button visibility through @Bindable getters, so a layout only needs to bind
 * this object. setPageStatus notifies the status and each derived property, so bound views refresh
 * together; enable is a separate flag with its own notification.
 */
package com.velrivo.live.utils.base;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.view.View;

import com.velrivo.live.BR;
import com.velrivo.live.R;
import com.velrivo.live.utils.L;
import com.velrivo.live.utils.util.LogUtil;

public class PageStatus extends BaseObservable {

    private boolean enable;
    private int pageStatus;

    private View.OnClickListener retryListener;

    @Bindable
    public boolean isEnable() {
        return enable;
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
        // binding property id: enable
        notifyPropertyChanged(BR.enable);
    }



    @Bindable
    public int getPageStatus() {
        return pageStatus;
    }

    public void setPageStatus(int pageStatus) {
        LogUtil.e( "set pageStatus=" + pageStatus);
        this.pageStatus = pageStatus;
        // binding property ids: pageStatus, tips, stateImage, showRetryBtn
        notifyPropertyChanged(BR.pageStatus);
        notifyPropertyChanged(86);
        notifyPropertyChanged(92);
        notifyPropertyChanged(80);
    }

    public View.OnClickListener getRetryListener() {
        return retryListener;
    }

    public void setRetryListener(View.OnClickListener retryListener) {
        this.retryListener = retryListener;
    }

    /**
     * The status is set to loading by a direct field write with no change notification, so bound
     * views keep showing the old state until setPageStatus is called. With no listener, nothing
     * changes.
     */
    public void retryLoad(View view){
        if (retryListener != null) {
            retryListener.onClick(view);
            pageStatus = L.PAGE_STATUS_LOADING;
        }
    }

    /**
     * The default covers 0, the initial value, and PAGE_STATUS_HAS_DATE; for example, status 3
     * gives the no_network string.
     */
    @Bindable
    public int getTips() {
        int tips = R.string.is_loading;
        if (pageStatus == L.PAGE_STATUS_LOADING) {
            tips = R.string.is_loading;
        } else if (pageStatus == L.PAGE_STATUS_PAGE_ERROR) {
            tips = R.string.page_error;
        } else if (pageStatus == L.PAGE_STATUS_NO_NETWORK) {
            tips = R.string.no_network;
        } else if (pageStatus == L.PAGE_STATUS_NO_LIVE) {
            tips = R.string.no_live;
        }else if (pageStatus == L.PAGE_STATUS_NO_MESSAGE) {
            tips = R.string.no_message;
        }

        return tips;
    }

    /**
     * Follows the same branches as getTips; a status with no branch shows the loading image.
     */
    @Bindable
    public int getStateImage() {
        int tips = R.mipmap.src_is_loading;
        if (pageStatus == L.PAGE_STATUS_LOADING) {
            tips = R.mipmap.src_is_loading;
        } else if (pageStatus == L.PAGE_STATUS_PAGE_ERROR) {
            tips = R.mipmap.src_page_error;
        } else if (pageStatus == L.PAGE_STATUS_NO_NETWORK) {
            tips = R.mipmap.src_no_network;
        } else if (pageStatus == L.PAGE_STATUS_NO_LIVE) {
            tips = R.mipmap.src_no_live;
        }else if (pageStatus == L.PAGE_STATUS_NO_MESSAGE) {
            tips = R.mipmap.src_no_message;
        }

        return tips;
    }

    /**
     * True only for PAGE_STATUS_PAGE_ERROR (2) and PAGE_STATUS_NO_NETWORK (3); the loading and
     * empty states hide the button.
     */
    @Bindable
    public boolean isShowRetryBtn() {
        return (pageStatus == L.PAGE_STATUS_NO_NETWORK) || (pageStatus == L.PAGE_STATUS_PAGE_ERROR);
    }

}
