/*
 * Wraps one item's data-binding object so adapter code can reach the item's bound views.
 */
package com.velrivo.live.widget.fullListView;

import android.databinding.ViewDataBinding;

public class NestFullViewHolder<T extends ViewDataBinding> {
    private final T dataBinding;

    public NestFullViewHolder(T dataBinding) {
        this.dataBinding = dataBinding;
    }

    public T getDataBinding() {

        return dataBinding;
    }
}
