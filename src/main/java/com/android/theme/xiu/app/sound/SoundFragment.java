/*
 * Shows one column's list of prompt sounds and lets the user apply one after an unlock step that
 * may involve a reward ad or a membership purchase. Data arrives from the presenter through
 * onSuccess and hasMore, and the list is built lazily once both initData and a visible hint have
 * happened. Tapping an item's setting button stores it in the video field and starts an
 * UnlockStrategy kept in adHelper. The outcome comes back through onCallBack or the event-bus
 * subscribers, which end in applySound. applySound downloads the audio and sets the enable flags
 * in PrefsUtil, and it needs notification-listener access for every type except 充电提示音.
 */
package com.android.theme.xiu.app.sound;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import ads.AdConfigManager;

import ad.RemoteApi;

import callback.ResultCallback;

import com.android.ring.mvp.ui.fragment.RingFragment;
import com.android.theme.xiu.R;
import com.android.theme.xiu.app.GlobalApp;
import com.android.theme.xiu.app.main.MainActivity;
import com.android.theme.xiu.app.themewidget.utils.SoundPlayerTwo;
import com.android.theme.xiu.core.keeplive.MainService;
import com.android.theme.xiu.model.entity.LeaveCount;
import com.android.theme.xiu.model.entity.Video;
import com.android.theme.xiu.model.enums.EnumAdShowType;
import com.android.theme.xiu.model.enums.EnumShowType;
import com.android.theme.xiu.model.enums.EnumTabType;
import com.android.theme.xiu.model.enums.EnumVideoSetCallBackType;
import com.android.theme.xiu.model.req.UserActionLogSaveReq;
import com.android.theme.xiu.ui.adapter.SoundAdapter;
import com.android.theme.xiu.widget.CommonDialog;
import com.android.theme.xiu.widget.CommonImageDialog;
import com.android.theme.xiu.widget.RewardAdDialog;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.jess.arms.base.BaseFragment;
import com.galmevio.client.domain.enums.EnumOrderFrom;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.account.AppConfig2;

import app.sound.SoundFragmentView;

import debug.DebugLog;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import app.injection.SoundFragmentComponentImpl;

import download.DownloadListener;
import app.download.DownloadManager;

import app.event.CountFlagState;
import app.event.KeyedData;
import app.event.OpenVipEvent;
import event.StopPlayEvent;

import com.android.theme.xiu.app.themewidget.utils.SoundPlayer;
import prefs.PrefsUtil;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.io.File;
import java.util.List;

import com.jess.arms.di.component.AppComponent;

import app.callback.ConfirmListener;

import app.di.SoundFragmentModule;

import app.order.OrderFlow;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

import ring2.RingHelper;

import analytics.Analytics;

import analytics.AnalyticsTracker;

import app.action.RewardAdUnlockHandler;
import app.action.UnlockHandler;
import app.action.UnlockHandlerFactory;
import app.action.UnlockRequest;
import app.action.UnlockStrategy;
import app.action.WallPaperUnlockStrategy;

import app.util2.DeviceInfo;
import util.Logger;
import app.util2.NetworkUtils;
import app.util2.SpHelper;
import app.util2.StoragePaths;
import app.util2.ToastUtils;

import purchase.PurchaseChecker;

/**
 * Acts as the presenter's view, as the ResultCallback that UnlockRequest reports back to, and as
 * the refresh and load-more listener of the SmartRefreshLayout.
 */
public class SoundFragment extends BaseFragment<SoundFragmentPresenter> implements SoundFragmentView, ResultCallback<Integer, Integer>, OnLoadMoreListener, OnRefreshListener {

    /**
     * Read only when building the tab_click report in setUserVisibleHint, where it is sent as
     * columns_id.
     */
    int pcolumnsId;// 主栏目ID-设提示音随记录父栏目id
    @BindView(R.id.rv_sound)
    RecyclerView rvSound;
    /**
     * Created on the first lazy load, so it stays null before then and callers such as
     * setUserVisibleHint and the StopPlayEvent subscriber check it first.
     */
    private SoundAdapter soundAdapter;
    @BindView(R.id.layout_refresh)
    SmartRefreshLayout mLayoutRefresh;

