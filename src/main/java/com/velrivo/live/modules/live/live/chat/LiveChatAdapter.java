/*
 * Turns a list of chat room messages into RecyclerView rows, using each message's type as the view
 * type so the layout picked when a row is created matches the binding class it is cast to when
 * filled. Type 0 rows show a role label and a colored sender and content line. Type 5 rows show a
 * lottery result, either as plain text or as nested prize and winner lists. Type 6 rows forward
 * throttled clicks to the presenter, and the shared style model's vertical flag picks label
 * drawables and text colors.
 */
package com.velrivo.live.modules.live.live.chat;

import android.content.Context;
import android.content.res.Resources;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jakewharton.rxbinding.view.RxView;
import com.velrivo.live.R;
import com.velrivo.live.databinding.ItemChatMsgNormalBinding;
import com.velrivo.live.databinding.ItemChatMsgPrizeBinding;
import com.velrivo.live.databinding.ItemLivePrizeMsgPersonV2Binding;
import com.velrivo.live.databinding.ItemLivePrizeMsgTvBinding;
import com.velrivo.live.modules.live.live.FragmentStyleModel;
import com.velrivo.live.utils.emoji.EmojiSpannbleHelper;
import com.velrivo.live.utils.util.Gs;
import com.velrivo.live.utils.util.JsonUtil;
import com.velrivo.live.utils.util.LogUtil;
import com.velrivo.live.utils.util.StrUtil;
import com.velrivo.live.utils.util.ViewUtil;
import com.velrivo.live.widget.fullListView.NestFullListView;
import com.velrivo.live.widget.fullListView.NestFullListViewAdapter;
import com.velrivo.live.widget.fullListView.NestFullViewHolder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LiveChatAdapter extends RecyclerView.Adapter<LiveChatAdapter.BindingViewHolder> {
    private final Context context;
    private final Resources resources;
    /**
     * Kept by reference, not copied, so the caller and add() share the same backing list; any
     * change to it must be followed by a notify call.
     */
    private final List<ChatRoomMessage> list;
    private final LayoutInflater inflater;
    private final ChatRoomPresenter presenter;
    private final FragmentStyleModel fragmentStyleModel;

    public LiveChatAdapter(Context context,
                           List<ChatRoomMessage> list,
                           FragmentStyleModel fragmentStyleModel,
                           ChatRoomPresenter presenter) {
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.resources = context.getResources();
        this.presenter = presenter;
        this.fragmentStyleModel = fragmentStyleModel;
        this.list = list;
    }

    /**
     * Types 1 and 2 share one layout, and any type other than 0, 1, 2 and 5, including 6, falls
     * through to the generic layout.
     */
    @Override
    public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      ViewDataBinding binding;

        switch (viewType) {
            case 0:
                binding = DataBindingUtil.inflate(inflater, R.layout.item_chat_msg_normal, parent, false);
                break;
            case 1:
            case 2:
                binding = DataBindingUtil.inflate(inflater, R.layout.item_chat_msg_out_in, parent, false);
                break;
            case 5:
                binding = DataBindingUtil.inflate(inflater, R.layout.item_chat_msg_prize, parent, false);
                break;
            default:
                binding = DataBindingUtil.inflate(inflater, R.layout.item_chat_msg_other, parent, false);
                break;
        }
        return new BindingViewHolder(binding);
    }
    /**
     * Appends str and colors only the appended range: with sb holding " " (length 1) and str "Amy:
     * " (length 5), the span covers 1 to 6; the inclusive end means text appended right after also
     * lies inside this span.
     */
    private void appendColorSpannable(SpannableStringBuilder sb, CharSequence str, int colorRes) {
        int index = sb.toString().length();
        sb.append(str);
        sb.setSpan(new ForegroundColorSpan(resources.getColor(colorRes)), index, str.length() + index, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
    }

    /**
     * 处理抽奖消息
     */
    private void dealPrizeMsg(BindingViewHolder holder, ChatRoomMessage message) {
        LogUtil.e("LiveChatRoomAdapter tag2--prize message="+message.getContent());
        // Content containing "[{" is parsed as a JSON array of objects whose keys are prize names
        // and whose values are arrays of winners; anything else is shown as plain title text.
        if (message.getContent().contains("[{")) {
            List<PrizeItemEntity> prizeList = new ArrayList<>();

            try {
                JSONArray jsonArray = new JSONArray(message.getContent());
                if (jsonArray != null) {
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject json = (JSONObject) jsonArray.get(i);
                        Iterator<String> keys = json.keys();
                        // Each key of each object yields its own PrizeItemEntity, so one object
                        // with two keys adds two prizes.
                        while (keys.hasNext()) {
                            PrizeItemEntity prizeItemEntity = new PrizeItemEntity();
                            String key = keys.next();
                            prizeItemEntity.setPrizeName(key);
                            // The winners array under that key is converted to PrizePerson
                            // objects, with the entity's own list passed as the target.
                            Gs.toList(JsonUtil.getJSONArray(json, key), prizeItemEntity.getPrizePersons(),
                                    PrizeItemEntity.PrizePerson.class);
                            prizeList.add(prizeItemEntity);
                            LogUtil.e("LiveChatRoomAdapter tag2--key="+key+"msg="+prizeItemEntity.getMsgPersonStr()+"size="+prizeList.size());
                        }
                    }
                }

                // The list adapters are set only after all parsing succeeds; on a JSONException
                // nothing on the row is changed and the stack trace is printed.
                ItemChatMsgPrizeBinding dataBinding= (ItemChatMsgPrizeBinding)holder.getBinding();
                NestFullListView nestListView = dataBinding.fullListView;
                // A fresh outer adapter is set on every bind with one row per prize, and each
                // prize row sets its own inner adapter with one row per winner.
                nestListView.setAdapter(new NestFullListViewAdapter<PrizeItemEntity>(context, R.layout.item_live_prize_msg_tv, prizeList) {
                    @Override
                    public void onBind(int pos, PrizeItemEntity info, NestFullViewHolder holder) {
                        ItemLivePrizeMsgTvBinding binding= (ItemLivePrizeMsgTvBinding)holder.getDataBinding();
                        binding.tvPrizeName.setText(info.getPrizeName());
                        binding.personLayout.setAdapter(new NestFullListViewAdapter<PrizeItemEntity.PrizePerson>(LiveChatAdapter.this.context,
                                R.layout.item_live_prize_msg_person_v2, info.getPrizePersons()) {
                            @Override
                            public void onBind(int pos, PrizeItemEntity.PrizePerson info, NestFullViewHolder holder) {
                                ItemLivePrizeMsgPersonV2Binding binding= (ItemLivePrizeMsgPersonV2Binding)holder.getDataBinding();
                                StringBuilder stringBuilder  = new StringBuilder();
                                // Names longer than six characters are cut to their first six, so
                                // "Alexander" shows as "Alexan"; a null name leaves the field's
                                // text as it was.
                                if (info.userName !=null && info.userName.length() > 6){
                                    String s = info.userName.substring(0, 6);
                                    stringBuilder.append(s);
                                    binding.tvPrizeName.setText(stringBuilder.toString());
                                    Log.e("2017/6/5 0005", "onBind(LiveChatAdapter.java:125)-->>"+stringBuilder.toString());
                                } else if(info.userName !=null && info.userName.length() <= 6 ){
                                    binding.tvPrizeName.setText(info.userName);
                                    Log.e("2017/6/5 0005", "onBind(LiveChatAdapter.java:129)-->>"+info.userName);
                                }
                                binding.tvPhone.setText(info.mobilePhone);
                            }
                        });
                    }
                });
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            // The cast holds because a type 5 row always inflates the prize layout.
            ItemChatMsgPrizeBinding binding= (ItemChatMsgPrizeBinding)holder.getBinding();
            binding.tvTitle.setText(message.getContent());
        }
    }

    @Override
    public void onBindViewHolder(BindingViewHolder holder, int position) {
        final ChatRoomMessage message = list.get(position);
        // Binding variable slots 43 and 102 receive the message and the style model for the
        // layout's own expressions.
        holder.getBinding().setVariable(43, message);
        holder.getBinding().setVariable(102, fragmentStyleModel);

        // Clicks on the whole row pass through throttleFirst, so at most one click per second
        // reaches the handler from presenter.messageClick.
        if (message.getType() == 6) {
            RxView.clicks(holder.getBinding().getRoot())
                    .throttleFirst(1, TimeUnit.SECONDS)
                    .subscribe(presenter.messageClick(message));

        } else if (message.getType() == 5) {
            dealPrizeMsg(holder, message);
        } else if (message.getType() == 0) {
            TextView tvSenderLable = ((ItemChatMsgNormalBinding) holder.getBinding()).tvSenderName;
            // User type "2" gets a lecturer label, "5" a head-teacher label and "10" a
            // teaching-assistant label, each with a vertical or horizontal background; a blank or
            // other type leaves the label text empty.
            if (!StrUtil.isBlank(message.getUserType())) {
                int drawable = 0;

                if ("2".equals(message.getUserType())) {
                    tvSenderLable.setText(" 讲师 ");
                    if (fragmentStyleModel.isVertical()) {
                        drawable = R.drawable.live_label_teacher_v;
                    } else {
                        drawable = R.drawable.live_label_teacher_h;
                    }
                } else if ("5".equals(message.getUserType())) {
                    tvSenderLable.setText(" 班主任 ");
                    if (fragmentStyleModel.isVertical()) {
                        drawable = R.drawable.live_label_banzuren_v;
                    } else {
                        drawable = R.drawable.live_label_banzuren_h;
                    }
                } else if ("10".equals(message.getUserType())) {
                    tvSenderLable.setText(" 助教 ");
                    if (fragmentStyleModel.isVertical()) {
                        drawable = R.drawable.live_label_zhujiao_v;
                    } else {
                        drawable = R.drawable.live_label_zhujiao_h;
                    }
                }

                // drawable still 0 means no role matched, so any label text left from a reused row
                // is cleared.
                if (drawable != 0) {
                    tvSenderLable.setBackground(resources.getDrawable(drawable));
                } else {
                    tvSenderLable.setText("");
                }

            } else {
                tvSenderLable.setText("");
            }

            SpannableStringBuilder sb = new SpannableStringBuilder();
            // A leading space is added only when a role label is showing, separating it from the
            // sender name.
            if (!StrUtil.isBlank(tvSenderLable.getText().toString())) {
                sb.append(" ");
            }
            // getAlias must not return null, since concat is called on it.
            appendColorSpannable(sb, message.getAlias().concat(": "), R.color.mainColor);

            // Emoji are rendered at 16dp, and the content is dark gray in vertical style and white
            // otherwise.
            appendColorSpannable(sb, EmojiSpannbleHelper.build(message.getContent(), ViewUtil.convertDpToPixel(16)),
                    fragmentStyleModel.isVertical() ? R.color.text_gray_333333 : R.color.white);

            ((ItemChatMsgNormalBinding) holder.getBinding()).tvContent.setText(sb);
        }
        // Applies the variables set above at once, so the row's views hold this message before
        // RecyclerView measures and draws it.
        holder.getBinding().executePendingBindings();
    }

    @Override
    public int getItemViewType(int position) {
        // The raw message type is the view type, which ties onCreateViewHolder's layout choice to
        // the casts in onBindViewHolder.
        ChatRoomMessage message = list.get(position);
        return message.getType();
    }


    @Override
    public int getItemCount() {
        return list.size();
    }

    public class BindingViewHolder<T extends ViewDataBinding> extends RecyclerView.ViewHolder {
        private final T mBinding;

        public BindingViewHolder(T binding) {
            super(binding.getRoot());
            mBinding = binding;
        }

        public T getBinding() {
            return mBinding;
        }
    }

    /**
     * Appends to the shared list and redraws every row, not only the new ones.
     */
    public void add(List<ChatRoomMessage> data) {
        list.addAll(data);
        notifyDataSetChanged();
    }
}
