/*
 * Shows a three-column grid of avatar or festival items, loads them page by page through
 * AvatarPresenter, and opens PlayerActivity when one is tapped. initParam hands the data type and
 * column id to the presenter, then initData builds the grid and, when the network is connected,
 * asks for page one through dropDown. The presenter answers with showAvatars, hasMore, showMessage
 * or onError, which update the adapter, the refresh layout and the loading animation. Further
 * pages come from scrolling near the end or from the refresh layout's load-more gesture. The
 * loading and hasMoreData fields stop requests from repeating.
 */
package com.android.theme.xiu.app.wallpaper.avatar;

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

import analytics.Analytics;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.android.theme.xiu.R;
import com.android.theme.xiu.app.play.PlayerActivity;
import com.android.theme.xiu.model.entity.Video;
import com.android.theme.xiu.model.enums.EnumMouldLogType;
import com.android.theme.xiu.model.enums.EnumTabType;
import com.android.theme.xiu.ui.adapter.AvatarAdapter;
import com.jess.arms.base.BaseFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.injection.DaggerAvatarFragmentComponent;

import app.avatar2.AvatarView;

import debug.DebugLog;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import app.event.KeyedData;
import app.event.RefreshTabEvent;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import app.di.AvatarModule;

import org.simple.eventbus.Subscriber;

import analytics.AnalyticsTracker;

import util.DataCache;
import util.Logger;
import app.util2.NetworkUtils;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;

public class AvatarFragment extends BaseFragment<AvatarPresenter> implements AvatarView, OnLoadMoreListener, OnRefreshListener, AvatarAdapter.OnItemClickListener {

    /**
     * Prefix for debug logs, taken from the runtime class so a subclass logs under its own name.
     */
    protected final String tag = this.getClass().getSimpleName();

