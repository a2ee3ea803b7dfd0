package com.android.theme.xiu.app.play.funny;

import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;

import com.airbnb.lottie.LottieAnimationView;
import com.android.theme.xiu.app.GlobalApp;
import com.android.theme.xiu.core.keeplive.MainService;
import com.android.theme.xiu.log.LogEnums;
import com.android.theme.xiu.model.entity.Video;
import com.android.theme.xiu.model.enums.EnumTabType;
import com.android.theme.xiu.model.enums.EnumVideoBtnClickType;
import com.android.theme.xiu.ui.adapter.FunnyPlayerAdapter;
import com.android.theme.xiu.widget.LoadingDialog;
import com.android.theme.xiu.widget.SuccessDialog;
import com.android.theme.xiu.widget.PermissionDialog;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jess.arms.base.BaseFragment;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.io.File;
import java.util.List;

import trace.TraceLog;
import app.util2.FileUtils2;
import app.util2.ActivityUtils;
import app.util2.StringUtils;
import app.util2.ThreadUtils;
import util.Logger;
import app.util2.ToastUtils;
import app.util2.SpHelper;
import app.util2.StoragePaths;

import app.play.PlayView;

import app.callback.RingSelectListener;
import app.callback.VideoActionListener;
import app.callback.RefreshHandler;
import app.callback.PermissionCallback;
import app.callback.PlaybackControl;
import app.callback.DialogView;
import app.account.UserConfigCache;
import app.wallpaper3.WallpaperHelper;
import prefs.PrefsUtil;
import debug.DebugLog;
import func.ResultCallback;

