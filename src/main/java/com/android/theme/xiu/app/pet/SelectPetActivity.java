/*
 * Lets the user browse a paged three-column grid of pets, preview one, and install it as a desk
 * pet through a chain of unlock, permission and download steps. The presenter fills the adapter
 * through showPetList and fills selectedSkills through showPetSkills. The theme button builds a
 * Video and starts an unlock strategy, whose results come back through onCallBack or the
 * CountFlagState and OpenVipEvent subscribers. Those paths lead to checkPermissionAndSet or
 * onActivityResult, which download the pet resource once storage and guide checks pass. The
 * download callback persists the pet and its skills and broadcasts an open action. selectedPet,
 * selectedSkills, videoController and pendingAdResult are shared across these callbacks.
 */
package com.android.theme.xiu.app.pet;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.theme.xiu.R;
import com.android.theme.xiu.app.GlobalApp;
import com.android.theme.xiu.core.keeplive.MainService;
import com.android.theme.xiu.model.entity.PetInfo;
import com.android.theme.xiu.model.entity.PetSkillInfo;
import com.android.theme.xiu.model.entity.LeaveCount;
import com.android.theme.xiu.model.entity.Video;
import com.android.theme.xiu.model.enums.EnumAdShowType;
import com.android.theme.xiu.model.enums.EnumTabType;
import com.android.theme.xiu.model.enums.EnumVideoBtnClickType;
import com.android.theme.xiu.model.enums.EnumVideoSetCallBackType;
import com.android.theme.xiu.model.req.UserActionLogSaveReq;
import com.android.theme.xiu.ui.activity.BaseBzShowActivity;
import com.android.theme.xiu.widget.CommonImageDialog;
import com.android.theme.xiu.widget.PermissionGuideTipDialog1;
import com.android.theme.xiu.widget.RewardAdDialog;
import com.google.gson.Gson;
import com.galmevio.client.domain.enums.EnumOrderFrom;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import app.accessibility2.AccessibilityEventDispatcher;
import app.account.AppConfig2;
import ads.AdConfigManager;
import analytics.AnalyticsTracker;
import app.callback.ConfirmListener;
import app.callback.PermissionCallback;
import callback.ResultCallback;
import debug.DebugLog;
import com.jess.arms.di.component.AppComponent;
import download.WidgetDownloader;
import app.event.CountFlagState;
import app.event.OpenVipEvent;
import app.injection.SelectPetComponent;
import app.di.SelectPetModule;
import app.order.OrderFlow;
import app.permission2.DeviceUtils2;
import app.permission2.PermissionGuideHelper;
import runtime.PermissionFormatter;
import prefs.PrefsUtil;
import purchase.PurchaseChecker;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import ad.RemoteApi;
import com.yanzhenjie.permission.AndPermission;
import selectpet.SelectPetView;
import app.item.PhoneStoragePermission;
import app.action.RewardAdUnlockHandler;
import app.action.UnlockHandler;
import app.action.UnlockHandlerFactory;
import app.action.UnlockRequest;
import app.action.UnlockStrategy;
import app.action.WallPaperUnlockStrategy;
import app.util2.ActivityUtils;
import app.util2.DeviceInfo;
import app.util2.ImageLoader2;
import util.Logger;
import app.util2.NetworkUtils;
import app.util2.SpHelper;
import app.util2.StoragePaths;
import app.util2.ThreadUtils;
import app.util2.ToastUtils;

import org.simple.eventbus.Subscriber;

/**
 * Serves as the presenter's view, as the unlock request's callback (an Integer code plus an
 * Integer array) and as the load-more listener of the refresh layout.
 */
public class SelectPetActivity extends BaseBzShowActivity<SelectPetActivityPresenter> implements SelectPetView, ResultCallback<Integer, Integer>, OnLoadMoreListener {

    @BindView(R.id.rv_select_pet)
    RecyclerView rv_select_pet;

    @BindView(R.id.iv_setting)
    ImageView ivSetting;

