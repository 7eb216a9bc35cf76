/*
 * Shows a fixed list of strings as selectable rows in a RecyclerView, marking the row whose text
 * equals the given current value. The constructor converts the strings once into StringItemModel
 * entries. Each bound row receives its model and the UserSettingPresenter through
 * ItemUserSettingBinding, so the row layout can report taps back to the presenter.
 */
package com.velrivo.live.modules.user.mine.setting;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.velrivo.live.databinding.ItemUserSettingBinding;
import com.velrivo.live.utils.util.QUtil;
import com.velrivo.live.widget.adapter.home.BindingViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ItemSelectAdapter extends RecyclerView.Adapter<BindingViewHolder<ItemUserSettingBinding>> {

    private final LayoutInflater inflater;
    private final String selectValue;
    private final UserSettingPresenter presenter;
    /**
     * Filled only in the constructor and not changed afterwards, so getItemCount stays equal to
     * the number of strings passed in.
     */
    private final List<StringItemModel> data = new ArrayList<>();

    public ItemSelectAdapter(Context context, List<String> list , String selectValue , UserSettingPresenter presenter) {
        inflater = LayoutInflater.from(context);
        this.selectValue = selectValue;
        // Must run after selectValue is assigned, because each model's selected flag is computed
        // from it; for the list 男, 女 with value 女, the models become (男, false) and (女, true).
        convertToItemModel(list);
        this.presenter = presenter;
    }

    private void convertToItemModel(List<String> list) {
        int size = QUtil.getSize(list);
        for (int i = 0; i < size; i++) {
            String value = list.get(i);
            data.add(new StringItemModel(
                    value,
                    selectValue.equals(value))
            );
        }
    }

    @Override
    public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemUserSettingBinding dataBinding = ItemUserSettingBinding.inflate(inflater, parent, false);
        return new BindingViewHolder<>(dataBinding);
    }

    @Override
    public void onBindViewHolder(BindingViewHolder<ItemUserSettingBinding> holder, int position) {
        StringItemModel info = data.get(position);
        // Both variables are set on every bind so that a recycled holder shows this position's
        // model rather than the one it was last bound to.
        holder.getBinding().setItem(info);
        holder.getBinding().setPresenter(presenter);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Row model pairing a display string with whether it matched the value passed to the adapter
     * when the list was built.
     */
    public static class StringItemModel {

        private String value;
        private boolean selected;

        public StringItemModel(String value, boolean selected) {
            this.value = value;
            this.selected = selected;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }
}
