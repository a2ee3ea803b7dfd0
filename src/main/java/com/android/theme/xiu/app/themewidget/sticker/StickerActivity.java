/*
 * Lets the user pick a sticker image for a small or medium home-screen widget, preview it, and add
 * it to the launcher after an unlock step that may involve membership or a rewarded ad. The
 * presenter loads one sticker list per size, and two adapters over those lists share one
 * RecyclerView. The column handlers switch currentType, mClass and the adapter, and item clicks
 * update the shared selection fields. The add button starts an unlock strategy, and the event
 * subscribers and onCallBack choose between a VIP dialog, an ad prompt and going straight to
 * addWidgetToDesk. That method downloads the image, saves the widget record and calls addwidget to
 * ask the launcher to pin the provider; the pin-success broadcast reaches a receiver registered in
 * initData and removed in onDestroy.
 */
package com.android.theme.xiu.app.themewidget.sticker;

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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.theme.xiu.R;
import com.android.theme.xiu.app.GlobalApp;
import com.android.theme.xiu.app.themewidget.database.AppWidgetDatabase;
import com.android.theme.xiu.app.themewidget.entity.AppWidgetInfo;
import com.android.theme.xiu.app.themewidget.entity.CommonConfig;
import com.android.theme.xiu.app.themewidget.provider.MiddleWidgetProvider;
import com.android.theme.xiu.app.themewidget.provider.SmallWidgetProvider;
import com.android.theme.xiu.app.themewidget.utils.WidgetUtil;
import com.android.theme.xiu.model.entity.LeaveCount;
import com.android.theme.xiu.model.entity.StickerItemInfo;
import com.android.theme.xiu.model.entity.Video;
import com.android.theme.xiu.model.enums.EnumAdShowType;
import com.android.theme.xiu.model.enums.EnumTabType;
import com.android.theme.xiu.model.enums.EnumVideoSetCallBackType;
import com.android.theme.xiu.model.req.UserActionLogSaveReq;
import com.android.theme.xiu.ui.activity.BaseBzShowActivity;
import com.android.theme.xiu.widget.CommonImageDialog;
import com.android.theme.xiu.widget.LoadingDialog;
import com.android.theme.xiu.widget.OpenGuideDialog;
import com.android.theme.xiu.widget.RewardAdDialog;
import com.google.gson.Gson;
import com.galmevio.client.domain.enums.EnumOrderFrom;

import ad.RemoteApi;

import ads.AdConfigManager;

import app.account.AppConfig2;
import app.action.RewardAdUnlockHandler;
import app.action.UnlockHandler;
import app.action.UnlockHandlerFactory;
import app.action.UnlockRequest;
import app.action.UnlockStrategy;
import app.action.WallPaperUnlockStrategy;
import analytics.AnalyticsTracker;
import app.callback.ConfirmListener;
import app.callback.ResultCallback;
import com.jess.arms.di.component.AppComponent;
import debug.DebugLog;
import app.di.StickerActivityModule;
import app.download.DownloadManager;
import app.download.DownloadRunnable;
import app.download2.DownloadCallback;
import app.download2.DownloadProgressListener;
import app.event.CountFlagState;
import app.event.OpenVipEvent;
import app.injection.DaggerStickerActivityComponent;
import app.order.OrderFlow;
import app.permission2.DeviceUtils2;
import app.permission2.PermissionGuideHelper;
import prefs.PrefsUtil;
import purchase.PurchaseChecker;
import app.util2.DeviceInfo;
import app.util2.ImageLoader2;
import util.Logger;
import app.util2.SpHelper;
import app.util2.StoragePaths;
import app.util2.ThreadUtils;
import app.util2.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.simple.eventbus.Subscriber;

public class StickerActivity extends BaseBzShowActivity<StickerActivityPresenter> implements StickerActivityContract.View, callback.ResultCallback<Integer, Integer> {

    @BindView(R.id.iv_container_middle)
    ImageView ivContainerMiddle;

    @BindView(R.id.rv_widget)
    RecyclerView mRvWidget;

