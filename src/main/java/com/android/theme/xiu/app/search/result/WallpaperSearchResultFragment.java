/*
 * Shows the search results for one keyword and falls back to recommended widgets, themes and
 * videos when a search comes back empty or fails. The presenter reports through showVideos,
 * showWidgets, showThemes, hasMore, showRecommendData, showJumpInfo and onError. Refresh and
 * load-more gestures call dropDown or loadPage on the presenter. A tap on a widget that needs no
 * editing goes through onHightClick and onSetWidgetClick. Event-bus events then open a paywall,
 * start a reward ad, or reach onCallBack, which downloads and saves the widget and asks the
 * launcher to pin it. The fields widgetInfo, widgetProviderClass, adTask and pinRequested carry
 * that flow across its asynchronous steps.
 */
package com.android.theme.xiu.app.search.result;

import contract.SearchView;

import android.Manifest;
import android.app.Activity;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.theme.xiu.R;
import com.android.theme.xiu.app.GlobalApp;
import com.android.theme.xiu.app.aidraw.AiHomeActivity;
import com.android.theme.xiu.app.category.CategoryHomeActivity;
import com.android.theme.xiu.app.create.recommend.WallpaperMakeActivity;
import com.android.theme.xiu.app.create.recommend.operation.DynamicTemplateOperationActivity;
import com.android.theme.xiu.app.create.recommend.operation.TemplateOperationActivity;
import com.android.theme.xiu.app.play.PlayerActivity;
import com.android.theme.xiu.app.rank.RankActivity;
import com.android.theme.xiu.app.search.importvideo.ImportVideoActivity;
import com.android.theme.xiu.app.setskin.skinlistset.SkinListSetActivity;
import com.android.theme.xiu.app.sound.SoundActivity;
import com.android.theme.xiu.app.themewidget.database.AppWidgetDatabase;
import com.android.theme.xiu.app.themewidget.entity.AppWidgetInfo;
import com.android.theme.xiu.app.themewidget.entity.LightStickConfigInfo;
import com.android.theme.xiu.app.themewidget.provider.ExtraSmallWidget12Provider;
import com.android.theme.xiu.app.themewidget.provider.ExtraSmallWidget21Provider;
import com.android.theme.xiu.app.themewidget.provider.MiddleWidgetProvider;
import com.android.theme.xiu.app.themewidget.provider.SmallWidgetProvider;
import com.android.theme.xiu.app.themewidget.sticker.StickerActivity;
import com.android.theme.xiu.app.themewidget.theme.detail.ThemeDetailActivity;
import com.android.theme.xiu.app.themewidget.utils.WidgetUtil;
import com.android.theme.xiu.app.themewidget.widget.main.WidgetMainAdapter;
import com.android.theme.xiu.app.themewidget.widget.widgetedit.WidgetEditActivity;
import com.android.theme.xiu.app.themewidget.widget.widgetsuit.WidgetSuitDetailActivity;
import com.android.theme.xiu.app.wallpaper.avatarhome.AvatarHomeActivity;
import com.android.theme.xiu.app.wallpaper.diy.DiyWallpaperActivity;
import com.android.theme.xiu.app.wallpaper.interaction.InteractionWallpaperActivity;
import com.android.theme.xiu.app.wallpaper.recommend.activity.WallpaperFunnyListActivity;
import com.android.theme.xiu.model.entity.JumpInfo;
import com.android.theme.xiu.model.entity.LeaveCount;
import com.android.theme.xiu.model.entity.SeearchRecommandLists;
import com.android.theme.xiu.model.entity.ThemeInfo;
import com.android.theme.xiu.model.entity.Video;
import com.android.theme.xiu.model.entity.WidgetListInfo;
import com.android.theme.xiu.model.enums.EnumAdShowType;
import com.android.theme.xiu.model.enums.EnumMouldLogType;
import com.android.theme.xiu.model.enums.EnumShowType;
import com.android.theme.xiu.model.enums.EnumSubWidgetType;
import com.android.theme.xiu.model.enums.EnumTabType;
import com.android.theme.xiu.model.enums.EnumVideoBtnClickType;
import com.android.theme.xiu.model.enums.EnumVideoSetCallBackType;
import com.android.theme.xiu.model.enums.EnumWidgetType;
import com.android.theme.xiu.model.req.UserActionLogSaveReq;
import com.android.theme.xiu.ui.adapter.ThemeMainAdapter;
import com.android.theme.xiu.ui.adapter.VideoListNewAdapter;
import com.android.theme.xiu.widget.CommonDialog;
import com.android.theme.xiu.widget.CommonImageDialog;
import com.android.theme.xiu.widget.HackGridLayoutManager;
import com.android.theme.xiu.widget.OpenGuideDialog;
import com.android.theme.xiu.widget.RewardAdDialog;
import com.google.gson.Gson;
import com.jess.arms.base.BaseFragment;
import com.galmevio.client.domain.enums.EnumListType;
import com.galmevio.client.domain.enums.EnumOrderFrom;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import ads.AdConfigManager;
import analytics.Analytics;
import ad.RemoteApi;
import app.injection.WallpaperSearchResultComponent;
import app.account.AppConfig2;
import debug.DebugLog;
import download.WidgetDownloader;
import app.event.CountFlagState;
import app.event.OpenVipEvent;
import app.event.RefreshKeywordEvent;
import app.util.BitmapUtils;
import app.callback.ConfirmListener;
import app.callback.ResultCallback;
import analytics.AnalyticsTracker;
import app.di.WallpaperSearchModule;
import app.order.OrderFlow;
import app.permission2.DeviceUtils2;
import app.permission2.PermissionGuideHelper;
import prefs.PrefsUtil;
import app.action.RewardAdUnlockHandler;
import app.action.UnlockHandler;
import app.action.UnlockHandlerFactory;
import app.action.UnlockRequest;
import app.action.UnlockStrategy;
import app.action.WallPaperUnlockStrategy;
import util.DataCache;
import app.util2.DeviceInfo;
import util.Logger;
import app.util2.NetworkUtils;
import app.util2.SpHelper;
import app.util2.StoragePaths;
import app.util2.ThreadUtils;
import app.util2.ToastUtils;
import purchase.PurchaseChecker;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.File;
import java.util.List;
import java.util.UUID;

import com.jess.arms.di.component.AppComponent;

import org.simple.eventbus.Subscriber;

/**
 * Serves as the presenter's view and as the load-more and refresh listener for both refresh
 * layouts. It is also the callback.ResultCallback handed to UnlockRequest in onSetWidgetClick, so
 * unlock results arrive in onCallBack as Integer codes.
 */
public class WallpaperSearchResultFragment extends BaseFragment<WallpaperSearchResultPresenter> implements SearchView, OnLoadMoreListener, OnRefreshListener, callback.ResultCallback<Integer, Integer> {

    /**
     * Wraps the main result list rvVideos. A pull refresh reaches onRefresh, which restarts the
     * search, and a load-more reaches onLoadMore, which fetches the next page unless the empty
     * state is showing.
     */
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    /**
     * Bound to iv_add_keywords even though it is typed as a TextView. initRecommendVideos
     * underlines it, and its clicks go through onViewClicked.
     */
    @BindView(R.id.iv_add_keywords)
    TextView tvCategory;

    /**
     * Wraps the recommended-video grid shown inside the empty state. initRecommendVideos turns
     * pull-to-refresh off and load-more on, and routes load-more to the same onLoadMore used by
     * refreshLayout.
     */
    @BindView(R.id.refresh_layout_recommendation)
    SmartRefreshLayout recommendRefreshLayout;

    @BindView(R.id.rv_recommend_videos)
    RecyclerView rvRecommendVideos;

    /**
     * Main result list. It starts with videoAdapter, but showWidgets and showThemes install their
     * own adapters, and showWidgets also installs a new layout manager, so what it shows follows
     * the last non-empty result call.
     */
    @BindView(R.id.rv_videos)
    RecyclerView rvVideos;

    /**
     * Recommended widgets for the empty state. Its adapter and layout manager are only built when
     * onError runs initWidgetList.
     */
    @BindView(R.id.rv_widget_recommend)
    RecyclerView mRvWidgetRecommend;

    /**
     * Recommended themes for the empty state, built in initThemeList when onError runs.
     */
    @BindView(R.id.rv_theme)
    RecyclerView mRvTheme;

    /**
     * Empty-result container that holds the recommendation lists. Besides being shown or hidden by
     * the show* methods, its visibility is read by hasMore and onLoadMore to tell whether the
     * recommendation grid or the result list is active.
     */
    @BindView(R.id.ll_empty)
    LinearLayout llEmpty;

    /**
     * Offline placeholder. It is shown whenever a load is attempted without a network connection
     * and hidden again before any request is sent.
     */
    @BindView(R.id.ll_main_default)
    LinearLayout llDefault;

    /**
     * Adapter of the main result list when it shows videos, created in initVideoList and fed by
     * showVideos.
     */
    private VideoListNewAdapter videoAdapter;

