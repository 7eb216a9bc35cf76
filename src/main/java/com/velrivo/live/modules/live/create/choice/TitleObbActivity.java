/*
 * Lets the user edit a live title (up to 30 characters) and an intro (up to 500), with the title
 * prefilled from the "title" extra. A text-change stream on the title copies each value into
 * liveTitle and enables the toolbar's save text only while the title is non-empty. Tapping save
 * returns liveTitle and the intro's current text to the caller, then finishes. The toolbar is only
 * touched after super.onCreate has run.
 */
package com.velrivo.live.modules.live.create.choice;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.jakewharton.rxbinding.widget.RxTextView;
import com.velrivo.live.R;
import com.velrivo.live.databinding.ActivityTitleObbBinding;
import com.velrivo.live.utils.base.LiveBaseActivity;
import com.velrivo.live.utils.base.MainToolBar;
import com.velrivo.live.utils.util.KeyBoardUtil;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * Screen for editing the live title and intro. Save returns them in the "title" and "obb" extras
 * with RESULT_OK.
 */
public class TitleObbActivity extends LiveBaseActivity {
    /**
     * Generated binding for the title and intro fields and their counter views; assigned before
     * the base class onCreate runs.
     */
    ActivityTitleObbBinding binding;
    /**
     * Latest title text pushed by the text-change stream; save reads this field instead of the
     * view.
     */
    private String liveTitle;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_title_obb);
        set_dataBinding(binding);
        super.onCreate(savedInstanceState);
        getMainToolBar().title.set(getString(R.string.set_live_meeting_title));
        getMainToolBar().rightTextVisible.set(true);
        getMainToolBar().rightTextEnable.set(true);
        getMainToolBar().rightTextString.set(getString(R.string.save));
        // Any exception from prefilling is printed and setup carries on, so the screen still
        // opens.
        try {
            binding.titleMultiEt.setText(getIntent().getStringExtra("title"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        getMainToolBar().addMainToolBarListener(new MainToolBar.MainToolBarListener() {
            @Override
            public void back() {

            }

            @Override
            public void rightText() {
                // The title comes from liveTitle, while the intro is read straight from its view
                // at tap time.
                setResult(RESULT_OK, new Intent().putExtra("title", liveTitle).putExtra("obb", binding.obbMultiEt.getText().toString()));
                finish();
            }

            @Override
            public void rightImage() {

            }
        });
        // Each field gets a length cap and a counter view; the counter type 1 is passed as the
        // custom field expects.
        binding.obbMultiEt.drawableEnable(false);
        binding.titleMultiEt.drawableEnable(false);
        binding.obbMultiEt.setMaxLength(500);
        binding.obbMultiEt.setCountViewType(1);
        binding.titleMultiEt.setMaxLength(30);
        binding.titleMultiEt.setCountViewType(1);
        binding.obbMultiEt.setCompoundCounterView(binding.obbCount);
        binding.titleMultiEt.setCompoundCounterView(binding.titleCount);
        // RxTextView emits the current text as soon as it is subscribed, so the enable state set
        // above is recomputed at once. A prefilled empty title leaves save disabled.
        Observable<CharSequence> titleOb = RxTextView.textChanges(binding.titleMultiEt);
        // The subscription goes through addSubscription, which hands it to the base activity.
        addSubscription(titleOb.map(new Func1<CharSequence, Boolean>() {
            @Override
            public Boolean call(CharSequence charSequence) {
                liveTitle = charSequence.toString();
                return charSequence.length() != 0;
            }
        }).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                getMainToolBar().rightTextEnable.set(aBoolean);
            }
        }));
        binding.titleMultiEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // && binds tighter than ||, so this is IME DONE, or Enter on key-down. A DONE
                // action short-circuits before event is read.
                if (actionId == EditorInfo.IME_ACTION_DONE || KeyEvent.KEYCODE_ENTER == event.getKeyCode() && event.getAction() == KeyEvent.ACTION_DOWN) {
                    KeyBoardUtil.hideKeyBoard(TitleObbActivity.this);
                    v.clearFocus();
                }
                // Returning true consumes every editor action, matched or not, so the field's
                // default handling never runs.
                return true;
            }
        });
    }

    @Override
    public View onCreateView(String name, Context context, AttributeSet attrs) {
        return super.onCreateView(name, context, attrs);
    }
}
