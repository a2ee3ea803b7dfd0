/*
 * Shows gravity wallpaper videos in a two-column grid with pull-to-refresh and load-more.
 * setupFragmentComponent injects the presenter, initParam reads the column ids, and initData
 * builds the list and starts the first load through the presenter. The presenter answers through
 * showVideos, hasMore, showMessage and onError, and each of these ends both refresh indicators.
 * Every request is preceded by a network check, and when offline the default layout is shown
 * instead. Tapping an item stores the presenter's list in DataCache and opens PlayerActivity with
 * the column and paging state.
 */
package com.android.theme.xiu.app.wallpaper.gravity;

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
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.android.theme.xiu.app.play.PlayerActivity;
import com.android.theme.xiu.model.entity.Video;
import com.android.theme.xiu.model.enums.EnumMouldLogType;
import com.android.theme.xiu.model.enums.EnumTabType;
import com.android.theme.xiu.ui.adapter.VideoListAdapter;
import com.android.theme.xiu.widget.HackGridLayoutManager;
import com.beizi.ad.R;
import com.jess.arms.base.BaseFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.injection.WallpaperGravityComponent;

import debug.DebugLog;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import app.event.RefreshTabEvent;

import wallpaper2.WallpaperView;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import app.di.WallpaperGravityModule;

import org.simple.eventbus.Subscriber;

import analytics.AnalyticsTracker;

import util.DataCache;
import util.Logger;
import app.util2.NetworkUtils;
import app.util2.ThreadUtils;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;

