/*
 * Hosts an editor for one profile field, choosing its widgets from the mode UserSettingPresenter
 * derives from the launching intent: a single-line field, a multi-line field, or a list of
 * choices. After the widgets are configured, the presenter starts watching the current text field
 * to enable or disable the save action.
 */
package com.velrivo.live.modules.user.mine.setting;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;

import com.velrivo.live.R;
import com.velrivo.live.databinding.ActivityUserSettingBinding;
import com.velrivo.live.utils.base.LiveBaseActivity;
import com.velrivo.live.widget.DrawableEditText;
import com.velrivo.live_framework.base.bijection.RequiresPresenter;

@RequiresPresenter(UserSettingPresenter.class)
public class UserSettingActivity
        extends LiveBaseActivity<UserSettingPresenter, ActivityUserSettingBinding> {

    private UserSettingPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBindingView(R.layout.activity_user_setting);
        presenter = getPresenter();
        initView();
    }

    private void initView() {

        // Must come first: isSingleLine, isItemSelect and isMultiLine all read the flag that init
        // loads from the intent.
        presenter.init();
        if (presenter.isSingleLine()) {
            dataBinding.singleEt.setCompoundCounterView(dataBinding.tvSizeCounter);
            // Single-line fields (nickname and real name) get a max length of 12, the signature
            // field 30 below; both modes share tvSizeCounter as their counter view.
            dataBinding.singleEt.setMaxLength(12);
        } else if (presenter.isItemSelect()) {
            ItemSelectAdapter adapter = new ItemSelectAdapter(this,
                    getPresenter().list,
                    getPresenter().value,
                    getPresenter());
            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            dataBinding.recyclerView.setLayoutManager(layoutManager);
            dataBinding.recyclerView.setItemAnimator(new DefaultItemAnimator());
            dataBinding.recyclerView.setAdapter(adapter);
        } else if (presenter.isMultiLine()) {
            dataBinding.multiEt.setCompoundCounterView(dataBinding.tvSizeCounter);
            dataBinding.multiEt.drawableEnable(false);
            dataBinding.multiEt.setMaxLength(30);
        }
        presenter.listener();
    }

    /**
     * Any mode other than single-line yields multiEt, including the item-select mode.
     */
    public DrawableEditText getCurrentEditText() {
        return presenter.isSingleLine() ? dataBinding.singleEt : dataBinding.multiEt;
    }

}