    /**
     * Filled from the "data_second_columns_id" argument; lazyLoad requests data only when it is
     * above zero, and the tab report is sent only when it is nonzero.
     */
    private int columnsId;//栏目ID 当存在二级栏目的时候，列表请求此参数使用二级栏目ID
    /**
     * Filled from the "data_columns_id" argument and handed to the presenter together with
     * columnsId.
     */
    private int entityId;//栏目ID
    private String columnsName;

    /**
     * Replaced on every item tap in onSetWidgetClick, so the event subscribers act only while
     * isCurrentRequest says the event belongs to this strategy.
     */
    private UnlockStrategy adHelper;
    /**
     * Time of the last CountFlagState event handled, used to drop repeats that arrive within 200
     * ms.
     */
    long lastEventTime;

    @BindView(R.id.layout_default)
    LinearLayout mLayoutDefault;

    /**
     * Sends a wp_click analytics event with click_location "set_prompt_sound"; a null video sends
     * nothing.
     */
    public void reportWpClick(Video video) {
        if (video != null) {
            UserActionLogSaveReq appActionLogSaveReq = new UserActionLogSaveReq("wp_click");
            appActionLogSaveReq.buildProperties("resource_id", video.getId())
                    .buildProperties("resource_name", video.getName())
                    .buildProperties("category_id", video.getCategoryId())
                    .buildProperties("category_name", video.getCategory())
                    .buildProperties("resource_author", video.getCreator())
                    .buildProperties("click_location", "set_prompt_sound")
                    .buildProperties("resource_type", video.getType())
                    .buildProperties("topic", video.getTopic());
            AnalyticsTracker.getInstance().report(appActionLogSaveReq);
        }
    }

    /**
     * Sends a resource_set event; in this file setStatus is 1 after a successful download and 2
     * after a cancel or a failed download, with reason empty on success.
     */
    public void reportSetResult(int setStatus, Video video, String reason) {
        if (video != null) {
            UserActionLogSaveReq appActionLogSaveReq = new UserActionLogSaveReq("resource_set");
            appActionLogSaveReq.buildProperties("resource_id", video.getId())
                    .buildProperties("resource_name", video.getName())
                    .buildProperties("category_id", video.getCategoryId())
                    .buildProperties("category_name", video.getCategory())
                    .buildProperties("resource_author", video.getCreator())
                    .buildProperties("set_type", "set_prompt_sound")
                    .buildProperties("resource_type", video.getType())
                    .buildProperties("set_status", setStatus)
                    .buildProperties("failure_reason", reason);
            AnalyticsTracker.getInstance().report(appActionLogSaveReq);
        }
    }



    /**
     * The field is set before the unlock starts because onCallBack, onResume and the download
     * callbacks all read this field rather than receiving the item.
     */
    private void onVideoSelected(Video video) {
        this.video = video;
        onSetWidgetClick(video);
        reportWpClick(video);
    }

    /**
     * Starts with a vertical linear layout; onSuccess may later swap it for a two-column grid.
     */
    private void initRecycleView() {
        soundAdapter = new SoundAdapter(getActivity(), null);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(GlobalApp.getContext());
        rvSound.setLayoutManager(linearLayoutManager);
        rvSound.setAdapter(soundAdapter);
        soundAdapter.setSettingListener(new SoundAdapter.OnItemSettingListener() {
            @Override
            public void onSettingClick(Video video) {
                onVideoSelected(video);
            }
        });
    }

    /**
     * Set by initData; together with userVisible it gates lazyLoad.
     */
    protected boolean dataInited;//是否已经初始化填充过数据了
    protected boolean userVisible;//记录Fragment Visible 的状态
    /**
     * Cleared on the first full lazy load so the adapter and listeners are set up only once per
     * fragment instance.
     */
    protected boolean needLoad = true;


    /**
     * Both initData and setUserVisibleHint call this, so setup runs on whichever of the two comes
     * second. For example, if the hint arrives first, userVisible is true but dataInited is false,
     * and nothing happens until initData.
     */
    private void lazyLoad() {
        if (dataInited && userVisible) {
            if (needLoad) {
                needLoad = false;
                initRecycleView();
                mLayoutRefresh.setOnRefreshListener(this);
                mLayoutRefresh.setOnLoadMoreListener(this);
                // With no network the empty-state view is shown, but the request below is still
                // attempted.
                if (!NetworkUtils.getInstance().isConnected()) {
                    mLayoutDefault.setVisibility(View.VISIBLE);
                    Logger.d("kai", TAG + " -> initData -> 无网络");
                    Analytics.onEvent("action_network_erro_page","显示网络异常缺省页");
                }
                // The presenter may not be injected yet, and a columnsId of 0 means no column was
                // passed, so no first page is requested in either case.
                if (null != mPresenter && columnsId > 0) {
                    mPresenter.dropDown();
                }
            }
        }
    }

