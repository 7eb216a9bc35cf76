/*
 * Pull-to-refresh header for SpringView that drives a single ImageView. While dragging, onDropAnim
 * grows the image height in proportion to the drag up to 70dp, then steps through the pull frames
 * between 70dp and 100dp. At the drag limit the frame animation animationPull plays, during
 * refresh the looping animationRefresh plays, and when refresh ends the first pull frame is shown
 * again. Both animations are built once, in the constructor, from the application context, so App
 * must already be initialised when a HomeHeader is created.
 */
package com.velrivo.live.widget;

import android.graphics.drawable.AnimationDrawable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.liaoinstan.springview.container.BaseHeader;
import com.velrivo.live.App;
import com.velrivo.live.R;
import com.velrivo.live.utils.util.ViewUtil;

public class HomeHeader extends BaseHeader {

    private ImageView header_img;
    private final int pullAnimSrcs[] = new int[] {R.mipmap.criticle_1,R.mipmap.criticle_2, R.mipmap.criticle_3,
            R.mipmap.criticle_4, R.mipmap.criticle_5,R.mipmap.criticle_6,R.mipmap.criticle_7,R.mipmap.criticle_8,
            R.mipmap.criticle_10};
    private final AnimationDrawable animationPull = new AnimationDrawable();

    private final AnimationDrawable animationRefresh = new AnimationDrawable();

    public HomeHeader() {

        // The loop starts at 1, so pullAnimSrcs[0] is not a frame of animationPull; it serves as
        // the still image in getView and onFinishAnim, and the animation plays the other 8 frames
        // at 50ms each.
        for (int i = 1; i < pullAnimSrcs.length; i++) {
            animationPull.addFrame(ContextCompat.getDrawable(App.getLiveApplicationContext(), pullAnimSrcs[i]), 50);
            animationRefresh.setOneShot(true);
        }

        int[] refreshAnimSrcs = new int[] {R.mipmap.refresh_1,R.mipmap.refresh_2,R.mipmap.refresh_3,R.mipmap.refresh_4,R.mipmap.refresh_5,
                R.mipmap.refresh_6,R.mipmap.refresh_7,R.mipmap.refresh_8,R.mipmap.refresh_9,R.mipmap.refresh_10,R.mipmap.refresh_11,
                R.mipmap.refresh_12,R.mipmap.refresh_13,R.mipmap.refresh_14,R.mipmap.refresh_15,R.mipmap.refresh_16,R.mipmap.refresh_17,
                R.mipmap.refresh_18,R.mipmap.refresh_19,R.mipmap.refresh_20,R.mipmap.refresh_21,R.mipmap.refresh_22,R.mipmap.refresh_23,
                R.mipmap.refresh_24,R.mipmap.refresh_25,R.mipmap.refresh_26,R.mipmap.refresh_27,R.mipmap.refresh_28,R.mipmap.refresh_29};
        // setOneShot(false) runs here after the first loop's setOneShot(true), so animationRefresh
        // ends up looping: 29 frames at 55ms, about 1.6s per cycle.
        for (int refreshAnimSrc : refreshAnimSrcs) {
            animationRefresh.addFrame(ContextCompat.getDrawable(App.getLiveApplicationContext(), refreshAnimSrc), 55);
            animationRefresh.setOneShot(false);
        }

    }






    @Override
    public View getView(LayoutInflater inflater, ViewGroup viewGroup) {
        // With attachToRoot true, inflate returns viewGroup itself, and header_img is found inside
        // it.
        View view = inflater.inflate(R.layout.home_main_header,viewGroup,true);
        header_img = (ImageView) view.findViewById(R.id.header_img);
        if (pullAnimSrcs != null && pullAnimSrcs.length > 0) {
            header_img.setImageResource(pullAnimSrcs[0]);
        }
        return view;
    }

    @Override
    public void onPreDrag(View rootView) {

    }

    @Override
    public void onDropAnim(View rootView, int dy) {
        // Example at 3x density: maxh 210px, maxxh 300px, offset 90 and average 10. With a root
        // height of 600, dy 300 gives w = 300*210/600 = 105, which resizes the image; dy 700 gives
        // w = 245, which goes to changeAnim. The product and division are done in integer
        // arithmetic before the result becomes a float.
        int maxh = ViewUtil.convertDpToPixel(70);
        int maxxh = ViewUtil.convertDpToPixel(100);
        int offset = maxxh  - maxh;
        int average = offset / 9 ;
        float w = Math.abs(dy)*maxh / rootView.getMeasuredHeight() ;
        // A w equal to maxh, or at or above maxxh, changes nothing, so the last size or frame
        // stays.
        if(w>0&&w<maxh){
            ViewGroup.LayoutParams layoutParams = header_img.getLayoutParams();
            layoutParams.height= (int) w;
            layoutParams.width= ViewGroup.LayoutParams.WRAP_CONTENT;
            header_img.setLayoutParams(layoutParams);
        }else if (w>maxh&&w<maxxh){
            changeAnim(w,maxh,average);
        }
    }

    private void changeAnim(float w,int maxh,int average){
        // The first band is two averages wide and shows frame 0; each following one-average band
        // shows frames 1 to 6, and the last shows frame 8. With w = 245, maxh 210 and average 10,
        // w is below 250, which selects pullAnimSrcs[2].
        if (w>maxh&&w<average*2+maxh){
            header_img.setImageResource(pullAnimSrcs[0]);
        }else if (w>maxh&&w<average*3+maxh){
            header_img.setImageResource(pullAnimSrcs[1]);
        }else if (w>maxh&&w<average*4+maxh){
            header_img.setImageResource(pullAnimSrcs[2]);
        }else if (w>maxh&&w<average*5+maxh){
            header_img.setImageResource(pullAnimSrcs[3]);
        }else if (w>maxh&&w<average*6+maxh){
            header_img.setImageResource(pullAnimSrcs[4]);
        }else if (w>maxh&&w<average*7+maxh) {
            header_img.setImageResource(pullAnimSrcs[5]);
        }else if (w>maxh&&w<average*8+maxh) {
            header_img.setImageResource(pullAnimSrcs[6]);
        }else if (w>maxh&&w<average*9+maxh) {
            header_img.setImageResource(pullAnimSrcs[8]);
        }
    }

    @Override
    public void onLimitDes(View rootView, boolean upORdown) {
        // Only when upORdown is false does the image reset to 70dp and start the pull animation.
        if (!upORdown) {
            ViewGroup.LayoutParams layoutParams = header_img.getLayoutParams();
            layoutParams.height= ViewUtil.convertDpToPixel(70);
            layoutParams.width= ViewGroup.LayoutParams.WRAP_CONTENT;
            header_img.setLayoutParams(layoutParams);
            header_img.setImageDrawable(animationPull);
            animationPull.start();
        }
    }

    @Override
    public void onStartAnim() {
        // Replacing the drawable hands the view to the looping refresh animation, until
        // onFinishAnim sets a static frame.
        header_img.setImageDrawable(animationRefresh);
        animationRefresh.start();
    }

    @Override
    public void onFinishAnim() {
        if (pullAnimSrcs != null && pullAnimSrcs.length > 0) {
            header_img.setImageResource(pullAnimSrcs[0]);
        }
    }
}
