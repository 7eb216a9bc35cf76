/*
 * A refresh header for the SpringView container that plays a frame animation held as the
 * background of a single image. onStartAnim starts the animation and onFinishAnim stops it, while
 * the drag callbacks only log. getView must run first, because it sets the image reference that
 * both animation callbacks read.
 */
package com.velrivo.live.utils.springview.widget;

import android.graphics.drawable.AnimationDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.liaoinstan.springview.container.BaseHeader;
import com.velrivo.live.R;
import com.velrivo.live.utils.util.LogUtil;

public class MainHeader extends BaseHeader {
    private ImageView headImage;

    @Override
    public View getView(LayoutInflater inflater, ViewGroup viewGroup) {
        View view = inflater.inflate(R.layout.main_header, viewGroup, true);
        headImage = (ImageView) view.findViewById(R.id.header_img);
        return view;
    }

    @Override
    public void onPreDrag(View rootView) {
        LogUtil.e("");
    }

    @Override
    public void onDropAnim(View rootView, int dy) {
        LogUtil.e("");
    }

    @Override
    public void onLimitDes(View rootView, boolean upORdown) {
        Log.e("MeituanHeader", "upORdown : " + upORdown);
    }

    @Override
    public void onStartAnim() {
        // The cast requires header_img in R.layout.main_header to have an AnimationDrawable
        // background; any other drawable throws ClassCastException here and in onFinishAnim.
        AnimationDrawable animationDrawable = (AnimationDrawable) headImage.getBackground();
        animationDrawable.start();
    }

    @Override
    public void onFinishAnim() {
        AnimationDrawable animationDrawable = (AnimationDrawable) headImage.getBackground();
        animationDrawable.stop();
    }
}