    /**
     * Stops preview playback when the page is hidden. A tab_click report is sent every time the
     * page becomes visible with a column set, not only on the first time.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (!isVisibleToUser && null != soundAdapter) {
            soundAdapter.stopPlaying();
        }
        // The hint is read back from the superclass rather than taken from the parameter, and
        // lazyLoad then uses the stored value.
        userVisible = getUserVisibleHint();
        Logger.d("kai", TAG + " -> setUserVisibleHint: " + userVisible);
        lazyLoad();
        if (userVisible && columnsId != 0) {
            UserActionLogSaveReq appActionLogSaveReq = new UserActionLogSaveReq("tab_click");
            appActionLogSaveReq.buildProperties("tab_type", "prompt_sound_columns")
                    .buildProperties("columns_id", pcolumnsId)
                    .buildProperties("ccolumns_id", columnsId);
            AnalyticsTracker.getInstance().report(appActionLogSaveReq);
        }

    }

    /**
     * The arguments are stored in a crossed-over way that initParam must mirror. newInstance(1, 5,
     * 9, "x") gives entityId 5 from columnsId, columnsId 9 from columnsSecondID, and pcolumnsId 1.
     */
    public static SoundFragment newInstance(int pcolumnsId, int columnsId, int columnsSecondID, String columnsName) {
        SoundFragment fragment = new SoundFragment();
        Bundle args = new Bundle();
        args.putInt("data_columns_id", columnsId);
        args.putInt("data_second_columns_id", columnsSecondID);
        args.putString("data_columns_name", columnsName);
        args.putInt("data_pcolumns_id", pcolumnsId);
        fragment.setArguments(args);
        return fragment;
    }


    /**
     * A missing bundle throws inside the try and leaves every id at 0, which later stops lazyLoad
     * from requesting data. The presenter only receives the ids if it is already injected at this
     * point.
     */
    @Override
    public void initParam(Bundle bundle) {
        try {
            columnsId = bundle.getInt("data_second_columns_id");
            entityId = bundle.getInt("data_columns_id");
            columnsName = bundle.getString("data_columns_name");
            pcolumnsId = bundle.getInt("data_pcolumns_id");
            if (mPresenter != null) {
                mPresenter.setColumnsAndEntity(entityId, columnsId);
            }
            Logger.d("kai", TAG + " -> columnsId: " + columnsId + ", mEntityId: " + entityId + ", columnsName: " + columnsName);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates the fragment layout that holds rv_sound, layout_refresh and layout_default for
        // the bound fields.
        return inflater.inflate(2131427699, container, false);
    }

    /**
     * Marks the view as ready; the list loads only once the fragment is also visible.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        this.dataInited = true;
        lazyLoad();
    }

    /**
     * Builds the injection component with the app component and a module wrapping this fragment as
     * the view, then injects mPresenter.
     */
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        SoundFragmentComponentImpl.builder()
                .appComponent(appComponent)
                .soundFragmentModule(new SoundFragmentModule(this))
                .build()
                .inject(this);
    }

