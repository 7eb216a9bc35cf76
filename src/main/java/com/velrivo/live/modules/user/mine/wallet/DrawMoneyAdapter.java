/*
 * Lists wallet transactions in a RecyclerView, rendering each row as either a withdrawal or an
 * incoming credit. The list passed to the constructor is kept as-is, and setData clears and
 * refills that same instance before redrawing. Tapping a withdrawal row opens the withdrawal
 * detail screen with the transaction id, the adapter's balance and the absolute amount. Tapping
 * any other row does nothing.
 */
package com.velrivo.live.modules.user.mine.wallet;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velrivo.live.R;
import com.velrivo.live.data.remote.dto.user.DrawMoneyListDTO;
import com.velrivo.live.databinding.RecyclerDrawMoneyItemBinding;
import com.velrivo.live.utils.util.LogUtil;
import com.velrivo.live.utils.util.QUtil;
import com.velrivo.live.utils.util.TimeUtil;
import com.velrivo.live.widget.adapter.home.BindingViewHolder;

import java.text.DecimalFormat;
import java.util.List;

public class DrawMoneyAdapter extends RecyclerView.Adapter<BindingViewHolder<RecyclerDrawMoneyItemBinding>> {

    private final Context context;
    private final LayoutInflater inflater;
    private final Resources resources;
    /**
     * Shared with the caller: setData mutates this exact list, and getItemCount reads its size
     * through QUtil.getSize.
     */
    private final List<DrawMoneyListDTO> list;
    /**
     * Fixed at construction and forwarded unchanged to the detail screen on each click.
     */
    private final double balance;

    public DrawMoneyAdapter(Context context, List<DrawMoneyListDTO> list,double balance) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.resources = context.getResources();
        this.list = list;
        this.balance = balance;
    }

    @Override
    public BindingViewHolder<RecyclerDrawMoneyItemBinding> onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerDrawMoneyItemBinding binding =
                DataBindingUtil.inflate(inflater, R.layout.recycler_draw_money_item,
                        parent, false);
        return new BindingViewHolder<>(binding);

    }

    @Override
    public void onBindViewHolder(BindingViewHolder<RecyclerDrawMoneyItemBinding> holder, int position) {
        // Two-decimal formatting, so 12.3 shows as "12.30".
        DecimalFormat df = new DecimalFormat("#0.00");
        DrawMoneyListDTO info=list.get(position);
        LogUtil.e("position ="+position+" remark="+info.getRemark());
        //提现
        if(info.isFetchMoney()){
            holder.getBinding().tvTitle.setText("提现");
            String time = info.getTransactTime()==null ? "无" : TimeUtil.formatB4(info.getTransactTime());
            holder.getBinding().tvTime.setText(time);
            holder.getBinding().tvMoneyNumber.setText(df.format(info.getDebitAmount()).concat("元"));
            LogUtil.e("tag2--getCreditcurrencyCode()="+info.getCreditCurrencyCode());
            holder.getBinding().tvStatus.setVisibility(View.VISIBLE);
            // A failed withdrawal is marked by the credit currency code and grayed out. Every
            // other withdrawal clears the status text and restores the dark color, because
            // recycled holders keep the previous row's settings.
            if("WALLET_FAIL".equals(info.getCreditCurrencyCode())){
                holder.getBinding().tvStatus.setText("提现失败");
                holder.getBinding().tvMoneyNumber.setTextColor(resources.getColor(R.color.text_gray_999999));
            }else{
                holder.getBinding().tvStatus.setText("");
                holder.getBinding().tvMoneyNumber.setTextColor(resources.getColor(R.color.text_gray_333333));
            }
        }else {
            // A debit currency code of "WALLET_BACK" marks a refund of a failed withdrawal. Any
            // other credit shows its remark as the title.
            if("WALLET_BACK".equals(info.getDebitCurrencyCode())){
                holder.getBinding().tvTitle.setText("提现失败退款");
            }else {
                holder.getBinding().tvTitle.setText(info.getRemark());
            }
            String time = info.getTransactTime()==null ? "无" : TimeUtil.formatB4(info.getTransactTime());
            holder.getBinding().tvTime.setText(time);
            // Credits get a "+" prefix, so 50 is shown as "+50.00元".
            holder.getBinding().tvMoneyNumber.setText("+".concat(df.format(info.getDebitAmount())).concat("元"));
            // A positive frozen-day count grays the amount and shows, for example, "3日后可提取" for 3.
            // Otherwise the status row is hidden, since the holder may carry visible status from a
            // withdrawal row.
            if(info.getFrozenDate()>0){
                holder.getBinding().tvStatus.setVisibility(View.VISIBLE);
                holder.getBinding().tvStatus.setText(String.valueOf(info.getFrozenDate()).concat("日后可提取"));
                holder.getBinding().tvMoneyNumber.setTextColor(resources.getColor(R.color.text_gray_999999));
            }else {
                holder.getBinding().tvStatus.setVisibility(View.GONE);
                holder.getBinding().tvMoneyNumber.setTextColor(resources.getColor(R.color.text_gray_333333));
            }
        }

        holder.getBinding().getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context,DrawMoneyDetailActivity.class);
                // The list is re-read at click time and the position is bounds-checked, because
                // the row may have been bound before setData shrank the list.
                int size = QUtil.getSize(list);
                if(size>0){
                    if(position<size){
                        DrawMoneyListDTO info = list.get(position);
                        if(info.isFetchMoney()){
                            intent.putExtra("transactId",info.getTransactId());
                            intent.putExtra("balance",balance);
                            // Math.abs sends a positive figure, so a stored debit of -100 is
                            // passed as 100.
                            intent.putExtra("debitAmount",Math.abs(info.getDebitAmount()));
                            context.startActivity(intent);
                        }
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return QUtil.getSize(list);
    }

    public void setData(List<DrawMoneyListDTO> data) {
        list.clear();
        // Called on the same list passed to the constructor, so the caller's list contents are
        // replaced as well.
        list.addAll(data);
        LogUtil.e("list size="+list.size());
        notifyDataSetChanged();
    }
}
