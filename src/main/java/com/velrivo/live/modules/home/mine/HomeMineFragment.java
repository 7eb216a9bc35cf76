/*
 * Hosts the personal page layout and acts as the view side of HomeMinePresenter. The presenter is
 * taken in onCreate so that onCreateView can bind it, together with the current user info, into
 * the inflated layout. The presenter later calls back into this class to set the avatar, the
 * blurred background and the visibility of the reward area.
 */
package com.velrivo.live.modules.home.mine;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.velrivo.live.AppHelper;
import com.velrivo.live.databinding.FragmentHomemineBinding;
import com.velrivo.live_framework.base.bijection.LiveFragment;
import com.velrivo.live_framework.base.bijection.RequiresPresenter;

@RequiresPresenter(HomeMinePresenter.class)
public class HomeMineFragment extends LiveFragment<HomeMinePresenter> implements HomeMineContract.View{

    FragmentHomemineBinding databinding;

    HomeMinePresenter homeMinePresenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This must run before onCreateView, which binds this presenter into the layout.
        homeMinePresenter = getPresenter();

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        databinding = FragmentHomemineBinding.inflate(inflater, container, false);
        databinding.setPresenter(homeMinePresenter);
        // User info is read once here; this class does not rebind it later.
        databinding.setUserinfo(AppHelper.getInstance().getUserInfo());
        initView();
        return databinding.getRoot();
    }

    private void initView(){
        if (canUseImmerse()){
            // The placeholder is full width and as tall as the status bar, so the content starts
            // below the status bar when immersive mode is available.
            RelativeLayout.LayoutParams l = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, getStatusBarHeight());
            databinding.statusBar.setLayoutParams(l);
        }
    }

    public void setImageBlur(Bitmap bitmap) {
        databinding.mineBlurBg.setImageBitmap(bitmap);
    }

    public void setAvatar(String url){
        databinding.minePersonAvatar.setAvatar(url, true);
    }

    @Override
    public void showRewardView(boolean isShow) {
        // GONE also frees the row's space in the layout instead of only hiding it.
        databinding.minePersonAccount.setVisibility(isShow? View.VISIBLE: View.GONE);
    }
}
