/*
 * Backs a list of the user's classes. The constructor stores the given list and reorders it in
 * place so the current class, if present, comes first. Each row is then bound through data binding
 * to its item, a flag saying whether it is the current class, and one shared presenter that the
 * row layout can call.
 */
package com.velrivo.live.modules.home.mine.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.velrivo.live.AppHelper;
import com.velrivo.live.data.remote.dto.home.ClassItemDTO;
import com.velrivo.live.databinding.ItemClassBinding;
import com.velrivo.live.modules.home.mine.dialog.ChangeClassFragmentPresenter;

import java.util.List;

public class ClassAdapter extends BaseAdapter {

    /**
     * This is the caller's own list, not a copy, so the reordering done by push2one is visible to
     * the caller too.
     */
    private List<ClassItemDTO> mClasses;

    /**
     * A single presenter is shared by every row and created with the adapter's context.
     */
    private final ChangeClassFragmentPresenter presenter;

    public ClassAdapter(Context context, List<ClassItemDTO> classes) {
        setList(classes);
        presenter = new ChangeClassFragmentPresenter(context);
    }

    private void push2one() {// 如果列表中有当前班级，把它移到第一个位置
        int size = mClasses.size();
        int p = -1;
        // The scan does not stop at a match. If the id occurs more than once, the last occurrence
        // is moved; with the current id at indices 1 and 3, index 3 goes to the front.
        for (int i = 0; i < size; i++) {
            if (mClasses.get(i).getClassId().equals(AppHelper.getInstance().getClassId())) {
                p = i;
            }
        }
        // Removing and then inserting at 0 shifts the items before p down by one, so [A, B, C]
        // with C current becomes [C, A, B].
        if (p != -1) {
            ClassItemDTO obj = mClasses.get(p);
            mClasses.remove(p);
            mClasses.add(0, obj);
        }
    }

    @Override
    public int getCount() {
        return mClasses != null ? mClasses.size() : 0;
    }

    @Override
    public ClassItemDTO getItem(int position) {
        return mClasses.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Position is used as the id, so ids change whenever the list is reordered.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ItemClassBinding binding;
        ClassItemDTO classItemDTO = mClasses.get(position);
        // A null convertView means a new row is inflated; otherwise the binding attached to the
        // recycled view is reused.
        if (convertView == null) {
            binding = ItemClassBinding.inflate(LayoutInflater.from(parent
                    .getContext()), parent, false);
        } else {
            binding = DataBindingUtil.getBinding(convertView);
        }
        binding.setItem(classItemDTO);
        binding.setIsCurrent(presenter.isCurrentClass(classItemDTO.getClassId()));
        binding.setPresenter(presenter);
        // This applies the new values immediately instead of on the next frame, so a recycled row
        // does not briefly show its previous item.
        binding.executePendingBindings();
        return binding.getRoot();
    }

    /**
     * push2one calls size() on the list, so passing null here throws before notifyDataSetChanged
     * is reached.
     */
    private void setList(List<ClassItemDTO> list) {
        mClasses = list;
        push2one();
        notifyDataSetChanged();
    }

    private void replaceData(List<ClassItemDTO> classes) {
        setList(classes);
    }
}
