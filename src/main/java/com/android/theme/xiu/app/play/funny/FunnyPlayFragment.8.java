package com.android.theme.xiu.app.play.funny;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import cg.ResultCallback;
import com.android.theme.xiu.R;
import com.android.theme.xiu.app.GlobalApp;
import com.android.theme.xiu.log.LogEnums;
import com.android.theme.xiu.model.entity.ContactInfo;
import com.android.theme.xiu.model.entity.Video;
import com.android.theme.xiu.model.enums.EnumMouldLogType;
import com.android.theme.xiu.model.enums.EnumTabType;
import com.android.theme.xiu.model.enums.EnumVideoBtnClickType;
import com.android.theme.xiu.ui.adapter.FunnyPlayerAdapter;
import com.android.theme.xiu.widget.FunnyPlayerWidget;
import com.android.theme.xiu.widget.LoadingDialog;
import com.android.theme.xiu.widget.MainfestPermissionPhoneDialog;
import com.android.theme.xiu.widget.MainfestPermissionStorageDialog;
import com.android.theme.xiu.widget.PermissionDialog;
import com.android.theme.xiu.widget.PermissionGuideTipDialog;
import com.android.theme.xiu.widget.VivoContactsPermissionDialog;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jess.arms.base.BaseFragment;
import com.galmevio.client.ui.view.RewardAdDialog1;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.elbelix.xiu.wallpaper.VideoWallPaperService;
import java.util.List;
import java.util.UUID;

import k6.ActionCallback;
import app.wallpaper3.WallpaperHelper;
import app.download.DownloadManager;
import app.download2.DownloadCallback;
import app.util2.FileUtils2;
import util.Logger;
import app.util2.SpHelper;
import app.util2.StringUtils;
import app.util2.ThreadUtils;
import app.util2.ToastUtils;
import oh.PermissionRequest;
import app.action.UnlockStrategy;
import app.util2.ActivityUtils;
import tools.ClickThrottle;
import prefs.PrefsUtil;
import debug.DebugLog;
import app.account.UserConfigCache;
import app.play.PlayView;
import app.callback.PermissionCallback;
import app.callback.PlaybackControl;
import app.callback.RefreshHandler;
import app.callback.RingSelectListener;
import app.callback.SetResultCallback;
import app.callback.VideoActionListener;
import t6.AnalyticsTracker;
import app.permission2.DeviceUtils2;
import runtime.PermissionFormatter;
import app.item.PermissionEntity;
import app.accessibility2.AccessibilityEventDispatcher;

/**
 * Fragment for a paged video player that drives the set, save and skin actions, their permission
 * dialogs, and the results that return through onActivityResult by request code.
 */
