/*
 * Shows a widget suit's desktop preview and, when the user taps add, runs an unlock flow before
 * placing the suit's widgets on the home screen. The tap builds an UnlockStrategy whose outcome
 * comes back through the VIP and count event handlers and through onCallBack. Those then ask the
 * presenter for the suit's widgets and answer in onSuccess. The widgets are then pinned through
 * AppWidgetManager, picked from a list dialog, or all downloaded when the launcher cannot pin. Pin
 * success comes back as a broadcast to the receiver registered in initData. That broadcast and
 * onResume share the isAddWidget flag to decide whether the delayed save dialog still shows.
 * initParms must run before everything else, because mWidgetListInfo and mBizId are read
 * throughout.
 */
package com.android.theme.xiu.app.themewidget.widget.widgetsuit;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.theme.xiu.app.themewidget.database.AppWidgetDatabase;
import com.android.theme.xiu.app.themewidget.entity.AppWidgetInfo;
import com.android.theme.xiu.app.themewidget.provider.BigWidgetProvider;
import com.android.theme.xiu.app.themewidget.provider.ExtraSmallWidget12Provider;
import com.android.theme.xiu.app.themewidget.provider.ExtraSmallWidget21Provider;
import com.android.theme.xiu.app.themewidget.provider.MiddleWidgetProvider;
import com.android.theme.xiu.app.themewidget.provider.SmallWidgetProvider;
import com.android.theme.xiu.app.themewidget.utils.WidgetUtil;
import com.android.theme.xiu.model.entity.LeaveCount;
import com.android.theme.xiu.model.entity.Video;
import com.android.theme.xiu.model.entity.WidgetListInfo;
import com.android.theme.xiu.model.enums.EnumAdShowType;
import com.android.theme.xiu.model.enums.EnumSubWidgetType;
import com.android.theme.xiu.model.enums.EnumTabType;
import com.android.theme.xiu.model.enums.EnumVideoSetCallBackType;
import com.android.theme.xiu.model.enums.EnumWidgetType;
import com.android.theme.xiu.model.req.UserActionLogSaveReq;
import com.android.theme.xiu.ui.activity.BaseBzShowActivity;
import com.android.theme.xiu.widget.CommonImageDialog;
import com.android.theme.xiu.widget.OpenGuideDialog;
import com.android.theme.xiu.widget.RewardAdDialog;
import com.android.theme.xiu.widget.WidgetListDialog;
import com.beizi.ad.R;
import com.galmevio.client.domain.enums.EnumOrderFrom;

import app.account.AppConfig2;
import app.action.RewardAdUnlockHandler;
import app.action.UnlockHandler;
import app.action.UnlockHandlerFactory;
import app.action.UnlockRequest;
import app.action.UnlockStrategy;
import app.action.WallPaperUnlockStrategy;
import ads.AdConfigManager;
import analytics.AnalyticsTracker;
import ad.RemoteApi;
import app.injection.WidgetSuitComponent;
import com.jess.arms.di.component.AppComponent;
import debug.DebugLog;
import app.permission2.DeviceUtils2;
import app.permission2.PermissionGuideHelper;
import download.WidgetDownloader;
import app.event.CountFlagState;
import app.event.OpenVipEvent;
import app.callback.ConfirmListener;
import app.callback.ResultCallback;
import app.di.WidgetSuitModule;
import app.order.OrderFlow;
import prefs.PrefsUtil;
import purchase.PurchaseChecker;
import app.util.StringUtils;
import app.util2.DeviceInfo;
import app.util2.ImageLoader2;
import util.Logger;
import app.util2.SpHelper;
import app.util2.StoragePaths;
import app.util2.ThreadUtils;
import app.util2.ToastUtils;

import org.simple.eventbus.Subscriber;

import java.util.List;
import java.util.UUID;

/**
 * Implements ResultCallback so the unlock request built in onSetWidgetClick can report its steps
 * back to onCallBack as integer codes from EnumVideoSetCallBackType.
 */
