/*
 * Shows document catalogue entries in a RecyclerView through data binding. Callers append entries
 * with add, which refreshes the whole list. Each row inflates item_document_catalogue and is bound
 * to one DTO. Rows also carry the activity presenter, which is read only when a row is created, so
 * addActivityPresenter should be called before the adapter is attached. Rows inflated earlier keep
 * a null presenter.
 */
package com.velrivo.live.modules.live.create.choice.document.ChoiceDocumentFragment;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.velrivo.live.R;
import com.velrivo.live.data.remote.dto.live.DocumentCatalogueDTO;
import com.velrivo.live.databinding.ItemDocumentCatalogueBinding;
import com.velrivo.live.modules.live.create.choice.document.ChoiceDocumentActivity;

import java.util.ArrayList;
import java.util.List;

public class DocumentCatalogueAdapter extends RecyclerView.Adapter<DocumentCatalogueAdapter.ViewHolder> {
    private final LayoutInflater inflater;
    /**
     * Backing list, only ever appended to in the shown code. getList hands out this same instance,
     * so outside edits skip the change notification.
     */
    private final List<DocumentCatalogueDTO> list;

    private ChoiceDocumentActivity.Presenter presenter;


    public DocumentCatalogueAdapter(Context context) {
        inflater = LayoutInflater.from(context);
        list = new ArrayList<>();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemDocumentCatalogueBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_document_catalogue, parent, false);
        // The presenter is bound once per inflated row and not rebound when rows are recycled.
        // Setting it later does not reach rows that already exist.
        binding.setPresenter(presenter);
        return new ViewHolder<>(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        DocumentCatalogueDTO user = list.get(position);
        holder.getDataBinding().setItem(user);

        // Flushes the binding now, so the row shows the new item in this layout pass rather than
        // on the next frame.
        holder.getDataBinding().executePendingBindings();


    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void add(List<DocumentCatalogueDTO> data) {
        // Appends after the existing rows. Calling it twice with the same data shows every entry
        // twice.
        list.addAll(data);
        notifyDataSetChanged();
    }

    public List<DocumentCatalogueDTO> getList() {
        return list;
    }

    public void addActivityPresenter(ChoiceDocumentActivity.Presenter presenter) {
        this.presenter = presenter;
    }

    public class ViewHolder<T extends ViewDataBinding> extends RecyclerView.ViewHolder {
        private final ItemDocumentCatalogueBinding dataBinding;

        public ViewHolder(ItemDocumentCatalogueBinding binding) {
            super(binding.getRoot());
            this.dataBinding = binding;
        }

        public ItemDocumentCatalogueBinding getDataBinding() {
            return dataBinding;
        }
    }
}
