/*
 * Dialog for entering a live session title of up to 30 characters, prefilled from the "livetitle"
 * argument. Text changes flow through an Rx subscription owned by the hosting CreateLiveActivity,
 * which keeps title current and enables the confirm button only for non-empty text. Confirm hands
 * the text to iDialogComplete and closes the dialog; cancel just closes it.
 */
package com.velrivo.live.modules.live.create.choice;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.jakewharton.rxbinding.widget.RxTextView;
import com.velrivo.live.databinding.DialogEditTitleBinding;
import com.velrivo.live.modules.live.create.CreateLiveActivity;
import com.velrivo.live.utils.base.LiveBaseDialogFragment;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * 直播标题设置dialog
 */

public class EditTitleFragment extends LiveBaseDialogFragment {

    private CreateLiveActivity context;
    private String title;

    public EditTitleFragment() {
    }

    /**
     * Holds the activity directly; with the no-argument constructor, onCreateView fills it from
     * getActivity instead.
     */
    public EditTitleFragment(CreateLiveActivity context) {
        this.context = context;
    }
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        final DialogEditTitleBinding editTitleBinding = DialogEditTitleBinding.inflate(inflater, container, false);
        if (context == null) {
            // The cast requires the dialog to be hosted by a CreateLiveActivity, whose
            // addSubscription is used below.
            context = (CreateLiveActivity) getActivity();
        }
        // Missing arguments or a missing key leave the field empty; any exception here is printed
        // and ignored.
        try{
            title = getArguments().getString("livetitle");
            if(title !=null) {
                editTitleBinding.editLiveTitle.setText(title);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
        editTitleBinding.editLiveTitle.drawableEnable(false);
        editTitleBinding.editLiveTitle.setMaxLength(30);
        editTitleBinding.editLiveTitle.setCountViewType(1);
        editTitleBinding.editLiveTitle.setCompoundCounterView(editTitleBinding.titleCount);
        Observable<CharSequence> titleOb = RxTextView.textChanges(editTitleBinding.editLiveTitle);
        // The subscription is registered with the activity, so its lifetime follows the activity
        // rather than this dialog.
        context.addSubscription(titleOb.map(new Func1<CharSequence, Boolean>() {
            @Override public Boolean call(CharSequence charSequence) {
                title = charSequence.toString();
                // An empty string maps to false, disabling choiceComplete; the first emission of
                // textChanges carries the current text and sets the initial state.
                return charSequence.length() == 0 ? false : true;
            }
        }).subscribe(new Action1<Boolean>() {
            @Override public void call(Boolean aBoolean) {
                editTitleBinding.choiceComplete.setEnabled(aBoolean);
            }
        }));

        editTitleBinding.editLiveTitle.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

                // IME_ACTION_DONE is tested first, so the key event is only read for other
                // actions. Returning true consumes every action, done or not.
                if (actionId == EditorInfo.IME_ACTION_DONE || (KeyEvent
                        .KEYCODE_ENTER == event.getKeyCode() && event.getAction
                        () == KeyEvent.ACTION_DOWN)) {
                    v.clearFocus();

                }
                return true;
            }
        });

        editTitleBinding.cancel.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                dismissAllowingStateLoss();
            }
        });
        editTitleBinding.choiceComplete.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
                title = editTitleBinding.editLiveTitle.getText().toString();
                // Without a listener the click does nothing and the dialog stays open.
                if (iDialogComplete != null) {
                    iDialogComplete.complete(title);
                    dismissAllowingStateLoss();
                }
            }
        });
        return editTitleBinding.getRoot();
    }

    @Override public void onStart() {
        super.onStart();
        // Runs once the dialog window exists and sets a transparent background, a centred position
        // and a size that wraps the content.
        Window win = getDialog().getWindow();
        win.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        WindowManager.LayoutParams params = win.getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        win.setAttributes(params);

    }

}
