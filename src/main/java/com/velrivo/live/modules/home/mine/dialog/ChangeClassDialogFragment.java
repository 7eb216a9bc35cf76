/*
 * Shows the user's classes in a dialog that slides in from the bottom. The list arrives as a
 * sticky ClassChangedEvent, which may be delivered before or after the view exists. onCreateView
 * registers the subscriber and shows any list already stored. setData copies the event data,
 * builds a ClassAdapter and removes the sticky event. A loading animation runs between onStart and
 * onStop, and the binding's hasdata flag goes from false to true once an adapter is set.
 */
package com.velrivo.live.modules.home.mine.dialog;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velrivo.live.R;
import com.velrivo.live.data.remote.dto.home.ClassItemDTO;
import com.velrivo.live.databinding.DialogClassChangedBinding;
import com.velrivo.live.modules.home.mine.adapter.ClassAdapter;
import com.velrivo.live.utils.base.LiveBaseDialogFragment;
import com.velrivo.live.utils.event.home.ClassChangedEvent;
import com.velrivo.live.utils.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChangeClassDialogFragment extends LiveBaseDialogFragment {

    /**
     * This field is null until onCreateView inflates it, and setAdapter dereferences it.
     */
    DialogClassChangedBinding databinding;
    private AnimationDrawable animationDrawable;
    /**
     * Holds a copy of the latest event data, so onCreateView can show a list that reached setData
     * before the binding existed.
     */
    private List<ClassItemDTO> classListData;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Registration happens before the binding is inflated. A stored sticky event is therefore
        // delivered to setData right here on the main thread while databinding is still null.
        // setAdapter throws, the catch swallows the error, and the list stays in classListData for
        // the check below.
        EventBus.getDefault().register(this);
        getDialog().getWindow().setWindowAnimations(R.style.dialog_bottom_anim);
        databinding = DialogClassChangedBinding.inflate(inflater, container, false);
        // The dialog starts in the no-data state until setAdapter sets the flag to true.
        databinding.setHasdata(false);
        // The progress image's drawable must be an AnimationDrawable or this cast throws. onStart
        // and onStop rely on this field being set here.
        animationDrawable = (AnimationDrawable) databinding.progressImage.getDrawable();
        databinding.tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        //数据已先到达时直接显示
        try {
            // Shows data that setData stored when the sticky event was delivered during register
            // above.
            if (classListData != null) {
                setAdapter(classListData);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return databinding.getRoot();
    }

    @Override
    public void onStart() {
        animationDrawable.start();
        super.onStart();
    }

    @Override
    public void onStop() {
        animationDrawable.stop();
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering happens only in onDestroy, so an event posted after the view is destroyed
        // can still reach setData.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Because the subscription is sticky, the last posted event is delivered on registration. A
     * null payload closes the dialog instead of showing an empty list.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void setData(ClassChangedEvent event) {
        if (event.getData() == null) {
            dismiss();
            return;
        }
        // The copy keeps ClassAdapter's in-place reordering from changing the list held by the
        // event.
        classListData = new ArrayList<>();
        classListData.addAll(event.getData());
        try {
            setAdapter(classListData);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Removing the event stops the next dialog from receiving this list when it registers.
        // This still runs when setAdapter failed, because the data is already kept in
        // classListData.
        EventBus.getDefault().removeStickyEvent(ClassChangedEvent.class);
    }

    /**
     * A null list does nothing. Otherwise a new adapter is built on every call and the count is
     * shown in parentheses, so three classes give "(3)".
     */
    private void setAdapter(List<ClassItemDTO> datas) throws Exception {
        LogUtil.e("ChangeClassDialogFragment setAdapter");
        if (datas != null) {
            databinding.lvClass.setAdapter(new ClassAdapter(getActivity(), datas));
            databinding.setClassnum("(" + datas.size() + ")");
            databinding.setHasdata(true);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        LogUtil.e("ChangeClassDialogFragment onDestroyView");
        System.gc();
        System.runFinalization();
    }
}
