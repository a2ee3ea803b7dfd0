/*
 * Lets the user build a list of app rows, choose an installed app and a cropped square image for
 * each row, and then pin the rows as home-screen shortcuts after an unlock step. The rows live in
 * mAppList and are drawn by mAdapter; the picker dialogs and activity results write into those
 * same AppInfo objects. Saving calls set, which starts a WallPaperUnlockStrategy. The strategy
 * reports back through onCallBack or the two event-bus subscribers, which may show VIP or
 * reward-ad prompts. Once unlocked, installApp calls isAllAdd, which pins one shortcut; each
 * success broadcast marks that row and calls isAllAdd again until no rows are left.
 */
package com.android.theme.xiu.app.themewidget.logo;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import ads.AdConfigManager;
import analytics.AnalyticsTracker;
import ad.RemoteApi;
import callback.ResultCallback;
import app.account.AppConfig2;
import debug.DebugLog;
import com.jess.arms.di.component.AppComponent;
import app.event.CountFlagState;
import app.event.OpenVipEvent;
import app.callback.ConfirmListener;
import app.order.OrderFlow;
import app.permission2.PermissionGuideHelper;
import prefs.PrefsUtil;
import app.action.RewardAdUnlockHandler;
import app.action.UnlockHandler;
import app.action.UnlockHandlerFactory;
import app.action.UnlockRequest;
import app.action.UnlockStrategy;
import app.action.WallPaperUnlockStrategy;
import app.util2.DeviceInfo;
import util.Logger;
import app.util2.ShortcutHelper;
import app.util2.SpHelper;
import app.util2.StringUtils;
import app.util2.ToastUtils;
import purchase.PurchaseChecker;

import com.android.theme.xiu.R;
import com.android.theme.xiu.app.localfile.LocalPhotoClipActivity;
import com.android.theme.xiu.app.localfile.LocalPhotoSelectActivity;
import com.android.theme.xiu.model.entity.AppInfo;
import com.android.theme.xiu.model.entity.LeaveCount;
import com.android.theme.xiu.model.entity.Video;
import com.android.theme.xiu.model.enums.EnumAdShowType;
import com.android.theme.xiu.model.enums.EnumTabType;
import com.android.theme.xiu.model.enums.EnumVideoSetCallBackType;
import com.android.theme.xiu.model.req.UserActionLogSaveReq;
import com.android.theme.xiu.ui.activity.BaseBzShowActivity;
import com.android.theme.xiu.ui.adapter.AppLogoAddAdapter;
import com.android.theme.xiu.widget.AppSelectDialog;
import com.android.theme.xiu.widget.CommonDialog;
import com.android.theme.xiu.widget.CommonImageDialog;
import com.android.theme.xiu.widget.LoadingDialog;
import com.android.theme.xiu.widget.RewardAdDialog;
import com.galmevio.client.domain.enums.EnumOrderFrom;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;

/**
 * Acts as the ResultCallback handed to each UnlockRequest, so unlock progress arrives in
 * onCallBack.
 */
public class DiyAppLogoActivity extends BaseBzShowActivity implements ResultCallback<Integer, Integer> {
    public static final String TAG = "DiyAppLogoActivity";

    @BindView(R.id.rv_app)
    RecyclerView mRvApp;

    private AppLogoAddAdapter mAdapter;
    private List<AppInfo> mAppList = new ArrayList<>();
    /**
     * mPosition is the row whose icon is being chosen, kept from selectPhoto until the crop result
     * arrives. mAddSuccessPosition is the row whose shortcut pin is pending; isAllAdd sets it and
     * the receiver reads it.
     */
    private int mPosition, mAddSuccessPosition = 0;

    private LoadingDialog mLoadingDialog;

    private Video mVideo;
    /**
     * Holds the strategy of the latest save. It stays null until the first save, which is why
     * every user checks it for null.
     */
    private UnlockStrategy mVideoSetAction;

    @Override
    public void initParms(Bundle parms) {
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_diy_app_logo;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        initRecycleView();
        // The receiver registered here is unregistered in onDestroy.
        registerBroadcast();
    }

