/*
 * Shows one column of a wallpaper tab as a paged grid of videos, fed by a presenter through the
 * WallpaperView callbacks, and sends each tapped item to a rank, collection, template, theme or
 * player screen. Loading waits until both initData and setUserVisibleHint have run. It then builds
 * the list once and asks the presenter for the first page through dropDown. Pull-to-refresh,
 * retry, event-bus refresh events and the network-error event all restart from the first page,
 * while scrolling near the end or the load-more gesture asks for the next page. The loading and
 * hasMoreData flags and the choice between two adapters are state that every data callback must
 * keep consistent. When a detail screen returns, an exit ad may load and the presenter is told
 * which item was tapped so it can insert recommendations.
 */
package com.android.theme.xiu.app.wallpaper.detail;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.aliyun.vod.common.utils.DeviceUtils;
import com.android.theme.xiu.app.GlobalApp;
import com.android.theme.xiu.app.account.personal.CategorySelectActivity;
import com.android.theme.xiu.app.category.CategoryHomeActivity;
import com.android.theme.xiu.app.category.list.CategoryListActivity;
import com.android.theme.xiu.app.collection.CollectionActivity;
import com.android.theme.xiu.app.create.recommend.operation.DynamicTemplateOperationActivity;
import com.android.theme.xiu.app.create.recommend.operation.TemplateOperationActivity;
import com.android.theme.xiu.app.play.PlayerActivity;
import com.android.theme.xiu.app.rank.RankActivity;
import com.android.theme.xiu.app.themewidget.theme.detail.ThemeDetailActivity;
import com.android.theme.xiu.log.LogEnums;
import com.android.theme.xiu.model.entity.AdConfigInfo;
import com.android.theme.xiu.model.entity.Video;
import com.android.theme.xiu.model.enums.EnumAdShowType;
import com.android.theme.xiu.model.enums.EnumMouldLogType;
import com.android.theme.xiu.model.enums.EnumShowType;
import com.android.theme.xiu.model.enums.EnumTabType;
import com.android.theme.xiu.model.req.AdConfigReq;
import com.android.theme.xiu.model.req.PersonalizedLogSaveReq;
import com.android.theme.xiu.model.req.UserActionLogSaveReq;
import com.android.theme.xiu.ui.adapter.VideoListAdapter;
import com.android.theme.xiu.ui.adapter.VideoListNewAdapter;
import com.beizi.ad.R;
import com.jess.arms.base.BaseFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import app.event.ScrolledToTopEvent;
import app.event.KeyedData;
import app.event.NameHolder;
import app.event.RefreshTabEvent;
import app.event.TextHolder;
import app.event.ToggleFlags;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.List;

import com.jess.arms.di.component.AppComponent;

import bus.EventBus2;

import util.DataCache;
import util.Logger;
import app.util2.NetworkUtils;
import app.util2.SpHelper;
import app.util2.StringUtils;
import app.util2.ThreadUtils;
import app.util2.ToastUtils;
import app.util2.DateUtil;

import org.simple.eventbus.Subscriber;

import com.jess.arms.utils.ArmsUtils;
import prefs.PrefsUtil;

import app.injection.DaggerWallpaperFragmentComponent;

import debug.DebugLog;

import app.di.WallpaperModule;

import app.callback.ResultCallback;

import wallpaper.WallpaperView;

import analytics.AnalyticsTracker;

import analytics.Analytics;

import ads.AdConfigManager;

import ad.AdConfigClient;

import ad.reward.InteractionAdLoader;

import app.account.Permission;

/**
 * This fragment is its own listener for the refresh layout and for both adapters' click and
 * category callbacks, so each callback below works with whichever adapter initRecyclerView
 * created.
 */