public class WallpaperGravityFragment extends BaseFragment<WallpaperGravityPresenter> implements WallpaperView, OnLoadMoreListener, OnRefreshListener {
    /**
     * Created in initRecyclerView. It starts on the presenter's list and is handed the current
     * list again on every showVideos.
     */
    private VideoListAdapter adapter;
    /**
     * Read from the arguments, then passed to the presenter, the adapter and the player intent.
     */
    private int columnsId;
    private int pcolumnsId;
    /**
     * Last value reported by hasMore, forwarded to the player as data_has_more.
     */
    private boolean hasMoreData;
    /**
     * Mirrors the user-visible hint and stays false until a container calls setUserVisibleHint. It
     * gates the refresh event.
     */
    protected boolean visibleToUser;
    protected boolean needLazyLoad = true;
    protected boolean lazyLoaded;
    /**
     * These views are assigned by WallpaperGravityFragment_ViewBinding and set back to null on
     * unbind.
     */
    @BindView(2131233099)
    RecyclerView rvVideos;
    @BindView(R.id.loading_lottie)
    LottieAnimationView mLoadingLottie;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.layout_default)
    LinearLayout llDefault;

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the injection component with a module wrapping this fragment as the view, then
        // injects mPresenter.
        WallpaperGravityComponent
                .builder()
                .appComponent(appComponent)
                .module(new WallpaperGravityModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery attaches the returned view itself.
        return inflater.inflate(2131427712, container, false);
    }

    @Override
    public void initParam(Bundle bundle) {
        // The bundle must be non-null. A missing column id reads as 0, and a missing parent id
        // falls back to the gravity tab code.
        this.columnsId = bundle.getInt("data_columns_id");
        this.pcolumnsId = bundle.getInt("data_pcolumns_id", EnumTabType.重力壁纸.getCode());
        // The presenter receives the column id only if it is already injected at this point.
        if (mPresenter != null) {
            mPresenter.setColumnsId(columnsId);
        }
    }

    private void initRecyclerView() {
        // The grid manager is assigned to a LinearLayoutManager variable, so it is a subclass of
        // it, with two spans.
        LinearLayoutManager layoutManager = new HackGridLayoutManager(getActivity(), 2);
        layoutManager.setSmoothScrollbarEnabled(true);
        rvVideos.setLayoutManager(layoutManager);
        rvVideos.setHasFixedSize(true);
        rvVideos.setNestedScrollingEnabled(false);
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setOnRefreshListener(this);
        // mPresenter must already be injected, because getVideoList is called here without a null
        // check.
        adapter = new VideoListAdapter(getActivity(), columnsId, mPresenter.getVideoList());
        rvVideos.setAdapter(adapter);
        RecyclerView.ItemAnimator animator = rvVideos.getItemAnimator();
        // Zero durations and no change animations let new pages and ad entries appear without
        // animated flashes.
        if (animator instanceof SimpleItemAnimator) {
            animator.setAddDuration(0);
            animator.setChangeDuration(0);
            animator.setMoveDuration(0);
            animator.setRemoveDuration(0);
            ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);
        }
        adapter.setItemClickListener((vadapter, view, video, position) -> onItemClick(vadapter, view, video, position));
    }

    @Override
    public void showMessage(@NonNull String message) {
        ArmsUtils.snackbarText(message);
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        hideLoading();
    }

    @Override
    public void showVideos(int pageIndex, List<Video> list, int start, int count) {
        if (list != null && !list.isEmpty()) {
            if (llEmpty != null) {
                llEmpty.setVisibility(View.GONE);
            }
            adapter.setNewData(list, start, count);
        } else {
            llEmpty.setVisibility(View.VISIBLE);
            tvEmpty.setText("暂无内容");
        }
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
        hideLoading();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        if (!NetworkUtils.getInstance().isNetworkAvailable()) {
            llDefault.setVisibility(View.VISIBLE);
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            return;
        }
        llDefault.setVisibility(View.GONE);
        if (mPresenter != null) {
            mPresenter.requestVideos();
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        if (!NetworkUtils.getInstance().isNetworkAvailable()) {
            llDefault.setVisibility(View.VISIBLE);
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            return;
        }
        llDefault.setVisibility(View.GONE);
        if (mPresenter != null) {
            // dropDown resets paging to page one and ignores calls made within 300 ms of the
            // previous one.
            mPresenter.dropDown();
        }
    }

    @Override
    public void hasMore(boolean hasMore) {
        this.hasMoreData = hasMore;
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            if (!hasMore) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    public void launchActivity(@NonNull Intent intent) {
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        lazyLoaded = true;
        lazyLoad();
    }

    private void lazyLoad() {
        Logger.debug("jordan", "WallpaperGravityFragment -> lazyLoad");
        // The recycler view is built before the network check, so the adapter exists even on the
        // offline path.
        initRecyclerView();
        //是否有网络
        if (!NetworkUtils.getInstance().isNetworkAvailable()) {
            llDefault.setVisibility(View.VISIBLE);
            hideLoading();
            return;
        }
        llDefault.setVisibility(View.GONE);
        if (mPresenter != null) {
            showLoading();
            mPresenter.dropDown();
        }
    }

    @Override
    public void onError(Throwable t) {
        Logger.debug("jordan", TAG + " -> onError");
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        hideLoading();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Subscriber
    public void onEventMainThread(RefreshTabEvent event) {
        DebugLog.log(TAG + " -> onEventMainThread -> RefreshEvent");
        Logger.debug("jordan", TAG + " -> onEventMainThread -> RefreshEvent : " + event.toString());
        if (visibleToUser) {
            if (refreshLayout != null) {
                refreshLayout.finishRefresh(0);
                refreshLayout.setEnableRefresh(true);
                refreshLayout.autoRefresh();
                rvVideos.smoothScrollToPosition(0);
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        visibleToUser = getUserVisibleHint();
    }

    public void showLoading() {
        if (mLoadingLottie != null) {
            mLoadingLottie.setVisibility(View.VISIBLE);
            mLoadingLottie.playAnimation();
        }
    }

    /**
     * Skipped when the activity is null or finishing, so the animation is not touched during
     * teardown.
     */
    public void hideLoading() {
        if (mLoadingLottie != null && getActivity() != null && !getActivity().isFinishing()) {
            mLoadingLottie.cancelAnimation();
            mLoadingLottie.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.tv_retry, R.id.layout_default})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_retry:
                if (NetworkUtils.getInstance().isNetworkAvailable()) {
                    if (mPresenter != null) {
                        llDefault.setVisibility(View.GONE);
                        showLoading();
                        mPresenter.dropDown();
                    }
                }
                break;
        }
    }

    private void saveListAndLaunch(Intent intent) {
        // Stores the presenter's live list under data_video_list so the player can read the same
        // entries, ads included.
        DataCache.getInstance().put("data_video_list", mPresenter.getVideoList());
        launchActivity(intent);
    }

    private void onItemClick(VideoListAdapter adapter1, View view, Video video, int position) {
        // A null video is logged with an empty name and nothing else happens.
        Logger.debug("jordan", TAG + " OnItemClickListener ->  " + (video != null ? video.getName() : ""));
        if (video != null) {
            AnalyticsTracker.getInstance().onItemClicked();
            Intent intent;
            intent = new Intent(getActivity(), PlayerActivity.class);
            intent.putExtra("data_video_id", video.getId());
            intent.putExtra("data_columns_id", columnsId);
            intent.putExtra("data_pcolumns_id", pcolumnsId);
            intent.putExtra("data_is_gravity", video.isGravity());
            intent.putExtra("data_is_wallpaper_recommend", true);
            if (mPresenter != null) {
                // data_module and the page index are added only when a presenter exists. The page
                // index is the next page the presenter would request.
                intent.putExtra("data_module", pcolumnsId);
                intent.putExtra("data_page_index", mPresenter.getPageIndex());
            }
            intent.putExtra("data_module_log", EnumMouldLogType.壁纸.getValue());
            intent.putExtra("data_has_more", hasMoreData);
            intent.putExtra("data_ev_path", "ev.columns.detail");
            // The cache write and the launch run on a background thread, so the click handler
            // returns at once.
            ThreadUtils.executeInBackground(() -> saveListAndLaunch(intent));
        }
    }

}