public class WidgetSuitDetailActivity extends BaseBzShowActivity<WidgetSuitPresenter> implements WidgetSuitContract.View, callback.ResultCallback<Integer, Integer> {
    @BindView(R.id.id_iv_image)
    ImageView mIvImage;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    /**
     * The suit passed in by the caller; its id drives both the presenter query and the analytics
     * business id.
     */
    private WidgetListInfo mWidgetListInfo;
    /**
     * Unlock strategy for the latest tap; it is replaced on every tap, and the event handlers only
     * act while it is non-null and reports isCurrentRequest.
     */
    private UnlockStrategy mVideoSetAction;
    private Video mVideo;
    /**
     * Provider class most recently handed to addWidgetToDesk.
     */
    private Class<?> mClass;
    /**
     * Flag copied from the incoming event before the reward-ad step starts; when true, the
     * leave-count success path shows the ad tip without applying the server's limit.
     */
    private boolean mUnsupportedOrder;
    /**
     * True once a pin request was accepted; onResume consumes it to show the save dialog, unless
     * the pin-success broadcast clears it first.
     */
    boolean isAddWidget = false;
    /**
     * Copy of the suit id used as biz_id in every analytics event of this screen.
     */
    private int mBizId;

    @Override
    public void initParms(Bundle parms) {
        // The activity must be started with a WidgetListInfo under "data"; without it the cast
        // yields null and reading the id on the next line throws.
        mWidgetListInfo = (WidgetListInfo) getIntent().getSerializableExtra("data");
        mBizId = mWidgetListInfo.getId();
        Logger.log("neil", TAG + " -> 组件套装" + mWidgetListInfo.toString());
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_widget_suit_detail;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The preview loads before the receiver is registered; registration must happen before any
        // pin request so the success broadcast is caught.
        initRecycleView();
        registerBroadcast();
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Injection fills mPresenter with a presenter bound to this view through WidgetSuitModule;
        // showWidgetDialog skips its query when it is still null.
        WidgetSuitComponent //如找不到该类,请编译一下项目
                .builder()
                .setAppComponent(appComponent)
                .setModule(new WidgetSuitModule(this))
                .build()
                .inject(this);
    }

    /**
     * Messages from the presenter are ignored on this screen.
     */
    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void onError(Throwable t) {
        // The contract's default handling is kept for errors, navigation, finishing and loading
        // state.
        WidgetSuitContract.View.super.onError(t);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        WidgetSuitContract.View.super.launchActivity(intent);
    }

    @Override
    public void killMyself() {
        WidgetSuitContract.View.super.killMyself();
    }

    @Override
    public void showLoading() {
        WidgetSuitContract.View.super.showLoading();
    }

    @Override
    public void hideLoading() {
        WidgetSuitContract.View.super.hideLoading();
    }

    /**
     * 加载桌面预览图
     */
    private void initRecycleView() {
        // The preview is only requested for a non-blank URL; otherwise the image view keeps
        // whatever the layout gives it.
        if (mWidgetListInfo != null && StringUtils.isNotBlank(mWidgetListInfo.getDeskPreviewUrl())) {
            ImageLoader2.loadImage(mIvImage, mWidgetListInfo.getDeskPreviewUrl(), 1);
            Logger.log("WidgetSuitAdapter", "load desk preview url: " + mWidgetListInfo.getDeskPreviewUrl());
        }
    }

    @Subscriber
    public void onEventMainThread(OpenVipEvent event) {
        Logger.log("neil", TAG + " -> OpenVipEvent");
        DebugLog.log(TAG + " -> onEventMainThread -> " + event.toString());
        if (event.isSuccessed()) {
            onCallBack(EnumVideoSetCallBackType.HandleClick.getCode());
        } else {
            // When the app is muted or the event's order source requires VIP, an unsupported order
            // is let through; any other case gets the VIP dialog.
            if (AppConfig2.getInstance().isMuted() || PurchaseChecker.getInstance().isVipRequired(event.getOrderFrom())) {
                if (event.isUnSupport()) {
                    onCallBack(EnumVideoSetCallBackType.HandleClick.getCode());
                    return;
                }
                new CommonImageDialog(this, R.drawable.img_vip_dialog, "该功能仅会员付费使用，开通会员解锁全部功能", null, null, "立即开通", new CommonImageDialog.ImageDialogCallback<String>() {
                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onSure() {
                        Logger.log("neil", TAG + " -> CommonImageDialog onSure");
                        // Confirming the VIP dialog starts an order tagged with the set-widget
                        // order source; cancelling does nothing.
                        new OrderFlow(WidgetSuitDetailActivity.this).orderByOrderFrom(EnumOrderFrom.设小组件.getCode());
                    }
                }).show();

            } else {
                // Outside the VIP rule, the reward-ad path is taken only if ads are globally
                // enabled and the current strategy accepts ads; otherwise the user proceeds
                // directly.
                if (AdConfigManager.getInstance().isAdShowEnabled()) {
                    if (mVideoSetAction != null && mVideoSetAction.isCurrentRequest() && mVideoSetAction.isAdEnabled()) {
                        mUnsupportedOrder = event.isUnSupport();
                        // This path adds the reward-ad handler with chainHandler, while the
                        // count-event handler below installs it with setHandler.
                        mVideoSetAction.chainHandler(new RewardAdUnlockHandler());
                        mVideoSetAction.dispatchPreUnlock();
                        return;
                    }
                }
                onCallBack(EnumVideoSetCallBackType.HandleClick.getCode());
            }
        }
    }

