/*
 * Shows a paged grid of widget templates loaded by the presenter and turns a tap into either an
 * edit screen or a pin-to-home-screen flow. Taps on editable types or suits go through jumpEdit,
 * which may download a resource package before opening an editor; other taps go through
 * onHightClick, which picks a provider class and starts an unlock strategy. Unlock results come
 * back through onCallBack or the two event-bus subscribers and end in addWidgetToDesk, which saves
 * the widget record and then calls addwidget to ask the launcher to pin it. The fields
 * mWidgetInfo, mClass, mBizId and mVideoSetAction carry the selected item between these steps, so
 * a click must set them before any callback or event runs.
 */
package com.android.theme.xiu.app.themewidget.widget.main;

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
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.android.theme.xiu.R;
import com.android.theme.xiu.app.GlobalApp;
import com.android.theme.xiu.app.themewidget.database.AppWidgetDatabase;
import com.android.theme.xiu.app.themewidget.entity.AppWidgetInfo;
import com.android.theme.xiu.app.themewidget.entity.LightStickConfigInfo;
import com.android.theme.xiu.app.themewidget.provider.ExtraSmallWidget12Provider;
import com.android.theme.xiu.app.themewidget.provider.ExtraSmallWidget21Provider;
import com.android.theme.xiu.app.themewidget.provider.MiddleWidgetProvider;
import com.android.theme.xiu.app.themewidget.provider.SmallWidgetProvider;
import com.android.theme.xiu.app.themewidget.sticker.StickerActivity;
import com.android.theme.xiu.app.themewidget.utils.WidgetUtil;
import com.android.theme.xiu.app.themewidget.widget.widgetedit.WidgetEditActivity;
import com.android.theme.xiu.app.themewidget.widget.widgetsuit.WidgetSuitDetailActivity;
import com.android.theme.xiu.model.entity.LeaveCount;
import com.android.theme.xiu.model.entity.Video;
import com.android.theme.xiu.model.entity.WidgetListInfo;
import com.android.theme.xiu.model.enums.EnumAdShowType;
import com.android.theme.xiu.model.enums.EnumSubWidgetType;
import com.android.theme.xiu.model.enums.EnumTabType;
import com.android.theme.xiu.model.enums.EnumVideoSetCallBackType;
import com.android.theme.xiu.model.enums.EnumWidgetType;
import com.android.theme.xiu.model.req.UserActionLogSaveReq;
import com.android.theme.xiu.widget.CommonDialog;
import com.android.theme.xiu.widget.CommonImageDialog;
import com.android.theme.xiu.widget.LoadingDialog;
import com.android.theme.xiu.widget.RewardAdDialog;
import com.android.theme.xiu.widget.OpenGuideDialog;
import com.google.gson.Gson;
import com.jess.arms.base.BaseFragment;
import com.galmevio.client.domain.enums.EnumOrderFrom;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.event.OpenVipEvent;
import app.event.CountFlagState;
import app.callback.ConfirmListener;
import callback.ResultCallback;
import app.util.BitmapUtils;
import app.util2.StoragePaths;
import app.util2.DeviceInfo;
import app.util2.ThreadUtils;
import util.Logger;
import app.util2.ToastUtils;
import app.util2.NetworkUtils;
import app.util2.SpHelper;
import app.action.UnlockStrategy;
import app.action.WallPaperUnlockStrategy;
import app.action.UnlockRequest;
import app.action.UnlockHandler;
import app.action.UnlockHandlerFactory;
import app.action.RewardAdUnlockHandler;
import app.account.AppConfig2;
import app.injection.WidgetMainComponent;
import app.di.WidgetMainModule;
import app.order.OrderFlow;
import app.permission2.PermissionGuideHelper;
import app.permission2.DeviceUtils2;
import prefs.PrefsUtil;
import app.util2.DensityUtils;
import ad.RemoteApi;
import ads.AdConfigManager;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import download.WidgetDownloader;
import purchase.PurchaseChecker;
import debug.DebugLog;
import analytics.AnalyticsTracker;

import java.io.File;
import java.util.List;
import java.util.UUID;

import org.simple.eventbus.Subscriber;
import com.jess.arms.di.component.AppComponent;

/**
 * Acts as the presenter's view, as the ResultCallback that the unlock strategy reports to, and as
 * the refresh and load-more listener of the SmartRefreshLayout.
 */