    /**
     * OnAdClose and HandleClick apply the sound straight away. ShowAdTip first tries to use a free
     * use, and otherwise asks the server how many unlocks remain before showing the reward-ad tip.
     */
    @Override
    public void onCallBack(Integer dataType, Integer[] opType) {
        if (dataType == EnumVideoSetCallBackType.OnAdClose.getCode() || dataType == EnumVideoSetCallBackType.HandleClick.getCode()) {
            applySound(video);
        } else if (dataType == EnumVideoSetCallBackType.ShowAdTip.getCode()) {
            // When a free use is consumed, the ad step is skipped entirely.
            if (DeviceInfo.consumeFreeUseCount()) {
                applySound(video);
                return;
            }
            new RemoteApi().queryLeaveCount(new app.callback.ResultCallback<LeaveCount>() {
                @Override
                public void onSuccess(LeaveCount result) {
                    // When a reward was flagged as pending by the last event, the tip is shown
                    // without a limit, whatever the server returned.
                    if (rewardPending) {
                        showAdTip(false, 0);
                        return;
                    }

                    // The tip is hidden only when the result is limited and has nothing left.
                    // isLimit false shows it unlimited; isLimit true with 3 left shows it with 3;
                    // isLimit true with 0 left shows nothing.
                    if (!result.isLimit() || result.getLeave_count() > 0) {
                        showAdTip(result.isLimit(), result.getLeave_count());
                    }
                }

                @Override
                public void onError(String msg) {
                    // A failed count query falls back to showing the tip with no limit.
                    showAdTip(false, 0);
                }
            });

        }

    }


    /**
     * Copied from the triggering event's flag just before dispatchPreUnlock, and read later in the
     * ShowAdTip branch of onCallBack.
     */
    private boolean rewardPending;

    /**
     * A non-empty page replaces the adapter data together with the paging numbers, while an empty
     * page shows the default view and stops load-more. The refresh spinner is finished on both
     * paths.
     */
    @Override
    public void onSuccess(List<Video> result, int currentPage, int totalPages) {
        Logger.d("leo", TAG + " -> onSuccess: " + result.size());
        if (!result.isEmpty()) {
            mLayoutDefault.setVisibility(View.GONE);
            soundAdapter.setNewData(result, currentPage, totalPages);
            Video videoTemp = result.get(0);
            // Only the first item decides the layout, and this method never switches a grid back
            // to linear.
            if (null != videoTemp && videoTemp.getDetailShowType() == EnumShowType.提示音套装.getValue()) {
                GridLayoutManager gridLayoutManager = new GridLayoutManager(GlobalApp.getContext(), 2);
                rvSound.setLayoutManager(gridLayoutManager);
            }
        } else {
            mLayoutDefault.setVisibility(View.VISIBLE);
            if (null != mLayoutRefresh) {
                mLayoutRefresh.finishLoadMore();
            }
        }

        if (null != mLayoutRefresh) {
            mLayoutRefresh.finishRefresh();
        }
    }


    /**
     * The item chosen last; it is the subject of applySound, the retry in onResume and every
     * resource_set report.
     */
    private Video video;

