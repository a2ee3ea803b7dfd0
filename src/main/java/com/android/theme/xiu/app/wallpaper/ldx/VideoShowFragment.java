/*
 * Shows a two-column grid of videos for one column id, loading the first page only once the
 * fragment has both run initData and been marked visible, then adding pages as the user scrolls
 * near the end or pulls up. The presenter owns the list and the page counter. This view asks it to
 * start over with dropDown or to fetch the current page with doQueryRecommend. The presenter
 * answers through onSuccess with the changed range, hasMore to end the refresh and load-more
 * spinners, or onError and showMessage. The network state decides whether the default layout or
 * the loading animation appears, and tapping an item puts the presenter's list in DataCache before
 * opening PlayerActivity.
 */
package com.android.theme.xiu.app.wallpaper.ldx;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.wallpaper.videoshow.VideoShowViewContract;

import com.airbnb.lottie.LottieAnimationView;
import com.android.theme.xiu.R;
import com.android.theme.xiu.app.play.PlayerActivity;
import com.android.theme.xiu.log.LogEnums;
import com.android.theme.xiu.model.entity.Video;
import com.android.theme.xiu.model.enums.EnumMouldLogType;
import com.android.theme.xiu.model.enums.EnumTabType;
import com.android.theme.xiu.ui.adapter.VideoListAdapter;
import com.jess.arms.base.BaseFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import app.event.KeyedData;

import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.List;

import app.util.ContextChecker;

import util.Logger;
import app.util2.NetworkUtils;
import util.DataCache;

import org.simple.eventbus.Subscriber;

import app.injection.DaggerVideoShowFragmentComponent;

import app.di.VideoShowModule;

import com.jess.arms.di.component.AppComponent;

import analytics.Analytics;

import com.jess.arms.utils.ArmsUtils;

import analytics.AnalyticsTracker;