    /**
     * Time in milliseconds at which the last CountFlagState event finished, used to drop bursts of
     * duplicates.
     */
    long lastTime;

    @Subscriber
    public void onEventMainThread(CountFlagState countEvent) {
        Logger.log("neil", TAG + " -> WatchAdEvent");
        DebugLog.log(TAG + " -> onEventMainThread -> WatchAdEvent");
        // Debounce: with lastTime 900 and an event at 1000, the 100 ms gap is under 200, so the
        // event is dropped; the early return leaves lastTime unchanged.
        if ((System.currentTimeMillis() - lastTime) < 200) return;

        // Events are ignored unless they belong to the strategy of the latest tap, but lastTime is
        // still refreshed at the end.
        if (mVideoSetAction != null && mVideoSetAction.isCurrentRequest()) {
            // Here the event's count is what is checked against the VIP requirement; flagged
            // events pass, others get the VIP dialog.
            if (AppConfig2.getInstance().isMuted() || PurchaseChecker.getInstance().isVipRequired(countEvent.getCount())) {
                if (countEvent != null && countEvent.isFlagged()) {
                    onCallBack(EnumVideoSetCallBackType.HandleClick.getCode());
                } else {
                    new CommonImageDialog(this, R.drawable.img_vip_dialog, "该功能仅会员付费使用，开通会员解锁全部功能", null, null, "立即开通", new CommonImageDialog.ImageDialogCallback<String>() {
                        @Override
                        public void onCancel() {

                        }

                        @Override
                        public void onSure() {
                            Logger.log("neil", TAG + " -> CommonImageDialog onSure");
                            new OrderFlow(WidgetSuitDetailActivity.this).orderByOrderFrom(EnumOrderFrom.设小组件.getCode());
                        }


                    }).show();
                }
            } else {
                // Both the global ad switch and the strategy's own ad setting must allow ads
                // before the reward-ad handler is installed and the pre-unlock step dispatched.
                if (AdConfigManager.getInstance().isAdShowEnabled() && mVideoSetAction.isAdEnabled()) {
                    mUnsupportedOrder = countEvent.isFlagged();
                    mVideoSetAction.setHandler(new RewardAdUnlockHandler());
                    mVideoSetAction.dispatchPreUnlock();
                } else {
                    onCallBack(EnumVideoSetCallBackType.HandleClick.getCode());
                }
            }
        }
        // Stamped after every event that passes the debounce, whether or not it acted.
        lastTime = System.currentTimeMillis();
    }

