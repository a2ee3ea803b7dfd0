package com.android.theme.xiu.app.play.funny;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;
import com.android.theme.xiu.R;
import com.android.theme.xiu.app.GlobalApp;
import com.android.theme.xiu.core.keeplive.MainService;
import com.android.theme.xiu.core.ringtone.RingInfo;
import com.android.theme.xiu.log.LogEnums;
import com.android.theme.xiu.model.entity.ContactInfo;
import com.android.theme.xiu.model.entity.Video;
import com.android.theme.xiu.model.enums.EnumAdShowType;
import com.android.theme.xiu.model.enums.EnumCollectQueryType;
import com.android.theme.xiu.model.enums.EnumTabType;
import com.android.theme.xiu.model.enums.EnumVideoBtnClickType;
import com.android.theme.xiu.ui.adapter.FunnyPlayerAdapter;
import com.android.theme.xiu.widget.DiyGuideDialog;
import com.android.theme.xiu.widget.LoadingDialog;
import com.android.theme.xiu.widget.PermissionDialog;
import com.android.theme.xiu.widget.PermissionGuideTipDialog;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jess.arms.base.BaseFragment;
import com.galmevio.client.domain.enums.EnumOrderFrom;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXVodPlayer;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.accessibility2.AccessibilityEventDispatcher;
import app.account.UserConfigCache;
import analytics.AnalyticsTracker;
import app.audio.AudioTrackMuxer;
import app.callback.DialogView;
import app.callback.PermissionCallback;
import app.callback.PlaybackControl;
import app.callback.RefreshHandler;
import app.callback.RingSelectListener;
import app.callback.VideoActionListener;
import app.play.PlayView;
import debug.DebugLog;
import app.item.PermissionEntity;
import app.order.RewardRingSetter;
import app.permission2.DeviceUtils2;
import app.permission2.PermissionGuideHelper;
import prefs.PrefsUtil;
import result.ResultCallback;
import app.ringtone.DefaultRingtoneManager;
import trace.TraceLog;
import app.action.ContactsUnlockStrategy;
import app.action.UnlockHandler;
import app.action.UnlockHandlerFactory;
import app.action.UnlockRequest;
import app.action.UnlockStrategy;
import app.util2.ActivityUtils;
import app.util2.DateUtil;
import app.util2.FileUtils2;
import app.util2.FileUtils3;
import app.util2.SpHelper;
import util.Logger;
import app.util2.Md5Util;
import app.util2.StoragePaths;
import app.util2.StorageUtils;
import app.util2.StringUtils;
import app.util2.VideoUtils;
import app.wallpaper3.WallpaperHelper;

