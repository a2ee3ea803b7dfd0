/*
 * Shows one category of video items as a two-column grid, with pull-to-refresh and load-more
 * handled by the SmartRefreshLayout. Loading goes through the injected presenter, which reports
 * back through the VideoListView callbacks onSuccess and hasMore. Each network action checks
 * connectivity first. When offline it shows the default layout instead of requesting, and tapping
 * that layout's image retries. Tapping a grid item caches the adapter's whole list under
 * "data_vrbt_list" and opens VrbtPlayerActivity with the tapped item's index, so the player can
 * page through the same list.
 */
package com.android.ring.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.ring.R;
import com.android.ring.mvp.presenter.VrbtListPresenter;
import com.android.ring.mvp.ui.activity.VrbtPlayerActivity;
import com.android.ring.mvp.ui.adapter.VrbtListAdapter;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.base.BaseRecAdapter;
import com.galmevio.client.domain.entity.VideoItem;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import contract.VideoListView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import ui.di.DaggerVrbtListComponent;

import java.util.ArrayList;
import java.util.List;

import com.jess.arms.di.component.AppComponent;

import analytics.Analytics;

import util.DataCache;
import util.Logger;
import app.util2.NetworkUtils;

/**
 * Serves as the presenter's view and as the refresh layout's refresh and load-more listener, so
 * both gestures and presenter results arrive in this class.
 */
