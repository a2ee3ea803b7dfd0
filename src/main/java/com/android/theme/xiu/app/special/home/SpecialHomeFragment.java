/*
 * Shows compilations in a three-column grid that loads page by page from SpecialHomePresenter,
 * with pull-to-refresh and load-more driven by a SmartRefreshLayout. initData sets up the grid
 * and, when the network is up, asks the presenter to reload from page one. The presenter answers
 * through the SpecialHomeView callbacks onSuccess, hasMore and showError, which swap in the list,
 * stop the refresh and load-more animations and show the empty or default layouts. Tapping a
 * compilation logs a tab-click action and opens WallpaperFunnyListActivity for that compilation.
 */
package com.android.theme.xiu.app.special.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import analytics.AnalyticsTracker;
import app.di.SpecialHomeModule;
import app.injection.SpecialHomeComponent;
import util.DataCache;
import app.util2.NetworkUtils;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.theme.xiu.R;
import com.android.theme.xiu.app.wallpaper.recommend.activity.WallpaperFunnyListActivity;
import com.android.theme.xiu.model.entity.CompilationInfo;
import com.android.theme.xiu.model.entity.Video;
import com.android.theme.xiu.model.req.UserActionLogSaveReq;
import com.android.theme.xiu.ui.adapter.FoundCollectionAdapter;
import com.android.theme.xiu.widget.HackGridLayoutManager;
import com.jess.arms.base.BaseFragment;
import com.galmevio.client.domain.enums.EnumListType;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

import com.jess.arms.di.component.AppComponent;

import specialhome.SpecialHomeView;

/**
 * Acts as the view, the refresh listener and the load-more listener at once, so one instance
 * receives both user gestures and presenter results.
 */
