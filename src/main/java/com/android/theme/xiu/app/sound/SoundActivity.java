/*
 * Shows the prompt sounds of one column and lets the user set one as a charging or message
 * notification sound. The presenter delivers second-level columns, which become tabs backed by
 * SoundMainFragment pages in a ViewPager. It also delivers a list of videos, which fills the
 * RecyclerView through onSuccess and the refresh and load-more callbacks. Picking an item stores
 * it in currentVideo and starts an unlock strategy, and event-bus events then lead to a membership
 * dialog, a reward-ad step or straight to onCallBack. onCallBack ends in handleSetSound, which
 * downloads the audio and writes the sound preference flags; callbacks read currentVideo long
 * after the selection, so it must be set before any unlock flow starts.
 */
package com.android.theme.xiu.app.sound;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.theme.xiu.R;
import com.android.theme.xiu.app.GlobalApp;
import com.android.theme.xiu.app.sound.SoundMainFragment.SoundMainFragment;
import com.android.theme.xiu.core.keeplive.MainService;
import com.android.theme.xiu.model.entity.ItabData;
import com.android.theme.xiu.model.entity.LeaveCount;
import com.android.theme.xiu.model.entity.SecondColumnInfo;
import com.android.theme.xiu.model.entity.TabItem;
import com.android.theme.xiu.model.entity.Video;
import com.android.theme.xiu.model.enums.EnumAdShowType;
import com.android.theme.xiu.model.enums.EnumShowType;
import com.android.theme.xiu.model.enums.EnumTabType;
import com.android.theme.xiu.model.enums.EnumVideoSetCallBackType;
import com.android.theme.xiu.model.req.UserActionLogSaveReq;
import com.android.theme.xiu.ui.activity.BaseBzShowActivity;
import com.android.theme.xiu.ui.adapter.DePagerAdapter;
import com.android.theme.xiu.ui.adapter.SoundAdapter;
import com.android.theme.xiu.widget.CommonDialog;
import com.android.theme.xiu.widget.CommonImageDialog;
import com.android.theme.xiu.widget.RewardAdDialog;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.tabs.TabLayout;
import com.galmevio.client.domain.enums.EnumOrderFrom;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import app.event.CountFlagState;
import event.StopPlayEvent;
import app.event.OpenVipEvent;

import app.util2.DeviceInfo;
import util.Logger;
import app.util2.NetworkUtils;
import app.util2.SpHelper;
import app.util2.StoragePaths;
import app.util2.ToastUtils;

import app.action.RewardAdUnlockHandler;
import app.action.UnlockHandler;
import app.action.UnlockHandlerFactory;
import app.action.UnlockRequest;
import app.action.UnlockStrategy;
import app.action.WallPaperUnlockStrategy;

import app.account.AppConfig2;
import app.injection.SoundActivityComponent;
import app.di.SoundActivityModule;
import app.order.OrderFlow;
import app.sound.SoundActivityView;

import ads.AdConfigManager;
import ad.RemoteApi;
import callback.ResultCallback;
import app.callback.ConfirmListener;
import download.DownloadCallback;
import app.download.DownloadManager;
import bus.EventBus2;
import analytics.Analytics;
import purchase.PurchaseChecker;
import debug.DebugLog;
import prefs.PrefsUtil;
import ring2.RingHelper;
import analytics.AnalyticsTracker;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.Subscriber;
import com.jess.arms.di.component.AppComponent;

/**
 * 铃声页面
 */
