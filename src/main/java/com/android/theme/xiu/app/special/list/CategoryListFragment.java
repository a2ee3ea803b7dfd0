/*
 * Shows one video compilation as a paged grid with pull-to-refresh and load-more, leaving all
 * fetching to the injected CategoryListPresenter and taking results back through the VideoListView
 * callbacks. initParam hands the compilation id to the presenter. initData then sets up the list
 * and either shows the no-network panel or loads the first page through dropDown. Refresh gestures
 * call dropDown to restart at page one, and load-more gestures call loadVideos for the presenter's
 * next page. Each result callback ends the refresh and load-more animations. Tapping a video
 * caches the presenter's list and opens PlayerActivity at that video.
 */
package com.android.theme.xiu.app.special.list;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.android.theme.xiu.app.play.PlayerActivity;
import com.android.theme.xiu.model.entity.Video;
import com.android.theme.xiu.model.enums.EnumMouldLogType;
import com.android.theme.xiu.model.enums.EnumTabType;
import com.android.theme.xiu.ui.adapter.VideoListNewAdapter;
import com.android.theme.xiu.widget.HackGridLayoutManager;
import com.beizi.ad.R;
import com.jess.arms.base.BaseFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.injection.CategoryListComponent;

import app.special.di.VideoListView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import app.di.CategoryListModule;

import util.DataCache;
import util.Logger;
import app.util2.NetworkUtils;
import app.util2.ThreadUtils;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;

/**
 * 分类列表页
 */
public class CategoryListFragment extends BaseFragment<CategoryListPresenter> implements VideoListView, OnLoadMoreListener, OnRefreshListener {
    /** 数据列表 */
    private VideoListNewAdapter videoListAdapter;
    /** 是否存在更多的数据 */
    private boolean hasMoreData;

    /** 视频合集id */
    private int compilationId;
    /** 视频列表数据加载动画 */
    @BindView(R.id.loading_lottie)
    LottieAnimationView mLoadingLottie;
    /** 列表控件 */
    @BindView(R.id.rv_videos)
    RecyclerView rvVideos;
    /** 列表控件刷新加载控件 */
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /** 无网络操作提示 */
    @BindView(R.id.ll_default)
    LinearLayout llDefault;
    /** 空数据提示 */
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;

    private void initRecyclerView() {
        // The HackGridLayoutManager built with 3 is held as a LinearLayoutManager, which is the
        // type that offers setSmoothScrollbarEnabled.
        LinearLayoutManager layoutManager = new HackGridLayoutManager(getActivity(), 3);
        layoutManager.setSmoothScrollbarEnabled(true);
        rvVideos.setLayoutManager(layoutManager);
        rvVideos.setHasFixedSize(true);
        rvVideos.setNestedScrollingEnabled(false);

        // This fragment is both listeners, so pull-up goes to onLoadMore and pull-down goes to
        // onRefresh below.
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setOnRefreshListener(this);

        videoListAdapter = new VideoListNewAdapter(getActivity(), 6);
        rvVideos.setAdapter(videoListAdapter);
        videoListAdapter.setClickListener(this::onVideoItemClick);
    }

    private void saveListAndLaunch(Intent intent) {
        // The presenter's live list is stored under data_video_list before launchActivity is
        // called, so the cache already holds it when PlayerActivity starts. The intent itself
        // carries only ids, the page index and the has-more flag.
        DataCache.getInstance().put("data_video_list", mPresenter.getVideoList());
        launchActivity(intent);
    }

    private void onVideoItemClick(VideoListNewAdapter adapter, View view, Video video, int position) {
        // A null item is ignored and nothing is launched.
        if (video != null) {
            final Intent intent = new Intent(getActivity(), PlayerActivity.class);
            intent.putExtra("data_video_id", video.getId());
            intent.putExtra("data_compilation_Id", compilationId);
            intent.putExtra("data_is_gravity", video.isGravity());
            //模块id
            if (mPresenter != null) {
                intent.putExtra("data_module", EnumTabType.合集.getCode());
                //页码
                intent.putExtra("data_page_index", mPresenter.getPageIndex());
            }
            //模块日志参数
            intent.putExtra("data_module_log", EnumMouldLogType.合集.getValue());
            intent.putExtra("data_has_more", hasMoreData);

            ThreadUtils.run(() -> saveListAndLaunch(intent));
        }
    }

