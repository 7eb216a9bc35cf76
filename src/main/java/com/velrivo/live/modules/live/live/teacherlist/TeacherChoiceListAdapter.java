/*
 * Shows a list of TeacherListDTO rows in a RecyclerView through the ItemChoiceTeacherBinding
 * layout and reports row taps. The caller passes the list and the current teacher id together in
 * setTeacherListDTOs, which redraws everything. Each bind pushes that id and the row's DTO into
 * the row binding. The inner ViewHolder forwards taps to the single registered listener, along
 * with its binding and position.
 */
package com.velrivo.live.modules.live.live.teacherlist;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velrivo.live.data.remote.dto.live.TeacherListDTO;
import com.velrivo.live.databinding.ItemChoiceTeacherBinding;

import java.util.List;

public class TeacherChoiceListAdapter extends RecyclerView.Adapter<TeacherChoiceListAdapter.ViewHolder> {

    /**
     * Held by reference, not copied, and null until the first setTeacherListDTOs call, which
     * getItemCount reports as zero rows.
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
        ItemChoiceTeacherBinding dataBinding = ItemChoiceTeacherBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        ViewHolder viewHolder = new ViewHolder(dataBinding.getRoot());
        viewHolder.setBinding(dataBinding);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Both values are set on every bind because holders are recycled, so a holder reused for
        // another row shows the new item and not the old one.
        holder.getBinding().setCurrentChoiceTeacher(currentTeacherId);
        holder.getBinding().setItem(teacherListDTOs.get(position));
    }

    @Override
    public int getItemCount() {
        return teacherListDTOs != null ? teacherListDTOs.size() : 0;
    }


    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ItemChoiceTeacherBinding binding;

        public ViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
        }

        public void setBinding(ItemChoiceTeacherBinding binding) {
            this.binding = binding;
        }

        public ItemChoiceTeacherBinding getBinding() {
            return binding;
        }

        @Override
        public void onClick(View v) {
            // The adapter's listener is read at tap time, so a listener added after holders exist
            // still gets clicks; getAdapterPosition returns RecyclerView.NO_POSITION (-1) while an
            // update is pending.
            if (onItemClickListener != null)
                onItemClickListener.onItemClick(binding, getAdapterPosition());
        }
    }

    /**
     * Only one listener is kept: a second call replaces the first.
     */
    public void addOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onItemClick(ItemChoiceTeacherBinding binding, int position);
    }
}
