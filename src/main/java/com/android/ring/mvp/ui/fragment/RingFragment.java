/*
 * Shows the rings of one category as a pull-to-refresh list with paging, and shows a banner header
 * when the fragment is a first tab. initParam reads the newInstance arguments and gives the
 * columns id and first-tab flag to the presenter. initData builds the adapter, requests banners
 * for a first tab, attaches the refresh and load-more listeners, and loads immediately when its
 * conditions allow; otherwise setUserVisibleHint loads the data once the fragment becomes visible.
 * The presenter answers through showRings, showBanners, hasMore and onError2, which end the
 * refresh and load-more animations. Hiding or stopping the fragment stops playback through the
 * adapter and RingHelper.
 */
package com.android.ring.mvp.ui.fragment;

import com.android.ring.R;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.ring.entity.BannerItem;
import com.android.ring.entity.RingItem;
import com.android.ring.enums.EnumBannerType;
import com.android.ring.loader.GlideImageLoader;
import com.android.ring.mvp.presenter.RingPresenter;
import com.android.theme.xiu.app.GlobalApp;
import com.android.theme.xiu.model.req.BellLogReq;
import com.android.theme.xiu.model.req.UserActionLogSaveReq;
import com.jess.arms.base.BaseFragment;
import com.galmevio.client.domain.enums.EnumBannerH5Type;
import com.galmevio.client.domain.enums.EnumHeadType;
import com.galmevio.client.domain.enums.EnumWebViewFinishType;
import com.galmevio.client.ui.activity.RingListActivity;
import com.galmevio.client.ui.activity.WebViewCommonActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;

import adapter.RingAdapter;

import contract.RingListView;

import com.jess.arms.di.component.AppComponent;

import app.download.DownloadManager;

import app.event.KeyedData;
import event.MarkerEvent;

import app.util.ToastUtils;

import injection.DaggerRingComponent;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import org.simple.eventbus.Subscriber;

import ring2.RingHelper;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import app.order.BellLogReporter;

import analytics.Analytics;

import analytics.AnalyticsTracker;

import util.Logger;
import app.util2.NetworkUtils;
import app.util2.StoragePaths;
import app.util2.StringUtils;

import java.io.File;
import java.util.List;

/**
 * <p>Description: 铃声各分类tab界面  </p>
 */
