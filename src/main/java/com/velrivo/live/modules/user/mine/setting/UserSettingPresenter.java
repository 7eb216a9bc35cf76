/*
 * Drives the single-field profile editor: init reads FLAG and VALUE from the intent, picks the
 * server key, title and hint, and wires the toolbar's right text as a save button. In text modes
 * listener copies every edit into keyValue and toggles the save button; in choice mode a tapped
 * row sets keyValue. commitSetting sends key and keyValue through UserHttpMethods.updateUserInfo
 * behind a progress dialog and, on success, returns the new value to the caller and closes the
 * screen.
 */
package com.velrivo.live.modules.user.mine.setting;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;

import com.jakewharton.rxbinding.widget.RxTextView;
import com.velrivo.live.data.remote.dto.AbNormalDTO;
import com.velrivo.live.modules.user.UserHttpMethods;
import com.velrivo.live.utils.L;
import com.velrivo.live.utils.base.MainToolBar;
import com.velrivo.live.utils.http.HttpErrorAction1;
import com.velrivo.live.utils.util.LogUtil;
import com.velrivo.live.utils.util.ToastUtil;
import com.velrivo.live.widget.dialog.ProgressAnimAlert;
import com.velrivo.live_framework.base.bijection.Presenter;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.functions.Action1;
import rx.functions.Func1;

public class UserSettingPresenter extends Presenter<UserSettingActivity> {

    private int flag;
    String value;
    private String hint;

    private ProgressAnimAlert progressAnimAlert;
    private String key;
    /**
     * Latest value to send; overwritten by each text change or row tap, and handed back as the
     * VALUE result on success.
     */
    private String keyValue;
    private Subscription http;

    List<String> list;

    public void init() {
        getView().getMainToolBar().rightTextString.set("保存");
        getView().getMainToolBar().rightTextVisible.set(true);
        String title = null;
        // A missing FLAG extra falls back to nickname mode; a flag matching no branch leaves key,
        // hint and the title null.
        flag = getView().getIntent().getIntExtra("FLAG", L.FLAG_PROFILE_NICKNAME);
        value = getView().getIntent().getStringExtra("VALUE");
        if (flag == L.FLAG_PROFILE_NICKNAME) {
            this.key = "nickName";
            title = "昵称";
            hint = "请输入您的昵称";
        } else if (flag == L.FLAG_PROFILE_REALNAME) {
            this.key = "realName";
            title = "真实姓名";
            hint = "请输入您的真实姓名";
        } else if (flag == L.FLAG_PROFILE_SIGNATURE) {
            this.key = "signature";
            title = "个性签名";
            hint = "请输入您的个性签名";
        } else if (flag == L.FLAG_PROFILE_SEX) {
            title = "性别";
            this.key = "sex";
            list = new ArrayList<>(10);
            list.add("男");
            list.add("女");
            // Choice mode hides save, because onItemClick commits as soon as a row is tapped.
            getView().getMainToolBar().rightTextVisible.set(false);
        }
        getView().getMainToolBar().title.set(title);
        getView().getMainToolBar().addMainToolBarListener(new MainToolBar.MainToolBarListener() {
            @Override
            public void back() {

            }

            @Override
            public void rightText() {
                commitSetting();
            }

            @Override
            public void rightImage() {

            }
        });
    }

    public void commitSetting() {

        // The dialog is created once and reused; its dismiss listener unsubscribes whichever
        // request http holds at that moment, so closing the dialog also abandons a pending update.
        if (progressAnimAlert == null) {
            progressAnimAlert = new ProgressAnimAlert(getView());
            progressAnimAlert.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    http.unsubscribe();
                }
            });
        }
        progressAnimAlert.show();
        http = UserHttpMethods.updateUserInfo(key, keyValue)
                .subscribe(new Action1<AbNormalDTO>() {
                    @Override
                    public void call(AbNormalDTO abNormalDTO) {
                        progressAnimAlert.dismiss();
                        if (abNormalDTO.isSuccess()) {
                            ToastUtil.toast("修改成功！");
                            // On success the caller receives RESULT_OK with VALUE set to the
                            // submitted keyValue.
                            getView().setResult(Activity.RESULT_OK,
                                    new Intent().putExtra("VALUE", keyValue));
                            getView().finish();
                        } else {
                            ToastUtil.toast("修改失败！");
                        }
                    }
                }, new HttpErrorAction1(true, true, progressAnimAlert));
        // Registered with the activity alongside the text-change subscription created in listener.
        getView().addSubscription(http);
    }

    public boolean isSingleLine() {
        return flag == L.FLAG_PROFILE_REALNAME || flag == L.FLAG_PROFILE_NICKNAME;
    }

    public boolean isItemSelect() {
        return flag == L.FLAG_PROFILE_SEX;
    }

    public boolean isMultiLine() {
        return flag == L.FLAG_PROFILE_SIGNATURE;
    }

    public String getValue() {
        return value;
    }

    public String getHint() {
        return hint;
    }

    /**
     * For sex, 男 is sent as the string true and any other choice as false; other modes send the
     * row text unchanged.
     */
    public void onItemClick(ItemSelectAdapter.StringItemModel item) {
        if (flag == L.FLAG_PROFILE_SEX) {
            if ("男".equals(item.getValue())) {
                keyValue = "true";
            } else {
                keyValue = "false";
            }
        } else {
            keyValue = item.getValue();
        }

        commitSetting();
    }

    public void listener(){
        Observable<CharSequence> valueOb = RxTextView.textChanges(getView().getCurrentEditText());
        //如果内容为空，设置完成不可点击
        //判断是否在原基础上改变，如果是那么设置完成按钮可点击
        Subscription subscription = valueOb.map(new Func1<CharSequence, Boolean>() {
            @Override
            public Boolean call(CharSequence charSequence) {
                keyValue = charSequence.toString();
                LogUtil.e(!charSequence.toString().equals(value)+"     charSequence      ");
                // Save is enabled only for non-empty text that differs from the original value:
                // with value Tom, typing Tom or clearing the field disables it, while Tom2 enables
                // it. keyValue is updated even when save stays disabled.
                return charSequence.length()>0 && !charSequence.toString().equals(value);
            }
        }).subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean aBoolean) {
                getView().getMainToolBar().rightTextEnable.set(aBoolean);
            }
        });
        getView().addSubscription(subscription);
    }
}
