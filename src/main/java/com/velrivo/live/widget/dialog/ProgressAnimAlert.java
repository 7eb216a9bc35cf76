/*
 * A loading dialog that shows a frame animation with an optional caption. onCreate inflates the
 * layout and loads the AnimationDrawable, onStart and onStop start and stop it, and
 * cancelHttpWhenDismiss ties an Rx subscription to the dialog's dismissal.
 */
package com.velrivo.live.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.velrivo.live.R;

import rx.Subscription;

public class ProgressAnimAlert extends Dialog {

    private AnimationDrawable animationDrawable;
    private String text;

    public ProgressAnimAlert(Context context) {
        super(context, R.style.Translucent_NoTitle);
    }

    public ProgressAnimAlert(Context context, String text) {
        super(context, R.style.Translucent_NoTitle);
        this.text = text;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.progress_alert_layout);
        // Taps outside the dialog do not close it, but the back key still cancels because the
        // dialog stays cancelable.
        setCanceledOnTouchOutside(false);
        // With no text given, the caption from the layout is kept.
        if (text != null) {
            TextView textView = (TextView) findViewById(R.id.progress_text);
            textView.setText(text);
        }
        ImageView progressImageView = (ImageView) findViewById(R.id.progress_image);
        // onStart relies on this field, and Dialog runs onCreate before the first onStart when
        // shown.
        animationDrawable = (AnimationDrawable) getContext().getResources().getDrawable(
                R.drawable.progress_alert_anim);
        progressImageView.setImageDrawable(animationDrawable);

    }

    @Override
    protected void onStart() {
        animationDrawable.start();
        super.onStart();
    }

    @Override
    protected void onStop() {
        animationDrawable.stop();
        super.onStop();
    }


    /**
     * Unsubscribing on dismiss stops the request once the loader closes. setOnDismissListener
     * replaces any earlier listener, so only the last subscription passed here is cancelled, and
     * null is ignored.
     */
    public void cancelHttpWhenDismiss(final Subscription http) {
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (http != null) {
                    http.unsubscribe();
                }
            }
        });
    }
}