    /**
     * Adapter of the recommended-video grid, created in initRecommendVideos and fed by
     * showRecommendData.
     */
    private VideoListNewAdapter recommendVideoAdapter;

    /**
     * Shared by the recommended-widget list and the widget results. showWidgets replaces it with a
     * new instance, and both span-size lookups read this field rather than a captured adapter.
     */
    private WidgetMainAdapter widgetAdapter;

    /**
     * Shared by the recommended-theme list and the theme results. showThemes replaces it with a
     * new instance holding the result data.
     */
    private ThemeMainAdapter themeAdapter;

    /**
     * Last value reported by the presenter, forwarded to PlayerActivity as data_has_more so the
     * player knows whether more pages exist.
     */
    private boolean hasMore;

    /**
     * Copied from the triggering event's flag just before a reward ad is prepared. When it is
     * true, the ShowAdTip branch of onCallBack shows the ad dialog with no limit and a count of 0,
     * whatever the server's leave count says.
     */
    private boolean adFree;

    /**
     * Position of the keyword, read in initParam and passed to PlayerActivity unchanged.
     */
    private int searchKeywordPos;

    /**
     * 当前关键字id
     */
    private int searchKeywordId;
    /**
     * Origin code of the search, read in initParam and passed to PlayerActivity unchanged.
     */
    private int searchFrom;

    /**
     * 当前关键字名
     */
    private String searchKeyword;

    /**
     * Unlock strategy of the most recent set-widget request. onSetWidgetClick creates it, the
     * event handlers and the reward dialog drive it, and the handlers check isCurrentRequest
     * before acting on an event.
     */
    private UnlockStrategy adTask;

    /**
     * Id of the widget last tapped, used as biz_id in click analytics and in the set-result logs
     * written by saveUserActionLogForSet.
     */
    private int widgetId;
    /**
     * Time in milliseconds of the last CountFlagState event that ran to the end of its branch. It
     * is used to drop repeated events that arrive within 200 ms.
     */
    long lastEventTime;
    /**
     * Holds the return value of the latest requestPinAppWidget call. onResume turns a true value
     * into one delayed success dialog, and the pin-success receiver clears it first when the
     * broadcast arrives.
     */
    boolean pinRequested = false;

    /**
     * Tab or column the search runs in. initParam overwrites it from the arguments, so this
     * default only lasts until then.
     */
    private int columnsId = EnumTabType.动静混合.getValue();

    /**
     * Updated only through setUserVisibleHint. The pin receiver and both set-widget event handlers
     * ignore their input while it is false, so a hidden instance of this fragment does not react
     * to another page's widget flow.
     */
    private boolean visibleToUser;

    /**
     * 创建实例
     */
    public static WallpaperSearchResultFragment newInstance(int columnsId, String key_search_keyword, int searchKeywordId, int searchKeywordPos, int searchFrom) {
        // Stores the arguments under the same keys initParam reads back, so a key renamed here
        // must also be renamed there.
        WallpaperSearchResultFragment fragment = new WallpaperSearchResultFragment();
        Bundle args = new Bundle();
        args.putInt("data_pcolumns_id", columnsId);
        args.putString("data_search_keyword", key_search_keyword);
        args.putInt("data_search_keyword_id", searchKeywordId);
        args.putInt("data_search_keyword_pos", searchKeywordPos);
        args.putInt("data_search_from", searchFrom);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initParam(Bundle arguments) {
        // Bundle.getInt returns 0 for a missing key, so a bundle without data_pcolumns_id sets
        // columnsId to 0 rather than keeping the field default. getString returns null for a
        // missing keyword.
        columnsId = arguments.getInt("data_pcolumns_id");
        searchKeyword = arguments.getString("data_search_keyword");
        searchKeywordId = arguments.getInt("data_search_keyword_id");
        searchKeywordPos = arguments.getInt("data_search_keyword_pos");
        searchFrom = arguments.getInt("data_search_from");

        // The search parameters reach the presenter here only if injection has already filled
        // mPresenter. Otherwise this call skips the presenter and only the fields are set.
        if (mPresenter != null) {
            mPresenter.setSearchParams(columnsId, searchKeyword, searchKeywordId, searchKeywordPos, searchFrom);
        }
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates without attaching, because the fragment system adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.tab_search_layout, container, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The result list is built before any request is sent so that showVideos always finds an
        // adapter. The recommendation lists are built later, and only when onError runs.
        initVideoList();

        // Offline, the placeholder is shown and no request is made. Online, dropDown asks the
        // presenter for the first page.
        if (!NetworkUtils.getInstance().isConnected()) {
            llDefault.setVisibility(View.VISIBLE);
        } else {
            llDefault.setVisibility(View.GONE);
            if (mPresenter != null) {
                mPresenter.dropDown();
            }
        }

        // Registers pinReceiver on the host activity, and onDestroyView unregisters it.
        registerBroadcast();
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the injection component with a module wrapping this fragment, and inject(this)
        // fills the injected fields. Until that runs mPresenter can be null, which is why most
        // calls to it are guarded.
        WallpaperSearchResultComponent.builder()
                .component(appComponent)
                .module(new WallpaperSearchModule(this))
                .build()
                .inject(this);
    }

    private void initRecommendVideos() {
        // Paint.setFlags replaces the whole flag set, so anti-aliasing is switched back on in the
        // next line after the underline flag is set.
        tvCategory.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvCategory.getPaint().setAntiAlias(true);

        // Three-column grid for the recommended videos, using the project's HackGridLayoutManager
        // subclass.
        GridLayoutManager gridLayoutManager = new HackGridLayoutManager(getActivity(), 3);
        gridLayoutManager.setSmoothScrollbarEnabled(true);
        rvRecommendVideos.setLayoutManager(gridLayoutManager);
        rvRecommendVideos.setHasFixedSize(true);
        // Nested scrolling is turned off so that the surrounding refresh layout handles the scroll
        // gestures.
        rvRecommendVideos.setNestedScrollingEnabled(false);

        // Only load-more is enabled. Because llEmpty is visible whenever this grid is shown,
        // onLoadMore just stops the spinner instead of fetching a page.
        recommendRefreshLayout.setEnableRefresh(false);
        recommendRefreshLayout.setEnableLoadMore(true);
        recommendRefreshLayout.setOnLoadMoreListener(this);

        // Mode 17 is passed to the adapter, while the main result list uses 18. Tap handling goes
        // to onRecommendVideoClick.
        recommendVideoAdapter = new VideoListNewAdapter(getActivity(), 17);
        rvRecommendVideos.setAdapter(recommendVideoAdapter);
        recommendVideoAdapter.setClickListener(this::onRecommendVideoClick);
    }

    private void initWidgetList() {
        // Starts empty, and showRecommendData fills it once the presenter returns the
        // recommendation lists.
        widgetAdapter = new WidgetMainAdapter(getActivity(), null);
        widgetAdapter.setShowBottomTitle(false);
        widgetAdapter.isForMargin(true);

        GridLayoutManager manger = new GridLayoutManager(getActivity(), 3);
        manger.setSmoothScrollbarEnabled(true);
        // Sets how many of the 3 columns each item takes.
        manger.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup(){
            @Override
            public int getSpanSize(int position) {
                // Items of view type 13 take one column and all others take two. So three type-13
                // items share a row, while any other item takes two columns and leaves room for at
                // most one type-13 item beside it.
                return widgetAdapter.getItemViewType(position) == 13 ? 1 : 2;
            }
        });

        mRvWidgetRecommend.setHasFixedSize(true);
        mRvWidgetRecommend.setLayoutManager(manger);
        mRvWidgetRecommend.setAdapter(widgetAdapter);
        widgetAdapter.setItemClickListener(this::onWidgetRecommendClick);
    }

    private void initThemeList() {

        // Three-column grid for the recommended themes. No span lookup is set, so every theme
        // takes one column.
        GridLayoutManager manger = new GridLayoutManager(getActivity(), 3);
        manger.setSmoothScrollbarEnabled(true);
        mRvTheme.setHasFixedSize(true);
        mRvTheme.setLayoutManager(manger);

        // Created without data, with mode 2 and the apply button hidden. Taps go to onThemeClick,
        // which logs the search_fail tab event.
        themeAdapter = new ThemeMainAdapter(getActivity(), null, 2);
        themeAdapter.setShowApply(false);
        mRvTheme.setAdapter(themeAdapter);
        themeAdapter.setItemClickListener(this::onThemeClick);
    }