public class FunnyPlayFragment extends BaseFragment<FunnyPlayPresenter> implements PlayView, ViewPager2.PageTransformer,
        ITXVodPlayListener, VideoActionListener, PermissionCallback, RefreshHandler, PlaybackControl, ResultCallback<Integer, Integer>, RingSelectListener, View.OnLongClickListener, ActionCallback.Listener, PermissionDialog.Listener {
    public static final String TAG;
    private UnlockStrategy adHelper;

    private boolean isHidden;
    private boolean isLoaded;
    private boolean deferLoad; // isHidden && !firstTab
    private boolean firstTab;
    private boolean isPaused;
    private boolean hasMoreData;

    private int columnsId;
    private int lastPosition;
    private int tabType;
    private int amuseLocation; //分区位置
    private int moduleType;
    private int cacheSize;
    private int initialPosition;
    private int currentPageIndex;
    private int mSetCount;
    private int loadingState;
    private int adapterPosition;
    private int pageState;
    private String coverUrl;
    private String videoUrl;
    private String videoPath;
    private String audioPath;
    private long lastActionTime;

    private TXVodPlayer vodPlayer;
    private SimpleDraweeView coverView;
    private LoadingDialog loadingDialog;
    private RewardAdDialog1 rewardAdDialog;
    private TXCloudVideoView videoView;
    private LinearLayout contentLayout;
    private ConstraintLayout bottomLayout;
    private ConstraintLayout topLayout;
    private FunnyPlayerAdapter playerAdapter;
    private Video currentVideo;
    int clickedPosition;
    private PlayHandler playHandler = new PlayHandler(this);
    private DownloadCallback downloadCallback;

    @Override
    public void onSetRingtoneClick(){
        Logger.debug("avery", TAG + " -> setRingtoneClick");

        DebugLog.record(TAG + " -> setContactVideoRingtoneClick");
        AccessibilityEventDispatcher.getInstance().setClickType(clickType);
        // If accessibility is already ready, or no activity is attached, the runtime storage
        // request is skipped and the action goes straight to downloadOrSet.
        if (AccessibilityEventDispatcher.getInstance().isAccessibilityReady() || getActivity() == null) {
            downloadOrSet();
            return;
        }
        PermissionRequest.with(getActivity()).runtime().permission(PermissionFormatter.StoragePermissions.ALL)
                .onGranted(list -> refreshAfterPermissions(list))
                .onDenied(list -> loadAdConfig(list))
                .start();
    }

    @Override
    public void onVideoStateChanged(Video video, boolean changed) {
    }

    //是否还有更多数据
    @Override
    public void hasMore(boolean b) {
        Logger.debug("avery", TAG + " -> hasMore: " + b + ", columnsId: " + columnsId);
        hasMoreData = b;
    }

    public void hideLoading() {
        Logger.debug("avery", TAG + " -> hideLoading");
        // This dismisses only saveLoadingDialog and nulls it, which stops onDownloadProgress from
        // updating it. loadingDialog is handled separately by hideLoadingDialog.
        if (saveLoadingDialog != null) {
            saveLoadingDialog.dismiss();
            saveLoadingDialog = null;
        }
    }

    /**
     * Dismiss failures are caught and printed, so calling this while the window is going away does
     * not throw.
     */
    public void hideLoadingDialog() {
        try {
            Logger.debug("avery", TAG + " -> hideLoadingDialog");
            if(loadingDialog!=null){
                loadingDialog.dismiss();
                loadingDialog =null;
            }

        }catch (Throwable e){
            e.printStackTrace();
        }

    }

    private int clickType;
    private GuideHandler mGuideHandler = new GuideHandler(this);

    private ContactInfo contact;
    private List<ContactInfo> contactList;

    long lastClickTime2;
    @Override
    public void onDownloadProgress(int p) {
        try {
            // Progress is shown only while saveLoadingDialog exists, and the dialog is re-shown if
            // it was dismissed. Any failure hides it and logs the error.
            if (saveLoadingDialog != null) {
                String message = GlobalApp.getContext().getString(R.string.set) ;
                if(clickType==EnumVideoBtnClickType.下载.getCode()){
                    message = "保存中" ;
                }
                if(!saveLoadingDialog.isShowing()){
                    saveLoadingDialog.show();
                }
                // The text is the prefix plus the percent. For example, p = 42 with the 下载 type
                // gives "保存中42%", and other types use the R.string.set text. At 100 or more it is
                // replaced by a fixed message.
                saveLoadingDialog.setMessage(message+p+"%");
                if(p>=100){
                    saveLoadingDialog.setMessage("即将完成");
                }
            }
        } catch (Throwable e) {
            hideLoading();
            Logger.error("avery", TAG + " -> onProgress" +e.getMessage());
        }
    }

    @Override
    public void onVideoDetail(Video video) {
        onSetAudioClick(video, !shouldShowVipAdDialog(),true) ;
    }

    @Override
    public boolean immersionBarEnabled() {
        return false;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        Logger.debug("avery", TAG + " -> initData" + " -> columnsId: " + columnsId+", source: "+tabType);

        DebugLog.record(TAG + " -> initData" + " -> columnsId: " + columnsId+", source: "+tabType);

        // isLoaded is set, and setUpData runs, even when there is no presenter and no request is
        // made.
        isLoaded = true;
        if (mPresenter != null) {
            loadingState = 20;
            mPresenter.requestVideos(columnsId, lastPosition, amuseLocation, cacheSize, currentPageIndex, tabType, loadingState, mSetCount, coverUrl);
        }
        setUpData();
    }

    @Override
    public void initParam(Bundle bundle) {
        if (bundle != null) {
            isHidden = bundle.getBoolean("lazy_load");
            firstTab = bundle.getBoolean("is_first_tab");
            columnsId = bundle.getInt("data_columns_id");
            lastPosition = bundle.getInt("data_second_columns_id");
            amuseLocation = bundle.getInt("data_amuse_location");

            // Loading is deferred only for a lazily loaded tab that is not the first one. For
            // example, lazy_load true with is_first_tab false gives true, and lazy_load true with
            // is_first_tab true gives false.
            deferLoad = isHidden && !firstTab;
            cacheSize = bundle.getInt("data_pcolumns_id");
            // tabType defaults to the 列表栏目 code and moduleType to the 来电秀 value. currentPageIndex
            // defaults to 1. Missing int keys read as 0, booleans as false, and coverUrl as null.
            tabType = bundle.getInt("data_module", EnumTabType.列表栏目.getCode());
            moduleType = bundle.getInt("data_module_log", EnumMouldLogType.来电秀.getValue());
            initialPosition = bundle.getInt("data_video_id");
            currentPageIndex = bundle.getInt("data_page_index", 1);
            hasMoreData = bundle.getBoolean("data_has_more");
            mSetCount = bundle.getInt("data_type");
            coverUrl = bundle.getString("data_search_keyword");
        }
    }



    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Logger.debug("avery", TAG + " -> initView" + " -> columnsId: " + columnsId+", source: "+tabType);
        if (getActivity() != null) {
            // Both flags go on the host activity's window, so they apply to the whole activity and
            // not only to this fragment's view.
            getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED,
                    WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
            getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                    WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        return inflater.inflate(R.layout.fragment_video, container, false);
    }

    private int downloadState ;
    private LoadingDialog saveLoadingDialog;

    /**
     * The order of branches matters. The 下载 type always ends in onSaveSuccess. The 设铃声 type sets
     * the ringtone only if the audio file exists; otherwise it falls through to the size check
     * like the other types.
     */
    @Override
    public void onDownloadCompleted(long downloadedBytes) {
        Logger.debug("avery" ,TAG +" -> onCompleted"+" -> totalLength -> "+ downloadedBytes + " -> ClickType -> "+clickType);
        hideLoading();

        if(clickType==EnumVideoBtnClickType.下载.getCode()){
            onSaveSuccess();
        }else if(clickType==EnumVideoBtnClickType.设铃声.getCode() && FileUtils2.exists(audioPath)){
            setRingtone();
        }else if(FileUtils2.getFileSize(videoPath) >= downloadedBytes) {
            openWallpaperSetting();
            setRingtone();
            downloadState = 0;
        }else if( downloadState == 0){
            // 文件不完整时删除并重新下载一次
            downloadState ++ ;
            FileUtils2.deleteFile(videoPath);
            // The retry resets clickedPosition to 0 before starting the new download.
            int position = 0;
            clickedPosition = position;
            DownloadManager.getInstance().download(videoPath, UUID.randomUUID().toString(), videoUrl, true, downloadListener, downloadCallback);
        }
    }

    public void launchActivity(@NonNull Intent intent) {
        if (intent != null)
            ActivityUtils.startActivity(intent);
    }

    @Override
    public void onSkinBtnClick(Video video, int type) {
        // The throttle gates both skin types. Any other type is ignored.
        if (!ClickThrottle.isClickAllowed()) {
            return;
        }
        if (type == EnumVideoBtnClickType.设微信皮肤.getCode()) {
            // WeChat and QQ share one handler and are told apart only by the type passed through.
            onSetWeChatSkinClick(video, !shouldShowVipAdDialog(),true,type) ;
        }else if (type == EnumVideoBtnClickType.设QQ皮肤.getCode()) {
            onSetWeChatSkinClick(video, !shouldShowVipAdDialog(),true,type) ;
        }
    }

    @BindView(R.id.layout_loading)
    FrameLayout mLayoutLoading;
    public void hideLoadingView() {
        if (mLayoutLoading != null && mLayoutLoading.getVisibility() != View.GONE) {
            mLayoutLoading.setVisibility(View.GONE);
        }
        if (mGuideHandler != null) {
            mGuideHandler.removeMessages(4);
        }
    }

    public void showPermissionDialog() {
        Dialog dialog;
        // Vivo devices with a version in the 2.5 to 4.0 range get the Vivo contacts dialog. All
        // others get the storage dialog. Both share the same deny handling.
        if (DeviceUtils2.isVivo() && StringUtils.isVersionInRange("2.5", "4.0")) {
            dialog = new VivoContactsPermissionDialog(272, getActivity(), new PermissionCallback() {
                @Override
                public void onDeny(List<String> names, int type) {
                    // Deny handling runs in this order: do nothing if notification and overlay are
                    // both ready, go to settings if a permission is always denied, re-show the
                    // dialog on Oppo, Vivo and Xiaomi, and otherwise open the accessibility guide.
                    if (AccessibilityEventDispatcher.getInstance().isNotificationReady() && AccessibilityEventDispatcher.getInstance().isOverlayReady()) {
                        return;
                    }
                    if (PermissionRequest.hasAlwaysDeniedPermission(GlobalApp.getContext(), names)) {
                        goContactsPermission();
                        return;
                    }
                    if (DeviceUtils2.isOppo() || DeviceUtils2.isVivo() || DeviceUtils2.isXiaomi()) {
                        // This calls showPermissionDialog again, so on these brands the dialog
                        // reappears after every such denial.
                        showPermissionDialog();
                        return;
                    }
                    mPresenter.openAccessibilityGuide(FunnyPlayFragment.this, R.string.open_permission);
                }

                @Override
                public void onDismiss() {
                    onPermissionOpenFailed(AnalyticsTracker.getInstance().getCurrentSource());
                }
            }, () -> onVivoPermissionGranted());
        } else {
            dialog = new MainfestPermissionStorageDialog(272, this, new PermissionCallback() {
                @Override
                public void onDeny(List<String> names, int type) {
                    if (AccessibilityEventDispatcher.getInstance().isNotificationReady() && AccessibilityEventDispatcher.getInstance().isOverlayReady()) {
                        return;
                    }
                    if (PermissionRequest.hasAlwaysDeniedPermission(GlobalApp.getContext(), names)) {
                        goContactsPermission();
                        return;
                    }
                    if (DeviceUtils2.isOppo() || DeviceUtils2.isVivo() || DeviceUtils2.isXiaomi()) {
                        showPermissionDialog();
                        return;
                    }
                    mPresenter.openAccessibilityGuide(FunnyPlayFragment.this, R.string.open_permission);
                }

                @Override
                public void onDismiss() {
                    onPermissionOpenFailed(AnalyticsTracker.getInstance().getCurrentSource());
                }
            }, () -> onStoragePermissionGranted());
        }
        dialog.show();

    }

    @Override
    public void onVideoItemClick(Video video) {
        onSetVideoClick(video, !shouldShowVipAdDialog(), true);
    }

    //权限引导弹窗
    private PermissionGuideTipDialog permissionGuideDialog;

    @Override
    public void resetContact() {
        contactList = null;
        contact = null;
        // The click type is switched to 指定联系人 and saved to "sp_click_type" before the list
        // reloads.
        clickType = EnumVideoBtnClickType.指定联系人.getCode();
        SpHelper.getInstance().putInt("sp_click_type", clickType);
        reloadVideos();
        mPresenter.saveContactSetLog(currentVideo);
    }

    @Override
    public void onShowRewardClick() {
        Logger.debug("avery", TAG + " -> onShowRewardClick");
        if(adHelper!=null){
            adHelper.dispatchUnlock();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.debug("avery", TAG + " -> onActivityResult: " + requestCode + "," + resultCode);
        DebugLog.record(TAG + " -> onActivityResult: " + requestCode + "," + resultCode);
        try {
            // The guide dialog is dismissed for every returning request code, before any routing.
            if (permissionGuideDialog != null && permissionGuideDialog.isShowing()) {
                permissionGuideDialog.dismiss();
            }
            // The result is treated as applied only when WallpaperHelper reports it. Lock-screen
            // sets log success directly, and other types go through onWallpaperSet.
            if (requestCode == 304) {
                UserConfigCache.getInstance().setFirstLaunch(false);
                if (getActivity() != null && WallpaperHelper.isWallpaperApplied(getActivity())) {
                    if(mPresenter!=null){
                        // A callback with empty bodies is passed here, while the 260 branch passes
                        // null.
                        mPresenter.saveWallpaperSetResult(getActivity(),currentVideo, clickType, new SetResultCallback() {
                            @Override
                            public void onResult(Boolean aBoolean) {

                            }

                            @Override
                            public void onProgress(int code) {

                            }

                            @Override
                            public void dismiss() {

                            }
                        });
                    }

                    if(clickType==EnumVideoBtnClickType.设锁屏.getCode()){
                        logSetState( null , LogEnums.SET_STATE.SETTING_SUCCESS.ordinal(),LogEnums.SET_TAB.SET_LOCK_SCREEN);
                    }else{
                        onWallpaperSet();
                    }
                }else{
                    if(clickType==EnumVideoBtnClickType.设锁屏.getCode()){
                        logSetState( "取消设置锁屏", LogEnums.SET_STATE.UN_SETTING.ordinal(),LogEnums.SET_TAB.SET_LOCK_SCREEN);
                    }else{
                        logSetState( "取消设置壁纸", LogEnums.SET_STATE.UN_SETTING.ordinal(),LogEnums.SET_TAB.SET_WALL_PAPER);
                    }
                }
            } else if (requestCode == 260) {
                UserConfigCache.getInstance().setFirstLaunch(false);
                // This branch also accepts an active VideoWallPaperService as success.
                if (getActivity() != null && (VideoWallPaperService.isWallpaperActive(getActivity()) || WallpaperHelper.isWallpaperApplied(getActivity()))) {
                    if(mPresenter!=null){
                        mPresenter.saveWallpaperSetResult(getActivity(),currentVideo, clickType, null);
                    }
                    if(clickType==EnumVideoBtnClickType.设锁屏.getCode()){
                        Logger.debug("avery" ,TAG +" -> 小米系统设锁屏成功");
                        logSetState( null , LogEnums.SET_STATE.SETTING_SUCCESS.ordinal(),LogEnums.SET_TAB.SET_LOCK_SCREEN);
                    }else{
                        onWallpaperSet();
                    }
                } else {
                    if(clickType==EnumVideoBtnClickType.设锁屏.getCode()){
                        logSetState( "取消设置锁屏", LogEnums.SET_STATE.UN_SETTING.ordinal(),LogEnums.SET_TAB.SET_LOCK_SCREEN);
                    }else{
                        logSetState( "取消设置壁纸", LogEnums.SET_STATE.UN_SETTING.ordinal(),LogEnums.SET_TAB.SET_WALL_PAPER);
                        // Only on Vivo does a cancelled wallpaper show a toast and clear
                        // "sp_set_wallpaper_ex".
                        if (DeviceUtils2.isVivo()) {
                            ToastUtils.getInstance().show("应用已取消，请重新设置");
                            PrefsUtil.putBoolean("sp_set_wallpaper_ex", false);
                        }
                    }
                }
            } else if (requestCode == 4) {
                // A non-empty "contacts" extra starts the reward ad. An empty or missing list
                // cancels the selection, and a non-OK or empty result resets it. Both of those are
                // posted to the UI thread.
                if (resultCode == Activity.RESULT_OK && data != null) {
                    contactList = (List<ContactInfo>) data.getSerializableExtra("contacts");
                    if (contactList != null && contactList.size() > 0) {
                        startUnlockRewardAd();
                    } else {
                        ThreadUtils.runOnUiThread(() -> cancelSelectContact());
                    }
                } else {
                    ThreadUtils.runOnUiThread(() -> resetContactSelection());
                }
            } else if (requestCode == 5 || requestCode == 997 || requestCode == 996) {
                // While the special permission is still missing, a dialog is shown (only if the
                // activity is not finishing) and the method returns. Only when it is granted does
                // the flow continue.
                if (!AccessibilityEventDispatcher.getInstance().isSpecialPermissionGranted() && getActivity()!=null) {
                    Dialog dialog;
                    if (DeviceUtils2.isVivo() && StringUtils.isVersionInRange("2.5", "4.0")) {
                        dialog = new VivoContactsPermissionDialog(272, getActivity(), new PermissionCallback() {
                            @Override
                            public void onDeny(List<String> names, int type) {
                                if (AccessibilityEventDispatcher.getInstance().isNotificationReady() && AccessibilityEventDispatcher.getInstance().isOverlayReady()) {
                                    return;
                                }
                                if (PermissionRequest.hasAlwaysDeniedPermission(GlobalApp.getContext(), names)) {
                                    goContactsPermission();
                                    return;
                                }
                                if (DeviceUtils2.isOppo() || DeviceUtils2.isVivo() || DeviceUtils2.isXiaomi()) {
                                    showPermissionDialog();
                                    return;
                                }
                                mPresenter.openAccessibilityGuide(FunnyPlayFragment.this, R.string.open_permission);
                            }

                            @Override
                            public void onDismiss() {
                                onPermissionOpenFailed(AnalyticsTracker.getInstance().getCurrentSource());
                            }
                        }, () -> onVivoPermissionGrantedAfterResult());
                    } else {
                        dialog = new MainfestPermissionStorageDialog(272, getActivity(), new PermissionCallback() {
                            @Override
                            public void onDeny(List<String> names, int type) {
                                if (AccessibilityEventDispatcher.getInstance().isNotificationReady() && AccessibilityEventDispatcher.getInstance().isOverlayReady()) {
                                    return;
                                }
                                if (PermissionRequest.hasAlwaysDeniedPermission(GlobalApp.getContext(), names)) {
                                    goContactsPermission();
                                    return;
                                }
                                if (DeviceUtils2.isOppo() || DeviceUtils2.isVivo() || DeviceUtils2.isXiaomi()) {
                                    showPermissionDialog();
                                    return;
                                }
                                mPresenter.openAccessibilityGuide(FunnyPlayFragment.this, R.string.open_permission);
                            }

                            @Override
                            public void onDismiss() {
                                onPermissionOpenFailed(AnalyticsTracker.getInstance().getCurrentSource());
                            }
                        }, () -> refreshData());
                    }
                    if (!getActivity().isFinishing()) {
                        dialog.show();
                    }
                    return;
                }
                continueAfterSpecialPermission();

            } else if (requestCode == 263) {
                reloadVideos();
            } else if (requestCode == 264)  {
                onCreateClick();
            } else if (requestCode == 265) {
                // The retried actions zero lastActionTime before re-running the click handler.
                lastActionTime=0l ;
                onSetRingtoneClick();
            }else if (requestCode == 275) {
                lastActionTime=0l ;
                onDownloadClick() ;
            } else if( requestCode == 276){
                lastActionTime=0l ;
                downloadOrSetWithLoading(false) ;
            } else if (requestCode == 117) {
                // The video resumes whatever the result was. clickType is overwritten from the
                // result, defaulting to the 设来电秀 code.
                resumeVideo();
                if (resultCode == Activity.RESULT_OK && data != null) {
                    int result = data.getIntExtra("set_status", 0);
                    String msg = data.getStringExtra("set_reason");
                    clickType = data.getIntExtra("click_type", EnumVideoBtnClickType.设来电秀.getCode());
                    boolean needCheckPermission = data.getBooleanExtra("get_unopen_permission", false);
                    boolean isShowSetMoreDialog = data.getBooleanExtra("show_set_more_dialog", false);

                    if(needCheckPermission){
                        String images =null;
                        if(mPresenter!=null){
                            // Without a presenter the missing-permission text stays null and is
                            // logged as null.
                            images =mPresenter.getMissingPermissions(clickType);
                        }
                        saveSetLog( msg , images, result,LogEnums.SET_TAB.SET_VIDEO);
                    }else{
                        logSetState( msg, result, LogEnums.SET_TAB.SET_VIDEO);
                    }

                    if(isShowSetMoreDialog){
                        getActivity().runOnUiThread(() -> refreshFromNetwork()) ;
                    }
                } else {
                    logSetState( "来电秀未设置-点击返回", LogEnums.SET_STATE.UN_SETTING.getCode(), LogEnums.SET_TAB.SET_VIDEO);
                }
            } else if (requestCode == 118) {
                PrefsUtil.putBoolean("sp_block_incall_video", false);
                logSetState( null, LogEnums.SET_STATE.SETTING_SUCCESS.ordinal(), LogEnums.SET_TAB.SET_VIDEO);
            }else if(requestCode==305){
                FunnyPlayerWidget funnyPlayerWidget = playerAdapter.findWidget(adapterPosition);
                if(funnyPlayerWidget!=null){
                    // The lock-screen text is re-initialised only for videos whose list show type
                    // is 7.
                    if(currentVideo!=null && currentVideo.getListShowType()==7){
                        funnyPlayerWidget.initLockScreenText();
                    }
                }
            }else {
                // These remaining codes continue only with a non-zero click type, and code 111
                // stops here too.
                if (clickType == 0) {
                    resetLastErrorVideo();
                    return;
                }

                if (requestCode==111) {
                    return;
                }

                AccessibilityEventDispatcher.getInstance().setClickType(clickType);
                if (DeviceUtils2.isXiaomi()) {
                    // onActivityResult runs on the main thread, so on Xiaomi this pause blocks the
                    // UI for 400 ms before the permission checks.
                    ThreadUtils.sleep(400L);
                }
                // The checks run in order: the guide dialog if permissions are missing, then a
                // silent basic request, then the one-time phone dialog. Each one ends handling.
                if (mPresenter.isPermissionMissing(clickType)) { //判断是否缺少权限
                    permissionGuideDialog = new PermissionGuideTipDialog(FunnyPlayFragment.this, this);
                    permissionGuideDialog.show();
                    return;
                }

                if (!mPresenter.checkPermissionPending(getActivity())) {
                    requestBasicPermissionSilently( true);
                    return;
                }

                // 电话权限弹窗只弹一次
                PermissionEntity permissionEntity = AccessibilityEventDispatcher.getInstance().getPermissionEntity();
                boolean showCachePermission = SpHelper.getInstance().getBoolean("key_permission_phone", false);
                // The lock-screen type, Huawei devices, and a null permission entity skip the
                // phone dialog.
                if (clickType != EnumVideoBtnClickType.设锁屏.getCode() && !DeviceUtils2.isHuawei() && permissionEntity != null && !showCachePermission) {
                    // The flag is written before the activity check, so the phone dialog is never
                    // offered again even if it could not be shown this time.
                    SpHelper.getInstance().putBoolean("key_permission_phone", true);
                    if (getActivity() != null && !getActivity().isFinishing()) {
                        new MainfestPermissionPhoneDialog(getActivity(), this).show();
                    }
                    return;
                }

                if (DeviceUtils2.isOppo() && TextUtils.equals(DeviceUtils2.getRomVersion(), "V3.0")) {
                    rebuildAdapter();
                }

                // Only a positive click type clears the opening flags.
                if (clickType > 0) {
                    SpHelper.getInstance().remove("sp_is_opening");
                    SpHelper.getInstance().remove("sp_has_opened_all");
                }
                lastActionTime=0l ;

                // Only 999 and 998 trigger a follow-up action. Other codes stop after the checks
                // above.
                if (requestCode == 999) {
                    downloadOrSet();
                } else if (requestCode == 998) {
                    resume();
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

}