    /**
     * Listens for the action the pin PendingIntent sends; a registration failure is only printed,
     * so no success toast or log would follow.
     */
    private void registerBroadcast() {
        try {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("com.android.theme.xiu.action.suit_widget.pin.success");
            registerReceiver(broadcastReceiver, intentFilter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        try {
            // Wrapped because unregistering a receiver that was never registered throws
            // IllegalArgumentException.
            unregisterReceiver(broadcastReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    /**
     * Created as a field so it already exists when initData registers it.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            Logger.log("neil", TAG + " -> action : " + action);
            if ("com.android.theme.xiu.action.suit_widget.pin.success".equals(intent.getAction())) {
                // Clearing the flag and cancelling pending tasks keeps onResume's delayed save
                // dialog from also appearing after a confirmed pin; status 1 records the success.
                isAddWidget = false;
                ThreadUtils.cancelPendingTasks();
                saveUserActionLogForSet(1, mBizId, "");
                Toast.makeText(WidgetSuitDetailActivity.this, "已安装到桌面", Toast.LENGTH_SHORT).show();
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        Logger.log("neil", TAG + " -> onResume");
        // The flag is reset before posting, so later resumes do not show the dialog again; the
        // 1000 ms delay gives the pin broadcast time to arrive and cancel it.
        if (isAddWidget) {
            isAddWidget = false;
            ThreadUtils.postDelayed(() -> {
                showSaveDialog();
            }, 1000);
        }
    }

    @OnClick({R.id.cl_back, R.id.tv_add_widget})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cl_back:
                finish();
                break;
            case R.id.tv_add_widget:
                // Records the add tap with biz_type 5, the same type used by the other events of
                // this screen.
                AnalyticsTracker.getInstance().saveUserActionLog(new UserActionLogSaveReq("page_click").buildProperties(
                        "page_name", "WidgetSuitDetailActivity"
                ).buildProperties(
                        "click_location", "set_widgets"
                ).buildProperties(
                        "biz_id", mBizId
                ).buildProperties(
                        "biz_type", 5
                ));
                // A fresh Video per tap, with an id in seconds, for example 1700000000123 ms
                // becomes 1700000000, which fits in an int.
                mVideo = new Video();
                mVideo.setName("主题组件");
                mVideo.setId((int) (System.currentTimeMillis() / 1000));
                onSetWidgetClick(mVideo);
                break;
        }
    }

    /**
     * 激励视频设置二维码
     *
     * @param video {@link Video}
     */
    public void onSetWidgetClick(Video video) {
        // The request carries the reward-ad type, the set-widget order source, a tab code and this
        // activity as callback; the factory picks the first handler from needWatchAd, and start
        // runs the chain.
        UnlockRequest request = new UnlockRequest(this, video, EnumAdShowType.解锁功能激励视频.getValue(), EnumOrderFrom.设小组件.getCode(), EnumTabType.二维码壁纸.getCode(), this);
        mVideoSetAction = new WallPaperUnlockStrategy(null, request);
        UnlockHandler firstProcessor = UnlockHandlerFactory.createHandler(mVideoSetAction.needWatchAd(), true);
        mVideoSetAction.setHandler(firstProcessor);
        mVideoSetAction.start();
    }

    /**
     * The explanation dialog is shown only while the preference is false; once it is true the
     * unlock is dispatched directly. Cancelling logs status 2 with a reason, and any throwable is
     * only printed.
     */
    private void showAdTip(boolean isLimit, int count) {
        try {
            Logger.log("neil", TAG + " -> showAdTip");
            DebugLog.logWithTag("neil", TAG + " -> showAdTip");
            if (!SpHelper.getInstance().getBoolean("sp_has_shown_reward_dialog")) {
                RewardAdDialog txt_protect_dialog = new RewardAdDialog(this, "设组件", isLimit, count, new ConfirmListener() {
                    @Override
                    public void cancel() {
                        //取消播放广告
                        saveUserActionLogForSet(2, mBizId, "取消广告弹窗");
                    }

                    @Override
                    public void sure() {
                        if (mVideoSetAction != null) mVideoSetAction.dispatchUnlock();
                    }

                });
                if (!txt_protect_dialog.isShowing()) {
                    txt_protect_dialog.show();
                }
            } else {
                if (mVideoSetAction != null) mVideoSetAction.dispatchUnlock();
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }

    }

    /**
     * Sends one "resource_set" analytics event; callers pass status 1 on pin success and 2 when
     * the ad dialog is cancelled.
     */
    public void saveUserActionLogForSet(int setStatus, int bizId, String reason) {
        AnalyticsTracker
                .getInstance().saveUserActionLog(new UserActionLogSaveReq("resource_set")
                .buildProperties("biz_id", bizId)
                .buildProperties("biz_type", 5)
                .buildProperties("set_type", "set_widgets")
                .buildProperties("set_status", setStatus)
                .buildProperties("failure_reason", reason));
    }

    @Override
    public void onCallBack(Integer integer, Integer... args) {
        if (integer == EnumVideoSetCallBackType.OnAdClose.getCode() || integer == EnumVideoSetCallBackType.HandleClick.getCode()) {
            showWidgetDialog();
        } else if (integer == EnumVideoSetCallBackType.ShowAdTip.getCode()) {
            if (DeviceInfo.consumeFreeUseCount()) {
                showWidgetDialog();
            } else {
                // Outcomes: an error shows an unlimited tip; mUnsupportedOrder shows an unlimited
                // tip; limit true with 0 left shows nothing; limit true with 3 left calls
                // showAdTip(true, 3); limit false with 0 left calls showAdTip(false, 0).
                new RemoteApi().queryLeaveCount(new ResultCallback<LeaveCount>() {
                    @Override
                    public void onError(String msg) {
                        showAdTip(false, 0);
                    }

                    @Override
                    public void onSuccess(LeaveCount result) {
                        if (mUnsupportedOrder) {
                            showAdTip(false, 0);
                            return;
                        }
                        if (result.isLimit() && result.getLeave_count() <= 0) {
                            return;
                        }
                        showAdTip(result.isLimit(), result.getLeave_count());

                    }
                });
            }

        }
    }

    /**
     * The widget list arrives asynchronously in onSuccess or onFailed; nothing happens if
     * injection has not set the presenter.
     */
    private void showWidgetDialog() {
        if (mPresenter != null) {
            Logger.log("arthur", "组件套装id:" + mWidgetListInfo.getId());
            mPresenter.doQueryWidgetList(mWidgetListInfo.getId());
        }
    }

    @Override
    public void onSuccess(List<WidgetListInfo> widgetListInfoList) {
        if (widgetListInfoList != null && widgetListInfoList.size() > 0) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                if (DeviceUtils2.needShortcutPermission()) {
                    Logger.log("neil", TAG + " -> hasShortCutPermission : " + PermissionGuideHelper.isAppOpsAllowed(WidgetSuitDetailActivity.this));
                    if (!PermissionGuideHelper.isAppOpsAllowed(WidgetSuitDetailActivity.this)) {
                        new OpenGuideDialog(this, new OpenGuideDialog.GuideDialogListener() {
                            @Override
                            public void onGoOpen() {
                                // Opens the permission guide with request code 306; the list is
                                // not shown on this branch.
                                PermissionGuideHelper.startPermissionGuide(WidgetSuitDetailActivity.this, 306);
                            }

                            @Override
                            public void onDisMiss() {
                                showWidgetDialog(widgetListInfoList);
                            }
                        }).showDialog();
                    } else {
                        showWidgetDialog(widgetListInfoList);
                    }
                } else {
                    showWidgetDialog(widgetListInfoList);
                }
            } else {
                showWidgetDialog(widgetListInfoList);
            }

        }

    }

    @Override
    public void onFailed() {

    }

    /**
     * A single widget is added directly. With several, launchers that cannot pin download every
     * valid widget, and only the last index passes true to show the save dialog.
     */
    private void showWidgetDialog(List<WidgetListInfo> widgetListInfoList) {
        if (widgetListInfoList.size() == 1) {
            onClickAddWidget(widgetListInfoList.get(0));
        } else {
            if (DeviceUtils2.isPinWidgetUnsupported()) {
                for (int i = 0; i < widgetListInfoList.size(); i++) {
                    if (checkWidgetValid(widgetListInfoList.get(i))) {
                        // With 3 widgets only index 2 gets isShow true, so if that widget fails
                        // checkWidgetValid no download shows the dialog.
                        download(widgetListInfoList.get(i), i == widgetListInfoList.size() - 1);
                    }
                }
            } else {
                // The selection callback logs the tap before adding the chosen widget, and may run
                // once per choice while the dialog is open.
                WidgetListDialog widgetListDialog = new WidgetListDialog(this, widgetListInfoList, info -> {
                    AnalyticsTracker.getInstance().saveUserActionLog(new UserActionLogSaveReq("page_click")
                            .buildProperties("page_name", "WidgetSuitDetailActivity")
                            .buildProperties("click_location", "set_widgets")
                            .buildProperties("biz_id", mBizId)
                            .buildProperties("biz_type", 5));
                    onClickAddWidget(info);
                }, false);
                widgetListDialog.showDialog();
            }

        }
    }

    private void onClickAddWidget(WidgetListInfo info) {
        // Below Android P the fan, wooden fish and live wallpaper types are refused with a toast.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P && (info.getType() == EnumSubWidgetType.风扇.getCode() || info.getType() == EnumSubWidgetType.木鱼.getCode() || info.getType() == EnumSubWidgetType.动态墙纸.getCode())) {
            ToastUtils.getInstance().showToast("安卓版本过低，暂不支持添加该组件，请先升级手机系统版本，再来试试哦");
            return;
        }
        // Widget versions above 19 are refused with the configured message, for example version 20
        // is rejected and 19 passes.
        if (19 < info.getVersion().intValue()) {
            ToastUtils.getInstance().showToast(AppConfig2.getInstance().getWidgetUnsupportInfo());
            return;
        }
        downloadAndAdd(info);
    }

    /**
     * With a resource URL, a local record is saved, then the file downloads and the widget is
     * pinned in the downloader callback. Without one, only the three special types are saved and
     * pinned; any other type does nothing.
     */
    private void downloadAndAdd(WidgetListInfo resource) {
        WidgetDownloader widgetDownloader = new WidgetDownloader(this, result -> {
            addWidgetToDesk(resource);
        });
        Logger.log("arthur", "小组件内信息：" + resource.getResUrl());
        String widgetPath = StoragePaths.getWidgetPath(resource.getId());
        if (!TextUtils.isEmpty(resource.getResUrl())) {
            AppWidgetInfo appWidgetInfo = WidgetUtil.copyFields(resource);
            //这里获取存入本地内的数量，上面查询到的是res需要追加数量的
            List<AppWidgetInfo> appWidgetInfos = AppWidgetDatabase.getInstance().getWidgetInfoDao().selectById(appWidgetInfo.getId());
            int size = appWidgetInfos.size() + 1;
            if (!appWidgetInfo.getName().contains("#")) {
                appWidgetInfo.setName(appWidgetInfo.getName() + "#" + size);
            }
            // A random UUID links the new record to the next placed widget through extraInfo1 and
            // the key_my_widget_id preference; each save overwrites the preference.
            String s = UUID.randomUUID().toString();
            appWidgetInfo.setExtraInfo1(s);
            AppWidgetDatabase.getInstance().getWidgetInfoDao().save(appWidgetInfo);
            PrefsUtil.putString("key_my_widget_id", s);
            // The callback ignores the download result and pins the widget once the downloader
            // reports back.
            widgetDownloader.start(resource.getResUrl(), widgetPath);
        } else {
            if (resource.getType() == EnumSubWidgetType.风扇.getCode() || resource.getType() == EnumSubWidgetType.木鱼.getCode() || resource.getType() == EnumSubWidgetType.动态墙纸.getCode()) {
                AppWidgetInfo appWidgetInfo = WidgetUtil.copyFields(resource);
                //这里获取存入本地内的数量，上面查询到的是res需要追加数量的
                List<AppWidgetInfo> appWidgetInfos = AppWidgetDatabase.getInstance().getWidgetInfoDao().selectById(appWidgetInfo.getId());
                int size = appWidgetInfos.size() + 1;
                if (!appWidgetInfo.getName().contains("#")) {
                    appWidgetInfo.setName(appWidgetInfo.getName() + "#" + size);
                }
                String s = UUID.randomUUID().toString();
                appWidgetInfo.setExtraInfo1(s);
                AppWidgetDatabase.getInstance().getWidgetInfoDao().save(appWidgetInfo);
                PrefsUtil.putString("key_my_widget_id", s);
                addWidgetToDesk(resource);
            }
        }
    }

    /**
     * Unlike downloadAndAdd, the local record is saved before the URL is checked, so types without
     * a URL still get a record; isShow only controls the save dialog.
     */
    private void download(WidgetListInfo info, boolean isShow) {
        WidgetDownloader widgetDownloader = new WidgetDownloader(this, result -> {
            if (isShow) {
                showSaveDialog();
            }
        });
        Logger.log("arthur", "小组件内信息：" + info.getResUrl());
        String path = StoragePaths.getWidgetPath(info.getId());
        AppWidgetInfo appWidgetInfo = WidgetUtil.copyFields(info);
        //这里获取存入本地内的数量，上面查询到的是res需要追加数量的
        List<AppWidgetInfo> appWidgetInfos = AppWidgetDatabase.getInstance().getWidgetInfoDao().selectById(appWidgetInfo.getId());
        int size = appWidgetInfos.size() + 1;
        if (!appWidgetInfo.getName().contains("#")) {
            appWidgetInfo.setName(appWidgetInfo.getName() + "#" + size);
        }
        String s = UUID.randomUUID().toString();
        appWidgetInfo.setExtraInfo1(s);
        AppWidgetDatabase.getInstance().getWidgetInfoDao().save(appWidgetInfo);
        PrefsUtil.putString("key_my_widget_id", s);
        if (!TextUtils.isEmpty(info.getResUrl())) {
            widgetDownloader.start(info.getResUrl(), path);
        } else {
            // Without a URL the dialog shows only for the three special types and only on the last
            // entry.
            if ((info.getType() == EnumSubWidgetType.风扇.getCode() || info.getType() == EnumSubWidgetType.木鱼.getCode() || info.getType() == EnumSubWidgetType.动态墙纸.getCode()) && isShow) {
                showSaveDialog();
            }
        }
    }

    /**
     * Same checks as onClickAddWidget but with a boolean result so the batch loop can skip
     * entries; below Android P id 73 is refused as well.
     */
    private boolean checkWidgetValid(WidgetListInfo info) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P && (info.getType() == EnumSubWidgetType.风扇.getCode() || info.getType() == EnumSubWidgetType.木鱼.getCode() || info.getType() == EnumSubWidgetType.动态墙纸.getCode() || info.getId() == 73)) {
            ToastUtils.getInstance().showToast("安卓版本过低，暂不支持添加该组件，请先升级手机系统版本，再来试试哦");
            return false;
        }
        if (19 < info.getVersion().intValue()) {
            ToastUtils.getInstance().showToast(AppConfig2.getInstance().getWidgetUnsupportInfo());
            return false;
        }
        return true;
    }

    private void showSaveDialog() {
        // Every path that cannot pin directly ends in this success dialog.
        WidgetUtil.showSuccessDialog(this, 0);
    }

    private void addWidgetToDesk(WidgetListInfo info) {
        // Maps the widget's showType to the provider for its size; an unknown showType adds
        // nothing.
        if (info.getShowType() == EnumWidgetType.小号.getCode()) {
            addWidgetToDesk(SmallWidgetProvider.class);
        } else if (info.getShowType() == EnumWidgetType.中号.getCode()) {
            addWidgetToDesk(MiddleWidgetProvider.class);
        } else if (info.getShowType() == EnumWidgetType.特小号_2x1.getCode()) {
            addWidgetToDesk(ExtraSmallWidget21Provider.class);
        } else if (info.getShowType() == EnumWidgetType.特小号_1x2.getCode()) {
            addWidgetToDesk(ExtraSmallWidget12Provider.class);
        } else if (info.getShowType() == EnumWidgetType.大号.getCode()) {
            addWidgetToDesk(BigWidgetProvider.class);
        }
    }

    /**
     * Launchers that cannot pin get the save dialog. On Android O and later with shortcut
     * permission needed, a missing grant also gets the dialog, else a pin is requested. Otherwise
     * pinning needs Android O and launcher support. Exceptions are only printed.
     */
    public void addWidgetToDesk(Class<?> clazz) {
        try {
            mClass = clazz;
            if (DeviceUtils2.isPinWidgetUnsupported()) {
                showSaveDialog();
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && DeviceUtils2.needShortcutPermission()) {
                    Logger.log("neil", TAG + " -> hasShortCutPermission : " + PermissionGuideHelper.isAppOpsAllowed(WidgetSuitDetailActivity.this));
                    if (!PermissionGuideHelper.isAppOpsAllowed(WidgetSuitDetailActivity.this)) {
                        showSaveDialog();
                    } else {
                        ComponentName componentName = new ComponentName(this, clazz);
                        Intent intentUpdate = new Intent();
                        intentUpdate.setAction("com.android.theme.xiu.action.suit_widget.pin.success");
                        // Android 12 and later require an explicit mutability flag on a
                        // PendingIntent; the fixed request code 0 and action make every request
                        // share one PendingIntent.
                        PendingIntent successCallback = PendingIntent.getBroadcast(this, 0, intentUpdate, PendingIntent.FLAG_IMMUTABLE);
                        // requestPinAppWidget returns false when the launcher refuses, so
                        // isAddWidget stays false and onResume shows no dialog.
                        isAddWidget = AppWidgetManager.getInstance(this)
                                .requestPinAppWidget(componentName, null, successCallback);
                    }
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && AppWidgetManager.getInstance(this).isRequestPinAppWidgetSupported()) {
                        ComponentName componentName = new ComponentName(this, clazz);
                        Intent intentUpdate = new Intent();
                        intentUpdate.setAction("com.android.theme.xiu.action.suit_widget.pin.success");
                        PendingIntent successCallback = PendingIntent.getBroadcast(this, 0, intentUpdate, PendingIntent.FLAG_IMMUTABLE);
                        isAddWidget = AppWidgetManager.getInstance(this).requestPinAppWidget(componentName, null, successCallback);
                    } else {
                        showSaveDialog();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }



}
