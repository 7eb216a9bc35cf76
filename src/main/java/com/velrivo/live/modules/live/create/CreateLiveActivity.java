/*
 * Screen for creating a live session, driven by CreateLivePresenter. onCreate inflates the binding
 * and sizes the cover to a 3:2 box across the screen width. It then wires the back, create and
 * save buttons and picks the create button's label from the presenter's live status and whether
 * the user is an assistant. Finally it subscribes each form row's throttled clicks to the
 * presenter's handlers. Data comes back through setBinding, setCover and setCoverUrl. Pressing
 * back posts ImageErrorHandleEvent(4) and tells the presenter before the activity closes.
 */
package com.velrivo.live.modules.live.create;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.jakewharton.rxbinding.view.RxView;
import com.velrivo.live.AppHelper;
import com.velrivo.live.R;
import com.velrivo.live.databinding.ActivityCreateLiveBinding;
import com.velrivo.live.utils.base.LiveBaseActivity;
import com.velrivo.live.utils.event.ImageErrorHandleEvent;
import com.velrivo.live.utils.util.ViewUtil;
import com.velrivo.live_framework.base.bijection.RequiresPresenter;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

@RequiresPresenter(CreateLivePresenter.class)
public class CreateLiveActivity extends LiveBaseActivity<CreateLivePresenter, ActivityCreateLiveBinding> {

    /**
     * Cover height in pixels. It is set once in onCreate and reused by setCoverUrl so loaded
     * images match the container.
     */
    private int coverHeight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBindingView(R.layout.activity_create_live);
        // This is the default label, which is replaced below for live status 1 or 5.
        dataBinding.createButton.setText(getString(R.string.createLive));
        //userType
        dataBinding.setUserType(AppHelper.getInstance().getUserInfo().getUserType());
        //设置封面高度（宽：高 3：2）
        coverHeight = ViewUtil.SYSTEM_SCREEN_WIDTH * 2 / 3;
        // Integer arithmetic gives two thirds of the width, so a screen width of 1080 yields a
        // height of 720.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, coverHeight);
        dataBinding.coverContainer.setLayoutParams(params);
        dataBinding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPresenter().back();
            }
        });
        //create
        dataBinding.createButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passing false creates the live; the save button calls the same method with true.
                getPresenter().create(false);
            }
        });
        dataBinding.createSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPresenter().create(true);
            }
        });
        // For status 1, assistants get the save label and everyone else gets startLive. For status
        // 5, only non-assistants are relabeled, so assistants keep the createLive label.
        if (getPresenter().getLiveStatus() == 1) {
            if (AppHelper.getInstance().isAssistant()) {
                dataBinding.createButton.setText(getString(R.string.save));
            } else {
                dataBinding.createButton.setText(getString(R.string.startLive));
            }
        } else if(getPresenter().getLiveStatus() == 5){
            if (!AppHelper.getInstance().isAssistant()) {
                dataBinding.createButton.setText(getString(R.string.startLive));
            }
        }

        initClick();
    }

    /**
     * Attaches the view model that the layout's bindings read from.
     */
    public void setBinding(CreateLiveViewModel viewModel) {
        dataBinding.setViewModel(viewModel);
    }

    /**
     * throttleFirst passes the first click and drops any others for one second, so a quick double
     * tap reaches a handler once. Each presenter getter runs once here, and the Action1 it returns
     * receives every click that passes. A single try wraps all nine subscriptions, so an exception
     * skips the ones after it.
     */
    private void initClick() {
        try {
            RxView.clicks(dataBinding.coverContainer).throttleFirst(1, TimeUnit.SECONDS).subscribe(getPresenter().coverClick());
            RxView.clicks(dataBinding.titleLayout).throttleFirst(1, TimeUnit.SECONDS).subscribe(getPresenter().titleClick());
            RxView.clicks(dataBinding.permissionLayout).throttleFirst(1, TimeUnit.SECONDS).subscribe(getPresenter().permissionClick());
            RxView.clicks(dataBinding.startTimeLayout).throttleFirst(1, TimeUnit.SECONDS).subscribe(getPresenter().startTimeClick());
            RxView.clicks(dataBinding.estimateTimeLayout).throttleFirst(1, TimeUnit.SECONDS).subscribe(getPresenter().estimateTimeClick());
            RxView.clicks(dataBinding.articulateLayout).throttleFirst(1, TimeUnit.SECONDS).subscribe(getPresenter().articulationClick());
            RxView.clicks(dataBinding.documentLayout).throttleFirst(1, TimeUnit.SECONDS).subscribe(getPresenter().documentClick());
            RxView.clicks(dataBinding.qrcodeLayout).throttleFirst(1, TimeUnit.SECONDS).subscribe(getPresenter().qrTemplateClick());
            RxView.clicks(dataBinding.choiceTeacherLayout).throttleFirst(1, TimeUnit.SECONDS).subscribe(getPresenter().teacherClick());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Shows a bitmap that is already in memory, unlike setCoverUrl, which loads by url at the
     * cover's size.
     */
    public void setCover(Bitmap bitmap) {
        dataBinding.liveCover.setImageBitmap(bitmap);
        System.gc();
        System.runFinalization();
    }

    public void setCoverUrl(String url) {
        // A null url leaves the current cover unchanged.
        if (url != null) {
            dataBinding.liveCover.setImageUrl(url, ViewUtil.SYSTEM_SCREEN_WIDTH, coverHeight, false);
        }
    }

    @Override
    public void onBackPressed() {
        // The event is posted and presenter.back is called before super finishes the activity.
        ImageErrorHandleEvent imageErrorHandleEvent = new ImageErrorHandleEvent(4);
        EventBus.getDefault().post(imageErrorHandleEvent);
        getPresenter().back();
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
