/*
 * Drives the home wallpaper tab: a row of feature entries, a horizontal row of recommended
 * home-screen widgets, a VIP hint bar, and a category tab strip whose pages are WallpaperFragment
 * instances. The presenter reports results through the page-data callbacks, and initData builds
 * the lists, registers the pin receiver and calls lazyLoad, which acts only once the view is
 * initialised, visible and still pending. Tapping a widget either opens an editor or starts the
 * set flow: onHightClick records currentWidget and providerClass, onSetWidgetClick starts an
 * unlock strategy, and its onCallBack result leads to addWidgetToDesk, which saves the widget and
 * calls addwidget to ask the launcher to pin it. The VIP and ad-count event handlers re-enter that
 * same flow and rely on currentWidget and videoAd being set by an earlier tap. The outcome of
 * pinning is reported either by pinReceiver or by onResume, through widgetPinRequested.
 */
package com.android.theme.xiu.app.wallpaper.home;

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
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import ads.AdConfigManager;

import analytics.AnalyticsTracker;

import ad.RemoteApi;

import callback.ResultCallback;

import com.android.ring.mvp.ui.activity.OperatorHomeActivity;
import com.android.theme.xiu.R;
import com.android.theme.xiu.app.GlobalApp;
import com.android.theme.xiu.app.aidraw.AiHomeActivity;
import com.android.theme.xiu.app.category.CategoryHomeActivity;
import com.android.theme.xiu.app.create.recommend.WallpaperMakeActivity;
import com.android.theme.xiu.app.more.MoreFunctionActivity;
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
import com.android.theme.xiu.app.themewidget.utils.WidgetUtil;
import com.android.theme.xiu.app.themewidget.widget.main.WidgetMainAdapter;
import com.android.theme.xiu.app.themewidget.widget.widgetedit.WidgetEditActivity;
import com.android.theme.xiu.app.themewidget.widget.widgetsuit.WidgetSuitDetailActivity;
import com.android.theme.xiu.app.wallpaper.auto.WallpaperAutoSettingActivity;
import com.android.theme.xiu.app.wallpaper.avatarhome.AvatarHomeActivity;
import com.android.theme.xiu.app.wallpaper.detail.WallpaperFragment;
import com.android.theme.xiu.app.wallpaper.diy.DiyWallpaperActivity;
import com.android.theme.xiu.app.wallpaper.interaction.InteractionWallpaperActivity;
import com.android.theme.xiu.app.wallpaper.main.WallpaperMainFragment;
import com.android.theme.xiu.app.wallpaper.recommend.activity.WallpaperFunnyListActivity;
import com.android.theme.xiu.listener.AppBarStateChangeListener;
import com.android.theme.xiu.log.LogEnums;
import com.android.theme.xiu.model.entity.Category;
import com.android.theme.xiu.model.entity.HomeFunctionInfo;
import com.android.theme.xiu.model.entity.ItabData;
import com.android.theme.xiu.model.entity.JumpBannerInfo;
import com.android.theme.xiu.model.entity.LeaveCount;
import com.android.theme.xiu.model.entity.QueryHomeCardInfo;
import com.android.theme.xiu.model.entity.Video;
import com.android.theme.xiu.model.entity.WidgetListInfo;
import com.android.theme.xiu.model.enums.EnumAdShowType;
import com.android.theme.xiu.model.enums.EnumSubWidgetType;
import com.android.theme.xiu.model.enums.EnumTabType;
import com.android.theme.xiu.model.enums.EnumVideoSetCallBackType;
import com.android.theme.xiu.model.enums.EnumWidgetType;
import com.android.theme.xiu.model.req.UserActionLogSaveReq;
import com.android.theme.xiu.ui.adapter.HomeFunctionAdapter;
import com.android.theme.xiu.widget.CommonDialog;
import com.android.theme.xiu.widget.CommonImageDialog;
import com.android.theme.xiu.widget.CustomViewPager;
import com.android.theme.xiu.widget.OpenGuideDialog;
import com.android.theme.xiu.widget.RewardAdDialog;
import com.android.theme.xiu.widget.TabHorizontalScrollView1;
import com.android.theme.xiu.widget.pager2banner.Banner;
import com.android.theme.xiu.widget.pager2banner.IndicatorView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.base.BaseRecAdapter;
import com.galmevio.client.domain.enums.EnumListType;
import com.galmevio.client.domain.enums.EnumOrderFrom;

import app.injection.WallpaperHome1Component;

import app.account.AppConfig2;

import wallpaperhome.WallpaperHomePageData;

import debug.DebugLog;

import app.permission2.DeviceUtils2;
import app.permission2.PermissionGuideHelper;

import download.WidgetDownloader;

import event.AppBarStateEvent;
import app.event.CountFlagState;
import app.event.OpenVipEvent;
import event.PersonalSelectMsgEvent;
import app.event.RefreshTabEvent;
import event.ScrollToTopEvent;
import event.TeenModeRefreshEvent;

import guide.SkinGuideComponent;
import guide.WidgetGuideComponent;

import com.binioter.guideview.Guide;
import com.binioter.guideview.GuideBuilder;

import app.util.BitmapUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import app.callback.ConfirmListener;
import app.callback.FragmentFactory;
import app.callback.ThrottledClickListener;

import app.di.WallpaperHomeModule;

import app.order.OrderFlow;

import org.simple.eventbus.Subscriber;

import prefs.PrefsUtil;

import purchase.PurchaseChecker;

import analytics.Analytics;

import app.action.RewardAdUnlockHandler;
import app.action.UnlockHandler;
import app.action.UnlockHandlerFactory;
import app.action.UnlockRequest;
import app.action.UnlockStrategy;
import app.action.WallPaperUnlockStrategy;

import app.util2.ActivityUtils;
import util.DataCache;
import app.util2.DateUtil;
import app.util2.DensityUtils;
import app.util2.DeviceInfo;
import util.Logger;
import app.util2.NetworkUtils;
import app.util2.SpHelper;
import app.util2.StoragePaths;
import app.util2.ThreadUtils;
import app.util2.ToastUtils;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.EventBusManager;

/**
 * One object serves as the presenter's view, the tab strip's page factory, the popup item-tap and
 * touch listener, the pager listener and the unlock result callback, so all of them share the
 * fields below.
 */
