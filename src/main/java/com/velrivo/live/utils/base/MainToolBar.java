/*
 * Backs a bound toolbar: observable fields hold its title and the state of its right-hand image
 * and text, and the click methods forward to a single MainToolBarListener, which each call to
 * addMainToolBarListener replaces.
 */
package com.velrivo.live.utils.base;

import android.databinding.BaseObservable;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.support.v7.app.AppCompatActivity;

import com.velrivo.live.utils.util.KeyBoardUtil;

public class MainToolBar extends BaseObservable {

    private final AppCompatActivity activity;

    public ObservableField<String> title = new ObservableField<>();
    public ObservableBoolean rightImageVisible = new ObservableBoolean();
    public ObservableBoolean rightTextVisible = new ObservableBoolean();

    public ObservableField<String> rightTextString = new ObservableField<>();
    public ObservableBoolean rightTextEnable = new ObservableBoolean();

    public ObservableBoolean isFinishActivity = new ObservableBoolean();
    private MainToolBarListener toolBarListener;

    public MainToolBar(AppCompatActivity activity) {
        this.activity = activity;
        // Back finishes the activity by default; set isFinishActivity to false to let the listener
        // handle back on its own.
        isFinishActivity.set(true);
    }

    /**
     * The listener runs, with the keyboard hidden first, before any finish. Without a listener the
     * activity still finishes if the flag is set. A null or finishing activity is ignored.
     */
    public void back() {
        if (activity != null && (!activity.isFinishing())) {
            if (toolBarListener != null) {
                KeyBoardUtil.hideKeyBoard(activity);
                toolBarListener.back();
            }
            if (isFinishActivity.get())
                activity.finish();
        }
    }

    /**
     * Unlike the other click methods, this one leaves the keyboard as it is.
     */
    public void rightImageView() {
        if (toolBarListener != null) {

            toolBarListener.rightImage();
        }
    }

    public void rightTextView() {
        if (toolBarListener != null) {
            KeyBoardUtil.hideKeyBoard(activity);
            toolBarListener.rightText();
        }
    }

    /**
     * 各个通知的回调
     */
    public interface MainToolBarListener {

        void back();

        void rightImage();

        void rightText();
    }

    public void addMainToolBarListener(MainToolBarListener listener) {
        this.toolBarListener = listener;
    }
}