    /**
     * 搜索列表
     */
    private void initVideoList(){
        // Main result grid. showWidgets may later swap this manager for one with a span lookup.
        GridLayoutManager gridLayoutManager = new HackGridLayoutManager(getActivity(), 3);
        gridLayoutManager.setSmoothScrollbarEnabled(true);
        rvVideos.setLayoutManager(gridLayoutManager);
        rvVideos.setHasFixedSize(true);
        rvVideos.setNestedScrollingEnabled(false);

        // This fragment handles both gestures for the main list. Refresh restarts from the first
        // page and load-more fetches the next page.
        refreshLayout.setOnLoadMoreListener(this);
        refreshLayout.setOnRefreshListener(this);
        // Mode 18 distinguishes this adapter from the recommended-video adapter, which uses mode
        // 17. Taps go to onVideoClick.
        videoAdapter = new VideoListNewAdapter(getActivity(), 18);
        rvVideos.setAdapter(videoAdapter);
        videoAdapter.setClickListener(this::onVideoClick);
    }

    @Override
    public void hasMore(boolean hasMore) {
        // Stored so the player screens can be told whether more pages exist.
        this.hasMore = hasMore;
        // Both spinners are stopped first. When there is no more data,
        // finishLoadMoreWithNoMoreData also marks the end of the list so that further load-more
        // gestures stop.
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            if (!hasMore) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        }