public class RingFragment extends BaseFragment<RingPresenter>
        implements RingListView, OnRefreshListener, OnLoadMoreListener, AdapterView.OnItemClickListener {
    @BindView(2131232636)
    ListView mLvRingList;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mLayoutRefresh;
    @BindView(R.id.layout_default)
    LinearLayout mLayoutDefault; // 默认页
    /**
     * Assigned only in showBanners. initBanner dereferences it, so initBanner must run after that
     * assignment.
     */
    private Banner bannerView;
    protected boolean isVisibleToUser;
    protected boolean isFirstTab; // 是否是首tab
    protected boolean isFirstCategoryTab; // 是否是所见子分类第一个ringfragment
    /**
     * Set to true only in initData. setUserVisibleHint reads it but never sets it.
     */
    protected boolean hasLoaded; // 是否已加载过数据

    private String columnsName; // 分类名称
    private int columnsId; // 分类id
    private RingAdapter ringAdapter;
    /**
     * Saved by showBanners and used by onBannerClick to turn a clicked position into an item. A
     * click while it is still null is ignored.
     */
    private List<BannerItem> bannerItems;

    /**
     * Must run before any presenter reply, because showRings and showBanners use ringAdapter.
     * initData therefore calls it first.
     */
    private void initRecyclerView() {
        ringAdapter = new RingAdapter(getActivity(), mLvRingList, columnsId, columnsName);
        mLvRingList.setAdapter(ringAdapter);
        mLvRingList.setOnItemClickListener(this);
    }

    /**
     * Unlike the category fragment, this method has no once-only flag. It requests only when the
     * presenter is injected and columnsId is positive; a missing argument gives columnsId 0, and
     * then no request is made.
     */
    private void lazyLoad() {
        if (mLayoutDefault != null) {
            mLayoutDefault.setVisibility(View.GONE);
        }
        if (mPresenter != null && columnsId > 0) {
            Logger.d("neil", TAG + " -> lazyLoad -> columnsId: " + columnsId + ", columnsName: " + columnsName);
            mPresenter.dropDown();
        }
    }

    private void initBanner() {
        // Only a first tab with an injected presenter gets the loader, style and click listener.
        // Any other fragment hides the banner.
        if (isFirstTab && mPresenter != null) {
            bannerView.setImageLoader(new GlideImageLoader());
            bannerView.setBannerStyle(1);
            bannerView.setIndicatorGravity(6);
            bannerView.setOnBannerListener(position -> onBannerClick(position)); // 图片点击监听器
        } else {
            bannerView.setVisibility(View.GONE);
        }
    }

    /**
     * 轮播图点击处理
     *
     * @param position 点击的轮播图位置
     */
    private void onBannerClick(int position) {
        if (bannerItems == null || bannerItems.isEmpty()) {
            return;
        }
        BannerItem item = bannerItems.get(position);
        // Analytics failures are swallowed, including a NumberFormatException from a non-numeric
        // banner id, so the click still navigates.
        try {
            AnalyticsTracker.getInstance()
                    .logAction(new UserActionLogSaveReq("page_click")
                            .buildProperties("click_location", "ring_banner")
                            .buildProperties("banner_id", Integer.parseInt(item.getId())));
        } catch (Exception e) {
        }
        Intent intent = null;

        // A 合辑 banner opens the ring list. An H5 banner needs a non-empty URL, and its H5 type
        // then chooses between a web page and a direct download. Any other combination leaves
        // intent null, so nothing opens.
        if (item.getType() == EnumBannerType.合辑.getValue()) { // 合辑
            intent = new Intent(getActivity(), RingListActivity.class);
            intent.putExtra("item_id", item.getRelated_id());
            intent.putExtra("header_name", item.getName());
            intent.putExtra("type", EnumHeadType.banner.getValue());
            intent.putExtra("from_jpush_or_banner", true);
        } else if (item.getType() == EnumBannerType.H5.getValue() && StringUtils.isNotEmpty(item.getH5_url()) &&
                item.getH5_type() == EnumBannerH5Type.H5页面.getValue()) { // H5页面
            intent = new Intent(getActivity(), WebViewCommonActivity.class);
            intent.putExtra("title", item.getName());
            intent.putExtra("url", item.getH5_url());
            intent.putExtra("finish_type", EnumWebViewFinishType.普通页面.getValue());
        } else if (item.getType() == EnumBannerType.H5.getValue() && StringUtils.isNotEmpty(item.getH5_url()) &&
                item.getH5_type() == EnumBannerH5Type.直接下载.getValue()) { // 直接下载
            ToastUtils.showAlertText("正在后台下载...");
            // The download has no screen to open. It writes wcs.apk into the external files
            // directory and leaves intent null.
            String apkPath = StoragePaths.getExternalFilesPath(GlobalApp.getContext()) + File.separator + "wcs.apk";
            DownloadManager.getInstance().download(item.getH5_url(), apkPath, null);
        }
        if (intent != null) {
            // Started for result with request code 9.
            startActivityForResult(intent, 9);
        }
    }

    /**
     * Packs all four values under the keys that initParam reads back.
     */
    public static RingFragment newInstance(int columnsId, String columnsName, boolean isFirstTab, boolean isFirstCategoryTab) {
        RingFragment ringFragment = new RingFragment();
        Bundle args = new Bundle();
        args.putInt("data_columns_id", columnsId);
        args.putString("data_columns_name", columnsName);
        args.putBoolean("is_first_tab", isFirstTab);
        args.putBoolean("is_first_category_tab", isFirstCategoryTab);
        ringFragment.setArguments(args);
        return ringFragment;
    }

    /**
     * 只有第一个需要请求数据
     */
    private void requestPresenterData() {
        // Banners are requested only for the first tab, so only that fragment can ever reach
        // showBanners.
        if (isFirstTab) {
            if (mPresenter != null) {
                mPresenter.requestBanners();
            }
        }
    }

    @Override
    public void showBanners(List<BannerItem> bannerList) {
        // A null or empty list adds no header. bannerItems then stays null and banner clicks are
        // ignored.
        if (bannerList == null || bannerList.isEmpty()) {
            return;
        }
        View inflate = LayoutInflater.from(getActivity()).inflate(2131427647, null);
        bannerView = inflate.findViewById(2131230852);
        // Each non-empty call adds one more header view above the rings.
        mLvRingList.addHeaderView(inflate);
        initBanner();
        bannerView.setImages(bannerList);
        bannerView.start();
        ringAdapter.setHasBanner(true);
        // bannerItems is stored only after start(), so a click that comes in between finds the
        // list empty and is ignored.
        this.bannerItems = bannerList;
    }

    @Override
    public void onError2(int requestType, Throwable error) {
        // Only requestType 1 shows the default page. Every failure still calls mLayoutRefresh.finishRefresh().
        if (requestType == 1) {
            this.mLayoutDefault.setVisibility(View.VISIBLE);
        }
        // mLayoutRefresh is null after RingFragment_ViewBinding.unbind, so a reply that arrives
        // late skips ending the animations.
        if (mLayoutRefresh != null) {
            mLayoutRefresh.finishRefresh();
            mLayoutRefresh.finishLoadMore();
        }
    }

    @Override
    public boolean getUserVisibleHint() {
        return super.getUserVisibleHint();
    }

    @Override
    public void hasMore(boolean hasMore) {
        if (mLayoutRefresh != null) {
            mLayoutRefresh.finishRefresh();
            mLayoutRefresh.finishLoadMore();
            // When no more pages remain, the layout is marked as having no more data, so further
            // load-more pulls stop.
            if (!hasMore) {
                mLayoutRefresh.finishLoadMoreWithNoMoreData();
            }
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The adapter must exist before any request goes out, since the replies write into it.
        initRecyclerView();
        requestPresenterData();
        mLayoutRefresh.setOnRefreshListener(this);
        mLayoutRefresh.setOnLoadMoreListener(this);

        // A new instance starts with hasLoaded false, so its first initData always loads and
        // reports. If initData runs again on the same instance, only a first tab or first category
        // tab loads again.
        if (isFirstTab || isFirstCategoryTab || !hasLoaded) {
            hasLoaded = true;
            lazyLoad();
            reportBellLog();
        }
        //网络状态
        if (!NetworkUtils.getInstance().isConnected()) {
            this.mLayoutDefault.setVisibility(View.VISIBLE);
            Analytics.onEvent("action_network_erro_page", "显示网络异常缺省页");
        }
    }

    @Override
    public void initParam(Bundle bundle) {
        // Bundle.getInt returns 0 when the key is missing, and lazyLoad treats 0 as nothing to
        // load.
        this.columnsId = bundle.getInt("data_columns_id");
        this.columnsName = bundle.getString("data_columns_name");
        this.isFirstTab = bundle.getBoolean("is_first_tab");
        this.isFirstCategoryTab = bundle.getBoolean("is_first_category_tab");
        if (mPresenter != null) {
            // The presenter receives the id only if it is already injected at this point.
            mPresenter.initParams(this.columnsId, isFirstTab);
        }
        Logger.d("neil", TAG + " -> columnsId: " + this.columnsId + ", columnsName: " + this.columnsName);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(2131427648, container, false);
    }

    @Override
    public void onError(Throwable e) {
        // Delegates to the default onError of RingListView.
        RingListView.super.onError(e);
    }

    @Subscriber
    public void onEventMainThread(MarkerEvent markerEvent) {
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // When offline, both animations end here at once. When online, they end later through
        // showRings, hasMore or onError2.
        if (!NetworkUtils.getInstance().isConnected()) {// 网络断开
            this.mLayoutDefault.setVisibility(View.VISIBLE);
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        } else {// 网络正常
            this.mLayoutDefault.setVisibility(View.GONE);
            if (mPresenter != null) {
                mPresenter.loadMore();
            }
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        Analytics.onEvent("action_drop_down", "下拉刷新");
        if (!NetworkUtils.getInstance().isConnected()) {// 网络断开
            this.mLayoutDefault.setVisibility(View.VISIBLE);
            refreshLayout.finishRefresh();
            // Ending load-more uses the field, which can be null once the views are unbound.
            if (mLayoutRefresh != null) {
                mLayoutRefresh.finishLoadMore();
            }
        } else {// 网络正常
            this.mLayoutDefault.setVisibility(View.GONE);
            if (mPresenter != null) {
                mPresenter.dropDown();
            }
        }
    }

    @Override
    public void onStop() {
        Logger.d("dddddd", "音乐：" + "onStop");
        super.onStop();
        // Posted after super.onStop() with the application context, so any playback stops whenever
        // this fragment stops.
        RingHelper.postStopEvent(GlobalApp.getContext());
    }

    @OnClick(R.id.tv_retry)
    public void onViewClicked() {
        //网络状态
        if (NetworkUtils.getInstance().isConnected()) {
            if (mLayoutDefault != null) {
                mLayoutDefault.setVisibility(View.GONE);
            }
            if (mPresenter != null) {
                mPresenter.dropDown();
            }
            Analytics.onEvent("action_network_erro_page_refresh", "网络异常缺省页-刷新");
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The flag is read back from getUserVisibleHint() rather than taken from the parameter.
        this.isVisibleToUser = getUserVisibleHint();
        if (!this.isVisibleToUser) {
            if (ringAdapter != null) {
                // A playing position of 0 or more means a ring is playing, for example 3; a
                // negative value means nothing is playing, so no stop is posted.
                int playingPosition = ringAdapter.getPlayingPosition();
                if (playingPosition >= 0) {
                    ringAdapter.stopPlaying();
                    RingHelper.postStopEvent(GlobalApp.getContext());
                }
            }
        }
        // A first tab is skipped because initData already loads it. Since hasLoaded is not set
        // here, later visibility changes repeat the load and the report. This may run before
        // initData, which is why lazyLoad checks for nulls.
        if (this.isVisibleToUser && !isFirstTab && !hasLoaded) {
            lazyLoad();
            reportBellLog();
        }
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Injection sets mPresenter and binds this fragment as the RingListView the presenter
        // talks to.
        DaggerRingComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void showRings(int requestType, List<RingItem> ringItemList) { // 设置铃声数据
        // A null or empty result shows the default page and leaves the adapter's previous items in
        // place. mLayoutRefresh.finishRefresh() runs in both branches.
        if (ringItemList == null || ringItemList.isEmpty()) {
            this.mLayoutDefault.setVisibility(View.VISIBLE);
            if (mLayoutRefresh != null) {
                mLayoutRefresh.finishLoadMore();
            }
        } else {
            // Only a non-empty result reaches the adapter.
            ringAdapter.setRingItems(ringItemList);
        }
        if (mLayoutRefresh != null) {
            mLayoutRefresh.finishRefresh();
        }
    }

    /**
     * 上报铃声分类浏览日志
     */
    private void reportBellLog() {
        try {
            BellLogReq bellLogReq = new BellLogReq();
            // The parent column is always sent as id 0 with an empty name. Only this category's id
            // and name vary.
            bellLogReq.setPcolumns_id(0);
            bellLogReq.setPcolumns_name("");
            bellLogReq.setColumns_id(columnsId);
            bellLogReq.setColumns_name(columnsName);
            bellLogReq.setEv_path("ev.bell_columns");
            BellLogReporter.getInstance().reportLog(bellLogReq);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Subscriber
    public void onEventMainThread(KeyedData event) {
        // Only KeyedData carrying "action_network_error" reloads. Null checks cover views or
        // presenter that are not yet bound or injected, and any other failure is logged.
        if (!event.hasKey("action_network_error")) {
            return;
        }
        try {
            if (mLayoutDefault != null) {
                mLayoutDefault.setVisibility(View.GONE);
            }
            if (mPresenter != null) {
                mPresenter.dropDown();
            }
        } catch (Exception e) {
            Logger.e("neil", RingFragment.class.getSimpleName() + " -> onEventMainThread", e);
        }
    }

}