public class SpecialHomeFragment extends BaseFragment<SpecialHomePresenter> implements SpecialHomeView, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.layout_refresh)
    SmartRefreshLayout mLayoutRefresh;

    @BindView(R.id.rv_collect)
    RecyclerView rvCollect;

    @BindView(R.id.ll_default)
    LinearLayout llDefault;

    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;

    /**
     * Created in initRecyclerView with no data; onSuccess later replaces its contents with the
     * presenter's accumulated list.
     */
    private FoundCollectionAdapter collectionAdapter;

    /**
     * Handed to DataCache under "data_video_list" each time a list screen is opened from this
     * fragment.
     */
    private List<Video> videos = new ArrayList<>();

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the presenter with this fragment as its view and fills mPresenter; initData and
        // the retry handler still check mPresenter for null before using it.
        SpecialHomeComponent.builder()
                .appComponent(appComponent)
                .specialHomeModule(new SpecialHomeModule(this))
                .build().inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.tab_fragment_special_home, container, false);
    }

    @Override
    public void initParam(Bundle arguments) {
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The grid, adapter and refresh listeners are set up before any request, so a response
        // always finds the adapter ready.
        initRecyclerView();
        // Offline, no request is sent: the default layout is shown and the loading indicator is
        // stopped.
        if (!NetworkUtils.getInstance().isConnected()) {
            llDefault.setVisibility(View.VISIBLE);
            hideLoading();
        } else {
            llDefault.setVisibility(View.GONE);
            if (mPresenter != null) {
                showLoading();
                mPresenter.dropDown();
            }
        }

    }

    private void initRecyclerView() {
        // Any exception during setup is only printed, and the fragment carries on with whatever
        // was configured before it.
        try {
            mLayoutRefresh.setOnRefreshListener(this);
            mLayoutRefresh.setOnLoadMoreListener(this);

            // The variable is typed as LinearLayoutManager, so HackGridLayoutManager extends it;
            // the 3 gives three items per row.
            LinearLayoutManager layoutManager = new HackGridLayoutManager(getActivity(), 3);
            layoutManager.setSmoothScrollbarEnabled(true);
            rvCollect.setLayoutManager(layoutManager);
            rvCollect.setHasFixedSize(true);//item高度、宽度不变时
            // With nested scrolling off, the list does not pass its scroll to nested-scrolling
            // parents.
            rvCollect.setNestedScrollingEnabled(false);
            collectionAdapter = new FoundCollectionAdapter(getActivity(), null);
            rvCollect.setAdapter(collectionAdapter);
            // Each tap hands the tapped CompilationInfo and its position on to onCompilationClick.
            collectionAdapter.setListener((info, position) -> {
                onCompilationClick(info, position);
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    //启动活动列表
    private void startWallpaperList(String title, int type, int columnsId) {
        // The list goes through DataCache rather than the Intent; only the title, list type and
        // columns id travel as extras.
        DataCache.getInstance().put("data_video_list", videos);
        Intent listIntent = new Intent(mContext, WallpaperFunnyListActivity.class);
        listIntent.putExtra("data_title", title);
        listIntent.putExtra("data_type", type);
        listIntent.putExtra("data_columns_id", columnsId);
        startActivity(listIntent);
    }

    private void onCompilationClick(CompilationInfo info, int position) {
        //“专题”tab下专题按钮点击事件
        AnalyticsTracker.getInstance().saveActionLog(new UserActionLogSaveReq("tab_click").buildProperties("tab_type", "hotzone_compilation").buildProperties("compilation_id", info.getCompilationId()));

        // For a compilation named "A" with id 7, the list opens titled "A", with type
        // EnumListType.分类's value and columns id 7.
        startWallpaperList(info.getCompilationName(), EnumListType.分类.getValue(), info.getCompilationId());
    }

    @Override
    public void showLoading() {
        SpecialHomeView.super.showLoading();
    }

    @Override
    public void hideLoading() {
        SpecialHomeView.super.hideLoading();
    }

    @Override
    public void showError(int page, Throwable throwable) {
        // page is the presenter's current page: 1 means the first load failed and the grid has
        // nothing, so the empty layout is shown; a failed later page keeps the loaded items. Both
        // animations stop either way.
        hideLoading();
        if (page == 1)
            llEmpty.setVisibility(View.VISIBLE);
        mLayoutRefresh.finishRefresh();
        mLayoutRefresh.finishLoadMore();
    }

    @Override
    public void hasMore(boolean status) {
        // When status is false the footer is marked as having no more data, so further load-more
        // gestures stop firing.
        mLayoutRefresh.finishRefresh();
        mLayoutRefresh.finishLoadMore();
        if (!status)
            mLayoutRefresh.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void onSuccess(List<CompilationInfo> list) {
        hideLoading();
        if (list != null && list.size() > 0) {
            // The presenter always passes its whole accumulated list, so setNewData replaces the
            // grid rather than appending.
            collectionAdapter.setNewData(list);
        } else {
            // On a null or empty list the adapter keeps its old data and only the empty layout is
            // shown.
            llEmpty.setVisibility(View.VISIBLE);
            mLayoutRefresh.finishLoadMore();
        }
        mLayoutRefresh.finishRefresh();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        if (!NetworkUtils.getInstance().isConnected()) {
            llEmpty.setVisibility(View.VISIBLE);
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        } else {
            llEmpty.setVisibility(View.GONE);
            // Unlike a refresh, this keeps the presenter's page counter, so it asks for the page
            // after the last one loaded with more data.
            mPresenter.requestCompilations();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        if (!NetworkUtils.getInstance().isConnected()) {
            llEmpty.setVisibility(View.VISIBLE);
            refreshLayout.finishRefresh();
            mLayoutRefresh.finishLoadMore();
        } else {
            llEmpty.setVisibility(View.GONE);
            // dropDown resets the presenter to page one, so a refresh rebuilds the list from
            // scratch.
            mPresenter.dropDown();
        }
    }

    @Override
    public void onError(Throwable throwable) {
        SpecialHomeView.super.onError(throwable);
    }

    @OnClick({R.id.iv_retry, R.id.ll_default})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_retry:
                // While offline a retry tap does nothing and the default layout stays; online it
                // hides that layout and reloads from page one.
                if (!NetworkUtils.getInstance().isConnected()) {
                    return;
                }
                if (mPresenter != null) {
                    llDefault.setVisibility(View.GONE);
                    showLoading();
                    mPresenter.dropDown();
                }
                break;
        }
    }
}
