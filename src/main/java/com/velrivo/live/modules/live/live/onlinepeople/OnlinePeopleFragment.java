/*
 * Shows a dialog listing the online users of one chatroom. initView wires the list, footer and
 * close button, then calls getOnlineUser. That call fetches the users, moves the signed-in user to
 * the top and reveals the first page. Later pulls on the footer reveal more rows. The whole
 * fetched list is held in list, and the adapter is only told how many rows to show through
 * setSize; postion counts the rows shown and allSize the total.
 */
package com.velrivo.live.modules.live.live.onlinepeople;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.liaoinstan.springview.widget.SpringView;
import com.velrivo.live.AppHelper;
import com.velrivo.live.R;
import com.velrivo.live.UserInfo;
import com.velrivo.live.data.remote.dto.live.OnlineUserDTO;
import com.velrivo.live.databinding.FragmentOnlinePeopleBinding;
import com.velrivo.live.modules.live.LiveHttpMethods;
import com.velrivo.live.utils.http.HttpErrorAction1;
import com.velrivo.live.utils.http.HttpResult;
import com.velrivo.live.utils.springview.widget.MainFooter;
import com.velrivo.live.utils.util.LogUtil;
import com.velrivo.live.utils.util.QUtil;
import com.velrivo.live.utils.util.ViewUtil;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

public class OnlinePeopleFragment extends DialogFragment {

    private String chatroomId;

    /**
     * An orientation of 1 selects the taller 400dp panel. Any other value, including the 0 left
     * when arguments are missing, gives 310dp.
     */
    private int orientation;

    private final List<OnlineUserDTO> list = new ArrayList<>();

    FragmentOnlinePeopleBinding dataBinding;

    OnlinePeopleAdapter onlinePeopleAdapter;

    private final static int pageSize = 10;

    /**
     * Number of rows the adapter is told to show. It never exceeds allSize, the number of fetched
     * users.
     */
    int postion;

    private int allSize;

    public OnlinePeopleFragment() {
    }

    /**
     * The values go into the arguments bundle so onCreate can read them back, including after the
     * system recreates the fragment.
     */
    public static OnlinePeopleFragment newInstance(String chatroomId, int orientation) {
        Bundle args = new Bundle();
        args.putString("chatroomId", chatroomId);
        args.putInt("orientation", orientation);
        OnlinePeopleFragment fragment = new OnlinePeopleFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            chatroomId = getArguments().getString("chatroomId");
            orientation = getArguments().getInt("orientation");
        }
        setStyle(STYLE_NORMAL, R.style.base_dialog);
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        dataBinding = FragmentOnlinePeopleBinding.inflate(inflater, container, false);
        android.view.ViewGroup.LayoutParams params = dataBinding.onlineMumberRoot.getLayoutParams();
        if (orientation == 1) {
            params.height = ViewUtil.convertDpToPixel(400);
            params.width = ViewUtil.convertDpToPixel(270);
        } else {
            params.height = ViewUtil.convertDpToPixel(310);
            params.width = ViewUtil.convertDpToPixel(270);
        }
        dataBinding.getRoot().setLayoutParams(params);
        // Returning true makes the root consume every touch on the panel.
        // setCanceledOnTouchOutside then lets taps outside the panel dismiss the dialog.
        dataBinding.getRoot().setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                return true;
            }
        });
        initView();
        getDialog().setCanceledOnTouchOutside(true);
        return dataBinding.getRoot();
    }

    private void initView() {
        onlinePeopleAdapter = new OnlinePeopleAdapter(getActivity(), list);
        dataBinding.refreshView.setType(SpringView.Type.FOLLOW);
        dataBinding.refreshView.setGive(SpringView.Give.BOTTOM);
        dataBinding.refreshView.setFooter(new MainFooter(getActivity(), R.drawable.progress_small2));
        dataBinding.refreshView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                LogUtil.e("");
            }

            // Trace with 25 users: the first page shows 10. One pull shows 20, since 25 > 20. The
            // next pull fails that test and shows all 25, and later pulls change nothing.
            // onFinishFreshAndLoad runs every time, so the footer stops loading even when no rows
            // are added.
            @Override
            public void onLoadmore() {
                if (allSize > (postion + pageSize)) {
                    LogUtil.e("201699650 size = " + (postion + pageSize));
                    onlinePeopleAdapter.setSize(postion + pageSize);
                    postion += 10;
                } else {
                    if (allSize > postion && (postion + pageSize) > postion) {
                        LogUtil.e("201699650 size = " + allSize);
                        onlinePeopleAdapter.setSize(allSize);
                        postion = allSize;
                    }
                }
                dataBinding.refreshView.onFinishFreshAndLoad();
            }
        });
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        dataBinding.recyclerView.setLayoutManager(mLayoutManager);
        dataBinding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        dataBinding.recyclerView.setVerticalScrollBarEnabled(true);
        dataBinding.recyclerView.setAdapter(onlinePeopleAdapter);
        dataBinding.colse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        getOnlineUser();
    }

    /**
     * Shows the first page of min(allSize, pageSize) rows, for example 7 rows for 7 users and 10
     * rows for 25.
     */
    private void setAdapterSize() {
        allSize = QUtil.getSize(list);
        if (allSize < pageSize) {
            postion = allSize;
        } else {
            postion = pageSize;
        }
        onlinePeopleAdapter.setSize(postion);
    }

    /**
     * Moves the first entry whose userId equals the signed-in user's to index 0 and keeps the rest
     * in order. Entries with a null id are skipped, and the list is unchanged if none match.
     * Breaking right after the move matters because remove and add shift the indices the loop
     * walks.
     */
    private void push2One() {
        int size = QUtil.getSize(list);
        UserInfo userInfo = AppHelper.getInstance().getUserInfo();
        for (int i = 0; i < size; i++) {
            OnlineUserDTO onlineUserDTO = list.get(i);
            if (onlineUserDTO != null && onlineUserDTO.getUserId() != null && onlineUserDTO.getUserId().equals(userInfo.getUserId())) {
                list.remove(i);
                list.add(0, onlineUserDTO);
                break;
            }
        }
    }

    public void getOnlineUser() {
        // The list is filled only when the result flag is set and the data is non-null. Otherwise
        // the dialog stays empty. Errors go to HttpErrorAction1.
        LiveHttpMethods.getOnlineUser(chatroomId).subscribe(new Action1<HttpResult<List<OnlineUserDTO>>>() {
            @Override
            public void call(HttpResult<List<OnlineUserDTO>> listHttpResult) {
                if (listHttpResult.isResult() && listHttpResult.getData() != null) {
                    // addAll appends to whatever list already holds rather than replacing it.
                    list.addAll(listHttpResult.getData());
                    // push2One runs before setAdapterSize so the signed-in user falls inside the
                    // first page shown.
                    push2One();
                    setAdapterSize();
                    // The header shows the total fetched count, not the number of rows revealed so
                    // far.
                    dataBinding.onlineMumberNum.setText("在线观众(" + list.size() + ")");
                }
            }
        }, new HttpErrorAction1(false, true));
    }


}