public class FunnyPlayFragment extends BaseFragment<FunnyPlayPresenter> implements PlayView, ViewPager2.PageTransformer, ITXVodPlayListener, VideoActionListener, PermissionCallback,
        RefreshHandler, PlaybackControl, ResultCallback<Integer, Integer>, RingSelectListener, View.OnLongClickListener,
        TraceLog.Listener, PermissionDialog.Listener {

    public static final String TAG;

    private ConstraintLayout bottomLayout;

    private SimpleDraweeView coverView;
    private TXCloudVideoView videoView;
    private TXVodPlayer vodPlayer;
    private int cacheSize;
    private FunnyPlayerAdapter playerAdapter;
    private List<Video> videoList;
    private int currentPosition;

    private int currentPageIndex;

    private String videoPath;
    private String audioPath;

    private int lastPosition;
    private Video currentVideo;
    private int tabType;
    private CallbackHandler handler = new CallbackHandler(this);
    private int clickType;
    private boolean isTextLockScreen;

    int clickedPosition;
    private boolean isFirstLoad;

    private LoadingDialog saveLoadingDialog;
    private int mSetCount;
    private int downloadState;
    private long lastActionTime; // timestamp of the last action (milliseconds)
    private LinearLayout contentLayout;
    @BindView(2131231654)
    LottieAnimationView mIvScrollGuide;


    private void setRingtone(){
        // Debounce: a call within 1000 ms of the last accepted one is dropped. Example: accepted
        // at t=5000, ignored at t=5800, accepted at t=6001. Dropped calls do not move the window,
        // because the timestamp is only updated after this check.
        if(System.currentTimeMillis() - this.lastActionTime <=  1000){
            return;
        }
        Logger.d("dev",TAG+" -> setRingtone -> clickType -> "+clickType);
        DebugLog.write(TAG+" -> setRingtone -> clickType -> "+clickType);

        this.lastActionTime = System.currentTimeMillis(); // update last action time

        // Three routes. A ring request on the settings page copies the video to a fixed file and
        // opens the set screen with request code 118. Wallpaper, or a lock screen that is not a
        // text lock screen, goes to the helper with code 260. Everything else is applied on a
        // background thread.
        if(UserConfigCache.useSettingPage() && clickType == EnumVideoBtnClickType.设来电秀.getCode() && getActivity() != null) {

            hideLoading();
            final String filePath = StoragePaths.getVideoDir(getActivity())
                    + File.separator + "current_video_path";
            final File destFile = new File(filePath);
            // The copy must come before the lastModified read below. If the file does not exist,
            // File.lastModified returns 0, so the stored time would be 0.
            FileUtils2.copyFile(destFile, this.videoPath);

            if(this.currentVideo!=null) {
                // The stored time is twice the file's modification time in milliseconds, e.g. 1000
                // becomes 2000.
                this.currentVideo.setTime(destFile.lastModified()*2);
                this.currentVideo.setContactName(this.getResources().getString(2131756185));
                this.currentVideo.setDirPath(filePath);
                this.currentVideo.setAudioUrl(this.audioPath);
                this.currentVideo.setAacUrl(this.currentVideo.getAacUrl());
                this.currentVideo.setDirName("current_video_path");

                // Saving runs off the calling thread, while the set screen below opens right away.
                ThreadUtils.runOnBackground(() -> saveDownloadedFile(destFile));

            }

            ActivityUtils.startSetActivity(this, 118,this.videoPath);

        }else{
            if (UserConfigCache.useSettingPage()&&
                    (clickType == EnumVideoBtnClickType.设壁纸.getCode()||
                            (clickType == EnumVideoBtnClickType.设锁屏.getCode() && !isTextLockScreen))) {
                hideLoading();
                WallpaperHelper.setWallpaperForMiuiFragment(this,260,this.videoPath);
            }else{
                // The custom flag is read on the calling thread, so the background task uses the
                // value from the moment of the click.
                final boolean isCustom = UserConfigCache.isCustomSetting();

                ThreadUtils.runOnBackground(() -> applyVideoSetting(isCustom));
            }
        }


    }

    /**
     * Returns the index of the first video with the given id. If the list is null, empty, or has
     * no match, defaultValue is returned unchanged.
     */
    private int findVideoIndex(int videoId, int defaultValue){
        if(this.videoList!=null && !this.videoList.isEmpty()){
            for(int i=0;i<this.videoList.size();i++){
                if(this.videoList.get(i).getId() == videoId){
                    defaultValue = i;
                    break;
                }
            }
        }
        return defaultValue;
    }

    private void showRingtoneError(boolean isCustom){
        hideLoading();
        final String defaultMsg = GlobalApp.getInstance()
                .getString(2131755229);
        // Custom settings get a fixed message; otherwise the resource string is shown.
        final String msg = isCustom ? "此视频没有铃声,设置失败" : defaultMsg;
        ToastUtils.getInstance().show(msg);
    }

    /**
     * A position at or past the end maps to 0, not modulo. With size 3, position 5 gives index 0.
     * Returns null for a null or empty list.
     */
    private Video getVideoAt(int position){
        if(this.videoList!=null && !this.videoList.isEmpty()){
            if(position >= this.videoList.size()){
                position = 0;
            }
            return this.videoList.get(position);
        }
       return null;
    }

    private void startSetWallpaper() {
        hideLoading();
        setWallPaper();
    }

    /**
     * A null list counts as zero videos.
     */
    private int getVideoCount(){
        if(this.videoList!=null){
            return this.videoList.size();
        }
        return 0;
    }

    /**
     * Runs after a ring set. Of the dialog callbacks, only setCount does anything: it re-enters
     * onSetWallPaperClick with the current video.
     */
    private void afterRingtoneSet(){
        hideLoading();

        if(this.mPresenter!=null) {
            this.mPresenter.handleSetClickDefault(getActivity(), this.currentVideo, this.clickType, new DialogView() {

                @Override
                public void dismiss() {

                }

                @Override
                public void setEnabled(Boolean enabled) {

                }

                @Override
                public void setCount(int count) {
                    onSetWallPaperClick(getCurrentVideo(FunnyPlayFragment.this), false , false);
                }
            });
        }

        if(this.tabType == EnumTabType.创作.getCode()
                || this.tabType == EnumTabType.换配乐.getCode()){
            // One-time flag: message 6 is posted after 200 ms only the first time a created or
            // re-scored video is set. The flag is then stored so later sets skip it.
            if(!SpHelper.getInstance().getBoolean("sp_photo_video_set_success")){
                this.handler.sendEmptyMessageDelayed(6,200L);
                SpHelper.getInstance().putBoolean("sp_photo_video_set_success",true);
            }
            this.mPresenter.saveCustomVideo(this.currentVideo,this.videoPath, this.tabType);
            this.currentVideo.setChangeMusic(false);

        }else if(this.tabType == EnumTabType.本地视频.getCode()
                && this.currentVideo!=null
                && this.currentVideo.hasChangeMusic()){
            this.currentVideo.setChangeMusic(false);
            FileUtils2.deleteFile(this.currentVideo.getVideoOverlayUrl());
        }
        // Set on every path through this method.
        PrefsUtil.putBoolean("sp_video_show",true);
    }

    /**
     * isFirstLoad and the first-launch state are raised before the attempt. Every failure path
     * lowers them again in onWallpaperFailed.
     */
    private void setWallPaper(){
        Logger.d("dev"," -> setWallPaper");

        this.clickedPosition = 0;

        try {
            this.isFirstLoad = true;
            UserConfigCache.getInstance().setFirstLaunch(true);

            // Only a non-blank path to an existing file is passed on; anything else takes the
            // failure path.
            if(StringUtils.isNotBlank(this.videoPath) && FileUtils2.exists(this.videoPath)){
                Logger.d("dev","WallpaperUtil.setWallPaper()");
                if(UserConfigCache.supportsWallpaperEx()){
                    PrefsUtil.putBoolean("sp_set_wallpaper_ex", true);
                }
                // The auto-change and timed-wallpaper flags are turned off before the video
                // wallpaper is applied.
                PrefsUtil.putBoolean("wallpaper_is_set_auto",false);
                PrefsUtil.putBoolean("wallpaper_is_set_time_wallpaper",false);
                WallpaperHelper.setWallPaperFragment(this, this.videoPath);
            }else{
                onWallpaperFailed();
            }
        } catch (Throwable e) {
            e.printStackTrace();
            onWallpaperFailed();
        }finally {
            // Runs after success or failure. The loading view is hidden on the UI thread, and this
            // is skipped when the fragment has no activity.
            if(getActivity()!=null){
                getActivity().runOnUiThread(this::hideLoading);
            }
        }
    }

    /**
     * Same follow-up steps as afterRingtoneSet, for wallpaper.
     */
    private void afterWallpaperSet(){
        hideLoading();

        if(this.mPresenter!=null) {
            this.mPresenter.handleSetClickDefault(getActivity(), this.currentVideo, this.clickType, new DialogView() {

                @Override
                public void dismiss() {

                }

                @Override
                public void setEnabled(Boolean enabled) {

                }

                @Override
                public void setCount(int count) {
                    onSetWallPaperClick(getCurrentVideo(FunnyPlayFragment.this), false , false);
                }
            });
        }

        if(this.tabType == EnumTabType.创作.getCode()
                || this.tabType == EnumTabType.换配乐.getCode()){
            if(!SpHelper.getInstance().getBoolean("sp_photo_video_set_success")){
                this.handler.sendEmptyMessageDelayed(6,200L);
                SpHelper.getInstance().putBoolean("sp_photo_video_set_success",true);
            }
            this.mPresenter.saveCustomVideo(this.currentVideo,this.videoPath, this.tabType);
            this.currentVideo.setChangeMusic(false);
        }else if(this.tabType == EnumTabType.本地视频.getCode()
                && this.currentVideo!=null
                && this.currentVideo.hasChangeMusic()){
            this.currentVideo.setChangeMusic(false);
            FileUtils2.deleteFile(this.currentVideo.getVideoOverlayUrl());
        }
        PrefsUtil.putBoolean("sp_video_show",true);
    }

    /**
     * The toast is shown on the UI thread. The first-launch state is reset and the failure is
     * logged under the auto-wallpaper tab.
     */
    private void onWallpaperAutoFailed(){
        final String msg = "自动换壁纸设置失败";
        Logger.d("dev",TAG+" -> setWallPaperAutoFailed");
        DebugLog.write(TAG+" -> setWallPaperAutoFailed");
        if(getActivity()!=null) {
            getActivity().runOnUiThread(FunnyPlayFragment::showAutoWallpaperFailToast);
        }
        UserConfigCache.getInstance().setFirstLaunch(false);
        this.isFirstLoad = false;
        logSetState(msg, LogEnums.SET_STATE.SETTING_FAILED.ordinal(), LogEnums.SET_TAB.SET_WALLPAPER_AUTO);
    }

    /**
     * Same follow-up steps as afterRingtoneSet, for the lock screen.
     */
    private void afterLockScreenSet(){
        hideLoading();
        if(this.mPresenter!=null) {
            this.mPresenter.handleSetClickDefault(getActivity(), this.currentVideo, this.clickType, new DialogView() {

                @Override
                public void dismiss() {

                }

                @Override
                public void setEnabled(Boolean enabled) {

                }

                @Override
                public void setCount(int count) {
                    onSetWallPaperClick(getCurrentVideo(FunnyPlayFragment.this), false , false);
                }
            });
        }

        if(this.tabType == EnumTabType.创作.getCode()
                || this.tabType == EnumTabType.换配乐.getCode()){
            if(!SpHelper.getInstance().getBoolean("sp_photo_video_set_success")){
                this.handler.sendEmptyMessageDelayed(6,200L);
                SpHelper.getInstance().putBoolean("sp_photo_video_set_success",true);
            }
            this.mPresenter.saveCustomVideo(this.currentVideo,this.videoPath, this.tabType);
            this.currentVideo.setChangeMusic(false);
        }else if(this.tabType == EnumTabType.本地视频.getCode()
                && this.currentVideo!=null
                && this.currentVideo.hasChangeMusic()){
            this.currentVideo.setChangeMusic(false);
            FileUtils2.deleteFile(this.currentVideo.getVideoOverlayUrl());
        }
        PrefsUtil.putBoolean("sp_video_show",true);
    }

    private void onWallpaperFailed(){
        final String msg = "设置壁纸失败";
        Logger.d("dev",TAG+" -> setWallPaperFailed");
        DebugLog.write(TAG+" -> setWallPaperFailed");
        if(getActivity()!=null) {
            getActivity().runOnUiThread(FunnyPlayFragment::showSetFailToast);
        }
        UserConfigCache.getInstance().setFirstLaunch(false);
        this.isFirstLoad = false;
        logSetState(msg, LogEnums.SET_STATE.SETTING_FAILED.ordinal(), LogEnums.SET_TAB.SET_WALL_PAPER);

        // Undoes the wallpaper-ex flag that setWallPaper stores before applying.
        if(UserConfigCache.supportsWallpaperEx()) {
            PrefsUtil.putBoolean("sp_set_wallpaper_ex", false);
        }
    }

    private void reloadVideos(){
        loadVideos();
    }

    private void showWallpaperSuccessDialog(){
       new SuccessDialog(getActivity(), "壁纸设置成功,第二天会自动更换",null).show();
    }


    /**
     * The old skin file is deleted only if it lies under /theme_xiu/video and does not end with
     * the new path. Reapplying the same skin therefore keeps its file.
     */
    private void setChatSkin(String skinPath) {
        this.clickedPosition = 0;
        String oldSkinPath;
        if (EnumVideoBtnClickType.设微信皮肤.getCode() == clickType) {
            oldSkinPath = FileUtils2.getWeChatSkinPath(getActivity());
            if (!TextUtils.isEmpty(oldSkinPath)
                    && oldSkinPath.contains("/theme_xiu/video")
                    && !oldSkinPath.endsWith(skinPath)) {
                FileUtils2.clearSkinFile(oldSkinPath, clickType);
            }
            // The variable is reused as the destination: a fixed file name for each chat app in
            // the video directory.
            oldSkinPath = StoragePaths.getVideoDir(getActivity())
                    + File.separator + "current_we_chat_skin_path";
        } else {
            oldSkinPath = FileUtils2.getQqSkinPath(getActivity());
            if (!TextUtils.isEmpty(oldSkinPath)
                    && oldSkinPath.contains("/theme_xiu/video")
                    && !oldSkinPath.endsWith(skinPath)) {
                FileUtils2.clearSkinFile(oldSkinPath, clickType);
            }

            oldSkinPath = StoragePaths.getVideoDir(getActivity())
                    + File.separator + "current_qq_skin_path";
        }

        File skinFile = new File(oldSkinPath);

        FileUtils2.copyFile(skinFile,skinPath);
        // Services start only after the skin file has been copied.
        MainService.enableAndStart();
        MainService.startCheckSkinService(GlobalApp.getInstance());
        logSetState(null, LogEnums.SET_STATE.SETTING_SUCCESS.ordinal(),
                clickType == EnumVideoBtnClickType.设微信皮肤.getCode()
                        ? LogEnums.SET_TAB.SET_WE_CHAT_SKIN
                        : LogEnums.SET_TAB.SET_QQ_SKIN);

        // Refresh the player
        if (getActivity() != null
                && isAdded()
                && this.mPresenter != null) {
            getActivity().runOnUiThread(this::retryPlayVideo);
        }
    }


    /**
     * The key defaults to true, so the container stays visible until false is stored under that
     * key.
     */
    private void updateLayoutVisibility(FrameLayout container, int delay, String key, boolean shouldShake) {

        if(container == null){
            return;
        }
        boolean isFirstShown = SpHelper.getInstance().getBoolean(key, true);
        if (isFirstShown) {
            // The visibility is only changed when it differs, and the guide call runs only on that
            // change and only when shouldShake is set.
            if (container.getVisibility() != View.VISIBLE){
                if(shouldShake) {
                    mIvScrollGuide.q();
                }
                container.setVisibility(View.VISIBLE);
            }
        } else {
            if(container.getVisibility()!=View.GONE) {
                container.setVisibility(View.GONE);
            }
        }
    }
}
