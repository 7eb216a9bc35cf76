/*
 * Lists handouts with checkboxes and lets the user select up to four documents. A comma-separated
 * string of ids that were already chosen seeds the selection. The ClickPresenter, bound to every
 * row, checks each tap against the download-flag rule and the limit of four. It then flips the
 * DTO's check flag, updates choseList and the running count mOldCount, and reports both to the
 * activity presenter. getCheckCount and getChooseHandoutId read the check flags of the items
 * currently loaded, while choseList also holds the ids seeded from the initial string.
 */
package com.velrivo.live.modules.live.create.choice.document.ChoiceDocumentFragment;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.velrivo.live.R;
import com.velrivo.live.data.remote.dto.live.HandoutItemDTO;
import com.velrivo.live.databinding.ItemDocumentHandoutBinding;
import com.velrivo.live.modules.live.create.choice.document.ChoiceDocumentActivity;
import com.velrivo.live.utils.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class HandoutItemAdapter extends RecyclerView.Adapter<HandoutItemAdapter.ViewHolder> {
    private final LayoutInflater inflater;
    private final List<HandoutItemDTO> list;
    /**
     * Ids of every chosen document. It holds the preselected ids parsed from documentValue plus
     * ids toggled on through clicks.
     */
    private final List<String> choseList;
    private ChoiceDocumentActivity.Presenter activityPresenter;
    private final ClickPresenter presenter;
    private String documentValue;


    private List<String> listDocument = new ArrayList<>();
    /**
     * Running total of chosen documents. It starts at the count passed in and moves by exactly one
     * on each accepted toggle.
     */
    private int mOldCount;

    /**
     * When true, handouts whose down flag is false cannot be toggled at all.
     */
    private final boolean isLimitDoc;

    /**
     * documentValue must be non-null, because it is split immediately.
     */
    public HandoutItemAdapter(Context context, boolean isLimitDoc, int count, String documentValue) {
        inflater = LayoutInflater.from(context);
        list = new ArrayList<>();
        choseList = new ArrayList<>();
        presenter = new ClickPresenter();
        mOldCount = count;

        this.documentValue = documentValue;//已经选择的items

        this.isLimitDoc = isLimitDoc;


        getDocChoseList(documentValue);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemDocumentHandoutBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_document_handout, parent, false);
        return new ViewHolder<>(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        HandoutItemDTO handoutItemDTO = list.get(position);
        // Re-enables the checkbox on every bind, because onClickItem may have disabled it on a
        // view that is now being recycled for another item.
        holder.getDataBinding().checkbox.setEnabled(true);
        handoutItemDTO.setMainImgUrl(handoutItemDTO.getMainImg());

        holder.getDataBinding().setItem(handoutItemDTO);
        holder.getDataBinding().setPresenter(presenter);
        holder.getDataBinding().executePendingBindings();

    }

    /**
     * Splits on commas and keeps only non-empty entries that are not the literal text "null". For
     * example, "7,,null,9" adds 7 and 9 to choseList. Calling it again appends duplicates rather
     * than replacing the list.
     */
    public void getDocChoseList(String documentValue) {


        String[] s = documentValue.split(",");
        if(s != null && s.length > 0) {
            for (int i = 0; i < documentValue.split(",").length; i++) {
                if(s[i] != null && !s[i].equals("") && !s[i].equals("null") && !s[i].isEmpty())
                choseList.add(s[i]);
            }
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Empties the loaded handouts without touching choseList or mOldCount, so selections made
     * earlier still count toward the limit.
     */
    public void removeAll() {
        list.clear();
        notifyDataSetChanged();
    }

    public void add(List<HandoutItemDTO> data) {
        list.addAll(data);

        notifyDataSetChanged();
    }

    public List<HandoutItemDTO> getList() {
        return list;
    }

    public void addActivityPresenter(ChoiceDocumentActivity.Presenter activityPresenter) {
        this.activityPresenter = activityPresenter;
    }

    /**
     * Counts only the loaded items whose check flag is set. Preselected ids that are not in the
     * list are not counted.
     */
    public int getCheckCount() {
        int i = 0;
        for (HandoutItemDTO handout : list) {
            if (handout.isCheck()) {
                i++;
            }
        }
        return i;
    }

    /**
     * Joins checked handout ids with commas and then trims the trailing comma. Checked ids 12 and
     * 30 give "12,30". No checked items gives an empty string.
     */
    public String getChooseHandoutId() {
        StringBuilder sb = new StringBuilder(64);

        for (HandoutItemDTO itemDTO : list) {
            if (itemDTO.isCheck()) {
                sb.append(itemDTO.getHandoutId()).append(',');
            }
        }
        String Ids = sb.toString();
        if (Ids.endsWith(",")) {
            Ids = Ids.substring(0, Ids.length() - 1);
        }
        return Ids;
    }

    public class ViewHolder<T extends ViewDataBinding> extends RecyclerView.ViewHolder {
        private final ItemDocumentHandoutBinding dataBinding;

        public ViewHolder(ItemDocumentHandoutBinding binding) {
            super(binding.getRoot());
            this.dataBinding = binding;
        }

        public ItemDocumentHandoutBinding getDataBinding() {
            return dataBinding;
        }
    }

    /**
     * Click handler shared by every row. It is bound in onBindViewHolder.
     */
    public class ClickPresenter {

        public void onClickItem(CheckBox view, HandoutItemDTO handoutItemDTO) {
            int i = getCheckCount();
            // This rule is tested before the check state, so an item without the down flag is
            // refused even when the user is unchecking it. Its checkbox is also disabled until the
            // next bind.
            if (isLimitDoc && !handoutItemDTO.isDownFlag()) {
                view.setEnabled(false);
                ToastUtil.toast(R.string.live_doc_url_null);
            } else if (mOldCount >= 4 && !handoutItemDTO.isCheck()) {
                ToastUtil.toast("最多可以选择4个文档");
            } else if (i > 4 && !handoutItemDTO.isCheck()) {
                ToastUtil.toast("最多可以选择4个文档");
            } else {
                // Toggles the DTO, the id list and the counter together so that all three stay in
                // step. The checkbox is then forced to the model's state.
                if (handoutItemDTO.isCheck()) {
                    handoutItemDTO.setCheck(false);
                    choseList.remove(handoutItemDTO.getHandoutId());
                    mOldCount--;
                } else {
                    handoutItemDTO.setCheck(true);
                    choseList.add(handoutItemDTO.getHandoutId());
                    mOldCount++;
                }
                view.setChecked(handoutItemDTO.isCheck());
                // activityPresenter must have been set through addActivityPresenter before any
                // accepted click.
                activityPresenter.changeTitle(mOldCount, choseList);
            }
        }
    }

}
