/*
 * Shows the progress of one withdrawal as a four-step timeline with bank card details. The
 * transaction id and balance are read from the launching intent, and the presenter is asked to
 * load progress for that id. The presenter's result comes back through refreshInfo, which fills
 * the card and amount fields and then hands the status code to changeProgressStatus. That method
 * colors steps and times through switch fall-through and recursive calls. The result button's
 * clicks are throttled and passed to the presenter.
 */
package com.velrivo.live.modules.user.mine.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.jakewharton.rxbinding.view.RxView;
import com.velrivo.live.R;
import com.velrivo.live.data.remote.dto.user.BindingCardInfoDTO;
import com.velrivo.live.data.remote.dto.user.TransactInfoDTO;
import com.velrivo.live.databinding.ActivityDrawMoneyDetailBinding;
import com.velrivo.live.utils.base.LiveBaseActivity;
import com.velrivo.live.utils.util.StrUtil;
import com.velrivo.live.utils.util.TimeUtil;
import com.velrivo.live_framework.base.bijection.RequiresPresenter;

import java.text.DecimalFormat;
import java.util.concurrent.TimeUnit;

@RequiresPresenter(DrawMoneyDetailPresenter.class)
public class DrawMoneyDetailActivity extends LiveBaseActivity<DrawMoneyDetailPresenter, ActivityDrawMoneyDetailBinding> {

