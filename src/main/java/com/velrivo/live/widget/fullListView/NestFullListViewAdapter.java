/*
 * Base adapter that keeps an item list and one item layout id. onCreateViewHolder inflates that
 * layout through data binding into a NestFullViewHolder without attaching it, and onBind by
 * position looks the item up and hands it to the subclass.
 */
package com.velrivo.live.widget.fullListView;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

public abstract class NestFullListViewAdapter<T> {
    Context context;
    private List<T> mDatas;
    int mItemLayoutId;

    public NestFullListViewAdapter(Context context, int mItemLayoutId, List<T> mDatas) {
        this.context = context;
        this.mItemLayoutId = mItemLayoutId;
        this.mDatas = mDatas;
    }

    public NestFullViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent, int viewType) {
        return new NestFullViewHolder<>(
                DataBindingUtil.inflate(inflater, mItemLayoutId, parent, false));
    }

    public void onBind(int position, NestFullViewHolder holder) {
        onBind(position, mDatas.get(position), holder);
    }

    public abstract void onBind(int position, T item, NestFullViewHolder holder);

    public List<T> getDatas() {
        return mDatas;
    }

    /**
     * Replaces only the list reference; nothing here redraws existing views.
     */
    public void setDatas(List<T> mDatas) {
        this.mDatas = mDatas;
    }
}