        // The recommendation grid is only active while the empty state is visible, so only then
        // does the same hasMore value stop its spinners and mark its end.
        if (llEmpty != null && llEmpty.getVisibility() == View.VISIBLE) {
            if (recommendRefreshLayout != null) {
                recommendRefreshLayout.finishRefresh();
                recommendRefreshLayout.finishLoadMore();
                if (!hasMore) {
                    recommendRefreshLayout.finishLoadMoreWithNoMoreData();
                }
            }
        }
    }

    @Override
    public void showRecommendData(SeearchRecommandLists data) {

        // A null result returns before anything is touched, including the recommendation layout's
        // spinners.
        if (data == null) {
            return;
        }

        if (recommendRefreshLayout != null) {
            recommendRefreshLayout.finishRefresh();
            recommendRefreshLayout.finishLoadMore();
        }

        // Each section is replaced only when its list is non-empty. An empty or missing list
        // leaves the section's earlier content in place.
        if (data.getWidgetList() != null && !data.getWidgetList().isEmpty()) {
            if (widgetAdapter != null) {
                widgetAdapter.setNewData(data.getWidgetList());
            }
        }

        if (data.getSubject() != null && !data.getSubject().isEmpty()) {
            Logger.info("ren", "onSuccess: " + data.getSubject().size());
            // The whole subject list is passed with offset 0 and its full size as the range.
            themeAdapter.setNewData(data.getSubject(), 0, data.getSubject().size());
        }

        if (data.getVideoList() != null && !data.getVideoList().isEmpty() && recommendVideoAdapter != null) {
            Logger.info("ren", "onSuccess: " + data.getVideoList().size());
            recommendVideoAdapter.setNewData(data.getVideoList(), 0, data.getVideoList().size());
        }
    }

    @Override
    public void showVideos(int type, List<Video> data, int offset, int page) {
        // Non-empty data hides the empty state and hands the list with its offset and page to the
        // adapter. Empty or null data only shows llEmpty and leaves the adapter's earlier items as
        // they were.
        if (data != null && !data.isEmpty()) {
            if (llEmpty != null) {
                llEmpty.setVisibility(View.GONE);
            }
            videoAdapter.setNewData(data, offset, page);
        } else {
            llEmpty.setVisibility(View.VISIBLE);
        }

        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void showWidgets(int type, List<WidgetListInfo> data, int offset, int page) {
        // Each non-empty call builds a new adapter and a new layout manager on rvVideos, so the
        // offset and page are not used and the whole list is replaced by this page's data.
        if (data != null && !data.isEmpty()) {
            if (llEmpty != null) {
                llEmpty.setVisibility(View.GONE);
            }
            widgetAdapter = new WidgetMainAdapter(getActivity(), data);

            GridLayoutManager mgr = new GridLayoutManager(getActivity(), 3);
            mgr.setSmoothScrollbarEnabled(true);
            mgr.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    // Same span rule as initWidgetList: view type 13 takes one of the 3 columns
                    // and every other type takes two.
                    return widgetAdapter.getItemViewType(position) == 13 ? 1 : 2;
                }
            });
            rvVideos.setLayoutManager(mgr);
            rvVideos.setAdapter(widgetAdapter);
            // Result widgets go to onWidgetItemClick, which unlike the recommendation handler logs
            // no search_fail event.
            widgetAdapter.setItemClickListener(this::onWidgetItemClick);
        } else {
            llEmpty.setVisibility(View.VISIBLE);
        }

        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void showThemes(int type, List<ThemeInfo> data, int offset, int page) {
        if (data != null && !data.isEmpty()) {
            if (llEmpty != null) {
                llEmpty.setVisibility(View.GONE);
            }
            // A new adapter replaces the list on every non-empty call. rvVideos keeps whichever
            // layout manager it already has, which is the initVideoList grid or the one set by an
            // earlier showWidgets.
            themeAdapter = new ThemeMainAdapter(getActivity(), data, 2);

            rvVideos.setAdapter(themeAdapter);
            themeAdapter.setItemClickListener(this::onThemeItemClick);
        } else {
            llEmpty.setVisibility(View.VISIBLE);
        }

        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        }
    }

    @Override
    public void onError(Throwable e) {
        // Stops both spinners before switching to the fallback view.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();

        // Every error rebuilds all three recommendation lists and asks the presenter for
        // recommendations, which arrive in showRecommendData. The default case of processJumpInfo
        // also reaches this path through a plain Throwable.
        if (llEmpty != null && mPresenter != null) {
            llEmpty.setVisibility(View.VISIBLE);
            initRecommendVideos();
            initWidgetList();
            initThemeList();
            mPresenter.queryRecommendLists();
        }
    }

    @Override
    public void showJumpInfo(JumpInfo jumpInfo) {
        // The presenter hands a jump target here when the keyword maps to a feature page rather
        // than to results.
        processJumpInfo(jumpInfo);
    }

    @OnClick({R.id.tv_refresh, R.id.iv_add_keywords, R.id.iv_make_wallpaper, R.id.iv_import_video, R.id.ll_main_default})
    public void onViewClicked(View view) {
        // ll_main_default is bound to this handler but has no case, so tapping it falls to default
        // and does nothing.
        switch (view.getId()) {
            case R.id.iv_add_keywords: {
                // When columnsId equals either of the two EnumVideoBtnClickType values, the link
                // opens the widget list; any other column opens the category home at column 0.
                if (columnsId == EnumVideoBtnClickType.设主题.getValue() || columnsId == EnumVideoBtnClickType.设小组件.getValue()) {
                    Intent intent = new Intent(getActivity(), WallpaperFunnyListActivity.class);
                    intent.putExtra("data_title", "小组件");
                    intent.putExtra("data_type", EnumListType.组件.getValue());
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), CategoryHomeActivity.class);
                    intent.putExtra("data_columns_id", 0);
                    startActivity(intent);
                }
                Analytics.onEvent("action_go_category_from_search", "点击去分类");
            }
            break;
            case R.id.iv_make_wallpaper: {
                Intent intent = new Intent(getActivity(), DiyWallpaperActivity.class);
                startActivity(intent);
                Analytics.onEvent("action_go_diy_from_search", "点击DIY壁纸");
            }
            break;
            case R.id.iv_import_video: {
                Intent intent = new Intent(getActivity(), ImportVideoActivity.class);
                startActivity(intent);
                Analytics.onEvent("action_go_import_from_search", "点击导入视频");
            }
            break;
            // Retrying only works when a connection exists. Offline, the tap does nothing and the
            // placeholder stays visible.
            case R.id.tv_refresh: {
                if (NetworkUtils.getInstance().isConnected()) {
                    if (mPresenter != null) {
                        llDefault.setVisibility(View.GONE);
                        mPresenter.dropDown();
                    }
                }
            }
            break;
            default:
                break;
        }
    }

    /**
     * Receives unlock results. Only the code is read and any extra values are ignored.
     */
    @Override
    public void onCallBack(Integer code, Integer... values) {
        // Ad closed or a direct click: the widget is added at once, using the provider class
        // chosen in onHightClick.
        if (code == EnumVideoSetCallBackType.OnAdClose.getValue() || code == EnumVideoSetCallBackType.HandleClick.getValue()) {
            addWidgetToDesk(widgetProviderClass);
        } else if (code == EnumVideoSetCallBackType.ShowAdTip.getValue()) {
            hideLoading();
            // 判断是否有免费次数
            if (DeviceInfo.consumeFreeUseCount()) {
                addWidgetToDesk(widgetProviderClass);
            } else {
                new RemoteApi().queryLeaveCount(new ResultCallback<LeaveCount>() {
                    @Override
                    public void onSuccess(final LeaveCount leaveCount) {
                        // When adFree was set by the triggering event, the dialog is shown
                        // unlimited with a count of 0, whatever the server returned.
                        if (adFree) {
                            showAdTip(false, 0);
                        } else {
                            // The flow ends without a dialog only when the server limits ads and
                            // no watches are left. For example, isLimit true with leave_count 0
                            // shows nothing, while isLimit false with leave_count 0 still shows
                            // the dialog.
                            if (leaveCount.isLimit() && leaveCount.getLeave_count() <= 0) {
                                // 当天看广告次数用完，什么都不处理
                            } else {
                                showAdTip(leaveCount.isLimit(), leaveCount.getLeave_count());
                            }
                        }
                    }

                    @Override
                    public void onError(String msg) {
                        // When the query fails, the dialog is shown as if there were no limit.
                        showAdTip(false, 0);
                    }
                });
            }
        }
    }

    /**
     * Listens for the broadcast fired by the PendingIntent given to requestPinAppWidget. It acts
     * only while the fragment is visible, so only the instance the user is looking at shows the
     * toast and logs the success.
     */
    private BroadcastReceiver pinReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            Logger.info("kai", TAG + " -> action : " + action);
            if ("com.android.theme.xiu.action.pin.success".equals(intent.getAction()) && visibleToUser) {
                // Clearing pinRequested here keeps onResume from showing the success dialog on top
                // of the toast.
                pinRequested = false;
                ThreadUtils.removeCallbacks();
                Toast.makeText(getActivity(), "已安装到桌面", Toast.LENGTH_SHORT).show();
                // Logs a set result with status 1, while cancelling the ad dialog logs status 2
                // with a reason.
                saveUserActionLogForSet(1, widgetId, "");
            }
        }
    };

    /**
     * 显示广告窗口
     */
    private void showAdTip(final boolean isLimit, final int leaveCount) {
        // Anything thrown while building or showing the dialog is only printed, so a failure here
        // ends the set-widget flow silently.
        try {
            Logger.info("kai", TAG + " -> showAdTip");
            DebugLog.log("kai", TAG + " -> showAdTip");
            // While the preference flag is unset, the reward dialog is shown and the user must
            // confirm. Once the flag is set, the unlock is dispatched directly. This method only
            // reads the flag and never sets it.
            if (!SpHelper.getInstance().hasFlag("sp_has_shown_reward_dialog")) {
                RewardAdDialog dialog = new RewardAdDialog(getActivity(), "设组件", isLimit, leaveCount, new ConfirmListener() {
                    @Override
                    public void sure() {
                        if (adTask != null) {
                            // Confirming starts the unlock on whichever strategy is current when
                            // the button is pressed.
                            adTask.dispatchUnlock();
                        }
                    }

                    @Override
                    public void cancel() {
                        saveUserActionLogForSet(2, widgetId, "取消广告弹窗");
                    }
                });
                if (!dialog.isShowing()) {
                    dialog.show();
                }
            } else {
                if (adTask != null) {
                    adTask.dispatchUnlock();
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Widget provider picked from the item's show type in onHightClick: 1, 2, 4 and 5 map to
     * providers, and any other show type keeps the previous value. onCallBack and onActivityResult
     * both pin the widget with it.
     */
    private Class<?> widgetProviderClass;
    /**
     * Chooses one of three routes: a success dialog only, a pin request, or a permission guide
     * first. Nothing happens if the fragment has no activity.
     */
    private void addwidget(Class<?> cls) {
        try {
            Activity a = getActivity();
            if (a != null) {
                // On devices where pinning is not supported, only the success dialog is shown and
                // no pin request is made.
                if (DeviceUtils2.isPinUnsupported()) {
                    showSuccessDialog();
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && DeviceUtils2.needShortcutPermission()) {
                    Logger.info("kai", TAG + " -> hasShortCutPermission : " + PermissionGuideHelper.isAppOpsAllowed(getActivity()));
                    if (PermissionGuideHelper.isAppOpsAllowed(getActivity())) {
                        ComponentName myProvider = new ComponentName(getActivity(), cls);
                        Intent pinnedShortcutCallbackIntent = new Intent();
                        pinnedShortcutCallbackIntent.setAction("com.android.theme.xiu.action.pin.success");
                        // Built on the application context with request code 0 and an action that
                        // pinReceiver filters for. Every pin request here therefore maps to the
                        // same immutable broadcast.
                        PendingIntent successCallback = PendingIntent.getBroadcast(GlobalApp.getContext(), 0, pinnedShortcutCallbackIntent, PendingIntent.FLAG_IMMUTABLE);
                        // requestPinAppWidget returns whether the request was handed to the
                        // launcher. A true value makes onResume show the success dialog once the
                        // user returns.
                        pinRequested = AppWidgetManager.getInstance(getActivity()).requestPinAppWidget(myProvider, null, successCallback);
                    } else {
                        // The guide dialog is posted through ThreadUtils with zero delay rather
                        // than shown inside this try block.
                        ThreadUtils.postDelayed(this::showRewardDialog, 0L);
                    }
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && AppWidgetManager.getInstance(getActivity()).isRequestPinAppWidgetSupported()) {
                    ComponentName myProvider = new ComponentName(getActivity(), cls);
                    Intent pinnedShortcutCallbackIntent = new Intent();
                    pinnedShortcutCallbackIntent.setAction("com.android.theme.xiu.action.pin.success");
                    PendingIntent successCallback = PendingIntent.getBroadcast(GlobalApp.getContext(), 0, pinnedShortcutCallbackIntent, PendingIntent.FLAG_IMMUTABLE);
                    pinRequested = AppWidgetManager.getInstance(getActivity()).requestPinAppWidget(myProvider, null, successCallback);
                } else {
                    // Older systems and launchers without pin support get the success dialog only.
                    showSuccessDialog();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Copy of the tapped widget that the add path renames, stamps with an id and saves. Both event
     * handlers also use it to skip events for widgets that need editing.
     */
    private AppWidgetInfo widgetInfo;
    /**
     * Placeholder video built in onHightClick for the unlock request. Only its name and id are
     * set.
     */
    private Video widgetVideo;

    /**
     * Acts only if the widget's config.json contains "step". The first call shows an explanation
     * dialog and later calls go straight to the system request, which uses request code 100.
     */
    public void requestHelthPermission(String path){
        if(WidgetUtil.containsString(path + File.separator + "config.json","step")){
            Activity a = getActivity();
            if(a == null) return;
            // The preference is set to false before the dialog appears, so even a cancel counts as
            // the first showing.
            if(SpHelper.getInstance().getBoolean("key_is_first_step",true)){
                SpHelper.getInstance().putBoolean("key_is_first_step",false);
                new CommonDialog(a, "温馨提示", "使用当前组件功能需开启运动健康权限", "取消", "前往开启", new CommonDialog.ResultCallback<String>() {
                    @Override
                    public void sure(String value) {
                        // ACTIVITY_RECOGNITION is only a runtime permission from API 29, so
                        // nothing is requested below that level or when the permission is already
                        // granted.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            if(ContextCompat.checkSelfPermission(a, Manifest.permission.ACTIVITY_RECOGNITION) != PackageManager.PERMISSION_GRANTED){
                                Logger.info("ren", TAG + "申请运动健康权限");
                                ActivityCompat.requestPermissions(a, new String[]{Manifest.permission.ACTIVITY_RECOGNITION}, 100);
                            }
                        }
                    }

                    @Override
                    public void cancel() {

                    }
                }).show();
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    if (ContextCompat.checkSelfPermission(a, Manifest.permission.ACTIVITY_RECOGNITION) != PackageManager.PERMISSION_GRANTED) {
                        Logger.info("ren", TAG + "申请运动健康权限");
                        ActivityCompat.requestPermissions(a, new String[]{Manifest.permission.ACTIVITY_RECOGNITION}, 100);
                    }
                }
            }
        }
    }

    /**
     * Treats the permission as granted below API 29 and as missing when there is no activity to
     * check against.
     */
    boolean isHealthPermissionGranted(){
        Activity a = getActivity();
        if(a == null) return false;
        if(Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) return true;
        if(ContextCompat.checkSelfPermission(a, Manifest.permission.ACTIVITY_RECOGNITION) == PackageManager.PERMISSION_GRANTED){
            return true;
        }
        return false;
    }

    /**
     * Called through ThreadUtils.execute from onDownloadFinished. It builds rotation frames from
     * the edited image, stores a config pointing at them, and saves the widget row under a fresh
     * UUID.
     */
    private void saveWidgetToDb(int sequenceNumber){
        // Names get a "#sequence" suffix only once. With sequenceNumber 3, "Clock" becomes
        // "Clock#3", and a name that already contains "#" is left unchanged.
        if(!widgetInfo.getName().contains("#")){
            widgetInfo.setName(widgetInfo.getName() + "#" + sequenceNumber);
        }
        String path = StoragePaths.getWidgetPath(widgetInfo.getId());
        // If the edited image is missing, decodeFile returns null and no frames are written, but
        // the config still points at the new directory.
        Bitmap bitmap = BitmapFactory.decodeFile(path + File.separator + "video_pic_edit1.png");
        // Each save uses its own directory named after the current millisecond, so repeated saves
        // of the same widget do not overwrite each other's frames.
        String dir = path + File.separator + System.currentTimeMillis();
        LightStickConfigInfo config = new LightStickConfigInfo(dir);
        String json = new Gson().toJson(config);
        if(bitmap != null) BitmapUtils.createRotationFrames(bitmap, 11, dir);
        widgetInfo.setConfigInfo(json);
        // The UUID identifies this saved copy: it goes into extraInfo1 and is also stored as
        // key_my_widget_id, the most recently added widget.
        String id = UUID.randomUUID().toString();
        widgetInfo.setExtraInfo1(id);
        AppWidgetDatabase.getInstance().getWidgetInfoDao().save(widgetInfo);
        PrefsUtil.putString("key_my_widget_id", id);
    }

    /**
     * Download callback. The downloaded path argument is not used; the widget directory is
     * recomputed from the widget id for the config check.
     */
    private void onDownloadFinished(int sequenceNumber, Class cls, String path){
        // For the 应援棒 sub-type the database work runs in the background and the pin starts
        // straight away without waiting for it.
        if(widgetInfo.getType() == EnumSubWidgetType.应援棒.getValue()){
            ThreadUtils.execute(() -> this.saveWidgetToDb(sequenceNumber));
            addwidget(cls);
            return;
        }
        if(!widgetInfo.getName().contains("#")){
            widgetInfo.setName(widgetInfo.getName() + "#" + sequenceNumber);
        }
        Logger.debug("ren", "下载数据回调");
        String id = UUID.randomUUID().toString();
        widgetInfo.setExtraInfo1(id);
        AppWidgetDatabase.getInstance().getWidgetInfoDao().save(widgetInfo);
        PrefsUtil.putString("key_my_widget_id", id);
        String path1 = StoragePaths.getWidgetPath(widgetInfo.getId());
        // A widget whose config mentions "step" goes to the permission request when the permission
        // is missing, and in that case addwidget is not called here. Otherwise the widget is
        // pinned straight away.
        if(WidgetUtil.containsString(path1 + File.separator + "config.json", "step") && !isHealthPermissionGranted()){
            requestHelthPermission(path1);
        } else {
            addwidget(cls);
        }
    }

    /**
     * 设置小组件
     */
    public void addWidgetToDesk(Class<?> clazz) {
        // Any exception in the steps below, such as from the database or the downloader, is only
        // logged.
        try {
            Logger.info("ren", "cls的名称：" + clazz.getName());
            // The sequence is one more than the number of rows already saved for this widget id.
            // With two saved copies the new one becomes number 3.
            int sequenceNumber = AppWidgetDatabase.getInstance().getWidgetInfoDao().selectById(widgetInfo.getId()).size() + 1;

            // The callback captures sequenceNumber and clazz, so the download's completion uses
            // the values computed for this call.
            WidgetDownloader d = new WidgetDownloader(getActivity(), (path) -> this.onDownloadFinished(sequenceNumber, clazz, path));
            // With a resource URL the files are downloaded first and onDownloadFinished continues.
            // Without one, the same rename, id, save and pin steps run at once, skipping the
            // "step" permission check.
            if(!TextUtils.isEmpty(widgetInfo.getResUrl())){
                d.download(widgetInfo.getResUrl(), StoragePaths.getWidgetPath(widgetInfo.getId()));
            } else {
                Logger.debug("ren", "下载数据回调");
                if(!widgetInfo.getName().contains("#")){
                    widgetInfo.setName(widgetInfo.getName() + "#" + sequenceNumber);
                }
                String id = UUID.randomUUID().toString();
                widgetInfo.setExtraInfo1(id);
                AppWidgetDatabase.getInstance().getWidgetInfoDao().save(widgetInfo);
                PrefsUtil.putString("key_my_widget_id", id);
                addwidget(clazz);
            }
        } catch (Exception e) {
            Logger.debug("ren", e.toString());
        }
    }

    /**
     * Shows the guide dialog rather than a reward dialog. Dismissing it shows the success dialog,
     * and choosing to open it starts the permission guide, whose result returns to
     * onActivityResult with code 306.
     */
    private void showRewardDialog() {
        OpenGuideDialog dialog = new OpenGuideDialog(getActivity(), new OpenGuideDialog.GuideDialogListener() {
            @Override
            public void onDisMiss() {
                showSuccessDialog();
            }

            @Override
            public void onGoOpen() {
                PermissionGuideHelper.startPermissionGuideFragment(WallpaperSearchResultFragment.this, 306);
            }
        });
        dialog.showDialog();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.info("kai", TAG + " -> onActivityResult : " + requestCode);
        // Back from the permission guide with code 306: if app-ops now allows it on API 26 and
        // above, the stored provider is pinned. Otherwise only the success dialog is shown.
        if (requestCode == 306 && getActivity() != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && PermissionGuideHelper.isAppOpsAllowed(getActivity())) {
                ComponentName myProvider = new ComponentName(getActivity(), widgetProviderClass);
                Intent pinnedShortcutCallbackIntent = new Intent();
                pinnedShortcutCallbackIntent.setAction("com.android.theme.xiu.action.pin.success");
                PendingIntent successCallback = PendingIntent.getBroadcast(GlobalApp.getContext(), 0, pinnedShortcutCallbackIntent, PendingIntent.FLAG_IMMUTABLE);
                pinRequested = AppWidgetManager.getInstance(getActivity()).requestPinAppWidget(myProvider, null, successCallback);
            } else {
                showSuccessDialog();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is cleared before the dialog is posted, so one pin request yields at most one
        // success dialog, shown 1000 ms after the user returns.
        if (pinRequested) {
            pinRequested = false;
            ThreadUtils.postDelayed(this::showSuccessDialog, 1000L);
        }
    }

    private void showSuccessDialog() {
        // The success dialog needs an activity, so it is skipped once the fragment is detached.
        if (getActivity() != null) {
            WidgetUtil.showSuccessDialog(getActivity(), 0);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pending ThreadUtils callbacks are removed and the receiver is unregistered. Exceptions
        // are printed, so an unregister without a matching register does not crash teardown.
        try {
            ThreadUtils.removeCallbacks();
            if (getActivity() != null) {
                getActivity().unregisterReceiver(pinReceiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The flag is kept so the broadcast receiver and the event handlers can ignore input while
        // this page is not visible.
        this.visibleToUser = isVisibleToUser;
    }

    private void registerBroadcast() {
        try {
            // Registration needs the host activity. Without one nothing is registered and pin
            // broadcasts go unheard.
            if (getActivity() != null) {
                IntentFilter filter = new IntentFilter();
                filter.addAction("com.android.theme.xiu.action.pin.success");
                getActivity().registerReceiver(pinReceiver, filter);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 处理跳转链接
     *
     * @param jumpInfo 跳转对象
     */
    private void processJumpInfo(JumpInfo jumpInfo) {
        // The columnsId local hides the field, so the cases below use the jump target's column,
        // not the search column.
        int type = jumpInfo.getAbility_type();
        int id = jumpInfo.getAbility_id();
        int columnsId = jumpInfo.getColumns_id();
        Logger.info("kai", TAG + " -> processGoFunction type : " + type);

        // Type 0 is not logged, and it still falls to the default case below.
        if (type != 0) {
            AnalyticsTracker.getInstance().save(new UserActionLogSaveReq("tab_click")
                    .buildProperties("tab_type", "jump_enter")
                    .buildProperties("ability_type", type));
        }

        if (getActivity() != null) {
            // The host activity is finished for every type below 21 before the target starts, so
            // only type 21 and higher leave the search screen open. For example, type 5 closes it
            // and type 21 keeps it.
            if (type < 21) {
                getActivity().finish();
            }
        }
        Intent intent;
        // Each case starts one screen. Cases 3, 12, 16, 18, 19, 20 and 21 pass the jump's ability
        // id as data_columns_id, while 10, 11 and 17 pass the jump's column id.
        switch (type) {
            case 3: {
                intent = new Intent(getActivity(), WallpaperFunnyListActivity.class);
                intent.putExtra("data_title", "3D壁纸");
                intent.putExtra("data_type", EnumListType.首页功能入口.getValue());
                intent.putExtra("data_columns_id", id);
                startActivity(intent);
            }
            break;
            case 6: {
                intent = new Intent(getActivity(), DiyWallpaperActivity.class);
                startActivity(intent);
            }
            break;
            case 5: {
                intent = new Intent(getActivity(), CategoryHomeActivity.class);
                intent.putExtra("data_columns_id", 0);
                startActivity(intent);
            }
            break;

            case 1: {
                intent = new Intent(getActivity(), AvatarHomeActivity.class);
                intent.putExtra("position", 0);
                startActivity(intent);
            }
            break;
            case 11: {
                intent = new Intent(getActivity(), WallpaperMakeActivity.class);
                intent.putExtra("data_title", "情侣壁纸");
                intent.putExtra("data_columns_id", columnsId);
                startActivity(intent);
            }
            break;
            case 12: {
                intent = new Intent(getActivity(), WallpaperFunnyListActivity.class);
                intent.putExtra("data_title", "时间渐变壁纸");
                intent.putExtra("data_type", EnumListType.时间渐变壁纸.getValue());
                intent.putExtra("data_columns_id", id);
                startActivity(intent);
            }
            break;
            case 13: {
                intent = new Intent(getActivity(), WallpaperFunnyListActivity.class);
                intent.putExtra("data_title", "主题");
                intent.putExtra("data_type", EnumListType.主题.getValue());
                intent.putExtra("data_from", 0);
                startActivity(intent);
            }
            break;
            case 14: {
                intent = new Intent(getActivity(), WallpaperFunnyListActivity.class);
                intent.putExtra("data_title", "小组件");
                intent.putExtra("data_type", EnumListType.组件.getValue());
                startActivity(intent);
            }
            break;
            case 16: {
                intent = new Intent(getActivity(), WallpaperFunnyListActivity.class);
                intent.putExtra("data_title", "文字锁");
                intent.putExtra("data_type", EnumListType.首页功能入口.getValue());
                intent.putExtra("data_columns_id", id);
                startActivity(intent);
            }
            break;
            case 17: {
                intent = new Intent(getActivity(), WallpaperMakeActivity.class);
                intent.putExtra("data_title", "创作模板");
                intent.putExtra("data_columns_id", columnsId);
                startActivity(intent);
            }
            break;
            case 10: {
                intent = new Intent(getActivity(), WallpaperMakeActivity.class);
                intent.putExtra("data_title", "收款码壁纸");
                intent.putExtra("data_columns_id", columnsId);
                startActivity(intent);
            }
            break;
            case 2: {
                intent = new Intent(getActivity(), SkinListSetActivity.class);
                intent.putExtra("data_columns_id", 1);
                intent.putExtra("data_second_columns_id", 1);
                intent.putExtra("data_type", 1);
                startActivity(intent);
            }
            break;
            case 18: {
                intent = new Intent(getActivity(), WallpaperFunnyListActivity.class);
                intent.putExtra("data_title", "键盘皮肤");
                intent.putExtra("data_type", EnumListType.键盘皮肤.getValue());
                intent.putExtra("data_columns_id", id);
                startActivity(intent);
            }
            break;
            case 4: {
                intent = new Intent(getActivity(), InteractionWallpaperActivity.class);
                startActivity(intent);
            }
            break;
            case 7: {
                intent = new Intent(getActivity(), ImportVideoActivity.class);
                startActivity(intent);
            }
            break;
            case 8: {
                intent = new Intent(getActivity(), AiHomeActivity.class);
                intent.putExtra("data_title", "AI绘画");
                intent.putExtra("data_type", 0);
                startActivity(intent);
            }
            break;
            case 9: {
                intent = new Intent(getActivity(), AiHomeActivity.class);
                intent.putExtra("data_title", "明星漫画脸");
                intent.putExtra("data_type", 1);
                startActivity(intent);
            }
            break;
            case 15: {
                intent = new Intent(getActivity(), WallpaperFunnyListActivity.class);
                intent.putExtra("data_title", "动态昵称");
                intent.putExtra("data_type", EnumListType.微信昵称.getValue());

                startActivity(intent);
            }
            break;
            case 19: {
                // Cases 19 to 21 build their intents from mContext instead of getActivity.
                intent = new Intent(mContext, WallpaperFunnyListActivity.class);
                intent.putExtra("data_title", "息屏显示");
                intent.putExtra("data_type", EnumListType.息屏显示.getValue());
                intent.putExtra("data_columns_id", id);
                startActivity(intent);
            }
            break;

            case 20: {
                // 充电动画
                intent = new Intent(mContext, WallpaperFunnyListActivity.class);
                intent.putExtra("data_title", "充电特效");
                intent.putExtra("data_type", EnumListType.充电特效.getValue());
                intent.putExtra("data_columns_id", id);
                startActivity(intent);
            }
            break;

            case 21: {
                // 提示音
                intent = new Intent(mContext, SoundActivity.class);
                intent.putExtra("data_columns_id", id);
                intent.putExtra("data_type", EnumListType.提示音.getValue());
                intent.putExtra("data_columns_name", "提示音");
                startActivity(intent);
            }
            break;

            // Unknown types, including 0, go through onError and so show the empty state with
            // recommendations.
            default:
                onError(new Throwable());
                break;
        }
    }

    private boolean needJumpEdit(int type, int style) {
        // Editing is needed when the widget's sub-type says so or when the value passed as style
        // equals 组件套装. Callers pass the widget's show type as style.
        return EnumSubWidgetType.fromValue(type).needEdit() || style == EnumWidgetType.组件套装.getValue();
    }

    private void jumpEdit(WidgetListInfo widgetListInfo) {
        final WidgetListInfo item = widgetListInfo;
        // Recorded before the version checks so that the click log and any later set log share
        // this id.
        widgetId = item.getId();
        AnalyticsTracker.getInstance().save(new UserActionLogSaveReq("page_click")
                .buildProperties("page_name", "MainActivity")
                .buildProperties("click_location", "widget")
                .buildProperties("biz_id", widgetId)
                .buildProperties("biz_type", 5));

        // 组件版本高于当前支持的版本
        if (item.getVersion() > 19) {
            ToastUtils.getInstance().show(AppConfig2.getInstance().getWidgetUnsupportInfo());
            return;
        }
        // Below API 28, the 风扇, 木鱼 and 动态墙纸 sub-types and widget id 73 are refused with a toast.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            if (item.getType() == EnumSubWidgetType.风扇.getValue() || item.getType() == EnumSubWidgetType.木鱼.getValue() || item.getType() == EnumSubWidgetType.动态墙纸.getValue() || item.getId() == 73) {
                ToastUtils.getInstance().show("安卓版本过低，暂不支持添加该组件，请先升级手机系统版本，再来试试哦");
                return;
            }
        }
        // Sticker widgets open the sticker screen, suites open their detail screen only when a
        // context exists, and every other widget opens the editor.
        if (item.getType() == EnumSubWidgetType.贴纸.getValue()) {
            Intent intent = new Intent(GlobalApp.getContext(), StickerActivity.class);
            intent.putExtra("key_widget_id", item.getId());
            // widgetInfo is replaced with the copy here, so later events test needJumpEdit on this
            // widget.
            widgetInfo = WidgetUtil.copyFields(item);
            intent.putExtra("key_widget_info", widgetInfo);
            startActivity(intent);
        } else if (item.getShowType() == EnumWidgetType.组件套装.getValue()) {
            if (getContext() != null) {
                Intent intent = new Intent();
                intent.putExtra("data", item);
                intent.setClass(getContext(), WidgetSuitDetailActivity.class);
                startActivity(intent);
            }
        } else {
            // The downloader is built whether or not it is used. Its callback opens the editor
            // once the files are in place.
            WidgetDownloader d = new WidgetDownloader(getActivity(), (path) -> this.openWidgetEdit(item, path));
            // Without a resource URL there is nothing to download and the editor opens at once.
            // Otherwise it opens from openWidgetEdit after the download.
            if (item.getResUrl() == null || item.getResUrl().isEmpty()) {
                Intent intent = new Intent(GlobalApp.getContext(), WidgetEditActivity.class);
                widgetInfo = WidgetUtil.copyFields(item);
                intent.putExtra("key_widget_info", widgetInfo);

                startActivity(intent);
            } else {
                d.download(item.getResUrl(), StoragePaths.getWidgetPath(item.getId()));
            }
        }
    }

    /**
     * Download callback for the editor route. The path is ignored, and the widget is copied again
     * so widgetInfo matches the item being edited.
     */
    private void openWidgetEdit(WidgetListInfo item, String path){
        Logger.info("ren", "下载数据回调");

        Intent intent = new Intent(getContext(), WidgetEditActivity.class);
        widgetInfo = WidgetUtil.copyFields(item);
        intent.putExtra("key_widget_info", widgetInfo);

        startActivity(intent);
    }

    private void onRecommendVideoClick(VideoListNewAdapter adapter, View view, Video video, int position) {
        try {
            // Logged for every tap, including ones with a null video, because these items are only
            // shown after a failed search.
            AnalyticsTracker.getInstance().save(new UserActionLogSaveReq("tab_click")
                    .buildProperties("tab_type", "search_fail"));
            Logger.info("kai", TAG + " OnItemClickListener ->  " + (video != null ? video.getName() : ""));
            if (video != null) {
                // A positive rank id opens the rank screen through launchActivity. Any other video
                // opens the player in the 动态壁纸 column with module 搜索推荐.
                if (video.getRankId() > 0) {
                    AnalyticsTracker.getInstance().save(new UserActionLogSaveReq("tab_click")
                            .buildProperties("tab_type", "rank")
                            .buildProperties("rank_id", video.getRankId()));
                    Intent intent = new Intent(getActivity(), RankActivity.class);
                    intent.putExtra("data_from", 1);
                    intent.putExtra("data", video);
                    launchActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), PlayerActivity.class);
                    intent.putExtra("data_video_id", video.getId());
                    intent.putExtra("data_pcolumns_id", EnumTabType.动态壁纸.getValue());
                    intent.putExtra("data_is_gravity", video.isGravity());
                    if (mPresenter != null) {
                        intent.putExtra("data_module", EnumTabType.搜索推荐.getValue());
                        intent.putExtra("data_page_index", mPresenter.getPageIndex());
                    }
                    intent.putExtra("data_module_log", EnumMouldLogType.壁纸.getValue());
                    intent.putExtra("data_has_more", hasMore);
                    // The presenter's current video list is put in DataCache under data_video_list
                    // for the player to read.
                    DataCache.getInstance().put("data_video_list", mPresenter.getVideoList());
                    startActivity(intent);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onVideoClick(VideoListNewAdapter adapter, View view, Video video, int position) {
        try {
            Logger.info("kai", TAG + " OnItemClickListener ->  " + (video != null ? video.getName() : ""));
            if (video != null) {
                // The detail show type decides the route: 创作模版 with template info opens a template
                // screen, 主题 with subject info opens theme detail, and anything else, including a
                // missing info object, opens the player.
                if (video.getDetailShowType() == EnumShowType.创作模版.getValue()
                    && video.getCreateTemplateInfo() != null) {
                    // 处理创作模板
                    Intent intent;
                    // Template type 5 opens the dynamic template screen and every other type opens
                    // the static one.
                    if (video.getCreateTemplateInfo().getType() == 5) {
                        intent = new Intent(getActivity(), DynamicTemplateOperationActivity.class);
                    } else {
                        intent = new Intent(getActivity(), TemplateOperationActivity.class);
                    }
                    intent.putExtra("data", video.getCreateTemplateInfo());
                    startActivity(intent);
                } else if (video.getDetailShowType() == EnumShowType.主题.getValue()
                    && video.getSubjectInfo() != null) {
                    Intent intent = new Intent(getActivity(), ThemeDetailActivity.class);
                    intent.putExtra("data", video.getSubjectInfo());
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(getActivity(), PlayerActivity.class);
                    intent.putExtra("data_search_keyword_id", searchKeywordId);
                    intent.putExtra("data_search_keyword_pos", searchKeywordPos);
                    intent.putExtra("data_search_keyword", searchKeyword);
                    intent.putExtra("data_search_from", searchFrom);

                    intent.putExtra("data_video_id", video.getId());
                    intent.putExtra("data_pcolumns_id", columnsId);

                    // The gravity extra wins when the show type is 重力壁纸 or the video says it is a
                    // gravity wallpaper. Otherwise any positive show type sets data_is_amuse, and
                    // 0 or less sets neither extra.
                    if (video.getDetailShowType() == EnumShowType.重力壁纸.getValue() || video.isGravity()) {
                        intent.putExtra("data_is_gravity", true);
                    } else if (video.getDetailShowType() > 0) {
                        intent.putExtra("data_is_amuse", true);
                    }
                    if (mPresenter != null) {
                        intent.putExtra("data_module", EnumTabType.搜索.getValue());
                        intent.putExtra("data_page_index", mPresenter.getPageIndex());
                    }
                    intent.putExtra("data_module_log", EnumMouldLogType.壁纸.getValue());
                    intent.putExtra("data_has_more", hasMore);

                    // 行为埋点
                    String dataEvPath;
                    // The event path depends on the search column: 动态壁纸 and 静态壁纸 get their own
                    // paths, and every other column, including the 动静混合 default, gets the general
                    // search path.
                    if (columnsId == EnumTabType.动态壁纸.getValue()) {
                        dataEvPath = "ev.wp_search.live.detail";
                    } else if (columnsId == EnumTabType.静态壁纸.getValue()) {
                        dataEvPath = "ev.wp_search.static.detail";
                    } else {
                        dataEvPath = "ev.search.detail";
                    }
                    intent.putExtra("data_ev_path", dataEvPath);
                    AnalyticsTracker.getInstance().setEvPath(dataEvPath);

                    // The player receives the presenter's current list through DataCache, with
                    // this fragment's page index and hasMore to continue paging.
                    DataCache.getInstance().put("data_video_list", mPresenter.getVideoList());
                    startActivity(intent);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onWidgetRecommendClick(WidgetMainAdapter adapter, View view, WidgetListInfo widget) {
        Logger.info("kai", TAG + " -> onItemClick");

        // Logged as search_fail because recommended widgets only appear when a search failed. The
        // routing after it matches onWidgetItemClick.
        AnalyticsTracker.getInstance().save(new UserActionLogSaveReq("tab_click")
                .buildProperties("tab_type", "search_fail"));

        // Widgets that need editing go to the editor flow, and all others go straight to the
        // set-to-desk flow.
        if (needJumpEdit(widget.getType(), widget.getShowType())) {
            jumpEdit(widget);
        } else {
            onHightClick(widget);
        }
    }

    private void onWidgetItemClick(WidgetMainAdapter adapter, View view, WidgetListInfo widget) {
        Logger.info("kai", TAG + " -> onItemClick");

        if (needJumpEdit(widget.getType(), widget.getShowType())) {
            jumpEdit(widget);
        } else {
            onHightClick(widget);
        }
    }

    public void onHightClick(WidgetListInfo item) {
        try {
            Logger.info("kai", TAG + " -> onHightClick : " + item.toString());
            // The copy becomes the widget that the later download, save and pin steps use.
            widgetInfo = WidgetUtil.copyFields(item);
            widgetId = item.getId();
            AnalyticsTracker.getInstance().save(new UserActionLogSaveReq("tab_click")
                    .buildProperties("tab_type", "home_widget_rec"));

            AnalyticsTracker.getInstance().save(new UserActionLogSaveReq("page_click")
                    .buildProperties("page_name", "MainActivity")
                    .buildProperties("click_location", "set_widgets")
                    .buildProperties("biz_id", widgetId)
                    .buildProperties("biz_type", 5));

            // 组件版本高于当前支持的版本
            if (item.getVersion() > 19) {
                ToastUtils.getInstance().show(AppConfig2.getInstance().getWidgetUnsupportInfo());
                return;
            }
            if(Build.VERSION.SDK_INT < Build.VERSION_CODES.P){
                if(item.getType() == EnumSubWidgetType.风扇.getValue() || item.getType() == EnumSubWidgetType.木鱼.getValue() || item.getType() == EnumSubWidgetType.动态墙纸.getValue() || item.getId() == 73){
                    ToastUtils.getInstance().show("安卓版本过低，暂不支持添加该组件，请先升级手机系统版本，再来试试哦");
                    return;
                }
            }
            // Maps show types 1, 2, 4 and 5 to providers. Any other show type keeps the provider
            // left by an earlier tap.
            switch (item.getShowType()) {
                case 1: {
                    widgetProviderClass = SmallWidgetProvider.class;
                }
                break;
                case 2: {
                    widgetProviderClass = MiddleWidgetProvider.class;
                }
                break;
                case 4: {
                    widgetProviderClass = ExtraSmallWidget21Provider.class;
                }
                break;
                case 5: {
                    widgetProviderClass = ExtraSmallWidget12Provider.class;
                }
                break;
                default:
                    break;
            }

            // A placeholder video stands for the widget in the unlock request. Its id is the
            // current time in seconds cast to int, so two taps within the same second share an id.
            widgetVideo = new Video();
            widgetVideo.setName("主题组件");
            widgetVideo.setId((int) (System.currentTimeMillis() / 1000));

            onSetWidgetClick(widgetVideo);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * 设小组件
     *
     * @param result 组件对应的视频
     */
    public void onSetWidgetClick(Video result) {
        // The request passes this fragment as its callback. The strategy picks its first handler
        // according to whether an ad must be watched, and its outcome returns through onCallBack
        // or the CountFlagState and OpenVipEvent events.
        UnlockRequest unlockBean = new UnlockRequest(getActivity(), result, EnumAdShowType.解锁功能激励视频.getValue(), EnumOrderFrom.设小组件.getValue(), EnumTabType.二维码壁纸.getValue(), this);
        adTask = new WallPaperUnlockStrategy(null, unlockBean);
        final UnlockHandler handler = UnlockHandlerFactory.createHandler(adTask.needWatchAd(), true);
        adTask.setHandler(handler);
        adTask.start();

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Offline, the placeholder is shown and the spinners are stopped on whichever layout
        // called in.
        if (!NetworkUtils.getInstance().isConnected()) {
            llDefault.setVisibility(View.VISIBLE);
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        } else {
            llDefault.setVisibility(View.GONE);
            if (mPresenter != null) {
                // While the empty state is visible, the call comes from the recommendation grid or
                // targets an empty result list, so the spinners are stopped without loading a
                // page.
                if (llEmpty != null && llEmpty.getVisibility() == View.VISIBLE) {
                    Logger.info("kai", TAG + " -> onLoadMore ->  " + mPresenter.getPageIndex());
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                } else {
                    mPresenter.loadPage();
                }
            }
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Offline handling matches onLoadMore. Online, dropDown restarts the search from the first
        // page.
        if (!NetworkUtils.getInstance().isConnected()) {
            llDefault.setVisibility(View.VISIBLE);
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        } else {
            llDefault.setVisibility(View.GONE);
            if (mPresenter != null) {
                mPresenter.dropDown();
            }
        }
    }

    private void onThemeItemClick(ThemeMainAdapter adapter, View view, ThemeInfo themeInfo, int position) {
        // Result theme taps log page_name mThemeAdapter and no search_fail event, unlike
        // onThemeClick.
        Logger.info("kai", TAG + " -> themeInfo : " + themeInfo.toString());
        AnalyticsTracker.getInstance().save(new UserActionLogSaveReq("page_click")
                .buildProperties("page_name", "mThemeAdapter")
                .buildProperties("click_location", "theme")
                .buildProperties("biz_id", themeInfo.getId())
                .buildProperties("biz_type", 6));

        Intent intent = new Intent(getActivity(), ThemeDetailActivity.class);
        intent.putExtra("data", themeInfo);
        startActivity(intent);
    }

    private void onThemeClick(ThemeMainAdapter adapter, View view, ThemeInfo themeInfo, int position) {
        Logger.info("kai", TAG + " -> themeInfo : " + themeInfo.toString());

        // Recommended themes are counted as a search_fail tab click before the theme's page click
        // is logged.
        AnalyticsTracker.getInstance().save(new UserActionLogSaveReq("tab_click")
                .buildProperties("tab_type", "search_fail"));

        AnalyticsTracker.getInstance().save(new UserActionLogSaveReq("page_click")
                .buildProperties("page_name", "MainActivity")
                .buildProperties("click_location", "theme")
                .buildProperties("biz_id", themeInfo.getId())
                .buildProperties("biz_type", 6));

        Intent intent = new Intent(getActivity(), ThemeDetailActivity.class);
        intent.putExtra("data", themeInfo);
        startActivity(intent);
    }

    /**
     * Logs a set-widget outcome: status 1 comes from the pin-success receiver and status 2 from
     * cancelling the reward dialog, with msg as the failure reason.
     */
    public void saveUserActionLogForSet(int type, int id, String msg) {
        AnalyticsTracker.getInstance().save(new UserActionLogSaveReq("resource_set")
                .buildProperties("biz_id", id)
                .buildProperties("biz_type", 5)
                .buildProperties("set_type", "set_widgets")
                .buildProperties("set_status", type)
                .buildProperties("failure_reason", msg));
    }

    @Subscriber
    public void onEventMainThread(CountFlagState event) {
        Logger.info("kai", TAG + " -> WatchAdEvent");
        DebugLog.print(TAG + " -> onEventMainThread -> WatchAdEvent");
        long time = System.currentTimeMillis();
        // Debounce window of 200 ms: with lastEventTime 1000, an event at 1150 is dropped and one
        // at 1250 is handled.
        if (time - lastEventTime < 200) {
            return;
        }

        // Only events for the 设小组件 order source, or a null event, go on. Widgets that need editing
        // and hidden pages return early, and only a current request is acted on.
        if (event == null || event.getCount() == EnumOrderFrom.设小组件.getValue()) {
            if (widgetInfo != null && needJumpEdit(widgetInfo.getType(), widgetInfo.getShowType())) {
                Logger.info("kai", TAG + " -> return");
                return;
            }
            if (!visibleToUser) {
                Logger.info("kai", TAG + " -> return");
                return;
            }
            Logger.info("kai", TAG + " -> getOrderFrom() " + event.getCount());
            if (adTask != null && adTask.isCurrentRequest()) {
                // VIPs and VIP-only sources: a flagged event adds the widget straight away, and an
                // unflagged one shows the membership dialog, whose confirm starts an order for
                // 设小组件.
                if (DeviceInfo.isVip() || PurchaseChecker.getInstance().isVipOnly(event.getCount())) {
                    if (event.isFlagged()) {
                        onCallBack(EnumVideoSetCallBackType.HandleClick.getValue());
                    } else {
                        new CommonImageDialog(getActivity(), R.drawable.ic_dialog_common_top_bg, "该功能仅会员付费使用，开通会员解锁全部功能", null, null, "立即开通", new CommonImageDialog.ImageDialogCallback<String>() {
                            @Override
                            public void onSure() {
                                Logger.info("kai", TAG + " -> CommonImageDialog onSure");
                                new OrderFlow(getActivity()).orderByOrderFrom(EnumOrderFrom.设小组件.getValue());
                            }

                            @Override
                            public void onCancel() {

                            }
                        }).show();
                    }
                } else {
                    // With ads enabled both globally and for this request, the reward-ad handler
                    // replaces the current one and the pre-unlock step starts. Otherwise the
                    // widget is added with no ad.
                    if (AdConfigManager.getInstance().isAdShowEnabled() && adTask.isAdEnabled()) {
                        adFree = event.isFlagged();
                        adTask.setHandler(new RewardAdUnlockHandler()); // 奖励视频广告解锁
                        adTask.dispatchPreUnlock();
                    } else {
                        onCallBack(EnumVideoSetCallBackType.HandleClick.getValue());
                    }
                }
            }
            // Updated only after a matching event gets past the early returns, so dropped or
            // foreign events do not move the debounce window.
            lastEventTime = System.currentTimeMillis();
            return;
        }
        Logger.info("kai", TAG + " -> return");
    }

    @Subscriber
    public void onEventMainThread(OpenVipEvent event) {
        Logger.info("kai", TAG + " -> OpenVipEvent");
        DebugLog.print(TAG + " -> onEventMainThread -> " + event.toString());
        // Runs after a membership purchase attempt for the 设小组件 source, with the same
        // editable-widget and visibility early returns as the CountFlagState handler.
        if (event.getOrderFrom() == EnumOrderFrom.设小组件.getValue()) {
            if (widgetInfo != null && needJumpEdit(widgetInfo.getType(), widgetInfo.getShowType())) {
                Logger.info("kai", TAG + " -> return");
                return;
            }
            if (!visibleToUser) {
                Logger.info("kai", TAG + " -> return");
                return;
            }
            // A successful purchase adds the widget straight away.
            if (event.isSuccessed()) {
                onCallBack(EnumVideoSetCallBackType.HandleClick.getValue());
            } else {
                // A failed purchase by a VIP, or for a VIP-only source, adds the widget only when
                // the event reports it as unsupported. Otherwise the membership dialog is shown
                // again.
                if (DeviceInfo.isVip() || PurchaseChecker.getInstance().isVipOnly(event.getOrderFrom())) {
                    if (event.isUnSupport()) {
                        onCallBack(EnumVideoSetCallBackType.HandleClick.getValue());
                    } else {
                        new CommonImageDialog(getActivity(), R.drawable.ic_dialog_common_top_bg, "该功能仅会员付费使用，开通会员解锁全部功能", null, null, "立即开通", new CommonImageDialog.ImageDialogCallback<String>() {
                            @Override
                            public void onSure() {
                                Logger.info("kai", TAG + " -> CommonImageDialog onSure");
                                new OrderFlow(getActivity()).orderByOrderFrom(EnumOrderFrom.设小组件.getValue());
                            }

                            @Override
                            public void onCancel() {

                            }
                        }).show();
                    }
                } else {
                    // When ads are enabled and the current request allows them, a reward-ad
                    // handler is chained on and the method returns. If any of these checks fails,
                    // the widget is added without an ad.
                    if (AdConfigManager.getInstance().isAdShowEnabled()) {
                        if (adTask != null && adTask.isCurrentRequest() && adTask.isAdEnabled()) {
                            adFree = event.isUnSupport();
                            adTask.chainHandler(new RewardAdUnlockHandler()); // 奖励视频广告解锁
                            adTask.dispatchPreUnlock();
                            return;
                        }
                    }
                    onCallBack(EnumVideoSetCallBackType.HandleClick.getValue());
                }
            }
            return;
        }
        Logger.info("kai", TAG + " -> return");
    }

    @Subscriber
    public void onEventMainThread(RefreshKeywordEvent event) {
        DebugLog.print(TAG + " -> onEventMainThread -> RefreshResultEvent");
        Logger.info("kai", TAG + " -> onEventMainThread -> RefreshEvent");

        // Dropped until the view and the presenter exist.
        if (event == null || refreshLayout == null || mPresenter == null)
            return;

        // An empty keyword is ignored. A new one goes to the presenter, reruns the refresh path
        // with its network check, and scrolls the result list back to the top.
        if (!TextUtils.isEmpty(event.getKeyWord())) {
            mPresenter.setKeyword(event.getKeyWord());
            onRefresh(refreshLayout);
            rvVideos.smoothScrollToPosition(0);
        }
    }

}
