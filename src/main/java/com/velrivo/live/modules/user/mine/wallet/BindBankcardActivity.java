/*
 * Screen for binding a bank card: it routes throttled clicks on the bank chooser, confirm and
 * get-code buttons to actions supplied by the presenter. It also watches all six input fields so
 * the presenter can decide again which buttons are enabled after each edit. While the card number
 * field has focus, it groups the number into blocks of four digits separated by spaces as the user
 * types or deletes. The direction of each edit is recorded between the two TextWatcher callbacks
 * and drives that grouping.
 */
package com.velrivo.live.modules.user.mine.wallet;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.jakewharton.rxbinding.view.RxView;
import com.velrivo.live.R;
import com.velrivo.live.databinding.ActivityBindingBankCardBinding;
import com.velrivo.live.utils.base.LiveBaseActivity;
import com.velrivo.live.utils.util.KeyBoardUtil;
import com.velrivo.live.utils.util.LogUtil;
import com.velrivo.live.utils.util.StrUtil;
import com.velrivo.live_framework.base.bijection.RequiresPresenter;

import java.util.concurrent.TimeUnit;

@RequiresPresenter(BindBankcardPresenter.class)
public class BindBankcardActivity extends LiveBaseActivity<BindBankcardPresenter,ActivityBindingBankCardBinding> implements TextWatcher{

    /**
     * Direction of the most recent edit: 1 when characters were added, -1 when removed, 0 for a
     * same-length replacement; written in onTextChanged and read in afterTextChanged for the same
     * change.
     */
    private int textChangeType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBindingView(R.layout.activity_binding_bank_card);
        getMainToolBar().title.set("绑定银行卡");
        // Starts loading the bank names that the chooser dialog lists when tapped.
        getPresenter().getBankList();
        initClick();
    }

    private void initClick(){
        // throttleFirst keeps only the first click in each one-second window, so a double tap does
        // not fire the bind or SMS request twice.
        RxView.clicks(dataBinding.linChooseBank)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(getPresenter().chooseBankClick());
        RxView.clicks(dataBinding.btnSure)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(getPresenter().sureClick());
        RxView.clicks(dataBinding.btnGetCode)
                .throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(getPresenter().getCodeClick());
        dataBinding.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyBoardUtil.hideKeyBoard(BindBankcardActivity.this);
            }
        });
        dataBinding.tvChooseBank.addTextChangedListener(this);
        dataBinding.etCode.addTextChangedListener(this);
        dataBinding.etCardNumber.addTextChangedListener(this);
        dataBinding.etIDNumber.addTextChangedListener(this);
        dataBinding.etPhoneNumber.addTextChangedListener(this);
        dataBinding.etName.addTextChangedListener(this);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        LogUtil.e("");
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (before<count){
            textChangeType = 1;
        }else if(before>count){
            textChangeType = -1;
        }else {
            textChangeType = 0;
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The get-code button is only rechecked when the code field is not focused, so typing the
        // code itself does not change that button's state.
        if (!dataBinding.etCode.isFocused()) {
            getPresenter().checkCodeBtn();
        }
        getPresenter().checkSureBtn();
        if (dataBinding.etCardNumber.isFocused()) {
            String cardNum = s.toString();
            if (!StrUtil.isBlank(cardNum)) {
                // count is the number of separators already present, so length minus count is the
                // digit count. After the fourth digit, "1234" has length 4 and count 0, 4 % 4 == 0
                // and 4 % 5 != 0, so a space is appended to give "1234 ". The setText call
                // re-enters this method with length 5, where 5 % 5 == 0 stops a second space.
                int count = cardNum.length()/5;
                if (textChangeType==1 && (cardNum.length() - count) % 4 == 0 && cardNum.length() % 5!=0){
                    dataBinding.etCardNumber.setText(cardNum.concat(" "));
                    dataBinding.etCardNumber.setSelection(cardNum.length() + 1);
                }else if(textChangeType==-1 && cardNum.length()%5==0){
                    dataBinding.etCardNumber.setText(cardNum.substring(0,cardNum.length()-1));
                    int lastIndex = cardNum.length()-2>=0?cardNum.length()-1:0;
                    dataBinding.etCardNumber.setSelection(lastIndex);
                }
            }
        }
    }
}
