/*
 * Observable view model that turns one integer style into layout and resource choices for a live
 * screen: style 1 counts as vertical and any other value as the other layout. The getters pick
 * icons, a background and a document width from that flag, and setting the style notifies data
 * binding through the fragmentStyle property.
 */
package com.velrivo.live.modules.live.live;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import com.velrivo.live.BR;
import com.velrivo.live.R;
import com.velrivo.live.utils.util.ViewUtil;

public class FragmentStyleModel extends BaseObservable {

    private int fragmentStyle;

    public int getDocumentWidth() {
        // Vertical uses the full screen width; otherwise a fixed 379 dp is converted to pixels.
        return isVertical() ? ViewUtil.SYSTEM_SCREEN_WIDTH : ViewUtil.convertDpToPixel(379 );
    }

    public FragmentStyleModel(int fragmentStyle) {
        this.fragmentStyle = fragmentStyle;
        notifyPropertyChanged(BR.fragmentStyle);
    }

    public boolean isVertical(){
      return   fragmentStyle == 1;
    }


    @Bindable
    public int getFragmentStyle() {
        return fragmentStyle;
    }

    public void setFragmentStyle(int fragmentStyle) {
        this.fragmentStyle = fragmentStyle;
        notifyPropertyChanged(BR.fragmentStyle);
    }


    public int getShareIcon() {
       return isVertical() ? R.mipmap.quest_icon_uploadi: R.mipmap.live_icon_uploadi;
    }

    public int getCloseIcon() {
        return isVertical() ? R.mipmap.quest_icon_shut: R.mipmap.live_shut;
    }

    public int getAnswerBg() {
        return isVertical() ? R.drawable.answer_light_bg: R.drawable.answer_black_bg;
    }
}
