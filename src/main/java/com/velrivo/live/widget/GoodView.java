/*
 * Floats a short text up from a view while fading it. The constructor builds a transparent popup
 * that takes no touch or focus. show centres the popup above the anchor, runs a rise and a fade
 * together on the text, and closes the popup when the animation ends. Calling show again while one
 * is on screen cancels it and starts over.
 */
package com.velrivo.live.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.PopupWindow;
import android.widget.TextView;

/**
 * "+1" style popup: the text appears over the anchor, rises and fades out, then the window closes.
 */
public class GoodView extends PopupWindow {

    private static final int DURATION = 800;
    private static final int RISE_DP = 60;

    private final TextView textView;
    private final float density;

    public GoodView(Context context) {
        super(context);
        density = context.getResources().getDisplayMetrics().density;
        textView = new TextView(context);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        textView.setTextColor(Color.parseColor("#FF4A4A"));
        textView.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        textView.setIncludeFontPadding(false);
        setContentView(textView);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Room for the rise plus 30dp for the text, so the text can start at the bottom and end at
        // the top.
        setHeight((int) (RISE_DP * density) + (int) (30 * density));
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setTouchable(false);
        setFocusable(false);
        // The popup may extend past the screen edge, so the offsets are applied as computed.
        setClippingEnabled(false);
    }

    public void setText(String text) {
        textView.setText(text);
    }

    /**
     * Shows the text centred over anchor and starts the rise; a popup still showing restarts.
     */
    public void show(View anchor) {
        // A view without a window token is not attached, and a popup can't be shown against it.
        if (anchor == null || anchor.getWindowToken() == null) {
            return;
        }
        if (isShowing()) {
            textView.clearAnimation();
            dismiss();
        }
        // An unbounded measure gives the text's natural width, which centring needs before the
        // popup has been laid out.
        textView.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        int textWidth = textView.getMeasuredWidth();
        int xOff = (anchor.getWidth() - textWidth) / 2;
        // Drop-down places the popup below the anchor, so moving up by the anchor height plus the
        // popup height puts its bottom at the anchor's top. Example: a 100px anchor and a 270px
        // popup give yOff -370.
        int yOff = -anchor.getHeight() - getHeight();
        showAsDropDown(anchor, xOff, yOff);

        float rise = RISE_DP * density;
        AnimationSet set = new AnimationSet(true);
        TranslateAnimation translate = new TranslateAnimation(0, 0, rise, 0);
        AlphaAnimation alpha = new AlphaAnimation(1f, 0f);
        set.addAnimation(translate);
        set.addAnimation(alpha);
        set.setDuration(DURATION);
        set.setInterpolator(new AccelerateInterpolator(0.5f));
        set.setFillAfter(true);
        set.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(final Animation animation) {
                // Dismissal is posted so it runs after the animation callback returns. Comparing
                // with the current animation keeps an older run that ends from closing a newer
                // popup.
                textView.post(new Runnable() {
                    @Override
                    public void run() {
                        if (isShowing() && textView.getAnimation() == animation) {
                            dismiss();
                        }
                    }
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        textView.startAnimation(set);
    }
}
