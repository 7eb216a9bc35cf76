/*
 * Moves a watermark view around the edges of a background view using view animations. init places
 * the view and builds four translations, and buildAnimationSet chains them into one set with a
 * random duration. The listener rebuilds and restarts the set each time it ends, so the loop keeps
 * going indefinitely. Both views must already be measured when the helper is constructed.
 */
package com.velrivo.live.modules.live.live.play;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

import java.util.Random;

/***
 * 水印动画设置
 */

public class WatermarkAnimHelper {
    AnimationSet animationSet;
    TranslateAnimation[] anims=new TranslateAnimation[4];
    private final View watermarkView,watermarkBackground;
    WatermarkAnimationListener listener;
    public WatermarkAnimHelper(View watermarkView, View watermarkBackground) {
        this.watermarkView=watermarkView;
        this.watermarkBackground=watermarkBackground;
        watermarkView.setVisibility(View.VISIBLE);
        init();
    }

    private void init(){
        FrameLayout.LayoutParams lp= (FrameLayout.LayoutParams) watermarkView.getLayoutParams();
        // Sets only the right and bottom margins, each to half the size difference between the
        // background and the watermark.
        lp.setMargins(0,0,
                watermarkBackground.getMeasuredWidth()/2-watermarkView.getMeasuredWidth()/2,
                watermarkBackground.getMeasuredHeight()/2-watermarkView.getMeasuredHeight()/2);
        watermarkView.setLayoutParams(lp);

        watermarkView.setVisibility(View.VISIBLE);

        // Gives the distance in multiples of the watermark's own size, as RELATIVE_TO_SELF
        // expects: a 1000 px background and a 200 px watermark give (1000 - 200) / 200 = 4, a move
        // of 800 px. With unmeasured views (size 0), this float division yields NaN or infinity
        // instead of throwing.
        float xdelta=(float)(watermarkBackground.getMeasuredWidth()-watermarkView.getMeasuredWidth())/watermarkView.getMeasuredWidth();
        float ydelta=(float)(watermarkBackground.getMeasuredHeight()-watermarkView.getMeasuredHeight())/watermarkView.getMeasuredHeight();

        // The four moves go right, down, left and then up, each across the free space.
        anims[0]= new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, xdelta,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0);
        anims[1]= new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, ydelta);
        anims[2]= new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, -xdelta,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0);
        anims[3]= new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, -ydelta);
        listener = new WatermarkAnimationListener();
        buildAnimationSet();
        watermarkView.startAnimation(animationSet);
    }

    private void buildAnimationSet() {
        animationSet = new AnimationSet(false);
        // Picks a new duration d of 20 to 39 seconds for each round. Start offsets of 0, d, 2d and
        // 3d make the moves run one after another, so one round lasts 4d.
        int duration = (20+new Random().nextInt(20))*1000;
        for(int i=0;i<anims.length;i++){

            anims[i].setDuration(duration);
            if(i!=0)
            anims[i].setStartOffset( duration * i);
            animationSet.addAnimation(anims[i]);
        }
        animationSet.setAnimationListener(listener);
    }
    class WatermarkAnimationListener implements Animation.AnimationListener{

        public WatermarkAnimationListener() { }

        @Override
        public void onAnimationStart(Animation animation) {}

        @Override
        public void onAnimationEnd(Animation animation) {
            buildAnimationSet();
            watermarkView.startAnimation(animationSet);

        }

        @Override
        public void onAnimationRepeat(Animation animation) {}

    }
}
