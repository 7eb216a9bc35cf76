/*
 * Declares the view and presenter roles for the create-live screen. The view adds nothing to
 * ILiveBaseView. The presenter supplies one Action1 per tappable form row, which the activity
 * subscribes to throttled click streams. It also exposes the view model, creation and the live
 * status.
 */
package com.velrivo.live.modules.live.create;

import com.velrivo.live.utils.base.ILiveBasePresenter;
import com.velrivo.live.utils.base.ILiveBaseView;

import rx.functions.Action1;

public interface CreateLivaContract {
    interface View extends ILiveBaseView{}
    interface Presenter extends ILiveBasePresenter{
        /**
         * 封面点击
         */
        Action1 coverClick();

        /**
         * 标题点击
         */
        Action1 titleClick();

        /**
         * 权限点击
         */
        Action1 permissionClick();

        /**
         * 开始时间选择点击
         */
        Action1 startTimeClick();

        /**
         * 预估时长点击
         */
        Action1 estimateTimeClick();

        /**
         * Handles clicks on the articulate row and is wired like the other handlers.
         */
        Action1 articulationClick();

        /**
         * 文档地址点击
         */
        Action1 documentClick();

        /**
         * 二维码模板点击
         */
        Action1 qrTemplateClick();

        /**
         * 老师点击
         */
        Action1 teacherClick();

        CreateLiveViewModel getViewModel();

        /**
         * isTemp is true for the save button and false for the create button in
         * CreateLiveActivity.
         */
        void create(boolean isTemp);

        /**
         * Status values 1 and 5 change the create button's label in CreateLiveActivity.
         */
        int getLiveStatus();
    }
}
