/*
 * Hosts a RecyclerView inside a SpringView pull-to-refresh container and a DefaultFrameLayout
 * state overlay, all from one data-binding layout. Callers configure it through setters: the
 * refresh and load-more flags, the adapter, a NetworkOperation and a FragmentSetting. onCreateView
 * inflates the binding and applies those settings. It also routes pull-down, pull-up and retry
 * gestures to NetworkOperation, handing over the binding so the caller can fill the list. When a
 * request ends, the caller calls finishFreshAndLoad, which stops the spring animation and pushes a
 * status code to the overlay.
 */
package com.velrivo.live.widget.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.liaoinstan.springview.widget.SpringView;
import com.velrivo.live.R;
import com.velrivo.live.databinding.FragmentRecycleViewBinding;
import com.velrivo.live.utils.springview.widget.MainFooter;
import com.velrivo.live.utils.springview.widget.MainHeader;
import com.velrivo.live.widget.views.DefaultFrameLayout;

public class RecyclerViewFragment extends Fragment {
    FragmentRecycleViewBinding dataBinding;
    private RecyclerView.Adapter mAdapter;
    private boolean isNeedRefresh;
    private boolean isNeedLoadMore;
    private boolean isEnableDefaultLayout;
    private NetworkOperation netOperation;
    private FragmentSetting setting;

    /**
     * Maps the two flags to a spring direction. Both flags give BOTH with a header and a footer,
     * refresh alone gives TOP with a header, load-more alone gives BOTTOM with a footer, and
     * neither gives NONE. It returns early before inflation, and onCreateView calls it again, so
     * flags set earlier still take effect.
     */
    public void setRefreshOrLoadMore() {
        if (dataBinding == null) {return;}
        if (dataBinding.refreshView == null) {return;}
        if (isNeedRefresh && isNeedLoadMore) {
            dataBinding.refreshView.setGive(SpringView.Give.BOTH);
            dataBinding.refreshView.setHeader(new MainHeader());
            dataBinding.refreshView.setFooter(new MainFooter(getActivity(), R.drawable.progress_small2));
        } else if (isNeedRefresh && !isNeedLoadMore) {
            dataBinding.refreshView.setGive(SpringView.Give.TOP);
            dataBinding.refreshView.setHeader(new MainHeader());
        } else if (!isNeedRefresh && isNeedLoadMore) {
            dataBinding.refreshView.setGive(SpringView.Give.BOTTOM);
            dataBinding.refreshView.setFooter(new MainFooter(getActivity(), R.drawable.progress_small2));
        } else {
            dataBinding.refreshView.setGive(SpringView.Give.NONE);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        dataBinding = FragmentRecycleViewBinding.inflate(inflater, container, false);
        setRefreshOrLoadMore();
        dataBinding.refreshView.setType(SpringView.Type.FOLLOW);
        dataBinding.refreshView.setListener(new SpringView.OnFreshListener() {

            @Override
            public void onRefresh() {
                if (netOperation != null) {
                    netOperation.refreshData(dataBinding);
                }
            }

            @Override
            public void onLoadmore() {
                if (netOperation != null) {
                    netOperation.loadMoreData(dataBinding);
                }
            }
        });
        // Starts the overlay at status 1; setState forwards the code only when the default layout
        // is enabled.
        setState(1);

        dataBinding.defaultContainer.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setState(1);
                if (netOperation != null) {
                    netOperation.refreshData(dataBinding);
                }
            }
        });
        // setFragment is posted to the root view's queue, so it runs later on the main thread,
        // after onCreateView has returned, rather than during inflation.
        if (setting != null) {
            dataBinding.getRoot().post(new Runnable() {
                @Override
                public void run() {
                    setting.setFragment(dataBinding);
                }
            });
        }
        // The adapter is read only here, so setAdapter must be called before the view is created
        // for it to take effect.
        dataBinding.recyclerView.setAdapter(mAdapter);

        return dataBinding.getRoot();
    }

    public void setNeedRefresh(boolean needRefresh) {
        isNeedRefresh = needRefresh;
        setRefreshOrLoadMore();
    }

    public void setNeedLoadMore(boolean needLoadMore) {
        isNeedLoadMore = needLoadMore;
        setRefreshOrLoadMore();
    }

    public void setEnableDefaultLayout(boolean enableDefaultLayout) {
        isEnableDefaultLayout = enableDefaultLayout;
    }

    /**
     * Uses the binding, so it is only callable after onCreateView. It ends any running refresh or
     * load-more animation before showing the new status.
     */
    public void finishFreshAndLoad(int state) {
        if (dataBinding.refreshView != null) {
            dataBinding.refreshView.onFinishFreshAndLoad();
        }
        setState(state);
    }

    public DefaultFrameLayout getDefaultFrameLayout() {
        return dataBinding.defaultContainer;
    }

    public void setSetting(FragmentSetting setting) {
        this.setting = setting;
    }

    /**
     * With the default layout disabled, every state becomes 6, which DefaultFrameLayout treats as
     * hiding its overlay, so only the list is visible.
     */
    private void setState(int state) {
        if (isEnableDefaultLayout) {
            dataBinding.defaultContainer.setStatus(state);
        } else {
            dataBinding.defaultContainer.setStatus(6);
        }
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        mAdapter = adapter;
    }

    public void setNetOperation(NetworkOperation netOperation) {
        this.netOperation = netOperation;
    }

    /**
     * Supplied by the caller to fetch data for a pull-down refresh, a retry or a pull-up load. It
     * receives the binding to reach the list and its containers.
     */
    public interface NetworkOperation {
        void refreshData(FragmentRecycleViewBinding dataBinding);

        void loadMoreData(FragmentRecycleViewBinding dataBinding);
    }

    public interface FragmentSetting {
        void setFragment(FragmentRecycleViewBinding binding);
    }
}
