/*
 * Binds online-user rows in a RecyclerView from a list the caller owns and keeps filling. The
 * adapter never copies that list, so rows pick up later additions once setSize is called. The
 * visible row count is the smaller of the size limit and the list length.
 */
package com.velrivo.live.modules.live.live.onlinepeople;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.velrivo.live.data.remote.dto.live.OnlineUserDTO;
import com.velrivo.live.databinding.ItemOnlinePeopleBinding;
import com.velrivo.live.widget.adapter.home.BindingViewHolder;

import java.util.List;

/**
 * Online users, one row each (avatar and alias). Only the first size entries of the shared list
 * are shown; setSize reveals more as the dialog loads pages.
 */
public class OnlinePeopleAdapter extends RecyclerView.Adapter<BindingViewHolder<ItemOnlinePeopleBinding>> {

    private final Context context;
    private final List<OnlineUserDTO> list;
    /**
     * Starts at 0, so no rows show until setSize is first called.
     */
    private int size;

    public OnlinePeopleAdapter(Context context, List<OnlineUserDTO> list) {
        this.context = context;
        this.list = list;
    }

    public void setSize(int size) {
        this.size = size;
        // A full refresh is used because the size can grow or shrink by any amount.
        notifyDataSetChanged();
    }

    @Override
    public BindingViewHolder<ItemOnlinePeopleBinding> onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemOnlinePeopleBinding binding = ItemOnlinePeopleBinding.inflate(LayoutInflater.from(context), parent, false);
        return new BindingViewHolder<>(binding);
    }

    @Override
    public void onBindViewHolder(BindingViewHolder<ItemOnlinePeopleBinding> holder, int position) {
        // position is always below getItemCount, and so below list.size().
        holder.getBinding().setItem(list.get(position));
        holder.getBinding().executePendingBindings();
    }

    @Override
    public int getItemCount() {
        // The minimum keeps binding inside the list. With size 20 and 12 loaded users, 12 rows
        // show; with size 10, only 10 show.
        return Math.min(size, list.size());
    }
}
