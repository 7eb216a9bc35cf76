/*
 * Shows homepage live items as data-bound rows with a delete mode on top. The adapter holds the
 * caller's list by reference, binds each LiveItemViewModel and its image into a row, and passes
 * row clicks to one listener along with the row's current adapter position. setDeleting and
 * setAllSelected flip flags on every item, and deleteItems removes chosen positions from that same
 * list and notifies the RecyclerView.
 */
package com.velrivo.live.modules.home.homepage.list.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velrivo.live.databinding.ItemListHomepageBinding;
import com.velrivo.live.modules.home.homepage.LiveItemViewModel;
import com.velrivo.live.utils.util.LogUtil;

import java.util.HashSet;
import java.util.List;

public class HomePageListAdapter extends RecyclerView.Adapter<HomePageListAdapter.ViewHolder> {

    /**
     * Not copied, so deleteItems also shrinks the caller's list; it stays null until
     * setLiveItemViewModels runs.
     */
    private List<LiveItemViewModel> liveItemViewModels;

    public void setLiveItemViewModels(List<LiveItemViewModel> liveItemViewModels) {
        this.liveItemViewModels = liveItemViewModels;
        notifyDataSetChanged();
    }

    @Override
    public HomePageListAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemListHomepageBinding viewDataBinding = ItemListHomepageBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        ViewHolder viewHolder = new ViewHolder(viewDataBinding.getRoot());
        viewHolder.setBinding(viewDataBinding);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.getBinding().setItem(liveItemViewModels.get(position));
        holder.getBinding().itemLiveFresco.setImageUrl(liveItemViewModels.get(position).getImageUrl(), 400, 300, false);
    }

    @Override
    public int getItemCount() {
        // A null list shows zero rows instead of throwing.
        return liveItemViewModels != null ? liveItemViewModels.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ItemListHomepageBinding binding;

        ViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
        }

        public void setBinding(ItemListHomepageBinding binding) {
            this.binding = binding;
        }

        public ItemListHomepageBinding getBinding() {
            return binding;
        }

        @Override
        public void onClick(View v) {
            // The position is read at click time, so it reflects removals made since binding;
            // without a registered listener the click is ignored.
            if (onItemClickListener != null)
                onItemClickListener.onItemClick(binding, getAdapterPosition());
        }
    }

    public void setDeleting(boolean isDeleting) {
        try {
            for (LiveItemViewModel liveItemViewModel : liveItemViewModels) {
                liveItemViewModel.setDelete(isDeleting);
            }
            // Leaving delete mode also clears every delete choice, so the next delete mode starts
            // with nothing selected.
            if (!isDeleting)
                for (LiveItemViewModel liveItemViewModel : liveItemViewModels) {
                    liveItemViewModel.setDeleteChoice(false);
                }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public int deleteItems(List<Integer> deletePositions) {
        try {
            int size = deletePositions.size();
            LogUtil.e("  " + deletePositions.toString());
            if (size == 1) {
                // intValue picks remove(int), which removes by index, rather than remove(Object).
                liveItemViewModels.remove(deletePositions.get(0).intValue());
                notifyItemRemoved(deletePositions.get(0));
                // Later rows shift up and must be rebound. Example: with five items, removing
                // position 1 leaves four, so rows 1 to 3 (count 3) refresh; removing position 4
                // leaves a size of 4, equal to the position, so no rows follow and the range call
                // is skipped.
                if (deletePositions.get(0) != liveItemViewModels.size()) {
                    notifyItemRangeChanged(deletePositions.get(0), liveItemViewModels.size() - deletePositions.get(0));
                }
            } else {
                // Items are gathered before anything is removed, because removing by index shifts
                // later positions: with [1, 3], removing index 1 first would move the old index 3
                // to index 2. The set also drops repeated positions, and an empty position list
                // removes nothing but still triggers a full refresh.
                HashSet<LiveItemViewModel> items = new HashSet<>();
                for (int i = 0; i < size; i++) {
                    items.add(liveItemViewModels.get(deletePositions.get(i)));
                }
                for (LiveItemViewModel item : items) {
                    liveItemViewModels.remove(item);
                }
                setLiveItemViewModels(liveItemViewModels);
                LogUtil.e("  " + liveItemViewModels.toString());
                items.clear();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return liveItemViewModels.size();
    }

    /**
     * Acts as a select-all toggle: if every item is already chosen it clears all choices,
     * otherwise it chooses all of them. An empty list counts as all chosen, so the clearing loop
     * runs over nothing.
     */
    public void setAllSelected() {
        boolean isReverse = true;
        for (LiveItemViewModel liveItemViewModel : liveItemViewModels) {
            if (!liveItemViewModel.isDeleteChoice()) {
                isReverse = false;
                break;
            }
        }

        if (isReverse)
            try {
                for (LiveItemViewModel liveItemViewModel : liveItemViewModels) {
                    liveItemViewModel.setDeleteChoice(false);
                }
                return;
            } catch (Exception e) {
                e.printStackTrace();
            }
        try {
            for (LiveItemViewModel liveItemViewModel : liveItemViewModels) {
                liveItemViewModel.setDeleteChoice(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Holds one listener only; addOnItemClickListener replaces any earlier one.
     */
    public OnItemClickListener onItemClickListener;

    public void addOnItemClickListener(OnItemClickListener onItemClickListener){
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        /**
         * 点击事件的监听
         * @param binding  item的binding
         * @param position adapter中当前item的position
         */
        void onItemClick(ItemListHomepageBinding binding, int position);
    }


}
