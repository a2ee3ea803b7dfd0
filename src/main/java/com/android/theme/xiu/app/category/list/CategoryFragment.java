/*
 * Shows one column's videos in a three-column grid with pull-to-refresh and paging, driven by
 * CategoryPresenter. Launch parameters read in initParam are forwarded to the presenter. dropDown
 * is the reload call used on start, refresh, retry and network-error events, and loadMoreData asks
 * for further pages by tag or by wallpaper query. The presenter answers through showVideos,
 * hasMore and onError, which clear the loading flag, stop the refresh indicators and hide the
 * spinner. Item taps open a rank list, a compilation or the player, passing the column ids on and
 * logging the tap.
 */
package com.android.theme.xiu.app.category.list;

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

import category.CategoryView;

import com.airbnb.lottie.LottieAnimationView;
import com.android.theme.xiu.R;
import com.android.theme.xiu.app.collection.CollectionActivity;
import com.android.theme.xiu.app.play.PlayerActivity;
import com.android.theme.xiu.app.rank.RankActivity;
import com.android.theme.xiu.app.wallpaper.detail.WallpaperFragment;
import com.android.theme.xiu.log.LogEnums;
import com.android.theme.xiu.model.entity.Video;
import com.android.theme.xiu.model.enums.EnumMouldLogType;
import com.android.theme.xiu.model.enums.EnumTabType;
import com.android.theme.xiu.model.req.UserActionLogSaveReq;
import com.android.theme.xiu.ui.adapter.VideoListNewAdapter;
import com.jess.arms.base.BaseFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import app.di.CategoryModule;

import app.event.KeyedData;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import app.injection.CategoryComponentImpl;

import java.util.List;

import org.simple.eventbus.Subscriber;

import analytics.AnalyticsTracker;

import util.DataCache;
import util.Logger;
import app.util2.NetworkUtils;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;

