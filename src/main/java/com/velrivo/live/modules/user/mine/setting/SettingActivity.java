/*
 * Settings screen whose logic lives in SettingPresenter, attached through the RequiresPresenter
 * annotation; the activity itself only inflates activity_setting as its data-bound layout.
 */
package com.velrivo.live.modules.user.mine.setting;

import android.os.Bundle;

import com.velrivo.live.R;
import com.velrivo.live.databinding.ActivitySettingBinding;
import com.velrivo.live.utils.base.LiveBaseActivity;
import com.velrivo.live_framework.base.bijection.RequiresPresenter;

@RequiresPresenter(SettingPresenter.class)
public class SettingActivity extends LiveBaseActivity<SettingPresenter, ActivitySettingBinding> {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBindingView(R.layout.activity_setting);
    }
}