    @BindView(R.id.tv_column1)
    TextView mtvColumn1;

    @BindView(R.id.tv_column2)
    TextView mtvColumn2;

    @BindView(R.id.iv_container_small)
    ImageView ivContainerSmall;

    StickerAdapterSmall mAdapter;

    StickerAdapterMiddle mAdapterMiddle;


    List<StickerItemInfo> smallStickerItems = new ArrayList<>();

    List<StickerItemInfo> middleStickerItems = new ArrayList<>();

    // 当前显示的  2小 1中
    int currentType = 2;

    //sticker_id
    int mStickerId;
    //下载地址
    String mDownloadUrl;
    //下载路径
    String mDownloadPath;
    //当前小组件背景图
    String mCurrentCoverUrl;

    private UnlockStrategy mVideoSetAction;
    private LoadingDialog mLoadingDialog;
    private Video mVideo;
    private AppWidgetInfo mWidgetInfo;

    private boolean mUnsupportedOrder;
    private int mBizId;

    @Override
    public void initParms(Bundle bundle) {
        // Defaults to 0 when the extra is absent; it is sent as biz_id in both analytics events
        // and becomes the id of the Video passed to the unlock flow.
        mBizId = getIntent().getIntExtra("key_widget_id", 0);
        // initData and addWidgetToDesk dereference this without a null check, so the launching
        // intent must carry a widget info extra.
        mWidgetInfo = (AppWidgetInfo) getIntent().getSerializableExtra("key_widget_info");
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_sticker;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // A saved showType of 2 means medium, so the medium column opens; any other value opens
        // the small column. performClick runs onViewClick before initRecycleView creates the
        // adapters, but with both lists still empty that click only asks the presenter for a list.
        if (mWidgetInfo.getShowType() == 2) { //中
            mtvColumn2.performClick();
        } else {
            mtvColumn1.performClick();
        }
        initRecycleView();
        // The receiver must be registered before a pin request can complete, because the launcher
        // reports success only through the broadcast it listens for.
        registerBroadcast();
    }

    protected boolean mHasMore;


    /**
     * Presenter callback for a sticker query. The list that gets filled is chosen by currentType
     * when the response arrives, not when the query was sent.
     */
    @Override
    public void onSuccess(List<StickerItemInfo> stickers) {
        if (currentType == 2) { //小
            smallStickerItems.clear();
            smallStickerItems.addAll(stickers);

            // The first sticker becomes the selection and is shown in the preview. On an empty
            // result the list is emptied, but the selection fields keep their earlier values.
            if (stickers != null && stickers.size() > 0) {
                StickerItemInfo stickerItem = stickers.get(0);
                mStickerId = stickerItem.getId();
                stickerItem.setSelected(true);
                mCurrentCoverUrl = stickerItem.getImageUrl();
                ImageLoader2.load(ivContainerSmall, stickerItem.getImageUrl());
                mDownloadUrl = stickerItem.getImageUrl();
            }
            // The adapter is attached only after the list is filled, so the RecyclerView never
            // shows the other size's items under this column.
            if (mAdapter != null) {
                mAdapter.setNewData(smallStickerItems);
                mRvWidget.setAdapter(mAdapter);
            }
        } else if (currentType == 1) { //中
            middleStickerItems.clear();
            middleStickerItems.addAll(stickers);

            if (stickers != null && stickers.size() > 0) {
                StickerItemInfo stickerItem = stickers.get(0);
                mStickerId = stickerItem.getId();
                stickerItem.setSelected(true);
                mCurrentCoverUrl = stickerItem.getImageUrl();
                ImageLoader2.load(ivContainerMiddle, stickerItem.getImageUrl());
                mDownloadUrl = stickerItem.getImageUrl();
            }
            if (mAdapter != null) {
                mAdapterMiddle.setNewData(middleStickerItems);
                mRvWidget.setAdapter(mAdapterMiddle);
            }
        }
    }