public class SoundActivity extends BaseBzShowActivity<SoundActivityPresenter> implements
        SoundActivityView, TabLayout.OnTabSelectedListener, TextWatcher, TextView.OnEditorActionListener,
        com.scwang.smartrefresh.layout.listener.OnLoadMoreListener, com.scwang.smartrefresh.layout.listener.OnRefreshListener, ResultCallback<Integer, Integer> {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rv_sound)
    RecyclerView rvSound;
    @BindView(R.id.layout_refresh)
    SmartRefreshLayout mLayoutRefresh;
    @BindView(R.id.layout_default)
    LinearLayout mLayoutDefault;
    @BindView(R.id.layout_empty_result)
    LinearLayout mEmptyResult;
    @BindView(R.id.layout_tab)
    TabLayout mLayoutTab;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    /**
     * Comes from the "data_columns_id" extra; initData loads prompt sounds only when this is
     * positive, and Bundle.getInt yields 0 when the extra is missing.
     */
    private int columnsId;
    private String columnsName;
    /**
     * Filled by onSuccess(List<SecondColumnInfo>); its indexes match tab positions, because
     * onTabSelected looks up columns.get(tab.getPosition()).
     */
    List<SecondColumnInfo> columns = new ArrayList<>();

    private SoundAdapter adapter;
    /**
     * The sound being set. Download callbacks, reports and handleSetSound read this field rather
     * than their own argument, so a newer selection replaces it for any pending callback.
     */
    private Video currentVideo;

    private DePagerAdapter pagerAdapter;
    /**
     * Parallel to the tabs by index: setupTabs appends one entry per column, and the styling loop
     * reads tabItems.get(i) for tab i.
     */
    private List<TabItem> tabItems = new ArrayList<>();
    /**
     * Copied from the event flag just before a reward-ad dispatch; when it is true, the
     * remaining-count lookup in onCallBack shows the ad tip as unlimited with count 0.
     */
    private boolean adWatched;
    /**
     * Replaced on every selection in onSetWidgetClick; the event handlers act only while
     * isCurrentRequest() holds for it.
     */
    private UnlockStrategy adManager;
    private boolean awaitingPermission = false;
    /**
     * Paging cursor handed to the presenter on pull-to-refresh and load-more.
     */
    String cursor;

    /**
     * Records a resource_set event with set_type set_prompt_sound. Status 1 is sent on download
     * success, and status 2 with a reason on cancel or failure; a null video records nothing.
     */
    public void reportResourceSet(int status, Video video, String reason) {
        if (video != null) {
            AnalyticsTracker.getInstance().track(new UserActionLogSaveReq("resource_set").buildProperties("resource_id", video.getId()).buildProperties("resource_name", video.getName()).buildProperties("category_id", video.getCategoryId()).buildProperties("category_name", video.getCategory()).buildProperties("resource_author", video.getCreator()).buildProperties("set_type", "set_prompt_sound").buildProperties("resource_type", video.getType()).buildProperties("set_status", status).buildProperties("failure_reason", reason));
        }
    }

    /**
     * Records a wp_click event for the chosen sound with click_location set_prompt_sound and its
     * topic; a null video records nothing.
     */
    public void reportWpClick(Video video) {
        if (video != null) {
            AnalyticsTracker.getInstance().track(new UserActionLogSaveReq("wp_click").buildProperties("resource_id", video.getId()).buildProperties("resource_name", video.getName()).buildProperties("category_id", video.getCategoryId()).buildProperties("category_name", video.getCategory()).buildProperties("resource_author", video.getCreator()).buildProperties("click_location", "set_prompt_sound").buildProperties("resource_type", video.getType()).buildProperties("topic", video.getTopic()));
        }
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // The base activity inflates this layout, and the ButterKnife bindings above resolve
        // against it.
        return R.layout.activity_sound;
    }

    /**
     * TextWatcher and OnEditorActionListener callbacks have empty bodies; onEditorAction returns
     * false so the default editor handling still runs.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * Builds the custom view for one tab. Selected tabs get the highlight color and a visible
     * indicator image; unselected tabs use INVISIBLE, which keeps the image's space so the text
     * does not shift. The size stays 16 in both states, and onTabSelected/onTabUnselected must
     * apply the same styling.
     */
    public View getTabView(TabItem mTabEntity, boolean isSelect) {
        View view = LayoutInflater.from(this).inflate(R.layout.layout_tab_landcame, null);
        TextView tabText = view.findViewById(R.id.tv_name);
        tabText.setText(mTabEntity.getName());
        ImageView tabImage = view.findViewById(R.id.iv_image);
        if (isSelect) {
            tabText.setTextColor(getResources().getColor(R.color.color_7595EE));
            tabText.setTextSize(16);
            tabImage.setVisibility(View.VISIBLE);
        } else {
            tabText.setTextColor(getResources().getColor(R.color.color_3D424B));
            tabText.setTextSize(16);
            tabImage.setVisibility(View.INVISIBLE);
        }
        return view;
    }

    /**
     * Turns each column into a tab item, a SoundMainFragment page and a title, then wires the
     * pager and the tabs. An empty or null column list returns before anything is built, and any
     * error is only printed.
     */
    private void setupTabs() {
        try {
            ArrayList<Fragment> fragments = new ArrayList<>();
            List<String> title = new ArrayList<>();
            if (columns == null || columns.isEmpty()) {
                return;
            }
            for (SecondColumnInfo columnsInfo : columns) {
                tabItems.add(new TabItem(columnsInfo.getName(), "", ""));
                fragments.add(SoundMainFragment.newInstance(columnsId, columnsInfo.getId(), columnsInfo.getName(), columnsInfo.getChildColumns()));
                title.add(columnsInfo.getName());
            }
            pagerAdapter = new DePagerAdapter(getSupportFragmentManager(), title, fragments);

            mViewPager.setAdapter(pagerAdapter);
            // The limit equals the tab count so every page is kept around; with 5 tabs, a limit of
            // 5 covers all pages on either side of any current page.
            mViewPager.setOffscreenPageLimit(tabItems.size());
            // setupWithViewPager creates one tab per adapter title, so getTabCount() equals the
            // number of columns added in this call.
            mLayoutTab.setupWithViewPager(mViewPager);
            for (int i = 0; i < mLayoutTab.getTabCount(); i++) {
                // Only index 0 is styled as selected because the pager starts on its first page.
                View view = getTabView(tabItems.get(i), i == 0);
                TabLayout.Tab tab = mLayoutTab.getTabAt(i);
                tab.setCustomView(view);
            }

            // The first column's id becomes the presenter's starting column, matching the tab that
            // is selected first.
            ItabData tabInfo = columns.get(0);
            mPresenter.setColumnsId(tabInfo.getId());
            // The listener is added only after every tab has a custom view, since onTabSelected
            // reads tab.getCustomView().
            mLayoutTab.addOnTabSelectedListener(this);
            // A tab_click event is logged for the first column only when it has child columns, and
            // it uses the first child's id as ccolumns_id.
            if ((columns.get(0).getChildColumns() != null) && (!columns.get(0).getChildColumns().isEmpty())) {
                AnalyticsTracker.getInstance().track(
                        new UserActionLogSaveReq("tab_click")
                                .buildProperties("tab_type", "prompt_sound_columns")
                                .buildProperties("columns_id", columns.get(0).getId())
                                .buildProperties("ccolumns_id", columns.get(0).getChildColumns().get(0).getId()));
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private void onVideoSelected(Video video) {
        // Must be assigned before onSetWidgetClick, because the unlock callbacks that follow
        // resolve the sound through currentVideo.
        currentVideo = video;
        onSetWidgetClick(currentVideo);
        reportWpClick(video);
    }

    /**
     * Final step after unlocking. The show type is checked on currentVideo, so a null currentVideo
     * throws inside the try and the exception is only printed.
     */
    private void handleSetSound(Video video) {
        try {
            // Charging prompt sounds need no notification access: the service is started and the
            // audio goes straight to the charge sound path, which is used as the full download
            // target.
            if (currentVideo.getDetailShowType() == EnumShowType.充电提示音.getValue()) {
                MainService.enableAndStart();
                String dir = StoragePaths.getChargeSoundPath(GlobalApp.getContext());
                downloadAudio(video, dir);
                PrefsUtil.putBoolean("sp_enable_sound", true);
                return;
            }

            // Message sounds require notification-listener access; without it, a dialog offers to
            // open the system settings screen.
            if (isNotificationServiceEnabled(GlobalApp.getContext())) {
                Logger.log("sound", "权限已授予");
                showSetSoundDialog(this, video);

            } else {
                new CommonDialog(this, "温馨提示", "使用当前功能需开启通知使用权限", "取消", "前往开启", new CommonDialog.ResultCallback<String>() {
                    @Override
                    public void sure(String s) {
                        Intent intent = null;
                        int sdkInt = Build.VERSION.SDK_INT;
                        if (sdkInt < 22) {
                            intent = new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
                        } else {
                            intent = new Intent("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS");
                        }

                        // Set just before leaving for the settings screen, so the activity can
                        // tell that the user went to grant access.
                        SoundActivity.this.awaitingPermission = true;
                        startActivity(intent);
                    }

                    @Override
                    public void cancel() {
                        // Declining the permission prompt is reported as a failed set with a
                        // reason.
                        reportResourceSet(2, currentVideo, "取消开启通知权限");
                    }
                }).show();
                Logger.log("sound", "权限未授予");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Bottom sheet with three choices. Each choice starts the service, downloads to the same
     * sound.mp3, and sets sp_enable_sound. The choices differ only in the qq and wx flags they
     * write, so a later choice overwrites both the earlier file and the earlier flags.
     */
    private void showSetSoundDialog(Context context, Video video) {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(context);
        View view = getLayoutInflater().inflate(R.layout.dialog_set_sound, null);
        bottomSheetDialog.setContentView(view);
        //取消半透明背景
        View parent = (View) view.getParent();
        parent.setBackgroundResource(android.R.color.transparent);

        String dir = StoragePaths.getSoundDir(GlobalApp.getContext());
        // Fixed file name, so only one message sound is stored at a time.
        String dest = dir + File.separator + "sound.mp3";
        view.findViewById(R.id.tv_wx).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainService.enableAndStart();
                downloadAudio(video, dest);
                PrefsUtil.putBoolean("sp_enable_sound", true);
                PrefsUtil.putBoolean("sp_enable_wx_sound", false);
                PrefsUtil.putBoolean("sp_enable_qq_sound", true);
            }
        });
        view.findViewById(R.id.tv_qq).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainService.enableAndStart();
                downloadAudio(video, dest);
                PrefsUtil.putBoolean("sp_enable_sound", true);
                PrefsUtil.putBoolean("sp_enable_qq_sound", false);
                PrefsUtil.putBoolean("sp_enable_wx_sound", true);
            }
        });
        //开启qq铃声和微信铃声
        view.findViewById(R.id.tv_all).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainService.enableAndStart();
                downloadAudio(video, dest);
                PrefsUtil.putBoolean("sp_enable_sound", true);
                PrefsUtil.putBoolean("sp_enable_qq_sound", true);
                PrefsUtil.putBoolean("sp_enable_wx_sound", true);
            }
        });

        bottomSheetDialog.show();
    }

    private void initRecycleView() {
        // Starts with no data; onSuccess(List<Video>) fills it later, and that needs this adapter
        // to exist.
        adapter = new SoundAdapter(this, null);
        LinearLayoutManager gridLayoutManager = new LinearLayoutManager(GlobalApp.getContext());
        rvSound.setLayoutManager(gridLayoutManager);
        rvSound.setAdapter(adapter);

        // An item's setting action routes into onVideoSelected, which starts the unlock flow.
        adapter.setSettingListener(video -> onVideoSelected(video));
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Loading is skipped when injection has not supplied a presenter or when no positive
        // column id arrived.
        if (mPresenter != null && columnsId > 0) {
            Logger.log("sound", TAG + " -> lazyLoad -> columnsId: " + columnsId + ", columnsName: " + columnsName);
            mPresenter.loadPromptSounds();
        }
        initRecycleView();

        // Refresh and load-more are handled by onRefresh and onLoadMore below.
        mLayoutRefresh.setOnRefreshListener(this);
        mLayoutRefresh.setOnLoadMoreListener(this);
    }

    @Override
    public void initParms(Bundle parms) {
        // parms must be non-null; mPresenter is used right away, so injection has to have run
        // before this.
        columnsId = parms.getInt("data_columns_id");
        columnsName = parms.getString("data_columns_name");
        mPresenter.initParams(columnsId);
        Logger.log("sound", TAG + " -> columnsId: " + columnsId + ", columnsName: " + columnsName);
    }

    @OnClick({R.id.iv_back})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                // The back icon behaves like the system back action.
                onBackPressed();
                break;
        }
    }

    @Override
    public void onRefresh(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        Analytics.onEvent("action_drop_down", "下拉刷新");
        if (!NetworkUtils.getInstance().isConnected()) {
            mLayoutDefault.setVisibility(View.VISIBLE);
            refreshLayout.finishRefresh();
            if (mLayoutRefresh != null) {
                mLayoutRefresh.finishLoadMore();
            }
        } else {
            mLayoutDefault.setVisibility(View.GONE);
            if (mPresenter != null) {
                mPresenter.refreshVideos(cursor);
            }
        }
    }

    @Override
    public void onLoadMore(@NonNull com.scwang.smartrefresh.layout.api.RefreshLayout refreshLayout) {
        if (!NetworkUtils.getInstance().isConnected()) {
            mLayoutDefault.setVisibility(View.VISIBLE);
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
        } else {
            mLayoutDefault.setVisibility(View.GONE);
            if (mPresenter != null) {
                mPresenter.queryVideos(cursor);
            }
        }
    }

    @Override
    public void hasMore(boolean hasMore) {
        if (mLayoutRefresh != null) {
            mLayoutRefresh.finishRefresh();
            mLayoutRefresh.finishLoadMore();
            if (!hasMore) {
                mLayoutRefresh.finishLoadMoreWithNoMoreData();
            }
        }
    }

    @Override
    public void hideLoading() {
        if (mEmptyResult != null) {
            mEmptyResult.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onError(Throwable t) {
        // Delegates to the SoundActivityView default handling.
        SoundActivityView.super.onError(t);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        try {
            EventBus2.getInstance().post(new StopPlayEvent());
            View tabview = tab.getCustomView();
            TextView tabText = tabview.findViewById(R.id.tv_name);
            ImageView tabImage = tabview.findViewById(R.id.iv_image);

            tabText.setTextColor(getResources().getColor(R.color.color_7595EE));
            tabText.setTextSize(16);
            tabImage.setVisibility(View.VISIBLE);

            ItabData tabInfo = columns.get(tab.getPosition());
            if (mPresenter != null) {
                mPresenter.setColumnsId(tabInfo.getId());
            }
            if (mLayoutRefresh != null) {
                mLayoutRefresh.setVisibility(View.GONE);
            }
            if (mEmptyResult != null) {
                mEmptyResult.setVisibility(View.GONE);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        try {
            View tabview = tab.getCustomView();
            TextView tabText = tabview.findViewById(R.id.tv_name);
            ImageView tabImage = tabview.findViewById(R.id.iv_image);
            tabText.setTextColor(getResources().getColor(R.color.color_3D424B));
            tabText.setTextSize(16);
            tabImage.setVisibility(View.INVISIBLE);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        return false;
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the injection component, with the module bound to this view, and injects this
        // activity, which supplies mPresenter.
        SoundActivityComponent.builder().appComponent(appComponent).module(new SoundActivityModule(this)).build().inject(this);
    }

    /**
     * Wraps the sound in an UnlockRequest that carries the ad type, order source and tab type
     * codes; the last argument is this activity as the ResultCallback. A new strategy replaces the
     * previous one, so events for older requests fail isCurrentRequest(). The first handler
     * depends on whether an ad must be watched, and start() begins the flow.
     */
    public void onSetWidgetClick(Video video) {
        UnlockRequest request = new UnlockRequest(
                this,
                video,
                EnumAdShowType.解锁功能激励视频.getValue(),
                EnumOrderFrom.设提示音.getCode(),
                EnumTabType.二维码壁纸.getCode(),
                this
        );
        adManager = new WallPaperUnlockStrategy(null, request);
        UnlockHandler handler = UnlockHandlerFactory.createHandler(
                adManager.needWatchAd(),
                true
        );
        adManager.setHandler(handler);
        adManager.start();
    }

    /**
     * Time of the last handled CountFlagState event, used to drop repeats.
     */
    long lastEventTime;

    @Subscriber
    public void onEventMainThread(CountFlagState event) {
        Logger.log("sound", TAG + " -> WatchAdEvent");
        DebugLog.log(TAG + " -> onEventMainThread -> WatchAdEvent");
        long currentTime = System.currentTimeMillis();
        long timeDiff = currentTime - lastEventTime;
        if (timeDiff < 200) {
            return;
        }

        if ((adManager != null) && (adManager.isCurrentRequest())) {
            if (AppConfig2.getInstance().isMuted() || PurchaseChecker.getInstance().isVipOnly(event.getCount())) {
                if (event != null && event.isFlagged()) {
                    onCallBack(EnumVideoSetCallBackType.HandleClick.getCode());
                } else {
                    CommonImageDialog commonImageDialog = new CommonImageDialog(this, R.drawable.ic_icon_member_notify, "该功能仅会员付费使用，开通会员解锁全部功能", null, null, "立即开通", new CommonImageDialog.ImageDialogCallback<String>() {
                        @Override
                        public void onCancel() {
                        }

                        @Override
                        public void onSure() {
                            Logger.log("sound", TAG + " -> CommonImageDialog onSure");

                            // Confirming the dialog starts a purchase for the set-prompt-sound
                            // order source.
                            OrderFlow orderFlow = new OrderFlow(SoundActivity.this);
                            orderFlow.orderByOrderFrom(EnumOrderFrom.设提示音.getCode());
                        }
                    });
                    commonImageDialog.show();
                }
                lastEventTime = System.currentTimeMillis();
                return;
            }
            if (AdConfigManager.getInstance().isAdShowEnabled() && adManager.isAdEnabled()) {
                this.adWatched = event.isFlagged();
                adManager.setHandler(new RewardAdUnlockHandler());
                adManager.dispatchPreUnlock();
                lastEventTime = System.currentTimeMillis();
                return;
            }
            onCallBack(EnumVideoSetCallBackType.HandleClick.getCode());
        }
        // Also stamps the time when the event did not match the current request, so a burst of
        // stale events still counts toward the 200 ms window.
        lastEventTime = System.currentTimeMillis();
    }

    @Subscriber
    public void onEventMainThread(OpenVipEvent event) {
        Logger.log("sound", TAG + " -> OpenVipEvent");
        DebugLog.log(TAG + " -> onEventMainThread -> " + event.toString());
        if (event.isSuccessed()) {
            onCallBack(EnumVideoSetCallBackType.HandleClick.getCode());
        } else if (AppConfig2.getInstance().isMuted() || PurchaseChecker.getInstance().isVipOnly(event.getOrderFrom())) {
            if (event.isUnSupport()) {
                onCallBack(EnumVideoSetCallBackType.HandleClick.getCode());
            } else {
                CommonImageDialog commonImageDialog = new CommonImageDialog(SoundActivity.this, R.drawable.ic_icon_member_notify, "该功能仅会员付费使用，开通会员解锁全部功能", null, null, "立即开通", new CommonImageDialog.ImageDialogCallback<String>() {
                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onSure() {
                        Logger.log("sound", TAG + " -> CommonImageDialog onSure");

                        OrderFlow orderFlow = new OrderFlow(SoundActivity.this);
                        orderFlow.orderByOrderFrom(EnumOrderFrom.设提示音.getCode());
                    }
                });
                commonImageDialog.show();
            }
        } else {
            if ((AdConfigManager.getInstance().isAdShowEnabled()) && (adManager != null) && (adManager.isCurrentRequest()) && (adManager.isAdEnabled())) {
                adWatched = event.isUnSupport();
                adManager.chainHandler(new RewardAdUnlockHandler());
                adManager.dispatchPreUnlock();
                return;
            }
            onCallBack(EnumVideoSetCallBackType.HandleClick.getCode());
        }
    }

    @Override
    public void onCallBack(Integer type, Integer... result) {
        if (type == EnumVideoSetCallBackType.OnAdClose.getCode() || type == EnumVideoSetCallBackType.HandleClick.getCode()) {
            handleSetSound(currentVideo);
        } else if (type == EnumVideoSetCallBackType.ShowAdTip.getCode()) {
            boolean isInCount = DeviceInfo.consumeFreeUseCount();
            if (isInCount) {
                //直接放行
                handleSetSound(currentVideo);
                return;
            }
            //查询剩余
            RemoteApi remoteApi = new RemoteApi();
            remoteApi.queryLeaveCount(new app.callback.ResultCallback<LeaveCount>() {
                @Override
                public void onSuccess(LeaveCount data) {
                    // If an ad was already watched, the tip is shown as unlimited with count 0.
                    // With a limit, a remaining count of 0 ends the flow with no dialog, while a
                    // count of 3 shows the dialog with limit true and 3. Without a limit, the
                    // server's count is passed through as is.
                    if (adWatched) {
                        showAdTip(false, 0);
                    } else {
                        if (data.isLimit()) {
                            if (data.getLeave_count() <= 0) {
                                return;
                            }
                            showAdTip(data.isLimit(), data.getLeave_count());
                        } else {
                            showAdTip(data.isLimit(), data.getLeave_count());
                        }
                    }
                }

                @Override
                public void onError(String errMsg) {
                    //兜底
                    showAdTip(false, 0);
                }
            });
        }
    }

    /**
     * Once sp_has_shown_reward_dialog is set, the dialog is skipped and the unlock is dispatched
     * directly. Otherwise confirming dispatches the unlock and cancelling records a failed set;
     * this method never writes that preference.
     */
    private void showAdTip(boolean isLimit, int count) {
        try {
            Logger.log("sound", TAG + " -> showAdTip");
            DebugLog.log("sound", TAG + " -> showAdTip");
            if (SpHelper.getInstance().getBoolean("sp_has_shown_reward_dialog")) {
                if (adManager != null) {
                    adManager.dispatchUnlock();
                }
            } else {
                RewardAdDialog rewardDialog = new RewardAdDialog(this, "设提示音", isLimit, count, new ConfirmListener() {
                    @Override
                    public void sure() {
                        if (adManager != null) {
                            adManager.dispatchUnlock();
                        }
                    }

                    @Override
                    public void cancel() {
                        reportResourceSet(2, currentVideo, "取消广告弹窗");
                    }
                });
                if (!rewardDialog.isShowing()) {
                    rewardDialog.show();
                }

            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onSuccess(List<Video> videos, int count, int cursor) {

        // videos must be non-null. An empty list shows the empty-result view and hides the list
        // with the previous adapter data.
        Logger.log("sound_list", TAG + " -> onSuccess: " + videos.size());
        if (!videos.isEmpty()) {
            if (mLayoutRefresh != null) {
                mLayoutRefresh.setVisibility(View.VISIBLE);
            }
            if (mLayoutDefault != null) {
                mLayoutDefault.setVisibility(View.GONE);
            }
            adapter.setNewData(videos);
        } else {

            if (mEmptyResult != null) {
                mEmptyResult.setVisibility(View.VISIBLE);
            }
            if (mLayoutRefresh != null) {
                mLayoutRefresh.setVisibility(View.GONE);
                mLayoutRefresh.finishLoadMore();
            }
        }

        // Runs for both empty and non-empty results, so the pull-to-refresh indicator always
        // finishes.
        if (mLayoutRefresh != null) {
            mLayoutRefresh.finishRefresh();
        }
    }

    @Override
    public void onSuccess(List<SecondColumnInfo> secondColumnInfoList) {
        if (secondColumnInfoList != null && secondColumnInfoList.size() > 0) {
            columns.addAll(secondColumnInfoList);
            setupTabs();
        } else {
            ToastUtils.getInstance().show("获取分类列表失败");
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Asks the ring helper to stop playback, so no sound keeps playing after the activity is
        // gone.
        RingHelper.postStopEvent(GlobalApp.getContext());
    }

    /**
     * A null video or an empty audio URL returns without downloading and without reporting
     * anything.
     */
    private void downloadAudio(Video video, String dest) {
        if (video == null) {
            return;
        }
        if (video.getAudioUrl().isEmpty()) {
            return;
        }

        DownloadManager.getInstance().download(video.getAudioUrl(), dest, new DownloadCallback() {
            @Override
            public void onSuccess(long n) {
                // The success report uses currentVideo rather than the video argument.
                reportResourceSet(1, currentVideo,"");
                ToastUtils.getInstance().show(SoundActivity.this, GlobalApp.getContext().getString(R.string.set_sound_sure));
            }

            @Override
            public void onProgress(int n) {

            }

            @Override
            public void onFailure(Exception e) {
                // A failed download is reported as status 2 with a reason; no toast is shown.
                reportResourceSet(2, currentVideo,"下载铃声失败");
            }
        });
    }


    @Override
    public void onPause() {
        super.onPause();
        // Stops playback whenever the activity leaves the foreground, in the same way as switching
        // tabs.
        EventBus2.getInstance().post(new StopPlayEvent());
    }

    /**
     * The secure setting lists the enabled listener components, joined with colons, such as
     * a/b.Listener:c/d.Listener. Access counts as granted when that text contains this app's
     * package name, and a missing setting counts as not granted.
     */
    public boolean isNotificationServiceEnabled(Context context) {
        String pkgName = context.getPackageName();
        final String flat = Settings.Secure.getString(context.getContentResolver(),
                "enabled_notification_listeners");
        if (flat != null) {
            return flat.contains(pkgName);
        }
        return false;
    }

}
