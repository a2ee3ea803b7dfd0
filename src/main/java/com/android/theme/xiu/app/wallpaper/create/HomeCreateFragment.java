/*
 * Shows a two-column, paged grid of videos supplied by the presenter, with a loading animation, a
 * network-error placeholder, pull-to-refresh and load-more. The first query waits until initData
 * has set up the list and setUserVisibleHint has reported the page visible, in whichever order
 * these arrive, and then runs only once. The presenter answers through showVideos, hasMore and
 * hideLoading5. Those methods update the grid, close the refresh header and footer, and record
 * whether more pages exist. A tap opens either a rank screen or the player, and the player
 * receives the presenter's current list and page index.
 */
package com.android.theme.xiu.app.wallpaper.create;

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
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import analytics.Analytics;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.android.theme.xiu.R;
import com.android.theme.xiu.app.create.CreationActivity;
import com.android.theme.xiu.app.play.PlayerActivity;
import com.android.theme.xiu.app.rank.RankActivity;
import com.android.theme.xiu.model.entity.Video;
import com.android.theme.xiu.model.enums.EnumMouldLogType;
import com.android.theme.xiu.model.enums.EnumTabType;
import com.android.theme.xiu.model.req.UserActionLogSaveReq;
import com.android.theme.xiu.ui.adapter.CreateListAdapter;
import com.jess.arms.base.BaseFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import app.di.HomeCreateModule;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import app.injection.DaggerHomeCreateFragmentComponent;

import java.util.List;

import com.jess.arms.di.component.AppComponent;

import analytics.AnalyticsTracker;

import util.DataCache;
import util.Logger;
import app.util2.NetworkUtils;

import home.video.VideoListView;

/**
 * Serves as the VideoListView for HomeCreatePresenter and as the refresh layout's listener for
 * both gestures. mPresenter is filled in by setupFragmentComponent.
 */
public class HomeCreateFragment extends BaseFragment<HomeCreatePresenter> implements VideoListView, OnLoadMoreListener, OnRefreshListener {

