/*
 * Loads the teacher list from the server, shows it with TeacherListAdapter, and returns the tapped
 * teacher to the calling screen. onCreate reads the current teacher id from the launching intent.
 * initView then sets up the vertical list, the retry handler of the default frame layout, the
 * first request and the adapter. requestHttp sets the frame layout's status from the result: an
 * empty list shows a status and the server message, while a non-empty one shows the content and
 * fills the adapter. Failures go to HttpErrorAction1, bound to the same frame layout. A tap ends
 * the screen with RESULT_OK and the teacher's name and id.
 */
package com.velrivo.live.modules.live.live.teacherlist;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.velrivo.live.R;
import com.velrivo.live.data.remote.dto.live.TeacherListDTO;
import com.velrivo.live.databinding.ActivityTeacherListBinding;
import com.velrivo.live.databinding.ItemLiveTeacherBinding;
import com.velrivo.live.modules.live.LiveHttpMethods;
import com.velrivo.live.utils.base.LiveBaseActivity;
import com.velrivo.live.utils.http.HttpErrorAction1;
import com.velrivo.live.utils.http.HttpResult;
import com.velrivo.live.utils.util.ToastUtil;

import java.util.List;

import rx.functions.Action1;

public class TeacherListActivity extends LiveBaseActivity {

    private ActivityTeacherListBinding binding;
    private TeacherListAdapter teacherListAdapter;
    private String currentTeacherId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The binding is created and handed to the base class before super.onCreate runs; keep
        // this order when changing setup.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_teacher_list);
        set_dataBinding(binding);
        super.onCreate(savedInstanceState);
        getMainToolBar().title.set(getString(R.string.choiceTeacher));
        // Null when the caller sends no such extra; it is only passed on to the adapter, which
        // gives it to every row.
        currentTeacherId = getIntent().getStringExtra("currentTeacherId");
        initView();
    }

    private void initView() {

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.teacherListRecyclerview.setLayoutManager(linearLayoutManager);

        binding.teacherListDefaultFrameLayout.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sets the frame layout's status 1 and then repeats the same request used for the
                // first load.
                binding.teacherListDefaultFrameLayout.setStatus(1);
                requestHttp();
            }
        });
        // The success callback uses teacherListAdapter, which is assigned only below this call, so
        // the result has to be delivered after initView returns.
        requestHttp();

        teacherListAdapter = new TeacherListAdapter();
        teacherListAdapter.addOnItemClickListener(new TeacherListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ItemLiveTeacherBinding view, int position) {
                // The caller receives the choice in onActivityResult as extras "teacherName" and
                // "teacherId", read from the item bound to the tapped row.
                Intent intent = new Intent();
                intent.putExtra("teacherName", view.getItem().getName());
                intent.putExtra("teacherId", view.getItem().getTeacherId());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    private void requestHttp() {
        LiveHttpMethods.getTeacherList().subscribe(new Action1<HttpResult<List<TeacherListDTO>>>() {
                                                       @Override
                                                       public void call(HttpResult<List<TeacherListDTO>> teacherListDTOHttpResult) {
                                                           List<TeacherListDTO> list = teacherListDTOHttpResult.getData();
                                                           // An empty list sets status 5 and toasts the
                                                           // server's message; no adapter is attached in that
                                                           // case.
                                                           if (list.isEmpty()) {
                                                               binding.teacherListDefaultFrameLayout.setStatus(5);
                                                               ToastUtil.toast(teacherListDTOHttpResult.getMsg());
                                                           } else {
                                                               binding.teacherListDefaultFrameLayout.setContentViewVisible(View.VISIBLE);
                                                               binding.teacherListDefaultFrameLayout.setStatus(6);
                                                               // The adapter is attached only once data exists; on
                                                               // a retry the same instance is set again and given
                                                               // the new list together with currentTeacherId.
                                                               binding.teacherListRecyclerview.setAdapter(teacherListAdapter);
                                                               teacherListAdapter.setTeacherListDTOs(list, currentTeacherId);
                                                           }
                                                       }
                                                   }
                , new HttpErrorAction1(true, true).setDefaultFrameLayout(binding.teacherListDefaultFrameLayout).setEnableDefaultFrameLayout(true).setErrorMsgShow(true));
    }
}
