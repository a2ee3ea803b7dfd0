/*
 * Shows themes in a vertically paged list and applies the one the user picks. The presenter fills
 * the pager, more pages load as the user nears the end, and each page change makes that theme
 * current and fetches its backgrounds. Tapping set starts an unlock strategy; its result arrives
 * through onCallBack, the event subscribers or onActivityResult, and ends in downloadAndSet. The
 * files in the downloaded theme folder decide the path: desk.mp4 goes through the live wallpaper,
 * lock_screen.mp4 through storage permission and guide checks, and PNG files straight to
 * WallpaperManager. After a set, a shortcut dialog offers widgets and icons, whose pin results
 * come back through a registered receiver and onResume. mThemeInfo is the shared state that the
 * download, lock screen and shortcut steps read, so it must be set before a set flow runs.
 */
package com.android.theme.xiu.app.themewidget.theme.themedetail;

import com.android.theme.xiu.R;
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
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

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
import com.android.theme.xiu.widget.CommonDialog;
import com.android.theme.xiu.widget.CommonImageDialog;
import com.android.theme.xiu.widget.LoadingDialog;
import com.android.theme.xiu.widget.OpenGuideDialog;
import com.android.theme.xiu.widget.PermissionGuideTipDialog1;
import com.android.theme.xiu.widget.RewardAdDialog;
import com.android.theme.xiu.widget.ShortcutGuideDialog;
import com.android.theme.xiu.widget.WidgetListDialog;
import com.galmevio.client.domain.enums.EnumListType;
import com.galmevio.client.domain.enums.EnumOrderFrom;
import com.galmevio.client.domain.enums.EnumWebPayStatus;
import com.elbelix.xiu.wallpaper.VideoWallPaperService;

import app.accessibility2.AccessibilityEventDispatcher;
import app.account.AppConfig2;
import app.account.UserConfigCache;
import app.action.RewardAdUnlockHandler;
import app.action.UnlockHandler;
import app.action.UnlockHandlerFactory;
import app.action.UnlockRequest;
import app.action.UnlockStrategy;
import app.action.WallPaperUnlockStrategy;
import ads.AdConfigManager;
import analytics.AnalyticsTracker;
import bus.EventBus2;
import app.callback.ConfirmListener;
import app.callback.PermissionCallback;
import app.callback.ResultCallback;
import com.jess.arms.di.component.AppComponent;
import debug.DebugLog;
import app.di.ThemeImmersionModule;
import download.WidgetDownloader;
import app.event.CountFlagState;
import app.event.WallPaperEvent;
import app.event.OpenVipEvent;
import app.injection.ThemeImmersionComponent;
import app.item.PhoneStoragePermission;
import app.order.OrderFlow;
import com.yanzhenjie.permission.AndPermission;
import app.permission2.DeviceUtils2;
import app.permission2.PermissionGuideHelper;
import runtime.PermissionFormatter;
import prefs.PrefsUtil;
import purchase.PurchaseChecker;
import app.util.BitmapUtils;
import app.util2.StringUtils;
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
import app.video.dao.VideoDaoAlt;
import app.wallpaper3.WallpaperHelper;
import app.wallpaper4.WallpaperApplier;
import app.webpay.WebPayPresenter;

import ad.RemoteApi;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.UUID;

import org.simple.eventbus.Subscriber;

/**
 * Implements three callbacks: the presenter's view contract, the adapter's detail listener for set
 * taps, and a result callback that the unlock request reports to through onCallBack. The
 * ViewPager.OnPageChangeListener methods further down only log, because paging is observed through
 * the ViewPager2 callback registered in initData.
 */
public class ThemeImmersionActivity extends BaseBzShowActivity<ThemeImmersionActivityPresenter> implements ThemeImmersionContract.View, ViewPager.OnPageChangeListener, OnThemeDetailListener, callback.ResultCallback<Integer, Integer> {

    @BindView(R.id.vp_players)
    ViewPager2 mViewPager;

    ThemePagerAdapter mAdapter;
    /**
     * Starting page index from the launch bundle, 1 by default. initData hands it to the presenter
     * before the first load.
     */
    int mCurrentPageIndex;
    /**
     * Whether the presenter reports more pages. The page callback reads it before asking
     * doQueryThemeList for the next page.
     */
    private boolean mHasMore;
    /**
     * The latest list delivered by onImmersionThemeSuccess. The page callback indexes into it, and
     * it stays null until the first load arrives.
     */
    List<ThemeInfo> themeInfoList;

    private LoadingDialog mLoadingDialog;
    private PermissionGuideTipDialog1 mGuideDialog;
    /**
     * Path of the theme's desk.mp4, set by downloadAndSet. setWpSuccess writes it to the current
     * wallpaper marker file and saves it with mVideo.
     */
    private String mVideoPath;
    /**
     * Video lock screen file, assigned only when lock_screen.mp4 exists. setLockScreenSuccess
     * writes it into the current_lock_screen_path marker file.
     */
    private String mLockScreenPath;
    /**
     * The theme's wechat_skin file as picked by checkPermissionAndSet, or null when the theme has
     * none. Being non-null switches the accessibility click type and widens the checks in
     * isGotoPermissionGuide.
     */
    private String mWeChatSkinPath;
    /**
     * Time of the last CountFlagState event that was handled. Events arriving within 200 ms of it
     * are dropped.
     */
    long lastTime;
    /**
     * Video record built by set() for each tap. setWpSuccess saves it to the database together
     * with mVideoPath.
     */
    private Video mVideo;
    /**
     * Unlock strategy for the current set request. The event subscribers swap or chain its handler
     * and dispatch the pre-unlock step. showAdTip dispatches the final unlock.
     */
    private UnlockStrategy mVideoSetAction;
    /**
     * Flag taken from the last unlock or VIP event. When true, the remaining-count lookup in
     * onCallBack shows the ad tip without counts.
     */
    private boolean mUnsupportedOrder;
    /**
     * Whether the last requestPinAppWidget call was accepted. onResume turns it into a delayed
     * save dialog; the pin success broadcast clears it and cancels that dialog.
     */
    boolean isAddWidget = false;
    /**
     * Makes only the first list delivery move the pager to the theme the screen was opened with.
     */
    boolean isFirstIn = true;
    /**
     * Widget list kept so that returning from the shortcut guide (request 306) can reopen the
     * picker without querying again.
     */
    private List<WidgetListInfo> mWidgetListInfoList;
    /**
     * Theme currently acted on. It comes from the launch bundle, the selected page or the
     * adapter's set tap, whichever happened last.
     */
    private ThemeInfo mThemeInfo;
    /**
     * Index of the selected page. It is passed to the adapter along with background results.
     */
    int mCurrentPosition;

    /**
     * Downloads the current theme's resource archive into its theme folder and then picks a set
     * path from the files found there. Nothing happens when no theme is current or its resource
     * URL is empty.
     */
    private void downloadAndSet() {
        Logger.d("neil", TAG + " -> downloadAndSet");
        if (mThemeInfo != null && StringUtils.isNotEmpty(mThemeInfo.getResUrl())) {
            // Read when the download starts, so the files come from the folder being downloaded
            // even if another theme is selected meanwhile.
            final int themeId = mThemeInfo.getId();
            // On completion, desk.mp4 starts the live wallpaper and leaves the lock screen step to
            // that outcome. Otherwise the lock screen is handled now: a video goes through the
            // permission checks, else lock_screen.png is set with the shortcut dialog. After that,
            // desk.png becomes the home wallpaper.
            WidgetDownloader downloader = new WidgetDownloader(this, result -> {
                if (FileUtils2.exists(StoragePaths.getThemePath(themeId) + File.separator + "desk.mp4")) {
                    mVideoPath = StoragePaths.getThemePath(themeId) + File.separator + "desk.mp4";
                    setWallPaper();
                } else {
                    if (FileUtils2.exists(StoragePaths.getThemePath(themeId) + File.separator + "lock_screen.mp4")) {
                        mLockScreenPath = StoragePaths.getThemePath(themeId) + File.separator + "lock_screen.mp4";
                        checkPermissionAndSet();
                    } else {
                        setWallpaperAndLockScreen(StoragePaths.getThemePath(themeId) + File.separator + "lock_screen.png", WallpaperManager.FLAG_LOCK);
                        showSelectDialog();
                    }
                    // This runs after either lock screen choice in the non-video branch, so
                    // desk.png becomes the home wallpaper even when the lock screen uses a video.
                    setWallpaperAndLockScreen(StoragePaths.getThemePath(themeId) + File.separator + "desk.png", WallpaperManager.FLAG_SYSTEM);
                }
            });

            downloader.download(mThemeInfo.getResUrl(), StoragePaths.getThemePath(mThemeInfo.getId()));
        }
    }

