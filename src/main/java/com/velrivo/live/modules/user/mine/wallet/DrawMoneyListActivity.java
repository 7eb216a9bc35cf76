/*
 * Screen listing withdrawal records. onCreate registers with EventBus, reads the balance extra,
 * asks the presenter for the first load, then builds a RecyclerViewFragment whose pull-to-refresh
 * calls the presenter again with isRefresh true. Results come back through notifyList, which
 * refills the list, feeds the adapter and ends the fragment's refresh state. notifyList relies on
 * the response arriving after onCreate has created adapter and mFragment. finishActivity lets
 * another screen close this one by posting a FinishOneActivityEvent carrying this class's name.
 */
package com.velrivo.live.modules.user.mine.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;

import com.velrivo.live.R;
import com.velrivo.live.data.remote.dto.user.DrawMoneyListDTO;
import com.velrivo.live.databinding.ActivityDrawMoneyListBinding;
import com.velrivo.live.databinding.FragmentRecycleViewBinding;
import com.velrivo.live.utils.base.LiveBaseActivity;
import com.velrivo.live.utils.event.FinishOneActivityEvent;
import com.velrivo.live.utils.util.LogUtil;
import com.velrivo.live.widget.fragment.RecyclerViewFragment;
import com.velrivo.live_framework.base.bijection.RequiresPresenter;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 查看明细
 */
@RequiresPresenter(DrawMoneyListPresenter.class)
public class DrawMoneyListActivity extends LiveBaseActivity<DrawMoneyListPresenter, ActivityDrawMoneyListBinding> {


    /**
     * Package-private so the presenter can reach its default layout for error states; null until
     * initFragment runs.
     */
    RecyclerViewFragment mFragment;

    /**
     * Built once in initFragment with the list and balance; notifyList pushes new data into it.
     */
    private DrawMoneyAdapter adapter;

    /**
     * Final; notifyList clears and refills it rather than replacing it.
     */
    private final List<DrawMoneyListDTO> list = new ArrayList<>();
    /**
     * Read from the launching intent and passed to the adapter.
     */
    private double balance;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate so the bus stops delivering to a destroyed
        // activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registered at creation so a FinishOneActivityEvent posted by the detail screen is
        // received while this screen is alive.
        EventBus.getDefault().register(this);

        setBindingView(R.layout.activity_draw_money_list);
        getMainToolBar().title.set("余额");

        initData();
        initFragment();
    }

    /**
     * init data
     */
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra gives a balance of 0.
            balance = intent.getDoubleExtra("balance", 0);
        }
        // false makes the presenter show its progress dialog for this first load.
        getPresenter().getDrawMoneyList(false);
    }

    /**
     * init Fragment
     */
    private void initFragment() {
        // balance must already be set, which is why initData runs before initFragment.
        adapter = new DrawMoneyAdapter(this, list, balance);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        mFragment = new RecyclerViewFragment();
        // The setting callback configures the list: vertical linear layout, fixed size, default
        // animator and this adapter.
        mFragment.setSetting(new RecyclerViewFragment.FragmentSetting() {
            @Override
            public void setFragment(FragmentRecycleViewBinding dataBinding) {
                LinearLayoutManager layoutManager = new LinearLayoutManager(DrawMoneyListActivity.this);
                layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                dataBinding.recyclerView.setLayoutManager(layoutManager);
                //保持固定的大小
                dataBinding.recyclerView.setHasFixedSize(true);
                dataBinding.recyclerView.setItemAnimator(new DefaultItemAnimator());
                dataBinding.recyclerView.setAdapter(adapter);
                LogUtil.e("init recyclerView");
            }
        });
        mFragment.setEnableDefaultLayout(true);
        mFragment.setNeedRefresh(true);
        // Pull-to-refresh reloads the whole list with isRefresh true, so no new dialog is created;
        // loadMoreData is empty, so there is no paging.
        mFragment.setNetOperation(new RecyclerViewFragment.NetworkOperation() {
            @Override
            public void refreshData(FragmentRecycleViewBinding dataBinding) {
                getPresenter().getDrawMoneyList(true);
            }

            @Override
            public void loadMoreData(FragmentRecycleViewBinding dataBinding) {
            }
        });
        fragmentTransaction.replace(R.id.content, mFragment);
        fragmentTransaction.commit();

        mFragment.setAdapter(adapter);
    }

    /**
     * Replaces the contents rather than appending, so every load, first or refresh, shows exactly
     * the latest server list.
     */
    public void notifyList(List<DrawMoneyListDTO> list) {
        this.list.clear();
        this.list.addAll(list);

        adapter.setData(list);

        // A non-empty list passes 4|2 (6) and an empty one 4|1 (5) to the fragment; both end the
        // refresh state.
        if (!this.list.isEmpty()) {
            mFragment.finishFreshAndLoad(4 | 2);
        } else {
            mFragment.finishFreshAndLoad(4 | 1);
        }
    }


    /**
     * MAIN thread mode means finish() runs on the UI thread even if the event is posted from
     * elsewhere.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void finishActivity(FinishOneActivityEvent event) {
        // Only events naming this class act; all others are ignored.
        if ("DrawMoneyListActivity".equals(event.getActivityName())) {
            finish();
        }
    }
}