    @BindView(R.id.loading_lottie)
    LottieAnimationView mLoadingLottie;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.user_production_grid)
    RecyclerView mRvUserProduction;
    @BindView(R.id.layout_default)
    LinearLayout mLayoutDefault;
    private CreateListAdapter mAdapter;
    // true:界面已初始化 ;  false:未初始化
    protected boolean mDataInitialized;
    // true:去请求数据 ;  false:不再请求数据
    protected boolean mNeedLoad = true;
    // true:界面在前台 ; false界面不在前台
    protected boolean mVisibleToUser;

    /**
     * Holds the last value given to hasMore. It decides whether onLoadMore queries again, and it
     * is passed to the player as data_has_more.
     */
    protected boolean mHasMore;

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the component with a module that holds this fragment as the view, then injects
        // the presenter field. Until this runs, mPresenter is null, and the methods below check
        // for null before using it.
        DaggerHomeCreateFragmentComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .module(new HomeCreateModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_fragment_home_week_hot, container, false);
    }


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Listeners and the adapter must exist before any query can answer, because showVideos
        // writes into mAdapter.
        initRecyclerView();

        mDataInitialized = true;

        // If the page is already visible, this call starts the first load; otherwise the later
        // setUserVisibleHint call does.
        lazyLoad();
    }


    /**
     * 当界面可见的时候
     */
    private void lazyLoad() {
        try {
            // All three must hold: views ready, page visible, and no automatic load done yet.
            // Example: if visibility arrives before initData, this returns, and the call from
            // initData gets through later.
            if (!mDataInitialized || !mVisibleToUser ||!mNeedLoad) {
                return;
            }

            // Cleared before the network check, so even an offline first attempt is the only
            // automatic one. Later loads come from retry, refresh or load-more.
            mNeedLoad = false;

            if (!NetworkUtils.getInstance().isNetworkConnected()) {

                mLayoutDefault.setVisibility(View.VISIBLE);
                Analytics.onEvent("action_network_erro_page","显示网络异常缺省页");

            } else {
                mLayoutDefault.setVisibility(View.GONE);
                // With no presenter nothing loads, and because mNeedLoad is already false no
                // further automatic attempt follows.
                if (mPresenter != null) {
                    showLoading();
                    mPresenter.queryUserProductions();
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }  //lazyLoad

    private void initRecyclerView() {
        try {
            mRefreshLayout.setOnLoadMoreListener(this);
            mRefreshLayout.setOnRefreshListener(this);
            // GridLayoutManager extends LinearLayoutManager, so the variable type fits; a span
            // count of 2 gives two columns.
            LinearLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
            layoutManager.setOrientation(OrientationHelper.VERTICAL);
            layoutManager.setSmoothScrollbarEnabled(true);
            mRvUserProduction.setHasFixedSize(true);
            mRvUserProduction.setLayoutManager(layoutManager);

            // Starts with no data; rows arrive later through showVideos.
            mAdapter = new CreateListAdapter(getActivity(), null);
            mRvUserProduction.setAdapter(mAdapter);

            mAdapter.setOnItemClickListener((adapter, view, item, position) -> handleItemClick(adapter, view, item, position));
        } catch (Throwable t) {
            t.printStackTrace();
        }
    } //initRecyclerView


    private void handleItemClick(CreateListAdapter adapter, View view, Video item, int position) {

        // A positive rank id marks a rank entry; an id of 0 or below is handled as a playable
        // video.
        if (item.getRankId() > 0) {
            AnalyticsTracker.getInstance().saveUserActionLog(
                    new UserActionLogSaveReq("tab_click")
                            .buildProperties("tab_type", "rank")
                            .buildProperties("rank_id", item.getRankId())
            );
            // 判断一下，如果点击的是Rank榜单类，那么就跳转到rank 岔路口
            Intent intent = new Intent(getActivity(), RankActivity.class);
            intent.putExtra("data_from", 2);
            intent.putExtra("data", item);
            startActivity(intent);
        } else {
            Intent playerIntent = new Intent(getActivity(), PlayerActivity.class);
            playerIntent.putExtra("data_video_id", item.getId());
            playerIntent.putExtra("data_pcolumns_id", EnumTabType.首页创作.getCode());
            playerIntent.putExtra("data_is_gravity", item.isGravity());
            if (mPresenter != null) {
                playerIntent.putExtra("data_module", EnumTabType.首页创作.getCode());
                // This is the next page the presenter will request, because the presenter
                // increments it after each page that reports more data.
                playerIntent.putExtra("data_page_index", mPresenter.getPageIndex());
            }
            playerIntent.putExtra("data_module_log", EnumMouldLogType.壁纸.getValue());
            playerIntent.putExtra("data_has_more", mHasMore);
            playerIntent.putExtra("data_ev_path", "ev.columns.detail");

            // The presenter's list, including inserted ad entries, goes to the player through
            // DataCache under data_video_list rather than in the intent.
            DataCache.getInstance().put("data_video_list", mPresenter.getVideoList());

            startActivity(playerIntent);
        }
    } // handleItemClick


    public void hideLoading() {
        // Skips the animation calls when the host activity is missing or finishing.
        if (mLoadingLottie != null && getActivity() != null && !getActivity().isFinishing()) {
            mLoadingLottie.cancelAnimation();
            mLoadingLottie.setVisibility(View.GONE);
        }
    }

    public void showLoading() {
        if (mLoadingLottie != null) {
            mLoadingLottie.setVisibility(View.VISIBLE);
            mLoadingLottie.playAnimation();
        }
    }

    @Override
    public void hideLoading5() {
        // Failure path used by the presenter: it stops the animation, hides the grid and closes
        // both the header and the footer so the gestures can be used again.
        hideLoading();
        if (mRvUserProduction != null) {
            mRvUserProduction.setVisibility(View.GONE);
        }
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadMore();
        }
    }

    /**
     * 加载视频列表
     *
     * @param videos         视频列表
     * @param startPosition  开始插入位置
     * @param insertedLength 插入视频的数量
     */
    @Override
    public void showVideos(List<Video> videos, int startPosition, int insertedLength) {
        Logger.d("alex", TAG + " -> onProductionSuccess : " + startPosition);
        if (mRvUserProduction != null) {
            mRvUserProduction.setVisibility(View.VISIBLE);
            // An empty list leaves the adapter untouched. startPosition and insertedLength
            // describe the appended range; for example, page 1 with 20 videos and 5 ads gives 0
            // and 25.
            if (videos.size() > 0 && mAdapter != null) {
                mAdapter.setNewData(videos,startPosition,insertedLength);
            }
        }
        hideLoading();
    }

    /**
     * 是否还有更多数据
     *
     * @param hasMore true---有数据  false---表示已经全部加载完毕
     */
    @Override
    public void hasMore(boolean hasMore) {
        Logger.d("alex", TAG + " -> hasMore : " + hasMore);
        // Closes both indicators after every page. When no more data exists, the footer switches
        // to its no-more-data state. mHasMore only changes while the layout is still bound.
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadMore();
            mHasMore = hasMore;
            if (!mHasMore)
                mRefreshLayout.finishLoadMoreWithNoMoreData();
        }

    }

    public void launchActivity(Intent intent) {
        VideoListView.super.launchActivity(intent);
    }

    @OnClick({R.id.btn_retry, R.id.fab_create})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_retry:

                // An offline retry does nothing, and the placeholder stays visible.
                if (!NetworkUtils.getInstance().isNetworkConnected()) {
                    return;
                }
                // Retry requests the presenter's current page without resetting it and without
                // showing the loading animation.
                if (mPresenter != null) {
                    mLayoutDefault.setVisibility(View.GONE);
                    mPresenter.queryUserProductions();
                }
                break;
            case R.id.fab_create:
                Intent intent = new Intent(getActivity(), CreationActivity.class);
                launchActivity(intent);
                break;
            default:
                break;
        }

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Visibility can arrive before initData; in that case lazyLoad returns early, and the call
        // from initData does the load instead.
        mVisibleToUser = getUserVisibleHint();

        Logger.d("alex", TAG + " -> getUserVisibleHint: " + mVisibleToUser);

        // Only becoming visible triggers lazyLoad; being hidden just records the flag.
        if (mVisibleToUser) {
            lazyLoad();
        }
    }

    /**
     * 下滑刷新
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        Logger.d("alex", TAG + " -> onRefresh");
        // When offline, no response will come to close the header, so it is closed here and the
        // placeholder is shown.
        if (!NetworkUtils.getInstance().isNetworkConnected()) {
            mLayoutDefault.setVisibility(View.VISIBLE);
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();

        } else {
            if (mPresenter != null) {
                mLayoutDefault.setVisibility(View.GONE);
                // dropDown restarts at page 1; hasMore or hideLoading5 closes the header once the
                // response arrives.
                mPresenter.dropDown();

            }
        }
    }

    /**
     * 上滑加载更多
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Offline handling here matches onRefresh: show the placeholder and close both indicators
        // at once.
        if (!NetworkUtils.getInstance().isNetworkConnected()) {

            mLayoutDefault.setVisibility(View.VISIBLE);
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();

        } else {
            if (mPresenter != null) {
                mLayoutDefault.setVisibility(View.GONE);
                // With no more pages the request is skipped, and the load-more footer is closed.
                if (mHasMore) {
                    mPresenter.queryUserProductions();
                } else {
                    refreshLayout.finishLoadMore();
                }}

        }
    }

    @Override
    public void initParam(Bundle params) {

    }
}
