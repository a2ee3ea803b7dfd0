/*
 * Shows a suit of four child resources (a chat skin video or image, a nickname, a picture set and
 * a notification sound) and applies all four after an unlock and permission flow. The parent video
 * arrives in the intent, and initParms sorts its children into four fields by detail show type. A
 * set request runs startSetWeChatSkinFlow, whose unlock strategy reports back through onCallBack;
 * the CountFlagState and OpenVipEvent subscribers also route into onCallBack or into the strategy.
 * onCallBack leads to checkPermissionAndSet and then downloadOrSet, which starts four independent
 * tasks whose success flags are joined in showSuccessDialog.
 */
package com.android.theme.xiu.app.wxsuit;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.accessibility2.AccessibilityEventDispatcher;
import ads.AdConfigManager;
import analytics.AnalyticsTracker;
import ad.RemoteApi;
import callback.ResultCallback;
import com.android.theme.xiu.R;
import com.android.theme.xiu.app.GlobalApp;
import com.android.theme.xiu.core.keeplive.MainService;
import com.android.theme.xiu.model.entity.LeaveCount;
import com.android.theme.xiu.model.entity.Video;
import com.android.theme.xiu.model.enums.EnumAdShowType;
import com.android.theme.xiu.model.enums.EnumCollectQueryType;
import com.android.theme.xiu.model.enums.EnumShowType;
import com.android.theme.xiu.model.enums.EnumTabType;
import com.android.theme.xiu.model.enums.EnumVideoBtnClickType;
import com.android.theme.xiu.model.enums.EnumVideoSetCallBackType;
import com.android.theme.xiu.model.req.UserActionLogSaveReq;
import com.android.theme.xiu.ui.activity.BaseBzShowActivity;
import com.android.theme.xiu.ui.adapter.WxSuitAdapter;
import com.android.theme.xiu.widget.CommonImageDialog;
import com.android.theme.xiu.widget.LoadingDialog;
import com.android.theme.xiu.widget.PermissionGuideTipDialog1;
import com.android.theme.xiu.widget.RewardAdDialog;
import com.android.theme.xiu.widget.WallPaperSetSuccessDialog;
import com.galmevio.client.domain.enums.EnumOrderFrom;
import app.account.AppConfig2;
import debug.DebugLog;
import com.jess.arms.di.component.AppComponent;
import download.DownloadListener;
import app.download.DownloadManager;
import download.DownloadTask;
import app.event.CountFlagState;
import app.event.OpenVipEvent;
import runtime.PermissionFormatter;
import app.item.PhoneStoragePermission;
import app.callback.ConfirmListener;
import app.callback.PermissionCallback;
import app.order.OrderFlow;
import com.yanzhenjie.permission.AndPermission;
import prefs.PrefsUtil;
import purchase.PurchaseChecker;
import app.permission2.DeviceUtils2;
import app.permission2.PermissionGuideHelper;
import app.util.StringUtils;
import app.action.RewardAdUnlockHandler;
import app.action.UnlockHandler;
import app.action.UnlockHandlerFactory;
import app.action.UnlockRequest;
import app.action.UnlockStrategy;
import app.action.WallPaperUnlockStrategy;
import app.util2.ActivityUtils;
import app.util2.DeviceInfo;
import app.util2.FileUtils2;
import util.Logger;
import app.util2.Md5Util;
import app.util2.SpHelper;
import app.util2.StoragePaths;
import app.util2.ThreadUtils;
import app.util2.ToastUtils;
import app.wallpaper4.DownloadHandler;
import wallpaper.MomentWallpaperSetter;
import app.wallpaper4.WallpaperApplier;

import java.io.File;
import java.util.List;

import org.simple.eventbus.Subscriber;

/**
 * 微信皮肤+套图+昵称
 * **/
public class WxSuitActivity extends BaseBzShowActivity implements ResultCallback<Integer,Integer> {


    @BindView(R.id.rv_wx_suit)
    public RecyclerView rvWxSuit;

    /**
     * Created in initRecyclerView and then used by onPause, onResume and onDestroy.
     */
    WxSuitAdapter adapter;
    /**
     * Parent resource from the intent extra "data". It is also the subject of every analytics log,
     * so when it is null nothing is logged.
     */
    private Video video;
    /**
     * The child whose detail show type is the chat skin. Its URL seeds videoPath, and
     * downloadOrSet later derives the local file from it.
     */
    private Video chatSkinVideo;
    private Video pyqVideo;
    private Video soundVideo;

