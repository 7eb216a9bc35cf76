/*
 * Drives the bank card binding screen: it loads the bank list, sends the SMS verification code
 * with a 60-second resend countdown, checks the form to enable buttons, and submits the card
 * details as JSON. Bank names from the server fill both a list for the picker and a map from name
 * to bank record. When binding, the picked name is looked up in that map to find the bank id. Each
 * network call shows a progress dialog whose dismissal cancels the request, and its subscription
 * is registered with the activity.
 */
package com.velrivo.live.modules.user.mine.wallet;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.velrivo.live.data.remote.dto.AbNormalDTO;
import com.velrivo.live.data.remote.dto.user.BankInfoDTO;
import com.velrivo.live.databinding.ActivityBindingBankCardBinding;
import com.velrivo.live.modules.user.UserHttpMethods;
import com.velrivo.live.utils.http.HttpErrorAction1;
import com.velrivo.live.utils.http.HttpResult;
import com.velrivo.live.utils.rx.RxCountDown;
import com.velrivo.live.utils.util.LogUtil;
import com.velrivo.live.utils.util.QUtil;
import com.velrivo.live.utils.util.StrUtil;
import com.velrivo.live.utils.util.ToastUtil;
import com.velrivo.live.widget.dialog.CustomDialog;
import com.velrivo.live.widget.dialog.ProgressAnimAlert;
import com.velrivo.live.widget.views.WheelDataPickerDialog;
import com.velrivo.live_framework.base.bijection.Presenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class BindBankcardPresenter extends Presenter<BindBankcardActivity>{

    public static final String CHECK_SURE_BTN = "check_sure_button";
    public static final String CHECK_CODE_BTN = "check_code_button";
    /**
     * Bank records keyed by short name; a repeated short name keeps the last record in the map,
     * while bankNameList gets every entry.
     */
    private final Map<String,BankInfoDTO> bankInfoMap = new HashMap<>();
    private final List<String> bankNameList = new ArrayList<>();
    /**
     * True from a successful phone check in the get-code click until the 60-second countdown
     * completes; while set, further code requests only show a toast.
     */
    private boolean isGetCode;

    @Override
    protected void onCreate(@NonNull BindBankcardActivity view, Bundle savedState) {
        super.onCreate(view, savedState);
    }

    public void getBankList(){
        ProgressAnimAlert progressAnimAlert = new ProgressAnimAlert(getView());
        progressAnimAlert.show();
        Subscription subscription = UserHttpMethods.getBankList()
                .subscribe(new Action1<HttpResult<List<BankInfoDTO>>>() {
                    @Override
                    public void call(HttpResult<List<BankInfoDTO>> listHttpResult) {
                        // Null entries are skipped, and on a failed result the collections stay as
                        // they were; the dialog is hidden either way. Each call appends to the
                        // list, so a second call would add the names again.
                        if (listHttpResult.isResult()){
                            List<BankInfoDTO> dtoList = listHttpResult.getData();
                            int size = QUtil.getSize(dtoList);
                            for (int i = 0; i<size; i++){
                                if (dtoList.get(i)!=null){
                                    bankNameList.add(dtoList.get(i).getShortName());
                                    bankInfoMap.put(dtoList.get(i).getShortName(),dtoList.get(i));
                                }
                            }
                        }
                        getView().hideDialog(progressAnimAlert);
                    }
                },new HttpErrorAction1(true,true,progressAnimAlert));
        // Dismissing the progress dialog unsubscribes, which abandons the request if the dialog is
        // closed before the response arrives.
        progressAnimAlert.cancelHttpWhenDismiss(subscription);
        getView().addSubscription(subscription);
    }

    public void sendMsg(){
        ProgressAnimAlert progressAnimAlert = new ProgressAnimAlert(getView());
        progressAnimAlert.show();
        String phoneNumber = getView().dataBinding.etPhoneNumber.getText().toString();
        Subscription subscription = UserHttpMethods.sendMsg(phoneNumber,1)
                .subscribe(new Action1<AbNormalDTO>() {
                    @Override
                    public void call(AbNormalDTO abNormalDTO) {
                        if (abNormalDTO.isResult()){
                            // The toast shows the phone number as returned by
                            // QUtil.replaceNumberByAsterisk rather than the raw input.
                            String message = "已向手机号".concat(QUtil.replaceNumberByAsterisk(phoneNumber)).concat("发送短信验证码，请注意查收");
                            ToastUtil.toast(message);
                        }
                        getView().hideDialog(progressAnimAlert);
                    }
                },new HttpErrorAction1(true,true,progressAnimAlert));
        progressAnimAlert.cancelHttpWhenDismiss(subscription);
        getView().addSubscription(subscription);
    }

    public void bindCard(){
        ProgressAnimAlert progressAnimAlert = new ProgressAnimAlert(getView());
        progressAnimAlert.show();
        Subscription subscription = UserHttpMethods.bindCard(buildCardInfoJson().toString())
                .subscribe(new Action1<AbNormalDTO>() {
                    @Override
                    public void call(AbNormalDTO abNormalDTO) {
                        // The dialog is hidden before the result is checked, so it closes on both
                        // outcomes; only success shows the confirmation, whose button finishes the
                        // activity.
                        getView().hideDialog(progressAnimAlert);
                        if (abNormalDTO.isResult()){
                            new CustomDialog().getDialogViewModel()
                                    .setTips("绑卡成功")
                                    .setRight("确定")
                                    .setRightListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            getView().finish();
                                        }
                                    })
                                    .show(getView().getSupportFragmentManager(),"bindCard");
                        }
                    }
                },new HttpErrorAction1(true,true,progressAnimAlert));
        progressAnimAlert.cancelHttpWhenDismiss(subscription);
        getView().getSubscriptions().add(subscription);
    }

    private JSONObject buildCardInfoJson(){
        ActivityBindingBankCardBinding dataBinding = getView().dataBinding;
        String bankName = dataBinding.tvChooseBank.getText().toString();
        // The bank is looked up by its displayed text; if that matches no loaded bank, for example
        // the placeholder prompt, bankId stays an empty string while bankName still carries the
        // text.
        BankInfoDTO infoDTO = bankInfoMap.get(bankName);
        String bankId = "";
        if (infoDTO!=null){
            bankId = infoDTO.getBankId();
        }
        JSONObject json = new JSONObject();
        try {
            json.put("bankId",bankId);
            json.put("bankName",bankName);
            json.put("idNumber",dataBinding.etIDNumber.getText().toString());
            // Spaces inserted by the activity's grouping are removed, so "1234 5678 9" is sent as
            // "123456789".
            String accountNo = dataBinding.etCardNumber.getText().toString().replaceAll(" ","");
            json.put("accountNo",accountNo);
            json.put("accountName",dataBinding.etName.getText().toString());
            json.put("mobilePhone", dataBinding.etPhoneNumber.getText().toString());
            json.put("validateCode",dataBinding.etCode.getText().toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json;
    }

    public Action1<Void> chooseBankClick(){
        return new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                // The picker is preselected with the bank field's current text, and a pick writes
                // back to that field through the listener built in showWheelDialog.
                showWheelDialog(0,"",getView().dataBinding.tvChooseBank)
                        .setData(bankNameList)
                        .setSelectString(getView().dataBinding.tvChooseBank.getText().toString());
            }
        };
    }

    public Action1<Void> sureClick(){
        return new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                bindCard();
            }
        };
    }

    public Action1<Void> getCodeClick(){
        return new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                LogUtil.e("code Click");
                // Order matters: a running countdown wins over validation, and the phone must then
                // pass QUtil.isMobileNO before an SMS is sent. The button is disabled and the flag
                // set at once, so a second tap cannot start a second countdown.
                if (isGetCode){
                    ToastUtil.toast("请稍后重试获取验证码");
                }else if (QUtil.isMobileNO(getView().dataBinding.etPhoneNumber.getText().toString())){
                    sendMsg();
                    getView().dataBinding.btnGetCode.setEnabled(false);
                    isGetCode = true;
                    // Each tick shows the value with an "s" suffix and disables the button again,
                    // even if a form recheck enabled it meanwhile. Completion restores the label
                    // and clears isGetCode. Results are observed on the main thread because they
                    // touch views.
                    Subscription subscription = RxCountDown.countdown(60)
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new Subscriber<Integer>() {
                                @Override
                                public void onCompleted() {
                                    getView().dataBinding.btnGetCode.setText("获取验证码");
                                    getView().dataBinding.btnGetCode.setEnabled(true);
                                    isGetCode = false;
                                }

                                @Override
                                public void onError(Throwable e) {

                                }

                                @Override
                                public void onNext(Integer integer) {
                                    getView().dataBinding.btnGetCode.setText(String.valueOf(integer).concat("s"));
                                    getView().dataBinding.btnGetCode.setEnabled(false);
                                }
                            });
                    getView().getSubscriptions().add(subscription);
                }else {
                    ToastUtil.toast("请输入正确的手机号码");
                }
            }
        };
    }

    private WheelDataPickerDialog showWheelDialog(int dataType, String conditionStr, final TextView tv){
        WheelDataPickerDialog.onDataPickedListener dataPickedListener = new WheelDataPickerDialog.onDataPickedListener() {
            @Override
            public void onPicked(String result, int type) {
                // After a pick, both buttons are evaluated again against the new bank text.
                tv.setText(result);
                checkSureBtn();
                checkCodeBtn();
            }
        };
        WheelDataPickerDialog wheelDataPickerDialog = new WheelDataPickerDialog(getView(),dataType,conditionStr,dataPickedListener);
        wheelDataPickerDialog.show();
        return wheelDataPickerDialog;
    }

    /**
     * Confirm is enabled only when every field, including the code, is filled and a bank other
     * than the placeholder is shown.
     */
    public void checkSureBtn(){
        if (checkData(CHECK_SURE_BTN)) {
            getView().dataBinding.btnSure.setEnabled(true);
        }else {
            getView().dataBinding.btnSure.setEnabled(false);
        }
    }

    /**
     * Uses the same fields except the code. isGetCode is not consulted here, so during the
     * countdown it is the per-tick disable in getCodeClick that keeps the button off.
     */
    public void checkCodeBtn(){
        if (checkData(CHECK_CODE_BTN)){
            getView().dataBinding.btnGetCode.setEnabled(true);
        }else {
            getView().dataBinding.btnGetCode.setEnabled(false);
        }
    }

    private boolean isEditTextBlank(EditText et){
        return StrUtil.isBlank(et.getText().toString());
    }

    /**
     * Fields are checked in a fixed order and the first empty one returns false; target only
     * decides whether the code field is also required.
     */
    private boolean checkData(String target){
        ActivityBindingBankCardBinding dataBinding = getView().dataBinding;
        if (isEditTextBlank(dataBinding.etName))return false;
        if (isEditTextBlank(dataBinding.etIDNumber))return false;
        // The bank field is a TextView showing a prompt rather than an empty input, so it counts
        // as unset while its text still equals that prompt.
        if ("请选择开户银行".equals(dataBinding.tvChooseBank.getText().toString()))return false;
        if (isEditTextBlank(dataBinding.etCardNumber))return false;
        if (isEditTextBlank(dataBinding.etPhoneNumber))return false;
        // the verification code is only required for the confirm button
        if (CHECK_SURE_BTN.equals(target)){
            if (isEditTextBlank(dataBinding.etCode))return false;
        }
        return true;
    }
}
