/*
 * Dialog listing anchors fetched from the server and returning the tapped one as a name and id
 * pair. onCreateView reads the current anchor id, then initView sets up the list, the retry
 * handler and the click listener, and starts the first request. A successful response attaches the
 * adapter and hands it the list together with currentTeacherId. Loading, empty and error states
 * are shown through the default frame layout.
 */
package com.velrivo.live.modules.live.create.choice;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.velrivo.live.data.remote.dto.live.TeacherListDTO;
import com.velrivo.live.databinding.DialogChoiceTeacherListBinding;
import com.velrivo.live.databinding.ItemChoiceTeacherBinding;
import com.velrivo.live.modules.live.LiveHttpMethods;
import com.velrivo.live.modules.live.live.teacherlist.TeacherChoiceListAdapter;
import com.velrivo.live.utils.base.LiveBaseDialogFragment;
import com.velrivo.live.utils.http.HttpErrorAction1;
import com.velrivo.live.utils.http.HttpResult;
import com.velrivo.live.utils.util.ToastUtil;

import java.util.List;

import rx.functions.Action1;

/**
 * 选择主播列表Dialog
 */

public class ChoiceTeacherFragment extends LiveBaseDialogFragment {

	private TeacherChoiceListAdapter teacherListAdapter;

	private DialogChoiceTeacherListBinding binding;

	/**
	 * Id of the anchor already chosen, read from the currentTeacherId argument and passed to the
	 * adapter with each loaded list.
	 */
	private String currentTeacherId;

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		binding = DialogChoiceTeacherListBinding.inflate(inflater, container, false);
		currentTeacherId = getArguments().getString("currentTeacherId");
		initView();
		return binding.getRoot();
	}

	private void initView() {
		LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
		layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
		binding.teacherListView.setLayoutManager(layoutManager);
		binding.teacherListDefaultFrameLayout.setRetryListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Retry resets the frame status and repeats the same request; each successful
				// response replaces the adapter's list.
				binding.teacherListDefaultFrameLayout.setStatus(1);
				requestHttp();
			}
		});
		// The adapter is attached to the list only in the success callback, after the data
		// arrives.
		requestHttp();
		teacherListAdapter = new TeacherChoiceListAdapter();
		teacherListAdapter.addOnItemClickListener(new TeacherChoiceListAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(ItemChoiceTeacherBinding view, int position) {
				try {
					if(iDialogComplete != null){
						// A two-element array with the name first and the id second; the receiver
						// must read it in that order.
						String[] strings = new String[]{view.getItem().getName(),view.getItem().getTeacherId()};
						iDialogComplete.complete(strings);
						dismissAllowingStateLoss();
					}
				}catch (NullPointerException e){
					e.printStackTrace();
				}
			}
		});
	}

	private void requestHttp() {
		// Failures go to HttpErrorAction1, which is set to drive the same default frame layout and
		// show the error message, so the retry listener can start the request again.
		LiveHttpMethods.getTeacherList()
				.subscribe(new Action1<HttpResult<List<TeacherListDTO>>>() {
					@Override
					public void call(HttpResult<List<TeacherListDTO>> listHttpResult) {
						List<TeacherListDTO> list = listHttpResult.getData();
						// An empty list switches the frame to its empty status and shows the
						// server message instead of the list.
						if (list.isEmpty()) {
							binding.teacherListDefaultFrameLayout.setStatus(5);
							ToastUtil.toast(listHttpResult.getMsg());
						} else {
							binding.teacherListDefaultFrameLayout.setContentViewVisible(View.VISIBLE);
							binding.teacherListDefaultFrameLayout.setStatus(6);
							binding.teacherListView.setAdapter(teacherListAdapter);
							teacherListAdapter.setTeacherListDTOs(list, currentTeacherId);
						}
					}
				}, new HttpErrorAction1(true, true)
						.setDefaultFrameLayout(binding.teacherListDefaultFrameLayout)
						.setEnableDefaultFrameLayout(true)
						.setErrorMsgShow(true));
	}
}
