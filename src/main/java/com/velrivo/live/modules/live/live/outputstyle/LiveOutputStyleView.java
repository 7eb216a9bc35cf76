/*
 * Shows a full-screen dialog anchored to the bottom that lets the user pick one of ten live layout
 * style codes. onCreateView binds the shared model, seeds it from the "layoutStyle" argument, and
 * then calls initClick. initClick highlights the current option and subscribes throttled click
 * handlers. Each handler moves the highlight from the previous code to the new one, passes the
 * code to the listener, and dismisses the dialog. A touch on the root view dismisses the dialog
 * without reporting a code, and the listener must be set before any option is tapped because each
 * handler calls it directly.
 */
package com.velrivo.live.modules.live.live.outputstyle;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.jakewharton.rxbinding.view.RxView;
import com.velrivo.live.R;
import com.velrivo.live.databinding.DialogOutputStyleViewBinding;
import com.velrivo.live.utils.base.LiveBaseDialogFragment;

import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class LiveOutputStyleView extends LiveBaseDialogFragment implements View.OnClickListener {

    /**
     * Assigned in onCreateView; both background helpers read it, so they only work after the view
     * has been inflated.
     */
    DialogOutputStyleViewBinding dataBinding;
    /**
     * Per-dialog selection state; its layoutStyle holds the code of the currently highlighted
     * option and is bound into the layout.
     */
    private LiveOutputStyleModel model = new LiveOutputStyleModel();
    /**
     * Receives the chosen layout code; set by the caller through setSelectLiveLayoutListener
     * before the dialog is used.
     */
    private SelectLiveLayoutListener listener;

    public void setSelectLiveLayoutListener(SelectLiveLayoutListener listener) {
        this.listener = listener;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Window attributes are changed in onStart because the dialog and its window exist by
        // then.
        Window win = getDialog().getWindow();
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams params = win.getAttributes();
        // Bottom gravity matches the bottom animation style set in onCreateView.
        params.gravity = Gravity.BOTTOM;
        // Matching the parent in both directions makes the root view span the screen, so touches
        // it receives outside the options reach the dismiss handler in initClick.
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        win.setAttributes(params);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Needs the fragment to be shown as a dialog, otherwise getDialog() has no window to
        // return.
        getDialog().getWindow().setWindowAnimations(R.style.dialog_bottom_anim);
        dataBinding = DialogOutputStyleViewBinding.inflate(inflater, container, false);
        dataBinding.setModel(model);
        // The arguments Bundle must be present; if it lacks "layoutStyle", getInt yields 0 and the
        // p10 option starts highlighted. This must run before initClick, which reads the value for
        // the initial highlight.
        model.layoutStyle.set(getArguments().getInt("layoutStyle"));
        initClick();
        return dataBinding.getRoot();
    }

    // Each option p1..p10 maps to a layout style code: 7, 9, 8, 6, 5, 2, 4, 3, 1, 0.
    private void initClick() {
        // A one-element array lets the anonymous handlers reassign the previous code while still
        // capturing a final variable.
        final int[] oldStyle = {model.layoutStyle.get()};
        // Only the starting option gets the selected drawable; the other icons keep whatever
        // background the layout gives them.
        selectedLayoutBackground(oldStyle[0]);
        // throttleFirst passes the first click and drops any more within the next second, so a
        // double tap reports the code only once.
        RxView.clicks(dataBinding.p1).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The previous code is read before it is overwritten so its icon can be reset.
                oldStyle[0] = model.layoutStyle.get();
                model.layoutStyle.set(7);
                // Selecting runs before unselecting: if the tapped option is already current, old
                // equals new, and the later unselect leaves that icon with the uncheck image just
                // before the dialog closes.
                selectedLayoutBackground(model.layoutStyle.get());
                unselectedLayoutBackground(oldStyle[0]);
                // The listener gets the same literal code that was stored in the model, here 7 for
                // p1.
                listener.setLiveStreamsLayout(7);
                // Unlike dismiss(), this variant does not throw if the host state has already been
                // saved when the click arrives.
                dismissAllowingStateLoss();
            }
        });

        // The same steps as p1, reporting code 9; p3 through p10 follow this pattern with the
        // codes listed above.
        RxView.clicks(dataBinding.p2).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                oldStyle[0] = model.layoutStyle.get();
                model.layoutStyle.set(9);
                selectedLayoutBackground(model.layoutStyle.get());
                unselectedLayoutBackground(oldStyle[0]);
                listener.setLiveStreamsLayout(9);
                dismissAllowingStateLoss();
            }
        });

        RxView.clicks(dataBinding.p3).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                oldStyle[0] = model.layoutStyle.get();
                model.layoutStyle.set(8);
                selectedLayoutBackground(model.layoutStyle.get());
                unselectedLayoutBackground(oldStyle[0]);
                listener.setLiveStreamsLayout(8);
                dismissAllowingStateLoss();
            }
        });

        RxView.clicks(dataBinding.p4).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                oldStyle[0] = model.layoutStyle.get();
                model.layoutStyle.set(6);
                selectedLayoutBackground(model.layoutStyle.get());
                unselectedLayoutBackground(oldStyle[0]);
                listener.setLiveStreamsLayout(6);
                dismissAllowingStateLoss();
            }
        });

        RxView.clicks(dataBinding.p5).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                oldStyle[0] = model.layoutStyle.get();
                model.layoutStyle.set(5);
                selectedLayoutBackground(model.layoutStyle.get());
                unselectedLayoutBackground(oldStyle[0]);
                listener.setLiveStreamsLayout(5);
                dismissAllowingStateLoss();
            }
        });

        RxView.clicks(dataBinding.p6).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                oldStyle[0] = model.layoutStyle.get();
                model.layoutStyle.set(2);
                selectedLayoutBackground(model.layoutStyle.get());
                unselectedLayoutBackground(oldStyle[0]);
                listener.setLiveStreamsLayout(2);
                dismissAllowingStateLoss();
            }
        });

        RxView.clicks(dataBinding.p7).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                oldStyle[0] = model.layoutStyle.get();
                model.layoutStyle.set(4);
                selectedLayoutBackground(model.layoutStyle.get());
                unselectedLayoutBackground(oldStyle[0]);
                listener.setLiveStreamsLayout(4);
                dismissAllowingStateLoss();
            }
        });

        RxView.clicks(dataBinding.p8).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                oldStyle[0] = model.layoutStyle.get();
                model.layoutStyle.set(3);
                selectedLayoutBackground(model.layoutStyle.get());
                unselectedLayoutBackground(oldStyle[0]);
                listener.setLiveStreamsLayout(3);
                dismissAllowingStateLoss();
            }
        });

        RxView.clicks(dataBinding.p9).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                oldStyle[0] = model.layoutStyle.get();
                model.layoutStyle.set(1);
                selectedLayoutBackground(model.layoutStyle.get());
                unselectedLayoutBackground(oldStyle[0]);
                listener.setLiveStreamsLayout(1);
                dismissAllowingStateLoss();
            }
        });

        // p10 reports code 0, the same value a fresh model or a missing argument starts with.
        RxView.clicks(dataBinding.p10).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                oldStyle[0] = model.layoutStyle.get();
                model.layoutStyle.set(0);
                selectedLayoutBackground(model.layoutStyle.get());
                unselectedLayoutBackground(oldStyle[0]);
                listener.setLiveStreamsLayout(0);
                dismissAllowingStateLoss();
            }
        });

        // Any touch on the root, throttled to one per second, closes the dialog without changing
        // the model or calling setLiveStreamsLayout.
        RxView.touches(dataBinding.getRoot()).throttleFirst(1, TimeUnit.SECONDS).subscribe(new Action1<MotionEvent>() {
            @Override
            public void call(MotionEvent motionEvent) {
                dismiss();
            }
        });
    }

    /**
     * Maps a code to its option icon using the same table as the click handlers; for example, 5
     * lights p5Icon and 0 lights p10Icon. A code outside 0 to 9 matches no case and changes
     * nothing.
     */
    private void selectedLayoutBackground(int newStyle) {
        switch (newStyle) {
            case 7:
                dataBinding.p1Icon.setBackgroundResource(R.drawable.live_output_style_p);
                break;
            case 9:
                dataBinding.p2Icon.setBackgroundResource(R.drawable.live_output_style_p);
                break;
            case 8:
                dataBinding.p3Icon.setBackgroundResource(R.drawable.live_output_style_p);
                break;
            case 6:
                dataBinding.p4Icon.setBackgroundResource(R.drawable.live_output_style_p);
                break;
            case 5:
                dataBinding.p5Icon.setBackgroundResource(R.drawable.live_output_style_p);
                break;
            case 2:
                dataBinding.p6Icon.setBackgroundResource(R.drawable.live_output_style_p);
                break;
            case 4:
                dataBinding.p7Icon.setBackgroundResource(R.drawable.live_output_style_p);
                break;
            case 3:
                dataBinding.p8Icon.setBackgroundResource(R.drawable.live_output_style_p);
                break;
            case 1:
                dataBinding.p9Icon.setBackgroundResource(R.drawable.live_output_style_p);
                break;
            case 0:
                dataBinding.p10Icon.setBackgroundResource(R.drawable.live_output_style_p);
                break;
        }
    }

    /**
     * Mirror of selectedLayoutBackground that resets the icon for a code to the uncheck image.
     * Both switches must stay in step with the handler codes, or a highlight would stay on the
     * wrong icon.
     */
    private void unselectedLayoutBackground(int old) {
        switch (old) {
            case 7:
                dataBinding.p1Icon.setBackgroundResource(R.mipmap.icon_uncheck);
                break;
            case 9:
                dataBinding.p2Icon.setBackgroundResource(R.mipmap.icon_uncheck);
                break;
            case 8:
                dataBinding.p3Icon.setBackgroundResource(R.mipmap.icon_uncheck);
                break;
            case 6:
                dataBinding.p4Icon.setBackgroundResource(R.mipmap.icon_uncheck);
                break;
            case 5:
                dataBinding.p5Icon.setBackgroundResource(R.mipmap.icon_uncheck);
                break;
            case 2:
                dataBinding.p6Icon.setBackgroundResource(R.mipmap.icon_uncheck);
                break;
            case 4:
                dataBinding.p7Icon.setBackgroundResource(R.mipmap.icon_uncheck);
                break;
            case 3:
                dataBinding.p8Icon.setBackgroundResource(R.mipmap.icon_uncheck);
                break;
            case 1:
                dataBinding.p9Icon.setBackgroundResource(R.mipmap.icon_uncheck);
                break;
            case 0:
                dataBinding.p10Icon.setBackgroundResource(R.mipmap.icon_uncheck);
                break;
        }
    }

    @Override
    public void onClick(View view) {
        dismiss();
    }

    /**
     * Implemented by the host to receive the picked layout.
     */
    public interface SelectLiveLayoutListener {
        /**
         * Called with the chosen style code, one of 0 to 9, just before the dialog dismisses.
         */
        void setLiveStreamsLayout(int layout);
        void onDismiss();
    }
}