    /**
     * Both adapters share one RecyclerView and are swapped by the column handlers. The click
     * listeners update the same three selection fields, and a column switch sets them to that
     * column's selected sticker, so a save uses the sticker shown.
     */
    private void initRecycleView() {
        mAdapter = new StickerAdapterSmall(this, null);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        mLinearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        mRvWidget.setHasFixedSize(true);
        mRvWidget.setLayoutManager(mLinearLayoutManager);
        mRvWidget.setAdapter(mAdapter);
        // The three fields set here are what addWidgetToDesk reads, so the most recent click
        // decides which image is downloaded and saved.
        mAdapter.setOnItemClickListener(data -> {
            Logger.info("sam", TAG + " -> onItemClick" + new Gson().toJson(data));

            mStickerId = data.getId();
            mDownloadUrl = data.getImageUrl();
            mCurrentCoverUrl = data.getImageUrl();

            if (currentType == 1) {
                ImageLoader2.load(ivContainerMiddle, data.getImageUrl());
            } else if (currentType == 2) {
                ImageLoader2.load(ivContainerSmall, data.getImageUrl());
            }
        });

        mAdapterMiddle = new StickerAdapterMiddle(this, null);
        mAdapterMiddle.setOnItemClickListener(data -> {
            Logger.info("sam", TAG + " -> onItemClick" + new Gson().toJson(data));
            mStickerId = data.getId();
            mDownloadUrl = data.getImageUrl();
            mCurrentCoverUrl = data.getImageUrl();
            if (currentType == 1) {
                ImageLoader2.load(ivContainerMiddle, data.getImageUrl());
            } else if (currentType == 2) {
                ImageLoader2.load(ivContainerSmall, data.getImageUrl());
            }
        });

    }

    /**
     * The add button routes through the unlock flow and never calls addWidgetToDesk directly. The
     * column buttons switch the preview, the provider class and the adapter.
     */
    @OnClick({R.id.iv_exit, R.id.tv_add_widget_button, R.id.tv_column1, R.id.tv_column2})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_exit:
                onBackPressed();
                break;
            case R.id.tv_add_widget_button:
                AnalyticsTracker.getInstance().saveUserActionLog(new UserActionLogSaveReq("page_click")
                        .buildProperties("page_name", "StickerActivity")
                        .buildProperties("click_location", "set_widgets")
                        .buildProperties("biz_id", mBizId)
                        .buildProperties("biz_type", 5)
                );

