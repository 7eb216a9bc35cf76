/*
 * Lets the user withdraw wallet balance to a bound bank card. The starting balance comes from the
 * launching intent and is later replaced by any wallet event received over EventBus. Both the
 * fetch-amount hint and the amount checks read that balance. Text watchers on the amount and code
 * fields enable the code and confirm buttons as input changes. Clicks on those buttons go to the
 * presenter, and the presenter's callbacks refreshInfo and onDrawMoneySuccess update the card
 * display and the balance.
 */
package com.velrivo.live.modules.user.mine.wallet;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.jakewharton.rxbinding.view.RxView;
import com.velrivo.live.R;
import com.velrivo.live.data.remote.dto.user.BindingCardInfoDTO;
import com.velrivo.live.databinding.ActivityDrawMoneyBinding;
import com.velrivo.live.utils.base.LiveBaseActivity;
import com.velrivo.live.utils.util.KeyBoardUtil;
import com.velrivo.live.utils.util.LogUtil;
import com.velrivo.live.utils.util.StrUtil;
import com.velrivo.live_framework.base.bijection.RequiresPresenter;

import java.text.DecimalFormat;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

@RequiresPresenter(DrawMoneyPresenter.class)
/**
 *  提现
 */
public class DrawMoneyActivity extends LiveBaseActivity<DrawMoneyPresenter, ActivityDrawMoneyBinding> implements TextWatcher{

    /**
     * Maximum amount that can be withdrawn, in yuan. It is read by checkData and the "fetch all"
     * shortcut, and is reduced locally after a successful withdrawal.
     */
    public double balance;//余额
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before any data loads so that refreshData can receive wallet events. It is
        // unregistered in onDestroy so the bus does not keep a destroyed activity.
        EventBus.getDefault().register(this);
        setBindingView(R.layout.activity_draw_money);
        getMainToolBar().title.set("余额提现到银行卡");
        initData();
        initClick();
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public void initData(){
        if(getIntent() !=null){
            // Falls back to 0 when the extra is missing, which makes every amount fail the
            // upper-limit check in checkData.
            balance = getIntent().getDoubleExtra("balance",0);
            // "#0.00" always shows two decimals, so 1234.5 becomes "1234.50" and 0.5 becomes
            // "0.50".
            DecimalFormat df = new DecimalFormat("#0.00");
            dataBinding.etFetchNumber.setHint("本次最多可提取"
                    .concat(df.format(balance))
                    .concat("元"));
        }
        getPresenter().getMyBankCard();
    }

    private void initClick() {
        // throttleFirst drops repeated taps within one second, so a double tap sends only one
        // withdrawal or code request.
        RxView.clicks(dataBinding.btnSure).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(getPresenter().fetchMoney());
        RxView.clicks(dataBinding.btnGetCode).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(getPresenter().btnCodeClick());
        dataBinding.tvFetchAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Uses the raw double text, so a balance of 123.5 fills in "123.5" rather than the
                // two-decimal hint format.
                dataBinding.etFetchNumber.setText(String.valueOf(balance));
            }
        });
        dataBinding.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                KeyBoardUtil.hideKeyBoard(DrawMoneyActivity.this);
            }
        });
        // One watcher serves both fields, so afterTextChanged re-evaluates the confirm button
        // whenever either the amount or the code is edited.
        dataBinding.etFetchNumber.addTextChangedListener(this);
        dataBinding.etCode.addTextChangedListener(this);
    }

    public void refreshInfo(BindingCardInfoDTO bankCardInfo) {
        if (bankCardInfo != null) {
            dataBinding.tvBankName.setText(bankCardInfo.getBankName());
            // Only card numbers of at least four characters are shown. For example,
            // "6222020012345678" displays tail "5678".
            if(!StrUtil.isBlank(bankCardInfo.getAccountNo())&& bankCardInfo.getAccountNo().length() >=4){
                int strLength = bankCardInfo.getAccountNo().length();
                dataBinding.tvTailNumber.setText("尾号".concat(bankCardInfo.getAccountNo().substring(strLength-4, strLength)).concat("储蓄卡"));
            }
            String imgPath=bankCardInfo.getImgPath();
            LogUtil.e("imgPath="+imgPath);
            if(!StrUtil.isBlank(imgPath)){
                dataBinding.imgBank.setImageUrl(imgPath);
            }
        }
    }

    /**
     * Must run while the submitted amount is still in the field: the amount is parsed first, then
     * subtracted, and only then are the fields cleared. For example, balance 100 with "30" entered
     * leaves 70 and the hint "本次最多可提取70.00元".
     */
    public void onDrawMoneySuccess(){
        balance -= Double.parseDouble(dataBinding.etFetchNumber.getText().toString());
        dataBinding.etFetchNumber.setText("");
        dataBinding.etCode.setText("");
        DecimalFormat df = new DecimalFormat("#0.00");
        dataBinding.etFetchNumber.setHint("本次最多可提取"
                .concat(df.format(balance))
                .concat("元"));
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        LogUtil.e("");

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        LogUtil.e("");
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // The focus check limits the leading-zero cleanup and code-button toggling to typing in
        // the amount field, since edits to the code field fire this same watcher.
        if(dataBinding.etFetchNumber.isFocused()){
            String number = editable.toString();
            // Blocks leading zeros: "05" is reset to "0" with the cursor after it, while "0." is
            // kept so decimals can follow.
            if (number.length() == 2 && number.startsWith("0")) {
                if (!".".equals(number.substring(1, 2))) {
                    dataBinding.etFetchNumber.setText("0");
                    number="0";
                    dataBinding.etFetchNumber.setSelection(1);
                }
            }
            if(StrUtil.isBlank(number)){
                dataBinding.btnGetCode.setEnabled(false);
            }else if(!StrUtil.isBlank(number) && StrUtil.convertToDouble(number,0) > 0){
                dataBinding.btnGetCode.setEnabled(true);
            }
        }
        if(checkData("check_sure_button")){
            dataBinding.btnSure.setEnabled(true);
        }else {
            dataBinding.btnSure.setEnabled(false);
        }
    }

    /**
     * Returns false when a non-blank amount is below 10 or above balance. With
     * "check_sure_button", it also requires a non-blank code. For example, with balance 50: amount
     * 8 fails, and amount 20 with a code passes. A blank amount skips the range check.
     */
    private boolean checkData(String btnName){
        boolean isSure = true;
        if(!StrUtil.isBlank(dataBinding.etFetchNumber.getText().toString())){
            double fetchNumber = StrUtil.convertToDouble(dataBinding.etFetchNumber.getText().toString(), 0);
            if(fetchNumber <10.0 || fetchNumber>balance){
                return false;
            }
        }
        if("check_code_button".equals(btnName)){

        }else if("check_sure_button".equals(btnName)){
            if(StrUtil.isBlank(dataBinding.etCode.getText().toString())){
                isSure = false;
            }
        }
        return isSure;
    }

    /**
     * Delivered on the main thread, so the hint can be updated directly. An event without info
     * leaves the current balance unchanged.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshData(UserWalletActivity.WalletDataEvent event) {
        if(event.getInfo() !=null){
            balance = event.getInfo().getBalance();
            DecimalFormat df = new DecimalFormat("#0.00");
            dataBinding.etFetchNumber.setHint("本次最多可提取"
                    .concat(df.format(balance))
                    .concat("元"));

        }
    }
}
