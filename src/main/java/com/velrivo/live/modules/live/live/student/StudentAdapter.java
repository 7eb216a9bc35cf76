/*
 * Shows each StudentEntity in the caller's list as one data-bound row. The list is read live, so
 * the count and the rows follow later changes once the RecyclerView is notified.
 */
package com.velrivo.live.modules.live.live.student;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.velrivo.live.databinding.ItemLiveStudentBinding;
import com.velrivo.live.widget.adapter.home.BindingViewHolder;

import java.util.List;

public class StudentAdapter extends RecyclerView.Adapter<BindingViewHolder<ItemLiveStudentBinding>> {

    private final LayoutInflater inflater;
    private final List<StudentEntity> list;

    public StudentAdapter(Context context, List<StudentEntity> list) {
        inflater = LayoutInflater.from(context);
        this.list = list;
    }

    @Override
    public BindingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemLiveStudentBinding dataBinding = ItemLiveStudentBinding.inflate(inflater, parent, false);
        return new BindingViewHolder<>(dataBinding);
    }

    @Override
    public void onBindViewHolder(BindingViewHolder<ItemLiveStudentBinding> holder, int position) {
        // Sets the entity as the row's item and applies it at once, so a recycled row doesn't
        // briefly show its previous student.
        StudentEntity info = list.get(position);
        holder.getBinding().setItem(info);
        holder.getBinding().executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