    private void registerBroadcast() {
        try {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("com.android.theme.xiu.action.add.short.success");
            registerReceiver(broadcastReceiver, intentFilter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initRecycleView() {
        // Starts with four empty rows. A row counts only once an app is chosen (non-null icon), so
        // hasApp, canInstall and isAllAdd skip empty rows.
        mAppList.add(new AppInfo());
        mAppList.add(new AppInfo());
        mAppList.add(new AppInfo());
        mAppList.add(new AppInfo());


        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.VERTICAL, false);
        mRvApp.setLayoutManager(layoutManager);
        mRvApp.setHasFixedSize(true);
        mRvApp.setNestedScrollingEnabled(false);

        mAdapter = new AppLogoAddAdapter(this, mAppList);
        mAdapter.setListener(new AppLogoAddAdapter.AppLogoClickListener() {
            @Override
            public void onAppClick(AppInfo appInfo, int position) {

                // Consent notice before the app list is read. The flag is stored only on agree, so
                // after a cancel the notice shows again on the next tap.
                if (!PrefsUtil.getBoolean("key_have_shown_notice")) {
                    new CommonDialog(DiyAppLogoActivity.this, "访问所有应用", "我们需要获取你设备上已安装的应用列表信息，以提供你编辑快捷启动小组件时选择应用，若你不授权，将无法对你已安装应用进行设置", "取消", "同意并继续", new CommonDialog.ConfirmListener<String>() {
                        @Override
                        public void cancel() {

                        }

                        @Override
                        public void sure(String data) {
                            PrefsUtil.putBoolean("key_have_shown_notice", true);
                            showAppSelectDialog(appInfo, position);
                        }
                    }).show();
                } else {
                    showAppSelectDialog(appInfo, position);
                }
            }

            @Override
            public void onIconClick(AppInfo appInfo, int position) {

                // Remembers the row so that the crop result (request 296) writes its image there.
                mPosition = position;
                selectPhoto();

            }
        });

        mRvApp.setAdapter(mAdapter);

    }

    private void selectPhoto() {
        // 跳转到相册
        Intent intent = new Intent(DiyAppLogoActivity.this, LocalPhotoSelectActivity.class);
        intent.putExtra("EXTRA_MAX_IMAGE_SELECT_NUM", 1);
        // Asks for a single image; onActivityResult handles the result under request code 292.
        startActivityForResult(intent, 292);
    }

    private void showAppSelectDialog(AppInfo appInfo, int position) {
        new AppSelectDialog(this, appInfo1 -> {
            //更新adapter
            appInfo.setAppIcon(appInfo1.getAppIcon());
            appInfo.setAppName(appInfo1.getAppName());
            appInfo.setPackageName(appInfo1.getPackageName());
            appInfo.setHasAdd(false);
            mAppList.set(position, appInfo);
            mAdapter.setNewData(mAppList);
        }).showDialog();
    }

    /**
     * Returns false when any row with an app has no custom icon URL. For example, rows [app+url,
     * app without url, empty] give false at the second row. An empty or all-empty list gives true,
     * which is why the save path checks hasApp first.
     */
    private boolean canInstall() {
        boolean can = true;
        if (mAppList.size() > 0) {
            for (AppInfo appInfo : mAppList
            ) {
                if (appInfo.getAppIcon() != null && !StringUtils.isNotEmpty(appInfo.getAppChangeIconUrl())) {
                    can = false;
                    break;
                }
            }
        }
        return can;
    }

    /**
     * True as soon as any row has an app icon; false for an empty list.
     */
    private boolean hasApp() {
        boolean has = false;
        for (AppInfo appInfo : mAppList
        ) {
            if (appInfo.getAppIcon() != null) {
                has = true;
                break;
            }

        }
        return has;
    }

    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            Logger.debug("tomek", TAG + " -> action : " + action);
            if ("com.android.theme.xiu.action.add.short.success".equals(intent.getAction())) {
                //添加成功
                mAppList.get(mAddSuccessPosition).setHasAdd(true);
                if (isAllAdd()) {
                    saveUserActionLogForSet(1, "");

                    Toast.makeText(DiyAppLogoActivity.this, "桌面图标添加成功", Toast.LENGTH_SHORT).show();
                }
            }
        }
    };

    /**
     * This is not only a check. It finds the first row that has an app and is not yet added,
     * records its index in mAddSuccessPosition, pins a shortcut for it and returns false; it
     * returns true only when no such row exists. For example, if rows 0 and 2 have apps and row 0
     * is added, it records 2, pins row 2 and returns false. Each call starts at most one pin.
     */
    private boolean isAllAdd() {
        boolean allAdd = true;
        if (mAppList.size() > 0) {
            for (int i = 0; i < mAppList.size(); i++) {
                if (mAppList.get(i).getAppIcon() != null && !mAppList.get(i).isHasAdd()) {
                    allAdd = false;
                    mAddSuccessPosition = i;
                    // 构建一个将被固定的快捷方式
                    ShortcutHelper.getInstance().pinAppShortcut(DiyAppLogoActivity.this, mAppList.get(i));
                    break;
                }
            }
        }


        return allAdd;
    }

