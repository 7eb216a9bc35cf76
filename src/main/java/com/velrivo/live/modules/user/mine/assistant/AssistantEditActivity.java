/*
 * Screen for adding a new assistant or editing an existing one, chosen by the boolean "add" intent
 * extra. In edit mode the name, phone and account fields are prefilled from intent extras. Two
 * text-change streams are combined so the toolbar save action is enabled only when the input
 * passes the current mode's rule. Saving either rejects a phone number already known to
 * AssistantSettingPresenter or sends an add or edit request behind a progress dialog that cancels
 * the request when dismissed. On success it returns RESULT_OK and finishes, which makes the
 * calling list screen reload.
 */
package com.velrivo.live.modules.user.mine.assistant;

import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;

import com.jakewharton.rxbinding.widget.RxTextView;
import com.velrivo.live.R;
import com.velrivo.live.databinding.ActivityAssistantEditBinding;
import com.velrivo.live.modules.user.UserHttpMethods;
import com.velrivo.live.utils.base.LiveBaseActivity;
import com.velrivo.live.utils.base.MainToolBar;
import com.velrivo.live.utils.http.HttpErrorAction1;
import com.velrivo.live.utils.http.HttpResult;
import com.velrivo.live.utils.util.ToastUtil;
import com.velrivo.live.widget.dialog.ProgressAnimAlert;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;
import rx.functions.Func2;

public class AssistantEditActivity extends LiveBaseActivity  {
    ActivityAssistantEditBinding databinding;
    private Subscription http;
    private ProgressAnimAlert progressAnimAlert;
    /**
     * True when creating a new assistant. It is read once from the intent in onCreate and decides
     * the toolbar state, the enable rule and which request is sent.
     */
    private boolean isAdd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        databinding = DataBindingUtil.setContentView(this, R.layout.activity_assistant_edit);
        set_dataBinding(dataBinding);
        isAdd = getIntent().getBooleanExtra("add", false);
        initView();
    }

    private void initView() {
        mainToolBar.title.set("\u52a9\u6559\u8bbe\u7f6e");
        // The save text is made visible here only in add mode, while rightTextEnable is driven
        // later by the text-change stream in both modes.
        mainToolBar.rightTextVisible.set(isAdd);
        databinding.setEnable(isAdd);
        databinding.setToolbar(mainToolBar);
        if (!isAdd){
            databinding.assistantName.setText(getIntent().getStringExtra("name"));
            databinding.assistantPhone.setText(getIntent().getStringExtra("phone"));
            databinding.assistantAccount.setText(getIntent().getStringExtra("account"));
            // Moves the cursor to the end of the prefilled name; the emptiness check avoids
            // calling length() on a missing extra.
            if (!TextUtils.isEmpty(getIntent().getStringExtra("name")))
                databinding.assistantName.setSelection(getIntent().getStringExtra("name").length());
        }
        mainToolBar.rightTextString.set(getString(R.string.save));
        mainToolBar.addMainToolBarListener(new MainToolBar.MainToolBarListener() {
            @Override
            public void back() {

            }

            @Override
            public void rightText() {
                // The duplicate check runs only when adding, and only against the phone list from
                // the settings screen's last load; edits skip it.
                if (isAdd && AssistantSettingPresenter.judgePhoneNumber(databinding.assistantPhone.getText().toString().trim())) {
                    ToastUtil.toast(R.string.assistant_phone_exist);
                } else {
                    progressAnimAlert = new ProgressAnimAlert(AssistantEditActivity.this);
                    // Dismissing the progress dialog, whether from the success path below or
                    // otherwise, unsubscribes the pending request so no result is handled after
                    // that point.
                    progressAnimAlert.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            http.unsubscribe();
                        }
                    });
                    progressAnimAlert.show();
                    http = getRequest(isAdd).subscribe(new Action1<HttpResult<Object>>() {
                        @Override
                        public void call(HttpResult<Object> objectHttpResult) {
                            setResult(RESULT_OK);
                            if (progressAnimAlert != null) progressAnimAlert.dismiss();
                            finish();
                        }
                    }, new HttpErrorAction1(true,true,progressAnimAlert));
                }
            }

            @Override
            public void rightImage() {

            }
        });
        Observable<CharSequence> assistantNameOb = RxTextView.textChanges(databinding.assistantName);
        Observable<CharSequence> assistantPhoneOb = RxTextView.textChanges(databinding.assistantPhone);
        Observable.combineLatest(assistantNameOb, assistantPhoneOb, new Func2<CharSequence, CharSequence, Boolean>() {
            @Override
            public Boolean call(CharSequence charSequence, CharSequence charSequence2) {
                if (isAdd){
                    // Add mode needs a non-blank name and raw phone text of exactly 11 characters.
                    // For example, "Wang" with "13800001111" enables save, but a 10-digit phone
                    // does not.
                    return !TextUtils.isEmpty(charSequence.toString().trim()) && charSequence2.length() == 11;
                }else {
                    // when editing, saving is only enabled once name or phone differ from the original values
                    return ! (TextUtils.isEmpty(charSequence.toString().trim()) || getIntent().getStringExtra("name").equals(charSequence.toString()) && getIntent().getStringExtra("phone").equals(charSequence2.toString()))
                            && charSequence2.length() == 11;
                }
            }
        }).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                // Each emission from either field re-evaluates the rule and toggles the save
                // action.
                mainToolBar.rightTextEnable.set(aBoolean);
            }

        });
    }

    /**
     * Builds the save request. The name is sent untrimmed while phone and account are trimmed, and
     * editing also sends the account text that was filled from the intent.
     */
    private Observable<HttpResult<Object>> getRequest(boolean isAdd) {
        return isAdd ? UserHttpMethods.addAssistant(databinding.assistantName.getText().toString(),
                databinding.assistantPhone.getText().toString().trim()) :
                UserHttpMethods.editAssistant(databinding.assistantName.getText().toString(),
                        databinding.assistantPhone.getText().toString().trim(),
                        databinding.assistantAccount.getText().toString().trim());
    }
}
