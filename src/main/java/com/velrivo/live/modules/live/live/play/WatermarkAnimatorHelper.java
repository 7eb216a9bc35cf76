/*
 * Moves a view along a rectangular path with one ValueAnimator that counts from 1 to 1000 over 40
 * seconds and repeats forever. Each quarter of the count drives one side of the rectangle, through
 * an update listener that sets the view's x and y directly.
 */
package com.velrivo.live.modules.live.live.play;

import android.animation.IntEvaluator;
import android.animation.ValueAnimator;
import android.view.View;

/***
 * 视频水印动画
 */

public class WatermarkAnimatorHelper {
    public ValueAnimator valueAnimator;
    private int moveWidth;
    private int moveHeight;
    private int mStartY;
    private int mStartX;

    /**
     * @param startX view x轴的起始位置   相对父布局
     * @param startY view y轴的起始位置
     * @param rightX view 右侧边沿距离
     * @param topY   view 低层边沿距离
     */
    public void startAnimator(View view, int startX, int startY, int rightX, int topY) {
        if (valueAnimator == null) {
            valueAnimator = ValueAnimator.ofInt(1, 1000);
        }
        // Ends a running cycle before the bounds and the listener are replaced.
        if(valueAnimator.isRunning()) valueAnimator.end();
        // Subtracting the view's size gives the farthest x and y at which the view still ends at
        // rightX and topY; rightX 1080 with a 200 px wide view gives 880.
        moveWidth = rightX - view.getMeasuredWidth();
        moveHeight = topY - view.getMeasuredHeight();
        this.mStartX = startX;
        this.mStartY = startY;
        initListener(view);
        valueAnimator.setRepeatMode(ValueAnimator.RESTART);
        valueAnimator.setRepeatCount(ValueAnimator.INFINITE);
        valueAnimator.setDuration(40000).start();
    }

    /**
     * @param rightX view 右侧边沿距离
     * @param topY   view 低层边沿距离
     */
    public void startAnimator(View view, int rightX, int topY) {
        startAnimator(view, 0, 0, rightX, topY);
    }

    private void initListener(final View view) {
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            private IntEvaluator intEvaluator = new IntEvaluator();
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                int CurrentValue = (int) animator.getAnimatedValue();
                float fraction = animator.getAnimatedFraction();
                // The value and the fraction advance together, so each quarter of the value range
                // matches a quarter of the fraction, and multiplying the offset fraction by 4 maps
                // it back to 0–1. For example, fraction 0.3 falls in the second quarter and (0.3 -
                // 0.25) * 4 = 0.2, so y is a fifth of the way from mStartY to moveHeight while x
                // stays at moveWidth. The sides run in this order: right along the top, down, left
                // along the bottom, then up.
                if (CurrentValue < 250) {
                    view.setX(intEvaluator.evaluate(fraction * 4, mStartX, moveWidth));
                    view.setY(intEvaluator.evaluate(fraction * 4, mStartY, mStartY));
                } else if (CurrentValue >= 250 && CurrentValue < 500) {
                    view.setY(intEvaluator.evaluate((fraction - 0.25f) * 4, mStartY, moveHeight));
                    view.setX(intEvaluator.evaluate((fraction - 0.25f) * 4, moveWidth, moveWidth));
                } else if(CurrentValue >= 500 && CurrentValue < 750){
                    view.setX(intEvaluator.evaluate((fraction - 0.5f) * 4, moveWidth, mStartX));
                    view.setY(intEvaluator.evaluate((fraction - 0.5f) * 4, moveHeight, moveHeight));
                }else {
                    view.setX(intEvaluator.evaluate((fraction - 0.75f) * 4, mStartX, mStartX));
                    view.setY(intEvaluator.evaluate((fraction - 0.75f) * 4, moveHeight, mStartY));
                }
            }
        });
    }
}