    /**
     * Built in initRecyclerView over the presenter's list; null before that, which is why
     * showAvatars checks it.
     */
    AvatarAdapter adapter;
    @BindView(R.id.rv_videos)
    RecyclerView mRvWallpapers;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.loading_lottie)
    LottieAnimationView mLoadingLottie;
    @BindView(R.id.layout_default)
    LinearLayout mLayoutDefault;

    /**
     * True while a scroll-triggered page request is pending, so onScrolled does not fire again;
     * showAvatars, onError and every path that calls dropDown clear it, while showMessage leaves
     * it as is.
     */
    private boolean loading;
    /**
     * Last value passed to hasMore; false until the first response arrives, so no next page is
     * requested before page one.
     */
    private boolean hasMoreData;
    /**
     * Sent to PlayerActivity as both the parent column and the module; initParam switches it to
     * the festival code when dataType is 2.
     */
    private int tabType = EnumTabType.头像.getCode();

    /**
     * 2 selects festival pages and any other value selects avatar pages; stays 1 when the argument
     * is absent.
     */
    private int dataType = 1;
    private int columnsId;
    /**
     * Time of the last accepted item tap; starts at 0, so the first tap always passes.
     */
    private long lastClickTime;

    /**
     * Stores both values under the same keys initParam reads, e.g. newInstance(2, 7) gives a
     * festival list for column 7.
     */
    public static AvatarFragment newInstance(int dataType, int columnsId) {
        AvatarFragment fragment = new AvatarFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("data_type", dataType);
        bundle.putInt("data_columns_id", columnsId);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Builds the grid first so the adapter exists before any response arrives; offline it only
     * shows the default error layout, online it hides that layout, starts the animation and
     * requests page one.
     */
    private void lazyLoad() {

        initRecyclerView();
        if (!NetworkUtils.getInstance().isConnected()) {
            mLayoutDefault.setVisibility(View.VISIBLE);
            Analytics.onEvent("action_network_erro_page_refresh", "\u7f51\u7edc\u5f02\u5e38\u7f3a\u7701\u9875-\u5237\u65b0");

        } else {
            mLayoutDefault.setVisibility(View.GONE);

            showLoading();
            if (mPresenter != null) {
                // Cleared so that scrolling can ask for page two once page one has arrived.
                loading = false;
                mPresenter.dropDown();
            }
        }
    }

    private void initRecyclerView() {
        try {
            // The scroll listener below reads its positions from this manager.
            GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);
            layoutManager.setSmoothScrollbarEnabled(true);
            // 开启视图优化
            mRvWallpapers.setHasFixedSize(true);

            mRvWallpapers.setLayoutManager(layoutManager);

            // Keeps up to 10 off-screen item views ready for reuse.
            mRvWallpapers.setItemViewCacheSize(10);

            // 绑定适配器
            adapter = new AvatarAdapter(getActivity(), mPresenter.getVideos());
            mRvWallpapers.setAdapter(adapter);

            adapter.setOnItemClickListener(this);

            mRefreshLayout.setOnLoadMoreListener(this);
            mRefreshLayout.setOnRefreshListener(this);


            mRvWallpapers.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    try {
                        // Fires when the last visible position is within five of the end, e.g.
                        // with 20 items from position 15 on.
                        if (layoutManager.findLastVisibleItemPosition() >= layoutManager.getItemCount() - 5) {
                            // Reacts only to downward scrolls (dy > 0) and only when no request is
                            // pending.
                            if (dy > 0 && !loading) {

                                loadMoreData();

                                // Flips to true whether or not loadMoreData sent a request, and
                                // stays true until showAvatars, onError or a dropDown path clears
                                // it.
                                loading = !loading;
                            }
                        }
                    } catch (Throwable ex) {
                        Logger.debug("dev", tag + " -> onScrolled : ex -> " + ex.getMessage());
                    }

                }
            });
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks the presenter for the next page, and the presenter keeps the page index itself; does
     * nothing without a presenter or after a response said there is no more.
     */
    private void loadMoreData() {
        Logger.debug("dev", tag + " -> loadMoreData");

        if (mPresenter == null || !hasMoreData) {
            return;
        }

        if (dataType == 2) {
            mPresenter.loadFestivalPage();
        } else {
            mPresenter.loadAvatarPage();
        }

    }

    /**
     * The retry button reloads page one only when online and a presenter exists; a tap on the
     * default layout itself does nothing.
     */
    @OnClick({R.id.tv_refresh, R.id.layout_default})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_refresh:
                if (NetworkUtils.getInstance().isConnected() && mPresenter != null) {
                    mLayoutDefault.setVisibility(View.GONE);
                    loading = false;
                    mPresenter.dropDown();
                    Analytics.onEvent("action_network_erro_page_refresh", "\u7f51\u7edc\u5f02\u5e38\u7f3a\u7701\u9875-\u5237\u65b0");
                }
                break;
            case R.id.layout_default:
                break;
        }
    }

    /**
     * 刷新数据
     */
    private void refresh() {
        // Needs both bound views, so it does nothing after unbind; it ends any running refresh
        // with no delay, re-enables pull-to-refresh, starts the layout's own refresh and scrolls
        // back to the top.
        if (mRefreshLayout != null && mRvWallpapers != null) {
            mRefreshLayout.finishRefresh(0);
            mRefreshLayout.setEnableRefresh(true);
            mRefreshLayout.autoRefresh();
            mRvWallpapers.smoothScrollToPosition(0);
        }
    }

    @Override
    public void onItemClick(AvatarAdapter adapter, View view, Video item) {
        // Drops a tap that comes within 500 ms of the last accepted one, e.g. a tap at 1200 ms
        // after one at 1000 ms.
        if ((System.currentTimeMillis() - lastClickTime) < 500) {
            return;
        }

        // Stamped before the null check, so a tap on a null item still starts a new 500 ms window.
        lastClickTime = System.currentTimeMillis();

        if (item == null) {
            return;
        }
        try {
            Logger.debug("dev", tag + " -> onItemClick : " + item.toString());

            AnalyticsTracker.getInstance().track("ev.avatar.detail");

            Intent intent = new Intent(getActivity(), PlayerActivity.class);
            intent.putExtra("data_video_id", item.getId());
            intent.putExtra("data_columns_id", columnsId);
            intent.putExtra("data_pcolumns_id", tabType);
            intent.putExtra("data_is_gravity", item.isGravity());
            intent.putExtra("data_is_amuse", true);

            if (mPresenter != null) {
                intent.putExtra("data_module", tabType);
                // Together with data_has_more below, tells the player which page the list has
                // reached and whether more exist.
                intent.putExtra("data_page_index", mPresenter.getPageIndex());
            }

            intent.putExtra("data_module_log", EnumMouldLogType.头像.getValue());
            intent.putExtra("data_has_more", hasMoreData);
            intent.putExtra("data_ev_path", "ev.avatar.detail");
            // The whole list goes through DataCache under data_video_list rather than inside the
            // Intent.
            DataCache.getInstance().put("data_video_list", mPresenter.getVideos());
            this.launchActivity(intent);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }


    @Override
    public void initParam(Bundle bundle) {
        if (bundle != null) {
            dataType = bundle.getInt("data_type", 1);
            columnsId = bundle.getInt("data_columns_id");
        }
        if (mPresenter != null) {
            mPresenter.setQueryParams(dataType, columnsId);
        }

        if (dataType == 2) {
            tabType = EnumTabType.节日专栏.getCode();
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The first request uses the query parameters that initParam passed to the presenter.
        lazyLoad();
    }

    /**
     * 初始化Loading加载动画
     */
    public void showLoading() {

        // Skipped before the animation view is bound or after unbind.
        if (mLoadingLottie != null) {
            mLoadingLottie.setVisibility(View.VISIBLE);
            mLoadingLottie.playAnimation();
        }
    }

    @Override
    public View initView(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle savedInstanceState) {

        View layout = layoutInflater.inflate(R.layout.fragment_avatar, viewGroup, false);

        return layout;

    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {

        // Builds the presenter with this fragment as its view through AvatarModule; mPresenter is
        // null until this runs, which is why other methods check it.
        DaggerAvatarFragmentComponent.builder().setAppComponent(appComponent).setModule(new AvatarModule(this)).build().inject(this);
    }

    @Override
    public boolean useEventBus() {
        // Lets the two @Subscriber handlers below receive events.
        return true;
    }

    public void launchActivity(@NonNull Intent intent) {
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void showMessage(@NonNull String message) {
        ArmsUtils.snackbarText(message);

        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();

        hideLoading();
    }

    @Override
    public void showAvatars(int pageIndex, List<Video> videos, int startPosition, int count) {

        Logger.debug("dev", tag + " -> onSuccess : startPosition : " + startPosition + " itemCount : " + count);
        if (adapter != null) {
            adapter.setNewData(videos, startPosition, count);
        }

        loading = false;

        hideLoading();
    }

    public void hideLoading() {
        // Skipped when the view is unbound or the activity is gone or finishing.
        if (mLoadingLottie != null && getActivity() != null && !getActivity().isFinishing()) {
            mLoadingLottie.cancelAnimation();
            mLoadingLottie.setVisibility(View.GONE);
        }
    }

    @Override
    public void hasMore(boolean hasMore) {
        Logger.debug("dev", tag + " -> hasMore : " + hasMore);

        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();

        hasMoreData = hasMore;

        if (!hasMore) {
            mRefreshLayout.finishLoadMoreWithNoMoreData();
        }

    }

    @Override
    public void onError(Throwable e) {
        Logger.debug("dev", tag + " -> onError : " + e.getMessage());
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();

        loading = false;

        hideLoading();
    }

    /**
     * 网络变化的通知
     *
     * @param keyedData
     */
    @Subscriber
    public void onEventMainThread(final KeyedData keyedData) {
        if (!keyedData.matchesKey("action_network_error")) {
            return;
        }

        try {

            mLayoutDefault.setVisibility(View.GONE);
            loading = false;
            if (mPresenter != null) {
                mPresenter.dropDown();
            }
        } catch (Exception e) {
            Logger.e("dev", AvatarFragment.class.getSimpleName() + " -> onEventMainThread", e);
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        Logger.debug("dev", tag + " -> onLoadMore");
        if (!NetworkUtils.getInstance().isConnected()) {
            mLayoutDefault.setVisibility(View.VISIBLE);
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();

            Analytics.onEvent("action_network_erro_page", "\u663e\u793a\u7f51\u7edc\u5f02\u5e38\u7f3a\u7701\u9875");
        } else {
            if (mPresenter != null) {
                mLayoutDefault.setVisibility(View.GONE);
                loadMoreData();
                if (!hasMoreData) {
                    refreshLayout.finishLoadMore();
                }
            }
        }

    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        Logger.debug("dev", tag + " -> onRefresh");
        Analytics.onEvent("action_drop_down", "\u4e0b\u62c9\u5237\u65b0");
        if (!NetworkUtils.getInstance().isConnected()) {
            mLayoutDefault.setVisibility(View.VISIBLE);
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();

            Analytics.onEvent("action_network_erro_page", "\u663e\u793a\u7f51\u7edc\u5f02\u5e38\u7f3a\u7701\u9875");
        } else {
            if (mPresenter != null) {
                mLayoutDefault.setVisibility(View.GONE);
                loading = false;
                mPresenter.dropDown();
            }
        }
    }

    /**
     * 接收刷新事件
     */
    @Subscriber
    public void onEventMainThread(RefreshTabEvent event) {
        DebugLog.log(tag + " -> onEventMainThread -> RefreshEvent");
        Logger.debug("dev", tag + " -> onEventMainThread -> RefreshEvent");

        if (event != null) {
            refresh();
        }
    }
}