public class VrbtListFragment extends BaseFragment<VrbtListPresenter>
        implements VideoListView, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.layout_refresh)
    SmartRefreshLayout mLayoutRefresh;
    @BindView(R.id.layout_default)
    LinearLayout mLayoutDefault;
    @BindView(R.id.rv_vrbt_list)
    RecyclerView mRvVrbtList;
    /**
     * Created only in initRecyclerView, so it is null until then; onSuccess checks for that before
     * handing data over.
     */
    private VrbtListAdapter adapter;
    /**
     * Read from the "data_category" argument in initParam and passed to requestVrbtList; it stays
     * null when no arguments were set.
     */
    private String category;

    /**
     * 是否首次加载
     */
    protected boolean firstLoad = true;
    /**
     * Copied from getUserVisibleHint in setUserVisibleHint; lazyLoad needs it and viewCreated both
     * true before it does anything.
     */
    protected boolean visibleToUser;
    protected boolean viewCreated;

    private void initRecyclerView() {
        try {
            // GridLayoutManager is a LinearLayoutManager subclass, so the variable type fits; a
            // span count of 2 gives two columns.
            LinearLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
            layoutManager.setSmoothScrollbarEnabled(true);
            mRvVrbtList.setHasFixedSize(true);
            mRvVrbtList.setLayoutManager(layoutManager);
            // Keeps up to 10 off-screen item views ready, so short scrolls back do not rebind
            // them.
            mRvVrbtList.setItemViewCacheSize(10);
            // Starts empty; rows arrive later through setNewData in onSuccess.
            adapter = new VrbtListAdapter(new ArrayList<>());
            mRvVrbtList.setAdapter(adapter);
            // The method reference matches the listener's (adapter, view, position) shape; the
            // view argument is dropped in onItemClick.
            adapter.setOnItemTapListener(this::onItemClick);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private void lazyLoad() {
        if (!viewCreated || !visibleToUser) return;
        // firstLoad is cleared before loading, so later visibility changes do not request the list
        // or rebuild the grid again.
        if (firstLoad) {
            firstLoad = false;
            mLayoutDefault.setVisibility(View.GONE);
            loadData();
            initRecyclerView();
        }
    }

    private void setDefaultLayoutVisibility(int visibility) {
        if (mLayoutDefault != null) {
            mLayoutDefault.setVisibility(visibility);
        }
    }

    private void handleItemClick(BaseRecAdapter adapter, int position) {
        try {
            // The adapter item at the tapped position is cast to VideoItem, and a null item is
            // ignored.
            VideoItem video = (VideoItem) adapter.getItem(position);
            if (video != null) {
                Logger.log("vrbt_list", TAG + " -> handleItemClick -> id: "
                        + video.getVrbt_id() + ", name: " + video.getName());
                // The cached list is new, so later adds or removals in the adapter do not change
                // which items the player receives.
                List<VideoItem> videos = new ArrayList<>();
                videos.addAll(adapter.getData());
                DataCache.getInstance().put("data_vrbt_list", videos);
                Intent intent = new Intent(getActivity(), VrbtPlayerActivity.class);
                // The index passed is the one onSuccess gave the item within its batch, not the
                // adapter position.
                intent.putExtra("data_index", video.getIndex());
                startActivity(intent);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private void loadData() {
        try {
            // Listeners are attached here rather than in initView, so gestures only reach this
            // fragment once loading has been started.
            mLayoutRefresh.setOnRefreshListener(this);
            mLayoutRefresh.setOnLoadMoreListener(this);
            if (NetworkUtils.getInstance().isNetworkAvailable()) {
                setDefaultLayoutVisibility(View.GONE);
                if (mPresenter != null) {
                    // Requests the category's list and then calls dropDown, the same call a
                    // pull-down refresh makes.
                    mPresenter.requestVrbtList(category);
                    mPresenter.dropDown();
                }
            } else {
                setDefaultLayoutVisibility(View.VISIBLE);
                // Records that the network-error default page was shown.
                Analytics.trackEvent("action_network_erro_page",
                        "\u663e\u793a\u7f51\u7edc\u5f02\u5e38\u7f3a\u7701\u9875");
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private void onItemClick(BaseRecAdapter adapter, View view, int position) {
        handleItemClick(adapter, position);
    }

    /**
     * @param category 分类
     * @param position 位置
     * @return Fragment
     */
    public static VrbtListFragment newInstance(String category, int position) {
        VrbtListFragment fragment = new VrbtListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("data_category", category);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void hasMore(boolean hasMore) {
        if (mLayoutRefresh != null) {
            mLayoutRefresh.finishRefresh();
            mLayoutRefresh.finishLoadMore();
            if (!hasMore) {
                mLayoutRefresh.finishLoadMoreWithNoMoreData();
            }
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        loadData();
        initRecyclerView();
    }

    @Override
    public void initParam(Bundle data) {
        if (data != null) {
            category = data.getString("data_category");
        }
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_vrbt_list, container, false);
    }

    @Override
    public void onError(Throwable t) {
        VideoListView.super.onError(t);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        if (!NetworkUtils.getInstance().isNetworkAvailable()) {
            setDefaultLayoutVisibility(View.VISIBLE);
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        } else {
            setDefaultLayoutVisibility(View.GONE);
            if (mPresenter != null) {
                mPresenter.loadMoreVrbtList();
            }
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        Analytics.trackEvent("action_drop_down", "\u4e0b\u62c9\u5237\u65b0");
        if (!NetworkUtils.getInstance().isNetworkAvailable()) {
            setDefaultLayoutVisibility(View.VISIBLE);
            refreshLayout.finishRefresh();
            if (mLayoutRefresh != null) {
                mLayoutRefresh.finishLoadMore();
            }
        } else {
            setDefaultLayoutVisibility(View.GONE);
            if (mPresenter != null) {
                mPresenter.dropDown();
            }
        }
    }

    @Override
    public void onSuccess(List<VideoItem> videos, int offset, int count) {
        try {
            // A null or empty result shows the default layout and ends only the load-more
            // animation; the refresh animation is ended below in both cases.
            if (videos == null || videos.isEmpty()) {
                setDefaultLayoutVisibility(View.VISIBLE);
                if (mLayoutRefresh != null) {
                    mLayoutRefresh.finishLoadMore();
                }
            } else {
                // Numbers the batch from zero. For example, a batch of three gets indexes 0, 1 and
                // 2 whatever its offset is.
                for (int i = 0; i < videos.size(); i++) {
                    videos.get(i).setIndex(i);
                }
                if (adapter != null) {
                    adapter.setNewData(videos, offset, count);
                }
            }
            if (mLayoutRefresh != null) {
                mLayoutRefresh.finishRefresh();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.iv_default)
    public void onViewClicked() {
        if (NetworkUtils.getInstance().isNetworkAvailable()) {
            setDefaultLayoutVisibility(View.GONE);
            if (mPresenter != null) {
                mPresenter.dropDown();
            }
            Analytics.trackEvent("action_network_erro_page_refresh",
                    "\u7f51\u7edc\u5f02\u5e38\u7f3a\u7701\u9875-\u5237\u65b0");
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reads the flag back from the fragment rather than the argument, then tries the one-time
        // lazy load when the fragment becomes visible.
        visibleToUser = getUserVisibleHint();
        if (visibleToUser) lazyLoad();
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with this fragment as its module and injects it, which is
        // how mPresenter gets set.
        DaggerVrbtListComponent.builder().setAppComponent(appComponent)
                .setModule(this)
                .build()
                .inject(this);
    }

    @Override
    public boolean useEventBus() {
        return true;
    }
}