    @BindView(R.id.mRefreshLayout)
    SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.iv_bg)
    ImageView ivBg;

    @BindView(R.id.iv_pet)
    ImageView ivPet;

    SelectPetAdapter adapter;

    /**
     * Pet shown in the preview; it is set to the first item of page 1, replaced on each tap, and
     * read by downloadOrSet and onDownloadComplete.
     */
    PetInfo selectedPet;

    /**
     * Each showPetSkills call appends at most four skills. Their ids, each followed by a comma,
     * form the ext_info analytics value: ids 3 and 7 give "3,7,".
     */
    List<PetSkillInfo> selectedSkills = new ArrayList<>();

    /**
     * Strategy of the latest unlock; it is replaced on every theme click and consulted by both
     * event subscribers and by the ad tip dialog.
     */
    private UnlockStrategy videoController;
    private Video widgetVideo;
    /**
     * Copied from the event's isVip flag just before a reward-ad pre-unlock; while true, the ad
     * tip is shown without a remaining count.
     */
    private boolean pendingAdResult;  // 是否等待广告
    /**
     * Written by hasMore; onLoadMore only asks for another page while it is true.
     */
    protected boolean hasMoreData;

    private PermissionGuideTipDialog1 permissionGuideDialog;
    /**
     * Time the last CountFlagState passed both filters; events arriving less than 200 ms later are
     * dropped.
     */
    long lastEventTime;

    @Override
    public void initParms(Bundle parms) {
       // The column id must reach the presenter before initData queries; a missing key gives 0
       // from getInt.
       if(parms != null){
           int columnsId = parms.getInt("data_columns_id");
           if(mPresenter != null){
               mPresenter.initParams(columnsId);
           }
       }
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_select_pet;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        initRecycleView();

        // The icon mirrors the persisted desk-pet enable flag, which defaults to off.
        updateSettingIcon(ivSetting,  PrefsUtil.getBoolean("sp_enable_select_pet", false));

        mRefreshLayout.setOnLoadMoreListener(this);
        // Only load-more paging is used; pull-to-refresh stays disabled.
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableLoadMore(true);

        if(mPresenter != null){
            // Pets and skills are fetched independently, and the results arrive through
            // showPetList and showPetSkills.
            mPresenter.queryPetList();
            mPresenter.querySkillList();
        }
    }

    private void initRecycleView() {
        // The adapter starts empty, and showPetList supplies each page.
        adapter = new SelectPetAdapter(this, null);
        GridLayoutManager manager = new GridLayoutManager(GlobalApp.getContext(), 3);
        rv_select_pet.setLayoutManager(manager);
        rv_select_pet.setAdapter(adapter);
        adapter.setOnItemClickListener(new SelectPetAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(PetInfo info) {
                // A tap only changes the preview. The URLs go to the _preview keys, not to the
                // live keys that onDownloadComplete writes, so the installed pet is unchanged
                // until a new download finishes.
                selectedPet = info;
                PrefsUtil.putString("key_data_url_bg_preview", info.getBgPagUrl());
                PrefsUtil.putString("key_data_url_pet_preview", selectedPet.getTopPagUrl());
                ImageLoader2.load(ivPet, info.getGifUrl());
            }
        });
    }

    @Override
    public void onError(Throwable throwable) {
        SelectPetView.super.onError(throwable);
    }

    @Override
    public void onFailure() {

    }

    @Override
    public void hideLoading() {
        SelectPetView.super.hideLoading();
    }

    @Override
    public void onBackPressed() {
        // RESULT_OK is returned on every exit, including through the close button.
        setResult(RESULT_OK);
        super.onBackPressed();
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        SelectPetComponent.builder().appComponent(appComponent).selectPetModule(new SelectPetModule(this)).build().inject(this);
    }

    @Override
    public void showPetSkills(List<PetSkillInfo> result) {
        // A null or empty result leaves the list untouched; otherwise the first four are appended,
        // so a result of six adds indices 0 to 3.
        if(result != null && result.size() > 0){
            int maxSize = Math.min(result.size(), 4);
            selectedSkills.addAll(result.subList(0, maxSize));
        }
    }


    @OnClick({R.id.iv_close_temp, R.id.iv_theme, R.id.iv_setting})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_close_temp:
                onBackPressed();
                break;
            case R.id.iv_setting:
                // Turning the pet off persists false and broadcasts the close action. Turning it
                // on only flips the flag and the icon, without any broadcast.
                if (PrefsUtil.getBoolean("sp_enable_select_pet", false)) {
                    Logger.debug("casey", TAG + "关闭桌面宠物");
                    PrefsUtil.putBoolean("sp_enable_select_pet", false);
                    updateSettingIcon(ivSetting, false);
                    Intent intent = new Intent();
                    intent.setAction("com.bz.xiu.CLOSE_DESK_PET");
                    sendBroadcast(intent);

                } else {
                    PrefsUtil.putBoolean("sp_enable_select_pet", true);
                    updateSettingIcon(ivSetting, true);
                }
                break;
            case R.id.iv_theme:
                // The service is started before the unlock flow; the skill ids are joined for the
                // click log only.
                MainService.start();
                String appcodes = "";
                if(selectedSkills != null && !selectedSkills.isEmpty()){
                    for (PetSkillInfo itemInfo:selectedSkills) {
                        appcodes = appcodes+itemInfo.getId()+",";
                    }
                }
                widgetVideo = new Video();
                widgetVideo.setName("主题组件");
                // Current epoch seconds, truncated to int, serve as the id of the throwaway Video.
                int id = (int) (System.currentTimeMillis() / 1000);
                widgetVideo.setId(id);
                onSetWidgetClick(widgetVideo);

                // The click is logged only when a pet is selected, with biz_type 8 and the joined
                // skill ids.
                if (selectedPet != null) {
                    UserActionLogSaveReq userActionLogSaveReq = new UserActionLogSaveReq("page_click")
                            .buildProperties("click_location", "set_pet")
                            .buildProperties("biz_id", selectedPet.getId())
                            .buildProperties("biz_type", 8)
                            .buildProperties("ext_info",appcodes);
                    AnalyticsTracker.getInstance().track(userActionLogSaveReq);
                }
                break;
        }
    }

    /**
     * If storage is missing, it requests it, and on grant either opens the permission guide
     * (request code 998) or downloads. If storage is already granted, it makes the same choice but
     * starts the service before downloading.
     */
    public void checkPermissionAndSet(){
        Logger.debug("morgan", TAG + " -> checkPermissionAndSet");
        DebugLog.print(TAG + " -> checkPermissionAndSet");
        String[] permissions = PermissionFormatter.StoragePermissions.STORAGE;
        boolean flag  = AndPermission.hasPermissions(this, permissions);
        // goOpen is computed before the request, so the grant callback acts on the state at
        // request time.
        boolean goOpen = isGotoPermissionGuide();
        Logger.debug("morgan", TAG + " -> checkPermissionAndSet flag : " + flag);
        Logger.debug("morgan", TAG + " -> checkPermissionAndSet goOpen : " + goOpen);
        if(!flag){
            AndPermission.with(this).runtime().permission(permissions)
                    .onGranted(list -> onPermissionResult(goOpen, list))
                    .onDenied(list -> onPermissionDenied(list))
                    .start();
        } else {
            if (goOpen) {
                ActivityUtils.startPermissionGuide(this, 998, false);
            }else {
                MainService.start();
                downloadOrSet();
            }
        }
    }

    private void onPermissionResult(boolean goOpen, List permissions) {
        // 有权限
        if(goOpen){
            ActivityUtils.startPermissionGuide(this, 998, false);
        } else {
            downloadOrSet();
        }
    }

    private void onPermissionDenied(List permissions) {
        // When storage is permanently denied, it launches the permission intent (263) and then the
        // settings intent (111). Both results return through onActivityResult, which rechecks
        // storage; otherwise a toast asks for storage access.
        if(AndPermission.hasAlwaysDeniedPermission(this, PermissionFormatter.StoragePermissions.STORAGE)){
            PhoneStoragePermission permission = new PhoneStoragePermission();
            permission.setType(permission.getDefaultType());
            try {
                startActivityForResult(permission.getPermissionIntent(), 263);
                startActivityForResult(permission.getSettingsIntent(), 111);
            } catch (Exception e){
                e.printStackTrace();
            }
        } else {
            ToastUtils.getInstance().show("请授予读写外部存储权限");
        }
    }

    /**
     * It does nothing without a selected pet or with an empty resource URL. The target path is
     * derived from the pet id, and exceptions are logged rather than rethrown.
     */
    private void downloadOrSet() {
        Logger.debug("casey", TAG + " -> downloadOrSet");
        try {
            if (selectedPet == null) return;
            WidgetDownloader downloader = new WidgetDownloader(SelectPetActivity.this, result -> onDownloadComplete(result));
            if (!TextUtils.isEmpty(selectedPet.getResourceUrl())) {
                downloader.download(selectedPet.getResourceUrl(), StoragePaths.getDeskPetPath(selectedPet.getId()));
            }
        } catch (Exception e) {
            Logger.error("casey", e.toString());
        }
    }

    private void updateSettingIcon(ImageView iv, boolean setting) {
        if (iv != null) {
            iv.setImageResource(setting ? R.drawable.ic_desk_pet_open : R.drawable.ic_desk_pet_close);
        }
    }

    /**
     * Every effect here requires at least one selected skill; with none, a finished download
     * changes nothing.
     */
    private void onDownloadComplete(String result) {
        Logger.debug("casey", "下载数据回调");
        if(selectedSkills != null && selectedSkills.size() > 0){
            String appcodes = "";
            for (PetSkillInfo itemInfo:selectedSkills) {
                appcodes = appcodes+itemInfo.getId()+",";
            }
            UserActionLogSaveReq userActionLogSaveReq = new UserActionLogSaveReq("resource_set")
                    .buildProperties("set_type", "set_pet")
                    .buildProperties("set_status", 1)
                    .buildProperties("biz_id", selectedPet.getId())
                    .buildProperties("biz_type", 8)
                    .buildProperties("ext_info", appcodes);
            AnalyticsTracker.getInstance().track(userActionLogSaveReq);
            // 保存技能使用信息
            Gson gson = new Gson();
            // The skills are stored as JSON under desk_pet_info together with the selected pet's
            // id.
            String callBackData = gson.toJson(selectedSkills);
            PrefsUtil.putString("desk_pet_info", callBackData);
            PrefsUtil.putInt("desk_pet_info_id", selectedPet.getId());
            PrefsUtil.putString("desk_pet_info", callBackData);
            PrefsUtil.putInt("desk_pet_info_id", selectedPet.getId());

            // The live keys are separate from the _preview keys written when an item is tapped.
            PrefsUtil.putBoolean("sp_enable_select_pet", true);
            PrefsUtil.putString("key_data_url_bg", selectedPet.getBgPagUrl());
            PrefsUtil.putString("key_data_url_pet", selectedPet.getTopPagUrl());

            updateSettingIcon(ivSetting, true);
            // 开启桌面宠物
            Intent intent = new Intent();
            intent.setAction("com.bz.xiu.OPEN_DESK_PET");
            sendBroadcast(intent);

            ToastUtils.getInstance().show("宠物已生成，快去使用吧~");
        }

    }

    /**
     * The request carries the reward-video show type, the desk-pet order source and the tab value,
     * with this activity as its callback. The handler is chosen by whether the strategy needs an
     * ad, and the results return through onCallBack or the event subscribers.
     */
    public void onSetWidgetClick(Video video) {
        UnlockRequest request = new UnlockRequest(this, video, EnumAdShowType.解锁功能激励视频.getCode(),
                EnumOrderFrom.设桌面宠物.getValue(), EnumTabType.二维码壁纸.getValue(), this);
        videoController = new WallPaperUnlockStrategy(null, request);
        UnlockHandler unlockHandler =
                UnlockHandlerFactory.createHandler(videoController.needWatchAd(), true);
        videoController.setHandler(unlockHandler);
        videoController.start();
    }

    @Override
    public void onCallBack(Integer code, Integer[] obj) {
        Logger.debug("morgan", TAG + " -> onCallBack -> " + code);
        AccessibilityEventDispatcher.getInstance().setClickType(EnumVideoBtnClickType.设置桌面宠物.getValue());
        if (code == EnumVideoSetCallBackType.OnAdClose.getValue()
                || code == EnumVideoSetCallBackType.HandleClick.getValue()) {
            checkPermissionAndSet();
        } else if (code == EnumVideoSetCallBackType.ShowAdTip.getValue()) {
            hideLoading();
            if (DeviceInfo.consumeFreeUseCount()) {
                checkPermissionAndSet();
            } else {
                new RemoteApi().queryLeaveCount(new app.callback.ResultCallback<LeaveCount>() {
                    @Override
                    public void onSuccess(LeaveCount leaveCount) {
                        // If the limit is on with 3 left, showAdTip(true, 3) runs. If the limit is
                        // on with 0 left, nothing is shown. With no limit, the tip shows without a
                        // count. A pending ad result overrides all of these.
                        if (pendingAdResult) {
                            showAdTip(false, 0);
                        } else {
                            if (leaveCount.isLimit()) {
                                if (leaveCount.getLeave_count() > 0) {
                                    showAdTip(true, leaveCount.getLeave_count());
                                }
                            } else {
                                showAdTip(false, leaveCount.getLeave_count());
                            }
                        }
                    }

                    @Override
                    public void onError(String error) {
                        // A failed query still shows the tip, without a count, so the flow can go
                        // on.
                        showAdTip(false, 0);
                    }
                });
            }
        }
    }

    /**
     * Once the reward dialog has been shown before, the dialog is skipped and the unlock is
     * dispatched directly. Confirming dispatches the unlock, cancelling does nothing, and any
     * throwable is only printed.
     */
    private void showAdTip(boolean isShowRemainCount, int remainCount) {
        try {
            Logger.debug("morgan", TAG + " -> showAdTip");
            DebugLog.log("morgan", TAG + " -> showAdTip");
            if (SpHelper.getInstance().getBoolean("sp_has_shown_reward_dialog")) {
                if (videoController != null) videoController.dispatchUnlock();
                return;
            }
            RewardAdDialog dialog = new RewardAdDialog(this, "设桌面宠物",
                    isShowRemainCount, remainCount, new ConfirmListener() {
                @Override
                public void sure() {
                    if (videoController != null) {
                        videoController.dispatchUnlock();
                    }
                }

                @Override
                public void cancel() {

                }
            });
            if (!dialog.isShowing()) dialog.show();
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    /**
     * Returns true while a guide is still needed. The full guide requires A, M and the overlay;
     * otherwise M and the overlay suffice. For example, with the full guide not needed and M and
     * the overlay on, it returns false even with A off.
     */
    public boolean isGotoPermissionGuide(){
        boolean flag = true;
        boolean hasModelA = AccessibilityEventDispatcher.getInstance().isModelAEnabled();
        boolean hasModelM = AccessibilityEventDispatcher.getInstance().isModelMEnabled();
        boolean hasFloatPermission = AccessibilityEventDispatcher.getInstance().hasFloatPermission();
        if(PermissionGuideHelper.needsFullGuide()){
            if(hasModelA && hasModelM && hasFloatPermission){
                flag = false;
            }
        } else {
            if(hasModelM && hasFloatPermission){
                flag = false;
            }
        }
        return flag;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Every request code is handled the same way. The guide dialog is dismissed, storage is
        // required, the click type is set, and some devices pause for a moment. Then either the
        // guide dialog is shown again or the pet is downloaded.
        super.onActivityResult(requestCode, resultCode, data);
        try {
            Logger.debug("morgan",TAG+" 设置桌面宠物-> onActivityResult : requestCode : " + requestCode);
            if(permissionGuideDialog != null && permissionGuideDialog.isShowing()){
                permissionGuideDialog.dismiss();
            }
            if (!AndPermission.hasPermissions(SelectPetActivity.this, PermissionFormatter.StoragePermissions.STORAGE)){
                ToastUtils.getInstance().show("请授予读写外部存储权限");
                return;
            }
            Logger.debug("morgan",TAG+" 设置桌面宠物-> onActivityResult : requestCode : " + requestCode);
            AccessibilityEventDispatcher.getInstance().setClickType(EnumVideoBtnClickType.设置桌面宠物.getValue());
            // The 400 ms pause happens only where DeviceUtils2.needsDelay reports true, and it
            // comes before the guide recheck.
            if(DeviceUtils2.needsDelay()){
                ThreadUtils.sleep(400L);
            }
            Logger.debug("morgan",TAG+" 设置桌面宠物-> onActivityResult : requestCode : " + requestCode);
            if(isGotoPermissionGuide()){
                Logger.debug("morgan",TAG+" 设置桌面宠物-> onActivityResult : requestCode : " + requestCode);
                permissionGuideDialog = new PermissionGuideTipDialog1(SelectPetActivity.this, new PermissionCallback() {
                    @Override
                    public void onDeny(List<String> permissions, int code) {

                    }

                    @Override
                    public void onDismiss() {

                    }
                });
                permissionGuideDialog.show();
            } else {
                Logger.debug("morgan",TAG+" 设置桌面宠物-> onActivityResult : requestCode : " + requestCode);
                downloadOrSet();
                Logger.debug("morgan",TAG+" 设置桌面宠物-> onActivityResult : requestCode : " + requestCode);
                // The opening flags are cleared only on the download path, not when the guide is
                // shown again.
                SpHelper.getInstance().remove("sp_is_opening");
                SpHelper.getInstance().remove("sp_has_opened_all");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showPetList(List<PetInfo> result, int pageIndex, int pageSize) {
        if(adapter != null && result != null && !result.isEmpty()){
            if(mPresenter != null && mPresenter.getPageIndex() == 1){
                selectedPet = result.get(0);
                PrefsUtil.putString("key_data_url_bg_preview", selectedPet.getBgPagUrl());
                PrefsUtil.putString("key_data_url_pet_preview", selectedPet.getTopPagUrl());
                PetInfo info = result.get(0);
                info.setSelected(true);
                ImageLoader2.load(ivPet, result.get(0).getGifUrl());
            }
            adapter.setNewData(result, pageIndex, pageSize);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Events are debounced by 200 ms, and those from other order sources are ignored. The event
     * acts only while the controller's request is current. VIP-gated features either proceed (for
     * VIP users) or show a purchase dialog; otherwise it runs a reward-ad pre-unlock when ads are
     * on, or proceeds directly.
     */
    @Subscriber
    public void onEventMainThread(CountFlagState event){
        Logger.debug("morgan", TAG + " -> WatchAdEvent");
        DebugLog.print(TAG+" -> onEventMainThread -> WatchAdEvent");
        if((System.currentTimeMillis() - lastEventTime)< 200){
            return;
        }
        if(event != null && event.getOrderFrom() != EnumOrderFrom.设桌面宠物.getValue()){
            Logger.debug("morgan", TAG + " -> return");
            return;
        }
        Logger.debug("morgan", TAG + " -> getOrderFrom() " + event.getOrderFrom());
        if(videoController != null && videoController.isCurrentRequest()){
            if ((AppConfig2.getInstance().isMuted() || PurchaseChecker.getInstance().requiresVip(event.getOrderFrom()))) {
                if(event.isVip()){
                    onCallBack(EnumVideoSetCallBackType.HandleClick.getValue(), new Integer[]{});
                } else {
                    new CommonImageDialog(this, R.drawable.ic_pop_vip, "该功能仅会员付费使用，开通会员解锁全部功能", null, null, "立即开通",
                            new CommonImageDialog.OnButtonClickListener<String>(){
                                @Override
                                public void onSure() {
                                    Logger.debug("morgan", TAG + " -> CommonImageDialog onSure");
                                    new OrderFlow(SelectPetActivity.this).orderByOrderFrom(EnumOrderFrom.设桌面宠物.getValue());
                                }

                                @Override
                                public void onCancel() {}
                            }).show();
                }
            } else if(AdConfigManager.getInstance().isAdShowEnabled() && videoController.isAdEnabled()){
                pendingAdResult = event.isVip();
                // Here setHandler replaces the handler; the OpenVipEvent path uses chainHandler
                // instead.
                videoController.setHandler(new RewardAdUnlockHandler());
                videoController.dispatchPreUnlock();
            } else {
                onCallBack(EnumVideoSetCallBackType.HandleClick.getValue(), new Integer[]{});
            }
        }
        // The timestamp is refreshed only after an event passes both filters.
        lastEventTime = System.currentTimeMillis();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        Logger.debug("morgan", TAG + " -> onLoadMore");
        if (!NetworkUtils.getInstance().isConnected()) {
            refreshLayout.finishRefresh();
            refreshLayout.finishLoadMore();
            return ;
        }
        if(mPresenter != null && hasMoreData){
            mPresenter.queryPetList();
        }
    }

    @Override
    public void hasMore(boolean hasMore) {
        if(mRefreshLayout != null){
            mRefreshLayout.finishRefresh();
            mRefreshLayout.finishLoadMore();
            hasMoreData = hasMore;
            if(!hasMore){
                mRefreshLayout.finishLoadMoreWithNoMoreData();
            }
        }
    }

    @Subscriber
    public void onEventMainThread(OpenVipEvent event){
        Logger.debug("morgan", TAG + " -> OpenVipEvent");
        DebugLog.print(TAG + " -> onEventMainThread -> " + event.toString());
        if(event.getOrderFrom() != EnumOrderFrom.设桌面宠物.getValue()){
            Logger.debug("morgan", TAG + " -> return");
            return;
        }
        if(event.isSuccess()){
            onCallBack(EnumVideoSetCallBackType.HandleClick.getValue(), new Integer[]{});
            return;
        }
        if ((AppConfig2.getInstance().isMuted() || PurchaseChecker.getInstance().requiresVip(event.getOrderFrom()))) {
            if(event.isVip()){
                onCallBack(EnumVideoSetCallBackType.HandleClick.getValue(), new Integer[]{});
                return ;
            }
            new CommonImageDialog(this, R.drawable.ic_pop_vip, "该功能仅会员付费使用，开通会员解锁全部功能", null, null, "立即开通",
                    new CommonImageDialog.OnButtonClickListener<String>(){
                        @Override
                        public void onSure() {
                            Logger.debug("morgan", TAG + " -> CommonImageDialog onSure");
                            new OrderFlow(SelectPetActivity.this).orderByOrderFrom(EnumOrderFrom.设桌面宠物.getValue());
                        }

                        @Override
                        public void onCancel() {}
                    }).show();
            return;
        }

        if(AdConfigManager.getInstance().isAdShowEnabled() && videoController != null && videoController.isCurrentRequest() && videoController.isAdEnabled()) {
            pendingAdResult = event.isVip();
            videoController.chainHandler(new RewardAdUnlockHandler());
            videoController.dispatchPreUnlock();
        } else {
            onCallBack(EnumVideoSetCallBackType.HandleClick.getValue(), new Integer[]{});
        }
    }
}