public class VideoShowFragment extends BaseFragment<VideoShowPresenter> implements VideoShowViewContract, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.rv_videos)
    RecyclerView rvVideos;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.ll_default)
    LinearLayout llDefault;
    @BindView(R.id.mLoadingLottie)
    LottieAnimationView mLoadingLottie;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;

    /**
     * Read from the arguments in initParam, passed to the presenter and to the player intent; only
     * the values 1 and 2 select tab codes in onVideoItemClick.
     */
    private int columnsId;
    private VideoListAdapter adapter;
    /**
     * Flipped on every scroll event that meets the near-end condition, so the fetch check runs
     * only on every other such event.
     */
    private boolean loadingMore;

    /**
     * Presenter page index that the scroll listener last fetched for; it is reset to 1 on every
     * full reload so the comparison stays in step with the presenter's own reset.
     */
    private int pageIndex = 1;
    /**
     * Last flag passed to hasMore; onLoadMore fetches only while it is true, and it is handed to
     * the player.
     */
    protected boolean hasMoreData;
    /**
     * lazyLoad does its setup once: it needs initialized (set in initData) and visibleToUser (set
     * in setUserVisibleHint), and it clears this flag on its first run.
     */
    protected boolean needsLazyLoad = true;
    private boolean initialized;
    private boolean visibleToUser;


    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_tab_video_video_show, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Logger.d("kelvo", TAG + " -> initData");
        initialized = true;
        // The visibility hint can arrive before or after initData, and both paths call lazyLoad,
        // so whichever comes second does the work.
        lazyLoad();
    }

    @Override
    public void initParam(Bundle bundle) {
        // getInt gives 0 when the key is absent, and 0 matches neither case in onVideoItemClick;
        // mPresenter must already be injected when this runs.
        columnsId = bundle.getInt("data_columns_id");
        Logger.d("kelvo", TAG + " -> initParam: " + ", columnsId: " + columnsId);
        mPresenter.setColumnsId(columnsId);
    }

    private void initRecyclerView() {
        Logger.d("kelvo", TAG + " -> initRecyclerView");
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 2);
        layoutManager.setSmoothScrollbarEnabled(true);
        rvVideos.setHasFixedSize(true);
        rvVideos.setNestedScrollingEnabled(false);
        rvVideos.setHasFixedSize(true);
        rvVideos.setNestedScrollingEnabled(false);
        rvVideos.setLayoutManager(layoutManager);
        // Keeps up to 20 off-screen item views before they go back to the shared pool.
        rvVideos.setItemViewCacheSize(20);
        layoutManager.setRecycleChildrenOnDetach(true);
        adapter = new VideoListAdapter(getActivity(), 15);
        rvVideos.setAdapter(adapter);
        adapter.setItemClickListener(this::onVideoItemClick);

        rvVideos.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                Logger.d("kelvo", TAG + " -> onScrolled -> dx: " + dx + ", dy: " + dy);

                try {
                    // Preload the next page when close to the end while scrolling down
                    if ((layoutManager.findLastVisibleItemPosition() >= layoutManager.getItemCount() - 5) && dy > 0) {
                        if (!loadingMore && mPresenter != null) {
                            int newPageIndex = mPresenter.getPageIndex();
                            // The presenter raises its page index only after a response that
                            // reports more data, so an unchanged index means the last page is
                            // still pending or the data has ended; in both cases no request is
                            // sent. Example: after page 1 the presenter is on 2 and this field is
                            // 1, so a fetch goes out and this field becomes 2.
                            if (newPageIndex != pageIndex) {
                                Logger.d("kelvo", TAG + " -> doQueryRecommend -> pageIndex: " + newPageIndex + ", currentPageIndex: " + pageIndex);
                                mPresenter.doQueryRecommend();
                                pageIndex = newPageIndex;
                            }
                        }
                        loadingMore = !loadingMore;
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void lazyLoad() {
        Logger.d("kelvo", TAG + " -> lazyLoad");
        if (!initialized || !visibleToUser || !needsLazyLoad) {
            return;
        }
        needsLazyLoad = false;
        // The RecyclerView and refresh listeners are set up here rather than in initView, so
        // adapter stays null until the first visible load; onSuccess checks for that.
        initRecyclerView();
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        // With no network it shows the default layout and sends no request; the retry button, the
        // network event or a pull to refresh reloads later.
        if (!ContextChecker.isNetworkAvailable(getActivity())) {
            llDefault.setVisibility(View.VISIBLE);
        } else {
            if (llDefault != null) {
                llDefault.setVisibility(View.GONE);
            }
            showLoading();
            if (mPresenter != null) {
                // dropDown resets the presenter's page and ad position, then requests page 1.
                mPresenter.dropDown();
            }
        }
    }

    private void onVideoItemClick(VideoListAdapter adapter, View view, Video video, int position) {
        if (video == null) {
            return;
        }
        Intent intent = new Intent(getActivity(), PlayerActivity.class);
        intent.putExtra("data_columns_id", columnsId);
        // Only columns 1 and 2 add the parent column and module extras and log the entry event;
        // any other id opens the player without them.
        if (columnsId == 1) {
            intent.putExtra("data_pcolumns_id", EnumTabType.来电壁纸.getCode());
            intent.putExtra("data_module", EnumTabType.来电壁纸.getCode());
            logTabOperate("ev.wp_columns.enter_video", video.getId(), EnumTabType.来电壁纸.getCode());
        } else if (columnsId == 2) {
            intent.putExtra("data_pcolumns_id", EnumTabType.聊天皮肤.getCode());
            intent.putExtra("data_module", EnumTabType.聊天皮肤.getCode());
            logTabOperate("ev.wp_columns.enter_video", video.getId(), EnumTabType.聊天皮肤.getCode());
        }
        intent.putExtra("data_module_log", EnumMouldLogType.壁纸.getValue());
        intent.putExtra("data_video_id", video.getId());
        // The current page and the has-more flag let the player keep paging from where the list
        // stopped.
        intent.putExtra("data_page_index", mPresenter.getPageIndex());
        intent.putExtra("data_has_more", hasMoreData);
        intent.putExtra("data_ev_path", "ev.columns.detail");

        // The presenter's live list, ad items included, goes through the DataCache singleton
        // instead of the intent.
        DataCache.getInstance().put("data_video_list", mPresenter.getVideoList());
        launchActivity(intent);
    }

    /**
     * Saves one tab-access record tagged with the event id, the resource id, the tab and this
     * fragment's column id, then uploads right away.
     */
    private void logTabOperate(String ev_id, int moduleId, int tabId) {
        new AnalyticsTracker.Builder(AnalyticsTracker.getInstance()).withCommon().setEventId(ev_id).setResourceId(moduleId).setOperateType(LogEnums.TAB_OPERATE.ACCESS.ordinal()).setModule(tabId).setColumnsId(columnsId).setAction("save_columns_log").save();
        AnalyticsTracker.getInstance().upload();
    }

    @Override
    public void hasMore(boolean hasMore) {
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            hasMoreData = hasMore;
            if (!hasMore) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    public void launchActivity(@NonNull Intent intent) {
        ArmsUtils.startActivity(intent);
    }

    /**
     * Reacts only to the "action_network_error" key: it hides the default layout and reloads from
     * page 1, logging any exception instead of throwing.
     */
    @Subscriber
    public void onEventMainThread(KeyedData event) {
        if (!event.matchesKey("action_network_error")) {
            return;
        }
        try {
            llDefault.setVisibility(View.GONE);
            this.pageIndex = 1;
            mPresenter.dropDown();
        } catch (Exception e) {
            Logger.e("kelvo", VideoShowFragment.class.getSimpleName() + " -> onEventMainThread", e);
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // With no network the spinners stop at once; with a network a page is requested only while
        // the last response reported more data.
        boolean isConnect = NetworkUtils.getInstance().isConnected();
        if (!isConnect) {
            llDefault.setVisibility(View.VISIBLE);
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        } else {
            llDefault.setVisibility(View.GONE);
            if (mPresenter != null && hasMoreData) {
                mPresenter.doQueryRecommend();
            }
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // A pull to refresh always restarts from page 1, both here and in the presenter.
        Analytics.track("action_drop_down", "下拉刷新");
        boolean isConnect = NetworkUtils.getInstance().isConnected();
        if (!isConnect) {
            llDefault.setVisibility(View.VISIBLE);
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        } else {
            llDefault.setVisibility(View.GONE);
            this.pageIndex = 1;
            mPresenter.dropDown();
        }
    }

    @Override
    public void onSuccess(List<Video> list, int startIndex, int itemCount) {
        Logger.d("kelvo", TAG + " -> onSuccess");
        hideLoading();
        if (llEmpty != null) {
            llEmpty.setVisibility(View.GONE);
        }
        if (adapter != null) {
            adapter.setNewData(list, startIndex, itemCount);
        }
    }

    @OnClick(R.id.tv_retry)
    public void onViewClicked() {
        // Retry does nothing while still disconnected.
        boolean isConnect = NetworkUtils.getInstance().isConnected();
        if (isConnect) {
            llDefault.setVisibility(View.GONE);
            pageIndex = 1;
            mPresenter.dropDown();
            Analytics.track("action_network_erro_page_refresh", "网络异常缺省页-刷新");
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Reads the hint back from the superclass instead of using the argument.
        visibleToUser = getUserVisibleHint();
        Logger.d("kelvo", TAG + " -> getUserVisibleHint: " + visibleToUser);
        if (visibleToUser) {
            lazyLoad();
        }
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerVideoShowFragmentComponent
                .builder()
                .appComponent(appComponent)
                .module(new VideoShowModule(this))
                .build()
                .inject(this);
    }


    @Override
    public void showMessage(@NonNull String message) {
        hideLoading();
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onError(Throwable e) {
        hideLoading();
        if (llEmpty != null) {
            llEmpty.setVisibility(View.VISIBLE);
        }
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    /**
     * 显示加载
     */
    public void showLoading() {
        if (mLoadingLottie != null) {
            mLoadingLottie.setVisibility(View.VISIBLE);
            mLoadingLottie.playAnimation();
        }
    }

    /**
     * 隐藏加载
     */
    public void hideLoading() {
        // Skipped once the activity is gone or finishing.
        if (mLoadingLottie != null && getActivity() != null && !getActivity().isFinishing()) {
            mLoadingLottie.cancelAnimation();
            mLoadingLottie.setVisibility(View.GONE);
        }
    }
}