                // The unlock request needs a Video, so a placeholder is built whose id is the
                // widget's business id.
                mVideo = new Video();
                mVideo.setName("主题组件");
                mVideo.setId(mBizId);
                onSetWidgetClick(mVideo);
                break;
            case R.id.tv_column2:
                // currentType 1 is medium. mClass is set to the provider that addwidget will ask
                // the launcher to pin.
                currentType = 1;
                mClass = MiddleWidgetProvider.class;
                ivContainerSmall.setVisibility(View.GONE);
                ivContainerMiddle.setVisibility(View.VISIBLE);
                // A list that is already loaded is reused and its selected item restored, so
                // returning to a column keeps the earlier choice. Only an empty list triggers a
                // new query for type 1.
                if (middleStickerItems != null && middleStickerItems.size() > 0) {
                    // The loop does not stop at a match, so if several items were flagged
                    // selected, the last one wins.
                    for (StickerItemInfo stickerItem : middleStickerItems) {
                        if (stickerItem.isSelected()) {
                            mStickerId = stickerItem.getId();
                            mDownloadUrl = stickerItem.getImageUrl();
                            mCurrentCoverUrl = stickerItem.getImageUrl();
                            ImageLoader2.load(ivContainerMiddle, stickerItem.getImageUrl());
                        }
                    }
                    mAdapterMiddle.setNewData(middleStickerItems);
                    mRvWidget.setAdapter(mAdapterMiddle);
                } else {
                    if (mPresenter != null) {
                        mPresenter.doQueryStickerList(1);
                    }
                }
                mtvColumn1.setTextColor(getResources().getColor(R.color.widget_title_color));
                mtvColumn2.setTextColor(getResources().getColor(R.color.main_title_color));
                break;
            case R.id.tv_column1:
                // currentType 2 is small; this mirrors the medium branch, using
                // SmallWidgetProvider and query type 2.
                currentType = 2;
                mClass = SmallWidgetProvider.class;
                ivContainerSmall.setVisibility(View.VISIBLE);
                ivContainerMiddle.setVisibility(View.GONE);
                if (smallStickerItems != null && smallStickerItems.size() > 0) {
                    for (StickerItemInfo stickerItem : smallStickerItems) {
                        if (stickerItem.isSelected()) {
                            mStickerId = stickerItem.getId();
                            mDownloadUrl = stickerItem.getImageUrl();
                            mCurrentCoverUrl = stickerItem.getImageUrl();
                            ImageLoader2.load(ivContainerSmall, stickerItem.getImageUrl());
                        }
                    }
                    mAdapter.setNewData(smallStickerItems);
                    mRvWidget.setAdapter(mAdapter);
                } else {
                    if (mPresenter != null) {
                        mPresenter.doQueryStickerList(2);
                    }
                }
                mtvColumn1.setTextColor(getResources().getColor(R.color.main_title_color));
                mtvColumn2.setTextColor(getResources().getColor(R.color.widget_title_color));
                break;
            default:
                break;
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component with a module wrapping this view, and injects mPresenter, which the
        // column handlers use to query stickers.
        DaggerStickerActivityComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .stickerActivityModule(new StickerActivityModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void showLoading() {
        StickerActivityContract.View.super.showLoading();
    }

    @Override
    public void hideLoading() {
        StickerActivityContract.View.super.hideLoading();
    }

    /**
     * Messages from the presenter are dropped; network failures are reported through onFailure
     * instead.
     */
    @Override
    public void showMessage(@NonNull String message) {
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        StickerActivityContract.View.super.launchActivity(intent);
    }

    @Override
    public void killMyself() {
        StickerActivityContract.View.super.killMyself();
    }

    @Override
    public void onError(Throwable e) {
        StickerActivityContract.View.super.onError(e);
    }

    @Override
    public void onFailure() {
        ToastUtils.getInstance().show("网络异常");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Wrapped in a try because registration may itself have failed, and unregistering a
        // receiver that was never registered throws IllegalArgumentException.
        try {
            unregisterReceiver(broadcastReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * 下面是涉及到添加小组件的操作
     */


    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        // The PendingIntent given to requestPinAppWidget carries this same action, so the receiver
        // runs when the launcher confirms the pin.
        @Override
        public void onReceive(Context context, Intent intent) {

            String action = intent.getAction();
            Logger.info("sam", TAG + " -> action : " + action);
            if ("com.android.theme.xiu.action.pin.success".equals(intent.getAction())) {
                // Clears the pin-pending flag and cancels anything still queued on ThreadUtils
                // before confirming with a toast and logging status 1.
                isAddWidget = false;
                ThreadUtils.cancelPending();
                Toast.makeText(StickerActivity.this, "已安装到桌面", Toast.LENGTH_SHORT).show();
                saveUserActionLogForSet(1, mBizId, "");
            }
        }
    };

    private void registerBroadcast() {
        try {
            IntentFilter filter = new IntentFilter();
            filter.addAction("com.android.theme.xiu.action.pin.success");
            registerReceiver(broadcastReceiver, filter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reuses the existing dialog instance if there is one. The isFinishing check stops a dialog
     * being shown on an activity that is closing.
     */
    public void showLoadingDialog() {
        try {
            if (isFinishing()) return;
            if (mLoadingDialog == null) {
                mLoadingDialog = new LoadingDialog(this, "保存中...");
            }
            mLoadingDialog.show();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void hideLoadingDialog() {
        try {
            // Posted to the UI thread so it can be called from the download callbacks. The field
            // is cleared, so the next showLoadingDialog creates a new dialog.
            runOnUiThread(() -> {
                if (mLoadingDialog != null) {
                    mLoadingDialog.dismiss();
                    mLoadingDialog = null;
                }
            });
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private void showSuccessDialog() {
        WidgetUtil.showSuccessDialog(this, 0);
    }

    /**
     * Holds the boolean returned by requestPinAppWidget and is reset to false by the pin-success
     * receiver.
     */
    boolean isAddWidget = false;
    /**
     * Starts as the small provider to match currentType 2, and is switched by the column handlers.
     */
    private Class<?> mClass = SmallWidgetProvider.class;

    /**
     * Picks a pin path by device. If pinning is unsupported, a success dialog is shown. On Android
     * O or later where a shortcut permission is needed, the widget is pinned only if that
     * permission is granted, and a guide dialog is shown if it is not. On other O+ launchers it
     * pins when the launcher supports pin requests. Everything else shows the success dialog.
     */
    private void addwidget(final Class<?> cls) {
        try {
            if (DeviceUtils2.isPinUnsupported()) {
                showSuccessDialog();
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && DeviceUtils2.needsShortcutPermission()) {
                    Logger.info("sam", TAG + " -> hasShortCutPermission : " + PermissionGuideHelper.isAppOpsAllowed(StickerActivity.this));
                    if (PermissionGuideHelper.isAppOpsAllowed(StickerActivity.this)) {
                        ComponentName cn = new ComponentName(StickerActivity.this, cls);
                        Intent it = new Intent();
                        it.setAction("com.android.theme.xiu.action.pin.success");
                        PendingIntent backIt;
                        // FLAG_IMMUTABLE is required for PendingIntents on newer Android releases.
                        // The broadcast goes back to this app's receiver with the pin-success
                        // action.
                        backIt = PendingIntent.getBroadcast(GlobalApp.getContext(), 0, it, PendingIntent.FLAG_IMMUTABLE);
                        isAddWidget = AppWidgetManager.getInstance(StickerActivity.this).requestPinAppWidget(cn, null, backIt);//跳转对话框，用户可以选择添加到桌面
                    } else {
                        // Posted with zero delay so the guide dialog is created on a later pass of
                        // the thread ThreadUtils posts to, after the current call returns. Closing
                        // it falls back to the success dialog.
                        ThreadUtils.postDelayed(() -> {
                            // 没有快捷方式权限时弹出开启权限指引
                            OpenGuideDialog guideDialog = new OpenGuideDialog(this, new OpenGuideDialog.GuideDialogListener() {

                                @Override
                                public void onDisMiss() {
                                    showSuccessDialog();
                                }

                                @Override
                                public void onGoOpen() {
                                    PermissionGuideHelper.startPermissionGuide(StickerActivity.this, 306);
                                }
                            });
                            guideDialog.showDialog();
                        }, 0L);
                    }
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && AppWidgetManager.getInstance(StickerActivity.this).isRequestPinAppWidgetSupported()) {//8.0并且可封装
                    ComponentName cn = new ComponentName(StickerActivity.this, cls);
                    Intent it = new Intent();
                    it.setAction("com.android.theme.xiu.action.pin.success");
                    PendingIntent backIt;
                    backIt = PendingIntent.getBroadcast(GlobalApp.getContext(), 0, it, PendingIntent.FLAG_IMMUTABLE);
                    isAddWidget = AppWidgetManager.getInstance(StickerActivity.this).requestPinAppWidget(cn, null, backIt);//跳转对话框，用户可以选择添加到桌面
                } else {
                    showSuccessDialog();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 点击添加组件： 小组件下载
     * 下载组件数据，保存到本地，
     * 存进库里
     */
    public void addWidgetToDesk(Class<?> cls) {
        try {
            Logger.info("max", "cls的名称：" + cls.getName());
            // The record count from selectById plus one becomes the suffix number. For example,
            // with 2 existing rows, position is 3 and the name "Clock" becomes "Clock#3".
            int countWidget = AppWidgetDatabase.getInstance().getWidgetInfoDao().selectById(mWidgetInfo.getId()).size();
            int position = countWidget + 1;
            if (!TextUtils.isEmpty(mDownloadUrl)) {
                // One file per sticker under the widget's folder; sticker 42 is saved as <widget
                // path>/42.png, and downloading the same sticker again overwrites that file.
                mDownloadPath = StoragePaths.getWidgetPath(mWidgetInfo.getId()) + File.separator + mStickerId + ".png";
                showLoadingDialog();
               DownloadManager.getInstance().downloadFileOverwrite(mDownloadPath, UUID.randomUUID().toString(), mDownloadUrl, true, new DownloadCallback() {
                    //下载成功
                    @Override
                    public void onDownloadSuccess(DownloadRunnable task, File file) {
                        hideLoadingDialog();
                        // Because mWidgetInfo is changed in place, the "#" check keeps a second
                        // save on this screen from adding a second suffix.
                        if (!mWidgetInfo.getName().contains("#")) {
                            mWidgetInfo.setName(mWidgetInfo.getName() + "#" + position);
                        }
                        Logger.debug("max", "下载数据回调");
                        // A new key is made on every save and stored both on the record and in
                        // prefs under "key_my_widget_id", so the saved record and the last-saved
                        // key match.
                        String widgetKey = UUID.randomUUID().toString();
                        mWidgetInfo.setExtraInfo1(widgetKey);
                        CommonConfig config = new CommonConfig();
                        config.setPath(mDownloadPath);
                        mWidgetInfo.setConfigInfo(new Gson().toJson(config));
                        // Converts the screen's type codes to the record's codes: currentType 2
                        // (small) saves showType 1, and currentType 1 (medium) saves showType 2,
                        // which initData reads back.
                        if (currentType == 2) {
                            mWidgetInfo.setShowType(1);
                        } else if (currentType == 1) {
                            mWidgetInfo.setShowType(2);
                        }

                        mWidgetInfo.setPreviewUrl(mCurrentCoverUrl);
                        // The record is saved before the pin request, so it already exists when
                        // the launcher adds the widget.
                        AppWidgetDatabase.getInstance().getWidgetInfoDao().save(mWidgetInfo);
                        PrefsUtil.putString("key_my_widget_id", widgetKey);

                        addwidget(cls);
                    }

                    @Override
                    public void onDownloadFail(DownloadRunnable task, int errType, String cause) {
                        // On a failed download nothing is saved and no pin is requested; only the
                        // dialog is closed.
                        hideLoadingDialog();
                    }

                }, new DownloadProgressListener() {
                    @Override
                    public void onProgressUpdate(DownloadRunnable task, long tmpJobByteNum, long tmpTotalSize) {
                    }
                });
            } else {
                // With no image URL the download is skipped and no config path is written, but the
                // record is still renamed, keyed, saved and pinned.
                Logger.debug("max", "下载数据回调");
                if (!mWidgetInfo.getName().contains("#")) {
                    mWidgetInfo.setName(mWidgetInfo.getName() + "#" + position);
                }
                String widgetKey = UUID.randomUUID().toString();

                mWidgetInfo.setExtraInfo1(widgetKey);

                if (currentType == 2) {
                    mWidgetInfo.setShowType(1);
                } else if (currentType == 1) {
                    mWidgetInfo.setShowType(2);
                }
                mWidgetInfo.setPreviewUrl(mCurrentCoverUrl);
                AppWidgetDatabase.getInstance().getWidgetInfoDao().save(mWidgetInfo);
                PrefsUtil.putString("key_my_widget_id", widgetKey);
                addwidget(cls);
            }
        } catch (Exception e) {
            // Any exception, including a null mWidgetInfo or a null name, ends the save silently
            // after logging.
            Logger.debug("max", e.toString());
        }
    }

    /**
     * 设置小组件
     */
    public void onSetWidgetClick(Video video) {
        // This activity is passed both as the context and as the result callback, so the strategy
        // reports its progress through onCallBack.
        UnlockRequest unlockRequest = new UnlockRequest(
                this
                , video
                , EnumAdShowType.解锁功能激励视频.getValue()
                , EnumOrderFrom.设小组件.getCode()
                , EnumTabType.二维码壁纸.getCode()
                , this);

        // Kept in a field so the event subscribers can check isCurrentRequest and can switch the
        // strategy to the rewarded-ad handler later.
        mVideoSetAction = new WallPaperUnlockStrategy(null, unlockRequest);
        UnlockHandler handler = UnlockHandlerFactory.createHandler(mVideoSetAction.needWatchAd(), true);
        mVideoSetAction.setHandler(handler);
        mVideoSetAction.start();
    }

    @Subscriber
    public void onEventMainThread(CountFlagState countFlagState) {
        Logger.info("sam", TAG + " -> WatchAdEvent");
        DebugLog.print(TAG + " -> onEventMainThread -> WatchAdEvent");
        // Events within 200 ms of the last handled one are dropped, and dropped events do not move
        // lastTime. For example, with the last handled event at t=1000, one at 1150 is ignored and
        // one at 1250 is handled.
        if (System.currentTimeMillis() - lastTime < 200) return;
        if (this.mVideoSetAction != null && this.mVideoSetAction.isCurrentRequest()) {
            // In muted mode or for VIP-only access, a flagged state unlocks directly; otherwise
            // the membership dialog offers an order for the widget feature.
            if (AppConfig2.getInstance().isMuted() || PurchaseChecker.getInstance().isVipOnly(countFlagState.getCount())) {
                if (countFlagState != null && countFlagState.isFlagged()) {
                    onCallBack(EnumVideoSetCallBackType.HandleClick.getCode(), new Integer[0]);
                } else {
                    new CommonImageDialog(this, R.drawable.bg_dialog_vip, "该功能仅会员付费使用，开通会员解锁全部功能", null, null, "立即开通", new CommonImageDialog.OnDialogClickListener<String>() {
                        @Override
                        public void onSure() {
                            Logger.info("sam", TAG + " -> CommonImageDialog onSure");
                            new OrderFlow(StickerActivity.this).orderByOrderFrom(EnumOrderFrom.设小组件.getCode());

                        }

                        @Override
                        public void onCancel() {
                        }
                    }).show();

                }
            } else if (!AdConfigManager.getInstance().isAdShowEnabled() || !this.mVideoSetAction.isAdEnabled()) {
                onCallBack(EnumVideoSetCallBackType.HandleClick.getCode(), new Integer[0]);
            } else {
                // Records the flag so onCallBack's leave-count check can skip the count-based
                // prompt for this order.
                mUnsupportedOrder = countFlagState.isFlagged();
                this.mVideoSetAction.setHandler(new RewardAdUnlockHandler());
                this.mVideoSetAction.dispatchPreUnlock();
            }
        }
        lastTime = System.currentTimeMillis();
    }

    /**
     * Called with status 1 by the pin-success receiver and with status 2 when the ad prompt is
     * cancelled.
     */
    public void saveUserActionLogForSet(int status, int bizId, String message) {
        AnalyticsTracker.getInstance().saveUserActionLog(new UserActionLogSaveReq("resource_set")
                .buildProperties("biz_id", bizId)
                .buildProperties("biz_type", 5)
                .buildProperties("set_type", "set_widgets")
                .buildProperties("set_status", status)  // 1success, 2failure
                .buildProperties("failure_reason", message)//失败原因
        );
    }

    long lastTime;

    @Override
    public void onCallBack(Integer callType, Integer[] param) {

        Logger.info("sam", TAG + " -> onCallBack -> " + callType);
        // Both a closed ad and a direct unlock lead to saving and pinning for the provider of the
        // column currently shown.
        if (callType == EnumVideoSetCallBackType.OnAdClose.getCode() || callType == EnumVideoSetCallBackType.HandleClick.getCode()) {
            addWidgetToDesk(mClass);
        } else if (callType == EnumVideoSetCallBackType.ShowAdTip.getCode()) {
            hideLoading();
            //弹出广告提示
            if (DeviceInfo.consumeFreeUseCount()) {
                addWidgetToDesk(mClass);
                return;
            }
            new RemoteApi().queryLeaveCount(new ResultCallback<LeaveCount>() {
                @Override
                public void onError(String message) {
                    showAdTip(false, 0);
                }

                @Override
                public void onSuccess(LeaveCount data) {
                    // For an order flagged unsupported, or when the count query fails, the prompt
                    // opens with no limit and a count of 0.
                    if (mUnsupportedOrder) {
                        showAdTip(false, 0);
                        return;
                    }

                    // When limited with no uses left, the method returns without a prompt or an
                    // unlock. For example, isLimit true and leave_count 3 shows a prompt with 3,
                    // while leave_count 0 shows nothing.
                    if (data.isLimit() && data.getLeave_count() <= 0) {
                        return;
                    }
                    showAdTip(data.isLimit(), data.getLeave_count());
                }
            });
        }
    }

    /**
     * 视频广告弹窗
     */
    private void showAdTip(boolean isLimit, int leaveCount) {

        try {
            Logger.info("sam", TAG + " -> showAdTip");
            DebugLog.printWithTag("sam", TAG + " -> showAdTip");
            // Once this preference is true, the prompt is skipped and the unlock is dispatched at
            // once.
            if (SpHelper.getInstance().getBoolean("sp_has_shown_reward_dialog")) {
                if (this.mVideoSetAction != null) {
                    this.mVideoSetAction.dispatchUnlock();
                }
                return;
            }

            RewardAdDialog rewardAdDialog = new RewardAdDialog(this, "设组件", isLimit, leaveCount, new ConfirmListener() {
                @Override
                public void sure() {
                    if (mVideoSetAction != null) {
                        mVideoSetAction.dispatchUnlock();
                    }

                }

                @Override
                public void cancel() {
                    saveUserActionLogForSet(2, mBizId, "取消广告弹窗");
                }
            });

            // A new dialog is built on each call, so this check only guards that one instance.
            if (!rewardAdDialog.isShowing()) {
                rewardAdDialog.show();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Subscriber
    public void onEventMainThread(OpenVipEvent event) {
        Logger.info("sam", TAG + " -> OpenVipEvent");
        DebugLog.print(TAG + " -> onEventMainThread -> " + event.toString());

        // A successful purchase unlocks directly, even when this screen's strategy is not the
        // current request.
        if (event.isSuccessed()) {
            onCallBack(EnumVideoSetCallBackType.HandleClick.getCode(), new Integer[0]);
            return;
        }

        if (AppConfig2.getInstance().isMuted() || PurchaseChecker.getInstance().isVipOnly(event.getOrderFrom())) {
            // Mirrors the CountFlagState path, using the event's unsupported flag in place of the
            // count flag.
            if (event.isUnSupport()) {
                onCallBack(EnumVideoSetCallBackType.HandleClick.getCode(), new Integer[0]);
            } else {
                new CommonImageDialog(this, R.drawable.bg_dialog_vip, "该功能仅会员付费使用，开通会员解锁全部功能", null, null, "立即开通", new CommonImageDialog.OnDialogClickListener<String>() {
                    @Override
                    public void onSure() {
                        Logger.info("sam", TAG + " -> CommonImageDialog onSure");
                        new OrderFlow(StickerActivity.this).orderByOrderFrom(EnumOrderFrom.设小组件.getCode());

                    }

                    @Override
                    public void onCancel() {
                    }
                }).show();
            }
            return;
        }
        // Unlike the CountFlagState path, a missing or non-current strategy here leads to adding
        // the widget directly instead of doing nothing.
        if (!AdConfigManager.getInstance().isAdShowEnabled() || mVideoSetAction == null || !mVideoSetAction.isCurrentRequest() || !mVideoSetAction.isAdEnabled()) {
            onCallBack(EnumVideoSetCallBackType.HandleClick.getCode(), new Integer[0]);
            return;
        }
        mUnsupportedOrder = event.isUnSupport();
        // Adds the rewarded-ad handler with chainHandler, where the CountFlagState path replaces
        // the handler with setHandler.
        mVideoSetAction.chainHandler(new RewardAdUnlockHandler());
        mVideoSetAction.dispatchPreUnlock();
    }

}