public class WallpaperHome1Fragment extends BaseFragment<WallpaperHomePresenter> implements WallpaperHomePageData, FragmentFactory,
        BaseRecAdapter.OnItemTapListener, View.OnTouchListener, ViewPager.OnPageChangeListener, ResultCallback<Integer, Integer> {

    /**
     * Category tabs handed to the tab strip; onSuccess appends to this list rather than replacing
     * it.
     */
    List<ItabData> tabList = new ArrayList<>();
    @BindView(R.id.tabListView1)
    TabHorizontalScrollView1 mTabListView;
    @BindView(R.id.viewPager1)
    CustomViewPager customViewPager;
    @BindView(R.id.layout_default)
    LinearLayout mLayoutDefault;
    @BindView(R.id.rv_widget_recommend)
    RecyclerView mRvWidgetRecommend;
    @BindView(R.id.rv_function)
    RecyclerView mRvFunction;
    @BindView(R.id.app_bar)
    AppBarLayout mLayoutAppBar;
    public
    @BindView(R.id.banner_left1)
    Banner mBanner;
    public
    @BindView(R.id.top_circle_indicator1)
    IndicatorView mIndicatorView;
    @BindView(R.id.relative_lay_vip_hint)
    RelativeLayout mRlVipHint;
    @BindView(R.id.tv_vip_subtitle)
    TextView mTvVipSubTitle;
    @BindView(R.id.tv_vip_title)
    TextView mTvVipTitle;
    /**
     * Copied from an event's flag just before dispatching the reward-ad pre-unlock; when true, the
     * leave-count success handler shows the ad tip at once with no limit.
     */
    private boolean pendingAd;
    /**
     * Launcher provider chosen by onHightClick from the widget's showType; onCallBack and
     * onActivityResult read it, and it keeps its previous value for any showType other than 1, 2,
     * 4 or 5.
     */
    private Class<?> providerClass;  //要添加的组件
    private HomeFunctionAdapter functionAdapter;
    private WidgetMainAdapter widgetAdapter;
    private Category category;
    /**
     * Parent column id from the arguments; it is passed to every WallpaperFragment page and logged
     * as the parent column in saveColumnsLog.
     */
    private int pcolumnsId;
    /**
     * Together with dataInitialized and lazyLoadPending, this forms the three-part gate in
     * lazyLoad.
     */
    protected boolean userVisible;//fragment是否可见
    protected boolean dataInitialized;//fragment是否初始化了
    /**
     * Copy of the last tapped widget; addWidgetToDesk renames, tags and saves this same object,
     * and the event handlers check its type before continuing.
     */
    private AppWidgetInfo currentWidget;
    private Video widgetVideo; //要设置的数据
    /**
     * Id of the last tapped widget, used as biz_id in the set logs and in the success log written
     * by pinReceiver.
     */
    private int widgetId;
    /**
     * Strategy for the most recent set request; it is replaced on every onSetWidgetClick, and the
     * event handlers only drive it while isCurrentRequest() holds.
     */
    private UnlockStrategy videoAd;
    /**
     * Kept so initView can remove the previous listener before adding a new one, because initView
     * runs on every onResume.
     */
    private AppBarStateChangeListener appBarStateListener;
    /**
     * In-memory once-per-instance guards; the lasting once-per-install flags are stored in
     * SpHelper by the guide methods.
     */
    private boolean widgetGuideShown;
    private boolean skinGuideShown;
    /**
     * Shared by both guides, so either dismiss method closes whichever guide was created last.
     */
    private Guide guideView;
    /**
     * Time of the last CountFlagState event that passed the 200 ms debounce.
     */
    long lastEventTime;

    private List<HomeFunctionInfo> functionList = new ArrayList<>();
    /**
     * Starts true so the first visible lazyLoad runs; lazyLoad clears it and the retry button sets
     * it again.
     */
    protected boolean lazyLoadPending = true;
    /**
     * Holds the result of requestPinAppWidget; onResume consumes it to show the success dialog,
     * and pinReceiver clears it when the launcher confirms first.
     */
    boolean widgetPinRequested = false;
    List<JumpBannerInfo> bannerList = new ArrayList<>();
    
    /**
     * Registered on the host activity in registerBroadcast and unregistered in onDestroyView; it
     * only reacts to the pin action that addwidget puts into its PendingIntent.
     */
    private BroadcastReceiver pinReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            Logger.debug("neil", TAG + " -> action : " + action);
            if ("com.android.theme.xiu.action.main.pin.success".equals(intent.getAction())) {
                // Only acts while the fragment is visible, so a confirmation arriving for a hidden
                // instance leaves widgetPinRequested set for onResume to handle.
                if (userVisible) {
                    widgetPinRequested = false;
                    // Drops the success dialog that onResume may already have posted with a
                    // one-second delay, so the user sees this toast instead of both.
                    ThreadUtils.cancelAll();
                    Toast.makeText(getActivity(), "已安装到桌面", Toast.LENGTH_SHORT).show();
                    // Status 1 marks a confirmed pin; status 2 is written when the ad dialog is
                    // cancelled.
                    saveUserActionLogForSet(1, widgetId, "");
                }
            }
        }
    };



    @Override
    public void initParam(Bundle bundle) {
        // getInt returns 0 when the key is missing, so a fragment without arguments uses parent
        // column 0.
        pcolumnsId = bundle.getInt("data_pcolumns_id");
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Logger.debug("neil", TAG + " -> mPcolumnsId : " + pcolumnsId);
        // attachToRoot is false because the base class attaches the returned view itself.
        return inflater.inflate(R.layout.frag_wallpaper_home_1, container, false);
    }

    /**
     * Horizontal feature-entry row; nested scrolling is off so horizontal drags are not passed on
     * as nested scrolls to the collapsing app bar.
     */
    private void initRecycleView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false);
        mRvFunction.setLayoutManager(layoutManager);
        mRvFunction.setHasFixedSize(true);
        mRvFunction.setNestedScrollingEnabled(false);
        // The adapter wraps the same functionList that the skin guide's dismiss handler reads
        // from.
        functionAdapter = new HomeFunctionAdapter(getActivity(), functionList);
        functionAdapter.setListener((data, pos) -> {
            jumpToFunction(data);
        });
        mRvFunction.setAdapter(functionAdapter);
    }

    private void initWidgetRecyclerView() {
        // Created with no data; the rows are filled through the adapter later, and both guide
        // callbacks read its first item.
        widgetAdapter = new WidgetMainAdapter(getActivity(), null);
        widgetAdapter.setShowBottomTitle(false);
        LinearLayoutManager manager = new LinearLayoutManager(GlobalApp.getInstance(), RecyclerView.HORIZONTAL, false);
        manager.setSmoothScrollbarEnabled(true);
        widgetAdapter.setmCornerType(1);
        mRvWidgetRecommend.setHasFixedSize(true);
        mRvWidgetRecommend.setLayoutManager(manager);
        mRvWidgetRecommend.setAdapter(widgetAdapter);
        mRvWidgetRecommend.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                try {
                    if (recyclerView.getChildCount() > 0) {
                        // Each scroll with visible children posts a guide attempt after one
                        // second; showWidgetGuide's flags turn every attempt after the first show
                        // into a no-op.
                        ThreadUtils.postDelayed(() -> showWidgetGuide(recyclerView.getChildAt(0)), 1000);
                    }
                } catch (Throwable ex) {
                    Logger.debug("neil", TAG + " -> onScrolled : ex -> " + ex.getMessage());
                }
            }
        });
        widgetAdapter.setItemClickListener((adapter, view, item) -> onWidgetItemClick(adapter, view, item));
    }

    /**
     * Editable subtypes and widget suits go to an edit or detail screen; every other widget is set
     * straight to the desktop through onHightClick.
     */
    private void onWidgetItemClick(WidgetMainAdapter adapter, View view, WidgetListInfo widgetInfo) {
        Logger.debug("neil", TAG + " -> onItemClick");
        if (needJumpEdit(widgetInfo.getType(), widgetInfo.getShowType())) {
            jumpEdit(widgetInfo);
        } else {
            onHightClick(widgetInfo);
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The flag is set before lazyLoad is called at the end of this method, so the gate can
        // pass here when the page is already visible.
        dataInitialized = true;
        initRecycleView();
        initWidgetRecyclerView();
        // The receiver must be registered before any pin request is made, since the launcher's
        // confirmation is delivered only to a registered receiver.
        registerBroadcast();
        lazyLoad();
    }

    @Override
    public Fragment initFragment(int position, int id, String name, ItabData categoryData) {
        Logger.debug("neil", TAG + " -> initFragment -> position: " + position + ", id: " + id);
        // Only the page at position 0 is flagged as the first page.
        return WallpaperFragment.newInstance(pcolumnsId, id, position == 0);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-reads the VIP text and rebuilds the app bar listener on every resume, so config
        // changes appear without recreating the view.
        initView();
        // Set when the launcher accepted a pin request; coming back here without a confirmation
        // broadcast shows the success dialog after one second instead.
        if (widgetPinRequested) {
            widgetPinRequested = false;
            ThreadUtils.postDelayed(() -> showSuccessDialog(), 1000);
        }
    }

    /**
     * Applies the "vip_pop_info" config to the VIP hint and re-attaches the app bar state
     * listener; a null config value makes split throw, and the catch then skips the listener setup
     * as well.
     */
    private void initView() {
        try {
            String vipPopInfo = AppConfig2.getInstance().getCustomConfig("vip_pop_info");
            Logger.debug("neil", TAG + " -> vipPopInfo : " + vipPopInfo);
            // 格式：主标题|副标题
            String[] parts = vipPopInfo.split("[|]");
            if (parts.length > 1) {
                Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), "font/AlimamaShuHeiTi-Bold.ttf");
                mTvVipTitle.setText(parts[0]);
                mTvVipTitle.setTypeface(typeface);
                mTvVipSubTitle.setText(parts[1]);
            }
            // Removing the old instance keeps repeated resumes from stacking listeners that would
            // each post the same event.
            if (appBarStateListener != null) {
                mLayoutAppBar.removeOnOffsetChangedListener(appBarStateListener);
            }
            appBarStateListener = new AppBarStateChangeListener() {
                @Override
                public void onStateChanged(AppBarLayout appBarLayout, AppBarStateChangeListener.State state) {
                    // Expanded posts false and collapsed posts true; intermediate offsets post
                    // nothing, so subscribers see only the two end states.
                    if (state == AppBarStateChangeListener.State.EXPANDED) {
                        EventBusManager.getInstance().post(new AppBarStateEvent(false));
                    } else if (state == AppBarStateChangeListener.State.COLLAPSED) {
                        EventBusManager.getInstance().post(new AppBarStateEvent(true));
                    }
                }
            };
            mLayoutAppBar.addOnOffsetChangedListener(appBarStateListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.tv_retry, R.id.relative_lay_vip_hint, R.id.iv_vip_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_retry:
                // Re-arms the gate so lazyLoad runs its network check again.
                lazyLoadPending = true;
                lazyLoad();
                break;
            case R.id.relative_lay_vip_hint:
                openVip();
                break;
            case R.id.iv_vip_close:
                // The key includes the formatted current date, so closing the hint clears only
                // that date's flag.
                SpHelper.getInstance().putBoolean("sp_vip_pop" + DateUtil.formatDate(System.currentTimeMillis()), false);
                mRlVipHint.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Download callback from jumpEdit: stores a fresh copy of the widget as currentWidget and
     * opens the editor with it.
     */
    private void openWidgetEditor(WidgetListInfo widgetInfo, String path) {
        Logger.debug("arthur", "下载数据回调");
        Intent intent = new Intent(getContext(), WidgetEditActivity.class);
        currentWidget = WidgetUtil.copyFields(widgetInfo);
        intent.putExtra("key_widget_info", currentWidget);
        startActivity(intent);
    }

    /**
     * Both dismiss methods act on the shared guideView and ignore anything the guide library
     * throws.
     */
    private void dismissWidgetGuide() {
        try {
            if (guideView != null) {
                guideView.dismiss();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private void dismissSkinGuide() {
        try {
            if (guideView != null) {
                guideView.dismiss();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private void openVip() {
        Logger.debug("neil", TAG + " -> openVip");
        // Starts an order with the floating-entry source only while the host activity is still
        // usable.
        if (!ActivityUtils.isActivityInvalid(getActivity())) {
            new OrderFlow(getActivity()).orderByOrderFrom(EnumOrderFrom.浮动入口.getCode());
        }
    }

    /**
     * Direct-set path: logs the tap, rejects unsupported widgets, picks the provider from showType
     * (for example, showType 2 selects MiddleWidgetProvider) and starts the unlock flow; any
     * exception ends the flow silently.
     */
    public void onHightClick(WidgetListInfo widgetInfo) {
        try {
            Logger.debug("neil", TAG + " -> onHightClick : " + widgetInfo.toString());
            currentWidget = WidgetUtil.copyFields(widgetInfo);
            widgetId = widgetInfo.getId();
            AnalyticsTracker.getInstance()
                    .saveUserAction(new UserActionLogSaveReq("tab_click").buildProperties("tab_type", "home_widget_rec"));
            AnalyticsTracker.getInstance().saveUserAction(new UserActionLogSaveReq("page_click")
                    .buildProperties("page_name", "MainActivity")
                    .buildProperties("click_location", "set_widgets")
                    .buildProperties("biz_id", widgetId)
                    .buildProperties("biz_type", 5));
            // Widgets with a version of 20 or higher are refused with the configured message;
            // version 19 still passes.
            if (19 < widgetInfo.getVersion()) {
                ToastUtils.getInstance().show(AppConfig2.getInstance().getWidgetUnsupportInfo());
                return;
            }
            // Below Android 9 the three listed subtypes and widget id 73 are refused.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P && (widgetInfo.getType() == EnumSubWidgetType.风扇.getCode()
                    || widgetInfo.getType() == EnumSubWidgetType.木鱼.getCode()
                    || widgetInfo.getType() == EnumSubWidgetType.动态墙纸.getCode()
                    || widgetInfo.getId() == 73)) {
                ToastUtils.getInstance().show("安卓版本过低，暂不支持添加该组件，请先升级手机系统版本，再来试试哦");
                return;
            }
            switch (widgetInfo.getShowType()) {
                case 1:
                    providerClass = SmallWidgetProvider.class;
                    break;
                case 2:
                    providerClass = MiddleWidgetProvider.class;
                    break;
                case 4:
                    providerClass = ExtraSmallWidget21Provider.class;
                    break;
                case 5:
                    providerClass = ExtraSmallWidget12Provider.class;
                    break;
            }
            // A placeholder Video whose id is the current time in seconds cast to int; it only
            // carries a name and id into the UnlockRequest.
            widgetVideo = new Video();
            widgetVideo.setName("主题组件");
            widgetVideo.setId((int) (System.currentTimeMillis() / 1000));
            onSetWidgetClick(widgetVideo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Edit path, in order: log, version gate, OS gate, sticker screen, suit detail, then either
     * download the resources and open the editor, or open the editor straight away.
     */
    private void jumpEdit(WidgetListInfo widgetInfo) {
        widgetId = widgetInfo.getId();
        AnalyticsTracker.getInstance().saveUserAction(new UserActionLogSaveReq("page_click").buildProperties("page_name", "MainActivity")
                .buildProperties("click_location", "widget").buildProperties("biz_id", widgetId).buildProperties("biz_type",
                        5));
        if (19 < widgetInfo.getVersion()) {
            ToastUtils.getInstance().show(AppConfig2.getInstance().getWidgetUnsupportInfo());
            return;
        }
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P && (widgetInfo.getType() == EnumSubWidgetType.风扇.getCode()
                || widgetInfo.getType() == EnumSubWidgetType.木鱼.getCode()
                || widgetInfo.getType() == EnumSubWidgetType.动态墙纸.getCode()
                || widgetInfo.getId() == 73)) {
            ToastUtils.getInstance().show("安卓版本过低，暂不支持添加该组件，请先升级手机系统版本，再来试试哦");
            return;
        }
        // Stickers open their own screen with a copy of the widget and never reach the downloader.
        if (widgetInfo.getType() == EnumSubWidgetType.贴纸.getCode()) {
            Intent intent = new Intent(GlobalApp.getInstance(), StickerActivity.class);
            intent.putExtra("key_widget_id", widgetInfo.getId());
            currentWidget = WidgetUtil.copyFields(widgetInfo);
            intent.putExtra("key_widget_info", currentWidget);
            startActivity(intent);
            return;
        }
        if (widgetInfo.getShowType() == EnumWidgetType.组件套装.getCode()) {
            if (getContext() != null) {
                Intent intent = new Intent();
                // The suit detail receives the original item rather than a copy, and currentWidget
                // is left unchanged.
                intent.putExtra("data", widgetInfo);
                intent.setClass(getContext(), WidgetSuitDetailActivity.class);
                startActivity(intent);
            }
            return;
        }
        // The editor opens only when the downloader calls back, so a failed download leaves the
        // user on this screen.
        WidgetDownloader downloader = new WidgetDownloader(getActivity(), (t) -> openWidgetEditor(widgetInfo, t));
        // A null or empty resource URL skips downloading and opens the editor immediately.
        if ((widgetInfo.getResUrl() != null && !widgetInfo.getResUrl().isEmpty())) {
            downloader.download(widgetInfo.getResUrl(), StoragePaths.getWidgetPath(widgetInfo.getId()));
        } else {
            Intent intent = new Intent(GlobalApp.getInstance(), WidgetEditActivity.class);
            currentWidget = WidgetUtil.copyFields(widgetInfo);
            intent.putExtra("key_widget_info", currentWidget);
            startActivity(intent);
        }
    }

    /**
     * Maps the entry's type code to a screen; any code without its own case opens the generic list
     * with the home-entry list type and the entry's id.
     */
    private void jumpToFunction(HomeFunctionInfo homeStyleInfo) {
        Logger.debug("neil", TAG + " -> aiHomeStyleInfo : " + homeStyleInfo.getType());
        AnalyticsTracker.getInstance()
                .saveUserAction(new UserActionLogSaveReq("tab_click").buildProperties("tab_type", "rec_enter").buildProperties("enter_id",
                        homeStyleInfo.getId()));
        switch (homeStyleInfo.getType()) {
            case 32:
                // Entry types 32 and 19 open their own screens; the list types passed in the
                // extras select what WallpaperFunnyListActivity loads.
                startActivity(new Intent(mContext, OperatorHomeActivity.class));
                break;
            case 19:
                startActivity(new Intent(mContext, WallpaperFunnyListActivity.class).putExtra("data_title",
                        homeStyleInfo.getName()).putExtra("data_type",
                        EnumListType.朋友圈背景.getCode()).putExtra("data_columns_id", homeStyleInfo.getId()));
                break;
            case 4:
                startActivity(new Intent(getActivity(), InteractionWallpaperActivity.class));
                break;
            case 7:
                startActivity(new Intent(getActivity(), ImportVideoActivity.class));
                break;
            case 6:
                startActivity(new Intent(getActivity(), DiyWallpaperActivity.class));
                break;
            case 15://微信昵称
                startActivity(new Intent(mContext, WallpaperFunnyListActivity.class).putExtra("data_title",
                        homeStyleInfo.getName()).putExtra("data_type",
                        EnumListType.微信昵称.getCode()).putExtra("data_columns_id", homeStyleInfo.getId()));
                break;
            case 22://息屏显示
                startActivity(new Intent(mContext, WallpaperFunnyListActivity.class).putExtra("data_title",
                        homeStyleInfo.getName()).putExtra("data_type",
                        EnumListType.息屏显示.getCode()).putExtra("data_columns_id", homeStyleInfo.getId()));
                break;
            case 21://键盘皮肤
                startActivity(new Intent(mContext, WallpaperFunnyListActivity.class).putExtra("data_title",
                        homeStyleInfo.getName()).putExtra("data_type",
                        EnumListType.键盘皮肤.getCode()).putExtra("data_columns_id", homeStyleInfo.getId()));
                break;
            case 23://充电特效
                startActivity(new Intent(mContext, WallpaperFunnyListActivity.class).putExtra("data_title",
                        homeStyleInfo.getName()).putExtra("data_type",
                        EnumListType.充电特效.getCode()).putExtra("data_columns_id", homeStyleInfo.getId()));
                break;
            case 29://节日头像
                // Unlike the other list entries, this one passes the entry's columnsId rather than
                // its id, and uses a fixed title and column name.
                startActivity(new Intent(mContext, WallpaperFunnyListActivity.class).putExtra("data_title",
                        "节日头像").putExtra("data_columns_id",
                        homeStyleInfo.getColumnsId()).putExtra("data_type",
                        EnumListType.节日头像.getCode()).putExtra("data_columns_name",
                        "节日头像"));
                break;
            case 1:
                startActivity(new Intent(getActivity(), AvatarHomeActivity.class).putExtra("position", 0));
                break;

            case 2:
                // The skin list always opens with column, second column and type all set to 1,
                // whatever the entry holds.
                startActivity(new Intent(getActivity(),
                        SkinListSetActivity.class).putExtra("data_columns_id", 1)
                        .putExtra("data_second_columns_id", 1).putExtra("data_type", 1)
                );
                break;
            case 24:
                startActivity(new Intent(mContext, SoundActivity.class).putExtra("data_columns_id",
                        homeStyleInfo.getId()).putExtra("data_type",
                        EnumListType.提示音.getCode()).putExtra("data_columns_name", "提示音"));//跳转提示音页面
                break;
            case 10:
                Intent intent = new Intent(getActivity(), WallpaperAutoSettingActivity.class);
                // Clears the shared video in AppConfig2 before opening the auto setting screen, so
                // the screen does not start from a previously selected video.
                AppConfig2.getInstance().setVideo(null);
                startActivity(intent);
                break;
            case 5:
                Intent refIntent =
                        new Intent(getActivity(), CategoryHomeActivity.class).putExtra("data_columns_id", 0);//跳转分类界面
                startActivity(refIntent);
                break;
            case 8:
                // Types 8 and 9 open the same activity and differ only in data_type, 0 or 1.
                Intent aiIntent = new Intent(getActivity(), AiHomeActivity.class).putExtra("data_type",
                        0).putExtra("data_title", homeStyleInfo.getName());
                startActivity(aiIntent);
                break;
            case 9:
                Intent aiWriteIntent = new Intent(getActivity(), AiHomeActivity.class).putExtra("data_type",
                        1).putExtra("data_title", homeStyleInfo.getName());
                startActivity(aiWriteIntent);
                break;
            case 13:
                startActivity(new Intent(getActivity(), WallpaperFunnyListActivity.class).putExtra("data_title"
                        , homeStyleInfo.getName()).putExtra("data_type"
                        , EnumListType.时间渐变壁纸.getCode()).putExtra("data_columns_id", homeStyleInfo.getId()));//跳转时间渐变壁纸
                break;
            case 14:
                startActivity(new Intent(getActivity(), MoreFunctionActivity.class));
                break;
            // Types 11 and 12 share one target and pass the entry's columnsId.
            case 11:
            case 12:
                startActivity(new Intent(getActivity(),
                        WallpaperMakeActivity.class).putExtra("data_columns_id",
                        homeStyleInfo.getColumnsId()).putExtra("data_title",
                        homeStyleInfo.getName()));
                break;
            default:
                startActivity(new Intent(mContext, WallpaperFunnyListActivity.class).putExtra("data_title",
                        homeStyleInfo.getName()).putExtra("data_type",
                        EnumListType.首页功能入口.getCode()).putExtra("data_columns_id", homeStyleInfo.getId()));
                break;
        }

    }

    /**
     * Any touch closes the tab "more" popup; returning false lets the touch continue to the view.
     */
    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        dismiss();
        return false;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        Logger.debug("neil", "onPageSelected" + position);
        // The bounds check covers a null presenter and a page index beyond the loaded categories,
        // both of which log nothing.
        if (mPresenter != null && position >= 0 && mPresenter.getCategoryList() != null && mPresenter.getCategoryList().size()
                > position) {
            category = mPresenter.getCategoryList().get(position);
            saveColumnsLog(position, category.getId(), false);
            saveUserAction(category.getId());
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Skips the popup call once the activity is gone or finishing.
     */
    private void dismiss() {
        if (getActivity() != null && !getActivity().isFinishing()) {
            mTabListView.dismissPopup();
        }
    }

    /**
     * Configures the tab strip with fixed colours and sizes, binds it to the pager with this
     * fragment as the page factory, and listens for page changes and the "more" button.
     */
    private void initTabView() {
        Logger.debug("neil", TAG + " -> lazyLoad ->" + pcolumnsId);
        if (mTabListView != null) {
            mTabListView.setShowMore(true);
            mTabListView.setTabTextColor(R.color.sub_tab_text_1,
                    R.color.color_28ADFF);
            mTabListView.setTabSize(14);
            mTabListView.setSelectTabSize(14);
            mTabListView.setTabLeftRightPadding(24);
            // Tabs start at index 0, which matches the category chosen by onSuccess.
            mTabListView.setupTabs(tabList, 0, customViewPager, getChildFragmentManager(),
                    this);
            mTabListView.setOnPageChangeListener(this);
            mTabListView.setOnMoreClickListener(new ThrottledClickListener() {
                @Override
                protected void onThrottledClick(View v) {
                    if (mTabListView != null) {
                        mTabListView.toggleMorePopup();
                    }
                }

            });
            // The first category is logged here directly, with the same two logs that
            // onPageSelected writes for later pages.
            if (category != null) {
                saveColumnsLog(0, category.getId(), false);
                saveUserAction(category.getId());
            }
        }
    }

    /**
     * Every call in this class passes false, so the second column id sent is always 0.
     */
    private void saveColumnsLog(int position, int columnsId, boolean secondTypeColumns) {
        new AnalyticsTracker.Builder(AnalyticsTracker.getInstance()).init().setEvent("wp_columns")
                .setOperate(LogEnums.TAB_OPERATE.ACCESS.ordinal()).setPosition(position).setParentColumnsId(pcolumnsId)
                .setColumnsId(columnsId).setSecondColumnsId(!secondTypeColumns ?
                        0 : columnsId).setAction("save_columns_log").commit();
        // Uploads right after each commit rather than batching.
        AnalyticsTracker.getInstance().upload();
    }

    private void saveUserAction(int columnId) {
        AnalyticsTracker.getInstance().saveUserAction(new UserActionLogSaveReq("tab_click").buildProperties("tab_type", "live_columns")
                .buildProperties("columns_id", columnId));
    }

    /**
     * Shows a one-time highlight on the first recommended widget for new users while the main tab
     * index is 0; the stored flag stops it on later launches and widgetGuideShown stops it within
     * this instance.
     */
    private void showWidgetGuide(View view) {
        try {
            if (SpHelper.getInstance().getBoolean("show_new_user_guide") && !SpHelper.getInstance().getBoolean("has_shown_list_highlight")) {
                if (getCurrentTab() == 0 && !widgetGuideShown) {
                    GuideBuilder builder = new GuideBuilder();
                    // The highlight target is found inside the first visible child of the widget
                    // row.
                    builder.setTargetView(view.findViewById(R.id.rl_widget_main_1)).setAlpha(128).setHighTargetCorner(
                            DensityUtils.dp2px(10));
                    builder.setOnTargetClickListener(() -> dismissWidgetGuide());
                    builder.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
                        @Override
                        public void onDismiss() {
                            // Dismissing the guide, which a tap on the target also does, acts as a
                            // tap on the first widget and routes it the same way onWidgetItemClick
                            // does.
                            WidgetListInfo widgetListInfo = widgetAdapter.getData().get(0);
                            if (widgetListInfo != null) {
                                AnalyticsTracker.getInstance().saveUserAction(new UserActionLogSaveReq("guide_click")
                                        .buildProperties("guide_location", 6)
                                        .buildProperties("biz_type", 5)
                                        .buildProperties("biz_id", widgetListInfo.getId()));
                                AnalyticsTracker.getInstance().saveUserAction(new UserActionLogSaveReq("guide_exit")
                                        .buildProperties("guide_location", 6)
                                        .buildProperties("biz_type", 5)
                                        .buildProperties("biz_id", widgetListInfo.getId()));
                                if (needJumpEdit(widgetListInfo.getType(), widgetListInfo.getShowType())) {
                                    jumpEdit(widgetListInfo);
                                } else {
                                    onHightClick(widgetListInfo);
                                }
                            }
                        }


                        @Override
                        public void onShown() {
                            WidgetListInfo widgetListInfo = widgetAdapter.getData().get(0);
                            if (widgetListInfo != null) {
                                AnalyticsTracker.getInstance().saveUserAction(new UserActionLogSaveReq("guide_enter")
                                        .buildProperties("guide_location", 6)
                                        .buildProperties("biz_type", 5)
                                        .buildProperties("biz_id", widgetListInfo.getId()));
                            }
                        }
                    });
                    builder.addComponent(new WidgetGuideComponent());
                    guideView = builder.createGuide();
                    guideView.show(getActivity());

                    widgetGuideShown = true;
                    // Both flags are set only after show() returns; if anything before that
                    // throws, the catch leaves them unset and a later scroll tries again.
                    SpHelper.getInstance().putBoolean("has_shown_list_highlight", true);
                }

            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Skin guide for new users: it needs "tt_ability_type" equal to 2, the stored skin-guide flag
     * unset and DeviceUtils2.isWeChatInstalled() true, and it highlights the child passed in.
     */
    private void showSkinGuide(View view) {
        try {
            int type = SpHelper.getInstance().getInt("tt_ability_type", 0);
            Logger.debug("neil", TAG + " -> showSkinGuideTipView type : " + type);
            if (SpHelper.getInstance().getBoolean("show_new_user_guide") && type == 2) {
                if (!SpHelper.getInstance().getBoolean("has_show_wechat_skin_guide") && DeviceUtils2.isWeChatInstalled()) {
                    if (!skinGuideShown) {
                        GuideBuilder builder = new GuideBuilder();
                        builder.setTargetView(view.findViewById(R.id.rl_widget_main_1)).setAlpha(128).setHighTargetPadding(
                                DensityUtils.dp2px(4)).setHighTargetCorner(
                                DensityUtils.dp2px(8));
                        builder.setOnTargetClickListener(() -> dismissSkinGuide());
                        builder.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
                            @Override
                            public void onDismiss() {
                                AnalyticsTracker.getInstance().saveUserAction(new UserActionLogSaveReq("guide_click")
                                        .buildProperties("guide_location", 10));
                                AnalyticsTracker.getInstance().saveUserAction(new UserActionLogSaveReq("guide_exit")
                                        .buildProperties("guide_location", 10));
                                // On dismiss the first feature entry is opened, if the list has
                                // one.
                                if (functionList.size() > 0) {
                                    jumpToFunction(functionList.get(0));
                                }

                            }

                            @Override
                            public void onShown() {
                                AnalyticsTracker.getInstance().saveUserAction(new UserActionLogSaveReq("guide_enter")
                                        .buildProperties("guide_location", 10));
                            }
                        });
                        builder.addComponent(new SkinGuideComponent());
                        guideView = builder.createGuide();
                        guideView.show(getActivity());

                        skinGuideShown = true;
                        SpHelper.getInstance().putBoolean("has_show_wechat_skin_guide", true);
                    }

                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Visibility and initData can come in either order; whichever comes second finds the gate open
     * and lazyLoad runs.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        userVisible = getUserVisibleHint();
        Logger.debug("neil", TAG + " -> getUserVisibleHint: " + userVisible);
        if (userVisible) {
            lazyLoad();
        }
    }


    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the injection graph with this fragment as the presenter's view and injects
        // mPresenter.
        WallpaperHome1Component.builder().appComponent(appComponent).module(new WallpaperHomeModule(this)).build().inject(this);
    }

    /**
     * Runs at most once per arming: when initialised, visible and pending, it clears the flag and
     * shows the default page if offline, logging that event, or hides it if online.
     */
    private void lazyLoad() {
        try {
            if (dataInitialized && userVisible && lazyLoadPending) {
                Logger.debug("neil", TAG + " -> lazyLoad : " + pcolumnsId);
                lazyLoadPending = false;
                if (!NetworkUtils.getInstance().isConnected()) {
                    mLayoutDefault.setVisibility(View.VISIBLE);
                    Analytics.onEvent("action_network_erro_page", "显示网络异常缺省页");
                } else {
                    mLayoutDefault.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * True for editable subtypes or any suit showType; such widgets go to an editor rather than
     * being pinned directly.
     */
    private boolean needJumpEdit(int type, int showType) {
        return EnumSubWidgetType.fromCode(type).isEditable() || showType == EnumWidgetType.组件套装.getCode();
    }

    @Override
    public void onSearchWordsSuccess(List<String> list) {

    }

    @Override
    public void onSearchWordsFailed() {

    }

    /**
     * Tap in the "more" popup list: selects that category's tab and closes the popup; a null
     * category is ignored.
     */
    @Override
    public void onItemTap(BaseRecAdapter adapter, View holder, int position) {
        Category category1 = mPresenter.getCategoryList().get(position);
        if (category1 != null) {
            category = category1;
            mTabListView.setCurrentItem(position);
            dismiss();
        }
    }

    @Subscriber
    public void onEventMainThread(RefreshTabEvent event) {
        DebugLog.log(TAG + " -> onEventMainThread -> RefreshEvent");
        Logger.debug("neil", TAG + " -> onEventMainThread -> RefreshEvent");
        if (event != null) {

            if (mPresenter != null) {
                event.getTab();
            }
        }
    }

    /**
     * Continues a pending widget set after an order result, but only for the widget source, the
     * first main tab and a direct-set currentWidget. Success continues at once; otherwise a reward
     * ad is offered when sound is not muted, the source is not purchased and ads are allowed; a
     * flagged event continues; anything else shows the VIP dialog.
     */
    @Subscriber
    public void onEventMainThread(OpenVipEvent event) {
        Logger.debug("neil", TAG + " -> OpenVipEvent getCurrentTab : " + getCurrentTab());
        DebugLog.log(TAG + " -> onEventMainThread -> " + event.toString());
        if (event.getOrderFrom() == EnumOrderFrom.设小组件.getCode() && getCurrentTab() == 0) {
            if (currentWidget != null && !needJumpEdit(currentWidget.getType(), currentWidget.getShowType())) {
                if (event.isSuccess()) {
                    onCallBack(EnumVideoSetCallBackType.HandleClick.getCode());
                } else if (!AppConfig2.getInstance().isMuted() && !PurchaseChecker.getInstance().isPurchased(event.getOrderFrom())) {
                    if (AdConfigManager.getInstance().isAdShowEnabled()) {
                        // Without a current, ad-enabled strategy the code falls through and
                        // continues the set without an ad.
                        if (videoAd != null && videoAd.isCurrentRequest() && videoAd.isAdEnabled()) {
                            pendingAd = event.isFlagged();
                            // The strategy switches to the reward handler before pre-unlock, so
                            // its later results reach onCallBack as ad results.
                            videoAd.setHandler(new RewardAdUnlockHandler());
                            videoAd.dispatchPreUnlock();
                            return;
                        }
                    }
                    onCallBack(EnumVideoSetCallBackType.HandleClick.getCode());
                } else if (event.isFlagged()) {
                    onCallBack(EnumVideoSetCallBackType.HandleClick.getCode());
                } else {
                    new CommonImageDialog(getActivity(),
                            R.drawable.dialog_vip_banner,
                            "该功能仅会员付费使用，开通会员解锁全部功能",
                            null, null, "立即开通",
                            new CommonImageDialog.ImageDialogCallback<String>() {
                                @Override
                                public void onSure() {
                                    Logger.debug("neil", TAG +
                                            " -> CommonImageDialog onSure");
                                    new OrderFlow(getActivity())
                                            .orderByOrderFrom(EnumOrderFrom.设小组件.getCode());
                                }

                                @Override
                                public void onCancel() {
                                    // Cancelling the VIP dialog offers the skin guide on the first
                                    // feature entry, if one is laid out.
                                    if (mRvFunction != null && mRvFunction.getChildCount() > 0) {
                                        showSkinGuide(mRvFunction.getChildAt(0));
                                    }
                                }

                            }).show();
                }
            }
        }
    }

    @Subscriber
    public void onEventMainThread(PersonalSelectMsgEvent event) {
        // Handles only events aimed at this class, then re-targets and reposts them for the pages;
        // after re-targeting, the check here fails for the reposted event, so it does not loop.
        if (event != null && TextUtils.equals(event.getTarget(), WallpaperHome1Fragment.class.getSimpleName())) {
            Logger.debug("neil", TAG + " -> PersonalSelectMsgEvent : " + event.getTarget());
            if (mTabListView != null) {
                mTabListView.setCurrentItem(0);
                event.setTarget(WallpaperFragment.class.getSimpleName());
                EventBusManager.getInstance().post(event);
            }
        }
    }

    @Subscriber
    public void onEventMainThread(ScrollToTopEvent event) {
        if (event != null) {
            Logger.debug("neil", TAG + " -> ScrollToTopEvent : " + event.toString());
            // Expanding the app bar makes the listener post an expanded AppBarStateEvent.
            mLayoutAppBar.setExpanded(true);
        }
    }

    @Subscriber
    public void onEventMainThread(TeenModeRefreshEvent event) {
        if (event != null && TextUtils.equals(event.getTarget(), WallpaperHome1Fragment.class.getSimpleName())) {
            Logger.debug("neil", TAG + " -> TeenModeRefreshEvent : " + event.getTarget());
            if (mTabListView != null) {
                mTabListView.setCurrentItem(0);
                event.setTarget(WallpaperFragment.class.getSimpleName());
                EventBusManager.getInstance().post(event);
            }
        }
    }

    /**
     * Returns the parent's main tab index, or 0 when the parent is not a WallpaperMainFragment, so
     * a standalone instance counts as the first tab.
     */
    public int getCurrentTab() {
        if (getParentFragment() != null && getParentFragment() instanceof WallpaperMainFragment) {
            return ((WallpaperMainFragment) getParentFragment()).getMainTabIndex();
        }
        return 0;
    }

    @Subscriber
    public void onEventMainThread(CountFlagState event) {
        Logger.debug("neil", TAG + " -> WatchAdEvent getCurrentTab : " + getCurrentTab());
        DebugLog.log(TAG + " -> onEventMainThread -> WatchAdEvent");
        // Events within 200 ms of the last one handled are dropped without updating the time:
        // events at 0 ms, 150 ms and 250 ms handle the first and third.
        if (System.currentTimeMillis() - lastEventTime < 200) {
            return;
        }
        if (event != null) {
            if (event.getCount() == EnumOrderFrom.设小组件.getCode()) {
                if (getCurrentTab() == 0) {
                    if (currentWidget != null && !needJumpEdit(currentWidget.getType(), currentWidget.getShowType())) {
                        Logger.debug("neil", TAG + " -> getOrderFrom() " + event.getCount());
                        // Unlike the OpenVipEvent handler, nothing happens here when there is no
                        // current strategy.
                        if (videoAd != null && videoAd.isCurrentRequest()) {
                            if (!AppConfig2.getInstance().isMuted() && !PurchaseChecker.getInstance().isPurchased(event.getCount())) {
                                if (AdConfigManager.getInstance().isAdShowEnabled()
                                        && videoAd.isAdEnabled()) {
                                    pendingAd = event.isFlagged();
                                    videoAd.setHandler(new RewardAdUnlockHandler());
                                    videoAd.dispatchPreUnlock();
                                } else {
                                    onCallBack(EnumVideoSetCallBackType.HandleClick.getCode());
                                }
                            } else if (event.isFlagged()) {
                                onCallBack(EnumVideoSetCallBackType.HandleClick.getCode());
                            } else {
                                new CommonImageDialog(getActivity(),
                                        R.drawable.dialog_vip_banner,
                                        "该功能仅会员付费使用，开通会员解锁全部功能",
                                        null, null, "立即开通",
                                        new CommonImageDialog.ImageDialogCallback<String>() {
                                            @Override
                                            public void onSure() {
                                                Logger.debug("neil", TAG +
                                                        " -> CommonImageDialog onSure");
                                                new OrderFlow(getActivity())
                                                        .orderByOrderFrom(EnumOrderFrom.设小组件.getCode());
                                            }

                                            @Override
                                            public void onCancel() {
                                                if (mRvFunction != null && mRvFunction.getChildCount() > 0) {
                                                    showSkinGuide(mRvFunction.getChildAt(0));
                                                }
                                            }

                                        }).show();

                            }
                        }
                    }

                }
            }
        }
        // Updated after every event that passed the debounce, including ones that matched no
        // branch.
        lastEventTime = System.currentTimeMillis();
    }

    /**
     * Shows the reward-ad dialog while the stored flag is unset, where confirming starts the
     * unlock and cancelling logs status 2; once the flag is set it starts the unlock directly.
     */
    private void showAdTip(boolean islimit, int leaveCount) {
        try {
            Logger.debug("neil", TAG + " -> showAdTip");
            DebugLog.logTag("neil", TAG + " -> showAdTip");
            if (!SpHelper.getInstance().getBoolean("sp_has_shown_reward_dialog")) {
                RewardAdDialog rewardAdDialog = new RewardAdDialog(getActivity(), "设组件",
                        islimit,
                        leaveCount,
                        new ConfirmListener() {
                            @Override
                            public void cancel() {
                                saveUserActionLogForSet(2, widgetId, "取消广告弹窗");
                            }

                            @Override
                            public void sure() {
                                if (videoAd != null) {
                                    videoAd.dispatchUnlock();
                                }
                            }
                        });
                // The show happens only if the new dialog is not already showing.
                if (!rewardAdDialog.isShowing()) {
                    rewardAdDialog.show();
                }

            } else {
                if (videoAd != null) {
                    videoAd.dispatchUnlock();
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks the launcher to pin the widget provider cls. ROMs that need manual adding get the
     * success dialog with steps; on Android 8+ devices that need a shortcut permission, the pin is
     * requested only if it is allowed, otherwise the permission dialog is shown; other Android 8+
     * launchers that support pinning are asked directly; everything else falls back to the success
     * dialog.
     */
    private void addwidget(Class<?> cls) {
        try {
            if (getActivity() != null) {
                if (DeviceUtils2.isManualAddRom()) {
                    showSuccessDialog();
                } else if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) && DeviceUtils2.needShortcutPermission()) {
                    Logger.debug("neil", TAG + " -> hasShortCutPermission : " + PermissionGuideHelper.isAppOpsAllowed(
                            getActivity()));
                    if (PermissionGuideHelper.isAppOpsAllowed(getActivity())) {
                        ComponentName componentName = new ComponentName(getActivity(), cls);
                        Intent pinIntent = new Intent();
                        // The action must match pinReceiver's filter; the immutable PendingIntent
                        // with request code 0 is the launcher's callback once the widget is
                        // placed.
                        pinIntent.setAction("com.android.theme.xiu.action.main.pin.success");
                        PendingIntent pendingIntent =
                                PendingIntent.getBroadcast(GlobalApp.getInstance(), 0, pinIntent,
                                        PendingIntent.FLAG_IMMUTABLE);
                        // True only means the launcher accepted the request; the actual placement
                        // is reported later by the broadcast.
                        widgetPinRequested = AppWidgetManager.getInstance(getActivity()).requestPinAppWidget(
                                componentName, null, pendingIntent);
                    } else {
                        // A zero delay still defers the dialog until after the current main-thread
                        // task.
                        ThreadUtils.postDelayed(() -> showPermissionDialog(), 0);
                    }
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
                        AppWidgetManager.getInstance(getActivity()).isRequestPinAppWidgetSupported()) {
                    ComponentName componentName = new ComponentName(getActivity(), cls);
                    Intent pinIntent = new Intent();
                    pinIntent.setAction("com.android.theme.xiu.action.main.pin.success");
                    PendingIntent pendingIntent =
                            PendingIntent.getBroadcast(GlobalApp.getInstance(), 0, pinIntent,
                                    PendingIntent.FLAG_IMMUTABLE);
                    widgetPinRequested = AppWidgetManager.getInstance(getActivity()).requestPinAppWidget(
                            componentName, null, pendingIntent);

                } else {
                    showSuccessDialog();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showPermissionDialog() {
        new OpenGuideDialog(getActivity(), new OpenGuideDialog.GuideDialogListener() {
            @Override
            public void onGoOpen() {
                // Request code 306 ties the permission screen's result to onActivityResult below.
                PermissionGuideHelper.startPermissionGuideFragment(WallpaperHome1Fragment.this,
                        306);
            }

            @Override
            public void onDisMiss() {
                // Closing the guide dialog without opening settings falls back to the manual-add
                // success dialog.
                showSuccessDialog();
            }
        }).showDialog();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.debug("neil", TAG + " -> onActivityResult : " + requestCode);
        // On return from the permission screen, the pin is retried with providerClass if the
        // permission is now allowed, and the success dialog is shown otherwise.
        if (requestCode == 306) {
            try {
                if (getActivity() != null) {
                    if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) && PermissionGuideHelper.isAppOpsAllowed(
                            getActivity())) {
                        ComponentName componentName = new ComponentName(getActivity(), providerClass);
                        Intent pinIntent = new Intent();
                        pinIntent.setAction("com.android.theme.xiu.action.main.pin.success");
                        PendingIntent pendingIntent =
                                PendingIntent.getBroadcast(GlobalApp.getInstance(), 0, pinIntent,
                                        PendingIntent.FLAG_IMMUTABLE);
                        widgetPinRequested = AppWidgetManager.getInstance(getActivity()).requestPinAppWidget(
                                componentName, null, pendingIntent);
                    } else {
                        showSuccessDialog();
                    }
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    private void showSuccessDialog() {
        if (getActivity() != null) {
            // Mode 0 is the variant used by every call in this class.
            WidgetUtil.showSuccessDialog(getActivity(), 0);
        }
    }

    private void registerBroadcast() {
        try {
            if (getActivity() != null) {
                IntentFilter filter = new IntentFilter();
                filter.addAction("com.android.theme.xiu.action.main.pin.success");
                // Registered on the activity rather than the fragment, so it must be removed in
                // onDestroyView to avoid leaking this fragment.
                getActivity().registerReceiver(pinReceiver, filter);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        try {
            // Cancels posted tasks such as delayed guides and the success dialog, so none of them
            // runs against a destroyed view.
            ThreadUtils.cancelAll();
            if (getActivity() != null) {
                getActivity().unregisterReceiver(pinReceiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only widgets whose config.json contains "step" need the activity-recognition permission; the
     * first time an explanation dialog comes before the request, and later requests are made
     * directly.
     */
    public void requestHelthPermission(String path) {
        if (WidgetUtil.containsString(path + File.separator + "config.json", "step")) {
            Activity activity = getActivity();
            if (activity == null) {
                return;
            }
            // The flag defaults to true and is cleared before the dialog opens, so the dialog
            // appears once even if the user cancels it.
            if (SpHelper.getInstance().getBoolean("key_is_first_step", true)) {
                SpHelper.getInstance().putBoolean("key_is_first_step", false);
                CommonDialog dialog = new CommonDialog(activity,
                        "温馨提示",
                        "使用当前组件功能需开启运动健康权限",
                        "取消", "前往开启",
                        new CommonDialog.DialogCallback<String>() {
                            @Override
                            public void sure(String value) {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                    if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACTIVITY_RECOGNITION) != PackageManager.PERMISSION_GRANTED) {
                                        Logger.debug("arthur", TAG + "申请运动健康权限");
                                        // The request goes through the activity with code 100, so
                                        // its result is delivered to the activity, not to
                                        // onActivityResult here.
                                        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACTIVITY_RECOGNITION}, 100);
                                    }
                                }
                            }

                            @Override
                            public void cancel() {

                            }

                        });
                dialog.show();
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    if (ContextCompat.checkSelfPermission(activity, Manifest.permission.ACTIVITY_RECOGNITION) != PackageManager.PERMISSION_GRANTED) {
                        Logger.debug("arthur", TAG + "申请运动健康权限");
                        ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.ACTIVITY_RECOGNITION}, 100);
                    }
                }
            }
        }
    }

    /**
     * Below Android 10 the permission is not requested at runtime, so it counts as granted; with
     * no activity attached it reports false.
     */
    boolean isHealthPermissionGranted() {
        Activity activity = getActivity();
        if (activity == null) {
            return false;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return ContextCompat.checkSelfPermission(activity, Manifest.permission.ACTIVITY_RECOGNITION) == PackageManager.PERMISSION_GRANTED;
        } else {
            return true;
        }
    }

    /**
     * Saves currentWidget as a new desktop instance and then pins cls. It appends a sequence
     * number to the name, tags the row with a new UUID that is also stored under
     * "key_my_widget_id", and downloads resources first when there is a URL.
     */
    public void addWidgetToDesk(Class<?> cls) {
        try {
            Logger.debug("arthur", "cls的名称：" + cls.getName());
            List<AppWidgetInfo> list =
                    AppWidgetDatabase.getInstance().getWidgetInfoDao().selectById(currentWidget.getId());
            // A sequence number rather than a layout type: with two saved rows for this id the
            // name becomes "name#3".
            int showType = list.size() + 1;
            WidgetDownloader downloader = new WidgetDownloader(getActivity(), (t) -> {
                // For this subtype, the frame and config work runs on a background thread.
                // addwidget is posted back to the main thread once the save has finished.
                if (currentWidget.getType() == EnumSubWidgetType.应援棒.getCode()) {
                    // The background task captures this object, so later reassignment of
                    // currentWidget does not change what it saves.
                    AppWidgetInfo widget = currentWidget;
                    ThreadUtils.runInBackground(() -> {
                        // A name that already holds '#' keeps it, so repeating the add does not
                        // stack suffixes.
                        if (!widget.getName().contains("#")) {
                            widget.setName(widget.getName() + "#" + showType);
                        }
                        //设置配置信息
                        String picPath = StoragePaths.getWidgetPath(widget.getId()) + File.separator + "video_pic_edit1" +
                                ".png";
                        Bitmap bitmap = BitmapFactory.decodeFile(picPath);
                        // A timestamped folder holds fresh frames for each add; the config JSON
                        // points to it.
                        String destPath = StoragePaths.getWidgetPath(widget.getId()) + File.separator + System.currentTimeMillis();
                        LightStickConfigInfo configInfo = new LightStickConfigInfo(destPath);
                        String configJson = new Gson().toJson(configInfo);
                        // If the preview image is missing, no frames are written, but the config
                        // and row are still saved.
                        if (bitmap != null) {
                            BitmapUtils.createRotationFrames(bitmap, 11, destPath);
                        }
                        widget.setConfigInfo(configJson);
                        String uuidStr = UUID.randomUUID().toString();
                        widget.setExtraInfo1(uuidStr);
                        AppWidgetDatabase.getInstance().getWidgetInfoDao().save(widget);
                        PrefsUtil.putString("key_my_widget_id", uuidStr);
                        // Pinning is posted back to the main thread only after the row is saved.
                        ThreadUtils.postDelayed(() -> addwidget(cls), 0);
                    });
                    return;
                }
                if (!currentWidget.getName().contains("#")) {
                    currentWidget.setName(currentWidget.getName() + "#" + showType);
                }
                Logger.info("arthur", "下载数据回调");
                String uuidStr = UUID.randomUUID().toString();
                currentWidget.setExtraInfo1(uuidStr);
                AppWidgetDatabase.getInstance().getWidgetInfoDao().save(currentWidget);
                PrefsUtil.putString("key_my_widget_id", uuidStr);
                String path = StoragePaths.getWidgetPath(currentWidget.getId());
                // The health check runs only on the download path; without permission it asks for
                // it instead of pinning.
                if (WidgetUtil.containsString(path + File.separator + "config.json", "step") &&
                        !isHealthPermissionGranted()) {
                    requestHelthPermission(path);
                } else {
                    addwidget(cls);
                }
            });
            // With no resource URL the row is saved and the pin requested at once, without the
            // health check.
            if (!TextUtils.isEmpty(currentWidget.getResUrl())) {
                downloader.download(currentWidget.getResUrl(),
                        StoragePaths.getWidgetPath(currentWidget.getId()));
            } else {
                Logger.info("arthur", "下载数据回调");
                if (!currentWidget.getName().contains("#")) {
                    currentWidget.setName(currentWidget.getName() + "#" + showType);
                }
                String uuidStr = UUID.randomUUID().toString();
                currentWidget.setExtraInfo1(uuidStr);
                AppWidgetDatabase.getInstance().getWidgetInfoDao().save(currentWidget);
                PrefsUtil.putString("key_my_widget_id", uuidStr);
                addwidget(cls);
            }
        } catch (Exception e) {
            Logger.info("arthur", e.toString());
        }
    }

    /**
     * Hides the default page, appends the categories, selects the first one and builds the tabs;
     * an empty or null list only shows a toast.
     */
    @Override
    public void onSuccess(List<Category> categories) {
        mLayoutDefault.setVisibility(View.GONE);
        Logger.debug("neil", TAG + " -> onSuccess : mPcolumnsId : " + pcolumnsId);
        if (categories != null && categories.size() > 0) {
            tabList.addAll(categories);
            category = categories.get(0);
            initTabView();
        } else {
            ToastUtils.getInstance().show("获取分类列表失败");
        }
    }

    @Override
    public void onDynamicSuccess(List<Category> categories) {
        if (categories != null && categories.size() > 0) {
            Logger.debug("neil", TAG + " -> onDynamicSuccess");
            // Cached under "data_category_list" for other screens; an empty list leaves the cache
            // unchanged.
            DataCache.getInstance().put("data_category_list", categories);
        }
    }

    @Override
    public void onHomeCardInfoSuccess(List<QueryHomeCardInfo> dataList) {

    }

    @Override
    public void hideLoading() {
        WallpaperHomePageData.super.hideLoading();
    }

    @Override
    public void onError(Throwable e) {
        // Shows the offline default page, whose retry button re-arms lazyLoad.
        mLayoutDefault.setVisibility(View.VISIBLE);
    }

    /**
     * Logs a widget set result under biz type 5, with the given status and failure reason.
     */
    public void saveUserActionLogForSet(int wpStatus, int id, String msg) {
        AnalyticsTracker.getInstance().saveUserAction(new UserActionLogSaveReq("resource_set").buildProperties("biz_id",
                id).buildProperties("biz_type", 5)
                .buildProperties(
                        "set_type", "set_widgets")
                .buildProperties("set_status", wpStatus).buildProperties("failure_reason", msg));
    }

    /**
     * Starts a new unlock for setting a widget; replacing videoAd makes the event handlers act
     * only on this request, and the handler comes from whether an ad must be watched.
     */
    public void onSetWidgetClick(Video video) {
        UnlockRequest request = new UnlockRequest(getActivity(),
                video,
                EnumAdShowType.解锁功能激励视频.getValue(),
                EnumOrderFrom.设小组件.getCode(),
                EnumTabType.二维码壁纸.getCode(),
                this);
        videoAd = new WallPaperUnlockStrategy(null, request);
        UnlockHandler handler = UnlockHandlerFactory.createHandler(videoAd.needWatchAd(), true);
        videoAd.setHandler(handler);
        videoAd.start();
    }

    /**
     * Ad closed or a direct click adds the widget; a request to show the ad tip first spends a
     * free use if one is left, and otherwise asks the server how many ad unlocks remain.
     */
    @Override
    public void onCallBack(Integer data, Integer... extras) {
        if (data == EnumVideoSetCallBackType.OnAdClose.getCode()
                || data == EnumVideoSetCallBackType.HandleClick.getCode()) {
            addWidgetToDesk(providerClass);
        } else if (data == EnumVideoSetCallBackType.ShowAdTip.getCode()) {
            hideLoading();
            if (DeviceInfo.consumeFreeUseCount()) {
                addWidgetToDesk(providerClass);
            } else {
                //广告
                new RemoteApi().queryLeaveCount(new app.callback.ResultCallback<LeaveCount>() {

                    @Override
                    public void onSuccess(LeaveCount result) {
                        // A flagged pending ad skips the limit check and shows the tip with no
                        // limit.
                        if (pendingAd) {
                            showAdTip(false, 0);
                            return;
                        }
                        // An unlimited user, or a limited user with views left, gets the tip;
                        // limited with zero left shows nothing, so the set stops here.
                        if (!result.isLimit()) {
                            showAdTip(result.isLimit(), result.getLeave_count());
                        } else {
                            if (result.getLeave_count() > 0) {
                                showAdTip(result.isLimit(), result.getLeave_count());
                            }
                        }
                    }

                    @Override
                    public void onError(String message) {
                        // If the count cannot be fetched, the tip is shown as unlimited.
                        showAdTip(false, 0);
                    }
                });
            }
        }
    }
}