    /**
     * Returns the index of the first theme with the given id. When the list is null, empty or
     * lacks that id, it returns the passed fallback. Example: ids [4, 9, 12] with id 9 give 1; id
     * 7 keeps the fallback 0.
     */
    private int getCurrentPosition(List<ThemeInfo> themeList, int id, int mCurrentPosition) {
        if (themeList == null || themeList.isEmpty()) {
            return mCurrentPosition;
        }
        for (int j = 0; j < themeList.size(); j++) {
            if (themeList.get(j).getId() == id) {
                mCurrentPosition = j; break;
            }
        }
        return mCurrentPosition;
    }


    /**
     * Static accessors over private fields. The anonymous listeners and callbacks in this class
     * call them.
     */
    private static boolean getHasMore(ThemeImmersionActivity themeImmersionActivity) {
        return themeImmersionActivity.mHasMore;
    }

    private static ThemeInfo getThemeInfo(ThemeImmersionActivity themeImmersionActivity) {
        return themeImmersionActivity.mThemeInfo;
    }

    private static boolean isUnsupportedOrder(ThemeImmersionActivity themeImmersionActivity) {
        return themeImmersionActivity.mUnsupportedOrder;
    }

    private static UnlockStrategy getVideoSetAction(ThemeImmersionActivity themeImmersionActivity) {
        return themeImmersionActivity.mVideoSetAction;
    }

    private static void setThemeInfo(ThemeImmersionActivity themeImmersionActivity, ThemeInfo themeInfo) {
        themeImmersionActivity.mThemeInfo = themeInfo;
    }

    private static void callShowAdTip(ThemeImmersionActivity themeImmersionActivity, boolean z, int i) {
        themeImmersionActivity.showAdTip(z, i);
    }

    private static void callShowWidgetDialog(ThemeImmersionActivity themeImmersionActivity, List list) {
        themeImmersionActivity.showWidgetDialog(list);
    }