    @BindView(R.id.tv_bottom_title)
    TextView tvBottomTitle;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_bottom_desc)
    TextView tvBottomDesc;

    private Video nickNameVideo;
    private LoadingDialog loadingDialog;
    /**
     * Local file of the chat skin being applied. applyWxSkin reads it as this.videoPath, both to
     * avoid deleting it and to copy it, so it must be set before that call.
     */
    private String videoPath;

    /**
     * These four flags are set by separate asynchronous steps of downloadOrSet and are only reset,
     * together, in showSuccessDialog once all of them are true.
     */
    private boolean isWxSuccess = false;
    private boolean isNickNameSuccess = false;
    private boolean isSoundSuccess = false;
    private boolean isPyqSuccess = false;

    @Override
    public void initParms(Bundle parms) {
        video = (Video) getIntent().getSerializableExtra("data");
        // This is read before the null check, so the auto-start flag is stored even without data;
        // initData still requires video before it starts.
        isApplyTheme = getIntent().getBooleanExtra("key_is_apply_theme",false);
        if(video == null){
            return;
        }
        tvTitle.setText(video.getName());
        tvBottomTitle.setText(video.getName());
        tvBottomDesc.setText(video.getTags());

        List<Video> childList = video.getChildList();
        if(childList!= null && !childList.isEmpty()){
            // A later child with the same show type replaces an earlier one. Types outside the
            // matched values are ignored, which leaves that field null.
            for (Video tempVideo : childList) {
                if(tempVideo.getDetailShowType() == EnumShowType.聊天皮肤.getValue()){
                    //找到聊天皮肤
                    chatSkinVideo = tempVideo;
                    videoPath = tempVideo.getVideoUrl();
                }
                else if(tempVideo.getDetailShowType() == EnumShowType.动态昵称.getValue()){
                    //找到动态昵称
                    nickNameVideo = tempVideo;
                }
                else if((tempVideo.getDetailShowType() == EnumShowType.动态朋友圈套图.getValue() || tempVideo.getDetailShowType() == EnumShowType.静态朋友圈套图.getValue())){
                    //找到朋友圈套图
                    pyqVideo = tempVideo;
                }else if(tempVideo.getDetailShowType() == EnumShowType.提示音.getValue()){
                    soundVideo = tempVideo;
                }
            }
            Logger.log("neil","WxSuitActivity -> mOriginVideoUrl : "+videoPath);
        }
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.act_wx_suit_set;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Throwable is caught so that a failure in setup or in the auto-started flow does not end
        // the screen.
        try {
            super.initData(savedInstanceState);
            initRecyclerView();

            // When the screen is opened with key_is_apply_theme, the set flow starts at once
            // instead of waiting for a tap.
            if (isApplyTheme && video!=null){
                startSetWeChatSkinFlow();
            }
        }catch (Throwable e){
            e.printStackTrace();
        }
    }


    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {

    }

    private void initRecyclerView(){
        try {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            linearLayoutManager.setSmoothScrollbarEnabled(true);
            rvWxSuit.setLayoutManager(linearLayoutManager);
            adapter = new WxSuitAdapter(this, null);
            rvWxSuit.setAdapter(adapter);
            adapter.setItemClickListener((video1, pos) -> onVideoItemClick(video1, pos));
            adapter.onDestroy();
            if(video!=null && video.getChildList()!=null && video.getChildList().size() > 0){
                adapter.setData(video.getChildList());
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private static void onVideoItemClick(Video v, int pos) {
    }

    @OnClick({R.id.tv_course,R.id.iv_back,R.id.tv_course_check})
    public void onClick(View v){
        int viewId = v.getId();
        // tv_course runs the full unlock, permission and apply chain, while tv_course_check only
        // opens the course screen.
        if (viewId == R.id.tv_course) {
            Logger.log("neil","tv_course.....");
            startSetWeChatSkinFlow();
        }
        else if(viewId == R.id.tv_course_check){
            startActivity(new Intent(this,WxSuitCourseActivity.class));
        }
        else if(viewId == R.id.iv_back){
            onBackPressed();
        }
    }


    private void openCourse(String courseUrl) {
        startActivity(new Intent(this, WxSuitCourseActivity.class));
    }


    /**
     * 步骤一. 开始设置微信皮肤
     *
     * 流程说明：
     * 1.解锁判断流程
     * 2.下载微信皮肤
     * 3.apply微信皮肤
     *
     * **/
    private UnlockStrategy adController;
    private boolean isApplyTheme;

    public void startSetWeChatSkinFlow(){
        Logger.log("neil","WxSuitActivity -> onSetWeChatSkinClick");

        DebugLog.log("WxSuitActivity-> onSetWeChatSkinClick");

        //记录下点设置按钮
        logSetClick(video);

        // The activity is passed both as the context and as the ResultCallback, so the strategy's
        // outcomes arrive in onCallBack. chatSkinVideo, not the parent, is the resource being
        // unlocked.
        UnlockRequest unlockRequest = new UnlockRequest(this,chatSkinVideo, EnumAdShowType.解锁功能激励视频.getValue(), EnumOrderFrom.微信套装.getCode(), EnumTabType.动态壁纸.getCode(),this);

        // Each call replaces adController, and the event subscribers act only while this latest
        // strategy reports isCurrentRequest.
        adController = new WallPaperUnlockStrategy(null,unlockRequest);

        // The first handler depends on needWatchAd. The event subscribers may later swap in a
        // RewardAdUnlockHandler through setHandler or chainHandler.
        UnlockHandler rewardAdUnlockHandler = UnlockHandlerFactory.createHandler(adController.needWatchAd(),true);

        Logger.log("neil","needWatchAd...." + adController.needWatchAd());
        adController.setHandler(rewardAdUnlockHandler);

        adController.start();
    }

    /**
     * 步骤二.  获取权限成功，开始下载视频或皮肤，设置彩铃；剪贴板;开始设置微信皮肤
     * **/
    private void downloadOrSet(){
        Logger.log("neil","WxSuitActivity -> downloadOrSet");
        DebugLog.log("WxSuitActivity -> downloadOrSet");
        // One loading dialog covers all four tasks. It is hidden by the final success or by a
        // failure path.
        showLoading();
        //应用皮肤
        if(chatSkinVideo!=null && chatSkinVideo.getType() == EnumCollectQueryType.图片.getValue()){

            // An image skin goes through WallpaperApplier. Its callback returns result 1 with the
            // applied path in data[0]; any other result logs a cancellation with status 2.
            WallpaperApplier wallpaperApplier = new WallpaperApplier(this, null, EnumVideoBtnClickType.设微信皮肤.getCode(), (ResultCallback<Integer,String>) (result, data) -> {
                if(result==1){
                    Logger.log("neil","WxSuitActivity -> path : " + data[0]);
                    videoPath = data[0];
                    isWxSuccess = true;
                    applyWxSkin();
                    showSuccessDialog();
                }else {
                    logResourceSet(video, 2, "取消设置微信皮肤");
                }
            });

            wallpaperApplier.applyVideo(chatSkinVideo);

        }else {
            Logger.log("neil","WxSuitActivity 测试-> path : " + chatSkinVideo);
            //下载
            if(chatSkinVideo != null){
                Logger.log("neil","WxSuitActivity 测试-> path : ");
                String videoUrl = chatSkinVideo.getVideoUrl();

                if(videoUrl.startsWith("http") && !videoUrl.contains("storage/emulated/0/")){
                    videoPath = StoragePaths.getVideoDir(GlobalApp.getContext()) + File.separator + Md5Util.md5(chatSkinVideo.getVideoUrl()) + ".mp4";
                }else {
                    videoPath = videoUrl;
                }

                // 文件已存在则直接应用
                if (FileUtils2.exists(videoPath)) {
                    // A file already at videoPath, for example from an earlier run, is applied
                    // without downloading again.
                    applyWxSkin();
                    isWxSuccess = true;
                    showSuccessDialog();
                } else if(StringUtils.isNotBlank(videoUrl)){
                    // 如果videoUrl不为空，才下载文件
                    DownloadManager.getInstance().download(videoUrl,videoPath,new DownloadTask(new DownloadTask.TaskListener() {
                        @Override
                        public void onFailure(Exception e) {
                            hideLoading();
                            Logger.log("neil","WxSuitActivity 测试-> path : ");
                            ToastUtils.getInstance().show(GlobalApp.getContext().getString(R.string.video_download_error));
                            logResourceSet(video, 2, "视频文件下载错误");
                            //下载失败
                        }

                        @Override
                        public void onProgress(int progress) {

                        }

                        @Override
                        public void onComplete(long fileSize) {
                            Logger.log("neil","WxSuitActivity 测试-> path : ");
                            // The download counts only if the file on disk is at least the size
                            // reported to onComplete. A shorter file is routed to onFailure, which
                            // hides loading and logs status 2.
                            if(FileUtils2.getFileSize(videoPath) >= fileSize){
                                applyWxSkin();
                                isWxSuccess = true;
                                showSuccessDialog();
                            }
                            else{
                                onFailure(new Exception());
                            }
                        }
                    }));
                }
            }
        }
        //复制昵称
        DownloadHandler downloadHandler = new DownloadHandler(this, nickNameVideo, new ResultCallback<Integer, String>() {
            @Override
            public void onCallBack(Integer result, String[] data) {
                copyNickNameToClipboard(result,data);
            }
        });
        // The nickname step runs through DownloadHandler with its progress display off. Its
        // callback goes to copyNickNameToClipboard, which marks that step done.
        downloadHandler.setProgressEnabled(false);
        downloadHandler.downloadWithPermission();

        //应用朋友圈套图
        if(pyqVideo != null){
            // The picture set is applied by MomentWallpaperSetter from pyqVideo's list. Only a
            // result with success true marks the step done and checks for completion.
            MomentWallpaperSetter helper = new MomentWallpaperSetter(this, EnumVideoBtnClickType.设微信朋友圈.getCode(), pyqVideo.getPyqWpList(), new MomentWallpaperSetter.Callback() {
                @Override
                public void onResult(boolean success, List<String> error) {
                    if (error != null && error.size() > 0) {
                        if (success) {
                            isPyqSuccess = true;
                            showSuccessDialog();
                            //设置成功
                            return;
                        }
                        hideLoading();
                        Logger.log("neil","WxSuitActivity 测试-> path : ");
                    }
                }
            });
            helper.start();
        }


        // The sound is always downloaded to the same sound.mp3 path in the sound dir, whatever
        // suit is being set.
        String audioFileName = "sound.mp3";

        String soundDir = StoragePaths.getSoundDir(GlobalApp.getContext());
        String filePath = soundDir + File.separator + audioFileName;

        // The keep-alive service is started and both sound switches are turned on before the
        // download begins, so they stay on even when the download fails.
        MainService.enableAndStart();
        PrefsUtil.putBoolean("sp_enable_sound",true);
        PrefsUtil.putBoolean("sp_enable_wx_sound",true);

        String audioUrl = soundVideo.getAudioUrl();

        DownloadManager.getInstance().download(audioUrl, filePath, new DownloadListener() {
            @Override
            public void onFailure(Exception e) {
                hideLoading();
                logResourceSet(video, 2, "提示音下载错误");
            }

            @Override
            public void onProgress(int progress) {

            }

            @Override
            public void onComplete(long fileSize) {
                isSoundSuccess = true;
                showSuccessDialog();
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every request code is handled the same way, including 998 from the settings page and 263
        // and 111 from checkPermissionAndSet.
        super.onActivityResult(requestCode, resultCode, data);
        Logger.log("neil","WxSuitActivity -> onActivityResult: " + requestCode + ","+resultCode);
        DebugLog.log("WxSuitActivity -> onActivityResult: " + requestCode + ","+resultCode);
        try {
            // A guide dialog left over from an earlier return is closed before the toggles are
            // checked again.
            if(permissionGuideDialog!= null && permissionGuideDialog.isShowing()){
                permissionGuideDialog.dismiss();
            }

            String[] permissions = PermissionFormatter.StoragePermissions.storage;

            boolean flag = AndPermission.hasPermissions(this,permissions);
            if (!flag) {
                ToastUtils.getInstance().show("请授予读写外部存储权限");
                return;
            }

            AccessibilityEventDispatcher.getInstance().setClickType(EnumVideoBtnClickType.设微信皮肤.getCode());

            // On ROMs flagged by isSpecialRom, the thread sleeps for 400 ms before the toggles are
            // read.
            if (DeviceUtils2.isSpecialRom()) {
                ThreadUtils.sleep(400L);
            }

            // If any toggle is still off, the guide dialog is shown and the flow stops here.
            // Dismissing that dialog logs failure status 2.
            boolean flag2 = isGotoPermissionGuide();
            if (flag2) {
                permissionGuideDialog = new PermissionGuideTipDialog1(this,new PermissionCallback() {
                    @Override
                    public void onDeny(List<String> errorList, int action) {

                    }

                    @Override
                    public void onDismiss() {
                        //直接关闭流程
                        logResourceSet(video, 2, "权限未全部开启");
                    }
                });
                permissionGuideDialog.show();
                return;
            }
            //步骤1.删除弹窗状态
            SpHelper.getInstance().remove("sp_is_opening");
            SpHelper.getInstance().remove("sp_has_opened_all");
            //步骤2.直接设置微信皮肤
            downloadOrSet();
        }catch (Exception e){
            e.printStackTrace();
        }
    }



    private PermissionGuideTipDialog1 permissionGuideDialog;


    /**
     * Logs a wp_click event with click_location set_wx_suit. Nothing is sent when video is null.
     */
    public void logSetClick(Video video) {
        if (video != null) {
            AnalyticsTracker.getInstance().track(new UserActionLogSaveReq("wp_click")
                    .buildProperties("resource_id", video.getId())
                    .buildProperties("resource_name", video.getName())
                    .buildProperties("click_location", "set_wx_suit"));
        }
    }

    /**
     * setStatus 1 is used for a complete success and 2 for each failure or cancellation, with
     * setMsg as the reason.
     */
    public void logResourceSet(Video video, int setStatus, String setMsg) {
        if (video != null) {
            AnalyticsTracker.getInstance().track(new UserActionLogSaveReq("resource_set")
                    .buildProperties("resource_id", video.getId())
                    .buildProperties("resource_name", video.getName())
                    .buildProperties("set_type", "set_wx_suit")
                    .buildProperties("set_status", setStatus)
                    .buildProperties("failure_reason", setMsg));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(adapter!=null){
            adapter.onDestroy();
        }
    }

    /**
     * Time of the last CountFlagState that was handled in full. Events arriving less than 200 ms
     * after it are dropped.
     */
    long lastEventTime;
    /**
     * Set from the latest event's flag and read when the leave count arrives, where true forces
     * the ad tip with no limit.
     */
    private boolean needWatchAd;

    /**
     *  观看广告流程
     * **/
    @Subscriber()
    public void onEventMainThread(CountFlagState event) {
        // Acts only for the current unlock request. With muted config or a purchase, a flagged
        // event proceeds and an unflagged one gets the member dialog. Otherwise the event proceeds
        // when ads are off globally or disabled by the strategy, and moves to the reward-ad
        // pre-unlock when they are on.
        Logger.log("neil", "WxSuitActivity -> WatchAdEvent");
        DebugLog.log("WxSuitActivity -> onEventMainThread -> WatchAdEvent");

        //对于上次action经过了200ms以上
        long delta = System.currentTimeMillis() - lastEventTime;

        //Ignore the handle of current stamp
        if(delta < 200){
            // An ignored event returns before lastEventTime is updated. For example, with one
            // event handled at t=0, an event at t=150 is dropped and one at t=250 is handled.
            return;
        }

        if (null != adController && adController.isCurrentRequest()) {
            if(AppConfig2.getInstance().isMuted() || PurchaseChecker.getInstance().isPurchased(event.getCount())){
                if(event!=null && event.isFlagged()){
                    onCallBack(EnumVideoSetCallBackType.HandleClick.getCode(), new Integer[0]);
                }else {
                    new CommonImageDialog(this, R.drawable.base_ic_bear_vip_logo, "该功能仅会员付费使用，开通会员解锁全部功能", null, null, "立即开通", new CommonImageDialog.ImageDialogCallback<String>() {
                        @Override
                        public void onSure() {
                            Logger.log("neil","WxSuitActivity -> CommonImageDialog onSure");
                            new OrderFlow(WxSuitActivity.this).orderByOrderFrom(EnumOrderFrom.微信套装.getCode());
                        }

                        @Override
                        public void onCancel() {

                        }
                    }).show();

                }
            }
            else {
                if(!AdConfigManager.getInstance().isAdShowEnabled() || !adController.isAdEnabled()){
                    onCallBack(EnumVideoSetCallBackType.HandleClick.getCode(), new Integer[0]);
                }else {
                    //是否需要看广告
                    needWatchAd = event.isFlagged();
                    adController.setHandler(new RewardAdUnlockHandler());
                    adController.dispatchPreUnlock();
                }
            }
        }

        lastEventTime = System.currentTimeMillis();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the adapter's items while the screen is hidden; onResume resumes them.
        adapter.pauseAll();
    }

    @Override
    public void onResume() {
        super.onResume();
        adapter.resumeAll();
    }

    /**
     * 步骤1.1 检测权限
     * **/
    public void checkPermissionAndSet() {
        // flag2 is computed before the runtime request and is captured by both callbacks, so the
        // guide decision uses the toggle state from before the prompt.
        Logger.log("neil","WxSuitActivity -> checkPermissionAndSet");
        DebugLog.log("WxSuitActivity -> checkPermissionAndSet");
        String[] storage = PermissionFormatter.StoragePermissions.storage;
        boolean flag = AndPermission.hasPermissions(this, storage);
        boolean flag2 = isGotoPermissionGuide();
        Logger.log("neil","WxSuitActivity -> checkPermissionAndSet flag : " + flag);
        Logger.log("neil","WxSuitActivity -> checkPermissionAndSet goOpen : " + flag2);
        if (!flag) {
            // On denial, the flow either opens the app settings with request 998, which comes back
            // through onActivityResult, or continues straight to downloadOrSet.
            AndPermission.with(this).runtime().permission(storage).onDenied(permissions -> {
                if (flag2) {
                    //跳转到设置引导页
                    ActivityUtils.openAppSettings(this, 998, false);
                } else {
                    downloadOrSet();
                }
            }).onGranted(permissions -> {
                // When the permission is granted and confirmed, the two permission screens are
                // launched with request codes 263 and 111, and onActivityResult resumes the flow.
                boolean f = AndPermission.hasPermissions(this, PermissionFormatter.StoragePermissions.storage);
                if (f) {
                    PhoneStoragePermission permission = new PhoneStoragePermission();
                    permission.setGuideDescResId(permission.getDescResId());
                    try {
                        startActivityForResult(permission.getIntent(), 263);
                        startActivityForResult(permission.getGuideIntent(), 111);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    ToastUtils.getInstance().show("请授予读写外部存储权限");
                }
            }).start();
        } else {
            // With storage already granted, the same choice is made without prompting: the
            // settings guide if any toggle is off, otherwise apply directly.
            if (flag2) {
                //跳转到设置引导页
                ActivityUtils.openAppSettings(this, 998, false);
            } else {
                downloadOrSet();
            }
        }
    }

    public boolean isGotoPermissionGuide(){
        // Returns true when any required toggle is off. Float window, auto start and lock-screen
        // show always count, plus the ColorOS permission when needsColorOsGuide is true or
        // background popup otherwise. For example, all toggles on except auto start gives true.
        boolean colorOsPermissionOpened = AccessibilityEventDispatcher.getInstance().isColorOsPermissionOpened();
        boolean backgroundPopupOpened = AccessibilityEventDispatcher.getInstance().isBackgroundPopupOpened();
        boolean floatWindowOpened = AccessibilityEventDispatcher.getInstance().isFloatWindowOpened();
        boolean autoStartOpened = AccessibilityEventDispatcher.getInstance().isAutoStartOpened();
        boolean lockScreenShowOpened = AccessibilityEventDispatcher.getInstance().isLockScreenShowOpened();
        boolean flag;
        if (PermissionGuideHelper.needsColorOsGuide()) {
            flag = !floatWindowOpened || !colorOsPermissionOpened || !autoStartOpened || !lockScreenShowOpened;
        } else {
            flag = !floatWindowOpened || !backgroundPopupOpened || !autoStartOpened || !lockScreenShowOpened;
        }
        return flag;
    }

    public void hideLoading(){
        try {
            Logger.log("neil","WxSuitActivity -> hideLoading");
            // Only the dialog from the latest showLoading call is dismissed, because each call
            // replaces the field.
            if(loadingDialog!=null && loadingDialog.isShowing()){
                loadingDialog.dismiss();
            }
        }catch (Throwable e){
            e.printStackTrace();
        }
    }
    public void showLoading(){
        try {
            Logger.log("neil","WxSuitActivity -> showLoading");
            loadingDialog = new LoadingDialog(this,"");
            loadingDialog.show();
        }catch (Throwable e){
            e.printStackTrace();
        }
    }

    @Override
    public void onCallBack(final Integer result,Integer[] params) {
        Logger.log("neil","WxSuitActivity -> onCallBack -> " + result);
        DebugLog.log("WxSuitActivity -> onCallBack -> " + result);
        AccessibilityEventDispatcher.getInstance().setClickType(EnumVideoBtnClickType.设微信皮肤.getCode());
        // An ad close or a direct click goes to the permission check. ShowAdTip first spends a
        // free-use count if one is left, and otherwise asks the server for the remaining count.
        if(result == EnumVideoSetCallBackType.OnAdClose.getCode()
                || result == EnumVideoSetCallBackType.HandleClick.getCode()){
            //步骤1.检测文件读写权限
            checkPermissionAndSet();
        }
        else if(result == EnumVideoSetCallBackType.ShowAdTip.getCode()){
            hideLoading();
            boolean isFreeUse = DeviceInfo.consumeFreeUseCount();
            if(isFreeUse){
                //免费
                checkPermissionAndSet();
            }else {
                RemoteApi remoteApi = new RemoteApi();
                remoteApi.queryLeaveCount(new app.callback.ResultCallback<LeaveCount>() {
                    @Override
                    public void onSuccess(LeaveCount entity) {
                        // With isLimit true and leave_count 0, the method returns with no dialog.
                        // With leave_count 3, the tip is shown with 3. needWatchAd true or a
                        // server error shows the tip with no limit.
                        if(needWatchAd){
                            showAdTip(false, 0);
                        }else if(entity.isLimit() && entity.getLeave_count() <=0){
                            return;
                        }
                        else {
                            showAdTip(entity.isLimit(),entity.getLeave_count());
                        }
                    }

                    @Override
                    public void onError(String errorCode) {
                        showAdTip(false,0);
                    }
                });
            }
        }
    }

    private void showAdTip(boolean isLimit,int leaveCount) {
        try {
            Logger.log("neil", "WxSuitActivity -> showAdTip");
            DebugLog.logTag("neil", "WxSuitActivity -> showAdTip");
            //通过一套逻辑进行判断
            boolean isFirstOpen = SpHelper.getInstance().getBoolean("sp_has_shown_reward_dialog");
            if (!isFirstOpen) {

                RewardAdDialog rewardAdDialog = new RewardAdDialog(this, "设微信皮肤",isLimit,leaveCount, new ConfirmListener() {
                    @Override
                    public void cancel() {
                        // Cancelling the reward dialog ends the flow and logs status 2.
                        logResourceSet(video, 2, "取消广告弹窗");
                    }

                    @Override
                    public void sure() {
                        if (null != adController) {
                            adController.dispatchUnlock();
                        }
                    }
                });

                if (!rewardAdDialog.isShowing()) {
                    rewardAdDialog.show();
                }
            } else {
                if (null != adController) {
                    adController.dispatchUnlock();
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private void copyNickNameToClipboard(Integer type, String[] msgData) {
        //复制到剪切版
        try {
            // The flag is set before the clipboard call, so it stays true even if that call
            // throws, in which case loading is hidden.
            isNickNameSuccess = true;
            ClipData nickNameClipData = ClipData.newPlainText("text", "\u00a0");
            ClipboardManager nickNameClipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            nickNameClipboardManager.setPrimaryClip(nickNameClipData);
            showSuccessDialog();
        }catch (Exception e){
            hideLoading();
            e.printStackTrace();
        }
    }

    private void applyWxSkin(){
        try {
            // This local videoPath is the skin currently in use, while this.videoPath is the new
            // skin.
            String videoPath = FileUtils2.getCurrentSkinPath(this);
            //删除原来的皮肤
            if(!TextUtils.isEmpty(videoPath)){
                //只删除/xiu/video路径下的皮肤
                if(videoPath.contains("/xiu/video")){
                    //不删除当前的文件
                    if(!videoPath.endsWith(this.videoPath)){
                        // The old skin is deleted only when its path is non-empty, lies under
                        // /xiu/video and does not end with the new file's path.
                        FileUtils2.deleteSkinFile(videoPath, EnumVideoBtnClickType.设微信皮肤.getCode());
                    }
                }
            }
            // Sets transparency to 40 and turns the skin switch on, passes FileUtils2.copyFile the
            // fixed current_we_chat_skin_path file and the new path, then starts the keep-alive
            // and skin-check services.
            String currentSkinPath = StoragePaths.getVideoDir(this) + File.separator + "current_we_chat_skin_path";
            PrefsUtil.putInt("data_wechat_transparency",40);
            PrefsUtil.putBoolean("sp_enable_wechat_skin",true);
            FileUtils2.copyFile(new File(currentSkinPath), this.videoPath);
            MainService.enableAndStart();
            MainService.startCheckSkinService(GlobalApp.getContext());
        }catch (Exception e){
            e.printStackTrace();
        }
    }



    private void showSuccessDialog() {
        Logger.log("neil","WxSuitActivity 测试-> path : isSoundSuccess" + isSoundSuccess +" isNickNameSuccess"+ isNickNameSuccess + " isPYQSuccess" + isPyqSuccess + " isWxSuccess" + isWxSuccess);
        // Acts only once all four steps have reported. The flags are cleared so that a later run
        // starts from false, success is logged with status 1, and the first-set dialog follows.
        if(isSoundSuccess && isNickNameSuccess && isPyqSuccess && isWxSuccess){
            hideLoading();
            Logger.log("neil","WxSuitActivity 测试-> path : ");
            isSoundSuccess = false;
            isNickNameSuccess = false;
            isPyqSuccess = false;
            isWxSuccess = false;
            logResourceSet(video, 1, "");
            //显示第一次提示
            showFirstSetDialog();
        }
    }

    private void showFirstSetDialog() {
        String key = "wallpaper_is_first_set_wx_suit";
        // The key defaults to true, so the success dialog appears only on the first completed set;
        // every later set shows a toast instead.
        boolean isFirstSet = PrefsUtil.getBoolean(key, true);
        Logger.log("dd","测试" + isFirstSet);
        if(isFirstSet){
            PrefsUtil.putBoolean(key, false);
            // The dialog's callback opens the course screen.
            WallPaperSetSuccessDialog setSuccessDialog = new WallPaperSetSuccessDialog(this, s -> openCourse(s));
            setSuccessDialog.setTitle("微信皮肤与提示音设置成功");
            setSuccessDialog.setSubtitle("动态网名与朋友圈套图已保存\n去设置");
            setSuccessDialog.show();
        }else{
            Logger.log("dd","测试 设置成功" + isFirstSet);
            ToastUtils.getInstance().showToast(this,"设置成功");
        }
    }


    @Subscriber()
    public void onEventMainThread(OpenVipEvent event) {
        Logger.log("neil","WxSuitActivity -> OpenVipEvent");
        DebugLog.log("WxSuitActivity -> onEventMainThread -> "+event.toString());
        // A successful purchase proceeds straight to the permission check.
        if (event.isSuccessed()) {
            onCallBack(EnumVideoSetCallBackType.HandleClick.getCode(), new Integer[0]);
        }else {
            //通过是否开通，来判断能否跳过广告
            if(AppConfig2.getInstance().isMuted() || PurchaseChecker.getInstance().isPurchased(event.getOrderFrom())) {
                // With muted config or a purchase for the event's order source, an unsupported
                // event proceeds, and any other event gets the member dialog, which starts an
                // order on confirm.
                if(event.isUnSupport()){
                    onCallBack(EnumVideoSetCallBackType.HandleClick.getCode(), new Integer[0]);
                }else {
                    new CommonImageDialog(this, R.drawable.base_ic_bear_vip_logo,
                            "该功能仅会员付费使用，开通会员解锁全部功能", null, null,
                            "立即开通", new CommonImageDialog.ImageDialogCallback<String>() {
                        @Override
                        public void onSure() {
                            Logger.log("neil", "WxSuitActivity -> CommonImageDialog onSure");
                            new OrderFlow(WxSuitActivity.this).orderByOrderFrom(EnumOrderFrom.微信套装.getCode());
                        }

                        @Override
                        public void onCancel() {

                        }
                    }).show();
                }
            } else {
                //只有支持才广告
                if (AdConfigManager.getInstance().isAdShowEnabled()){
                    // The reward ad is chained only when the strategy is the current request and
                    // has ads enabled; in every other case the flow proceeds without an ad.
                    if (null != adController && adController.isCurrentRequest() && adController.isAdEnabled()) {
                        //是否需要看广告
                        needWatchAd = event.isUnSupport();
                        adController.chainHandler(new RewardAdUnlockHandler());
                        adController.dispatchPreUnlock();
                    }
                    else{
                        onCallBack(EnumVideoSetCallBackType.HandleClick.getCode(), new Integer[0]);
                    }
                }else {
                    onCallBack(EnumVideoSetCallBackType.HandleClick.getCode(), new Integer[0]);
                }
            }
        }
    }
}