    /**
     * Read from the intent before getDrawProgress is called. It may be null if the extra is
     * missing.
     */
    private String transactId;
    /**
     * Kept only so the presenter can read it through getBalance. It defaults to 0 without the
     * extra.
     */
    private double balance;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setBindingView(R.layout.activity_draw_money_detail);
        getMainToolBar().title.set("提现详情");
        initData();
        initClick();

    }

    private void initClick() {
        RxView.clicks(dataBinding.btnResult).throttleFirst(1, TimeUnit.SECONDS)
                .subscribe(getPresenter().btnResultClick());
    }

    public void initData(){
        Intent intent = getIntent();
        if(intent!=null){
            transactId = intent.getStringExtra("transactId");
            balance = intent.getDoubleExtra("balance",0);
        }
        getPresenter().getDrawProgress(transactId);
    }

    public void refreshInfo(BindingCardInfoDTO bankcardInfo, TransactInfoDTO transactInfo){
        // Nothing is drawn unless both the card and the transaction are present.
        if(bankcardInfo!=null && transactInfo!=null){
            if(!StrUtil.isBlank(bankcardInfo.getImgPath())){
                dataBinding.imgBank.setImageUrl(bankcardInfo.getImgPath());
            }
            dataBinding.tvBankName.setText(bankcardInfo.getBankName());
            DecimalFormat  df = new DecimalFormat("#0.00");
            dataBinding.tvMoneyNumber.setText(df.format(transactInfo.getApplyAmount()));
            boolean isAccountNoValid = false;
            // Requires at least four characters before taking the last four. Shorter or blank
            // numbers show "无".
            if(!StrUtil.isBlank(bankcardInfo.getAccountNo()) && bankcardInfo.getAccountNo().length()>3){
                isAccountNoValid = true;
            }
            String noEnd4 = isAccountNoValid ? bankcardInfo.getAccountNo().substring(bankcardInfo.getAccountNo().length() - 4, bankcardInfo.getAccountNo().length()) : "无";
            dataBinding.tvAccount.setText(bankcardInfo.getBankName().concat("(").concat(noEnd4).concat("）").concat(" ".concat(bankcardInfo.getAccountName())));
            String createTime = formatTime(transactInfo.getApplyTime());
            dataBinding.tvCreateTime.setText(createTime);
            dataBinding.tvIndentNumber.setText(transactInfo.getTransExtractId());
            changeProgressStatus(transactInfo.getStatus(),transactInfo);
        }
    }

    /**
     * A null timestamp is shown as "无" instead of being passed to the formatter.
     */
    private String formatTime(Long time){
        return  time==null ? "无" : TimeUtil.formatB4(time);
    }
    private void changeProgressStatus(int status,TransactInfoDTO transactInfo){
        // each successful step falls through to mark all earlier steps as done
        switch (status){
            // Status 3 (completed) falls through cases 4 and 1, so steps four, three, two and one
            // are all marked done.
            case 3://第四步交易完成
                findViewById(R.id.line3).setBackgroundColor(getResources().getColor(R.color.mainColor));
                dataBinding.tvPro4.setTextColor(getResources().getColor(R.color.mainColor));
                dataBinding.tvTime4.setText(formatTime(transactInfo.getAuditedTime()));
                dataBinding.tvResult.setText("交易完成");
                dataBinding.tvResult.setTextColor(getResources().getColor(R.color.text_gray_999999));
                dataBinding.imgPro4.setImageDrawable(getResources().getDrawable(R.mipmap.indent_icon_suc));
            // Status 4 falls through to case 1, marking steps three, two and one. Step three uses
            // the audit time, while step four uses the audited time.
            case 4://第三步
                dataBinding.tvPro3.setTextColor(getResources().getColor(R.color.mainColor));
                findViewById(R.id.line2).setBackgroundColor(getResources().getColor(R.color.mainColor));
                dataBinding.tvTime3.setText(formatTime(transactInfo.getAuditTime()));
                dataBinding.imgPro3.setImageDrawable(getResources().getDrawable(R.mipmap.indent_icon_suc));
            // Steps one and two share the apply time. This is the only case that ends with break
            // after marking the earliest steps.
            case 1://第一、二步提交申请
                dataBinding.tvPro2.setTextColor(getResources().getColor(R.color.mainColor));
                dataBinding.tvPro1.setTextColor(getResources().getColor(R.color.mainColor));
                findViewById(R.id.line1).setBackgroundColor(getResources().getColor(R.color.mainColor));
                dataBinding.tvTime2.setText(formatTime(transactInfo.getApplyTime()));
                dataBinding.tvTime1.setText(formatTime(transactInfo.getApplyTime()));
                dataBinding.imgPro1.setImageDrawable(getResources().getDrawable(R.mipmap.indent_icon_suc));
                dataBinding.imgPro2.setImageDrawable(getResources().getDrawable(R.mipmap.indent_icon_suc));
                break;
            // Statuses 2 and 5 mark step four as failed with the remark shown and a contact
            // button. They then recurse with status 4 to mark steps one to three as done.
            case 2:
            case 5://第四步提现失败
                dataBinding.tvResult.setVisibility(View.GONE);
                dataBinding.tvReason.setText(transactInfo.getRemark());
                dataBinding.tvReason.setVisibility(View.VISIBLE);
                dataBinding.tvPro4.setTextColor(getResources().getColor(R.color.text_red_FE1216));
                dataBinding.tvPro4.setText("提现失败");
                dataBinding.tvTime4.setText(formatTime(transactInfo.getAuditedTime()));
                dataBinding.imgPro4.setImageDrawable(getResources().getDrawable(R.mipmap.indent_icon_suc));
                findViewById(R.id.line3).setBackgroundColor(getResources().getColor(R.color.mainColor));
                dataBinding.btnResult.setVisibility(View.VISIBLE);
                dataBinding.btnResult.setText("联系客服");
                changeProgressStatus(4,transactInfo);
                break;
            // Status 6 marks step three as failed and shows the time as the apply time. It hides
            // step four and its connecting line, then recurses with status 1 to mark only steps
            // one and two.
            case 6://第三步提现失败 重新提现
                dataBinding.tvResult.setVisibility(View.GONE);
                dataBinding.tvReason.setText(transactInfo.getRemark());
                dataBinding.tvReason.setVisibility(View.VISIBLE);
                dataBinding.tvPro3.setTextColor(getResources().getColor(R.color.text_red_FE1216));
                dataBinding.tvPro3.setText("提现失败");
                findViewById(R.id.line2).setBackgroundColor(getResources().getColor(R.color.mainColor));
                dataBinding.tvTime3.setText(formatTime(transactInfo.getApplyTime()));
                dataBinding.imgPro3.setImageDrawable(getResources().getDrawable(R.mipmap.indent_icon_suc));
                dataBinding.btnResult.setVisibility(View.VISIBLE);
                dataBinding.btnResult.setText("重新提现");
                dataBinding.layout4.setVisibility(View.GONE);
                findViewById(R.id.line3).setVisibility(View.GONE);
                changeProgressStatus(1,transactInfo);
                break;
            // Unknown status codes leave the timeline in its layout defaults.
            default:
                break;
        }
    }

    /**
     * Exposes the intent-supplied balance, or 0 if none was given.
     */
    public double getBalance() {
        return balance;
    }
}