    /**
     * Presenter result for the widget query started from the shortcut dialog. A non-empty list is
     * kept for request 306. On API 26+ devices that need the shortcut permission, the list is
     * shown only once that app-op is allowed; otherwise a guide dialog comes first. A null or
     * empty list opens the widget list screen instead.
     */
    @Override
    public void onSuccess(List<WidgetListInfo> widgetList) {
        Logger.d("arthur", "组件信息列表：" + widgetList);
        if (widgetList != null && widgetList.size() > 0) {
            mWidgetListInfoList = widgetList;
            if(Build.VERSION.SDK_INT >= 26 && DeviceUtils2.needShortcutPermission()){
                Logger.d("neil", TAG+" -> hasShortCutPermission : "+PermissionGuideHelper.isAppOpsAllowed(this));
                if(PermissionGuideHelper.isAppOpsAllowed(this)){
                    showWidgetDialog(widgetList);
                }else{
                    // Choosing to open starts the guide with request 306, whose result reopens the
                    // picker in onActivityResult. Dismissing the guide shows the list right away.
                    new OpenGuideDialog(this, new OpenGuideDialog.GuideDialogListener() {
                        @Override
                        public void onGoOpen() {
                            PermissionGuideHelper.startPermissionGuide(ThemeImmersionActivity.this, 306);
                        }
                        @Override
                        public void onDisMiss() {
                            callShowWidgetDialog(ThemeImmersionActivity.this, widgetList);
                        }
                    }).showDialog();
                }
            } else {
                showWidgetDialog(widgetList);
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
     * Opens the general list screen, passing the widget list type code as data_type and a fixed
     * title.
     */
    private void jumpWidgetList() {
        Intent intent = new Intent(this, WallpaperFunnyListActivity.class);
        intent.putExtra("data_title", "小组件");
        int enumTabType = EnumListType.组件.getCode();
        intent.putExtra("data_type", enumTabType);
        startActivity(intent);
    }

    /**
     * Shows the widget picker; a picked widget that passes checkWidgetValid is downloaded and
     * added. In save-only mode, every valid widget in the list is also downloaded and saved at
     * once. Only the download for the final list index shows the success dialog, so the dialog
     * appears only if that last entry is valid.
     */
    private void showWidgetDialog(List<WidgetListInfo> widgetListInfoList) {
        new WidgetListDialog(this, widgetListInfoList, data -> {
            //版本校验
            if (!checkWidgetValid(data)) {
                return;
            }
            downloadAndAdd(data);
        }, DeviceUtils2.isSaveWidgetOnly()).showDialog();
        if (DeviceUtils2.isSaveWidgetOnly()) {
            for (int i = 0; i < widgetListInfoList.size(); i++) {
                if (checkWidgetValid(widgetListInfoList.get(i))) {
                    download(widgetListInfoList.get(i), i == widgetListInfoList.size() - 1);
                }
            }
        }
    }


    /**
     * Rejects, with a toast, widgets that cannot run here. Below API 28 this covers the 风扇, 木鱼 and
     * 动态墙纸 types and id 73. In every other case, any widget whose version exceeds 19 is rejected.
     * Example: version 20 is rejected, version 19 passes.
     */
    private boolean checkWidgetValid(WidgetListInfo data) {
        if ((Build.VERSION.SDK_INT < 28) && ((data.getType() == EnumSubWidgetType.风扇.getCode()) ||
                (data.getType() == EnumSubWidgetType.木鱼.getCode()) ||
                data.getType() == EnumSubWidgetType.动态墙纸.getCode() || data.getId() == 73)) {
            ToastUtils.getInstance().show("安卓版本过低，暂不支持添加该组件，请先升级手机系统版本，再来试试哦");
            return false;
        } else {
            //版本校验
            if (19 < data.getVersion()) {
                ToastUtils.getInstance().show(AppConfig2.getInstance().getWidgetUnsupportInfo());
                return false;
            }
        }
        return true;
    }

    /**
     * Save-only counterpart of downloadAndAdd. It stores the widget record, then downloads the
     * widget's resources into its widget folder. When isLast is true, the success dialog shows
     * once that download finishes.
     */
    private void download(WidgetListInfo widgetInfo, boolean isLast) {
        WidgetDownloader downloader = new WidgetDownloader(this, result -> {
            if (isLast)
                showSaveDialog();
        });
        Logger.d("arthur", "小组件内信息：" + widgetInfo.getResUrl());
        String savePath = StoragePaths.getWidgetPath(widgetInfo.getId());

        AppWidgetInfo appWidgetInfo = WidgetUtil.copyFields(widgetInfo);

        // Numbers this copy after those already saved with the same id: with two saved, the name
        // becomes name#3. A name that already contains # is kept as it is.
        int size = AppWidgetDatabase.getInstance().getWidgetInfoDao().selectById(appWidgetInfo.getId()).size() + 1;

        if (!appWidgetInfo.getName().contains("#")) {
            appWidgetInfo.setName(appWidgetInfo.getName() + "#" + size);
        }
        // A fresh UUID tags this saved copy in extraInfo1 and is also stored as the current widget
        // id preference.
        String uuid = UUID.randomUUID().toString();
        appWidgetInfo.setExtraInfo1(uuid);

        AppWidgetDatabase.getInstance().getWidgetInfoDao().save(appWidgetInfo);

        PrefsUtil.putString("key_my_widget_id",uuid);

        // Widgets without a resource URL download nothing. Only the 风扇, 木鱼 and 动态墙纸 types still
        // count as done and can show the success dialog.
        if (!TextUtils.isEmpty(widgetInfo.getResUrl())) {

            downloader.download(widgetInfo.getResUrl(), savePath);

        } else if ((widgetInfo.getType() == EnumSubWidgetType.风扇.getCode()) ||
                (widgetInfo.getType() == EnumSubWidgetType.木鱼.getCode()) ||
                (widgetInfo.getType() == EnumSubWidgetType.动态墙纸.getCode())) {
            if (isLast)
                showSaveDialog();
        }

    }

    private void showSaveDialog() {
        WidgetUtil.showSuccessDialog(this, 0);
    }

    /**
     * Saves the widget record the same way as download, then adds the widget to the home screen
     * once its resources are in place. When the downloaded config.json contains "step", the widget
     * opens in WidgetEditActivity with data_from 2 instead of being pinned directly.
     */
    private void downloadAndAdd(WidgetListInfo widgetInfo) {
        WidgetDownloader downloader = new WidgetDownloader(this, result -> {
            if (WidgetUtil.containsString(StoragePaths.getWidgetPath(widgetInfo.getId()) + File.separator + "config.json", "step")) {
                Intent intent = new Intent(this, WidgetEditActivity.class);
                intent.putExtra("key_widget_info", WidgetUtil.copyFields(widgetInfo));
                intent.putExtra("data_from", 2);
                startActivity(intent);
            } else {
                addWidgetToDesk(widgetInfo);
            }
        });

        Logger.d("arthur", "小组件内信息：" + widgetInfo.getResUrl());
        String savePath = StoragePaths.getWidgetPath(widgetInfo.getId());

        //保存我的组件
        AppWidgetInfo appWidgetInfo = WidgetUtil.copyFields(widgetInfo);

        int size = AppWidgetDatabase.getInstance().getWidgetInfoDao().selectById(appWidgetInfo.getId()).size() + 1;

        if (!appWidgetInfo.getName().contains("#")) {
            appWidgetInfo.setName(appWidgetInfo.getName() + "#" + size);
        }

        String uuid = UUID.randomUUID().toString();
        appWidgetInfo.setExtraInfo1(uuid);

        AppWidgetDatabase.getInstance().getWidgetInfoDao().save(appWidgetInfo);

        PrefsUtil.putString("key_my_widget_id",uuid);
        // In save-only mode, the current widget id preference written just above is cleared again.
        if(DeviceUtils2.isSaveWidgetOnly()) {
            PrefsUtil.putString("key_my_widget_id", null);
        }

            // Widget types that need no download are pinned at once. Other widgets without a
            // resource URL stop after their record is saved.
            if (!TextUtils.isEmpty(widgetInfo.getResUrl())) {

                downloader.download(widgetInfo.getResUrl(), savePath);

            } else if ((widgetInfo.getType() == EnumSubWidgetType.风扇.getCode()) ||
                    (widgetInfo.getType() == EnumSubWidgetType.木鱼.getCode()) ||
                    (widgetInfo.getType() == EnumSubWidgetType.动态墙纸.getCode())) {

                addWidgetToDesk(widgetInfo);
            }
    }

    @Override
    public void onSetThemeClick(ThemeInfo mThemeInfo) {
        this.mThemeInfo = mThemeInfo;
        set();
    }

    /**
     * Shows loading, logs the click and starts the unlock flow with a new Video. The video's id is
     * the current time in whole seconds; for example, a clock of 12,345 ms gives id 12.
     */
    private void set() {
        showLoading();
        saveUserActionClick();

        mVideo = new Video();
        mVideo.setName("主题组件");
        mVideo.setId((int) (System.currentTimeMillis() / 1000));
        onSetThemeClick(mVideo);
    }

    /**
     * Logs a set_theme page click with the theme id and biz_type 6. Nothing is logged when no
     * theme is current.
     */
    private void saveUserActionClick() {
        if (mThemeInfo != null) {
            AnalyticsTracker.getInstance().saveUserAction(new UserActionLogSaveReq("page_click")
                    .buildProperties("page_name", "ThemeImmersionActivity")
                    .buildProperties("click_location", "set_theme")
                    .buildProperties("biz_id", mThemeInfo.getId())
                    .buildProperties("biz_type", 6));
        }
    }

    /**
     * Offers follow-up actions after a set: the shortcut permission guide (request 297), a widget
     * query for the current theme that ends in onSuccess or onFailed, and a theme icon shortcut.
     */
    private void showSelectDialog() {

        new ShortcutGuideDialog(this, new ShortcutGuideDialog.ShortcutListener() {

            @Override
            public void openPermission() {
                PermissionGuideHelper.startPermissionGuide(ThemeImmersionActivity.this, 297);
            }

            @Override
            public void addWidget() {
                if (mPresenter != null) {
                    Logger.d("arthur","主题id:"+ThemeImmersionActivity.getThemeInfo(ThemeImmersionActivity.this).getId());
                    mPresenter.doQueryWidgetList(ThemeImmersionActivity.getThemeInfo(ThemeImmersionActivity.this).getId());
                }
            }

            @Override
            public void addIcon() {
                // The first icon tap only flips the first-time preference and shows a permission
                // prompt; its confirm button opens the guide with request 297, and cancel does
                // nothing. Later taps pin the shortcut directly and toast when pinning succeeds.
                if (SpHelper.getInstance().getBoolean("key_is_first_set_icon", true)) {
                    SpHelper.getInstance().putBoolean("key_is_first_set_icon", false);
                    CommonDialog.ResultCallback<String> callback = new CommonDialog.ResultCallback<String>() {
                        @Override
                        public void cancel() {

                        }

                        @Override
                        public void sure(String s) {
                                PermissionGuideHelper.startPermissionGuide(ThemeImmersionActivity.this, 297);
                        }
                    };
                    new CommonDialog(ThemeImmersionActivity.this,"温馨提示","使用当前功能需开启创建桌面快捷方式权限","已开启", "前往开启", callback).show();
                }else {
                    if (getThemeInfo(ThemeImmersionActivity.this) != null) {
                        if (ShortcutHelper.getInstance().pinThemeShortcut(ThemeImmersionActivity.this, getThemeInfo(ThemeImmersionActivity.this).getId())) {
                            Toast.makeText(ThemeImmersionActivity.this, "桌面图标添加成功", Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        }).showDialog();
    }

    /**
     * Maps the widget's show type to one of five provider classes. A show type matching none of
     * them adds nothing.
     */
    private void addWidgetToDesk(WidgetListInfo widgetInfo) {
        if (widgetInfo.getShowType() == EnumWidgetType.小号.getCode()) {
            addWidgetToDesk(SmallWidgetProvider.class);
        } else if (widgetInfo.getShowType() == EnumWidgetType.中号.getCode()) {
            addWidgetToDesk(MiddleWidgetProvider.class);
        } else if (widgetInfo.getShowType() == EnumWidgetType.大号.getCode()) {
            addWidgetToDesk(BigWidgetProvider.class);
        } else if (widgetInfo.getShowType() == EnumWidgetType.特小号_2x1.getCode()) {
            addWidgetToDesk(ExtraSmallWidget21Provider.class);
        } else if (widgetInfo.getShowType() == EnumWidgetType.特小号_1x2.getCode()) {
            addWidgetToDesk(ExtraSmallWidget12Provider.class);
        }
    }

    /**
     * Asks the launcher to pin a widget of the given provider. In save-only mode it only toasts.
     * Devices that need the shortcut permission pin only when that app-op is allowed. Other
     * devices pin on API 26+ when the launcher supports pinning. In every remaining case the save
     * dialog is shown. Exceptions are caught and printed.
     */
    public void addWidgetToDesk(Class<?> cls) {
        try {
            if (DeviceUtils2.isSaveWidgetOnly()) {
                Toast.makeText(this, "已保存至我的组件",
                        Toast.LENGTH_SHORT).show();
                return;
            }

            if(Build.VERSION.SDK_INT >= 26 && DeviceUtils2.needShortcutPermission()){
                Logger.d("neil", TAG+" -> hasShortCutPermission : "+PermissionGuideHelper.isAppOpsAllowed(this));
                if(PermissionGuideHelper.isAppOpsAllowed(this)){
                    ComponentName componentName = new ComponentName(this, cls);
                    Intent pinnedShortcutCallbackIntent = new Intent();
                    pinnedShortcutCallbackIntent.setAction("com.android.theme.xiu.action.theme.pin.success");
                    // The immutable PendingIntent fires the pin.success action. broadcastReceiver
                    // handles it by clearing isAddWidget and cancelling the delayed dialog.
                    PendingIntent successCallback = PendingIntent.getBroadcast(this, 0,
                            pinnedShortcutCallbackIntent, PendingIntent.FLAG_IMMUTABLE);
                    // The return value only says the launcher accepted the request; onResume reads
                    // it to post the save dialog.
                    isAddWidget = AppWidgetManager.getInstance(this).requestPinAppWidget(componentName, null, successCallback);
                }else{
                    showSaveDialog();
                }
            } else {
                if (Build.VERSION.SDK_INT >= 26 && AppWidgetManager.getInstance(this).isRequestPinAppWidgetSupported()) {
                    ComponentName componentName = new ComponentName(this, cls);
                    Intent pinnedShortcutCallbackIntent = new Intent();
                    pinnedShortcutCallbackIntent.setAction("com.android.theme.xiu.action.theme.pin.success");
                    PendingIntent successCallback = PendingIntent.getBroadcast(this, 0,
                            pinnedShortcutCallbackIntent, PendingIntent.FLAG_IMMUTABLE);
                    isAddWidget = AppWidgetManager.getInstance(this).requestPinAppWidget(componentName, null, successCallback);
                } else {
                    showSaveDialog();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            Logger.d("neil", TAG + " -> onActivityResult" + " -> requestCode : " + requestCode);
            if (requestCode == 260) {
                // The live wallpaper counts as set if either live wallpaper service is now
                // running. Both outcomes continue to the lock screen step.
                UserConfigCache.getInstance().setFirstLaunch(false);
                if (VideoWallPaperService.isLiveWallpaperActive(this) || WallpaperHelper.isThemeManagerWallPaperRunning(this)) {

                    setWpSuccess();

                } else {
                    setWallPaperFailed();
                }
            } else if (requestCode == 297 && mThemeInfo != null) {
                if (ShortcutHelper.getInstance().pinThemeShortcut(this, mThemeInfo.getId())) {
                    Toast.makeText(ThemeImmersionActivity.this, "桌面图标添加成功",
                            Toast.LENGTH_SHORT).show();
                }
            } else if (requestCode == 306) {
                if (mWidgetListInfoList != null && mWidgetListInfoList.size() > 0) {
                    showWidgetDialog(mWidgetListInfoList);
                }
            } else if (requestCode == 995) {
                String mobile = SpHelper.getInstance().getString("mobile");
                int pageSize = AppConfig2.getInstance().getPageSize();
                // Waits for the web payment status. Any status other than cancel or forced signing
                // posts an OpenVipEvent, which this class also subscribes to; otherwise a toast
                // asks the user to try again.
                new WebPayPresenter(mobile, pageSize, this, payStatus -> {
                    if (payStatus != EnumWebPayStatus.取消.getCode() && payStatus != EnumWebPayStatus.强制签约.getCode()) {
                        EventBus2.getDefault().post(new OpenVipEvent(true, pageSize));
                    } else {
                        ToastUtils.getInstance().show("点击使用进入支付宝页面,点击同意协议再来试试吧!");
                    }
                }).waitAndFinish();
            } else {
                // Closes an earlier guide dialog before the permissions are evaluated again, so
                // that at most one stays open.
                if (mGuideDialog != null && mGuideDialog.isShowing()) {
                    mGuideDialog.dismiss();
                }
                // With storage granted, the click type is reset from mWeChatSkinPath and the
                // permissions are checked again. If any are still missing, a guide dialog appears,
                // and dismissing it logs a failure. Otherwise the opening-state preferences are
                // cleared and the lock screen is applied.
                if (AndPermission.hasPermissions(this, PermissionFormatter.StoragePermissions.STORAGE)) {
                    if (mWeChatSkinPath != null) {
                        AccessibilityEventDispatcher.getInstance().setClickType(EnumVideoBtnClickType.设主题.getCode());
                    } else {
                        AccessibilityEventDispatcher.getInstance().setClickType(EnumVideoBtnClickType.设锁屏.getCode());
                    }

                    // Some devices get a 400 ms pause before the permission states are read.
                    if (DeviceUtils2.needGuideDelay()) {
                        ThreadUtils.sleep(400L);
                    }

                    if (isGotoPermissionGuide()) {
                        mGuideDialog = new PermissionGuideTipDialog1(this, new PermissionCallback() {
                            @Override
                            public void onDismiss() {
                                saveUserActionLogForSet(2, "权限未全部开启");
                            }

                            @Override
                            public void onDeny(List<String> permissions, int code) {
                            }
                        });
                        mGuideDialog.show();
                    } else {
                        SpHelper.getInstance().remove("sp_is_opening");
                        SpHelper.getInstance().remove("sp_has_opened_all");
                        setLockScreenSuccess();
                    }
                } else {
                    ToastUtils.getInstance().show("请授予读写外部存储权限");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Decides whether the permission guide is still needed. Without a skin file, the lock screen,
     * float window and background popup permissions are required; with one, accessibility and skin
     * permissions are required as well. Example: with everything granted except accessibility, the
     * guide is needed only when a skin file exists.
     */
    public boolean isGotoPermissionGuide() {
        boolean hasWeChatSkinPermission = AccessibilityEventDispatcher.getInstance().hasWeChatSkinPermission();
        boolean hasAccessibilityPermission = AccessibilityEventDispatcher.getInstance().hasAccessibilityPermission();
        boolean hasLockScreenPermission = AccessibilityEventDispatcher.getInstance().hasLockScreenPermission();
        boolean hasFloatWindowPermission = AccessibilityEventDispatcher.getInstance().hasFloatWindowPermission();
        boolean hasBackgroundPopupPermission = AccessibilityEventDispatcher.getInstance().hasBackgroundPopupPermission();
        if (mWeChatSkinPath != null) {
            return !hasAccessibilityPermission || !hasWeChatSkinPermission || !hasLockScreenPermission || !hasFloatWindowPermission || !hasBackgroundPopupPermission;
        } else {
            return !hasLockScreenPermission || !hasFloatWindowPermission || !hasBackgroundPopupPermission;
        }
    }



    /**
     * Runs once a live wallpaper is confirmed, from request 260 or the WallPaperEvent event. It
     * records the video path, then runs the same lock screen step as setWallPaperFailed.
     * mThemeInfo must be non-null here.
     */
    private void setWpSuccess() {
        Logger.d("neil", TAG + " -> setWpSuccess");
        DebugLog.record(TAG + " -> setWpSuccess");
        // Records which video is the live wallpaper in a marker file under the video directory.
        if (mVideoPath != null) {
            String videoPath = StoragePaths.getVideoDir(this) + File.separator + "current_wallpaper_path";
            FileUtils2.writeString(new File(videoPath), mVideoPath);
        }

        // Clears the save-only flag that setWallPaper raised before handing off to the live
        // wallpaper helper.
        if(DeviceUtils2.isSaveWidgetOnly()){
            PrefsUtil.putBoolean("sp_set_wallpaper_ex", false);
        }

        // The video record is saved only when a set tap has built one and a presenter is injected.
        if (mPresenter != null && mVideo != null) {
            mPresenter.saveWallpaperVideoDb(mVideo, mVideoPath, 0);
        }

        if (FileUtils2.exists(StoragePaths.getThemePath(mThemeInfo.getId()) + File.separator + "lock_screen.mp4")) {
            mLockScreenPath = StoragePaths.getThemePath(mThemeInfo.getId()) + File.separator + "lock_screen.mp4";
            checkPermissionAndSet();
        } else {
            setWallpaperAndLockScreen(StoragePaths.getThemePath(mThemeInfo.getId()) + File.separator + "lock_screen.png", WallpaperManager.FLAG_LOCK);
            showSelectDialog();
        }
    }

    @Override
    public void onCallBack(Integer typeCode, Integer[] params) {
        if (typeCode == EnumVideoSetCallBackType.OnAdClose.getCode() || typeCode == EnumVideoSetCallBackType.HandleClick.getCode()) {
            downloadAndSet();
        } else if (typeCode == EnumVideoSetCallBackType.ShowAdTip.getCode()) {
            hideLoading();
            if (DeviceInfo.consumeFreeUseCount()) {
                downloadAndSet();
                return;
            }
            new RemoteApi().queryLeaveCount(new ResultCallback<LeaveCount>() {
                @Override
                public void onSuccess(LeaveCount result) {
                    //不支持的订单直接弹出广告提示，不显示剩余次数
                    if (isUnsupportedOrder(ThemeImmersionActivity.this)) {
                        callShowAdTip(ThemeImmersionActivity.this, false, 0);
                        return;
                    }
                    // A limited account with no uses left gets no tip, so the flow stops here with
                    // loading already hidden. Example: limit true and count 0 stops; limit false
                    // and count 0 still shows the tip.
                    if (result.isLimit() && result.getLeave_count() <= 0) {
                        return;
                    }
                    callShowAdTip(ThemeImmersionActivity.this, result.isLimit(), result.getLeave_count());
                }

                @Override
                public void onError(String msg) {
                    callShowAdTip(ThemeImmersionActivity.this, false, 0);
                }
            });
        }
    }

    /**
     * While the preference sp_has_shown_reward_dialog is false, a reward dialog asks first:
     * confirming dispatches the unlock, and cancelling logs a failure. Once the preference is
     * true, the unlock is dispatched at once. Errors from the dialog are caught and printed.
     */
    private void showAdTip(boolean limited, int count) {
        try {
            Logger.d("neil", TAG + " -> showAdTip");
            DebugLog.recordWithTag("neil", TAG + " -> showAdTip");
            if (!SpHelper.getInstance().getBoolean("sp_has_shown_reward_dialog")) {
                RewardAdDialog dialog = new RewardAdDialog(this, "设主题", limited, count, new ConfirmListener() {
                    @Override
                    public void sure() {
                        if (getVideoSetAction(ThemeImmersionActivity.this) != null) {
                            getVideoSetAction(ThemeImmersionActivity.this).dispatchUnlock();
                        }
                    }

                    @Override
                    public void cancel() {
                        saveUserActionLogForSet(2, "取消广告弹窗");
                    }
                });
                if (!dialog.isShowing()) {
                    dialog.show();
                }
            } else {
                if (mVideoSetAction != null) {
                    mVideoSetAction.dispatchUnlock();
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the unlock request for setting a theme, with this activity as its result callback.
     * The request is wrapped in a WallPaperUnlockStrategy, which is started with the handler the
     * factory returns. The 3D wallpaper flag is cleared first.
     */
    public void onSetThemeClick(Video video) {
        PrefsUtil.putBoolean("sp_set_3d_wallpaper", false);
        UnlockRequest request = new UnlockRequest(this, video, EnumAdShowType.解锁功能激励视频.getValue(), EnumOrderFrom.设主题.getCode(), EnumTabType.二维码壁纸.getCode(), this);
        mVideoSetAction = new WallPaperUnlockStrategy(null, request);
        UnlockHandler handler = UnlockHandlerFactory.createHandler(mVideoSetAction.needWatchAd(), true);
        mVideoSetAction.setHandler(handler);
        mVideoSetAction.start();
    }

    /**
     * Hands desk.mp4 to the live wallpaper helper; the outcome returns through request 260 or a
     * WallPaperEvent. The first-launch flag set here is cleared by request 260 or by
     * setWallPaperFailed. If the helper throws, control goes straight to setWallPaperFailed.
     * Loading is hidden on the UI thread either way.
     */
    private void setWallPaper() {
        Logger.d("neil", " -> setWallPaper");
        try {
            UserConfigCache.getInstance().setFirstLaunch(true);
            Logger.d("neil", "WallpaperUtil.setWallPaper()");
            if(DeviceUtils2.isSaveWidgetOnly()){
                PrefsUtil.putBoolean("sp_set_wallpaper_ex", true);
            }
            PrefsUtil.putBoolean("wallpaper_is_set_auto", false);
            PrefsUtil.putBoolean("wallpaper_is_set_time_wallpaper", false);
            WallpaperHelper.setWallPaper(this, mVideoPath);
        } catch (Throwable e) {
            e.printStackTrace();
            setWallPaperFailed();
        } finally {
            this.runOnUiThread(this::hideLoading);
        }
    }

    /**
     * The live wallpaper was not applied. This drops the first-launch and save-only flags, then
     * still continues to the lock screen step using the theme's lock screen files.
     */
    private void setWallPaperFailed() {
        Logger.d("neil", TAG + " -> setWallPaperFailed");
        DebugLog.record(TAG + " -> setWallPaperFailed");
        UserConfigCache.getInstance().setFirstLaunch(false);
        if(DeviceUtils2.isSaveWidgetOnly()){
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
     * Sets a video lock screen. It picks the skin file, preferring mp4 over png, and sets the
     * matching click type. It then requires storage permission and, when isGotoPermissionGuide
     * says so, the guide screen (request 998) before setLockScreenSuccess. The guide decision is
     * taken before the runtime request, so onGranted acts on that earlier value.
     */
    public void checkPermissionAndSet() {
        Logger.d("neil", TAG + " -> checkPermissionAndSet");
        DebugLog.record(TAG + " -> checkPermissionAndSet");
        if (FileUtils2.exists(StoragePaths.getThemePath(mThemeInfo.getId()) + File.separator + "wechat_skin.mp4")) {
            mWeChatSkinPath = StoragePaths.getThemePath(mThemeInfo.getId()) + File.separator + "wechat_skin.mp4";
        } else if (FileUtils2.exists(StoragePaths.getThemePath(mThemeInfo.getId()) + File.separator + "wechat_skin.png")) {
            mWeChatSkinPath = StoragePaths.getThemePath(mThemeInfo.getId()) + File.separator + "wechat_skin.png";
        } else {
            mWeChatSkinPath = null;
        }

        if (mWeChatSkinPath != null) {
            AccessibilityEventDispatcher.getInstance().setClickType(EnumVideoBtnClickType.设主题.getCode());
        } else {
            AccessibilityEventDispatcher.getInstance().setClickType(EnumVideoBtnClickType.设锁屏.getCode());
        }

        boolean hasPermission = AndPermission.hasPermissions(this, PermissionFormatter.StoragePermissions.STORAGE);
        boolean gotoPermissionGuide = isGotoPermissionGuide();

        if (!hasPermission) {
            AndPermission.with(this).runtime()
                    .permission(PermissionFormatter.StoragePermissions.STORAGE)
                    .onGranted(permissions -> {
                        if (gotoPermissionGuide) {
                            ActivityUtils.startGuideActivity(this, 998, false);
                        } else {
                            setLockScreenSuccess();
                        }
                    })
                    .onDenied(permissions -> {
                        // When storage is permanently denied, the permission screen opens (request
                        // 263), with app settings (request 111) as the fallback. A plain denial
                        // only shows a toast.
                        if (AndPermission.hasAlwaysDeniedPermission(this, PermissionFormatter.StoragePermissions.STORAGE)) {
                            PhoneStoragePermission phoneStoragePermission = new PhoneStoragePermission();
                            int nameResId = phoneStoragePermission.getNameResId();
                            phoneStoragePermission.setNameResId(nameResId);
                            try {
                                // The settings screen opens only when the permission screen cannot
                                // start. Its result returns to the catch-all branch of
                                // onActivityResult.
                                startActivityForResult(phoneStoragePermission.getPermissionIntent(), 263);
                            } catch (Exception e) {
                                e.printStackTrace();
                                try {
                                    startActivityForResult(phoneStoragePermission.getSettingsIntent(), 111);
                                } catch (Exception e2) {
                                    e2.printStackTrace();
                                }
                            }
                        } else {
                            ToastUtils.getInstance().show("请授予读写外部存储权限");
                        }
                    })
                    .start();
        } else {
            if (gotoPermissionGuide) {
                ActivityUtils.startGuideActivity(this, 998, false);
            } else {
                setLockScreenSuccess();
            }
        }
    }

    /**
     * Applies the video lock screen. It deletes the image lock marker and writes the video marker,
     * the reverse of the FLAG_LOCK branch in setWallpaperAndLockScreen, so only one lock marker
     * exists at a time.
     */
    private void setLockScreenSuccess() {
        Logger.d("neil", TAG + " -> setLockScreenSuccess : " + mLockScreenPath);
        FileUtils2.delete(StoragePaths.getVideoDir(this) + File.separator + "current_image_lock_screen_path");
        File current_lock_screen_path = new File(StoragePaths.getVideoDir(this) + File.separator + "current_lock_screen_path");
        FileUtils2.writeString(current_lock_screen_path, mLockScreenPath);
        PrefsUtil.putBoolean("sp_has_lock_screen", true);
        // A theme config with bizType 2 turns on replace-lockscreen for this theme id. No config
        // turns the flag off, and any other bizType leaves it unchanged.
        if (FileUtils2.exists(StoragePaths.getThemePath(mThemeInfo.getId()) + File.separator + "config.json")) {
            ThemeConfig themeConfig = WidgetUtil.readJsonFile(StoragePaths.getThemePath(mThemeInfo.getId()) + File.separator + "config.json", ThemeConfig.class);
            if (themeConfig != null && themeConfig.getBizType() == 2) {
                PrefsUtil.putBoolean("wallpaper_is_set_replace_lockscreen", true);
                PrefsUtil.putInt("set_replace_lockscreen_theme_id", mThemeInfo.getId());
            }
        } else {
            PrefsUtil.putBoolean("wallpaper_is_set_replace_lockscreen", false);
        }
        PrefsUtil.putBoolean("wallpaper_is_set_interaction_lockscreen", false);
        MainService.enableAndStart();


        if (mWeChatSkinPath != null) {
            // A png skin is converted to a video asynchronously and is recorded only when the
            // callback reports 1. An mp4 skin is recorded at once. Without a skin, only the lock
            // screen success toast appears.
            if (mWeChatSkinPath.toLowerCase().endsWith(".png")) {
                WallpaperApplier applier = new WallpaperApplier(this, null, EnumVideoBtnClickType.设微信皮肤.getCode(), (integer, path) -> {
                    if (integer == 1) {
                        Logger.d("neil", TAG + " -> path : " + path[0]);
                        setSkinSuccess(path[0]);
                    }
                });
                applier.createWallpaperVideoAsync(mWeChatSkinPath);
            } else {
                setSkinSuccess(mWeChatSkinPath);
            }
        } else {
            ToastUtils.getInstance().showSuccess(this, "锁屏壁纸设置成功");
        }

        // These steps run without waiting for the async skin conversion, so the success log and
        // shortcut dialog may come before the skin toast.
        hideLoading();

        saveUserActionLogForSet(1, "");
        showSelectDialog();

    }

    /**
     * Enables the skin, writes its path to a marker file under the video directory and starts the
     * skin check service.
     */
    private void setSkinSuccess(String parent) {
        String wechat_skin_path_string = StoragePaths.getVideoDir(this) + File.separator + "current_we_chat_skin_path";
        PrefsUtil.putBoolean("sp_enable_wechat_skin", true);
        FileUtils2.writeString(new File(wechat_skin_path_string), parent);
        MainService.startCheckSkinService(GlobalApp.getContext());
        ToastUtils.getInstance().showSuccess(this, "锁屏、壁纸、微信皮肤设置成功");
    }

    /**
     * Logs a set result for the current theme. Status 1 is success and also reports a free use to
     * the server; status 2 is a failure, logged with its reason.
     */
    public void saveUserActionLogForSet(int statusCode, String reason) {
        if (statusCode == 1) {
            new RemoteApi().reportFreeCount();
        }
        if (mThemeInfo != null) {
            AnalyticsTracker.getInstance().saveUserAction(new UserActionLogSaveReq("resource_set")
                    .buildProperties("biz_id", mThemeInfo.getId())
                    .buildProperties("biz_type", 6)
                    .buildProperties("set_type", "set_theme")
                    .buildProperties("set_status", statusCode)
                    .buildProperties("failure_reason", reason));
        }
    }

    /**
     * Sets a static image as the home wallpaper (FLAG_SYSTEM) or the lock screen (FLAG_LOCK) and
     * records it. Repeats are skipped: for the lock screen when the stored lock path equals path,
     * and for home when the row with id -8888 already holds path. A skipped home repeat still
     * reports success.
     */
    private void setWallpaperAndLockScreen(String path, int flag) {
        try {
            Logger.d("neil", TAG + " -> setWallpaperAndLockScreen : " + flag);
            Logger.d("neil", TAG + " -> path : " + path);
            if (flag == WallpaperManager.FLAG_LOCK) {
                String oldLockScreenPath = FileUtils2.getLockScreenPath(this);
                Logger.d("neil", TAG + " -> oldLsPath : " + oldLockScreenPath);
                if (!TextUtils.isEmpty(oldLockScreenPath) && oldLockScreenPath.equals(path)) {
                    return;
                }
            }
            if (flag == WallpaperManager.FLAG_SYSTEM) {
                VideoDaoAlt videoDao = WallPaperDatabase.getInstance().videoDao();
                Video video = videoDao.getById(-8888);
                if (video != null && !TextUtils.isEmpty(video.getVideoUrl())) {
                    String oldWallPaperPath = video.getVideoUrl();
                    Logger.d("neil", TAG + " -> oldWpPath : " + oldWallPaperPath);
                    if (!TextUtils.isEmpty(oldWallPaperPath) && oldWallPaperPath.equals(path)) {
                        hideLoading();
                        if (!FileUtils2.exists(StoragePaths.getThemePath(mThemeInfo.getId()) + File.separator + "lock_screen.mp4")) {
                            ToastUtils.getInstance().showSuccess(this, "锁屏壁纸设置成功");
                        }
                        saveUserActionLogForSet(1, "");
                        return;
                    }
                }
            }
            // The file is center-cropped to the screen size. setBitmap with a flag needs API 24
            // (N). An IOException is rethrown and then caught below, so the markers and flags that
            // follow are skipped.
            Bitmap bitmap = BitmapUtils.centerCrop(BitmapFactory.decodeFile(path), DensityUtils.getScreenWidth(), DensityUtils.getScreenHeight());
            if (Build.VERSION.SDK_INT >=Build.VERSION_CODES.N) {
                WallpaperManager m = android.app.WallpaperManager.getInstance(getApplicationContext());
                try {
                    m.setBitmap(bitmap, null, false, flag);
                } catch (IOException e) {
                    throw new RuntimeException(e);
                }
            }

            // Records the applied path in a marker file: the home wallpaper marker by default, the
            // lock screen marker for FLAG_LOCK.
            String wallpaperPath = StoragePaths.getVideoDir(this) + File.separator + "current_image_wallpaper_path";
            if (flag == WallpaperManager.FLAG_LOCK) {
                wallpaperPath = StoragePaths.getVideoDir(this) + File.separator + "current_image_lock_screen_path";
                // An image lock screen turns off the text, interaction and replace lock screen
                // modes and deletes the video lock marker. GestureLock is set to the string "null"
                // rather than removed.
                PrefsUtil.putBoolean("sp_has_lock_screen", true);

                PrefsUtil.putBoolean("wallpaper_is_set_text_lockscreen", false);
                PrefsUtil.putBoolean("wallpaper_is_set_interaction_lockscreen", false);
                PrefsUtil.putBoolean("wallpaper_is_set_replace_lockscreen", false);
                PrefsUtil.putString("GestureLock", "null");
                FileUtils2.delete(StoragePaths.getVideoDir(this) + File.separator + "current_lock_screen_path");
            }

            File file = new File(wallpaperPath);
            FileUtils2.writeString(file, path);

            hideLoading();
            // The home image is saved under id -8888, the row the repeat check above reads. The
            // success toast appears only when the theme has no lock_screen.mp4, because the video
            // path shows its own toast.
            if (flag == WallpaperManager.FLAG_SYSTEM) {
                VideoDaoAlt videoDao = WallPaperDatabase.getInstance().videoDao();
                videoDao.insert(new Video(-8888,
                        "默认壁纸",
                        "",wallpaperPath,
                        path,
                        System.currentTimeMillis() * 2L,
                        EnumTabType.壁纸.getCode(),
                        EnumCollectQueryType.图片.getValue()));
                if (!FileUtils2.exists(StoragePaths.getThemePath(mThemeInfo.getId()) + File.separator + "lock_screen.mp4")) {
                    ToastUtils.getInstance().showSuccess(this, "锁屏壁纸设置成功");
                }
                saveUserActionLogForSet(1, "");
            }

            // The cropped bitmap is recycled once WallpaperManager has used it.
            if (bitmap != null && !bitmap.isRecycled()) {
                bitmap.recycle();
            }
        } catch (Exception e) {
            Logger.d("neil", TAG + " -> set : e : " + e.getMessage());
            e.printStackTrace();
        }
    }

    @Subscriber
    public void onEventMainThread(CountFlagState event) {
        Logger.d("neil", TAG + " -> WatchAdEvent");
        DebugLog.record(TAG + " -> onEventMainThread -> WatchAdEvent");
        if (System.currentTimeMillis() - lastTime < 200L) return;
        if (mVideoSetAction != null) {
            if (mVideoSetAction.isCurrentRequest()) {
                hideLoading();
                if (!AppConfig2.getInstance().isMuted() && !PurchaseChecker.getInstance().isPurchased(event.getCount())) {
                    if (AdConfigManager.getInstance().isAdShowEnabled()) {
                        if (mVideoSetAction.isAdEnabled()) {
                            mUnsupportedOrder = event.isFlagged();
                            UnlockHandler nextHandler = new RewardAdUnlockHandler();
                            mVideoSetAction.setHandler(nextHandler);
                            mVideoSetAction.dispatchPreUnlock();
                        } else {
                            onCallBack(EnumVideoSetCallBackType.HandleClick.getCode(), new Integer[0]);
                        }
                    } else {
                        onCallBack(EnumVideoSetCallBackType.HandleClick.getCode(), new Integer[0]);
                    }
                } else {
                    // When isMuted or isPurchased is true, a flagged event proceeds to set. An
                    // unflagged one gets the membership prompt instead.
                    if (event != null && event.isFlagged()) {
                        onCallBack(EnumVideoSetCallBackType.HandleClick.getCode(), new Integer[0]);
                    } else {
                        // Membership prompt: confirming starts an order from the set-theme source,
                        // and cancelling does nothing.
                        CommonImageDialog commonDialog = new CommonImageDialog(this, 2131166112, "该功能仅会员付费使用，开通会员解锁全部功能", null, null, "立即开通", new CommonImageDialog.ImageDialogCallback<String>() {
                            @Override
                            public void onCancel() {

                            }

                            @Override
                            public void onSure() {
                                Logger.d("neil", TAG + " -> CommonImageDialog onSure");
                                new OrderFlow(ThemeImmersionActivity.this).orderByOrderFrom(EnumOrderFrom.设主题.getCode());
                            }
                        });
                        commonDialog.show();
                    }
                }
            }
        }


        lastTime = System.currentTimeMillis();
    }


    @Override
    public void onPageScrollStateChanged(int i) {
    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {
    }

    /**
     * Only logs; page changes are handled by the ViewPager2 callback registered in initData.
     */
    @Override
    public void onPageSelected(int i) {
        Logger.d("neil", "onPageSelected" + i);
    }

    private int mColumnsId;

    @Override
    public void initParms(Bundle bundle) {
        mColumnsId = bundle.getInt("data_columns_id", mColumnsId);
        mThemeInfo = (ThemeInfo) bundle.getSerializable("data");
        mCurrentPageIndex = bundle.getInt("data_page_index", 1);
        mHasMore = bundle.getBoolean("data_has_more", true);
        Logger.d("neil", TAG + " -> columnsId: " + mColumnsId);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return 2131427467;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Vertical ViewPager2. The adapter starts with no data and receives pages from
        // onImmersionThemeSuccess.
        mViewPager.setOrientation(ViewPager2.ORIENTATION_VERTICAL);

        mAdapter = new ThemePagerAdapter(this, null);
        mAdapter.setNestScrollView(mViewPager);
        mAdapter.setOnThemeDetailListener(this);
        mViewPager.setAdapter(mAdapter);
        mViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                // Each selection makes the theme at that index current and queries its
                // backgrounds, whose results arrive in onThemeBgSuccess or onThemeBgFailed.
                ThemeImmersionActivity.setThemeInfo(ThemeImmersionActivity.this, themeInfoList.get(position));
                mCurrentPosition = position;
                if (mPresenter != null) {
                    //查背景
                    Logger.d("neil", TAG + " -> onPageSelected" +" -> position: " + position);
                    Logger.d("neil", TAG + " -> onPageSelected" +" -> position: " + mThemeInfo.toString());
                    mPresenter.doQueryThemeBgList(ThemeImmersionActivity.getThemeInfo(ThemeImmersionActivity.this).getId());
                }

                // Loads the next page when the last loaded item is selected. With 10 themes,
                // position 9 gives 11 > 10 and loads; position 8 gives 10 and does not.
                if (mPresenter != null && mCurrentPosition + 2 > themeInfoList.size() && ThemeImmersionActivity.getHasMore(ThemeImmersionActivity.this)) {
                    mPresenter.doQueryThemeList();
                }
            }
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                super.onPageScrollStateChanged(state);
            }
        });
        // The receiver registered here is unregistered in onDestroy.
        registerBroadcast();
        // The list is loaded only when the bundle carried a columns id above 0. The page index is
        // set before initParams.
        if (mPresenter != null && mColumnsId > 0) {
            Logger.d("neil", TAG + " -> lazyLoad -> columnsId: " + mColumnsId);
            mPresenter.setPageIndex(mCurrentPageIndex);
            mPresenter.initParams(mColumnsId);
        }
    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        ThemeImmersionContract.View.super.launchActivity(intent);
    }

    @Override
    public void onError(Throwable e) {
        ThemeImmersionContract.View.super.onError(e);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the injection component with this view in its module and injects the presenter
        // into this activity.
        ThemeImmersionComponent.builder().setAppComponent(appComponent).setModule(new ThemeImmersionModule(this)).build()
                .inject(this);
    }

    @Override
    public void showLoading() {
        try {
            // Each call creates a new dialog and keeps only the latest one in mLoadingDialog,
            // which is the one hideLoading closes.
            mLoadingDialog = new LoadingDialog(this,"");
            mLoadingDialog.show();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void hideLoading() {
        try {
            if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                mLoadingDialog.dismiss();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void killMyself() {
        ThemeImmersionContract.View.super.killMyself();
    }

    @Override
    public void hasMore(boolean hasMore) {
        this.mHasMore = hasMore;
    }

    @Override
    public void onImmersionThemeSuccess(List<ThemeInfo> themeInfoList, int startPosition, int itemCount) {
        Logger.d("arthur",TAG+" -> onImmersionThemeSuccess : startPosition : "+startPosition+" itemCount : "+itemCount);
        if (mAdapter != null) {
            Logger.d("arthur",TAG+" -> mAdapter "+mAdapter);
            mAdapter.setNewData(themeInfoList , startPosition,itemCount);
        }

        this.themeInfoList = themeInfoList;
        if (isFirstIn){
            if (null != mThemeInfo) {
                mCurrentPosition = getCurrentPosition(themeInfoList, mThemeInfo.getId(), 0);
            }
            Logger.d("arthur","mCurrentPosition : "+mCurrentPosition);
            mViewPager.setCurrentItem(mCurrentPosition,false);
            isFirstIn = false;
        }
    }

    @Override
    public void onOneThemeSuccess(List<ThemeInfo> themeInfoList) {

    }

    @Override
    public void onThemeBgSuccess(List<ThemeInfo> list) {
        Logger.d("arthur", "onThemeBgSuccess"+list.toString());
        if(!list.isEmpty()){
            if (mAdapter != null) {
                mAdapter.setRecommandViewVisibility(true);
                mAdapter.setmCurrentPosition(mCurrentPosition);
                mAdapter.setThemeBgList(list);
            }
        }
    }

    @Override
    public void onThemeBgFailed() {
        Logger.d("arthur", "onThemeBgFailed");
        mAdapter.setmCurrentPosition(mCurrentPosition);
        mAdapter.setRecommandViewVisibility(false);
    }

    @Subscriber
    public void onEventMainThread(OpenVipEvent event) {
        Logger.d("neil", TAG + " -> OpenVipEvent");
        DebugLog.record(TAG + " -> onEventMainThread -> " + event.toString());
        if (event.isSuccessed()) {
            onCallBack(EnumVideoSetCallBackType.HandleClick.getCode(), new Integer[0]);
        } else {
            hideLoading();
            if (!AppConfig2.getInstance().isMuted() && !PurchaseChecker.getInstance().isPurchased(event.getOrderFrom())) {
                if (AdConfigManager.getInstance().isAdShowEnabled()) {
                    if (mVideoSetAction != null && mVideoSetAction.isCurrentRequest()) {
                        if (mVideoSetAction.isAdEnabled()) {
                            mUnsupportedOrder = event.isUnSupport();
                            UnlockHandler nextHandler = new RewardAdUnlockHandler();
                            mVideoSetAction.chainHandler(nextHandler);
                            mVideoSetAction.dispatchPreUnlock();
                        } else {
                            onCallBack(EnumVideoSetCallBackType.HandleClick.getCode(), new Integer[0]);
                        }
                        return;
                    }
                }
                onCallBack(EnumVideoSetCallBackType.HandleClick.getCode(), new Integer[0]);
            } else {
                // When isMuted or isPurchased is true, an unsupported order proceeds to set;
                // otherwise the membership prompt appears.
                if (event.isUnSupport()) {
                    onCallBack(EnumVideoSetCallBackType.HandleClick.getCode(), new Integer[0]);
                } else {
                    CommonImageDialog commonDialog = new CommonImageDialog(this, 2131166112, "该功能仅会员付费使用，开通会员解锁全部功能", null, null, "立即开通", new CommonImageDialog.ImageDialogCallback<String>() {
                        @Override
                        public void onCancel() {

                        }

                        @Override
                        public void onSure() {
                            Logger.d("neil", TAG + " -> CommonImageDialog onSure");
                            new OrderFlow(ThemeImmersionActivity.this).orderByOrderFrom(EnumOrderFrom.设主题.getCode());
                        }
                    });
                    commonDialog.show();
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Logger.d("neil", TAG +" -> onResume");
        // isAddWidget is cleared before posting, so the dialog is posted once per accepted pin
        // request. The pin success broadcast can cancel the pending post.
        if (isAddWidget) {
            isAddWidget = false;
            //添加组件成功，延迟1秒显示保存成功弹窗
            ThreadUtils.postDelayed(this::showSaveDialog, 1000L);
        }
    }

    /**
     * Handles two actions. The shortcut-added action pins the current theme's icon. The widget pin
     * success action clears isAddWidget, cancels the pending save dialog and shows a toast.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            String action = intent.getAction();
            Logger.d("neil", TAG + " -> action : " + action);

            if ("com.android.theme.xiu.action.add.short.success".equals(intent.getAction())) {
                if (getThemeInfo(ThemeImmersionActivity.this) != null) {
                    if (ShortcutHelper.getInstance().pinThemeShortcut(ThemeImmersionActivity.this, getThemeInfo(ThemeImmersionActivity.this).getId())) {
                        Toast.makeText(ThemeImmersionActivity.this, "桌面图标添加成功",
                                Toast.LENGTH_SHORT).show();
                    }
                }
            } else if ("com.android.theme.xiu.action.theme.pin.success".equals(intent.getAction())) {
                isAddWidget = false;
                ThreadUtils.cancelAll();
                Toast.makeText(ThemeImmersionActivity.this, "已安装到桌面",
                        Toast.LENGTH_SHORT).show();
            }
        }
    };

    /**
     * Listens for the shortcut-added action and the widget pin success action; a failure to
     * register is caught and printed.
     */
    private void registerBroadcast() {
        try {
            IntentFilter intentFilter = new IntentFilter();
            String mShortcutIntentFilter = "com.android.theme.xiu.action.add.short.success";
            intentFilter.addAction(mShortcutIntentFilter);
            String mThemePinIntentFilter = "com.android.theme.xiu.action.theme.pin.success";
            intentFilter.addAction(mThemePinIntentFilter);
            registerReceiver(broadcastReceiver, intentFilter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // Cancels pending delayed tasks, unregisters the receiver and releases the adapter, all
        // inside one try block.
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


    @Subscriber
    public void onEventMainThread(WallPaperEvent event){
        Logger.d("neil", TAG+" -> onEventMainThread -> WallPaperEvent");
        DebugLog.record(TAG+" -> onEventMainThread -> WallPaperEvent");
        setWpSuccess();
    }
}
