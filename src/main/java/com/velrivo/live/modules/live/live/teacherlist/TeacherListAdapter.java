/*
 * Binds TeacherListDTO rows to ItemLiveTeacherBinding views in a RecyclerView and reports which
 * row was tapped. setTeacherListDTOs stores the list and the current teacher id and then refreshes
 * the whole list. onBindViewHolder gives every row that same id along with its own DTO. The inner
 * ViewHolder sends taps, with its binding and adapter position, to the one listener set through
 * addOnItemClickListener.
 */
package com.velrivo.live.modules.live.live.teacherlist;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velrivo.live.data.remote.dto.live.TeacherListDTO;
import com.velrivo.live.databinding.ItemLiveTeacherBinding;

import java.util.List;

public class TeacherListAdapter extends RecyclerView.Adapter<TeacherListAdapter.ViewHolder> {

    /**
     * Stored as given, not copied; before the first setTeacherListDTOs call it is null and the
     * list shows no rows.
     */
    private List<TeacherListDTO> teacherListDTOs;
    public OnItemClickListener onItemClickListener;
    private String currentTeacherId;

    public void setTeacherListDTOs(List<TeacherListDTO> datas, String currentTeacherId) {
        this.teacherListDTOs = datas;
        this.currentTeacherId = currentTeacherId;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemLiveTeacherBinding dataBinding = ItemLiveTeacherBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        ViewHolder viewHolder = new ViewHolder(dataBinding.getRoot());
        viewHolder.setBinding(dataBinding);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The id and item are reassigned on each bind because a recycled holder still carries the
        // previous row's values.
        holder.getBinding().setCurrentChoice(currentTeacherId);
        holder.getBinding().setItem(teacherListDTOs.get(position));
    }

    @Override
    public int getItemCount() {
        return teacherListDTOs != null ? teacherListDTOs.size() : 0;
    }


    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ItemLiveTeacherBinding binding;

        /**
         * Registers the holder itself as the row's click handler, so each tap lands in onClick
         * below.
         */
        ViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
        }

        public void setBinding(ItemLiveTeacherBinding binding) {
            this.binding = binding;
        }

        public ItemLiveTeacherBinding getBinding() {
            return binding;
        }

        @Override
        public void onClick(View v) {
            // The listener is read when the tap happens, so setting it late still works; the
            // position may be RecyclerView.NO_POSITION (-1) during a pending update.
            if (onItemClickListener != null)
                onItemClickListener.onItemClick(binding, getAdapterPosition());
        }
    }

    /**
     * Replaces any earlier listener; only one is kept.
     */
    public void addOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(ItemLiveTeacherBinding binding, int position);
    }
}