    /**
     * The type checks read the field video while the downloads use the argument; every caller in
     * this file passes the field. Any exception is printed and swallowed, so a failure here
     * produces no report.
     */
    private void applySound(Video videoTemp) {
        try {
            // The 充电提示音 type is written to the charge-sound path and needs no notification access.
            if (video.getDetailShowType() == EnumShowType.充电提示音.getValue()) {
                MainService.enableAndStart();
                downloadSound(videoTemp, StoragePaths.getChargeSoundPath(GlobalApp.getContext()));
                PrefsUtil.putBoolean("sp_enable_sound", true);
                PrefsUtil.putBoolean("sp_enable_charge_sound", true);
            } else {
                // The other types need notification-listener access; 提示音套装 enables all four sound
                // flags and downloads both parts, while any other type lets the user pick targets
                // in a bottom sheet.
                if (isNotificationListenerEnabled(GlobalApp.getContext())) {
                    Logger.d("kai", "权限已授予");
                    final FragmentActivity activity = getActivity();
                    if (null == activity) {
                        return;
                    }
                    if (video.getDetailShowType() == EnumShowType.提示音套装.getValue()) {
                        MainService.enableAndStart();
                        PrefsUtil.putBoolean("sp_enable_wx_sound", true);
                        PrefsUtil.putBoolean("sp_enable_qq_sound", true);
                        PrefsUtil.putBoolean("sp_enable_sound", true);
                        PrefsUtil.putBoolean("sp_enable_charge_sound", true);
                        downloadSoundPack(videoTemp);
                    } else {
                        showSetDialog(activity, videoTemp);
                    }

                } else {
                    final FragmentActivity activity = getActivity();
                    if (null == activity) {
                        return;
                    }
                    // The user is sent to the notification-listener settings screen. Cancelling
                    // reports a failed set so the abandoned attempt is still logged.
                    CommonDialog dialog = new CommonDialog(activity, "温馨提示", "使用当前功能需开启通知使用权限", "取消", "前往开启", new CommonDialog.ResultCallback<String>() {
                        @Override
                        public void sure(String result) {
                            Intent i;
                            if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP_MR1) {
                                i = new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
                            } else {
                                i = new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
                            }
                            // Set before leaving so onResume knows to retry once the user returns.
                            pendingResume = true;
                            startActivity(i);
                        }

                        @Override
                        public void cancel() {
                            reportSetResult(2, video, "取消开启通知权限");
                        }
                    });
                    dialog.show();
                    Logger.d("kai", "权限未授予");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the secure setting listing enabled listener components and checks whether it contains
     * this package name. A missing setting returns false.
     */
    public boolean isNotificationListenerEnabled(Context context) {
        String pkgName = context.getPackageName();
        final String flat = Settings.Secure.getString(context.getContentResolver(), "enabled_notification_listeners");
        return flat != null && flat.contains(pkgName);
    }

    /**
     * Posts a stop event through RingHelper when the fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        RingHelper.postStopEvent(GlobalApp.getContext());
    }

    @Override
    public void onError(Throwable e) {
        SoundFragmentView.super.onError(e);
    }

    /**
     * Each of the three buttons downloads the same file to sound.mp3 in the sound directory and
     * sets sp_enable_sound. They differ only in the flags: the first sets wx false and qq true,
     * the second sets qq false and wx true, and the third sets both true.
     */
    private void showSetDialog(Context mContext, final Video video) {
        final BottomSheetDialog bsDialog = new BottomSheetDialog(mContext);
        View view = getLayoutInflater().inflate(2131427611, null);
        bsDialog.setContentView(view);
        // The parent of the content view is the sheet's container; clearing its background lets
        // the layout's own background show.
        ViewGroup parent = (ViewGroup) view.getParent();
        parent.setBackgroundResource(android.R.color.transparent);
        final String soundPath = StoragePaths.getSoundDir(GlobalApp.getContext()) + File.separator + "sound.mp3";
        view.findViewById(2131233749).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainService.enableAndStart();
                downloadSound(video, soundPath);
                PrefsUtil.putBoolean("sp_enable_sound", true);
                PrefsUtil.putBoolean("sp_enable_wx_sound", false);
                PrefsUtil.putBoolean("sp_enable_qq_sound", true);
            }
        });
        view.findViewById(2131233750).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainService.enableAndStart();
                downloadSound(video, soundPath);
                PrefsUtil.putBoolean("sp_enable_sound", true);
                PrefsUtil.putBoolean("sp_enable_qq_sound", false);
                PrefsUtil.putBoolean("sp_enable_wx_sound", true);
            }
        });
        view.findViewById(2131233751).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainService.enableAndStart();
                downloadSound(video, soundPath);
                PrefsUtil.putBoolean("sp_enable_sound", true);
                PrefsUtil.putBoolean("sp_enable_qq_sound", true);
                PrefsUtil.putBoolean("sp_enable_wx_sound", true);
            }
        });

        bsDialog.show();
    }

    /**
     * True while the user is away in the permission settings screen after the access dialog.
     */
    private boolean pendingResume = false;

    /**
     * Retries applySound only when access is now granted and an item is selected. The flag is
     * cleared only after the retry, so returning without granting keeps it set for the next
     * resume.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (pendingResume) {
            if (isNotificationListenerEnabled(GlobalApp.getContext())) {
                if (null != video) {
                    applySound(video);
                    pendingResume = false;
                }
            }
        }
    }

    /**
     * Stops both sound player singletons so previews do not keep playing after the fragment leaves
     * the foreground.
     */
    @Override
    public void onPause() {
        super.onPause();
        SoundPlayer.getInstance().stopSound();
        SoundPlayerTwo.getInstance().stopSound();
    }

    /**
     * Builds an unlock request with this fragment as its callback. The strategy picks its first
     * handler from needWatchAd, and start begins the flow, whose results return through onCallBack
     * or the event-bus subscribers.
     */
    public void onSetWidgetClick(Video video) {
        FragmentActivity activity = getActivity();
        if (null == activity) {
            return;
        }
        UnlockRequest unlockRequest = new UnlockRequest(activity, video, EnumAdShowType.解锁功能激励视频.getValue(), EnumOrderFrom.设提示音.getCode(), EnumTabType.二维码壁纸.getCode(), SoundFragment.this);
        adHelper = new WallPaperUnlockStrategy(null, unlockRequest);
        UnlockHandler unlockHandler = UnlockHandlerFactory.createHandler(adHelper.needWatchAd(), true);
        adHelper.setHandler(unlockHandler);
        adHelper.start();
    }

    /**
     * The reward dialog appears only while the "sp_has_shown_reward_dialog" preference is false;
     * once it is true, the unlock is dispatched at once. This method does not set that preference
     * itself.
     */
    private void showAdTip(boolean isLimitTimes, int leavCount) {
        try {
            Logger.d("kai", TAG + " -> showAdTip");
            DebugLog.log("kai", TAG + " -> showAdTip");
            if (!SpHelper.getInstance().getBoolean("sp_has_shown_reward_dialog")) {
                FragmentActivity activity = getActivity();
                if (null == activity) {
                    return;
                }
                RewardAdDialog dialog = new RewardAdDialog(activity, "设提示音", isLimitTimes, leavCount, new ConfirmListener() {
                    @Override
                    public void cancel() {
                        reportSetResult(2, video, "取消广告弹窗");
                    }

                    @Override
                    public void sure() {
                        if (null != adHelper) {
                            adHelper.dispatchUnlock();
                        }
                    }
                });
                if (!dialog.isShowing()) {
                    dialog.show();
                }
            } else {
                if (null != adHelper) {
                    adHelper.dispatchUnlock();
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    /**
     * Posts a KeyedData event keyed by MainActivity's simple name, carrying the position and the
     * host activity.
     */
    @Override
    public void loadAd(int position) {
        EventBus.getDefault().post(new KeyedData(MainActivity.class.getSimpleName(), position, getActivity()));
    }

    /**
     * Stops the adapter's preview playback when another screen asks for playback to stop.
     */
    @Subscriber
    public void onEventMainThread(StopPlayEvent event) {
        try {
            if (null != soundAdapter) {
                soundAdapter.stopPlaying();
            }
        } catch (Exception e) {
            Logger.e("kai", RingFragment.class.getSimpleName() + " -> onEventMainThread", e);
        }
    }


    /**
     * Handles only events for the current strategy. Muted or VIP-only cases apply directly when
     * flagged and otherwise offer membership. In other cases a reward-ad handler replaces the
     * current one when ads are enabled both globally and for this strategy, and all remaining
     * cases apply directly.
     */
    @Subscriber
    public void onEventMainThread(CountFlagState event) {
        Logger.d("kai", TAG + " -> WatchAdEvent");
        DebugLog.print(TAG + " -> onEventMainThread -> WatchAdEvent");
        // 忽略200毫秒内重复的事件
        if (System.currentTimeMillis() - lastEventTime < 200L) {
            return;
        }
        if (null != adHelper && adHelper.isCurrentRequest()) {
            if (AppConfig2.getInstance().isMuted() || PurchaseChecker.getInstance().isVipOnly(event.getCount())) {
                if (null != event && event.isFlagged()) {
                    onCallBack(EnumVideoSetCallBackType.HandleClick.getCode(), new Integer[0]);
                } else {
                    FragmentActivity activity1 = getActivity();
                    if (null == activity1) {
                        return;
                    }
                    // The membership dialog's confirm button starts an order tagged with the 设提示音
                    // origin; cancel does nothing.
                    new CommonImageDialog(activity1, 2131166112, "该功能仅会员付费使用，开通会员解锁全部功能", null, null, "立即开通", new CommonImageDialog.ImageDialogCallback<String>() {
                        @Override
                        public void onCancel() {

                        }

                        @Override
                        public void onSure() {
                            Logger.d("kai", TAG + " -> CommonImageDialog onSure");
                            FragmentActivity activity1 = getActivity();
                            if (null == activity1) {
                                return;
                            }
                            new OrderFlow(activity1).orderByOrderFrom(EnumOrderFrom.设提示音.getCode());
                        }
                    }).show();
                }

            } else {
                if (AdConfigManager.getInstance().isAdShowEnabled()) {
                    if (!adHelper.isAdEnabled()) {
                        onCallBack(EnumVideoSetCallBackType.HandleClick.getCode(), new Integer[0]);
                    } else {
                        // rewardPending is stored before the pre-unlock so the ShowAdTip branch of
                        // onCallBack can read it later.
                        rewardPending = event.isFlagged();
                        RewardAdUnlockHandler rewardAdUnlockHandler = new RewardAdUnlockHandler();
                        adHelper.setHandler(rewardAdUnlockHandler);
                        adHelper.dispatchPreUnlock();
                    }
                } else {
                    onCallBack(EnumVideoSetCallBackType.HandleClick.getCode(), new Integer[0]);
                }
            }
        }

        // Recorded after handling so the next 200 ms window is measured from this event.
        lastEventTime = System.currentTimeMillis();
    }

    /**
     * A successful purchase applies the sound at once. Unlike the CountFlagState path, there is no
     * debounce, the strategy checks sit inside the ad branch, isUnSupport takes the place of
     * isFlagged, and the reward handler is chained instead of replacing the current one.
     */
    @Subscriber
    public void onEventMainThread(OpenVipEvent event) {
        Logger.d("kai", TAG + " -> OpenVipEvent");
        DebugLog.print(TAG + " -> onEventMainThread -> " + event.toString());
        if (event.isSuccessed()) {
            onCallBack(EnumVideoSetCallBackType.HandleClick.getCode(), new Integer[0]);
        } else {

            if (AppConfig2.getInstance().isMuted() || PurchaseChecker.getInstance().isVipOnly(event.getOrderFrom())) {
                if (event.isUnSupport()) {
                    onCallBack(EnumVideoSetCallBackType.HandleClick.getCode(), new Integer[0]);
                } else {
                    FragmentActivity activity1 = getActivity();
                    if (null == activity1) {
                        return;
                    }
                    new CommonImageDialog(activity1, 2131166112, "该功能仅会员付费使用，开通会员解锁全部功能", null, null, "立即开通", new CommonImageDialog.ImageDialogCallback<String>() {
                        @Override
                        public void onCancel() {

                        }

                        @Override
                        public void onSure() {
                            Logger.d("kai", TAG + " -> CommonImageDialog onSure");
                            FragmentActivity activity1 = getActivity();
                            if (null == activity1) {
                                return;
                            }
                            new OrderFlow(activity1).orderByOrderFrom(EnumOrderFrom.设提示音.getCode());
                        }
                    }).show();
                }
            } else {
                if (AdConfigManager.getInstance().isAdShowEnabled()) {
                    // Without a current strategy that has ads enabled, the sound is applied with
                    // no ad.
                    if (null == adHelper || !adHelper.isCurrentRequest() || !adHelper.isAdEnabled()) {
                        onCallBack(EnumVideoSetCallBackType.HandleClick.getCode(), new Integer[0]);
                    } else {
                        rewardPending = event.isUnSupport();
                        RewardAdUnlockHandler rewardAdUnlockHandler = new RewardAdUnlockHandler();
                        adHelper.chainHandler(rewardAdUnlockHandler);
                        adHelper.dispatchPreUnlock();
                    }
                } else {
                    onCallBack(EnumVideoSetCallBackType.HandleClick.getCode(), new Integer[0]);
                }
            }
        }
    }

    /**
     * When offline, the default view is shown and both spinners are finished so the footer does
     * not hang; otherwise the presenter is asked for the next page.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        if (!NetworkUtils.getInstance().isConnected()) {
            mLayoutDefault.setVisibility(View.VISIBLE);
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        } else {
            mLayoutDefault.setVisibility(View.GONE);
            if (mPresenter != null) {
                mPresenter.queryCategoryVideos();
            }
        }
    }

    /**
     * Mirrors onLoadMore but asks the presenter to reload from the top with dropDown, and logs a
     * pull-to-refresh analytics event first.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        Analytics.onEvent("action_drop_down", "下拉刷新");
        if (!NetworkUtils.getInstance().isConnected()) {

            mLayoutDefault.setVisibility(View.VISIBLE);
            refreshLayout.finishRefresh();
            if (null != mLayoutRefresh) {
                mLayoutRefresh.finishLoadMore();
            }
        } else {

            mLayoutDefault.setVisibility(View.GONE);
            if (mPresenter != null) {
                mPresenter.dropDown();
            }
        }
    }

    /**
     * Always finishes both spinners; a false value also puts the footer in its no-more-data state
     * so further load-more stops.
     */
    @Override
    public void hasMore(boolean hasMore) {
        if (null != mLayoutRefresh) {
            mLayoutRefresh.finishRefresh();
            mLayoutRefresh.finishLoadMore();
            if (!hasMore) {
                mLayoutRefresh.finishLoadMoreWithNoMoreData();
            }
        }
    }

    /**
     * Shared by the two concurrent downloads in downloadSoundPack so success is reported only once
     * both files are written.
     */
    boolean audioOneReady = false;
    boolean audioTwoReady = false;

    /**
     * Skips the download for a null item or an empty URL. The success and error reports use the
     * field video, and the success toast is shown only while the fragment is still attached.
     */
    private void downloadSound(Video videoTemp, final String soundPath) {
        if (null != videoTemp && !videoTemp.getAudioUrl().isEmpty()) {
            DownloadManager.getInstance().download(videoTemp.getAudioUrl(), soundPath, new DownloadListener() {
                @Override
                public void onProgress(int progress) {
                }

                @Override
                public void onSuccess(long total) {
                    reportSetResult(1, video, "");
                    FragmentActivity activity1 = getActivity();
                    if (null == activity1) {
                        return;
                    }
                    ToastUtils.getInstance().show(activity1, GlobalApp.getContext().getString(2131756102));
                }

                @Override
                public void onError(Exception e) {
                    reportSetResult(2, video, "下载铃声失败");
                }
            });
        }
    }

    /**
     * Needs exactly two child items: the first goes to sound.mp3 in the sound directory and the
     * second to the charge-sound path. Both downloads start together and may finish in either
     * order.
     */
    private void downloadSoundPack(Video videoTemp) {
        final String soundPath = StoragePaths.getSoundDir(GlobalApp.getContext()) + File.separator + "sound.mp3";
        final String chargeSoundPath = StoragePaths.getChargeSoundPath(GlobalApp.getContext());

        // Any other child count, or a missing item, returns without downloading anything or
        // reporting.
        if (null == videoTemp || videoTemp.getChildList().size() != 2) {
            return;
        }
        List<Video> videoList = videoTemp.getChildList();
        Video videoOne = videoList.get(0);
        Video videoTwo = videoList.get(1);
        if (null == videoOne || videoOne.getAudioUrl().isEmpty()) {
            return;
        }
        DownloadManager.getInstance().download(videoOne.getAudioUrl(), soundPath, new DownloadListener() {
            @Override
            public void onProgress(int progress) {
            }

            @Override
            public void onSuccess(long total) {
                // Whichever callback finishes second sees the other flag set, resets both flags
                // and reports once. For example, if the second file finishes first, audioTwoReady
                // becomes true; when this one completes, it sees that flag and reports success.
                audioOneReady = true;
                if (audioTwoReady) {
                    audioOneReady = false;
                    audioTwoReady = false;
                    reportSetResult(1, video, "");
                    FragmentActivity activity1 = getActivity();
                    if (null == activity1) {
                        return;
                    }
                    ToastUtils.getInstance().show(activity1, GlobalApp.getContext().getString(2131756102));
                    audioOneReady = false;
                }
            }

            @Override
            public void onError(Exception e) {
                // A failure in either part reports a failed set; the other part may still finish
                // and set its own ready flag.
                reportSetResult(2, video, "下载铃声失败");
            }
        });

        DownloadManager.getInstance().download(videoTwo.getAudioUrl(), chargeSoundPath, new DownloadListener() {
            @Override
            public void onProgress(int progress) {
            }

            @Override
            public void onSuccess(long total) {
                // Mirrors the first callback so success is reported no matter which file completes
                // last.
                audioTwoReady = true;
                if (audioOneReady) {
                    audioOneReady = false;
                    audioTwoReady = false;
                    reportSetResult(1, video, "");
                    FragmentActivity activity1 = getActivity();
                    if (null == activity1) {
                        return;
                    }
                    ToastUtils.getInstance().show(activity1, GlobalApp.getContext().getString(2131756102));
                    audioTwoReady = false;
                }
            }

            @Override
            public void onError(Exception e) {
                reportSetResult(2, video, "下载铃声失败");
            }
        });

    }
}