    @Override
    public void showVideos(int currPageIndex, List<Video> videoList, int records, int currRecords) {
        // An empty or null list shows the empty panel and leaves the adapter's current data in
        // place.
        if (videoList == null || videoList.isEmpty()) {
            llEmpty.setVisibility(View.VISIBLE);
            tvEmpty.setText("暂无内容");
        } else {
            if (llEmpty != null) {
                llEmpty.setVisibility(View.GONE);
            }
            // records is the offset where the new items start, and currRecords is how many were
            // added. For a second page of 20, the list holds 40, records is 20 and currRecords is
            // 20.
            videoListAdapter.setNewData(videoList, records, currRecords);
        }

        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
        hideLoading();
    }

    @Override
    public void hasMore(boolean hasMoreData) {
        this.hasMoreData = hasMoreData;
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            if (!hasMoreData) {
                // This puts the footer into its no-more-data state, so further pull-ups stop
                // requesting pages.
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    public void hideLoading() {
        // This skips touching the animation once the host activity is gone or finishing.
        if (mLoadingLottie != null && getActivity() != null && !getActivity().isFinishing()) {
            mLoadingLottie.cancelAnimation();
            mLoadingLottie.setVisibility(View.GONE);
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initRecyclerView();
        // When offline, the no-network panel is shown and nothing is requested until retry or a
        // gesture.
        if (!NetworkUtils.getInstance().isAvailable()) {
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

    @Override
    public void initParam(Bundle bundle) {
        if (bundle != null) {
            // The id is kept for the player intent and forwarded to the presenter before
            // initData's first dropDown. Without a bundle, both keep 0.
            compilationId = bundle.getInt("data_columns_id");
            if (mPresenter != null) {
                mPresenter.setColumnsId(compilationId);
            }
        }
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_categories_list, container, false);
    }

    public void launchActivity(@NonNull Intent intent) {
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void onError(Throwable e) {
        Logger.log("devlog", TAG + " -> onError");
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        hideLoading();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // When offline, the gesture is ended at once and the presenter's page index is left
        // unchanged.
        if (!NetworkUtils.getInstance().isAvailable()) {
            llDefault.setVisibility(View.VISIBLE);
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        } else {
            llDefault.setVisibility(View.GONE);
            if (mPresenter != null) {
                // This requests the presenter's current pageIndex, which it advanced after the
                // last page that reported more.
                mPresenter.loadVideos();
            }
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        if (!NetworkUtils.getInstance().isAvailable()) {
            llDefault.setVisibility(View.VISIBLE);
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        } else {
            llDefault.setVisibility(View.GONE);
            if (mPresenter != null) {
                // dropDown resets to page 1, so the next result replaces the whole list.
                mPresenter.dropDown();
            }
        }
    }

    @OnClick({R.id.tv_retry, R.id.ll_default})
    public void onViewClicked(View view) {
        // Only tv_retry has a case, so clicks on ll_default reach this method and do nothing.
        switch (view.getId()) {
            case R.id.tv_retry:
                // While still offline, retry leaves the no-network panel visible.
                if (NetworkUtils.getInstance().isAvailable()) {
                    if (mPresenter != null) {
                        llDefault.setVisibility(View.GONE);
                        showLoading();
                        mPresenter.dropDown();
                    }
                }
                break;
        }
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // This builds the injection component from the app component and a CategoryListModule made
        // with this fragment, then injects this fragment's fields, including the presenter.
        CategoryListComponent.builder()
                .appComponent(appComponent)
                .repositoryModule(new CategoryListModule(this))
                .build()
                .inject(this);
    }

    public void showLoading() {
        if (mLoadingLottie != null) {
            mLoadingLottie.setVisibility(View.VISIBLE);
            mLoadingLottie.playAnimation();
        }
    }

    @Override
    public void showMessage(@NonNull String message) {
        // The presenter calls this when a response fails its flag or has no data, so the gesture
        // and loading animation must end here too.
        ArmsUtils.snackbarText(message);
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        hideLoading();
    }

}