public class FunnyPlayFragment extends BaseFragment<FunnyPlayPresenter> implements PlayView,
        ViewPager2.PageTransformer, ITXVodPlayListener, VideoActionListener, PermissionCallback, RefreshHandler,
        PlaybackControl, ResultCallback<Integer, Integer>, RingSelectListener, View.OnLongClickListener, TraceLog.Listener,
        PermissionDialog.Listener {

    private String videoPath;
    private String audioPath;

    private ConstraintLayout bottomLayout;
    private ConstraintLayout rootLayout;
    private LinearLayout actionLayout;


    private List<ContactInfo> contactList;
    private int columnsId;
    private int currentPosition;
    private int currentPageIndex;
    private Video currentVideo;
    private int tabType;

    private int downloadState;
    private boolean isFirstLoad;
    private int mSetCount;
    private int clickType;
    private TXVodPlayer vodPlayer;
    private SimpleDraweeView coverView;
    private int cacheSize;

    private UnlockStrategy adHelper;

    private ContactInfo contact;
    private LoadingDialog loadingDialog;
    private LoadingDialog saveLoadingDialog;
    private PermissionGuideTipDialog permissionGuideDialog;

    public static final String TAG;

    private FunnyPlayerAdapter playerAdapter;

    int clickedPosition;

    private CallbackHandler handler = new CallbackHandler(this);

    /**
     * Dispatches on clickType to the caller-show, lock-screen, ring, wallpaper, WeChat, charge,
     * auto-change and chat-skin setters. It reads videoPath, audioPath, currentVideo and tabType
     * as they stand when called.
     */
    private void applyVideoSetting(boolean isAllowOpenVideo) {
        try {
            // These three sources are handled differently from remote videos. The negated flag is
            // passed as the third argument to extractAudio, and it lets a failed extraction
            // through below.
            boolean isFromAudioAcc = currentVideo != null
                    && (currentVideo.getSource() == EnumTabType.本地视频.getCode()
                    || currentVideo.getSource() == EnumTabType.我设置的来电秀.getCode()
                    || currentVideo.getSource() == EnumTabType.发布详情.getCode());
            boolean accRes = true;
            boolean isChd = false;

            if (clickType == EnumVideoBtnClickType.设来电秀.getCode()
                    || clickType == EnumVideoBtnClickType.指定联系人.getCode()) {
                Logger.log("milo", TAG + " -> 设来电秀: " + clickType);
                if (!FileUtils2.isFileExists(audioPath) && !isAllowOpenVideo) {
                    try {
                        accRes = new AudioTrackMuxer().extractAudio(videoPath, audioPath, !isFromAudioAcc);
                    } catch (OutOfMemoryError e) {
                        e.printStackTrace();
                        // An OutOfMemoryError during extraction counts as success, so the set goes
                        // on with whatever audioPath holds.
                        accRes = true;
                    }
                }

                // When the video may be opened directly, the video file itself becomes the ring
                // source and no audio is extracted.
                if (isAllowOpenVideo) {
                    audioPath = videoPath;
                }

                // Extraction failure stops the set only for sources outside local, own-set and
                // published videos. For those three sources a failed extraction is ignored and the
                // set continues.
                if (!accRes && !isFromAudioAcc && !isAllowOpenVideo) {
                    clickedPosition = 0;
                    if (getActivity() != null)
                        getActivity().runOnUiThread(this::onDownloadFailed);
                    logSetState("音频文件获取错误，设置失败", LogEnums.SET_STATE.SETTING_FAILED.ordinal(), LogEnums.SET_TAB.SET_VIDEO);
                } else {
                    StorageUtils.ensureRingDir(getActivity());
                    String ringName = StorageUtils.buildRingFileName(currentVideo.getName());
                    RingInfo info = new RingInfo(ringName, audioPath);

                    ArrayList<String> mobiles = new ArrayList<>();

                    // && binds tighter than ||, so this reads as (指定联系人 with a non-empty
                    // contactList) or any pending contact. A pending single contact therefore
                    // takes this branch even under 设来电秀, and it wins over contactList.
                    if (clickType == EnumVideoBtnClickType.指定联系人.getCode() && contactList != null && contactList.size() > 0 || contact != null) {
                        if (contact != null) {
                            setContactVideo(contact, info);

                            mobiles.add(contact.getMobilePhone());
                            // The single contact is consumed here so that the next set does not
                            // reapply it.
                            contact = null;
                        } else {
                            for (int i = 0; i < contactList.size(); i++) {
                                ContactInfo infoa = contactList.get(i);

                                setContactVideo(infoa, info);
                                mobiles.add(infoa.getMobilePhone());
                            }
                        }

                        restoreInCallVideos(mobiles);
                    } else {
                        String path = StoragePaths.getVideoDir(getActivity()) + File.separator + "current_video_path";
                        FileUtils3.readTextFromPath(path);
                        File file = new File(path);
                        FileUtils2.writePathToFile(file, videoPath);

                        DefaultRingtoneManager ringtoneManager = new DefaultRingtoneManager(getActivity());
                        boolean res = ringtoneManager.applyRingtone(info);
                        // A failed ringtone apply aborts only when the video path is used. After
                        // this return, neither the database save nor the flag updates below run.
                        if (isAllowOpenVideo && !res) {
                            if (getActivity() != null)
                                getActivity().runOnUiThread(this::onSetFailed);

                            logSetState("新版设置来电秀-设置失败", LogEnums.SET_STATE.SETTING_FAILED.ordinal(), LogEnums.SET_TAB.SET_VIDEO);
                            return;
                        }

                        currentVideo.setTime(file.lastModified() * 2);
                        currentVideo.setContactName(GlobalApp.getContext().getString(R.string.current_contact));
                        currentVideo.setDirPath(path);
                        currentVideo.setAudioUrl(audioPath);
                        currentVideo.setAacUrl(currentVideo.getAacUrl());
                        currentVideo.setDirName("current_video_path");
                        if (mPresenter != null)
                            mPresenter.saveCallerShowDb(currentVideo, this.videoPath, (int) file.lastModified());

                        restoreInCallVideos(null);
                    }

                    if (!DeviceUtils2.skipsSetVideoFlag())
                        SpHelper.getInstance().putBoolean("sp_has_set_video", true);

                    PrefsUtil.putBoolean("sp_block_incall_video", false);
                    if (!isAllowOpenVideo)
                        PrefsUtil.putBoolean("sp_can_start_service", true);

                    logSetState(null, LogEnums.SET_STATE.SETTING_SUCCESS.ordinal(), LogEnums.SET_TAB.SET_VIDEO);
                    // The completion UI is posted only while the fragment is attached and has a
                    // presenter. Otherwise only the click position is reset.
                    if (getActivity() != null && this.isAdded() && this.mPresenter != null) {
                        getActivity().runOnUiThread(this::onSetComplete);
                    } else {
                        clickedPosition = 0;
                    }

                    AccessibilityEventDispatcher dispatcher = AccessibilityEventDispatcher.getInstance();
                    dispatcher.disableAccessibilityService();
                }

                // The event handler is stopped after every caller-show attempt, whether it failed
                // or succeeded.
                AccessibilityEventDispatcher socket = AccessibilityEventDispatcher.getInstance();
                socket.stopEventHandler();

            } else if (clickType == EnumVideoBtnClickType.设锁屏.getCode()) {
                onLockScreenSet(videoPath);
            } else if (clickType == EnumVideoBtnClickType.设铃声.getCode()) {
                clickedPosition = 0;
                Logger.log("milo", TAG + " -> 设铃声: " + FileUtils2.isFileExists(audioPath));
                if (!FileUtils2.isFileExists(audioPath)) {
                    try {
                        accRes = new AudioTrackMuxer().extractAudio(videoPath, audioPath, !isFromAudioAcc);
                    } catch (OutOfMemoryError e) {
                        e.printStackTrace();
                        accRes = true;
                    }
                } else {
                    accRes = true;
                    // If the audio file already exists and is the default ring, isChd is set. The
                    // result dialog is then shown directly and RewardRingSetter is skipped.
                    isChd = TextUtils.equals(StorageUtils.getDefaultRingPath(), audioPath);
                }

                if (accRes) {
                    if (isChd) {
                        if (mPresenter != null && getActivity() != null)
                            getActivity().runOnUiThread(this::showSetResultDialog);
                        logSetState(null, LogEnums.SET_STATE.SETTING_SUCCESS.ordinal(), LogEnums.SET_TAB.SET_RING);
                    } else {
                        String ringName = StorageUtils.buildRingFileName(currentVideo.getName());
                        RewardRingSetter.getInstance().setRingInfo(getActivity(), true, 1, currentVideo.getId(),
                                ringName, audioPath, currentVideo.getDuration(), new DialogView() {
                                    @Override
                                    public void setEnabled(Boolean success) {
                                        if (success) {
                                            reportSetting(FunnyPlayFragment.this, null, LogEnums.SET_STATE.SETTING_SUCCESS.ordinal(), LogEnums.SET_TAB.SET_RING);
                                        } else {
                                            String errorMsg = AnalyticsTracker.getInstance().getLastError();
                                            reportSetting(FunnyPlayFragment.this, errorMsg, LogEnums.SET_STATE.UN_SETTING.ordinal(), LogEnums.SET_TAB.SET_RING);
                                        }
                                    }

                                    @Override
                                    public void setCount(int count) {
                                        // A count callback restarts the set flow for the current
                                        // video with all flags false.
                                        onSetVideoClick(getCurrentVideo(FunnyPlayFragment.this), false, false, false, 0);
                                    }

                                    @Override
                                    public void dismiss() {
                                    }
                                });
                    }

                    if (getActivity() != null && FunnyPlayFragment.this.isAdded()) {
                        getActivity().runOnUiThread(this::dismissLoadingDialog);
                    }

                    if (tabType == EnumTabType.创作.getCode() || tabType == EnumTabType.换配乐.getCode()) {
                        // This one-time flag means message 6 is sent, 200 ms later, only the first
                        // time a 创作 or 换配乐 ring is set.
                        if (!SpHelper.getInstance().getBoolean("sp_photo_video_set_success")) {
                            handler.sendEmptyMessageDelayed(6, 200L);
                            SpHelper.getInstance().putBoolean("sp_photo_video_set_success", true);
                        }

                        if (mPresenter != null)
                            mPresenter.saveCustomVideo(currentVideo, videoPath, tabType);

                        currentVideo.setChangeMusic(false);

                    } else if (tabType == EnumTabType.本地视频.getCode()) {
                        // For a local video with changed music, the generated overlay video is
                        // deleted once the ring has been set.
                        if (currentVideo != null && currentVideo.hasChangeMusic()) {
                            currentVideo.setChangeMusic(false);
                            //删除生成的带背景音乐的视频
                            FileUtils2.deleteFile(currentVideo.getVideoOverlayUrl());
                        }
                    }
                } else {
                    if (getActivity() != null && FunnyPlayFragment.this.isAdded()) {
                        getActivity().runOnUiThread(() -> showRingtoneError(isFromAudioAcc));
                    }

                    logSetState("音频提取失败", LogEnums.SET_STATE.SETTING_FAILED.ordinal(), LogEnums.SET_TAB.SET_RING);
                }
            } else if (clickType == EnumVideoBtnClickType.设壁纸.getCode()) {
                if (getActivity() != null)
                    getActivity().runOnUiThread(this::startSetWallpaper);
            } else if (clickType == EnumVideoBtnClickType.设微信来电.getCode()) {
                clickedPosition = 0;
                String oldPath = FileUtils2.getWechatPath(getActivity());
                // The previous WeChat file is deleted only if it lies under /theme_xiu/video and
                // is not the file now being set, so the new target is never removed.
                if (oldPath != null && !TextUtils.isEmpty(oldPath) && oldPath.contains("/theme_xiu/video") && !oldPath.endsWith(videoPath))
                    FileUtils2.deleteOldFile(oldPath, clickType);


                String curMsgPath = StoragePaths.getVideoDir(getActivity()) + File.separator + "current_we_chat_path";
                File file = new File(curMsgPath);
                FileUtils2.writePathToFile(file, videoPath);


                MainService.enableAndStart();
                logSetState(null, LogEnums.SET_STATE.SETTING_SUCCESS.ordinal(), LogEnums.SET_TAB.SET_WE_CHAT);

                if (getActivity() != null && FunnyPlayFragment.this.isAdded()) {
                    if (mPresenter != null) {
                        getActivity().runOnUiThread(this::afterRingtoneSet);

                        if (DeviceUtils2.shouldDisableAccessibility()) {
                            AccessibilityEventDispatcher dispatcher = AccessibilityEventDispatcher.getInstance();
                            dispatcher.disableAccessibilityService();
                        }
                    }
                }

            } else if (clickType == EnumVideoBtnClickType.设充电视频.getCode()) {
                clickedPosition = 0;

                String oldPath = FileUtils2.getChargePath(getActivity());
                Logger.log("oscar", "mVideoPath:" + videoPath);
                Logger.log("oscar", "oldChargePath:" + oldPath);
                // The previous charge file is deleted only if it sits under the com.elbelix.xiu path
                // and differs from videoPath.
                if (!TextUtils.isEmpty(oldPath) && oldPath.contains("com.elbelix.xiu") && !oldPath.endsWith(videoPath))
                    FileUtils2.deleteOldFile(oldPath, clickType);

                FileUtils2.ensureDir(FileUtils2.getChargeDirPath(GlobalApp.getContext()));
                String curMsgPath = StoragePaths.getVideoDir(getActivity()) + File.separator + "current_charge_video_path";
                File file = new File(curMsgPath);
                FileUtils2.writePathToFile(file, videoPath);

                MainService.enableAndStart();
                logSetState(null, LogEnums.SET_STATE.SETTING_SUCCESS.ordinal(), LogEnums.SET_TAB.SET_CHARGE_VIDEO);

                if (getActivity() != null && FunnyPlayFragment.this.isAdded()) {
                    if (mPresenter != null) {
                        getActivity().runOnUiThread(this::afterWallpaperSet);
                        if (DeviceUtils2.shouldDisableAccessibility()) {
                            AccessibilityEventDispatcher dispatcher = AccessibilityEventDispatcher.getInstance();
                            dispatcher.disableAccessibilityService();
                        }
                    }
                }
            } else if (clickType == EnumVideoBtnClickType.充电特效.getCode()) {
                clickedPosition = 0;

                String oldPath = FileUtils2.getChargePath(getActivity());
                // Any previous charge path containing "video" is deleted here. Unlike the branches
                // above, no pointer file is written in this branch.
                if (!TextUtils.isEmpty(oldPath) && oldPath.contains("video"))
                    FileUtils2.deleteOldFile(oldPath, clickType);
                Logger.log("oscar", "下载充电特效" + videoPath);

                MainService.enableAndStart();
                logSetState(null, LogEnums.SET_STATE.SETTING_SUCCESS.ordinal(), LogEnums.SET_TAB.SET_CHARGE_EFFECT);
                if (getActivity() != null && FunnyPlayFragment.this.isAdded()) {
                    if (mPresenter != null) {
                        getActivity().runOnUiThread(this::afterLockScreenSet);
                        if (DeviceUtils2.shouldDisableAccessibility()) {
                            AccessibilityEventDispatcher dispatcher = AccessibilityEventDispatcher.getInstance();
                            dispatcher.disableAccessibilityService();
                        }
                    }
                }
            } else if (clickType == EnumVideoBtnClickType.自动换.getCode()) {
                clickedPosition = 0;
                try {
                    isFirstLoad = true;
                    UserConfigCache.getInstance().setFirstLaunch(true);

                    if (StringUtils.isVideoFile(videoPath) && FileUtils2.isFileExists(videoPath)) {
                        Logger.log("milo", "setWallPaperAuto.....");
                        logSetState("壁纸自动换设置成功", LogEnums.SET_STATE.SETTING_SUCCESS.ordinal(), LogEnums.SET_TAB.SET_WALLPAPER_AUTO);
                        if (mPresenter != null) {
                            mPresenter.saveWallpaperVideoDb(currentVideo, videoPath, currentVideo.getId());
                        }

                        if (getActivity() != null)
                            getActivity().runOnUiThread(this::showWallpaperSuccessDialog);
                    } else {
                        onWallpaperAutoFailed();
                    }
                } catch (Throwable ex) {
                    ex.printStackTrace();
                    onWallpaperAutoFailed();
                } finally {
                    // The loading indicator is hidden on success, on failure and when an exception
                    // is thrown.
                    if (getActivity() != null)
                        getActivity().runOnUiThread(this::hideLoading);
                }
            } else if (clickType == EnumVideoBtnClickType.设微信皮肤.getCode() || clickType == EnumVideoBtnClickType.设QQ皮肤.getCode()) {
                setChatSkin(videoPath);
            }

        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    /**
     * 设置背景成功
     */
    private void onWallpaperSet() {
        Logger.log("milo", TAG + " -> setWpSuccess");
        DebugLog.log(TAG + " -> setWpSuccess");

        if ((tabType == EnumTabType.静态壁纸.getCode())
                || (currentVideo != null && currentVideo.getType() == EnumCollectQueryType.图片.getValue())) {
            // Static or image wallpapers are replaced by a generated mp4 path. With the helper
            // installed, the name is keyed on the MD5 of the cover, so each cover gets its own
            // file. Without it, a single wallpaper.mp4 in the video dir is reused.
            if (WallpaperHelper.isHelperInstalled()) {
                if (currentVideo.getCover() != null) {
                    videoPath = StoragePaths.getVideoSaveDir(getActivity()) + File.separator + Md5Util.md5(currentVideo.getCover()) + "_wallpaper.mp4";
                } else
                    videoPath = StoragePaths.getVideoSaveDir(getActivity()) + File.separator + "wallpaper.mp4";
            } else
                videoPath = StoragePaths.getVideoDir(getActivity()) + File.separator + "wallpaper.mp4";
        } else if (tabType == EnumTabType.时间壁纸.getCode()) {
            if (currentVideo != null && currentVideo.getTimeWpList() != null && currentVideo.getTimeWpList().size() > 0) {
                // The time slot index for the current time picks an entry, so the list must have
                // an entry for every slot that index can return.
                videoPath = currentVideo.getTimeWpList().get(DateUtil.getTimeSlotIndex(System.currentTimeMillis()));
            }
        }

        String oldPath = VideoUtils.getWallpaperPath(getActivity());
        Logger.log("milo", TAG + " -> setWpSuccess : " + oldPath);
        // The old wallpaper is deleted only if it lies in the app's video or lock-screen folder
        // and is not the new file.
        if (!TextUtils.isEmpty(oldPath) && (oldPath.contains("/theme_xiu/video") || oldPath.contains("/theme_xiu/锁屏壁纸")) && !oldPath.endsWith(videoPath))
            FileUtils2.deleteOldFile(oldPath, clickType);

        // The pointer file is written only when there is a path to record.
        if (videoPath != null) {
            String curMsgPath = StoragePaths.getVideoDir(getActivity()) + File.separator + "current_wallpaper_path";
            File file = new File(curMsgPath);
            FileUtils2.writePathToFile(file, videoPath);
        }

        logSetState(null, LogEnums.SET_STATE.SETTING_SUCCESS.ordinal(), LogEnums.SET_TAB.SET_WALL_PAPER);
        if (DeviceUtils2.needsToastGuide())
            PrefsUtil.putBoolean("sp_set_wallpaper_ex", false);
        // Saved with id 0, whereas the auto-change branch passes the video's own id.
        if (mPresenter != null)
            mPresenter.saveWallpaperVideoDb(currentVideo, videoPath, 0);
    }

    private void showBasicPermissionGuide(List<String> permissionList) {
        try {
            DebugLog.log(TAG + " -> handleOpenBasicPermissions");
            if (getActivity() == null || getActivity().isFinishing())
                return;

            PermissionEntity entity = AccessibilityEventDispatcher.getInstance().getPermissionEntity();
            // The permission screen is started first and the guide second, so the guide sits on
            // top of it.
            startActivity(entity.getIntent());

            List<String> permissionDescs = PermissionGuideHelper.getPermissionDescriptions(getActivity(), permissionList);
            StringBuilder sb = new StringBuilder();

            Context ctx = GlobalApp.getContext();
            if (DeviceUtils2.needsNotifyGuide())
                sb.append(ctx.getString(R.string.permission_for_me_notify_guide));
            else if (DeviceUtils2.needsToastGuide())
                sb.append(ctx.getString(R.string.permission_for_me_toast_guide));
            else
                sb.append(ctx.getString(R.string.permission_for_me_guide));

            // The count line, the item list and the "click on top" hint appear only when at least
            // one permission has a description.
            if (permissionDescs.size() > 0) {
                sb.append(String.format(ctx.getString(R.string.permission_formatted_count_guide), 2));
                for (int index = 0; index < permissionDescs.size(); index++) {
                    // The first item uses the plain format and later items use the separated one.
                    // For example, with three items, one plain entry is followed by two separated
                    // entries.
                    if (index == 0)
                        sb.append(String.format(ctx.getString(R.string.permission_desc_item_format), permissionDescs.get(index)));
                    else
                        sb.append(String.format(ctx.getString(R.string.permission_desc_item_format_sep), permissionDescs.get(index)));
                }
                if (DeviceUtils2.needsStartManagementGuide()) {
                    sb.append(ctx.getString(R.string.click_the_start_managment_guide_on_top));
                } else
                    sb.append(ctx.getString(R.string.click_the_app_permission_guide_on_top));
            }

            entity.setGuideDesc(sb.toString());

            // Request code 998 identifies this guide's result.
            startActivityForResult(entity.getGuideIntent(), 998);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * The permission list is not used; this always reruns downloadOrSet.
     */
    private void refreshAfterPermissions(List<String> permissionList) {
        downloadOrSet();
    }

    private void startUnlockRewardAd() {
        saveChargeVideoLog(currentVideo);
        UnlockRequest request = new UnlockRequest(getActivity(), currentVideo, EnumAdShowType.解锁功能激励视频.getValue(),
                EnumOrderFrom.设来电秀.getCode(), true, tabType, this);

        // needWatchAd picks the handler type, and the handler must be attached before start.
        adHelper = new ContactsUnlockStrategy(null, request);
        boolean isVideoType = adHelper.needWatchAd();
        // This local handler shadows the CallbackHandler field of the same name.
        UnlockHandler handler = UnlockHandlerFactory.createHandler(isVideoType, true);
        adHelper.setHandler(handler);
        adHelper.start();

    }

    private void handlePlayProgress(TXVodPlayer player, Bundle param) {
        int progress = param.getInt("EVT_PLAY_PROGRESS");
        int duration = param.getInt("EVT_PLAY_DURATION");

        // Events from any other player, and progress 0, are ignored.
        if (vodPlayer == player && progress != 0) {
            if (currentVideo != null) {
                currentVideo.setPlayDuration(progress);

                // A complete play is counted only when an event reports exactly two short of the
                // duration, for example duration 15 and progress 13. If no event lands on that
                // value, the play is not counted.
                if (duration - progress == 2) {
                    currentVideo.increaseRepeatCount();
                    currentVideo.addCompletePlayCount();
                }
            }

            // The cover is hidden on the progress-1 event, once playback has visibly started.
            if (progress == 1 && coverView != null && coverView.getVisibility() == View.VISIBLE) {
                coverView.setVisibility(View.GONE);
            }
        }
    }

    private void loadAdConfig(List<String> permissionList) {
        if (mPresenter != null) {
            // The permission list is not used; only this storage permission request is made.
            mPresenter.requestStoragePermission(this, 3, 0x109);
        }
    }

    private void showDiyGuideIfNeeded() {
        try {
            if (SpHelper.getInstance().getBoolean("sp_has_shown_diy_guide"))
                return;

            if (ActivityUtils.isActivityDead(getActivity()))
                return;

            DiyGuideDialog dialog = new DiyGuideDialog(getActivity(), path -> exitToHome(path));
            dialog.show();
            // The flag is written after show(), so if show() throws, the guide is retried next
            // time.
            SpHelper.getInstance().putBoolean("sp_has_shown_diy_guide", true);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
