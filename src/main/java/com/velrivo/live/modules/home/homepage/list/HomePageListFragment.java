/*
 * Shows one home-page list, chosen by the "flag" argument (FLAG_LIVE_LIST or FLAG_PLAYBACK_LIST),
 * inside a pull-to-refresh view and a status container. The fragment hands refresh and retry to
 * its presenter, which calls back setAdapter with the loaded rows. The adapter and RecyclerView
 * setup are built on the first such call and reused afterwards. A delete mode, switched through
 * setDeleteStatus, turns row taps into checkbox toggles and turns off pull-to-refresh, and
 * removeItems lets the presenter drop rows once a deletion succeeds.
 */
package com.velrivo.live.modules.home.homepage.list;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.liaoinstan.springview.widget.SpringView;
import com.velrivo.live.R;
import com.velrivo.live.databinding.FragmentHomepageListBinding;
import com.velrivo.live.databinding.ItemListHomepageBinding;
import com.velrivo.live.modules.home.homepage.LiveItemViewModel;
import com.velrivo.live.modules.home.homepage.list.adapter.HomePageListAdapter;
import com.velrivo.live.modules.live.live.LiveStreamActivity;
import com.velrivo.live.utils.L;
import com.velrivo.live.utils.util.LogUtil;
import com.velrivo.live.utils.util.ToastUtil;
import com.velrivo.live.widget.DividerItemDecoration;
import com.velrivo.live.widget.HomeHeader;
import com.velrivo.live.widget.views.DefaultFrameLayout;
import com.velrivo.live_framework.base.bijection.LiveFragment;
import com.velrivo.live_framework.base.bijection.RequiresPresenter;

import java.io.Serializable;
import java.util.List;

import rx.Observable;

/**
 * MVP
 */

@RequiresPresenter(HomePageListPresenter.class)
public class HomePageListFragment extends LiveFragment<HomePageListPresenter> implements HomePageListContract.View {
    public static final int FLAG_LIVE_LIST = 1;
    public static final int FLAG_PLAYBACK_LIST = 2;
    private FragmentHomepageListBinding homepageListBinding;
    /**
     * True while rows are being picked for deletion; read by the row click listener to toggle
     * checkboxes instead of opening a stream.
     */
    private boolean deleteStatus;
    private HomePageListAdapter homePageListAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires arguments set by newInstance, since getArguments() is otherwise null; the flag
        // reaches the presenter here so that requestList, called from the presenter's
        // onCreateView, queries the right list.
        int flag = getArguments().getInt("flag");
        this.getPresenter().setFlag(flag);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        homepageListBinding = FragmentHomepageListBinding.inflate(inflater, container, false);
        homepageListBinding.refreshView.setType(SpringView.Type.FOLLOW);
        homepageListBinding.refreshView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                LogUtil.e("调用 onRefresh");
                // Passing the SpringView lets the presenter end the refresh animation once the
                // request succeeds or fails.
                getPresenter().requestList(homepageListBinding.refreshView);
            }

            @Override
            public void onLoadmore() {

            }
        });
        homepageListBinding.refreshView.setHeader(new HomeHeader());

        homepageListBinding.defaultContainer.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Status 1 is set before a request with no SpringView, because no pull animation
                // is running on retry.
                homepageListBinding.defaultContainer.setStatus(1);
                getPresenter().requestList(null);
            }
        });
        return homepageListBinding.getRoot();
    }

    /**
     * Builds the fragment with the flag in its arguments, the only path by which onCreate receives
     * it.
     */
    public static HomePageListFragment newInstance(int flag) {
        Bundle bundle = new Bundle();
        bundle.putInt("flag", flag);
        HomePageListFragment homePageListFragment = new HomePageListFragment();
        homePageListFragment.setArguments(bundle);
        return homePageListFragment;
    }

    @Override
    public void setAdapter(final List<LiveItemViewModel> viewList) {
        // Status 5 is used for an empty result and 6 for any rows; the presenter also sets 5 when
        // a deletion leaves no rows.
        if (viewList.isEmpty())
            homepageListBinding.defaultContainer.setStatus(5);
        else
            homepageListBinding.defaultContainer.setStatus(6);
        // Adapter, vertical layout manager, animator and a 4dp transparent divider are attached
        // only once, on the first result; later results only replace the adapter's models.
        if (homePageListAdapter == null) {
            homePageListAdapter = new HomePageListAdapter();
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            homepageListBinding.homepageListRv.setAdapter(homePageListAdapter);
            homepageListBinding.homepageListRv.setLayoutManager(layoutManager);
            DefaultItemAnimator defaultItemAnimator = new DefaultItemAnimator();
            homepageListBinding.homepageListRv.setItemAnimator(defaultItemAnimator);

            Drawable liveItemDivider = ContextCompat.getDrawable(getContext(), R.drawable.divider_transparent_4dp);
            homepageListBinding.homepageListRv.addItemDecoration(new DividerItemDecoration(liveItemDivider));
            homePageListAdapter.setLiveItemViewModels(viewList);
        } else {
            homePageListAdapter.setLiveItemViewModels(viewList);
        }

        // Positions index into the viewList passed to this call, the same list the presenter keeps
        // as viewModels.
        homePageListAdapter.addOnItemClickListener(new HomePageListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ItemListHomepageBinding view, int position) {
                // In delete mode a tap only flips the row's checkbox, so no stream is opened while
                // choosing rows.
                if (deleteStatus) {
                    view.itemLiveChoice.setChecked(!view.itemLiveChoice.isChecked());
                    return;
                }
                // Only on the playback list (flag 2): a row whose status is L.STATUS_PREBACK_LIVE
                // but whose video id is null shows a toast and is not opened.
                if (getPresenter().getFlag() == 2 && viewList.get(position).getStatus() == L.STATUS_PREBACK_LIVE && viewList.get(position).getVideoId() == null) {
                    ToastUtil.toast(getString(R.string.video_res_dismiss));
                    return;
                }
                Intent intent = new Intent(getActivity(), LiveStreamActivity.class);
                // The cast to Serializable makes putExtra store the model as a Serializable; a
                // model that does not implement it would throw ClassCastException here.
                intent.putExtra("liveItemViewModel", (Serializable) viewList.get(position));
                startActivity(intent);
            }
        });
    }

    @Override
    public void setDeleteStatus(boolean status) {
        // Before the first list arrives there is no adapter, so delete mode cannot be switched on.
        if (homePageListAdapter == null)
            return;
        this.deleteStatus = status;
        homePageListAdapter.setDeleting(status);
        // Pull-to-refresh is turned off while deleting, so a reload cannot replace the rows being
        // chosen.
        homepageListBinding.refreshView.setEnable(!status);
    }

    @Override
    public void allSelect() {
        // Does nothing until a list has loaded; afterwards the adapter marks every row as
        // selected.
        if (homePageListAdapter == null)
            return;
        homePageListAdapter.setAllSelected();
    }

    @Override
    public Observable<String> getDeleteStrings() {
        return null;
    }

    @Override
    public int removeItems(List<Integer> deleteIntegers) {
        // Returns the adapter's deleteItems result; the presenter compares it to 0 to detect an
        // emptied list.
        return homePageListAdapter.deleteItems(deleteIntegers);
    }

    @Override
    public DefaultFrameLayout getDefaultFrameLayout() {
        // The presenter uses this container to set statuses, toggle content visibility and show
        // errors.
        return homepageListBinding.defaultContainer;
    }


}