    private void saveUserActionClick() {
        AnalyticsTracker.getInstance().saveUserActionLog(new UserActionLogSaveReq("page_click")
                .buildProperties("page_name", "DiyAppLogoActivity")
                .buildProperties("click_location", "set_diy_icon"));
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    @OnClick({R.id.back_button, R.id.permission_button, R.id.add_button, R.id.save_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_button:
                finish();
                break;
            case R.id.permission_button:
                new CommonDialog(this, "温馨提示", "安装图标需要【桌面快捷方式】权限，请前往设置中允许该权限", "取消", "去设置", new CommonDialog.ConfirmListener<String>() {
                    @Override
                    public void cancel() {

                    }

                    @Override
                    public void sure(String data) {
                        PermissionGuideHelper.startPermissionGuide(DiyAppLogoActivity.this, 998);
                    }
                }).show();

                break;
            case R.id.add_button:
                int curSize = mAppList.size();
                mAppList.add(new AppInfo());
                // The old size is the index of the row just appended.
                mAdapter.notifyItemRangeInserted(curSize, 1);

                break;
            case R.id.save_button:
                // hasApp is checked first because a list with no apps passes canInstall.
                if (!hasApp()) {
                    ToastUtils.getInstance().show("请先添加APP");
                    return;
                }
                if (!canInstall()) {
                    ToastUtils.getInstance().show("请补齐对应图标之后再添加");
                    return;
                }
                set();

                break;
            default:
                break;
        }
    }

    private void set() {
        showLoading();
        saveUserActionClick();
        mVideo = new Video();
        mVideo.setName("自定义图标");
        // Seconds since the epoch cast to int, so two saves in the same second get the same id.
        mVideo.setId((int) (System.currentTimeMillis() / 1000));
        onInstallAppClick(mVideo);
    }

    public void onInstallAppClick(Video video) {
        // Passing this as the callback routes the strategy's progress into onCallBack.
        mVideoSetAction = new WallPaperUnlockStrategy(null, new UnlockRequest(this, video, EnumAdShowType.解锁功能激励视频.getValue(), EnumOrderFrom.设主题.getCode(), EnumTabType.二维码壁纸.getCode(), this));
        // The handler depends on whether the strategy needs an ad, and it must be set before
        // start.
        UnlockHandler handler = UnlockHandlerFactory.createHandler(mVideoSetAction.needWatchAd(), true);
        mVideoSetAction.setHandler(handler);
        mVideoSetAction.start();
    }

    /**
     * 保存用户设置日志
     */
    public void saveUserActionLogForSet(int set_status, String failure_reason) {
        // Status 1 (success) also reports a free use to the server. Status 2 is sent when the ad
        // dialog is cancelled, with the reason text.
        if (set_status == 1) {
            new RemoteApi().reportFreeCount();
        }
        UserActionLogSaveReq saveReq = new UserActionLogSaveReq("resource_set")
                .buildProperties("set_type", "set_diy_icon")
                .buildProperties("set_status", set_status)
                .buildProperties("failure_reason", failure_reason);
        AnalyticsTracker.getInstance().saveUserActionLog(saveReq);
    }

    public void showLoading() {
        try {
            // Creates a new dialog on each call; hideLoading dismisses only the one last stored
            // here.
            mLoadingDialog = new LoadingDialog(this, "");
            mLoadingDialog.show();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void hideLoading() {
        try {
            Logger.debug("tomek", TAG + " -> hideLoading");
            if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
                mLoadingDialog.dismiss();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCallBack(Integer aCallBackType, Integer[] aExtras) {
        // OnAdClose and HandleClick both mean the unlock is done, so installation goes ahead.
        if (aCallBackType == EnumVideoSetCallBackType.OnAdClose.getCode() || aCallBackType == EnumVideoSetCallBackType.HandleClick.getCode()) {
            hideLoading();
            installApp();

        } else if (aCallBackType == EnumVideoSetCallBackType.ShowAdTip.getCode()) {

            hideLoading();

            // If a free use is available it is consumed, and installation goes ahead without an
            // ad.
            boolean hasUseFreeUseCount = DeviceInfo.consumeFreeUseCount();

            if (hasUseFreeUseCount) {
                installApp();
            } else {
                new RemoteApi().queryLeaveCount(new app.callback.ResultCallback<LeaveCount>() {
                    @Override
                    public void onSuccess(LeaveCount obj) {
                        // When the server reports a limit with no uses left, the method returns
                        // without any prompt. Loading is already hidden, so the save simply ends.
                        if (obj.isLimit() && obj.getLeave_count() <= 0) {
                            return;
                        }
                        showAdTip(obj.isLimit(), obj.getLeave_count());
                    }

                    @Override
                    public void onError(String msg) {
                        // A failed query is treated as no limit with a count of 0.
                        showAdTip(false, 0);
                    }
                });
            }

        }
    }

    private void showAdTip(boolean isLimit, int leaveCount) {
        try {
            Logger.debug("tomek", TAG + " -> showAdTip");
            DebugLog.logTagged("tomek", TAG + " -> showAdTip");
            // The reward dialog shows only while this flag is false; otherwise the unlock is
            // dispatched at once.
            if (!SpHelper.getInstance().isTrue("sp_has_shown_reward_dialog")) {
                RewardAdDialog rewardAdDialog = new RewardAdDialog(this, "设图标", isLimit, leaveCount, new ConfirmListener() {
                    @Override
                    public void cancel() {
                        // Cancelling the dialog logs a failure (status 2).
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
        } catch (Throwable e) {
            e.printStackTrace();

        }
    }

    private void installApp() {
        // On the first install only, the flag is cleared before the dialog shows, so the dialog
        // never appears again, even after a cancel. "Go to settings" comes back with request code
        // 297, where onActivityResult starts pinning; a cancel pins nothing on this save.
        if (SpHelper.getInstance().getBoolean("key_is_first_diy_icon", true)) {
            SpHelper.getInstance().putBoolean("key_is_first_diy_icon", false);
            new CommonDialog(DiyAppLogoActivity.this, "温馨提示", "安装图标需要【桌面快捷方式】权限，请前往设置中允许该权限", "取消", "去设置", new CommonDialog.ConfirmListener<String>() {
                @Override
                public void cancel() {

                }

                @Override
                public void sure(String data) {
                    PermissionGuideHelper.startPermissionGuide(DiyAppLogoActivity.this, 297);
                }
            }).show();
        } else {
            if (isAllAdd()) {
                Toast.makeText(DiyAppLogoActivity.this, "桌面图标添加成功", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Time of the last CountFlagState event that was handled, used for the 200 ms debounce below.
     */
    long lastTime;

    /**
     * 监听Vip开通状态
     */
    @Subscriber
    public void onEventMainThread(OpenVipEvent event) {
        Logger.debug("tomek", TAG + " -> OpenVipEvent");
        DebugLog.log(TAG + " -> onEventMainThread -> " + event.toString());
        // Success takes the same path as HandleClick, which leads to installApp.
        if (event.isSuccessed()) {
            // 开通vip流程走完, 跳过
            onCallBack(EnumVideoSetCallBackType.HandleClick.getCode(), new Integer[0]);
        } else {
            hideLoading();
            // When muted, or when VIP is needed for the event's order source: an unsupported event
            // still continues, and any other event shows the VIP dialog.
            if (AppConfig2.getInstance().isMuted() || PurchaseChecker.getInstance().isVipRequired(event.getOrderFrom())) {
                if (event.isUnSupport()) {
                    onCallBack(EnumVideoSetCallBackType.HandleClick.getCode(), new Integer[0]);
                } else {
                    CommonImageDialog commonImageDialog = new CommonImageDialog(this, R.drawable.monkeyopenvip, "该功能仅会员付费使用，开通会员解锁全部功能", null, null, "立即开通", new CommonImageDialog.ConfirmListener<String>() {
                        @Override
                        public void onCancel() {

                        }

                        @Override
                        public void onSure() {
                            Logger.debug("tomek", TAG + " -> CommonImageDialog onSure");
                            OrderFlow orderFlow = new OrderFlow(DiyAppLogoActivity.this);
                            orderFlow.orderByOrderFrom(EnumOrderFrom.设主题.getCode());

                        }
                    });
                    commonImageDialog.show();
                }
            } else {
                if (AdConfigManager.getInstance().isAdShowEnabled()) {
                    // A reward ad is offered only for the current request with ads enabled; the
                    // code chains a RewardAdUnlockHandler and starts the pre-unlock. In every
                    // other case installation goes ahead.
                    if (mVideoSetAction != null && mVideoSetAction.isCurrentRequest() && mVideoSetAction.isAdEnabled()) {
                        mVideoSetAction.chainHandler(new RewardAdUnlockHandler());
                        mVideoSetAction.dispatchPreUnlock();
                    } else {
                        onCallBack(EnumVideoSetCallBackType.HandleClick.getCode(), new Integer[0]);
                    }
                } else {
                    onCallBack(EnumVideoSetCallBackType.HandleClick.getCode(), new Integer[0]);
                }
            }
        }
    }

    /**
     * 监听视频完播
     */
    @Subscriber
    public void onEventMainThread(CountFlagState event) {
        Logger.debug("tomek", TAG + " -> WatchAdEvent");
        DebugLog.log(TAG + " -> onEventMainThread -> WatchAdEvent");

        // Drops events that arrive within 200 ms of the last handled one. Dropped events leave
        // lastTime unchanged, so the window is measured from the last handled event.
        if (System.currentTimeMillis() - lastTime < 200) {
            return;
        }
        // Acts only when a save strategy exists and is the current request, yet lastTime is still
        // updated either way.
        if (mVideoSetAction != null && mVideoSetAction.isCurrentRequest()) {
            hideLoading();
            if (AppConfig2.getInstance().isMuted() || PurchaseChecker.getInstance().isVipRequired(event.getCount())) {
                if (event != null && event.isFlagged()) {
                    onCallBack(EnumVideoSetCallBackType.HandleClick.getCode(), new Integer[0]);
                } else {
                    CommonImageDialog commonImageDialog = new CommonImageDialog(this, R.drawable.monkeyopenvip, "该功能仅会员付费使用，开通会员解锁全部功能", null, null, "立即开通", new CommonImageDialog.ConfirmListener<String>() {
                        @Override
                        public void onCancel() {

                        }

                        @Override
                        public void onSure() {
                            Logger.debug("tomek", TAG + " -> CommonImageDialog onSure");
                            OrderFlow orderFlow = new OrderFlow(DiyAppLogoActivity.this);
                            orderFlow.orderByOrderFrom(EnumOrderFrom.设主题.getCode());

                        }
                    });
                    commonImageDialog.show();

                }
            } else {
                if (AdConfigManager.getInstance().isAdShowEnabled() && mVideoSetAction.isAdEnabled()) {
                    // Unlike the OpenVipEvent path, this replaces the handler with setHandler
                    // instead of chaining it.
                    mVideoSetAction.setHandler(new RewardAdUnlockHandler());
                    mVideoSetAction.dispatchPreUnlock();
                } else {
                    onCallBack(EnumVideoSetCallBackType.HandleClick.getCode(), new Integer[0]);
                }
            }
        }
        lastTime = System.currentTimeMillis();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.debug("tomek", TAG + " -> onActivityResult -> requestCode : " + requestCode);
        // Returning from the permission guide started by installApp begins the pinning chain; the
        // result code is not checked. Request 998 from permission_button has no branch here.
        if (requestCode == 297) {
            if (isAllAdd()) {
                Toast.makeText(DiyAppLogoActivity.this, "桌面图标添加成功", Toast.LENGTH_SHORT).show();
            }
        } else if (requestCode == 292 && resultCode == Activity.RESULT_OK && data != null) {
            ArrayList<String> list = data.getStringArrayListExtra("key_widget_select_photo_list");

            if (list != null && list.size() > 0) {
                Logger.debug("tomek", TAG + " -> select photo : " + list.get(0));
                // 剪切比例1:1
                Intent intent = new Intent(this, LocalPhotoClipActivity.class);
                // Asks the crop screen for a 1:1 ratio.
                intent.putExtra("key_aspect_radio", 1);
                intent.putStringArrayListExtra("key_widget_photo_list",
                        list);
                startActivityForResult(intent, 296);
            }
        } else if (requestCode == 296 && resultCode == Activity.RESULT_OK && data != null) {
            // 裁剪完成后返回结果
            ArrayList<String> list = data.getStringArrayListExtra("key_widget_select_clip_list");
            if (list != null && list.size() > 0) {
                Logger.debug("tomek", TAG + " -> clip photo : " + list.get(0));
                // Guards mPosition against a list that is too short. The new URL clears hasAdd so
                // the row is pinned again.
                if (mAppList.size() > mPosition && mAdapter != null) {
                    mAppList.get(mPosition).setAppChangeIconUrl(list.get(0));
                    mAppList.get(mPosition).setHasAdd(false);
                    mAdapter.setNewData(mAppList);
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with registerBroadcast in initData.
        unregisterReceiver(broadcastReceiver);
    }
}
