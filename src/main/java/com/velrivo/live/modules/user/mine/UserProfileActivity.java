/*
 * Shows the signed-in user's profile from AppHelper's shared user info and lets the user change
 * the avatar, with UserProfilePresenter doing the avatar work. Edits made on other screens come
 * back through onActivityResult, which writes them into the same user info object. Leaving the
 * screen by the toolbar back button or the system back key posts an ImageErrorHandleEvent with
 * code 4.
 */
package com.velrivo.live.modules.user.mine;

import android.content.Intent;
import android.os.Bundle;

import com.jakewharton.rxbinding.view.RxView;
import com.velrivo.live.AppHelper;
import com.velrivo.live.R;
import com.velrivo.live.databinding.ActivityUserProfileBinding;
import com.velrivo.live.utils.L;
import com.velrivo.live.utils.base.LiveBaseActivity;
import com.velrivo.live.utils.base.MainToolBar;
import com.velrivo.live.utils.event.ImageErrorHandleEvent;
import com.velrivo.live_framework.base.bijection.RequiresPresenter;

import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;

/**
 * 用户个人详情管理
 */
@RequiresPresenter(UserProfilePresenter.class)
public class UserProfileActivity extends LiveBaseActivity<UserProfilePresenter, ActivityUserProfileBinding> {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setBindingView(R.layout.activity_user_profile);

        // 标题
        getMainToolBar().title.set("我的资料");

        // Binds the shared user info object itself, so setters called on it later in
        // onActivityResult act on this same instance.
        dataBinding.setUserinfo(AppHelper.getInstance().getUserInfo());

        initView();
        // Only the first avatar tap in each second is passed on, so a double tap opens the chooser
        // once.
        initClick();


    }

    /**
     * 初始化点击事件
     */
    private void initClick() {
        //更换头像
        RxView.clicks(dataBinding.ivHeadAvatar)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(getPresenter().showDialog());

        dataBinding.getToolbar().addMainToolBarListener(new MainToolBar.MainToolBarListener() {
            @Override
            public void back() {
                //回到我的更新用户信息
                ImageErrorHandleEvent errorEvent = new ImageErrorHandleEvent(4);
                EventBus.getDefault().post(errorEvent);
            }

            @Override
            public void rightText() {

            }

            @Override
            public void rightImage() {

            }
        });
    }

    /**
     * 初始化View的显示
     */
    private void initView() {
        // isSex true means male. Both the icon and the label come from it, so initView must run
        // again whenever sex changes.
        dataBinding.ivSex.setImageResource(dataBinding.getUserinfo().isSex() ? R.mipmap.con_icon_sexboy_nor : R.mipmap.con_icon_sexgirl_nor);
        dataBinding.tvSex.setText(dataBinding.getUserinfo().isSex() ? getResources().getText(R.string.male) : getResources().getText(R.string.female));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A return with no Intent carries no value, so nothing is updated.
        if (data == null) {
            return;
        }
        String value = data.getStringExtra("VALUE");
        if (L.FLAG_PROFILE_REALNAME == requestCode) {
            AppHelper.getInstance().getUserInfo().setRealName(value);
        } else if (L.FLAG_PROFILE_SIGNATURE == requestCode) {
            AppHelper.getInstance().getUserInfo().setSignature(value);
        } else if (L.FLAG_PROFILE_SEX == requestCode) {
            // Only the exact string "true" sets male; any other value, including a missing extra,
            // sets female. Only this branch calls initView, because sex is the only field that
            // initView draws.
            if ("true".equals(value)) {
                AppHelper.getInstance().getUserInfo().setSex(true);
            } else {
                AppHelper.getInstance().getUserInfo().setSex(false);
            }

            initView();
        }
    }

    @Override
    public void onBackPressed() {
        //回到我的更新用户信息
        ImageErrorHandleEvent errorEvent = new ImageErrorHandleEvent(4);
        EventBus.getDefault().post(errorEvent);

        super.onBackPressed();
    }
}