public class CategoryFragment extends BaseFragment<CategoryPresenter> implements
        CategoryView, OnLoadMoreListener, OnRefreshListener, VideoListNewAdapter.VideoClickListener
{

    @BindView(R.id.layoutDefault)
    LinearLayout mLayoutDefault;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rv_categorys)
    RecyclerView mRvCategorys;
    @BindView(R.id.loadingLottie)
    LottieAnimationView mLoadingLottie;

    protected final String tag = getClass().getSimpleName();

    /**
     * Grid adapter. It stays null if initRecyclerView failed, which is why showVideos checks it.
     */
    private VideoListNewAdapter adapter;

    /**
     * When pcolumnsId equals the 同分类 tab code, paging goes by tag instead of by wallpaper query.
     */
    private int pcolumnsId;
    private int columnsId;
    private int secondColumnsId;
    private int videoId;
    private String category;
    /**
     * Last value from the presenter's hasMore callback. It is false until the first answer
     * arrives, so paging is off until then.
     */
    private boolean hasMore;
    /**
     * Time of the last accepted item click, used by the 500 ms throttle.
     */
    private long lastClickTime;
    /**
     * Blocks repeated scroll-triggered loads. It is set in onScrolled and cleared by showVideos,
     * by onError and before each dropDown.
     */
    private boolean loading;

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.fragment_categorys, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState)
    {
        // The grid is set up even when offline, so later retries already have an adapter.
        initRecyclerView();
        if(!NetworkUtils.getInstance().isConnected()){
            mLayoutDefault.setVisibility(View.VISIBLE);
        }else{
            mLayoutDefault.setVisibility(View.GONE);
            showLoading();
            if(mPresenter != null){
                // Cleared before a reload so the scroll listener can page again afterwards.
                loading = false;
                mPresenter.dropDown();
            }
        }

    }

    @Override
    public void initParam(Bundle params)
    {
        // getInt without a default returns 0 for a missing pcolumns id or video id, and getString
        // returns null for a missing category.
        pcolumnsId = params.getInt("data_pcolumns_id");
        columnsId = params.getInt("data_columns_id", 0);
        secondColumnsId = params.getInt("data_second_columns_id", 0);
        videoId = params.getInt("data_video_id");
        category = params.getString("data_category");

        // Parameters are forwarded only if the presenter already exists at this point.
        if(mPresenter != null){
            mPresenter.setQueryParams(pcolumnsId, columnsId, secondColumnsId, videoId, category);
        }

    }

    @Override
    public boolean useEventBus()
    {
        // Returning true asks the base fragment to register on the event bus so onEventMainThread
        // receives KeyedData posts.
        return true;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent)
    {
        CategoryComponentImpl.builder()
                .appComponent(appComponent)
                .categoryModule(new CategoryModule(this))
                .build()
                .inject(this);
    }

    public void launchActivity(@NonNull Intent intent)
    {
        ArmsUtils.startActivity(intent);
    }

    @OnClick({R.id.retry, R.id.layoutDefault})
    public void onViewClicked(View view) {
        int id = view.getId();
        // Only the retry button acts. A click on the default layout itself falls through with no
        // effect, and retry while offline does nothing.
        if (id == R.id.retry) {
            if (NetworkUtils.getInstance().isConnected() && mPresenter != null) {
                mLayoutDefault.setVisibility(View.GONE);
                loading = false;
                mPresenter.dropDown();
            }
        }
    }

    @Subscriber
    public void onEventMainThread(KeyedData data) {
        // Any other key is ignored. Only a network-error event triggers a reload.
        if (!data.matchesKey("action_network_error")) {
            return;
        }

        try {
            mLayoutDefault.setVisibility(View.GONE);
            loading = false;
            if (mPresenter != null) {
                mPresenter.dropDown();
            }
        } catch (Exception e) {
            Logger.error("neil", WallpaperFragment.class.getSimpleName() + " -> " + "onEventMainThread", e);
        }
    }

    /**
     * init recyclerview
     */
    private void initRecyclerView()
    {
        try {
            // Three spans per row. The scroll listener below reads positions from this same layout
            // manager.
            final GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);
            layoutManager.setSmoothScrollbarEnabled(true);
            mRvCategorys.setHasFixedSize(true);
            mRvCategorys.setLayoutManager(layoutManager);
            mRvCategorys.setItemViewCacheSize(10);
            adapter = new VideoListNewAdapter(getActivity(), 6);
            mRvCategorys.setAdapter(adapter);
            adapter.setClickListener(this);

            mRefreshLayout.setOnLoadMoreListener(this);
            mRefreshLayout.setOnRefreshListener(this);

            mRvCategorys.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    try {
                        int lastPosition = layoutManager.findLastVisibleItemPosition();
                        // Prefetch begins once the last visible item is within five of the end.
                        // With 30 items, position 25 or higher qualifies, since 25 >= 30 - 5.
                        if (lastPosition >= layoutManager.getItemCount() - 5) {
                            // Only downward scrolls count, so scrolling back up near the end does
                            // not fetch.
                            if(dy > 0) {
                                //滑动到倒数第5条开始加载下一页数据
                                if (!loading) {
                                    loadMoreData();
                                    // Toggling from false sets it true and blocks repeats until a
                                    // callback clears it. If loadMoreData skips because hasMore is
                                    // false, the flag stays true until the next reload or error.
                                    loading = !loading;
                                }
                            }
                        }
                    } catch (Throwable e) {
                        Logger.debug("neil", tag + " -> onScrolled : ex -> " + e.getMessage());
                    }
                }
            });
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    /**
     * load more data
     */
    private void loadMoreData(){
        Logger.debug("neil", tag + " -> loadMoreData");
        // Does nothing without a presenter or when the last answer reported no more data.
        if(mPresenter != null && hasMore){
            if(pcolumnsId == EnumTabType.同分类.getCode()){
                mPresenter.queryVideosByTag();
            }else{
                mPresenter.queryWallpapers();
            }
        }
    }

    @Override
    public void showVideos(int columnsId, List<Video> list, int start, int end)
    {
        Logger.debug("neil", tag + " -> onSuccess : startPosition : " + start + " itemCount : " + end);
        if(adapter != null){
            // start and end are passed to the adapter unchanged.
            adapter.setNewData(list, start, end);
        }

        loading = false;
        hideLoading();
    }

    @Override
    public void hasMore(boolean hasMore)
    {
        Logger.debug("neil", tag + " -> hasMore : " + hasMore);
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        this.hasMore = hasMore;
        if(!hasMore){
            // Puts the footer into its no-more-data state, so further pull-ups stop loading.
            mRefreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    @Override
    public void onError(final Throwable t)
    {
        Logger.debug("neil", tag + " -> onError : " + t.getMessage());
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();

        // Clearing loading lets the scroll listener try again after a failed page.
        loading = false;
        hideLoading();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout)
    {
        Logger.debug("neil", tag + " -> onLoadMore");
        // Offline: shows the default layout and stops both indicators without asking the
        // presenter.
        if(!NetworkUtils.getInstance().isConnected()){
            mLayoutDefault.setVisibility(View.VISIBLE);
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }else if(mPresenter != null){
            mLayoutDefault.setVisibility(View.GONE);
            loadMoreData();
            // When no more pages exist, loadMoreData does nothing, so the footer is closed here
            // instead of waiting for a callback.
            if(!hasMore){
                refreshLayout.finishLoadMore();
            }
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout)
    {
        Logger.debug("neil", tag + " -> onRefresh");
        if(!NetworkUtils.getInstance().isConnected()){
            mLayoutDefault.setVisibility(View.VISIBLE);
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }else if(mPresenter != null){
            mLayoutDefault.setVisibility(View.GONE);
            // Refresh restarts through dropDown and unblocks scroll paging.
            loading = false;
            mPresenter.dropDown();
        }

    }

    public void showLoading()
    {
        if(mLoadingLottie != null){
            mLoadingLottie.setVisibility(View.VISIBLE);
            mLoadingLottie.playAnimation();
        }
    }

    public void hideLoading()
    {
        // Skipped once the host activity is gone or finishing.
        if(mLoadingLottie != null && getActivity() != null && !getActivity().isFinishing()){
            mLoadingLottie.cancelAnimation();
            mLoadingLottie.setVisibility(View.GONE);
        }
    }

    @Override
    public void showMessage(@NonNull String message)
    {
        // A message also ends refresh, load-more and the spinner.
        ArmsUtils.snackbarText(message);
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        hideLoading();
    }

    @Override
    public void onItemClick(VideoListNewAdapter adapter, View view, Video video, int position) {
        // Clicks less than 500 ms after the last accepted one are dropped. If a click is accepted
        // at 1000, a click at 1300 returns early and one at 1600 is accepted, because rejected
        // clicks do not move lastClickTime.
        if (System.currentTimeMillis() - lastClickTime < 500) {
            return;
        } else {
            lastClickTime = System.currentTimeMillis();
        }

        if (video != null) {
            try {
                Logger.debug("neil", tag + " -> onItemClick : " + video.toString());
                // Rank entries take priority over compilations, and anything else opens the
                // player.
                if (video.getRankId() > 0) {
                    logTabClick("rank.entry.rank_list", 0,
                            video.getRankId(), 0);

                    AnalyticsTracker.getInstance().saveUserActionLog(
                            new UserActionLogSaveReq(
                                    "tab_click")
                                    .buildProperties(
                                            "tab_type",
                                            "rank"
                                    ).buildProperties(
                                    "rank_id",
                                    video.getRankId())
                    );


                    //跳转至榜单详情
                    Intent intent = new Intent(getActivity(), RankActivity.class);
                    intent.putExtra("data_from", 1);
                    intent.putExtra("data", video);
                    intent.putExtra("data_columns_id", columnsId);
                    intent.putExtra("data_second_columns_id", secondColumnsId);
                    launchActivity(intent);

                } else if (video.isCompilation()) {
                    logTabClick("compilation.recommend.compilation_list", 0,
                            0, video.getCompilationId());

                    AnalyticsTracker.getInstance().saveUserActionLog(
                            new UserActionLogSaveReq(
                                    "tab_click")
                                    .buildProperties(
                                            "tab_type",
                                            "compilation"
                                    ).buildProperties(
                                    "compilation_id",
                                    video.getCompilationId())
                    );

                    //跳转至合集列表
                    Intent intent = new Intent(getActivity(), CollectionActivity.class);
                    intent.putExtra("data_from", 1);
                    intent.putExtra("data_columns_id", columnsId);
                    intent.putExtra("data_second_columns_id", secondColumnsId);
                    // The compilation list travels through the shared DataCache under a fixed key,
                    // not as an intent extra.
                    DataCache.getInstance().put("data_collection_video_list", video.getCompilationInfos());
                    launchActivity(intent);
                } else {
                    //跳转至视频播放
                    AnalyticsTracker.getInstance().flushLogs();

                    Intent intent = new Intent(getActivity(), PlayerActivity.class);
                    intent.putExtra("data_video_id", video.getId());
                    intent.putExtra("data_columns_id", columnsId);
                    intent.putExtra("data_second_columns_id", secondColumnsId);
                    intent.putExtra("data_pcolumns_id", pcolumnsId);
                    intent.putExtra("data_category", category);
                    intent.putExtra("data_is_gravity", video.isGravity());
                    // Tab type and current page index are added only when a presenter exists.
                    if(mPresenter != null){
                        intent.putExtra("data_module", mPresenter.getTabType());
                        intent.putExtra("data_page_index", mPresenter.getCurrPageIndex());
                    }
                    intent.putExtra("data_module_log", EnumMouldLogType.壁纸.getValue());
                    intent.putExtra("data_has_more", hasMore);
                    intent.putExtra("data_ev_path", "ev.columns.detail");
                    // The presenter's current video list goes through DataCache alongside the
                    // tapped id and hasMore.
                    DataCache.getInstance().put("data_video_list", mPresenter.getVideoList());
                    launchActivity(intent);

                }
            } catch (Throwable e) {
                // Any failure while logging or launching is printed, and the tap otherwise has no
                // effect.
                e.printStackTrace();
            }

        }
    }

    /**
     * 日志记录，用户当前table点击 access
     */
    private void logTabClick(String extra, int locationType, int rankId, int compilationId) {
        // Builds one access log entry with the fragment's three column ids plus the given rank or
        // compilation id, with 0 where it does not apply. The entry is committed and then flushed
        // at once.
        new AnalyticsTracker.Builder(AnalyticsTracker.getInstance()).begin().setExtra(extra)
                .setOperate(LogEnums.TAB_OPERATE.ACCESS.ordinal()).setLocationType(locationType)
                .setPcolumnsId(pcolumnsId).setColumnsId(columnsId).setSecondColumnsId(secondColumnsId)
                .setRankId(rankId).setCompilationId(compilationId).setLogAction("save_columns_log").commit();
        AnalyticsTracker.getInstance().flushLogs();
    }

}