public class WidgetMainFragment extends BaseFragment<WidgetMainPresenter>
        implements WidgetMainContract.View, ResultCallback<Integer, Integer>,
        OnLoadMoreListener, OnRefreshListener {
    /**
     * Request code used by both ActivityCompat.requestPermissions calls in requestHelthPermission
     * for ACTIVITY_RECOGNITION.
     */
    public static final int PERMISSION_REQUEST_ACTIVITY_RECOGNITION = 100;

    private static String TAG = "WidgetMainFragment";
    /**
     * Highest template version this build accepts: both click paths refuse an item whose
     * getVersion() is greater, so version 20 is refused and 19 passes.
     */
    public static final int WIDGET_VERSION = 19;

    @BindView(R.id.rvWidget)
    RecyclerView mRvWidget;
    @BindView(R.id.layout_default)
    LinearLayout mLayoutDefault;
    @BindView(R.id.loadingLottie)
    LottieAnimationView mLoadingLottie;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.rlRootView)
    RelativeLayout mRlRootView;
    /**
     * Created in initRecycleView with no data and filled by onSuccess.
     */
    private WidgetMainAdapter mAdapter;
    /**
     * Read from the "data_from" argument; when it is 1 the root gets bottom padding and the edit
     * screen is opened with data_from 2, otherwise with 4.
     */
    private int mFrom;
    /**
     * Read from the "data_columns_id" argument and handed to the presenter in initParam.
     */
    private int mColumnsId;
    private boolean isFirstTab;
    /**
     * Written only by setUserVisibleHint; the pin-success receiver and both event subscribers do
     * nothing while it is false.
     */
    private boolean mIsVisible;

    /**
     * Set by hasMore() from the last page response; loadMoreData asks for another page only while
     * it is true.
     */
    protected boolean mHasMore;
    /**
     * Unlock strategy of the current pin attempt, replaced on every onSetWidgetClick and later
     * driven by the event handlers and showAdTip.
     */
    private UnlockStrategy mVideoSetAction;
    /**
     * Copied from the failed-order or flag event; when true, the leave-count success path in
     * onCallBack shows the ad tip without a limit.
     */
    private boolean mUnsupportedOrder;
    private LoadingDialog mLoadingDialog;
    /**
     * Placeholder video built in onHightClick only to feed the unlock request.
     */
    private Video mVideo;
    /**
     * Provider class chosen from the item's show type in onHightClick; it is the component pinned
     * by addwidget and by the 306 result in onActivityResult.
     */
    private Class<?> mClass;
    /**
     * Id of the last clicked item, used for analytics and the set-status log.
     */
    private int mBizId;
    /**
     * AppWidgetInfo copy of the last clicked item; addWidgetToDesk renames, tags and saves it, and
     * the event handlers check its type to ignore events.
     */
    private AppWidgetInfo mWidgetInfo;

    /**
     * Set true when requestPinAppWidget accepts a request; onResume uses it to show the success
     * dialog, and the pin-success receiver clears it so the next onResume shows nothing.
     */
    boolean isAddWidget = false;

    /**
     * Listens for the action carried by the PendingIntent that addwidget and onActivityResult pass
     * to requestPinAppWidget.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            Logger.debug("neil", TAG + " -> action : " + action);
            // Reacts only to the pin-success action and only while this tab is visible; it shows a
            // short toast and logs set status 1 for mBizId.
            if ("com.android.theme.xiu.action.pin.success".equals(intent.getAction()) && mIsVisible) {
                isAddWidget = false;
                ThreadUtils.cancelAll();
                Toast.makeText(getActivity(), "\u5df2\u5b89\u88c5\u5230\u684c\u9762", Toast.LENGTH_SHORT).show();
                saveUserActionLogForSet(1, mBizId, "");
            }
        }
    };

    /**
     * Asks the launcher to pin the given provider. A device flagged as unable to pin gets the
     * success dialog directly; on API 26+ devices that need the shortcut permission, it pins when
     * app-ops allow it, otherwise it shows a guide dialog whose dismissal shows the success dialog
     * and whose open action starts the guide with request code 306. Other devices pin when the
     * launcher supports it and fall back to the success dialog. Any exception is printed and
     * swallowed.
     */
    private void addwidget(Class<?> cls) {
        try {
            if (getActivity() != null){
                if(DeviceUtils2.isPinWidgetUnsupported()){
                    showSuccessDialog();
                } else {
                    if (Build.VERSION.SDK_INT >= 26 && (DeviceUtils2.needShortcutPermission())) {
                        Logger.debug("neil", TAG + " -> hasShortCutPermission : " + PermissionGuideHelper.isAppOpsAllowed(getActivity()));
                        if (PermissionGuideHelper.isAppOpsAllowed(getActivity())) {
                            ComponentName componentName = new ComponentName(getActivity(), cls);
                            Intent broadCastIntent = new Intent();
                            broadCastIntent.setAction("com.android.theme.xiu.action.pin.success");
                            // The broadcast uses the same action string as registerBroadcast, so a
                            // confirmed pin reaches the receiver; FLAG_IMMUTABLE gives the
                            // PendingIntent the explicit mutability that newer Android versions
                            // require.
                            PendingIntent broadIntent = PendingIntent.getBroadcast(GlobalApp.getContext(), 0, broadCastIntent, PendingIntent.FLAG_IMMUTABLE);
                            // requestPinAppWidget returns true when the launcher accepted the
                            // request, which arms the success dialog in onResume.
                            isAddWidget = AppWidgetManager.getInstance(getActivity()).requestPinAppWidget(componentName, null, broadIntent);
                        } else {
                            ThreadUtils.postDelayed(() -> {
                                OpenGuideDialog openGuideDialog = new OpenGuideDialog(getActivity(), new OpenGuideDialog.GuideDialogListener() {
                                    @Override
                                    public void onDisMiss() {
                                        showSuccessDialog();
                                    }

                                    @Override
                                    public void onGoOpen() {
                                        // The request code 306 comes back in onActivityResult,
                                        // which retries the pin with mClass.
                                        PermissionGuideHelper.startPermissionGuideFragment(WidgetMainFragment.this, 306);
                                    }
                                });
                                openGuideDialog.showGuide();
                            }, 0);
                        }
                    } else if (Build.VERSION.SDK_INT >= 26 && (AppWidgetManager.getInstance(getActivity()).isRequestPinAppWidgetSupported())) {
                        ComponentName componentName = new ComponentName(getActivity(), cls);
                        Intent broadCastIntent = new Intent();
                        broadCastIntent.setAction("com.android.theme.xiu.action.pin.success");
                        PendingIntent broadIntent = PendingIntent.getBroadcast(GlobalApp.getContext(), 0, broadCastIntent, PendingIntent.FLAG_IMMUTABLE);
                        isAddWidget = AppWidgetManager.getInstance(getActivity()).requestPinAppWidget(componentName, null, broadIntent);
                    } else {
                        showSuccessDialog();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the three arguments under the keys that initParam reads back.
     */
    public static WidgetMainFragment getInstance(int from,int columnsId,boolean isFirstTab) {
        WidgetMainFragment widgetMainFragment = new WidgetMainFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("data_from", from);
        bundle.putInt("data_columns_id", columnsId);
        bundle.putBoolean("is_first_tab", isFirstTab);
        widgetMainFragment.setArguments(bundle);
        return widgetMainFragment;
    }

    public void setData(@Nullable Object data) {

    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_widget_main, container, false);
    }

    /**
     * Expects the Bundle to hold the keys written by getInstance; a null Bundle throws inside the
     * try, leaving the fields at 0 and false and the presenter uninitialised.
     */
    @Override
    public void initParam(Bundle savedInstanceState) {
        try {
            mFrom = savedInstanceState.getInt("data_from",0);
            mColumnsId = savedInstanceState.getInt("data_columns_id",0);
            isFirstTab = savedInstanceState.getBoolean("is_first_tab");
            if (mPresenter != null){
                // Gives the presenter the column id and first-tab flag before initData triggers
                // the first load.
                mPresenter.initParams(mColumnsId, isFirstTab);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Binds the list and refresh listeners, then loads the first page through dropDown only when
     * the network is connected; offline it shows the default layout and loads nothing.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        if (mFrom == 1){
            // A 50 dp bottom padding is added only when the fragment was created with from equal
            // to 1.
            mRlRootView.setPadding(0, 0, 0, DensityUtils.dp2px(GlobalApp.getContext(), 50.0F));
        }
        initRecycleView();

        mRefreshLayout.setOnLoadMoreListener(this);
        mRefreshLayout.setOnRefreshListener(this);
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setEnableLoadMore(true);

        if (!NetworkUtils.getInstance().isConnected()){
            mLayoutDefault.setVisibility(View.VISIBLE);
        } else {
            mLayoutDefault.setVisibility(View.GONE);
            if (mPresenter != null){
                mPresenter.dropDown();
            }
        }
        // Registered here and unregistered in onDestroyView, so the receiver lives as long as the
        // view.
        registerBroadcast();
    }

    /**
     * Builds a 3-span grid, attaches the adapter and routes item clicks to the edit path or the
     * pin path.
     */
    private void initRecycleView() {
        mAdapter = new WidgetMainAdapter(getActivity(),null);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        gridLayoutManager.setSmoothScrollbarEnabled(true);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Items of view type 13 take 1 of the 3 spans and every other item takes 2, so a
                // type-13 cell fills a third of a row and any other item fills two thirds.
                if (mAdapter.getItemViewType(position) == 13){
                    return 1;
                }
                return 2;
            }
        });
        //优化RecyclerView，使用RecyclerView.setHasFixedSize(true)，测量一次就够了。
        mRvWidget.setHasFixedSize(true);
        mRvWidget.setLayoutManager(gridLayoutManager);
        mRvWidget.setAdapter(mAdapter);
        mAdapter.setItemClickListener((parent, view, data) -> {
            Logger.debug("neil", TAG + " -> onItemClick");
            // Editable types and suits open an editor; every other item goes through the unlock
            // and pin flow.
            if (needJumpEdit(data.getType(), data.getShowType())) {
                jumpEdit(data);
            } else {
                onHightClick(data);
            }
        });
    }

    /**
     * Logs the click before the checks, so refused clicks are still counted. Items newer than
     * WIDGET_VERSION or blocked on old Android stop with a toast; stickers open StickerActivity,
     * suits open WidgetSuitDetailActivity, and all others open WidgetEditActivity, after
     * downloading the resource package when the item has one.
     */
    private void jumpEdit(WidgetListInfo data) {
        mBizId = data.getId();
        UserActionLogSaveReq actionLogSaveReq = new UserActionLogSaveReq("page_click")
                .buildProperties("page_name", "MainActivity")
                .buildProperties("click_location", "widget")
                .buildProperties("biz_id", mBizId)
                .buildProperties("biz_type", 5);
        AnalyticsTracker.getInstance().track(actionLogSaveReq);

        // For example, an item of version 20 is stopped here with the configured
        // unsupported-widget message.
        if (WIDGET_VERSION < data.getVersion()) {
            ToastUtils.getInstance().show(AppConfig2.getInstance().getWidgetUnsupportInfo());
            return;
        }
        // Below API 28 the types 风扇, 木鱼 and 动态墙纸, and the item with id 73, are refused with a
        // fixed toast.
        if (Build.VERSION.SDK_INT < 28
                && (data.getType() == EnumSubWidgetType.风扇.getCode()
                || data.getType() == EnumSubWidgetType.木鱼.getCode()
                || data.getType() == EnumSubWidgetType.动态墙纸.getCode()
                || data.getId() == 73)
        ) {
            ToastUtils.getInstance().show("\u5b89\u5353\u7248\u672c\u8fc7\u4f4e\uff0c\u6682\u4e0d\u652f\u6301\u6dfb\u52a0\u8be5\u7ec4\u4ef6\uff0c\u8bf7\u5148\u5347\u7ea7\u624b\u673a\u7cfb\u7edf\u7248\u672c\uff0c\u518d\u6765\u8bd5\u8bd5\u54e6");
            return;
        }
        // 贴纸
        if (data.getType() == EnumSubWidgetType.贴纸.getCode()) {
            Intent intent = new Intent(GlobalApp.getContext(), StickerActivity.class);
            intent.putExtra("key_widget_id", data.getId());
            // WidgetUtil.copyFields turns the list item into an AppWidgetInfo, which the activity
            // receives as an extra and which also sets mWidgetInfo for later event checks.
            mWidgetInfo = WidgetUtil.copyFields(data);
            intent.putExtra("key_widget_info", mWidgetInfo);
            startActivity(intent);
            return;
        }

        // 组件套装
        if (data.getShowType() == EnumWidgetType.组件套装.getCode()) {
            // getContext() is null once the fragment is detached, and then no screen is opened.
            if (getContext() != null) {
                Intent intent = new Intent();
                intent.putExtra("data", data);
                intent.setClass(getContext(), WidgetSuitDetailActivity.class);
                startActivity(intent);
            }
        } else {
            // The editor opens only from this callback, that is, after the download reports a
            // result.
            WidgetDownloader widgetDownloader = new WidgetDownloader(getActivity(), new WidgetDownloader.Callback() {
                @Override
                public void downloadResult(String id) {
                    Logger.debug("arthur", "\u4e0b\u8f7d\u6570\u636e\u56de\u8c03");
                    Intent intent = new Intent(getContext(), WidgetEditActivity.class);
                    mWidgetInfo = WidgetUtil.copyFields(data);
                    intent.putExtra("key_widget_info", mWidgetInfo);
                    // The edit screen receives data_from 2 when this fragment was created with
                    // from 1, and 4 otherwise.
                    intent.putExtra("data_from", mFrom == 1 ? 2 : 4);
                    startActivity(intent);
                }
            });
            // 有资源包时先下载，下载完成后打开编辑
            if (null != data.getResUrl() && !data.getResUrl().isEmpty()) {
                // Downloads into the per-id widget directory, the same path addWidgetToDesk uses
                // for the same id.
                widgetDownloader.download(data.getResUrl(), StoragePaths.getWidgetPath(data.getId()));
            } else {
                // 无包，直接打开编辑
                Intent intent = new Intent(GlobalApp.getContext(), WidgetEditActivity.class);
                mWidgetInfo = WidgetUtil.copyFields(data);
                intent.putExtra("key_widget_info", mWidgetInfo);
                intent.putExtra("data_from", mFrom == 1 ? 2 : 4);
                startActivity(intent);
            }
        }
    }

    /**
     * A page is requested only when a presenter exists and the last response said more data
     * remains; otherwise the call does nothing.
     */
    private void loadMoreData() {
        Logger.debug("neil", TAG + " -> loadMoreData");
        if (null != mPresenter && mHasMore){
            mPresenter.doQueryWidgetList();
        }
    }

    /**
     * True when the type's enum entry reports itself editable or the show type is the suit type;
     * the event handlers also use it to ignore events that belong to the edit path.
     */
    private boolean needJumpEdit(int type,int showType){
        return  (EnumSubWidgetType.fromCode(type).isEditable() || showType == EnumWidgetType.组件套装.getCode());
    }

    /**
     * Copies the item into mWidgetInfo and logs the click before the version and API checks, maps
     * the show type to a provider class, then starts the unlock flow with a placeholder video.
     * Show types 1, 2, 5 and 4 map to the small, middle, 12 and 21 providers.
     */
    private void onHightClick(WidgetListInfo data) {
        Logger.debug("neil", TAG + " -> onHightClick : " + data.toString());
        mWidgetInfo = WidgetUtil.copyFields(data);
        mBizId = data.getId();
        UserActionLogSaveReq actionLogSaveReq = new UserActionLogSaveReq("page_click")
                .buildProperties("page_name", "MainActivity")
                .buildProperties("click_location", "set_widgets")
                .buildProperties("biz_id", mBizId)
                .buildProperties("biz_type", 5);
        AnalyticsTracker.getInstance().track(actionLogSaveReq);

        if (WIDGET_VERSION < data.getVersion()) {
            ToastUtils.getInstance().show(AppConfig2.getInstance().getWidgetUnsupportInfo());
            return;
        }
        if (Build.VERSION.SDK_INT < 28
                && (data.getType() == EnumSubWidgetType.风扇.getCode()
                || data.getType() == EnumSubWidgetType.木鱼.getCode()
                || data.getType() == EnumSubWidgetType.动态墙纸.getCode() || data.getId() == 73)) {
            ToastUtils.getInstance().show("\u5b89\u5353\u7248\u672c\u8fc7\u4f4e\uff0c\u6682\u4e0d\u652f\u6301\u6dfb\u52a0\u8be5\u7ec4\u4ef6\uff0c\u8bf7\u5148\u5347\u7ea7\u624b\u673a\u7cfb\u7edf\u7248\u672c\uff0c\u518d\u6765\u8bd5\u8bd5\u54e6");
            return;
        }

        switch (data.getShowType()) {
            case 1:
                mClass = SmallWidgetProvider.class;
                break;
            case 2:
                mClass = MiddleWidgetProvider.class;
                break;
            case 5:
                mClass = ExtraSmallWidget12Provider.class;
                break;
            case 4:
                mClass = ExtraSmallWidget21Provider.class;
                break;
        }
        mVideo = new Video();
        mVideo.setName("\u4e3b\u9898\u7ec4\u4ef6");
        // The id is the current epoch time in seconds, e.g. 1700000000123 ms gives 1700000000,
        // which still fits in an int.
        mVideo.setId((int) (System.currentTimeMillis() / 1000));

        onSetWidgetClick(mVideo);
    }


    /**
     * Passes this fragment as the result callback, so the strategy's results arrive in onCallBack.
     * The factory chooses the first handler from whether the strategy needs an ad; start() then
     * begins the unlock chain.
     */
    public void onSetWidgetClick(Video video) {
        // The order source 设小组件 set here is the value the event subscribers compare against to
        // accept an event.
        UnlockRequest unlockRequest = new UnlockRequest(getActivity(), video, EnumAdShowType.解锁功能激励视频.getValue(),
                EnumOrderFrom.设小组件.getCode(), EnumTabType.二维码壁纸.getCode(), this);
        mVideoSetAction = new WallPaperUnlockStrategy(null, unlockRequest);
        UnlockHandler handler = UnlockHandlerFactory.createHandler(mVideoSetAction.needWatchAd(), true);
        mVideoSetAction.setHandler(handler);
        mVideoSetAction.start();
    }

    /**
     * Listens on the activity for the pin-success action; a null activity or a registration
     * exception leaves the receiver unregistered.
     */
    private void registerBroadcast() {
        try {
            if (null != getActivity()) {
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction("com.android.theme.xiu.action.pin.success");
                getActivity().registerReceiver(broadcastReceiver, intentFilter);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles the result of an order. It ignores events from other order sources, events that
     * arrive while the selected item belongs to the edit path, and events while the tab is hidden.
     * A success adds the widget at once; a failure either adds it anyway, offers the VIP dialog,
     * chains a reward-ad handler, or adds it directly when ads are off, in that order of checks.
     */
    @Subscriber
    public void onEventMainThread(OpenVipEvent event) {
        Logger.debug("neil", TAG + " -> OpenVipEvent");
        DebugLog.write(TAG + " -> onEventMainThread -> " + event.toString());
        if (event.getOrderFrom() != EnumOrderFrom.设小组件.getCode()
                || (mWidgetInfo != null && needJumpEdit(mWidgetInfo.getType(), mWidgetInfo.getShowType())) || !mIsVisible) {
            Logger.debug("neil", TAG + " -> return");
            return;
        }
        if (event.isSuccessed()) {
            onCallBack(EnumVideoSetCallBackType.HandleClick.getCode(), new Integer[0]);
        } else {
            // Muted config or a VIP-only order source skips ads: an unsupported order still adds
            // the widget, anything else shows the VIP dialog.
            if (AppConfig2.getInstance().isMuted() || PurchaseChecker.getInstance().isVipOnly(event.getOrderFrom())) {
                if (event.isUnSupport()) {
                    onCallBack(EnumVideoSetCallBackType.HandleClick.getCode(), new Integer[0]);
                }else {
                    CommonImageDialog commonImageDialog = new CommonImageDialog(getActivity(), R.mipmap.img_set_dialog, "\u8be5\u529f\u80fd\u4ec5\u4f1a\u5458\u4ed8\u8d39\u4f7f\u7528\uff0c\u5f00\u901a\u4f1a\u5458\u89e3\u9501\u5168\u90e8\u529f\u80fd", null,null, "\u7acb\u5373\u5f00\u901a", new CommonImageDialog.ImageDialogCallback<String>(){
                        @Override
                        public void onCancel() {

                        }

                        @Override
                        public void onSure() {
                            Logger.debug("neil", TAG + " -> CommonImageDialog onSure");
                            // Confirming the dialog starts an order with the same order source,
                            // which can raise another OpenVipEvent handled here.
                            new OrderFlow(getActivity()).orderByOrderFrom(EnumOrderFrom.设小组件.getCode());
                        }
                    });
                    commonImageDialog.show();
                }
            } else {
                // The ad path runs only when ads are enabled globally and the current strategy is
                // still the active request with ads allowed.
                if (AdConfigManager.getInstance().isAdShowEnabled() && (null != mVideoSetAction && mVideoSetAction.isCurrentRequest() && mVideoSetAction.isAdEnabled())) {
                    mUnsupportedOrder = event.isUnSupport();
                    UnlockHandler mUnlockHandler = new RewardAdUnlockHandler();
                    // chainHandler adds the reward-ad handler to the existing chain, while the
                    // CountFlagState path replaces the handler with setHandler.
                    mVideoSetAction.chainHandler(mUnlockHandler);
                    mVideoSetAction.dispatchPreUnlock();
                } else {
                    onCallBack(EnumVideoSetCallBackType.HandleClick.getCode(), new Integer[0]);
                }
            }
        }

    }

    /**
     * Same decision tree as the OpenVipEvent handler, with getCount() as the order source and
     * isFlagged() in place of the unsupported flag. It also requires the strategy to be the
     * current request before doing anything, and drops events that come within 200 ms of the last
     * one it fully handled.
     */
    @Subscriber
    public void onEventMainThread(CountFlagState flagEvent) {
        Logger.debug("neil", TAG + " -> WatchAdEvent");
        DebugLog.write(TAG + " -> onEventMainThread -> WatchAdEvent");
        // For example, if lastTime is 900 and the event arrives at 1000, the 100 ms gap is under
        // 200 and the event is dropped.
        if (System.currentTimeMillis() - lastTime < 200) {
            return;
        }


        // A null event passes this check, but the next lines call getCount() on it.
        if ((flagEvent != null && flagEvent.getCount() != EnumOrderFrom.设小组件.getCode())
                || (mWidgetInfo != null && needJumpEdit(mWidgetInfo.getType(), mWidgetInfo.getShowType())) || !mIsVisible) {
            Logger.debug("neil", TAG + " -> return");
            return;
        }
        Logger.debug("neil", TAG + " -> getOrderFrom() " + flagEvent.getCount());
        if (null != mVideoSetAction && mVideoSetAction.isCurrentRequest()) {
            if (AppConfig2.getInstance().isMuted() || PurchaseChecker.getInstance().isVipOnly(flagEvent.getCount())) {
                if (flagEvent.isFlagged()) {
                    onCallBack(EnumVideoSetCallBackType.HandleClick.getCode(), new Integer[0]);
                } else {
                    CommonImageDialog commonImageDialog = new CommonImageDialog(getActivity(), R.mipmap.img_set_dialog, "\u8be5\u529f\u80fd\u4ec5\u4f1a\u5458\u4ed8\u8d39\u4f7f\u7528\uff0c\u5f00\u901a\u4f1a\u5458\u89e3\u9501\u5168\u90e8\u529f\u80fd", null,null, "\u7acb\u5373\u5f00\u901a", new CommonImageDialog.ImageDialogCallback<String>(){
                        @Override
                        public void onCancel() {

                        }

                        @Override
                        public void onSure() {
                            Logger.debug("neil", TAG + " -> CommonImageDialog onSure");
                            new OrderFlow(getActivity()).orderByOrderFrom(EnumOrderFrom.设小组件.getCode());
                        }
                    });
                    commonImageDialog.show();
                }
            } else {
                if (AdConfigManager.getInstance().isAdShowEnabled() && mVideoSetAction.isAdEnabled()) {
                    mUnsupportedOrder = flagEvent.isFlagged();
                    UnlockHandler mUnlockHandler = new RewardAdUnlockHandler();
                    mVideoSetAction.setHandler(mUnlockHandler);
                    mVideoSetAction.dispatchPreUnlock();
                } else {
                    onCallBack(EnumVideoSetCallBackType.HandleClick.getCode(), new Integer[0]);
                }
            }
        }
        // Stamped only when the handler runs to its end, so events dropped by the early returns do
        // not extend the window.
        lastTime = System.currentTimeMillis();
    }

    /**
     * Epoch milliseconds of the last CountFlagState event handled to its end; it starts at 0, so
     * the first event always passes the 200 ms check.
     */
    long lastTime;

    /**
     * OnAdClose and HandleClick both pin mClass through addWidgetToDesk. ShowAdTip hides the
     * loading dialog, uses a free-use count when one is left, and otherwise asks the server for
     * the remaining count before offering the reward ad.
     */
    @Override
    public void onCallBack(Integer first, Integer[] second) {
        if ((first == EnumVideoSetCallBackType.OnAdClose.getCode()) || (first == EnumVideoSetCallBackType.HandleClick.getCode())) {
            addWidgetToDesk(mClass);

        } else if (first == EnumVideoSetCallBackType.ShowAdTip.getCode()) {
            hideLoading();

            // When consumeFreeUseCount reports true, the widget is added without any ad.
            if (DeviceInfo.consumeFreeUseCount()) {
                addWidgetToDesk(mClass);
            } else {
                RemoteApi remoteApi = new RemoteApi();
                remoteApi.queryLeaveCount(new app.callback.ResultCallback<LeaveCount>() {
                    @Override
                    public void onError(String msg) {
                        // A failed count query still offers the ad, with no limit shown.
                        showAdTip(false, 0);
                    }

                    @Override
                    public void onSuccess(LeaveCount leaveCount) {
                        if (mUnsupportedOrder) {
                            showAdTip(false, 0);
                        } else {
                            // With a limit and 0 left, nothing is shown and the flow stops;
                            // without a limit and 0 left, showAdTip(false, 0) still runs.
                            if (leaveCount.isLimit() && leaveCount.getLeave_count() <= 0) return;
                            showAdTip(leaveCount.isLimit(), leaveCount.getLeave_count());
                        }
                    }
                });

            }
        }

    }

    /**
     * When a pin request was accepted, the success dialog appears 1 second after the user returns,
     * unless the pin-success receiver already cleared the flag.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (isAddWidget) {
            isAddWidget = false;
            ThreadUtils.postDelayed(() -> showSuccessDialog(), 1000);
        }
    }

    /**
     * Unregisters the receiver registered in initData; unregistering a receiver that was never
     * registered throws IllegalArgumentException, which the catch swallows.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        try {
            ThreadUtils.cancelAll();
            if (null != getActivity())
                getActivity().unregisterReceiver(broadcastReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        mIsVisible = isVisibleToUser;
    }

    private void showSuccessDialog() {
        if (getActivity() != null){
            // Passes 0 to WidgetUtil.showSuccessDialog on every path in this class.
            WidgetUtil.showSuccessDialog(getActivity(),0);
        }
    }

    /**
     * Stops both refresh indicators and the loading animation and leaves the current list as it
     * is.
     */
    @Override
    public void onFailed() {
        Logger.debug("neil", TAG + " -> onFailed");
        mRefreshLayout.finishRefresh();
        mRefreshLayout.finishLoadMore();
        hideLoadingWidget();
    }

    @Override
    public void onError(Throwable t) {
        WidgetMainContract.View.super.onError(t);
    }

    /**
     * Ends both indicators, stores the flag for loadMoreData, and marks the footer as having no
     * more data when the flag is false. When the refresh layout is not bound, none of this runs
     * and mHasMore keeps its old value.
     */
    @Override
    public void hasMore(boolean isHasMore) {
        Logger.debug("neil", TAG + " -> hasMore : " + isHasMore);

        if (null != mRefreshLayout){
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadMore();
            mHasMore = isHasMore;
            if (!mHasMore) {
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    @Override
    public void onSuccess(List<WidgetListInfo> dataList, int pageNo, int pageSize) {
        Logger.debug("arthur", "\u54cd\u5e94\u7ec4\u4ef6\u6570\u636e\u5927\u5c0f\uff1a" + dataList.size());
        // When the first item is a suit, the list switches to a 2-span grid; the new manager has
        // no custom span lookup, so each item takes 1 span.
        if (!dataList.isEmpty() && dataList.get(0).getShowType() == EnumWidgetType.组件套装.getCode()) {
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
            gridLayoutManager.setSmoothScrollbarEnabled(true);
            mRvWidget.setLayoutManager(gridLayoutManager);
        }
        // The adapter gets the page number and size together with the list.
        mAdapter.setNewData(dataList,pageNo,pageSize);
        hideLoadingWidget();
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the injection component with a module holding this view, which fills mPresenter.
        WidgetMainComponent.builder().appComponent(appComponent).widgetMainModule(new WidgetMainModule(this)).build().inject(this);
    }

    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        WidgetMainContract.View.super.launchActivity(intent);
    }

    @Override
    public void killMyself() {
        WidgetMainContract.View.super.killMyself();
    }

    /**
     * Creates a new dialog on every call; only the most recent one is kept in mLoadingDialog for
     * hideLoading to dismiss.
     */
    @Override
    public void showLoading() {
        try {
            mLoadingDialog = new LoadingDialog(getActivity(), "");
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

    public void showLoadingWidget() {
        if (mLoadingLottie != null) {
            mLoadingLottie.setVisibility(View.VISIBLE);
            mLoadingLottie.playAnimation();
        }
    }

    /**
     * Skipped when the activity is gone or finishing, so the animation is only touched while the
     * host is alive.
     */
    public void hideLoadingWidget() {
        if (mLoadingLottie != null && null != getActivity() && !getActivity().isFinishing()) {
            mLoadingLottie.cancelAnimation();
            mLoadingLottie.setVisibility(View.GONE);
        }
    }

    /**
     * Logs a widget set result: status 1 comes from the pin-success receiver, and status 2 with a
     * reason from cancelling the reward-ad dialog.
     */
    public void saveUserActionLogForSet(int setStatus, int bizId, String failReason) {
        UserActionLogSaveReq userActionLogSaveReq = new UserActionLogSaveReq("resource_set")
                .buildProperties("biz_id", bizId)
                .buildProperties("biz_type", 5)
                .buildProperties("set_type", "set_widgets")
                .buildProperties("set_status", setStatus)
                .buildProperties("failure_reason", failReason);
        AnalyticsTracker.getInstance().track(userActionLogSaveReq);
    }

    /**
     * Shows the reward-ad dialog with the limit and count unless the "sp_has_shown_reward_dialog"
     * preference is true, in which case it unlocks straight away. Confirming dispatches the unlock
     * on the current strategy; cancelling logs status 2. This method only reads the preference and
     * never writes it.
     */
    private void showAdTip(boolean isLimit, int count) {
        try {
            Logger.debug("neil", TAG + " -> showAdTip");
            DebugLog.write("neil", TAG + " -> showAdTip");
            if (!SpHelper.getInstance().getBoolean("sp_has_shown_reward_dialog")) {
                RewardAdDialog tipDialog = new RewardAdDialog(getActivity(), "\u8bbe\u7ec4\u4ef6", isLimit, count, new ConfirmListener() {
                    @Override
                    public void sure() {
                        if (null != mVideoSetAction) {
                            mVideoSetAction.dispatchUnlock();
                        }
                    }

                    @Override
                    public void cancel() {
                        saveUserActionLogForSet(2, mBizId, "\u53d6\u6d88\u5e7f\u544a\u5f39\u7a97");
                    }
                });
                if (!tipDialog.isShowing()) {
                    tipDialog.show();
                }
            } else {
                if (null != mVideoSetAction) {
                    mVideoSetAction.dispatchUnlock();
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 从应用 指定widgetClass 创建桌面 WidgetItem
     *
     * @param cls 桌面组件的 Provider 类
     */
    public void addWidgetToDesk(Class<?> cls) {
        try {
            Logger.debug("arthur", "cls\u7684\u540d\u79f0\uff1a" + cls.getName());
            // For example, with two saved records for this id, widgetSize is 3 and a name without
            // "#" becomes "name#3"; a name that already contains "#" is kept.
            int widgetSize = AppWidgetDatabase.getInstance().getWidgetInfoDao().selectById(mWidgetInfo.getId()).size() + 1;
            WidgetDownloader widgetDownloader = new WidgetDownloader(getActivity(), new WidgetDownloader.Callback() {
                @Override
                public void downloadResult(String id) {
                    if (mWidgetInfo.getType() == EnumSubWidgetType.应援棒.getCode()) {
                        // Only this branch saves on a background thread. addwidget(cls) is posted
                        // once the save and the frame generation are done.
                        final AppWidgetInfo info = mWidgetInfo;
                        ThreadUtils.execute(() -> {
                            if (!info.getName().contains("#")) {
                                info.setName(info.getName() + "#" + widgetSize);
                            }
                            String path = StoragePaths.getWidgetPath(info.getId());
                            // Reads the edited image from the widget's download directory;
                            // decodeFile returns null when the file is missing.
                            Bitmap lightInfo =  BitmapFactory.decodeFile(path  + File.separator   + "video_pic_edit1"+ ".png");
                            // Frames go into a new subdirectory named by the current milliseconds,
                            // and the light-stick config records that path.
                            path = path + File.separator + System.currentTimeMillis();
                            LightStickConfigInfo lightConfig = new LightStickConfigInfo(path);
                            String lightConfigInfo = new Gson().toJson(lightConfig);
                            // Creates 11 rotation frames from the image; when the image is
                            // missing, no frames are made but the config is still saved.
                            if(lightInfo!=null) BitmapUtils.createRotationFrames(lightInfo,
                                    11,path);
                            info.setConfigInfo(lightConfigInfo);
                            //生成唯一的 key
                            String extraInfo = UUID.randomUUID().toString();
                            info.setExtraInfo1(extraInfo);
                            AppWidgetDatabase.getInstance().getWidgetInfoDao().save(info);
                            PrefsUtil.putString("key_my_widget_id", extraInfo);
                            ThreadUtils.postDelayed(() -> addwidget(cls), 0);
                        });
                    } else {
                        if (!mWidgetInfo.getName().contains("#")) {
                            mWidgetInfo.setName(mWidgetInfo.getName() + "#" + widgetSize);
                        }
                        Logger.info("arthur", "\u4e0b\u8f7d\u6570\u636e\u56de\u8c03");
                        //生成唯一的 key
                        String extraInfo = UUID.randomUUID().toString();
                        mWidgetInfo.setExtraInfo1(extraInfo);
                        AppWidgetDatabase.getInstance().getWidgetInfoDao().save(mWidgetInfo);
                        PrefsUtil.putString("key_my_widget_id", extraInfo);
                        String path = StoragePaths.getWidgetPath(mWidgetInfo.getId());
                        // When config.json in the widget's directory contains "step", the widget
                        // needs the activity-recognition permission before pinning.
                        boolean isExist = WidgetUtil.containsString(path + File.separator + "config.json", "step");
                        if (isExist && !isHealthPermissionGranted()) {
                            // On this path the record is saved but pinning is not started here.
                            requestHelthPermission(path);
                        } else {
                            addwidget(cls);
                        }
                    }
                }
            });

            //需要下载就下载，下载完后回调结果
            if (!TextUtils.isEmpty(mWidgetInfo.getResUrl())) {
                widgetDownloader.download(mWidgetInfo.getResUrl(), StoragePaths.getWidgetPath(mWidgetInfo.getId()));
            } else {//不需要下载，直接添加到桌面
                Logger.info("arthur", "\u4e0b\u8f7d\u6570\u636e\u56de\u8c03");
                if (!mWidgetInfo.getName().contains("#")) {
                    mWidgetInfo.setName(mWidgetInfo.getName() + "#" + widgetSize);
                }
                String extraInfo = UUID.randomUUID().toString();
                mWidgetInfo.setExtraInfo1(extraInfo);
                AppWidgetDatabase.getInstance().getWidgetInfoDao().save(mWidgetInfo);
                PrefsUtil.putString("key_my_widget_id", extraInfo);
                addwidget(cls);
            }
        } catch (Exception e) {
            Logger.info("arthur", e.toString());
        }
    }

    /**
     * Does nothing unless config.json contains "step" and an activity is attached. The first call
     * shows an explanation dialog and turns "key_is_first_step" off before showing it, so later
     * calls go straight to the system request. Both paths request the permission only on API 29+
     * and only when it is not yet granted.
     */
    public void requestHelthPermission(String path) {
        boolean isExist = WidgetUtil.containsString(path + File.separator + "config.json", "step");
        if (isExist) {
            Activity activity = getActivity();
            if (activity == null) {
                return;
            }
            if (SpHelper.getInstance().getBoolean("key_is_first_step", true)) {
                SpHelper.getInstance().put("key_is_first_step", false);
                CommonDialog dialog = new CommonDialog(activity, "\u6e29\u99a8\u63d0\u793a",
                        "\u4f7f\u7528\u5f53\u524d\u7ec4\u4ef6\u529f\u80fd\u9700\u5f00\u542f\u8fd0\u52a8\u5065\u5eb7\u6743\u9650", "\u53d6\u6d88", "\u524d\u5f80\u5f00\u542f", new CommonDialog.DialogCallback<String>(){
                    @Override
                    public void cancel() {

                    }

                    @Override
                    public void sure(String data) {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                                && ContextCompat.checkSelfPermission(activity, Manifest.permission.ACTIVITY_RECOGNITION) != PackageManager.PERMISSION_GRANTED) {
                            Logger.debug("arthur",TAG+"\u7533\u8bf7\u8fd0\u52a8\u5065\u5eb7\u6743\u9650");
                            ActivityCompat.requestPermissions(activity,
                                    new String[]{Manifest.permission.ACTIVITY_RECOGNITION},
                                    PERMISSION_REQUEST_ACTIVITY_RECOGNITION);
                        }
                    }
                });
                dialog.show();
            } else {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                        && ContextCompat.checkSelfPermission(activity, Manifest.permission.ACTIVITY_RECOGNITION) != PackageManager.PERMISSION_GRANTED) {
                    Logger.debug("arthur",TAG+"\u7533\u8bf7\u8fd0\u52a8\u5065\u5eb7\u6743\u9650");
                    ActivityCompat.requestPermissions(activity,
                            new String[]{Manifest.permission.ACTIVITY_RECOGNITION},
                            PERMISSION_REQUEST_ACTIVITY_RECOGNITION);
                }
            }
        }
    }

    /**
     * Below API 29 this returns true, since ACTIVITY_RECOGNITION is a runtime permission only from
     * that level; with no activity it returns false.
     */
    boolean isHealthPermissionGranted() {
        FragmentActivity activity = getActivity();
        if (activity == null) {
            return false;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return ContextCompat.checkSelfPermission(activity, Manifest.permission.ACTIVITY_RECOGNITION) == PackageManager.PERMISSION_GRANTED;
        }
        return true;
    }

    /**
     * Request code 306 comes from the permission guide started in addwidget; if app-ops now allow
     * it, it pins the mClass chosen earlier, otherwise it shows the success dialog.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.debug("neil", TAG + " -> onActivityResult : " + requestCode);
        switch (requestCode) {

            case 306:
                if (getActivity() != null) {
                    if (Build.VERSION.SDK_INT >= 26 && PermissionGuideHelper.isAppOpsAllowed(getActivity())) {
                        ComponentName componentName = new ComponentName(getActivity(), mClass);
                        Intent broadCastIntent = new Intent();
                        broadCastIntent.setAction("com.android.theme.xiu.action.pin.success");
                        PendingIntent broadIntent = PendingIntent.getBroadcast(GlobalApp.getContext(), 0, broadCastIntent, PendingIntent.FLAG_IMMUTABLE);
                        isAddWidget = AppWidgetManager.getInstance(getActivity()).requestPinAppWidget(componentName, null, broadIntent);
                    } else {
                        showSuccessDialog();
                    }
                }
                break;
        }
    }

    /**
     * Offline it shows the default layout and stops both indicators at once; online it hides the
     * layout and reloads from the first page through dropDown.
     */
    @Override
    public void onRefresh(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        Logger.debug("neil", TAG + " -> onRefresh");
        if (!NetworkUtils.getInstance().isConnected()){
            mLayoutDefault.setVisibility(View.VISIBLE);
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        } else {
            if (null != mPresenter) {
                mLayoutDefault.setVisibility(View.GONE);
                mPresenter.dropDown();
            }
        }
    }

    /**
     * When no more data remains, loadMoreData requests nothing, so the load-more indicator is
     * finished here straight away.
     */
    @Override
    public void onLoadMore(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        Logger.debug("neil", TAG + " -> onLoadMore");
        if (!NetworkUtils.getInstance().isConnected()){
            mLayoutDefault.setVisibility(View.VISIBLE);
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        } else {
            if (null != mPresenter) {
                mLayoutDefault.setVisibility(View.GONE);
                loadMoreData();
                if (!mHasMore) {
                    refreshLayout.finishLoadMore();
                }
            }
        }
    }


}