public class WallpaperFragment  extends BaseFragment<WallpaperPresenter>  implements
        WallpaperView, OnLoadMoreListener,
        OnRefreshListener, VideoListAdapter.ItemClickListener, VideoListAdapter.CategoryListener, VideoListNewAdapter.VideoActionListener,
        VideoListNewAdapter.VideoClickListener {
    /**
     * Uses the runtime simple name, so a subclass logs under its own name.
     */
    protected final String logTag = getClass().getSimpleName();
    @BindView(R.id.iv_back_top)
    ImageView mIvBackTop;
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rv_wallpaper)
    RecyclerView mRvWallpapers;
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R.id.layout_default)
    LinearLayout mLayoutDefault;
    @BindView(R.id.loading_lottie)
    LottieAnimationView mLoadingLottie;

    private VideoListAdapter listAdapter;
    private VideoListNewAdapter newListAdapter;

    /**
     * Set by initData; it is one of the two conditions lazyLoad waits for.
     */
    protected boolean dataInitialized;
    /**
     * Cleared the first time lazyLoad runs its body, so the list setup and the first request
     * happen at most once per instance.
     */
    protected boolean needsLazyLoad = true;
    /**
     * Together with the festival-tab check, this picks the 3-column new adapter over the 2-column
     * one; only one of the two adapters is ever created.
     */
    protected boolean useNewLayout = true;
    private int parentColumnsId;
    private int columnsId;
    private int secondColumnsId;
    /**
     * Read from the "data_from" argument and passed into the presenter's query args; it reads as 0
     * when the factory did not store it.
     */
    int dataFrom;
    private boolean shouldReleaseOnPause;
    /**
     * Set at tap time together with clickedVideo so that onActivityResult can tell the presenter
     * where to insert recommendations; it stays 0 until a valid tap.
     */
    private int clickedPosition;
    private Video clickedVideo;
    /**
     * Holds the dy of the previous scroll event, not a running total; the next dy is compared with
     * it to detect a change of direction.
     */
    private int scrollOffset;
    /**
     * Mirrors getUserVisibleHint; it gates lazy loading, NameHolder refreshes and the reselect
     * toast.
     */
    private boolean userVisible;
    /**
     * Written only by hasMore; while it is false, loadMoreData sends no request.
     */
    private boolean hasMoreData;
    /**
     * Set when a scroll-triggered page request goes out and cleared by showPagedVideos, by onError
     * and before each dropDown, so the scroll listener sends one request at a time.
     */
    private boolean loading;

    /**
     * Builds an access log from the builder's defaults plus this tab's three column ids, then
     * flushes at once instead of waiting for a batch. Callers pass 0 for ids that do not apply;
     * for example, a rank tap passes targetId 0 and compilationId 0.
     */
    private void saveColumnsLog(String ctaName, int targetId, int rankId, int compilationId) {
        new AnalyticsTracker.LogBuilder(AnalyticsTracker.getInstance())
                .withDefaults()
                .ctaName(ctaName)
                .targetId(targetId)
                .operateType(LogEnums.TAB_OPERATE.ACCESS.ordinal())
                .parentColumnsId(parentColumnsId)
                .columnsId(columnsId)
                .secondColumnsId(secondColumnsId)
                .rankId(rankId)
                .compilationId(compilationId)
                .logType("save_columns_log")
                .commit();
        AnalyticsTracker.getInstance().flush();
    }

    /**
     * Sends a personalized-log request built from the enum's code and the given ids; every call in
     * this class passes an empty id string.
     */
    private void savePersonalizedLog(String videoIds, LogEnums.PERSONALIZED_OP_TYPE opType){
        AnalyticsTracker.getInstance().savePersonalizedLog(new PersonalizedLogSaveReq(opType.getCode(),videoIds));
    }

    /**
     * The hint appears only when three checks pass: the switch stored in SpHelper is on, the user
     * has not picked categories, and DateUtil reports the last show time as expired. The new time
     * is saved right away, so further calls stay silent until that time expires again.
     */
    private void showCategoryHint() {
        Logger.debug("jordan",logTag + " -> showCategoryHint");
        if (SpHelper.getInstance().getBoolean("enable_list_cate_rec_pop",false)) {
            if (!PrefsUtil.getBoolean("sp_has_selected_category", false)) {
                long lastTime = PrefsUtil.getLong("sp_dialog_show_time_in_list",0L);
                if (DateUtil.isExpired(lastTime)) {
                    mRlCategoryHint.setVisibility(View.VISIBLE);
                    PrefsUtil.putLong("sp_dialog_show_time_in_list", DateUtil.now());
                    savePersonalizedLog("",LogEnums.PERSONALIZED_OP_TYPE.展示分类内容推荐引导弹窗);
                }
            }
        }
    }

    /**
     * Chooses the layout with the same test that showPagedVideos and appendVideos use, so data
     * always reaches the adapter that exists. For example, useNewLayout on a non-festival tab
     * gives 3 columns with VideoListNewAdapter, and the festival tab gives 2 columns with
     * VideoListAdapter. Any exception is printed and swallowed.
     */
    private void initRecyclerView() {
        try {
            GridLayoutManager layoutManager;
            if (useNewLayout && parentColumnsId != EnumTabType.节日专栏.getCode()) {
                layoutManager = new GridLayoutManager(getActivity(), 3);
                layoutManager.setSmoothScrollbarEnabled(true);
                mRvWallpapers.setHasFixedSize(true);
                mRvWallpapers.setLayoutManager(layoutManager);
                mRvWallpapers.setItemViewCacheSize(10);
                newListAdapter = new VideoListNewAdapter(getActivity(),
                        6);
                mRvWallpapers.setAdapter(newListAdapter);
                newListAdapter.setClickListener(this);
                newListAdapter.setActionListener(this);
            } else {
                layoutManager = new GridLayoutManager(getActivity(), 2);
                layoutManager.setSmoothScrollbarEnabled(true);
                mRvWallpapers.setHasFixedSize(true);
                mRvWallpapers.setLayoutManager(layoutManager);
                mRvWallpapers.setItemViewCacheSize(10);
                listAdapter = new VideoListAdapter(getActivity(), 6);
                mRvWallpapers.setAdapter(listAdapter);
                listAdapter.setItemClickListener(this);
                listAdapter.setCategoryListener(this);
            }
            // The refresh listeners are attached here, so pull-to-refresh and load-more only
            // respond after lazyLoad has called this method.
            mRefreshLayout.setOnLoadMoreListener(this);
            mRefreshLayout.setOnRefreshListener(this);
            // Copied into an effectively final local so the anonymous scroll listener can capture
            // it.
            GridLayoutManager finalLayoutManager = layoutManager;
            mRvWallpapers.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    try {
                        // Only a fully visible first item counts as the top, so the back-to-top
                        // button hides once the first row is completely on screen.
                        if (finalLayoutManager.findFirstCompletelyVisibleItemPosition() == 0) {
                            EventBus2.getInstance().post(new ScrolledToTopEvent());
                            if (mIvBackTop != null) {
                                mIvBackTop.setVisibility(View.GONE);
                            }
                        }
                        // Prefetches while scrolling down once the last visible item is within
                        // five of the end. For example, with 30 items and last visible position
                        // 25, the test 25 >= 25 passes and the next page is requested.
                        if (finalLayoutManager.findLastVisibleItemPosition() >= finalLayoutManager.getItemCount() - 5 && dy > 0 && !loading) {
                            loadMoreData();
                            // The condition above required loading to be false, so this sets it to
                            // true and blocks further prefetches until a data or error callback
                            // clears it.
                            loading = !loading;
                        }
                        // Posts only when the direction differs from the previous event: down
                        // after up or rest sends (true, false), and up after down or rest sends
                        // (true, true). Steady scrolling in one direction posts nothing more.
                        if (dy > 0 && scrollOffset <= 0) {
                            EventBus2.getInstance().post(new ToggleFlags(true, false));
                        } else if (dy < 0 && scrollOffset >= 0) {
                            EventBus2.getInstance().post(new ToggleFlags(true, true));
                        }
                        scrollOffset = dy;
                    } catch (Throwable ex) {
                        Logger.debug("jordan", logTag + " -> onScrolled : ex -> " + ex.getMessage());
                    }
                }
            });
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * The body runs once, as soon as the data is initialized and the page is visible, whichever of
     * initData and setUserVisibleHint comes second.
     */
    private void lazyLoad() {
        if (dataInitialized && userVisible && needsLazyLoad) {
            needsLazyLoad = false;
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) mRefreshLayout.getLayoutParams();
            // bottomMarginDp is read only here, so setBottomMarginDp takes effect only if it is
            // called before this first load.
            layoutParams.bottomMargin = DeviceUtils.dip2px(GlobalApp.getContext(), bottomMarginDp);
            mRefreshLayout.setLayoutParams(layoutParams);
            initRecyclerView();
            // With no network only the default page shows; the first request then waits for a
            // retry, a refresh or the network-error event.
            if (!NetworkUtils.getInstance().isNetworkAvailable()) {
                mLayoutDefault.setVisibility(View.VISIBLE);
            } else {
                mLayoutDefault.setVisibility(View.GONE);
                showLoading();
                if (mPresenter != null) {
                    // Cleared before dropDown so a leftover in-flight flag cannot block
                    // prefetching on the fresh list.
                    this.loading = false;
                    mPresenter.dropDown();
                }
            }
        }
    }

    /**
     * Uses the festival request on the festival tab and the category request on every other tab.
     * Nothing is sent without a presenter, or when hasMore last reported false.
     */
    private void loadMoreData() {
        Logger.debug("jordan",logTag + " -> loadMoreData");
        if (mPresenter != null && hasMoreData) {
            if (parentColumnsId == EnumTabType.节日专栏.getCode()) {
                mPresenter.requestFestivalVideos();
            } else {
                mPresenter.requestCategoryVideos();
            }
        }
    }

    /**
     * Time of the last accepted tap, used by the 500 ms guard in onVideoItemClick.
     */
    private long lastClickTime;
    /**
     * Counts pages past the first that arrived since the last reset; a tap resets it, and so does
     * the category-hint check in showPagedVideos.
     */
    private int loadedPages = 0;

    /**
     * Ignores a tap that comes less than 500 ms after the last accepted one; for example, taps at
     * 1000 and 1300 ms open only one screen. Routing order is: a rank id above 0 first, then a
     * compilation, then a create-template or theme item that carries its info object, and
     * everything else opens the player.
     */
    private void onVideoItemClick(Video module, int position) {
        // 防止重复点击
        if (System.currentTimeMillis() - lastClickTime < 500) return;
        lastClickTime = System.currentTimeMillis();
        if (module != null) {
            try {
                Logger.debug("jordan",
                        logTag + " -> onItemClick : position : " + position
                                + " , video : " + module.toString());
                // Stored before routing so that onActivityResult knows which item and position the
                // returning screen belonged to.
                this.clickedVideo = module;
                this.clickedPosition = position;
                loadedPages = 0;
                if (module.getRankId() > 0) {
                    saveColumnsLog("rank.entry.rank_list", 0, module.getRankId(), 0);
                    AnalyticsTracker.getInstance().saveUserActionLog(new UserActionLogSaveReq("tab_click")
                            .buildProperties("tab_type","rank")
                            .buildProperties("rank_id",module.getRankId()));
                    Intent intent = new Intent(getActivity(), RankActivity.class);
                    intent.putExtra("data_from", 1);
                    intent.putExtra("data", module);
                    intent.putExtra("data_columns_id",columnsId);
                    intent.putExtra("data_second_columns_id",secondColumnsId);
                    launchActivity(intent);
                } else if (module.isCompilation()) {
                    saveColumnsLog("compilation.recommend.compilation_list", 0, 0, module.getCompilationId());
                    AnalyticsTracker.getInstance().saveUserActionLog(new UserActionLogSaveReq("tab_click")
                            .buildProperties("tab_type","compilation")
                            .buildProperties("compilation_id",module.getCompilationId()));
                    Intent intent = new Intent(getActivity(), CollectionActivity.class);
                    intent.putExtra("data_from", 1);
                    intent.putExtra("data_columns_id",columnsId);
                    intent.putExtra("data_second_columns_id",secondColumnsId);
                    // The compilation list is handed over through DataCache under
                    // "data_collection_video_list" rather than as an intent extra.
                    DataCache.getInstance().put("data_collection_video_list", module.getCompilationInfos());
                    launchActivity(intent);
                } else {
                    // A create-template item opens the dynamic editor when its template type is 5
                    // and the regular editor otherwise. The early return means no column log is
                    // saved for this route.
                    if (module.getDetailShowType() == EnumShowType.创作模版.getValue() && module.getCreateTemplateInfo() != null) {
                        Intent intent;
                        if (module.getCreateTemplateInfo().getType() == 5) {
                            intent = new Intent(getActivity(),
                                    DynamicTemplateOperationActivity.class);
                        } else {
                            intent = new Intent(getActivity(),
                                    TemplateOperationActivity.class);
                        }
                        intent.putExtra("data", module.getCreateTemplateInfo());
                        startActivityForResult(intent, 0x10);
                        return;
                    }
                    // A theme item without subject info does not return here and falls through to
                    // the player route.
                    if (module.getDetailShowType() == EnumShowType.主题.getValue() && module.getSubjectInfo() != null) {
                        Intent intent = new Intent(getActivity(),
                                ThemeDetailActivity.class);
                        intent.putExtra("data", module.getSubjectInfo());
                        startActivityForResult(intent, 0x10);
                        return;
                    }
                    saveColumnsLog("ev.wp_columns.enter_video", module.getId(), 0, 0);
                    Intent intent = new Intent(getActivity(), PlayerActivity.class);
                    intent.putExtra("data_video_id", module.getId());
                    intent.putExtra("data_columns_id",columnsId);
                    intent.putExtra("data_second_columns_id",secondColumnsId);
                    intent.putExtra("data_pcolumns_id",parentColumnsId);
                    // Gravity wins: a gravity show type or the gravity flag sets only
                    // data_is_gravity. Otherwise any positive show type other than the
                    // template-making type sets data_is_amuse; for example, show type 0 without
                    // the gravity flag adds neither extra.
                    if (module.getDetailShowType() == EnumShowType.重力壁纸.getValue() || module.isGravity()) {
                        intent.putExtra("data_is_gravity",true);
                    }else{
                        if (module.getDetailShowType() > 0 && module.getDetailShowType() != EnumShowType.创作模版制作.getValue()) {
                            intent.putExtra("data_is_amuse", true);
                        }
                    }
                    // The tab type and the current page index go to the player together with
                    // data_has_more.
                    if (mPresenter != null) {
                        intent.putExtra("data_module", mPresenter.getTabType());
                        intent.putExtra("data_page_index", mPresenter.getPageIndex());
                    }
                    intent.putExtra("data_module_log", EnumMouldLogType.壁纸.getValue());
                    intent.putExtra("data_has_more", hasMoreData);
                    intent.putExtra("data_ev_path", "ev.columns.detail");
                    // The current video list goes through DataCache under "data_video_list" rather
                    // than as an extra.
                    DataCache.getInstance().put("data_video_list", mPresenter.getVideoList());
                    // Request code 0x10 is shared with the template and theme routes, and
                    // onActivityResult does not check it.
                    startActivityForResult(intent, 0x10);
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Of the factories, only this one stores from under "data_from"; the others leave the key out,
     * and initParam then reads it as 0.
     */
    public static WallpaperFragment newInstanceWithFrom(int parentColumnsId,int columnsId,boolean showTitle,int from) {
        WallpaperFragment recommendFragment = new WallpaperFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("data_pcolumns_id",parentColumnsId);
        bundle.putInt("data_columns_id",columnsId);
        bundle.putBoolean("is_first_tab",showTitle);
        bundle.putInt("data_from",from);
        recommendFragment.setArguments(bundle);
        return recommendFragment;
    }

    /**
     * Stores only the parent id, column id and title flag; the second column id and data_from read
     * back as 0.
     */
    public static WallpaperFragment newInstance(int parentColumnsId,int columnsId,boolean showTitle) {
        WallpaperFragment recommendFragment = new WallpaperFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("data_pcolumns_id",parentColumnsId);
        bundle.putInt("data_columns_id",columnsId);
        bundle.putBoolean("is_first_tab",showTitle);
        recommendFragment.setArguments(bundle);
        return recommendFragment;
    }

    /**
     * Accepts from but stores the same three values as newInstance, so data_from reads back as 0.
     */
    public static WallpaperFragment newInstanceNoFrom(int parentColumnsId,int columnsId,boolean showTitle,int from) {
        WallpaperFragment recommendFragment = new WallpaperFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("data_pcolumns_id",parentColumnsId);
        bundle.putInt("data_columns_id",columnsId);
        bundle.putBoolean("is_first_tab",showTitle);
        recommendFragment.setArguments(bundle);
        return recommendFragment;
    }

    /**
     * The parent id, column id, second column id and title flag are stored; from does not reach
     * the arguments.
     */
    public static WallpaperFragment newInstanceWithColumns(int parentColumnsId,int columnsId,boolean showTitle,int secondColumnsId,int from) {
        WallpaperFragment recommendFragment = new WallpaperFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("data_pcolumns_id",parentColumnsId);
        bundle.putInt("data_columns_id",columnsId);
        bundle.putInt("data_second_columns_id",secondColumnsId);
        bundle.putBoolean("is_first_tab",showTitle);
        recommendFragment.setArguments(bundle);
        return recommendFragment;
    }

    /**
     * Adds the gravity flag under the Permission key next to the usual ids and the second column
     * id; from is not stored.
     */
    public static WallpaperFragment newInstanceWithGravity(int parentColumnsId,int columnsId,boolean showTitle,int secondColumnsId,int from,boolean isGravity) {
        WallpaperFragment recommendFragment = new WallpaperFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("data_pcolumns_id",parentColumnsId);
        bundle.putInt("data_columns_id",columnsId);
        bundle.putInt("data_second_columns_id",secondColumnsId);
        bundle.putBoolean("is_first_tab",showTitle);
        bundle.putBoolean(Permission.KEY_IS_GRAVITY,isGravity);
        recommendFragment.setArguments(bundle);
        return recommendFragment;
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_category_video, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Marks the data as ready; if the page is not visible yet, lazyLoad returns and the load
        // waits for setUserVisibleHint.
        dataInitialized = true;
        lazyLoad();
    }

    /**
     * Bottom margin of the refresh layout in dp, 50 by default, converted to pixels in lazyLoad.
     */
    int bottomMarginDp = 50;

    public void setBottomMarginDp(int bottomMarginDp) {
        this.bottomMarginDp = bottomMarginDp;
    }

    /**
     * Reads the arguments written by the factories; any missing key yields 0 or false. The
     * presenter receives the query args only if injection has already set mPresenter.
     * secondColumnsId is used in this class only for intent extras and logs.
     */
    @Override
    public void initParam(Bundle bundle) {
        parentColumnsId = bundle.getInt("data_pcolumns_id");
        columnsId = bundle.getInt("data_columns_id");
        secondColumnsId = bundle.getInt("data_second_columns_id");
        boolean isFirstTab = bundle.getBoolean("is_first_tab");
        dataFrom = bundle.getInt("data_from");
        if (mPresenter != null) {
            mPresenter.setQueryArgs(parentColumnsId, columnsId, 0,isFirstTab,dataFrom);
        }
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component around a WallpaperModule that wraps this view and injects
        // the presenter; until that happens, every presenter call here is skipped by its null
        // check.
        DaggerWallpaperFragmentComponent
                .builder()
                .appComponent(appComponent)
                .wallpaperFragmentModule(new WallpaperModule(this))
                .build()
                .inject(this);
    }

    @Override
    public boolean useEventBus() {
        // Opts into event-bus delivery for the @Subscriber handlers below.
        return true;
    }

    /**
     * Reacts only to events keyed "action_network_error": it hides the default page and reloads
     * from the first page. Any other key returns at once.
     */
    @Subscriber
    public void onEventMainThread(KeyedData event) {
        if (!event.matchesKey("action_network_error")) {
            return;
        }
        try {
            mLayoutDefault.setVisibility(View.GONE);
            this.loading = false;
            if (mPresenter != null) {
                mPresenter.dropDown();
            }
        } catch (Exception e) {
            Logger.error("jordan", WallpaperFragment.class.getSimpleName() + " -> onEventMainThread", e);
        }
    }

    @Subscriber
    public void onEventMainThread(RefreshTabEvent refreshTabEvent) {
        DebugLog.print(logTag + " -> onEventMainThread -> RefreshEvent");
        Logger.debug("jordan",logTag + " -> onEventMainThread -> RefreshEvent");
        // Tab -1 only scrolls to the top. Tab -2, which onRefresh posts, is ignored, so a refresh
        // does not trigger itself again. Any other tab scrolls up and refreshes when visible, and
        // a null event does nothing.
        if (refreshTabEvent != null && refreshTabEvent.getTab() == -1) {
            mRvWallpapers.scrollToPosition(0);
        } else if (refreshTabEvent != null && refreshTabEvent.getTab() != -2 && refreshTabEvent.getTab() != -1) {
            scrollToTopAndRefresh(userVisible);
        }
    }

    @Subscriber
    public void onEventMainThread(NameHolder msgTabEvent) {
        try {
            Logger.debug("jordan",logTag + " -> PersonalSelectMsgEvent:" + userVisible + "," + msgTabEvent.getName());
            // Refreshes only when the name equals this class's simple name, and then only if the
            // page is visible.
            if (TextUtils.equals(msgTabEvent.getName(), WallpaperFragment.class.getSimpleName())) {
                //下拉刷新
                scrollToTopAndRefresh(userVisible);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 青少年模块回调刷新
     * @param msgTabEvent
     */
    @Subscriber
    public void onEventMainThread(TextHolder msgTabEvent) {
        try {
            Logger.debug("jordan",logTag + " -> TeenModeRefreshEvent : " + msgTabEvent.getText());
            // Unlike the NameHolder handler, this passes true, so the list refreshes even while
            // the page is hidden.
            if (TextUtils.equals(msgTabEvent.getText(), WallpaperFragment.class.getSimpleName())) {
                scrollToTopAndRefresh(true);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing when refreshFlag is false or the views are not bound. finishRefresh(0) ends any
     * running refresh immediately so autoRefresh can start a new one, which reaches onRefresh
     * through the listener set in initRecyclerView.
     */
    private void scrollToTopAndRefresh(boolean refreshFlag) {
        try {
            if (refreshFlag && mRefreshLayout != null && mRvWallpapers != null) {
                mRvWallpapers.scrollToPosition(0);
                mRefreshLayout.finishRefresh(0);
                mRefreshLayout.setEnableRefresh(true);
                //下拉刷新
                mRefreshLayout.autoRefresh();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showPagedVideos(int page, List<Video> videoList, int start,int end) {
        Logger.debug("jordan",logTag + " -> onSuccess : startPosition : " + start + " itemCount : " + end);
        if (llEmpty != null) {
            llEmpty.setVisibility(View.GONE);
        }
        if (page > 1) {
            loadedPages++;
        }
        if (useNewLayout && parentColumnsId != EnumTabType.节日专栏.getCode()) {
            if (newListAdapter != null) {
                newListAdapter.setNewData(videoList, start, end);
            }
        } else {
            if (listAdapter != null) {
                listAdapter.setNewData(videoList, start, end);
            }
        }
        //重新根据类型刷新
        if (userVisible && SpHelper.getInstance().getBoolean("sp_has_reselect_personalized", false)) {
            // The flag is cleared before the toast, so the message appears once per reselection
            // and only on a visible page.
            SpHelper.getInstance().putBoolean("sp_has_reselect_personalized", false);
            ToastUtils.getInstance().showToast("已根据您的修改进行推荐");
        }
        this.loading = false;
        hideLoading();
        if (columnsId == 54 && loadedPages != 0 && loadedPages % 2 == 0){
            showCategoryHint();
            loadedPages = 0;
        }
        if (page > 2) {
            mIvBackTop.setVisibility(View.VISIBLE);
        } else {
            mIvBackTop.setVisibility(View.GONE);
        }
    }

    /**
     * Inserts at the given position, with the adapter chosen by the same condition used in
     * showPagedVideos.
     */
    @Override
    public void appendVideos(List<Video> videoList, int start) {
        // Inserts at the given position; VideoListNewAdapter takes addItems and VideoListAdapter
        // takes insertVideos, both with the start index first.
        if (useNewLayout && parentColumnsId != EnumTabType.节日专栏.getCode()) {
            if (newListAdapter != null) {
                newListAdapter.addItems(start, videoList);
            }
        } else {
            if (listAdapter != null) {
                listAdapter.insertVideos(start, videoList);
            }
        }
    }

    @Override
    public void onError(Throwable t) {
        Logger.debug("jordan",logTag + " -> onError : " + t.getMessage());
        if (llEmpty != null) {
            llEmpty.setVisibility(View.VISIBLE);
        }
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        this.loading = false;
        hideLoading();
    }

    @Override
    public void hasMore(boolean hasMore) {
        Logger.debug("jordan",logTag + " -> hasMore : " + hasMore );
        if (mRefreshLayout != null) {
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadMore();
            this.hasMoreData = hasMore;
            if (!hasMore) {
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        Logger.debug("jordan",logTag + " -> onRefresh");
        EventBus2.getInstance().post(new RefreshTabEvent(-2));
        Analytics.onEvent("action_drop_down", "下拉刷新");
        if (!NetworkUtils.getInstance().isNetworkAvailable()) {
            mLayoutDefault.setVisibility(View.VISIBLE);
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            Analytics.onEvent("action_network_erro_page", "显示网络异常缺省页");
        } else {
            if (mPresenter != null) {
                mLayoutDefault.setVisibility(View.GONE);
                this.loading = false;
                mPresenter.dropDown();
            }
        }
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        Logger.debug("jordan",logTag + " -> onLoadMore");
        if (!NetworkUtils.getInstance().isNetworkAvailable()) {
            mLayoutDefault.setVisibility(View.VISIBLE);
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            Analytics.onEvent("action_network_erro_page", "显示网络异常缺省页");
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
    public void onCategoryClick(String title, int tabType, int tabId) {
        Intent intent = new Intent(mContext, CategoryListActivity.class);
        intent.putExtra("data_title",title);
        intent.putExtra("data_pcolumns_id", parentColumnsId);
        intent.putExtra("data_columns_id",tabType);
        intent.putExtra("data_second_columns_id",tabId);
        startActivity(intent);
        Analytics.onEvent("action_click_hot_category", "一级栏目id : "+tabType + " 子分类id : "+ tabId);
    }

    /**
     * Used for the rank and collection taps, while the template, theme and player routes use
     * startActivityForResult.
     */
    public void launchActivity(@NonNull Intent intent) {
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void onItemClick(VideoListNewAdapter videoListAdapter, View view, Video data, int position) {
        onVideoItemClick(data, position);
    }

    @Override
    public void onItemClick(VideoListAdapter videoListAdapter, View view, Video data, int position) {
        onVideoItemClick(data, position);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (shouldReleaseOnPause){
            ThreadUtils.release();
        }
    }


    /**
     * Retry reloads only when the network is back and a presenter exists; otherwise the default
     * page stays. Both hint buttons hide the hint and log their own op type.
     */
    @OnClick({R.id.tv_retry, R.id.layout_default, R.id.rl_category_hint, R.id.iv_close,
            R.id.iv_back_top, R.id.tv_go_category})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_retry:
                if (NetworkUtils.getInstance().isNetworkAvailable()) {
                    if (mPresenter != null) {
                        mLayoutDefault.setVisibility(View.GONE);
                        this.loading = false;
                        mPresenter.dropDown();
                        Analytics.onEvent("action_network_erro_page_refresh", "网络异常缺省页-刷新");
                    }
                }
                break;
            case R.id.iv_back_top:
                // The scroll listener also hides this button once item 0 is fully visible; hiding
                // it here makes it disappear at once.
                mRvWallpapers.smoothScrollToPosition(0);
                mIvBackTop.setVisibility(View.GONE);
                break;
            case R.id.rl_category_hint:
                startActivity(new Intent(getActivity(),CategorySelectActivity.class));
                mRlCategoryHint.setVisibility(View.GONE);
                savePersonalizedLog("",LogEnums.PERSONALIZED_OP_TYPE.点击分类内容推荐引导内查看更多);
                break;
            case R.id.iv_close:
                mRlCategoryHint.setVisibility(View.GONE);
                savePersonalizedLog("",LogEnums.PERSONALIZED_OP_TYPE.关闭分类内容推荐引导弹窗);
                break;
            case R.id.tv_go_category:
                Intent intent = new Intent(getActivity(), CategoryHomeActivity.class);
                intent.putExtra("data_columns_id",columnsId);
                startActivity(intent);
                Analytics.onEvent("action_go_category_from_home", "点击去分类");
                break;
        }
    }

    /**
     * Bound like the views above; showCategoryHint and the two hint buttons use it.
     */
    @BindView(R.id.rl_category_hint)
    RelativeLayout mRlCategoryHint;

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.debug("jordan",logTag + " -> onActivityResult : " + requestCode);
        try {
            if (AdConfigManager.getInstance().shouldShowDetailExitInterstitial()){
                Logger.debug("jordan",logTag + " -> loadInteractionAdFromSearch 222");
                new AdConfigClient().getOneAdConfig(new AdConfigReq(EnumAdShowType.详情页退出插屏.getValue()), new ResultCallback<AdConfigInfo>() {
                    @Override
                    public void onSuccess(AdConfigInfo adConfigInfo) {
                        if (StringUtils.isNotEmpty(adConfigInfo.getPositionCode())){
                            InteractionAdLoader loader = new InteractionAdLoader(getActivity(),EnumAdShowType.详情页退出插屏.getValue(),adConfigInfo.getPositionCode());
                            loader.startLoad();
                        }
                    }

                    @Override
                    public void onError(String msg) {

                    }
                });
            }
            if (mPresenter != null) {
                mPresenter.insertRecommendVideo(clickedVideo, clickedPosition);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Shows and starts the lottie spinner; showPagedVideos and onError stop it through
     * hideLoading.
     */
    public void showLoading() {
        if (mLoadingLottie != null) {
            mLoadingLottie.setVisibility(View.VISIBLE);
            mLoadingLottie.playAnimation();
        }
    }

    public void hideLoading() {
        // Skips the work when the activity is gone or finishing, so the animation view is not
        // touched while the screen is closing.
        if (mLoadingLottie != null && getActivity() != null && !getActivity().isFinishing()) {
            mLoadingLottie.cancelAnimation();
            mLoadingLottie.setVisibility(View.GONE);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.userVisible = getUserVisibleHint();
        Logger.debug("jordan",logTag + " -> getUserVisibleHint: " + userVisible);
        if (userVisible) {
            lazyLoad();
        }
    }
}
