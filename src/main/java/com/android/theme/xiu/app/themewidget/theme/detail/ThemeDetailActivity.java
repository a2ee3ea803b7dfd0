/*
 * Presents one theme as an auto-scrolling preview carousel with a row of similar themes. It
 * applies the theme when the user taps the use button or a preview card, closes the first-run
 * highlight, or arrives with the apply flag. Applying starts an unlock strategy whose outcome
 * returns through onCallBack or the CountFlagState and OpenVipEvent subscribers, and these lead to
 * downloadAndSet. downloadAndSet downloads the theme folder and sets the desktop from desk.mp4 or
 * desk.png, then the lock screen from lock_screen.mp4 (after a permission check) or from
 * lock_screen.png, then opens a shortcut dialog; the presenter's widget list from there feeds a
 * widget dialog that saves, downloads and pins home-screen widgets. Fields such as mThemeInfo,
 * mVideoPath, mLockScreenPath, mWeChatSkinPath and mVideoSetAction carry state between these
 * steps, and onActivityResult resumes them by request code.
 */
package com.android.theme.xiu.app.themewidget.theme.detail;

import android.app.PendingIntent;
import android.app.WallpaperManager;
import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.theme.xiu.R;
import com.android.theme.xiu.app.GlobalApp;
import com.android.theme.xiu.app.themewidget.database.AppWidgetDatabase;
import com.android.theme.xiu.app.themewidget.entity.AppWidgetInfo;
import com.android.theme.xiu.app.themewidget.entity.ThemeConfig;
import com.android.theme.xiu.app.themewidget.provider.BigWidgetProvider;
import com.android.theme.xiu.app.themewidget.provider.ExtraSmallWidget12Provider;
import com.android.theme.xiu.app.themewidget.provider.ExtraSmallWidget21Provider;
import com.android.theme.xiu.app.themewidget.provider.MiddleWidgetProvider;
import com.android.theme.xiu.app.themewidget.provider.SmallWidgetProvider;
import com.android.theme.xiu.app.themewidget.utils.WidgetUtil;
import com.android.theme.xiu.app.themewidget.widget.widgetedit.WidgetEditActivity;
import com.android.theme.xiu.app.wallpaper.recommend.activity.WallpaperFunnyListActivity;
import com.android.theme.xiu.core.keeplive.MainService;
import com.android.theme.xiu.database.WallPaperDatabase;
import com.android.theme.xiu.model.entity.LeaveCount;
import com.android.theme.xiu.model.entity.ThemeInfo;
import com.android.theme.xiu.model.entity.Video;
import com.android.theme.xiu.model.entity.WidgetListInfo;
import com.android.theme.xiu.model.enums.EnumAdShowType;
import com.android.theme.xiu.model.enums.EnumCollectQueryType;
import com.android.theme.xiu.model.enums.EnumSubWidgetType;
import com.android.theme.xiu.model.enums.EnumTabType;
import com.android.theme.xiu.model.enums.EnumVideoBtnClickType;
import com.android.theme.xiu.model.enums.EnumVideoSetCallBackType;
import com.android.theme.xiu.model.enums.EnumWidgetType;
import com.android.theme.xiu.model.req.UserActionLogSaveReq;
import com.android.theme.xiu.ui.activity.BaseBzShowActivity;
import com.android.theme.xiu.ui.adapter.ThemePreviewAdapter;
import com.android.theme.xiu.widget.CommonImageDialog;
import com.android.theme.xiu.widget.LoadingDialog;
import com.android.theme.xiu.widget.PermissionGuideTipDialog1;
import com.android.theme.xiu.widget.RewardAdDialog;
import com.android.theme.xiu.widget.OpenGuideDialog;
import com.android.theme.xiu.widget.pager2banner.Banner;
import com.android.theme.xiu.widget.pager2banner.IndicatorView;
import com.android.theme.xiu.widget.pager2banner.ScaleInTransformer;
import com.android.theme.xiu.widget.ShortcutGuideDialog;
import com.android.theme.xiu.widget.WidgetListDialog;
import com.google.gson.Gson;
import com.galmevio.client.domain.enums.EnumListType;
import com.galmevio.client.domain.enums.EnumOrderFrom;
import com.galmevio.client.domain.enums.EnumWebPayStatus;
import com.elbelix.xiu.wallpaper.VideoWallPaperService;

import ads.AdConfigManager;

import app.account.AppConfig2;
import app.account.UserConfigCache;
import app.accessibility2.AccessibilityEventDispatcher;
import app.action.RewardAdUnlockHandler;
import app.action.ThemeUnlockStrategy;
import app.action.UnlockHandler;
import app.action.UnlockHandlerFactory;
import app.action.UnlockRequest;
import app.action.UnlockStrategy;
import analytics.AnalyticsTracker;
import bus.EventBus2;
import app.callback.ConfirmListener;
import app.callback.PermissionCallback;
import app.callback.ResultCallback;
import com.jess.arms.di.component.AppComponent;
import runtime.PermissionFormatter;
import debug.DebugLog;
import app.di.ThemeDetailModule;
import download.WidgetDownloader;
import app.event.CountFlagState;
import app.event.WallPaperEvent;
import app.event.OpenVipEvent;
import app.guide.GuideTipComponent;
import app.injection.DaggerThemeDetailActivityComponent;
import app.item.PhoneStoragePermission;
import app.order.OrderFlow;
import app.permission2.DeviceUtils2;
import app.permission2.PermissionGuideHelper;
import prefs.PrefsUtil;
import purchase.PurchaseChecker;
import com.yanzhenjie.permission.AndPermission;
import app.util.BitmapUtils;
import app.util.StringUtils;
import app.util2.ActivityUtils;
import app.util2.DensityUtils;
import app.util2.DeviceInfo;
import app.util2.FileUtils2;
import util.Logger;
import app.util2.ShortcutHelper;
import app.util2.SpHelper;
import app.util2.StoragePaths;
import app.util2.ThreadUtils;
import app.util2.ToastUtils;
import app.wallpaper3.WallpaperHelper;
import app.wallpaper4.WallpaperApplier;
import app.webpay.WebPayPresenter;

import ad.RemoteApi;

import com.binioter.guideview.Guide;
import com.binioter.guideview.GuideBuilder;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.simple.eventbus.Subscriber;

/**
 * Serves both as the presenter's view, receiving onThemeSuccess, onSuccess, onFailed and the
 * similar-theme callbacks, and as the callback.ResultCallback handed to each UnlockRequest, so
 * unlock outcome codes arrive in onCallBack.
 */
public class ThemeDetailActivity extends BaseBzShowActivity<ThemeDetailPresenter> implements ThemeDetailContract.View, callback.ResultCallback<Integer, Integer> {
    protected final String TAG = getClass().getSimpleName();
    /**
     * Time of the last CountFlagState event that passed the 200 ms check; it is updated only when
     * an event is not dropped, so with events at 1000, 1150 and 1250 ms the second is ignored and
     * the third, 250 ms after the first, is handled.
     */
    long lastTime;
    /**
     * Reusable holders for the preview pages: themeInfo1 the desktop, themeInfo3 the optional
     * second desktop, themeInfo2 the optional skin page, themeInfo0 the lock screen; they enter
     * the page list in that order.
     */
    ThemeInfo themeInfo0, themeInfo1, themeInfo2, themeInfo3;
    /**
     * Page list for ThemePreviewAdapter; initBanner creates it and intiThemeInfos clears and
     * refills it before passing it to setData.
     */
    List<ThemeInfo> list;
    /**
     * Theme currently shown and applied: from the "data" extra, else the first result of the
     * presenter's theme query, and replaced when a similar theme is tapped. Its id names the
     * download folder that the set steps read through StoragePaths.getThemePath, and those steps
     * call getId on it directly, so it must be set before set() runs.
     */
    private ThemeInfo mThemeInfo;
    /**
     * Last non-empty widget list from the presenter, kept so the widget dialog can be shown again
     * when the shortcut permission guide returns with request 306.
     */
    private List<WidgetListInfo> mWidgetListInfoList;
    @BindView(R.id.tv_title)
    TextView mTvTitle;

