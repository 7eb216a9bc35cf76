/*
 * Shows a list of handouts as a single-selection catalogue, with each row numbered and coloured by
 * its selected state. The adapter keeps the caller's list rather than its own, so the fragment can
 * refill that list and call notifyDataSetChanged. A row tap goes through the inner Presenter. It
 * moves the selection to the tapped handout, redraws every row and passes that handout's pages to
 * the view.
 */
package com.velrivo.live.modules.live.live.document;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.velrivo.live.R;
import com.velrivo.live.data.remote.dto.live.LiveHandoutDTO;
import com.velrivo.live.databinding.ItemLiveHandoutCatalogueBinding;
import com.velrivo.live.utils.util.LogUtil;
import com.velrivo.live.utils.util.QUtil;
import com.velrivo.live.widget.adapter.home.BindingViewHolder;

import java.util.List;

public class CatalogueAdapter extends RecyclerView.Adapter<BindingViewHolder<ItemLiveHandoutCatalogueBinding>> {

    private final List<LiveHandoutDTO> list;
    private final LayoutInflater inflater;
    private final Presenter presenter;
    private final DocumentContract.View view;

    public CatalogueAdapter(Context context, DocumentContract.View view, List<LiveHandoutDTO> list) {
        this.list = list;
        this.view = view;
        inflater = LayoutInflater.from(context);
        presenter = new Presenter();
        // Marks the first handout as selected so one entry is highlighted before any tap; an empty
        // list leaves nothing selected.
        if (QUtil.getSize(list) > 0)
            list.get(0).setSelect(true);
    }

    @Override
    public BindingViewHolder<ItemLiveHandoutCatalogueBinding> onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemLiveHandoutCatalogueBinding dataBinding = DataBindingUtil.inflate(inflater, R.layout.item_live_handout_catalogue, parent, false);
        return new BindingViewHolder<>(dataBinding);
    }

    @Override
    public void onBindViewHolder(BindingViewHolder<ItemLiveHandoutCatalogueBinding> holder, int position) {
        LiveHandoutDTO info = list.get(position);
        holder.getBinding().setItem(info);
        holder.getBinding().setPresenter(presenter);
        LogUtil.e("onBindViewHolder LiveHandoutDTO select=" + info.isSelect() + "position=" + position);
        // The colour resource comes from the item itself, so it follows the select flag that
        // catalogueClick sets.
        holder.getBinding().documentName.setTextColor(ContextCompat.getColor(holder.getBinding().documentName.getContext(), info.getTextColor()));
        // Numbering starts at one: position 0 with the name "Intro" shows as "1.Intro".
        holder.getBinding().documentName.setText(String.valueOf(position + 1).concat(".").concat(info.getName()));
        holder.getBinding().executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class Presenter {

        public void catalogueClick(LiveHandoutDTO liveHandoutDTO) {
            LogUtil.e("click LiveHandoutDTO select=" + liveHandoutDTO.isSelect());
            // Tapping the handout that is already selected does nothing, so the view is not
            // reloaded with the same pages.
            if (!liveHandoutDTO.isSelect()) {
                int size = QUtil.getSize(list);
                for (int i = 0; i < size; i++) {
                    list.get(i).setSelect(false);
                }
                liveHandoutDTO.setSelect(true);
                // A full refresh is used because both the old and the new selected rows change
                // colour.
                notifyDataSetChanged();
                view.documentCatalogueClick(liveHandoutDTO.getPages());
            }
        }

    }
}
