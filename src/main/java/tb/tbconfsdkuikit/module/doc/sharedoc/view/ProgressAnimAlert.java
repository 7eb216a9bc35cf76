/*
 * Dialog with a looping frame animation and an optional message. onCreate builds the view and the
 * AnimationDrawable, and onStart and onStop start and stop it, so the animation runs only while
 * the dialog is shown. cancelHttpWhenDismiss ties an Rx subscription to dismissal of the dialog.
 */
package tb.tbconfsdkuikit.module.doc.sharedoc.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import rx.Subscription;

import tb.tbconfsdkuikit.R;

/**
 * Description:
 * <p/>
 * 带动画的提示框
 */

public class ProgressAnimAlert extends Dialog {
    private String text;
    private AnimationDrawable animationDrawable;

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
        setCanceledOnTouchOutside(false);

        // Without a text, progress_text keeps whatever the layout gives it.
        if (this.text != null) {
            TextView textView = (TextView) findViewById(R.id.progress_text);
            textView.setText(text);
        }
        ImageView progressImageView = (ImageView) findViewById(R.id.progress_image);
        // Created in onCreate, which the Dialog runs before onStart, so onStart and onStop can use
        // it without a null check.
        animationDrawable = (AnimationDrawable) getContext().getResources().getDrawable(R.drawable.progress_alert_anim);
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
     * 当关闭对话框时，取消正在请求的请求
     *
     * @param http
     */
    public void cancelHttpWhenDismiss(final Subscription http) {
        // Dialog keeps a single dismiss listener, so this replaces any set earlier. With a null
        // subscription, dismissal does nothing extra.
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                if (http != null)
                    http.unsubscribe();

            }
        });
    }
}
