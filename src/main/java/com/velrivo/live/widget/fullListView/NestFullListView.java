/*
 * Lays out all of an adapter's rows as plain children of a vertical LinearLayout instead of
 * recycling them. setAdapter rebinds at once: holders kept from the last call are bound to the new
 * items, new holders are made only for extra items, and surplus rows are removed. holders and the
 * child views stay in the same order, index for index.
 */
package com.velrivo.live.widget.fullListView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * LinearLayout that shows every item of a NestFullListViewAdapter at once, for lists nested in
 * scrolling parents, vertically. Item holders are reused across setAdapter calls while the item
 * layout stays the same.
 */
public class NestFullListView extends LinearLayout {

    private final LayoutInflater inflater;
    private NestFullListViewAdapter adapter;
    private final List<NestFullViewHolder> holders = new ArrayList<>();
    /**
     * Item layout of the rows in holders. It is 0 before the first adapter, so the first adapter
     * with any other id starts from empty.
     */
    private int holderLayoutId;

    public NestFullListView(Context context) {
        this(context, null);
    }

    public NestFullListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        inflater = LayoutInflater.from(context);
        setOrientation(VERTICAL);
    }

    public void setAdapter(NestFullListViewAdapter adapter) {
        this.adapter = adapter;
        updateUI();
    }

    /**
     * Binds one row per item, reusing existing rows, and drops rows beyond the item count.
     */
    private void updateUI() {
        if (adapter == null) {
            return;
        }
        // Rows made from a different item layout can't be rebound, so all of them are dropped and
        // rebuilt.
        if (holderLayoutId != adapter.mItemLayoutId) {
            holders.clear();
            removeAllViews();
            holderLayoutId = adapter.mItemLayoutId;
        }
        int count = adapter.getDatas() == null ? 0 : adapter.getDatas().size();
        for (int i = 0; i < count; i++) {
            NestFullViewHolder holder;
            if (i < holders.size()) {
                holder = holders.get(i);
            } else {
                holder = adapter.onCreateViewHolder(inflater, this, 0);
                holders.add(holder);
            }
            adapter.onBind(i, holder);
            View itemView = holder.getDataBinding().getRoot();
            // Only newly made rows are added; a reused row is already a child.
            if (itemView.getParent() == null) {
                addView(itemView);
            }
        }
        // Trims from the end. For example, 5 rows and 3 items remove the rows at index 4 and then
        // 3.
        while (holders.size() > count) {
            NestFullViewHolder holder = holders.remove(holders.size() - 1);
            removeView(holder.getDataBinding().getRoot());
        }
    }
}