    @BindView(R.id.tv_use_theme)
    TextView mTvUseTheme;
    private ThemePreviewAdapter mAdapter;
    /**
     * Only the most recent dialog is referenced: showLoading creates a new one on each call and
     * hideLoading dismisses just that one.
     */
    private LoadingDialog mLoadingDialog;
    /**
     * Record built by set() with the theme id; setWpSuccess saves it together with mVideoPath once
     * the live wallpaper is in place.
     */
    private Video mVideo;
    /**
     * Skin file of the theme, chosen in checkPermissionAndSet with wechat_skin.mp4 preferred over
     * wechat_skin.png; null means none. It decides the accessibility click type, which permissions
     * isGotoPermissionGuide requires, and whether setLockScreenSuccess applies a skin.
     */
    private String mWeChatSkinPath;
    /**
     * Path to lock_screen.mp4, set just before checkPermissionAndSet runs and recorded by
     * setLockScreenSuccess as the current lock-screen video.
     */
    private String mLockScreenPath;
    /**
     * Path to desk.mp4; handed to WallpaperHelper and, after success, written to the current
     * wallpaper record and saved with mVideo.
     */
    private String mVideoPath;
    private Guide mGuide;
    /**
     * True between the highlight's onShown and onDismiss; onBackPressed uses it to close the
     * highlight instead of leaving.
     */
    private boolean mIsShowingGuide;
    /**
     * Blocks a second highlight within this instance; the has_shown_detail_highlight preference
     * blocks it across launches.
     */
    private boolean mHasShownGuide;
    /**
     * Copied from the CountFlagState or OpenVipEvent flag before a reward ad is offered; when true
     * the leave-count result is ignored and showAdTip gets no limit and a count of 0.
     */
    private boolean mUnsupportedOrder;
    /**
     * Tip shown by onActivityResult when permissions are still missing after the guide; closed at
     * the start of the next default-branch result.
     */
    private PermissionGuideTipDialog1 mGuideDialog;
    /**
     * Unlock strategy for the latest set() call; each call replaces it, and the event handlers act
     * only while it reports isCurrentRequest.
     */
    private UnlockStrategy mVideoSetAction;
    @BindView(R.id.banner_theme)
    public Banner mBannerTheme;
    @BindView(R.id.rv_theme)
    RecyclerView mRvtheme;
    @BindView(R.id.tv_wallpaper_title)
    TextView mTvWallpaperTitle;
    /**
     * Adapter for the horizontal similar-theme row, created in initRecycleView and filled by
     * onThemeBgSuccess.
     */
    private ThemeBgAdapter themeBgAdapter;
    /**
     * From the key_is_apply_theme extra; when true initBanner starts set() as soon as the carousel
     * is built.
     */
    private boolean isApplyTheme;
    /**
     * Return value of requestPinAppWidget; onResume turns true into a delayed save dialog, and the
     * pin-success broadcast resets it.
     */
    boolean isAddWidget = false;

