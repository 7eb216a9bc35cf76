/*
 * Shows a vertical list of students through StudentAdapter. onCreateView reads the live video id
 * from the host activity, creates the adapter over the public list field and adds three default
 * StudentEntity entries. It then attaches the adapter and a layout manager to the RecyclerView.
 */
package com.velrivo.live.modules.live.live.student;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velrivo.live.databinding.FragmentStudentBinding;
import com.velrivo.live.modules.live.live.ILiveContract;
import com.velrivo.live_framework.base.bijection.LiveFragment;
import com.velrivo.live_framework.base.bijection.RequiresPresenter;

import java.util.ArrayList;
import java.util.List;

@RequiresPresenter(StudentPresenter.class)
public class StudentFragment extends LiveFragment<StudentPresenter> implements StudentContract.View {

    FragmentStudentBinding dataBinding;

    /**
     * Public and handed to StudentAdapter by reference, so changes made to it from outside appear
     * after the adapter is notified.
     */
    public List<StudentEntity> list = new ArrayList<>();
    StudentAdapter adapter;
    String liveVideoId;

    public static StudentFragment newInstance() {
        StudentFragment fragment = new StudentFragment();
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Requires the host activity to implement ILiveContract.View; any other host makes this
        // cast throw.
        liveVideoId = ((ILiveContract.View) getActivity()).getLiveItemViewModel().getLiveVideoId();
        dataBinding = FragmentStudentBinding.inflate(inflater, container, false);
        adapter = new StudentAdapter(getActivity(), list);
        // Entries are added after the adapter is created but before it is attached, so the first
        // layout already counts all three.
        list.add(new StudentEntity());
        list.add(new StudentEntity());
        list.add(new StudentEntity());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        dataBinding.recyclerView.setAdapter(adapter);
        dataBinding.recyclerView.setLayoutManager(linearLayoutManager);
        dataBinding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        return dataBinding.getRoot();

    }


}