    /**
     * From the data_from extra, 2 when the extra is absent.
     */
    int mFromType = 2;

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_theme_details;
    }

    /**
     * Two start paths: with a theme from the intent the carousel is built at once and only similar
     * themes are queried; otherwise loading is shown and onThemeSuccess builds the carousel from
     * the query result. With no presenter neither path runs.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        if (mThemeInfo != null && mPresenter != null) {
            initBanner(mThemeInfo);
            mPresenter.doQueryThemeList(mThemeInfo.getId());
        } else {
            if (mPresenter != null) {
                showLoading();
                mPresenter.doQueryTheme();
            }
        }

        // The similar-theme row is set up on both paths so themeBgAdapter exists for
        // onThemeBgSuccess.
        initRecycleView();

        // Listens for the shortcut-added and widget-pinned broadcasts until onDestroy unregisters
        // them.
        registerBroadcast();
    }

    @Override
    public void initParms(Bundle savedInstanceState) {
        // A missing extra leaves mThemeInfo null, which sends initData down the query path.
        mThemeInfo = (ThemeInfo) getIntent().getSerializableExtra("data");
        mFromType = getIntent().getIntExtra("data_from", 2);
        isApplyTheme = getIntent().getBooleanExtra("key_is_apply_theme", false);
        Logger.log("alex", TAG + " -> mThemeInfo,主题信息" + mThemeInfo);
    }

    /**
     * Builds the pages in a fixed order: desktop, second desktop if either of its URLs is
     * non-blank, skin if either skin URL is non-blank, then lock screen. A theme with only desktop
     * and lock URLs yields 2 pages; one with all of them yields 4. Then configures the banner and
     * schedules the highlight.
     */
    private void initBanner(ThemeInfo themeInfo) {
        if (themeInfo == null) {
            return;
        }
        try {
            // Reads mThemeInfo; both callers pass mThemeInfo itself, so it is the same object as
            // themeInfo.
            mTvTitle.setText(mThemeInfo.getName());

            list = new ArrayList<>();
            themeInfo1 = new ThemeInfo();
            themeInfo1.setLiveDeskPreviewUrl(themeInfo.getLiveDeskPreviewUrl());
            themeInfo1.setDeskPreviewUrl(themeInfo.getDeskPreviewUrl());
            themeInfo1.setDeskWidgetPreviewUrl(mThemeInfo.getDeskWidgetPreviewUrl());
            themeInfo1.setLiveDeskPreviewUrlWebp(themeInfo.getLiveDeskPreviewUrlWebp());
            list.add(themeInfo1);

            if (StringUtils.isNotBlank(themeInfo.getDeskPreviewUrlTwo()) ||
                    StringUtils.isNotBlank(themeInfo.getLiveDeskPreviewUrlTwo())) {
                themeInfo3 = new ThemeInfo();
                themeInfo3.setLiveDeskPreviewUrl(themeInfo.getLiveDeskPreviewUrlTwo());
                themeInfo3.setDeskPreviewUrl(themeInfo.getDeskPreviewUrlTwo());
                themeInfo3.setDeskWidgetPreviewUrl(mThemeInfo.getDeskWidgetPreviewUrlTwo());
                list.add(themeInfo3);
            }

            if (StringUtils.isNotBlank(themeInfo.getSkinPreviewUrl()) ||
                    StringUtils.isNotBlank(themeInfo.getLiveSkinPreviewUrl())) {
                themeInfo2 = new ThemeInfo();
                themeInfo2.setLiveSkinPreviewUrl(themeInfo.getLiveSkinPreviewUrl());
                themeInfo2.setSkinPreviewUrl(themeInfo.getSkinPreviewUrl());
                themeInfo2.setLiveSkinPreviewUrlWebp(themeInfo.getLiveSkinPreviewUrlWebp());
                list.add(themeInfo2);
            }
            themeInfo0 = new ThemeInfo();
            themeInfo0.setLiveLockPreviewUrl(themeInfo.getLiveLockPreviewUrl());
            themeInfo0.setLockPreviewUrl(themeInfo.getLockPreviewUrl());
            themeInfo0.setLiveLockPreviewUrlWebp(themeInfo.getLiveLockPreviewUrlWebp());
            list.add(themeInfo0);
            mAdapter = new ThemePreviewAdapter(this, list);
            // Tapping a preview card reports the click and runs the same set flow as the use
            // button, with the tapped item's id.
            mAdapter.setOnItemClickListener((data, position) -> {
                /*点击item*/
                Logger.log("alex", TAG + " -> onItemClick : " + data.toString());
                AnalyticsTracker.getInstance().report(new UserActionLogSaveReq("page_click").buildProperties("page_name", "ThemeDetailActivity").
                        buildProperties("click_location", "theme_preview").
                        buildProperties("biz_id", data.getId()).
                        buildProperties("biz_type", 6));

                set(data.getId());
            });
            // Margins scale with the screen: width in dp minus 233, then 5/16 and 3/16 of that. On
            // a 393 dp screen this gives 160, so the first margin is 50 dp and the second 30 dp.
            int screenWidthDp = DensityUtils.px2dp(DensityUtils.getScreenWidth()) - 233;
            // Pages turn every 1500 ms and loop past the last page.
            mBannerTheme
                    .setAutoPlay(true)
                    .setAutoLoop(true)
                    .setAutoTurningTime(1500)
                    .setIndicator(((IndicatorView) findViewById(R.id.indicatorView))
                            .setIndicatorColor(getResources().getColor(R.color.indicator_unselected))
                            .setIndicatorStyle(2)
                            .setIndicatorSelectorColor(getResources().getColor(R.color.indicator_selected))
                            .setIndicatorSpacing(DensityUtils.dp2px(2)), false)
                    //两侧露出来的宽度加上卡片间距宽度
                    .setPageMargin(DensityUtils.dp2px(5.0f * screenWidthDp / 16.0f), DensityUtils.dp2px(screenWidthDp * 3.0f / 16.0f))
                    .addPageTransformer(new ScaleInTransformer(0.9f))
                    .setAdapter(mAdapter);

            // Posted on the button with a 500 ms delay so the highlight is built after the button
            // has been laid out.
            mTvUseTheme.postDelayed(() -> showGuideTipView(), 500);

            // Launched with the apply flag: setting starts right after the carousel is built,
            // without a tap.
            if (isApplyTheme && mThemeInfo != null) {
                set(mThemeInfo.getId());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initRecycleView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        mRvtheme.setLayoutManager(layoutManager);
        mRvtheme.setHasFixedSize(true);
        mRvtheme.setNestedScrollingEnabled(false);

        themeBgAdapter = new ThemeBgAdapter();
        mRvtheme.setAdapter(themeBgAdapter);
        themeBgAdapter.setListener(new ThemeBgAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(ThemeInfo data, int position) {
                Logger.log("alex", TAG + " -> onItemClick : " + data.toString());
                // The tapped theme becomes the current one, so a later set() downloads and applies
                // it, and the carousel pages are rebuilt from it.
                mThemeInfo = data;
                intiThemeInfos(data);
                AnalyticsTracker.getInstance().report(new UserActionLogSaveReq("tab_click").buildProperties("tab_type", "similar_bg_theme").buildProperties("columns_id", data.getId()));
            }
        });
    }

    /**
     * Refills the shared page list in place for a newly chosen theme in initBanner's order,
     * creating holders only if initBanner never ran. Optional holders keep their old URLs when the
     * new theme lacks them, but are then left out of the list. If mAdapter is null the list
     * changes but nothing is displayed.
     */
    private void intiThemeInfos(ThemeInfo themeInfo) {
        if (themeInfo == null) {
            return;
        }
        try {
            if (list == null) {
                list = new ArrayList<>();
            }
            list.clear();
            if (themeInfo1 == null) {
                themeInfo1 = new ThemeInfo();
            }
            themeInfo1.setLiveDeskPreviewUrl(themeInfo.getLiveDeskPreviewUrl());
            themeInfo1.setDeskPreviewUrl(themeInfo.getDeskPreviewUrl());
            // The caller has just set mThemeInfo to this same theme, so the widget preview belongs
            // to it.
            themeInfo1.setDeskWidgetPreviewUrl(mThemeInfo.getDeskWidgetPreviewUrl());
            themeInfo1.setLiveDeskPreviewUrlWebp(themeInfo.getLiveDeskPreviewUrlWebp());
            list.add(themeInfo1);

            if (themeInfo3 == null) {
                themeInfo3 = new ThemeInfo();
            }
            if (StringUtils.isNotBlank(themeInfo.getDeskPreviewUrlTwo()) ||
                    StringUtils.isNotBlank(themeInfo.getLiveDeskPreviewUrlTwo())) {
                themeInfo3.setLiveDeskPreviewUrl(themeInfo.getLiveDeskPreviewUrlTwo());
                themeInfo3.setDeskPreviewUrl(themeInfo.getDeskPreviewUrlTwo());
                themeInfo3.setDeskWidgetPreviewUrl(mThemeInfo.getDeskWidgetPreviewUrlTwo());
                list.add(themeInfo3);
            }

            if (themeInfo2 == null) {
                themeInfo2 = new ThemeInfo();
            }
            if (StringUtils.isNotBlank(themeInfo.getSkinPreviewUrl()) ||
                    StringUtils.isNotBlank(themeInfo.getLiveSkinPreviewUrl())) {
                themeInfo2.setLiveSkinPreviewUrl(themeInfo.getLiveSkinPreviewUrl());
                themeInfo2.setSkinPreviewUrl(themeInfo.getSkinPreviewUrl());
                themeInfo2.setLiveSkinPreviewUrlWebp(themeInfo.getLiveSkinPreviewUrlWebp());
                list.add(themeInfo2);
            }

            if (themeInfo0 == null) {
                themeInfo0 = new ThemeInfo();
            }
            themeInfo0.setLiveLockPreviewUrl(themeInfo.getLiveLockPreviewUrl());
            themeInfo0.setLockPreviewUrl(themeInfo.getLockPreviewUrl());
            themeInfo0.setLiveLockPreviewUrlWebp(themeInfo.getLiveLockPreviewUrlWebp());
            list.add(themeInfo0);

            if (mAdapter != null) {
                // The adapter's onDestroy runs before the new pages are handed over, the same call
                // the activity's onDestroy makes.
                mAdapter.onDestroy();
                mAdapter.setData(list);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 跳转小组件列表
     */
    private void jumpWidgetList() {
        // Used when the theme has no widgets or the widget query fails: opens the general list
        // filtered to the component list type.
        Intent intent = new Intent(this, WallpaperFunnyListActivity.class);
        intent.putExtra("data_title", "小组件");
        intent.putExtra("data_type", EnumListType.组件.getCode());
        startActivity(intent);
    }

    /**
     * Entry to the unlock flow: builds an UnlockRequest that reports back to this activity, wraps
     * it in a ThemeUnlockStrategy, attaches the handler the factory picks from needWatchAd and
     * starts it. Results return through onCallBack or the CountFlagState and OpenVipEvent
     * subscribers.
     */
    public void onSetThemeClick(Video video) {
        // Clears the 3D wallpaper flag before a theme is set.
        PrefsUtil.putBoolean("sp_set_3d_wallpaper", false);

        UnlockRequest request = new UnlockRequest(this, video,
                EnumAdShowType.解锁功能激励视频.getValue(), EnumOrderFrom.设主题.getCode(), EnumTabType.二维码壁纸.getCode(), this);
        // A fresh strategy per call; the event handlers compare against this one through
        // isCurrentRequest.
        mVideoSetAction = new ThemeUnlockStrategy(null, request);
        UnlockHandler handler =
                UnlockHandlerFactory.createHandler(mVideoSetAction.needWatchAd(), true);
        mVideoSetAction.setHandler(handler);
        mVideoSetAction.start();
    }

    /**
     * Live wallpapers turn off automatic switching, double-tap change and timed wallpaper. Setting
     * up the result is finished by setWpSuccess, which runs on request 260 or on WallPaperEvent.
     */
    private void setWallPaper() {
        Logger.log("alex", " -> setWallPaper");
        try {
            // This first-launch flag is set back to false by setWallPaperFailed and by the request
            // 260 result.
            UserConfigCache.getInstance().setFirstLaunch(true);
            Logger.log("alex", "WallpaperUtil.setWallPaper()");
            // sp_set_wallpaper_ex is raised here on special devices and cleared again by both
            // setWpSuccess and setWallPaperFailed.
            if (DeviceUtils2.isSpecialDevice()) {
                PrefsUtil.putBoolean("sp_set_wallpaper_ex", true);
            }
            PrefsUtil.putBoolean("wallpaper_is_set_auto", false);
            PrefsUtil.putBoolean("wallpaper_is_set_pet_doubleclick_change_wallpaper", false); //重新设置时，停用双击
            PrefsUtil.putBoolean("wallpaper_is_set_time_wallpaper", false);//重新设置时，停用时刻壁纸
            // If this throws, the catch continues with the lock screen through setWallPaperFailed;
            // the finally block hides loading through runOnUiThread whichever thread called in.
            WallpaperHelper.setWallPaper(this, mVideoPath);
        } catch (Throwable e) {
            e.printStackTrace();
            setWallPaperFailed();
        } finally {
            runOnUiThread(this::hideLoading);
        }
    }

    /**
     * Reports a use-button click for the current theme; nothing is sent when no theme is loaded.
     */
    private void saveUserActionClick() {
        if (mThemeInfo != null) {
            AnalyticsTracker.getInstance().report(new UserActionLogSaveReq("page_click").buildProperties("page_name", "ThemeDetailActivity").
                    buildProperties("click_location", "set_theme").
                    buildProperties("biz_id", mThemeInfo.getId()).
                    buildProperties("biz_type", 6));
        }
    }

    /**
     * Runs once unlocking succeeds. Downloads the theme archive into its folder, then checks fixed
     * file names: with desk.mp4 it sets a live wallpaper and the lock screen follows in
     * setWpSuccess or setWallPaperFailed; otherwise it sets the lock screen first, lock_screen.mp4
     * through checkPermissionAndSet or lock_screen.png plus the shortcut dialog, and then desk.png
     * as the system wallpaper. Without a theme or resource URL nothing happens.
     */
    private void downloadAndSet() {
        Logger.log("alex", TAG + " -> downloadAndSet");
        if (mThemeInfo != null && StringUtils.isNotBlank(mThemeInfo.getResUrl())) {
            WidgetDownloader downloader = new WidgetDownloader(this, path -> {
                // Files are looked up by fixed names in getThemePath(id); a folder holding
                // desk.png and lock_screen.mp4 takes the lock-video branch and then sets desk.png.
                if (FileUtils2.exists(StoragePaths.getThemePath(mThemeInfo.getId()) + File.separator + "desk.mp4")) {
                    mVideoPath = StoragePaths.getThemePath(mThemeInfo.getId()) + File.separator + "desk.mp4";
                    setWallPaper();
                } else {
                    if (FileUtils2.exists(StoragePaths.getThemePath(mThemeInfo.getId()) + File.separator + "lock_screen.mp4")) {
                        mLockScreenPath = StoragePaths.getThemePath(mThemeInfo.getId()) + File.separator + "lock_screen.mp4";
                        checkPermissionAndSet();
                    } else {
                        setWallpaperAndLockScreen(StoragePaths.getThemePath(mThemeInfo.getId()) + File.separator + "lock_screen.png", WallpaperManager.FLAG_LOCK);
                        showSelectDialog();
                    }

                    setWallpaperAndLockScreen(StoragePaths.getThemePath(mThemeInfo.getId()) + File.separator + "desk.png", WallpaperManager.FLAG_SYSTEM);
                }
            });
            downloader.download(mThemeInfo.getResUrl(), StoragePaths.getThemePath(mThemeInfo.getId()));
        }
    }

    /**
     * Applies an image file to the screens chosen by which. The bitmap is decoded and
     * center-cropped to the screen size; WallpaperManager is called only on API 24 and later, but
     * the record and preferences are written on every version. An IOException is rethrown as
     * RuntimeException, which the outer catch logs, skipping the record, cleanup and recycle.
     */
    private void setWallpaperAndLockScreen(String path, int which) {
        try {
            Logger.log("alex", TAG + " -> setWallpaperAndLockScreen : " + which);
            Logger.log("alex", TAG + " -> path : " + path);

            Bitmap bitmap = BitmapUtils.centerCrop(BitmapFactory.decodeFile(path), DensityUtils.getScreenWidth(), DensityUtils.getScreenHeight());

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                try {
                    WallpaperManager mWallManager = WallpaperManager.getInstance(getApplicationContext());
                    mWallManager.setBitmap(bitmap, null, false, which);
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }
            }

            // The image path goes into a record file in the video dir:
            // current_image_wallpaper_path for the desktop, current_image_lock_screen_path for the
            // lock screen.
            String wallpaperPath = StoragePaths.getVideoDir(this) + File.separator + "current_image_wallpaper_path";
            // An image lock screen replaces the other lock modes: text, interaction and replace
            // lock screens are turned off, the gesture is reset and the lock-video record is
            // deleted, the reverse of what setLockScreenSuccess writes.
            if (which == WallpaperManager.FLAG_LOCK) {
                wallpaperPath = StoragePaths.getVideoDir(this) + File.separator + "current_image_lock_screen_path";
                PrefsUtil.putBoolean("sp_has_lock_screen", true); //设置了锁屏壁纸记录
                //设置锁屏、壁纸后关闭动态文字锁屏
                PrefsUtil.putBoolean("wallpaper_is_set_text_lockscreen", false);
                //设置锁屏、壁纸后关闭滑动解锁
                PrefsUtil.putBoolean("wallpaper_is_set_interaction_lockscreen", false);
                //设置锁屏后关闭替换锁屏布局
                PrefsUtil.putBoolean("wallpaper_is_set_replace_lockscreen", false);
                //设置锁屏后关闭手势
                PrefsUtil.putString("GestureLock", "null");
                FileUtils2.delete(StoragePaths.getVideoDir(this) + File.separator + "current_lock_screen_path");
            }

            FileUtils2.writeText(new File(wallpaperPath), path);
            hideLoading();

            if (which == WallpaperManager.FLAG_SYSTEM) {
                // The desktop image is stored as a Video row with id -8888 and currentTimeMillis()
                // * 2 in its time field.
                WallPaperDatabase.getInstance().videoDao().insert(new Video(-8888, "默认壁纸", "", wallpaperPath, path, System.currentTimeMillis() * 2,
                        EnumTabType.壁纸.getCode(), EnumCollectQueryType.图片.getValue()));
                // In the image lock-screen case the lock-screen toast appears here, after desk.png
                // is set in downloadAndSet, and only when no lock_screen.mp4 exists; the video
                // case shows its own toast in setLockScreenSuccess.
                if (!FileUtils2.exists(StoragePaths.getThemePath(mThemeInfo.getId()) + File.separator + "lock_screen.mp4")) {
                    ToastUtils.getInstance().show(this, "锁屏壁纸设置成功");
                }
                // Success is reported only for the desktop image; lock-image calls report nothing
                // here.
                saveUserActionLogForSet(1, "");
            }

            // Recycled only after WallpaperManager has taken the bitmap.
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle(); // 回收资源
            }
        } catch (Exception e) {
            Logger.log("alex", TAG + " -> set : e : " + e.getMessage());
            e.printStackTrace();
        }
    }

    /**
     * Prepares the lock-screen video step. Picks the skin file, tells the accessibility dispatcher
     * whether a whole theme or only the lock screen is being set, and makes sure storage
     * permission is held. With storage granted it opens the permission guide with request 998 when
     * isGotoPermissionGuide finds something missing, or goes straight to setLockScreenSuccess.
     */
    public void checkPermissionAndSet() {
        Logger.log("alex", TAG + " -> checkPermissionAndSet");
        DebugLog.log(TAG + " -> checkPermissionAndSet");
        mWeChatSkinPath = null;
        if (FileUtils2.exists(StoragePaths.getThemePath(mThemeInfo.getId()) + File.separator + "wechat_skin.mp4")) {
            mWeChatSkinPath = StoragePaths.getThemePath(mThemeInfo.getId()) + File.separator + "wechat_skin.mp4";
        } else if (FileUtils2.exists(StoragePaths.getThemePath(mThemeInfo.getId()) + File.separator + "wechat_skin.png")) {
            mWeChatSkinPath = StoragePaths.getThemePath(mThemeInfo.getId()) + File.separator + "wechat_skin.png";
        }

        if (mWeChatSkinPath != null) {
            AccessibilityEventDispatcher.getInstance().setClickType(EnumVideoBtnClickType.设主题.getCode());
        } else {
            AccessibilityEventDispatcher.getInstance().setClickType(EnumVideoBtnClickType.设锁屏.getCode());
        }
        String[] permissions = PermissionFormatter.StoragePermissions.STORAGE;
        boolean aBoolean = AndPermission.hasPermissions(this, permissions);
        // Evaluated once before the runtime request, so onGranted acts on the value from this
        // moment.
        boolean gotoPermissionGuide = isGotoPermissionGuide();

        if (!aBoolean) {
            AndPermission.with(this)
                    .runtime()
                    .permission(permissions)
                    .onGranted(data -> {
                        if (gotoPermissionGuide) {
                            ActivityUtils.openPermissionGuide(this, 998, false);
                        } else {
                            setLockScreenSuccess();
                        }
                    })
                    .onDenied(data -> {
                        // Permanently denied: open the permission screen, falling back to system
                        // settings if it cannot start.
                        if (AndPermission.hasAlwaysDeniedPermission(ThemeDetailActivity.this, PermissionFormatter.StoragePermissions.STORAGE)) {
                            PhoneStoragePermission mPhoneStoragePermission = new PhoneStoragePermission();
                            mPhoneStoragePermission.setPermissionType(mPhoneStoragePermission.getPermissionType());
                            try {
                                // The settings screen opens only when the permission screen cannot
                                // start. Codes 263 and 111 end up in the default branch of
                                // onActivityResult.
                                startActivityForResult(mPhoneStoragePermission.getPermissionIntent(), 263);
                            } catch (Exception e) {
                                e.printStackTrace();
                                try {
                                    startActivityForResult(mPhoneStoragePermission.getSettingsIntent(), 111);
                                } catch (Exception e2) {
                                    e2.printStackTrace();
                                }
                            }
                        } else {
                            // Denied but still askable: only a toast is shown and nothing here
                            // continues the set flow.
                            ToastUtils.getInstance().show("请授予读写外部存储权限");
                        }
                    })
                    .start();
        } else {
            if (gotoPermissionGuide) {
                ActivityUtils.openPermissionGuide(this, 998, false);
            } else {
                setLockScreenSuccess();
            }
        }
    }

    /**
     * Decides whether the permission guide is still needed. Without a skin it requires background
     * running, show-on-lock and floating-window access; with a skin it also requires file access
     * and hasBlue. Returns true when any required one is missing, so with no skin and only hasBlue
     * false it returns false.
     */
    public boolean isGotoPermissionGuide() {
        boolean isHasAccessFile = AccessibilityEventDispatcher.getInstance().hasAccessFile();
        boolean blue = AccessibilityEventDispatcher.getInstance().hasBlue();
        boolean isHasBackRun = AccessibilityEventDispatcher.getInstance().hasBackRun();
        boolean showOnLock = AccessibilityEventDispatcher.getInstance().hasShowOnLock();
        boolean isHasFloat = AccessibilityEventDispatcher.getInstance().hasFloat();

        if (mWeChatSkinPath != null) {
            return !isHasAccessFile || !blue || !isHasBackRun || !showOnLock || !isHasFloat;
        } else {
            return !isHasBackRun || !showOnLock || !isHasFloat;
        }
    }

    /**
     * Finishes a video lock screen: replaces the image lock record with a record of
     * mLockScreenPath, reads config.json for the replace-lock-screen mode, starts MainService,
     * applies any skin, then hides loading, reports success and opens the shortcut dialog.
     */
    private void setLockScreenSuccess() {
        Logger.log("alex", TAG + " -> setLockScreenSuccess : " + mLockScreenPath);
        //清除图片锁屏记录,记录当前锁屏
        String clearPath = StoragePaths.getVideoDir(this) + File.separator + "current_image_lock_screen_path";
        FileUtils2.delete(clearPath);
        String lockPath = StoragePaths.getVideoDir(this) + File.separator + "current_lock_screen_path";
        FileUtils2.writeText(new File(lockPath), mLockScreenPath);

        //设置了锁屏壁纸记录
        PrefsUtil.putBoolean("sp_has_lock_screen", true);

        //锁屏壁纸设置了新壁纸,读取壁纸的数据
        String jsonDataStr = StoragePaths.getThemePath(mThemeInfo.getId()) + File.separator + "config.json";
        // A config with bizType 2 turns on the replace-lock-screen mode for this theme id; a
        // config of another type leaves the current setting; a missing config turns it off.
        if (FileUtils2.exists(jsonDataStr)) {
            ThemeConfig themeConfig = WidgetUtil.readJsonFile(jsonDataStr, ThemeConfig.class);
            if (themeConfig != null && themeConfig.getBizType() == 2) {
                //替换锁屏界面入口
                PrefsUtil.putBoolean("wallpaper_is_set_replace_lockscreen", true);
                //保存替换锁屏界面壁纸id
                PrefsUtil.putInt("set_replace_lockscreen_theme_id", mThemeInfo.getId());
            }
        } else {
            PrefsUtil.putBoolean("wallpaper_is_set_replace_lockscreen", false);
        }
        //设置锁屏后关闭滑动解锁
        PrefsUtil.putBoolean("wallpaper_is_set_interaction_lockscreen", false);
        MainService.enableAndStart();
        // A png skin is first turned into a video asynchronously and applied when the converter
        // reports 1, with the result path in args[0]; an mp4 skin is applied directly. With a
        // skin, setSkinSuccess shows the combined toast instead of the lock-screen toast.
        if (mWeChatSkinPath != null) {
            if (mWeChatSkinPath.toLowerCase().endsWith(".png")) {
                WallpaperApplier lockScreenVideoToPorter = new WallpaperApplier(this, null, EnumVideoBtnClickType.设微信皮肤.getCode(),
                        (data, args) -> {
                            if (data == 1) {
                                Logger.log("alex", TAG + " -> path : " + args[0]);
                                setSkinSuccess(args[0]);
                            }
                        });
                lockScreenVideoToPorter.createWallpaperVideoAsync(mWeChatSkinPath);
            } else {
                setSkinSuccess(mWeChatSkinPath);
            }
        } else {
            ToastUtils.getInstance().show(this, "锁屏壁纸设置成功");
        }
        // These steps run without waiting for the png conversion, so the dialog can open before
        // the skin is applied.
        hideLoading();
        saveUserActionLogForSet(1, "");
        showSelectDialog();
    }

    /**
     * Records the skin path in current_we_chat_skin_path, enables the skin flag and starts the
     * checking service with the application instance.
     */
    private void setSkinSuccess(String path) {
        String clearPath = StoragePaths.getVideoDir(this) + File.separator + "current_we_chat_skin_path";
        PrefsUtil.putBoolean("sp_enable_wechat_skin", true);
        FileUtils2.writeText(new File(clearPath), path);
        MainService.startCheckSkinService(GlobalApp.getInstance());
        ToastUtils.getInstance().show(this, "锁屏、壁纸、微信皮肤设置成功");
    }

    /**
     * Sends a resource_set analytics event. Status 1 means success and also reports a free use to
     * the server; 2 carries a cancel or missing-permission reason and 3 marks leaving the
     * permission flow. Without a theme only the free-use report can happen.
     */
    public void saveUserActionLogForSet(int status, String errorMsg) {
        if (status == 1) {
            new RemoteApi().reportFreeCount();
        }
        if (mThemeInfo != null) {
            AnalyticsTracker.getInstance().report(new UserActionLogSaveReq("resource_set").
                    buildProperties("biz_id", mThemeInfo.getId()).
                    buildProperties("biz_type", 6).
                    buildProperties("set_type", "set_theme").
                    buildProperties("set_status", status).
                    buildProperties("failure_reason", errorMsg));
        }
    }

    /**
     * Live wallpaper not applied: reverts the first-launch and special-device flags, then
     * continues with the lock screen exactly as setWpSuccess does, so the lock screen is still
     * set.
     */
    private void setWallPaperFailed() {
        Logger.log("alex", TAG + " -> setWallPaperFailed");
        DebugLog.log(TAG + " -> setWallPaperFailed");
        UserConfigCache.getInstance().setFirstLaunch(false);
        if (DeviceUtils2.isSpecialDevice()) {
            PrefsUtil.putBoolean("sp_set_wallpaper_ex", false);
        }

        if (FileUtils2.exists(StoragePaths.getThemePath(mThemeInfo.getId()) + File.separator + "lock_screen.mp4")) {
            mLockScreenPath = StoragePaths.getThemePath(mThemeInfo.getId()) + File.separator + "lock_screen.mp4";
            checkPermissionAndSet();
        } else {
            setWallpaperAndLockScreen(StoragePaths.getThemePath(mThemeInfo.getId()) + File.separator + "lock_screen.png", WallpaperManager.FLAG_LOCK);
            showSelectDialog();
        }
    }

    /**
     * Saves the current theme as JSON under current_theme_set_class, then opens the shortcut
     * guide. addIcon first runs the permission guide with request 297, resumed in
     * onActivityResult, and pins the theme shortcut directly afterwards; a pinned shortcut or
     * addWidget leads to the widget query whose result arrives in onSuccess.
     */
    private void showSelectDialog() {
        if (mThemeInfo != null) {
            PrefsUtil.putString("current_theme_set_class", new Gson().toJson(mThemeInfo));
        }
        new ShortcutGuideDialog(this, new ShortcutGuideDialog.ShortcutListener() {
            @Override
            public void addIcon() {
                // The first-use flag is cleared before the guide opens, so later taps go straight
                // to pinning even if the guide was abandoned.
                if (SpHelper.getInstance().getBoolean("key_is_first_set_icon", true)) {
                    SpHelper.getInstance().putBoolean("key_is_first_set_icon", false);

                    PermissionGuideHelper.startPermissionGuide(ThemeDetailActivity.this, 297);
                } else {
                    if (mThemeInfo != null) {
                        if (ShortcutHelper.getInstance().pinThemeShortcut(ThemeDetailActivity.this, mThemeInfo.getId())) {
                            if (mPresenter != null) {
                                mPresenter.doQueryWidgetList(mThemeInfo.getId());
                            }
                            Toast.makeText(ThemeDetailActivity.this, "桌面图标添加成功", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }

            @Override
            public void addWidget() {
                if (mPresenter != null) {
                    Logger.log("sam", "主题id:" + mThemeInfo.getId());
                    mPresenter.doQueryWidgetList(mThemeInfo.getId());
                }
            }

            @Override
            public void openPermission() {
                PermissionGuideHelper.startPermissionGuide(ThemeDetailActivity.this, 297);
            }
        }).showDialog();
    }

    /**
     * Shows a one-time highlight around the use button, only when the new-user guide flag reads
     * true, the highlight preference reads false and it has not shown in this instance. Tapping
     * the button dismisses it, and the dismiss callback reports the guide and starts set(), so
     * closing the highlight applies the theme.
     */
    private void showGuideTipView() {
        try {
            if (!SpHelper.getInstance().getBoolean("show_new_user_guide")) {
                return;
            }
            if (SpHelper.getInstance().getBoolean("has_shown_detail_highlight")) {
                return;
            }
            if (mHasShownGuide) {
                return;
            }
            GuideBuilder guideBuilder = new GuideBuilder();
            guideBuilder.setTargetView(findViewById(R.id.tv_use_theme))
                    .setAlpha(128)
                    .setHighTargetCorner(DensityUtils.dp2px(100));
            guideBuilder.setOnTargetClickListener(() -> {
                try {
                    if (mGuide != null) {
                        mGuide.dismiss();
                    }
                } catch (Throwable throwable) {
                    throwable.printStackTrace();
                }
            });
            guideBuilder.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
                @Override
                public void onDismiss() {
                    mIsShowingGuide = false;
                    if (mThemeInfo != null) {
                        AnalyticsTracker.getInstance().report(new UserActionLogSaveReq("guide_click").buildProperties("guide_location", 9).
                                buildProperties("biz_type", 6).
                                buildProperties("biz_id", mThemeInfo.getId()));
                        AnalyticsTracker.getInstance().report(new UserActionLogSaveReq("guide_exit").buildProperties("guide_location", 9).
                                buildProperties("biz_type", 6).
                                buildProperties("biz_id", mThemeInfo.getId()));
                        set(mThemeInfo.getId());
                    }
                }

                @Override
                public void onShown() {
                    mIsShowingGuide = true;
                    if (mThemeInfo != null) {
                        AnalyticsTracker.getInstance().report(new UserActionLogSaveReq("guide_enter").buildProperties("guide_location", 9).
                                buildProperties("biz_type", 6).
                                buildProperties("biz_id", mThemeInfo.getId()));
                    }
                }
            });
            guideBuilder.addComponent(new GuideTipComponent());
            mGuide = guideBuilder.createGuide();
            mGuide.show(this);
            mHasShownGuide = true;
            // Persisted right after showing, so later launches skip the highlight.
            SpHelper.getInstance().putBoolean("has_shown_detail_highlight", true);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * Builds the Dagger component with a ThemeDetailModule bound to this view and injects this
     * activity.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerThemeDetailActivityComponent
                .builder()
                .appComponent(appComponent)
                .module(new ThemeDetailModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    /**
     * Creates a new dialog on each call; set() calls this and the later set steps call
     * hideLoading.
     */
    @Override
    public void showLoading() {
        try {
            mLoadingDialog = new LoadingDialog(this, "");
            mLoadingDialog.show();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    @Override
    public void hideLoading() {
        try {
            if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                mLoadingDialog.dismiss();
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * While the highlight is up, back dismisses it instead of leaving, which through its dismiss
     * callback starts set().
     */
    @Override
    public void onBackPressed() {
        if (mIsShowingGuide && mGuide != null) {
            mGuide.dismiss();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Resumes flows by request code alone; resultCode is not checked. 297 pins the shortcut, 995
     * waits for a web payment, 260 checks the live wallpaper, 306 reopens the widget dialog, and
     * any other code, such as 998, 263 or 111, rechecks permissions for the lock-screen video.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            Logger.log("alex", TAG + " -> onActivityResult -> requestCode : " + requestCode);
            if (requestCode == 297 && mThemeInfo != null) {
                if (ShortcutHelper.getInstance().pinThemeShortcut(this, mThemeInfo.getId())) {
                    if (mPresenter != null) {
                        Logger.log("sam", "主题id:" + mThemeInfo.getId());
                        mPresenter.doQueryWidgetList(mThemeInfo.getId());
                    }
                    Toast.makeText(ThemeDetailActivity.this, "桌面图标添加成功", Toast.LENGTH_SHORT).show();
                }
            } else if (requestCode == 995) {
                // The payment uses the stored mobile number and a day count taken from
                // AppConfig2's page size. Cancel or forced-signing statuses show a toast and stop;
                // any other status posts an OpenVipEvent built with true and that day count.
                String phoneNumber = SpHelper.getInstance().getString("mobile");
                int days = AppConfig2.getInstance().getPageSize();

                WebPayPresenter webPayPresenter = new WebPayPresenter(phoneNumber, days, this, (data1) -> {
                    if (data1 == EnumWebPayStatus.取消.getCode() || data1 == EnumWebPayStatus.强制签约.getCode()) {
                        ToastUtils.getInstance().show("点击使用进入支付宝页面,点击同意协议再来试试吧!");
                        return;
                    }
                    EventBus2.getDefault().post(new OpenVipEvent(true, days));
                });
                webPayPresenter.waitAndFinish();
            } else if (requestCode == 260) {
                UserConfigCache.getInstance().setFirstLaunch(false);
                // The live wallpaper counts as set when either the app's video wallpaper service
                // or the theme manager wallpaper is running.
                if (!VideoWallPaperService.isLiveWallpaperActive(this)
                        && !WallpaperHelper.isThemeManagerWallPaperRunning(this)) {
                    setWallPaperFailed();
                } else {
                    setWpSuccess();
                }
            } else if (requestCode == 306) {
                // Back from the shortcut permission guide opened by onSuccess; the cached list is
                // shown again.
                if (mWidgetListInfoList != null && mWidgetListInfoList.size() > 0) {
                    showWidgetDialog(mWidgetListInfoList);
                }
            } else {
                // The tip dialog from an earlier pass is closed first, then storage, click type
                // and remaining permissions are checked again before the lock screen is finished.
                if (mGuideDialog != null && mGuideDialog.isShowing()) {
                    mGuideDialog.dismiss();
                }

                if (!AndPermission.hasPermissions(this, PermissionFormatter.StoragePermissions.STORAGE)) {
                    ToastUtils.getInstance().show("请授予读写外部存储权限");
                    return;
                }

                if (mWeChatSkinPath != null) {
                    AccessibilityEventDispatcher.getInstance().setClickType(EnumVideoBtnClickType.设主题.getCode());
                } else {
                    AccessibilityEventDispatcher.getInstance().setClickType(EnumVideoBtnClickType.设锁屏.getCode());
                }

                // On devices flagged by needDelayAfterPermission the thread waits 400 ms before
                // permission state is read again.
                if (DeviceUtils2.needDelayAfterPermission()) {
                    ThreadUtils.sleep(400);
                }
                if (isGotoPermissionGuide()) {
                    // Still missing: logs status 3, shows the tip and logs status 2 when it
                    // closes; the lock screen is not set on this pass.
                    saveUserActionLogForSet(3, "退出开权限流程");
                    mGuideDialog = new PermissionGuideTipDialog1(this, new PermissionCallback() {
                        @Override
                        public void onDeny(List<String> deniedPermissions, int checkType) {

                        }

                        @Override
                        public void onDismiss() {
                            saveUserActionLogForSet(2, "权限未全部开启");
                        }
                    });
                    mGuideDialog.show();
                } else {
                    // All granted: clear the guide's progress flags and finish the lock screen.
                    SpHelper.getInstance().remove("sp_is_opening");
                    SpHelper.getInstance().remove("sp_has_opened_all");
                    setLockScreenSuccess();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reply to the unlock request. Drops events within 200 ms of the last handled one and events
     * while mVideoSetAction is not the current request. Without mute and without a purchase for
     * the event's count, it offers a reward ad through RewardAdUnlockHandler when ads are allowed,
     * otherwise proceeds to download. With mute or a purchase, a flagged event proceeds and an
     * unflagged one gets the membership dialog, whose confirm starts an order.
     */
    @Subscriber
    public void onEventMainThread(CountFlagState event) {
        Logger.log("alex", TAG + " -> WatchAdEvent");
        DebugLog.log(TAG + " -> onEventMainThread -> WatchAdEvent");

        if (System.currentTimeMillis() - lastTime < 200) {
            return;
        }

        if (mVideoSetAction != null && mVideoSetAction.isCurrentRequest()) {
            hideLoading();
            if (!AppConfig2.getInstance().isMuted() && !PurchaseChecker.getInstance().isPurchased(event.getCount())) {
                if (AdConfigManager.getInstance().isAdShowEnabled() && mVideoSetAction.isAdEnabled()) {
                    // Stored before the handler changes so that onCallBack can read it when the ad
                    // tip is prepared.
                    mUnsupportedOrder = event.isFlagged();
                    mVideoSetAction.setHandler(new RewardAdUnlockHandler());
                    mVideoSetAction.dispatchPreUnlock();
                } else {
                    onCallBack(EnumVideoSetCallBackType.HandleClick.getCode());
                }
            } else {
                if (event != null && event.isFlagged()) {
                    onCallBack(EnumVideoSetCallBackType.HandleClick.getCode());
                } else {
                    CommonImageDialog dialog = new CommonImageDialog(this, R.drawable.ic_commom_dialog_vip,
                            "该功能仅会员付费使用，开通会员解锁全部功能",
                            null,
                            null,
                            "立即开通",
                            new CommonImageDialog.ImageDialogCallback<String>() {
                                @Override
                                public void onCancel() {
                                }

                                @Override
                                public void onSure() {
                                    Logger.log("alex", TAG + " -> CommonImageDialog onSure");
                                    new OrderFlow(ThemeDetailActivity.this).orderByOrderFrom(EnumOrderFrom.设主题.getCode());
                                }
                            });
                    dialog.show();
                }
            }
        }
        lastTime = System.currentTimeMillis();
    }

    /**
     * Result of a membership purchase; success proceeds to download. Otherwise, as with
     * CountFlagState, it adds a reward handler when ads and the current strategy allow, else
     * proceeds; with mute or a purchase, an unsupported event proceeds and others get the
     * membership dialog. This handler has no 200 ms guard and uses chainHandler instead of
     * setHandler.
     */
    @Subscriber
    public void onEventMainThread(OpenVipEvent event) {
        Logger.log("alex", TAG + " -> OpenVipEvent");
        DebugLog.log(TAG + " -> onEventMainThread -> " + event.toString());
        if (event.isSuccessed()) {
            onCallBack(EnumVideoSetCallBackType.HandleClick.getCode());
        } else {
            hideLoading();
            if (!AppConfig2.getInstance().isMuted() && !PurchaseChecker.getInstance().isPurchased(event.getOrderFrom())) {

                if (AdConfigManager.getInstance().isAdShowEnabled()) {
                    if (mVideoSetAction != null && mVideoSetAction.isCurrentRequest() && mVideoSetAction.isAdEnabled()) {
                        mUnsupportedOrder = event.isUnSupport();
                        mVideoSetAction.chainHandler(new RewardAdUnlockHandler());
                        mVideoSetAction.dispatchPreUnlock();
                        return;
                    }
                }

                // Reached when ads are off or the strategy cannot show one: the set continues
                // without an ad.
                onCallBack(EnumVideoSetCallBackType.HandleClick.getCode());

            } else {
                if (event.isUnSupport()) {
                    onCallBack(EnumVideoSetCallBackType.HandleClick.getCode());
                } else {
                    CommonImageDialog dialog = new CommonImageDialog(this, R.drawable.ic_commom_dialog_vip,
                            "该功能仅会员付费使用，开通会员解锁全部功能",
                            null,
                            null,
                            "立即开通",
                            new CommonImageDialog.ImageDialogCallback<String>() {
                                @Override
                                public void onCancel() {
                                }

                                @Override
                                public void onSure() {
                                    Logger.log("alex", TAG + " -> CommonImageDialog onSure");
                                    new OrderFlow(ThemeDetailActivity.this).orderByOrderFrom(EnumOrderFrom.设主题.getCode());
                                }
                            });
                    dialog.show();
                }
            }
        }
    }

    /**
     * Completes the live-wallpaper step the same way as a successful request 260.
     */
    @Subscriber
    public void onEventMainThread(WallPaperEvent event) {
        Logger.log("alex", TAG + " -> onEventMainThread -> WallPaperEvent");
        DebugLog.log(TAG + " -> onEventMainThread -> WallPaperEvent");

        setWpSuccess();
    }

    /**
     * Completes a live wallpaper: records mVideoPath as the current wallpaper, clears the
     * special-device flag, saves mVideo with the path, then sets the lock screen from
     * lock_screen.mp4 or lock_screen.png. desk.png is not applied here because the desktop is the
     * video.
     */
    private void setWpSuccess() {
        Logger.log("alex", TAG + " -> setWpSuccess");
        DebugLog.log(TAG + " -> setWpSuccess");
        if (mVideoPath != null) {
            String wallPaperPath = StoragePaths.getVideoDir(this) + File.separator + "current_wallpaper_path";
            FileUtils2.writeText(new File(wallPaperPath), mVideoPath);
        }
        if (DeviceUtils2.isSpecialDevice()) {
            PrefsUtil.putBoolean("sp_set_wallpaper_ex", false);
        }
        if (mPresenter != null && mVideo != null) {
            mPresenter.saveWallpaperVideoDb(mVideo, mVideoPath, 0);
        }

        // Same lock-screen branch as setWallPaperFailed; the png branch opens the shortcut dialog
        // here, while the video branch opens it from setLockScreenSuccess.
        if (FileUtils2.exists(StoragePaths.getThemePath(mThemeInfo.getId()) + File.separator + "lock_screen.mp4")) {
            mLockScreenPath = StoragePaths.getThemePath(mThemeInfo.getId()) + File.separator + "lock_screen.mp4";
            checkPermissionAndSet();
        } else {
            setWallpaperAndLockScreen(StoragePaths.getThemePath(mThemeInfo.getId()) + File.separator + "lock_screen.png", WallpaperManager.FLAG_LOCK);
            showSelectDialog();
        }
    }

    /**
     * Unlock outcomes. OnAdClose and HandleClick go straight to downloadAndSet. ShowAdTip spends a
     * free use when DeviceInfo allows and downloads; otherwise it asks the server for the
     * remaining count before offering the ad. Any other code is ignored.
     */
    @Override
    public void onCallBack(Integer data, Integer... args) {
        if (data != EnumVideoSetCallBackType.OnAdClose.getCode()
                && data != EnumVideoSetCallBackType.HandleClick.getCode()) {
            if (data == EnumVideoSetCallBackType.ShowAdTip.getCode()) {
                hideLoading();
                if (DeviceInfo.consumeFreeUseCount()) {
                    downloadAndSet();
                } else {
                    RemoteApi api = new RemoteApi();
                    api.queryLeaveCount(new ResultCallback<LeaveCount>() {
                        @Override
                        public void onSuccess(LeaveCount result1) {
                            // An unsupported order gets the tip with no limit. Not limited: tip
                            // with the count. Limited: tip only while the count is above 0, so
                            // isLimit true with leave_count 0 shows nothing and the set stops
                            // here.
                            if (mUnsupportedOrder) {
                                showAdTip(false, 0);
                            } else {
                                if (!result1.isLimit()) {
                                    showAdTip(result1.isLimit(), result1.getLeave_count());
                                } else {
                                    if (result1.getLeave_count() > 0) {
                                        showAdTip(result1.isLimit(), result1.getLeave_count());
                                    }
                                }
                            }
                        }

                        @Override
                        public void onError(String error) {
                            // A failed query still offers the ad, as for an unsupported order.
                            showAdTip(false, 0);
                        }
                    });
                }
            }
        } else {
            downloadAndSet();
        }
    }

    /**
     * Offers the reward ad. While sp_has_shown_reward_dialog reads false, a RewardAdDialog shows
     * the limit and remaining count; confirming calls dispatchUnlock and cancelling logs status 2.
     * Once it reads true, dispatchUnlock runs without a dialog.
     */
    private void showAdTip(boolean isLimit, int leaveCount) {
        try {
            Logger.log("alex", TAG + " -> showAdTip");
            DebugLog.log("alex", TAG + " -> showAdTip");
            if (!SpHelper.getInstance().getBoolean("sp_has_shown_reward_dialog")) {
                RewardAdDialog rewardAdDialog = new RewardAdDialog(this, "设主题", isLimit, leaveCount,
                        new ConfirmListener() {
                            @Override
                            public void cancel() {
                                saveUserActionLogForSet(2, "取消广告弹窗");
                            }

                            @Override
                            public void sure() {
                                if (mVideoSetAction != null) {
                                    mVideoSetAction.dispatchUnlock();
                                }
                            }
                        });

                if (!rewardAdDialog.isShowing()) {
                    rewardAdDialog.show();
                }
            } else {
                if (mVideoSetAction != null) {
                    mVideoSetAction.dispatchUnlock();
                }
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * Query result used when no theme came with the intent; only the first theme counts. An empty
     * or null list just hides loading and leaves the screen without a carousel.
     */
    @Override
    public void onThemeSuccess(List<ThemeInfo> themeInfoList) {
        hideLoading();
        if (themeInfoList != null && themeInfoList.size() > 0) {
            mThemeInfo = themeInfoList.get(0);
            initBanner(mThemeInfo);
            if (mPresenter != null) {
                mPresenter.doQueryThemeList(mThemeInfo.getId());
            }
        }
    }

    /**
     * Widgets of the current theme. A non-empty list is cached and shown; on API 26+ devices that
     * need the shortcut permission and lack it, an OpenGuideDialog comes first, where closing
     * still shows the widgets and going to open starts the guide with request 306. An empty or
     * null list opens the general widget list.
     */
    @Override
    public void onSuccess(List<WidgetListInfo> result) {
        Logger.log("sam", "组件信息列表：" + result);
        if (result != null && result.size() > 0) {
            mWidgetListInfoList = result;

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if (DeviceUtils2.needShortcutPermission()) {
                    Logger.log("alex", TAG + " -> hasShortCutPermission : " + PermissionGuideHelper.isAppOpsAllowed(this));
                    if (PermissionGuideHelper.isAppOpsAllowed(this)) {
                        showWidgetDialog(result);
                    } else {
                        new OpenGuideDialog(this, new OpenGuideDialog.GuideDialogListener() {
                            @Override
                            public void onDisMiss() {
                                showWidgetDialog(result);
                            }

                            @Override
                            public void onGoOpen() {
                                PermissionGuideHelper.startPermissionGuide(ThemeDetailActivity.this, 306);
                            }
                        }).showDialog();
                    }
                } else {
                    showWidgetDialog(result);
                }
            } else {
                showWidgetDialog(result);
            }
        } else {
            jumpWidgetList();
        }
    }

    @Override
    public void onFailed() {
        jumpWidgetList();
    }

    /**
     * An empty list leaves the similar-theme row as it was, still visible.
     */
    @Override
    public void onThemeBgSuccess(List<ThemeInfo> themelist) {
        Logger.log("sam", "onThemeBgSuccess" + themelist.toString());
        if (!themelist.isEmpty()) {
            themeBgAdapter.setData(themelist);
        }
    }

    /**
     * Hides the similar-theme title and row together.
     */
    @Override
    public void onThemeBgFailed() {
        mTvWallpaperTitle.setVisibility(View.GONE);
        mRvtheme.setVisibility(View.GONE);
        Logger.log("sam", "onThemeBgFailed");
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.log("alex", TAG + " -> onResume");
        // Set when a pin request was accepted; the save dialog follows 1 s after returning. The
        // pin-success broadcast clears this flag and calls ThreadUtils.cancelAll.
        if (isAddWidget) {
            isAddWidget = false;
            ThreadUtils.postDelayed(() -> showSaveDialog(), 1000);
        }
    }

    /**
     * 展示保存弹窗
     */
    private void showSaveDialog() {
        // Used whenever a widget ends up saved without a confirmed pin: after pre-downloads on
        // special devices, when pinning is unavailable or not permitted, and after returning from
        // a pin prompt.
        WidgetUtil.showSuccessDialog(this, 0);
    }

    /**
     * 展示小组件弹窗
     *
     * @param result
     */
    private void showWidgetDialog(List<WidgetListInfo> result) {
        // Tapping a widget validates it, then downloads, saves and adds it. On special devices
        // every valid widget is also downloaded and saved up front; only the last index carries
        // isLast, so with three widgets and an invalid third one no download opens the save
        // dialog.
        WidgetListDialog widgetListDialog = new WidgetListDialog(this, result, itemData -> {
            if (!checkWidgetValid(itemData)) {
                return;
            }
            downloadAndAdd(itemData);

        }, DeviceUtils2.isSpecialDevice());

        widgetListDialog.showDialog();
        if (DeviceUtils2.isSpecialDevice()) {
            for (int i = 0; i < result.size(); i++) {
                if (checkWidgetValid(result.get(i))) {
                    download(result.get(i), i == result.size() - 1);
                }
            }
        }
    }

    /**
     * 小组件兼容性验证
     *
     * @param itemData
     * @return
     */
    private boolean checkWidgetValid(WidgetListInfo itemData) {
        // Rejects a widget with a toast. Below API 28 the 风扇, 木鱼 and 动态墙纸 types and id 73 are
        // refused; a version above 19 is refused on any device, so version 20 fails while 19
        // passes.
        if (Build.VERSION.SDK_INT < 28
                && (itemData.getType() == EnumSubWidgetType.风扇.getCode() || itemData.getType() == EnumSubWidgetType.木鱼.getCode() || itemData.getType() == EnumSubWidgetType.动态墙纸.getCode() || itemData.getId() == 73)) {
            ToastUtils.getInstance().show("安卓版本过低，暂不支持添加该组件，请先升级手机系统版本，再来试试哦");
            return false;
        }
        if (itemData.getVersion() > 19) {
            ToastUtils.getInstance().show(AppConfig2.getInstance().getWidgetUnsupportInfo());
            return false;
        }
        return true;
    }

    /**
     * 仅下载文件不添加
     *
     * @param itemData
     * @param isLast
     */
    private void download(WidgetListInfo itemData, boolean isLast) {
        // Saves a widget record and downloads its files without adding it to the home screen. The
        // name gets a "#n" suffix, n being one more than the records already stored under this id,
        // unless it already contains '#'; with two stored the new one ends in "#3". The random id
        // in extraInfo1 also goes to key_my_widget_id, so after a loop only the last widget's id
        // stays.
        WidgetDownloader widgetDownloader = new WidgetDownloader(ThemeDetailActivity.this, path -> {
            if (isLast) {
                showSaveDialog();
            }
        });
        Logger.log("sam", "小组件内信息：" + itemData.getResUrl());
        String destFolder = StoragePaths.getWidgetPath(itemData.getId());
        AppWidgetInfo appWidgetInfo = WidgetUtil.copyFields(itemData);
        int i = AppWidgetDatabase.getInstance().getWidgetInfoDao().selectById(appWidgetInfo.getId()).size() + 1;
        if (!appWidgetInfo.getName().contains("#")) {
            appWidgetInfo.setName(appWidgetInfo.getName() + "#" + i);
        }
        String string = UUID.randomUUID().toString();
        appWidgetInfo.setExtraInfo1(string);

        AppWidgetDatabase.getInstance().getWidgetInfoDao().save(appWidgetInfo);

        PrefsUtil.putString("key_my_widget_id", string);

        // Without files, only the 风扇, 木鱼 and 动态墙纸 types count as ready and can open the save
        // dialog; other types end here.
        if (!TextUtils.isEmpty(itemData.getResUrl())) {
            widgetDownloader.download(itemData.getResUrl(), destFolder);
        } else {
            if (itemData.getType() == EnumSubWidgetType.风扇.getCode() || itemData.getType() == EnumSubWidgetType.木鱼.getCode() || itemData.getType() == EnumSubWidgetType.动态墙纸.getCode()) {
                if (isLast) {
                    showSaveDialog();
                }
            }
        }
    }

    /**
     * 下载文件并且执行添加小组件工作
     *
     * @param itemData
     */
    private void downloadAndAdd(WidgetListInfo itemData) {
        // Saves the record as download does, then adds the widget once its files arrive. A
        // config.json containing "step" sends the user to WidgetEditActivity first; otherwise it
        // is pinned directly.
        WidgetDownloader widgetDownloader = new WidgetDownloader(ThemeDetailActivity.this, path -> {
            String jsonDataStr = StoragePaths.getWidgetPath(itemData.getId()) + File.separator + "config.json";
            if (WidgetUtil.containsString(jsonDataStr, "step")) {
                Intent intent = new Intent(this, WidgetEditActivity.class);
                intent.putExtra("key_widget_info", WidgetUtil.copyFields(itemData));
                intent.putExtra("data_from", 2);
                startActivity(intent);
            } else {
                addWidgetToDesk(itemData);
            }
        });
        Logger.log("sam", "小组件内信息：" + itemData.getResUrl());
        String destFolder = StoragePaths.getWidgetPath(itemData.getId());
        AppWidgetInfo appWidgetInfo = WidgetUtil.copyFields(itemData);
        int i = AppWidgetDatabase.getInstance().getWidgetInfoDao().selectById(appWidgetInfo.getId()).size() + 1;
        if (!appWidgetInfo.getName().contains("#")) {
            appWidgetInfo.setName(appWidgetInfo.getName() + "#" + i);
        }
        String string = UUID.randomUUID().toString();
        appWidgetInfo.setExtraInfo1(string);

        AppWidgetDatabase.getInstance().getWidgetInfoDao().save(appWidgetInfo);
        PrefsUtil.putString("key_my_widget_id", string);

        // Special devices do not keep the new id in key_my_widget_id.
        if (DeviceUtils2.isSpecialDevice()) {
            PrefsUtil.putString("key_my_widget_id", null);
        }

        if (!TextUtils.isEmpty(itemData.getResUrl())) {
            widgetDownloader.download(itemData.getResUrl(), destFolder);
        } else {
            // Without a resource URL only the three local types are added; other types stay saved
            // but are not added.
            if (itemData.getType() == EnumSubWidgetType.风扇.getCode() || itemData.getType() == EnumSubWidgetType.木鱼.getCode() || itemData.getType() == EnumSubWidgetType.动态墙纸.getCode()) {
                addWidgetToDesk(itemData);
            }
        }
    }

    /**
     * 添加小组件
     *
     * @param itemData
     */
    private void addWidgetToDesk(WidgetListInfo itemData) {
        // Maps the widget's show type to one of five providers; a show type outside these adds
        // nothing.
        if (itemData.getShowType() == EnumWidgetType.小号.getCode()) {
            addWidgetToDesk(SmallWidgetProvider.class);
        } else if (itemData.getShowType() == EnumWidgetType.中号.getCode()) {
            addWidgetToDesk(MiddleWidgetProvider.class);
        } else if (itemData.getShowType() == EnumWidgetType.大号.getCode()) {
            addWidgetToDesk(BigWidgetProvider.class);
        } else if (itemData.getShowType() == EnumWidgetType.特小号_2x1.getCode()) {
            addWidgetToDesk(ExtraSmallWidget21Provider.class);
        } else if (itemData.getShowType() == EnumWidgetType.特小号_1x2.getCode()) {
            addWidgetToDesk(ExtraSmallWidget12Provider.class);
        }
    }

    /**
     * 添加小组件到桌面
     *
     * @param cls
     */
    public void addWidgetToDesk(Class<?> cls) {
        // Pins a widget through the launcher. Special devices only get a toast, since the widget
        // is already saved. On API 26+ devices needing the shortcut permission, a granted
        // permission leads to requestPinAppWidget and a missing one to the save dialog; other API
        // 26+ launchers that support pinning get the same request; all other cases get the save
        // dialog.
        try {
            if (DeviceUtils2.isSpecialDevice()) {
                Toast.makeText(this, "已保存至我的组件", Toast.LENGTH_SHORT).show();
            } else {
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O && DeviceUtils2.needShortcutPermission()) {
                    Logger.log("alex", TAG + " -> hasShortCutPermission : " + PermissionGuideHelper.isAppOpsAllowed(this));
                    if (PermissionGuideHelper.isAppOpsAllowed(this)) {
                        ComponentName provider = new ComponentName(this, cls);
                        Intent pinnedShortcutCallbackIntent = new Intent();
                        pinnedShortcutCallbackIntent.setAction("com.android.theme.xiu.action.theme.pin.success");
                        // Success arrives as the pin-success broadcast handled by
                        // broadcastReceiver; the intent is immutable with request code 0.
                        PendingIntent successCallback = PendingIntent.getBroadcast(this, 0, pinnedShortcutCallbackIntent, PendingIntent.FLAG_IMMUTABLE);
                        isAddWidget = AppWidgetManager.getInstance(this).requestPinAppWidget(provider, null, successCallback);
                    } else {
                        showSaveDialog();
                    }
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && AppWidgetManager.getInstance(this).isRequestPinAppWidgetSupported()) {
                    ComponentName provider = new ComponentName(this, cls);
                    Intent pinnedShortcutCallbackIntent = new Intent();
                    pinnedShortcutCallbackIntent.setAction("com.android.theme.xiu.action.theme.pin.success");
                    PendingIntent successCallback = PendingIntent.getBroadcast(this, 0, pinnedShortcutCallbackIntent, PendingIntent.FLAG_IMMUTABLE);
                    isAddWidget = AppWidgetManager.getInstance(this).requestPinAppWidget(provider, null, successCallback);
                } else {
                    showSaveDialog();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Both actions are handled by broadcastReceiver; a registration failure is only logged.
     */
    private void registerBroadcast() {
        try {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("com.android.theme.xiu.action.add.short.success");
            intentFilter.addAction("com.android.theme.xiu.action.theme.pin.success");
            registerReceiver(broadcastReceiver, intentFilter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_use_theme})
    public void onViewClicked(View view) {
        // Back closes the screen; the use button runs set() only once a theme is loaded.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_use_theme:
                if (mThemeInfo != null) {
                    set(mThemeInfo.getId());
                }
                break;
        }
    }

    /**
     * Common start of every set: shows loading, reports the click, builds the mVideo record that
     * setWpSuccess later saves, and enters the unlock flow.
     */
    private void set(int themeId) {
        showLoading();
        saveUserActionClick();
        mVideo = new Video();
        mVideo.setName("主题组件");
        mVideo.setId(themeId);
        onSetThemeClick(mVideo);
    }

    @Override
    protected void onDestroy() {
        // Cancels posted tasks, unregisters the receiver and releases the carousel adapter;
        // exceptions here are logged only.
        super.onDestroy();
        try {
            ThreadUtils.cancelAll();
            unregisterReceiver(broadcastReceiver);
            if (mAdapter != null) {
                mAdapter.onDestroy();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles the two broadcasts from registerBroadcast. Shortcut-added pins the theme shortcut
     * and, on success, queries widgets as request 297 does; pin-success clears isAddWidget, calls
     * ThreadUtils.cancelAll and shows an installed toast.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            Logger.log("alex", TAG + " -> action : " + action);
            if ("com.android.theme.xiu.action.add.short.success".equals(intent.getAction())) {
                if (mThemeInfo != null) {
                    if (ShortcutHelper.getInstance().pinThemeShortcut(ThemeDetailActivity.this, mThemeInfo.getId())) {
                        if (mPresenter != null) {
                            mPresenter.doQueryWidgetList(mThemeInfo.getId());
                        }
                        Toast.makeText(ThemeDetailActivity.this, "桌面图标添加成功", Toast.LENGTH_SHORT).show();
                    }
                }
            } else if ("com.android.theme.xiu.action.theme.pin.success".equals(intent.getAction())) {
                isAddWidget = false;
                ThreadUtils.cancelAll();
                Toast.makeText(ThemeDetailActivity.this, "已安装到桌面", Toast.LENGTH_SHORT).show();
            }
        }
    };
}
