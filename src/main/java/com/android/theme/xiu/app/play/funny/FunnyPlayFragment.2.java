package com.android.theme.xiu.app.play.funny;

import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import com.android.theme.xiu.R;
import com.android.theme.xiu.app.GlobalApp;
import com.android.theme.xiu.core.keeplive.MainService;
import com.android.theme.xiu.core.ringtone.RingInfo;
import com.android.theme.xiu.log.LogEnums;
import com.android.theme.xiu.model.entity.ContactInfo;
import com.android.theme.xiu.model.entity.Video;
import com.android.theme.xiu.model.enums.EnumAdShowType;
import com.android.theme.xiu.model.enums.EnumCollectQueryType;
import com.android.theme.xiu.model.enums.EnumShowType;
import com.android.theme.xiu.model.enums.EnumTabType;
import com.android.theme.xiu.model.enums.EnumVideoBtnClickType;
import com.android.theme.xiu.ui.adapter.FunnyPlayerAdapter;
import com.android.theme.xiu.widget.FunnyPlayerWidget;
import com.android.theme.xiu.widget.LoadingDialog;
import com.android.theme.xiu.widget.PermissionGuideTipDialog;
import com.android.theme.xiu.widget.PermissionDialog;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jess.arms.base.BaseFragment;
import com.galmevio.client.domain.enums.EnumOrderFrom;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.io.File;

import ads.AdConfigManager;
import ad.RemoteApi;
import app.callback.DialogView;
import app.callback.PermissionCallback;
import app.callback.PlaybackControl;
import app.callback.RefreshHandler;
import app.callback.RingSelectListener;
import app.callback.VideoActionListener;
import app.account.UserConfigCache;
import debug.DebugLog;
import app.permission2.DeviceUtils2;
import download.DownloadCallback;
import download.DownloadListener;
import download.DownloadManager;
import app.play.PlayView;
import prefs.PrefsUtil;
import result.ResultCallback;
import ringtone.RingtoneUriHelper;
import tracker.ActionTracker;
import app.action.DownloadUnlockStrategy;
import app.action.FirstSetUnlockStrategy;
import app.action.UnlockHandler;
import app.action.UnlockHandlerFactory;
import app.action.UnlockRequest;
import app.action.UnlockStrategy;
import app.util2.FileUtils2;
import util.Logger;
import app.util2.Md5Util;
import app.util2.PackageNameResolver;
import app.util2.SpHelper;
import app.util2.StoragePaths;
import app.util2.StringUtils;
import app.util2.ToastUtils;
import app.util2.VideoUtils;
import app.wallpaper4.WallpaperApplier;
import wallpaper.WallpaperListApplier;

/**
 * Paged player screen that sends set, save and download actions through unlock strategies and the
 * presenter. It passes itself as the listener for each of them.
 */
public class FunnyPlayFragment extends BaseFragment<FunnyPlayPresenter> implements PlayView, ViewPager2.PageTransformer, ITXVodPlayListener, VideoActionListener, PermissionCallback, RefreshHandler, PlaybackControl, ResultCallback<Integer, Integer>, RingSelectListener, View.OnLongClickListener, DownloadCallback.Listener, PermissionDialog.Listener {

    public static final String TAG;

    private GuideHandler mGuideHandler = new GuideHandler(this);

    private Video currentVideo;

    @BindView(R.id.vp_video_players)
    ViewPager2 mViewPagerPlayers;

    private int tabType;

    private FunnyPlayerAdapter playerAdapter;
    private ContactInfo contact;
    private int cacheSize;
    private int clickType;
    private boolean isTextLockScreen;
    private boolean isIncomingCallSet;

    private String videoPath;

    private String audioPath;
    private String videoUrl;
    private int downloadState;
    private int currentPageIndex;
    private int clickCount;
    /**
     * This holds the time of the last accepted set click, for the one-second debounce.
     */
    private long lastClickTime;
    private int loadingState;
    private int initialPosition;
    private int adapterPosition;
    private int currentPosition;
    /**
     * 0 means no pending position. 1 and 2 send a 设来电秀 set through the call-show path, and 3 makes
     * onSetComplete pass 1 to onRingToneSet. It is reset to 0 after completion or failure.
     */
    int clickedPosition;

    private CallbackHandler handler = new CallbackHandler(this);

    private int columnsId;

    private SimpleDraweeView coverView;
    private TXCloudVideoView videoView;
    private ConstraintLayout rootLayout;
    private ConstraintLayout bottomLayout;
    private LinearLayout actionLayout;
    private UnlockStrategy adHelper;
    private TXVodPlayer vodPlayer;

    private LoadingDialog loadingDialog;
    private LoadingDialog saveLoadingDialog;
    private PermissionGuideTipDialog permissionGuideDialog;

    /**
     * This hides loading and lets the presenter handle a 视频失效 click. The dialog callbacks are
     * empty, so its outcome is ignored. sp_video_show is set even without a presenter.
     */
    private void showInvalidVideoDialog(int i) {
        hideLoading();
        if (mPresenter != null) {
            mPresenter.handleSetClick(getActivity(), currentVideo, EnumVideoBtnClickType.视频失效.getCode(), i, new DialogView() {
                @Override
                public void setEnabled(Boolean aBoolean) {

                }

                @Override
                public void setCount(int count) {

                }

                @Override
                public void dismiss() {

                }
            });
        }
        PrefsUtil.putBoolean("sp_video_show", true);
    }

    /**
     * clickType returns to 0 once the album copy is made.
     */
    private void onSaveSuccess() {
        Logger.debug("zeno", TAG + " -> saveSuccess");
        hideLoading();
        VideoUtils.saveToAlbum(getActivity(), videoPath);
        ToastUtils.getInstance().show("保存成功");
        clickType = 0;
    }

    private void logSetState(String setReason, int setState, LogEnums.SET_TAB setTab) {
        saveSetLog(setReason, null, setState, setTab);
    }

    private void saveDownloadedFile(File file) {
        if (mPresenter != null) {
            mPresenter.saveCallerShowDb(currentVideo, videoPath, (int) file.lastModified());
        }
    }

    private void recordVideoView() {
        if (mPresenter != null) {
            mPresenter.savePlayLog(currentVideo);
        }
    }

    private void saveSetLog(String setReason, String permissions, int setState, LogEnums.SET_TAB setTab) {
        // This is reset even when nothing is logged below.
        currentPosition = 0;
        if (mPresenter != null && currentVideo != null) {
            // setType is 1 for a 设来电秀 set with isIncomingCallSet, 2 for 指定联系人, and 0 for
            // everything else.
            int setType = 0;
            if (clickType == EnumVideoBtnClickType.设来电秀.getCode()) {
                if (isIncomingCallSet) {
                    setType = 1;
                } else {
                    setType = 0;
                }
            } else if (clickType == EnumVideoBtnClickType.指定联系人.getCode()) {
                setType = 2;
            }
            Logger.debug("zeno", TAG + " -> doSaveSetLog -> reason: " + setReason + ", permissions: " + permissions + ", setState: " + LogEnums.SET_STATE.fromCode(setState).name() + ", setTab: " + setTab.name());
            mPresenter.saveSetLog(currentVideo, setReason, permissions, setState, setTab, setType);
            mPresenter.saveSetResultLog(currentVideo, setTab, setState, setReason);
            // The free count is reported only for a successful set, compared by code.
            if (LogEnums.SET_STATE.SETTING_SUCCESS.getCode() == setState) {
                new RemoteApi().reportFreeCount();
            }
            // avatars, video ringback tones, time wallpapers, dynamic nicknames and interactive lock screens keep no set history
            if (currentVideo.getDetailShowType() != EnumShowType.头像.getValue() && tabType != EnumTabType.视频彩铃.getCode() && currentVideo.getDetailShowType() != EnumShowType.时间壁纸.getValue() && currentVideo.getDetailShowType() != EnumShowType.动态昵称.getValue() && currentVideo.getDetailShowType() != EnumShowType.互动锁屏.getValue()) {
                mPresenter.saveSetHistoryAsync(currentVideo, clickType);
            }
        }
    }

    private void onSetFailed() {
        hideLoading();
        if (mPresenter != null) {
            mPresenter.showError();
        }
    }

    private void handleSetButtonClick(Video videoData, boolean isIncomingCall, boolean isReward) {
        DebugLog.log(TAG + "-> setBtnClick");
        // These two run before the debounce check, so ignored and null-video clicks still apply
        // them.
        ActionTracker.tracking = false;
        UserConfigCache.getInstance().setHasGuide(true);
        long now = System.currentTimeMillis();
        // ignore repeated clicks within one second
        if (now - lastClickTime <= 1000 || videoData == null) {
            return;
        }
        // Only an accepted click moves the timestamp. With taps at 0, 900 and 1800 ms, the one at
        // 900 is dropped and the one at 1800 is accepted, being 1800 ms after the last accepted
        // tap.
        lastClickTime = now;
        currentVideo = videoData;
        if (mPresenter != null) {
            mPresenter.saveSetVideoPreviewLog(isIncomingCallSet, videoData);
        }
        SpHelper.getInstance().putInt("sp_click_type", clickType);
        saveChargeVideoLog(videoData);
        UnlockRequest request = new UnlockRequest(getActivity(), videoData, EnumAdShowType.解锁功能激励视频.getValue(), EnumOrderFrom.设来电秀.getCode(), tabType, this);
        adHelper = new FirstSetUnlockStrategy(null, request);
        UnlockHandler handler = UnlockHandlerFactory.createHandler(adHelper.needWatchAd(), isIncomingCall);
        adHelper.setHandler(handler);
        // isReward picks start() over runUnlockFlow(). The handler is attached before either runs.
        if (isReward) {
            adHelper.start();
        } else {
            adHelper.runUnlockFlow();
        }
    }

    /**
     * This is true only when the VIP ad dialog flag is on, the config allows the unlock reward
     * video, and can_not_open_vip is not set.
     */
    private boolean shouldShowVipAdDialog() {
        return SpHelper.getInstance().getBoolean("sp_ad_dialog_show_open_vip") && AdConfigManager.getInstance().shouldShowUnlockRewardVideo() && !SpHelper.getInstance().getBoolean("can_not_open_vip");
    }

    private void onSetComplete() {
        if (columnsId == EnumTabType.我设置的来电秀.getCode()) {
            // The whole list is refreshed only for the 我设置的来电秀 column.
            playerAdapter.notifyDataSetChanged();
        }

        hideLoading();

        if (mPresenter != null) {
            // A pending clickedPosition on a 设来电秀 set skips the presenter dialog. Position 3
            // passes 1 to onRingToneSet; 1 and 2 pass 0.
            if (clickedPosition > 0 && clickType == EnumVideoBtnClickType.设来电秀.getCode()) {
                onRingToneSet(clickedPosition == 3 ? 1 : 0);
            } else {
                mPresenter.handleSetClickDefault(getActivity(), currentVideo, clickType, new DialogView() {
                    private boolean isSuccess;

                    @Override
                    public void setEnabled(Boolean aBoolean) {

                    }

                    @Override
                    public void setCount(int count) {
                        isSuccess = true;
                        onSetWallPaperClick(getCurrentVideo(FunnyPlayFragment.this), false, false);
                    }

                    @Override
                    public void dismiss() {
                        boolean isCommentShow = UserConfigCache.getInstance().isShowCommentGuide();
                        SpHelper spHelper = SpHelper.getInstance();
                        Logger.debug("zeno", "SuccessAdDialog4: " + isSuccess + "," + isCommentShow + "," + spHelper.getBoolean("key_show_market_guide", true) + "," + SpHelper.getInstance().getBoolean("key_first_set", true));
                        // Message 9 follows every dismiss except one path. After setCount has run,
                        // 9 comes at 2000 ms. With the market guide on and a repeat set, 8 is sent
                        // at 3000 ms and 9 at 4000 ms. Otherwise only message 3 is sent, at 2000
                        // ms.
                        boolean shouldSendDialog9 = true;
                        long dialog9Delay = 2000;

                        if (!isSuccess) {
                            boolean isMarketGuide = isCommentShow && SpHelper.getInstance().getBoolean("key_show_market_guide", true);
                            boolean isFirstSet = SpHelper.getInstance().getBoolean("key_first_set", true);

                            if (isMarketGuide && !isFirstSet) {
                                // market guide first, then message 9 after it
                                handler.sendEmptyMessageDelayed(8, 3000);
                                dialog9Delay = 4000;
                            } else {
                                handler.sendEmptyMessageDelayed(3, 2000);
                                shouldSendDialog9 = false;
                            }
                        }

                        if (shouldSendDialog9) {
                            handler.sendEmptyMessageDelayed(9, dialog9Delay);
                        }

                        // This is cleared on the first dismiss, so the market-guide branch can
                        // only be taken from the second set onward.
                        SpHelper.getInstance().putBoolean("key_first_set", false);
                    }
                });
            }
        }

        // For the 创作 and 换配乐 tabs, message 6 is sent only once ever, guarded by
        // sp_photo_video_set_success. The custom video is saved and its change-music flag cleared
        // on every set.
        if (tabType == EnumTabType.创作.getCode() || tabType == EnumTabType.换配乐.getCode()) {
            if (!SpHelper.getInstance().getBoolean("sp_photo_video_set_success")) {
                handler.sendEmptyMessageDelayed(6, 200);
                SpHelper.getInstance().putBoolean("sp_photo_video_set_success", true);
            }
            mPresenter.saveCustomVideo(currentVideo, videoPath, tabType);
            currentVideo.setChangeMusic(false);
        } else if (tabType == EnumTabType.本地视频.getCode() && currentVideo != null && currentVideo.hasChangeMusic()) {
            currentVideo.setChangeMusic(false);

            FileUtils2.deleteFile(currentVideo.getVideoOverlayUrl());
        }

        PrefsUtil.putBoolean("sp_video_show", true);
        // This is reset last, since the branch above reads it.
        clickedPosition = 0;
    }

    /**
     * This does nothing without a contact, a current video or a phone number. Any exception is
     * printed and swallowed, so a failure midway can leave the path file written while the contact
     * ringtone or database entry stays unset.
     */
    private void setContactVideo(ContactInfo contactInfo, RingInfo ringInfo) {
        try {
            if (contactInfo == null || currentVideo == null)
                return;
            Logger.debug("zeno", TAG + " -> setContactVideo -> contactInfo : " + contactInfo.toString());
            DebugLog.log(TAG + " -> setContactVideo -> contactInfo : " + contactInfo.toString());
            String mobile = contactInfo.getMobilePhone();
            if (!StringUtils.isNotEmpty(mobile))
                return;
            // The video path is written to a file named after the phone number under the video
            // directory. That file's modification time is later passed to saveCallerShowDb.
            String dirPath = StoragePaths.getVideoDir(getActivity()) + File.separator + mobile;
            File dirFile = new File(dirPath);
            FileUtils2.writeToFile(dirFile, videoPath);
            Uri uri = RingtoneUriHelper.insertRingtone(getActivity(), ringInfo, true);
            boolean isLeShare = Build.BRAND.equalsIgnoreCase("LeEco");
            // With an empty ringtone URI, or on the brand matched by Build.BRAND, the contact gets
            // the raw audio path. Otherwise it gets the inserted URI, and the video's audio URL is
            // dropped on no-audio-url devices.
            if (TextUtils.isEmpty(uri.toString()) || isLeShare) {
                PackageNameResolver.setContactRingtone(contactInfo.getPhoneId(), contactInfo.getMobilePhone(), audioPath);
                currentVideo.setAudioUrl(audioPath);
            } else {
                PackageNameResolver.setContactRingtone(contactInfo.getPhoneId(), contactInfo.getMobilePhone(), uri.toString());
                currentVideo.setAudioUrl(DeviceUtils2.isNoAudioUrlDevice() ? null : audioPath);
            }
            currentVideo.setContactName(contactInfo.getName());
            currentVideo.setPhoneId(contactInfo.getPhoneId());
            currentVideo.setTime(System.currentTimeMillis());
            currentVideo.setDirPath(dirPath);
            currentVideo.setDirName(mobile);
            if (mPresenter != null) {
                mPresenter.saveCallerShowDb(currentVideo, videoPath, (int) dirFile.lastModified());
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private void downloadOrSet() {
        Logger.debug("zeno", TAG + " -> downloadOrSet");
        DebugLog.log(TAG + " -> downloadOrSet");
        // Image sets with the skin or lock screen click types go to the wallpaper appliers, and
        // interactive lock screens with images apply their whole list. Time wallpapers with a list
        // use the list applier too. Everything else downloads or sets with loading shown.
        if ((tabType == EnumTabType.静态壁纸.getCode() || (currentVideo != null && currentVideo.getType() == EnumCollectQueryType.图片.getValue()))
                && (clickType == EnumVideoBtnClickType.设微信皮肤.getCode() || clickType == EnumVideoBtnClickType.设QQ皮肤.getCode() || clickType == EnumVideoBtnClickType.设锁屏.getCode())) {
            if (currentVideo.getDetailShowType() == EnumShowType.互动锁屏.getValue() && currentVideo.getImgList() != null && currentVideo.getImgList().size() > 0) {
                new WallpaperListApplier(getActivity(), clickType, currentVideo.getImgList(), (isSuccess, selectImgList) -> {
                    handleLockScreenResult(isSuccess, selectImgList);
                }).apply();
            } else {
                new WallpaperApplier(getActivity(), FunnyPlayFragment.this, clickType, (integer, path) -> handleSetResult(integer, path)).applyVideo(currentVideo);
            }
        } else if (tabType == EnumTabType.时间壁纸.getCode() && currentVideo.getTimeWpList() != null && currentVideo.getTimeWpList().size() > 0) {
            new WallpaperListApplier(getActivity(), clickType, currentVideo.getTimeWpList(), (isSuccess, selectImgList) -> {
                handleWallpaperResult(isSuccess, selectImgList);
            }).apply();
        } else {
            downloadOrSetWithLoading(true);
        }
    }

    private void onDownloadFailed() {
        hideLoading();
        mPresenter.showError();
    }

    private void onLockScreenSet(String background) {
        Logger.debug("zeno", TAG + " -> setLockScreenSuccess : " + background);

        clickedPosition = 0;
        String path = FileUtils2.getLockScreenPath(getActivity());
        // A previous lock screen is deleted only when it lies inside the theme_xiu folders and is
        // not the new background. This keeps a file from elsewhere and a re-applied one.
        if (!TextUtils.isEmpty(path) && (path.contains("/theme_xiu/video") || path.contains("/theme_xiu/锁屏壁纸"))) {
            if (!path.endsWith(background))
                FileUtils2.deleteOldLockScreen(path, clickType);
        }
        String currentPath = StoragePaths.getVideoDir(getActivity()) + File.separator + "current_lock_screen_path";
        FileUtils2.writeToFile(new File(currentPath), background);
        PrefsUtil.putBoolean("sp_has_lock_screen", true);
        // The text flag is only ever set here, never cleared. The interaction flag follows the
        // show type on each set, and the replace flag is always cleared.
        if (isTextLockScreen) {
            PrefsUtil.putBoolean("wallpaper_is_set_text_lockscreen", true);
        }
        if (currentVideo.getDetailShowType() == EnumShowType.互动锁屏.getValue()) {
            PrefsUtil.putBoolean("wallpaper_is_set_interaction_lockscreen", true);
        } else
            PrefsUtil.putBoolean("wallpaper_is_set_interaction_lockscreen", false);
        PrefsUtil.putBoolean("wallpaper_is_set_replace_lockscreen", false);

        // This re-enables paging that the gesture-lock step in downloadOrSetWithLoading turned
        // off.
        if (mViewPagerPlayers != null) {
            mViewPagerPlayers.setUserInputEnabled(true);
        }
        MainService.enableAndStart();
        logSetState(null, LogEnums.SET_STATE.SETTING_SUCCESS.ordinal(), isTextLockScreen ? LogEnums.SET_TAB.SET_TEXT_LOCK_SCREEN : LogEnums.SET_TAB.SET_LOCK_SCREEN);
        // The refresh is posted to the UI thread and skipped once the fragment is detached or has
        // no presenter.
        if (getActivity() != null && isAdded() && mPresenter != null) {
            getActivity().runOnUiThread(() -> finishLoadingAndRefresh());
        }
    }

    private void downloadOrSetWithLoading(boolean showLoading) {
        Logger.debug("zeno", TAG + " -> downloadOrSetWithLoading ->" + showLoading);
        DebugLog.log(TAG + " -> downloadOrSetWithLoading -> " + showLoading);
        if (clickType == EnumVideoBtnClickType.设锁屏.getCode() && isTextLockScreen) {
            // Once wallpaper_is_set_text_lockscreen is stored, this gesture step is skipped for
            // every later text lock screen set.
            if (playerAdapter != null && adapterPosition >= 0 && !PrefsUtil.getBoolean("wallpaper_is_set_text_lockscreen", false)) {
                FunnyPlayerWidget defaultPlayerWidget = playerAdapter.findWidget(adapterPosition);
                // On a text lock screen set, a widget without a gesture lock gets one reset and
                // paging is frozen. The method returns before any loading is shown, and
                // onLockScreenSet turns paging back on.
                if (mViewPagerPlayers != null && defaultPlayerWidget != null && !defaultPlayerWidget.isGestureLockSet()) {
                    mViewPagerPlayers.setUserInputEnabled(false);
                    defaultPlayerWidget.resetGestureLock();
                    return;
                }
            }
        }
        if (showLoading) {
            showLoading();
        }

        boolean fileExists = prepareVideoSource();
        // For positions 1 and 2 of a 设来电秀 set, the video goes to the call-show path. A download
        // happens only when that path is non-empty and either missing or not a theme path;
        // otherwise the set counts as done with position 0.
        if ((clickedPosition == 1 || clickedPosition == 2) && clickType == EnumVideoBtnClickType.设来电秀.getCode()) {
            String ringtonePath = FileUtils2.getCallShowVideoPath(getActivity());
            boolean hasThemePath = FileUtils2.isThemePath(ringtonePath);
            if (StringUtils.isNotEmpty(ringtonePath) && (!FileUtils2.exists(ringtonePath) || !hasThemePath)) {
                videoPath = ringtonePath;
                // The audio name is derived from the MD5 of the video URL, so the same URL always
                // maps to the same .aac file in the audio directory.
                audioPath = StoragePaths.getAudioDir(getActivity()) + File.separator + Md5Util.md5(videoUrl) + ".aac";
                DownloadManager.getInstance().download(videoUrl, videoPath, new DownloadCallback(FunnyPlayFragment.this));
            } else {
                onRingToneSet(0);
                clickedPosition = 0;
            }
        } else if (fileExists) {
            // A ringtone set uses an existing audio file directly. Failing that, it downloads only
            // the AAC when the video has one, and otherwise falls through to the video checks
            // below.
            if (clickType == EnumVideoBtnClickType.设铃声.getCode() && FileUtils2.exists(audioPath)) {
                setRingtone();
            } else {
                if (currentVideo != null && clickType == EnumVideoBtnClickType.设铃声.getCode() && StringUtils.isNotEmpty(currentVideo.getAacUrl())) {
                    DownloadManager.getInstance().download(currentVideo.getAacUrl(), audioPath, new DownloadCallback(FunnyPlayFragment.this));
                } else if (FileUtils2.exists(videoPath)) {
                    // The video file is already present, so nothing is downloaded: it is applied,
                    // then the ringtone is set.
                    openWallpaperSetting();
                    setRingtone();
                } else if (clickType == EnumVideoBtnClickType.充电特效.getCode()) {

                    // This is reached only when videoPath has no file. Both files use fixed names
                    // in the video directory, so each charging effect replaces the last one. Only
                    // the first download reports through DownloadCallback; the mask listener
                    // ignores completion, progress and failure.
                    DownloadManager.getInstance().download(videoUrl, StoragePaths.getVideoDir(GlobalApp.getAppContext()) + File.separator + "covergif.gif", new DownloadCallback(FunnyPlayFragment.this));
                    DownloadManager.getInstance().download(currentVideo.getCoverGifMask(), StoragePaths.getVideoDir(GlobalApp.getAppContext()) + File.separator + "covergifmask.gif", new DownloadListener() {
                        @Override
                        public void onDownloadCompleted(long id) {

                        }

                        @Override
                        public void onDownloadProgress(int progress) {

                        }

                        @Override
                        public void onDownloadFailed(Exception e) {

                        }
                    });
                } else if (StringUtils.isNotEmpty(videoUrl)) {
                    DownloadManager.getInstance().download(videoUrl, videoPath, new DownloadCallback(FunnyPlayFragment.this));
                } else {
                    if (mPresenter != null) {
                        mPresenter.showError();
                    }
                    hideLoading();
                }
            }
        } else {
            // prepareVideoSource returned false, so loading ends and the pending position is
            // cleared.
            hideLoading();
            ToastUtils.getInstance().show("设置失败，视频从本地相册被删除了，请重新创作");
            clickedPosition = 0;
        }
    }


    /**
     * The count given to setCount picks the follow-up: the 设来电秀 code reruns the video set, and any
     * other value reruns the wallpaper set.
     */
    private void showSetResultDialog() {
        mPresenter.handleSetClickDefault(getActivity(), currentVideo, clickType, new DialogView() {
            @Override
            public void setEnabled(Boolean enable) {

            }

            @Override
            public void setCount(int count) {
                if (count == EnumVideoBtnClickType.设来电秀.getCode()) {
                    onSetVideoClick(getCurrentVideo(FunnyPlayFragment.this), false, false, false, 0);
                } else {
                    onSetWallPaperClick(getCurrentVideo(FunnyPlayFragment.this), false, false);
                }
            }

            @Override
            public void dismiss() {

            }
        });
    }

    /**
     * The dialog runs on the UI thread, and only while attached with a presenter. The block flag
     * is cleared either way.
     */
    private void onRingToneSet(int b) {
        Logger.debug("zeno", TAG + " -> setRingToneSuccess");
        DebugLog.log(TAG + " -> setRingToneSuccess");
        if (getActivity() != null && isAdded() && mPresenter != null) {
            getActivity().runOnUiThread(() -> showInvalidVideoDialog(b));
        }

        PrefsUtil.putBoolean("sp_block_incall_video", false);
        if (DeviceUtils2.isInCallBlockDevice()) {
            PrefsUtil.putBoolean("sp_block_incall_video", false);
        }
    }

    private void dismissLoadingDialog() {
        hideLoading();
    }

    /**
     * The order source is 设头像 for avatars, 设动态昵称 for dynamic nicknames, and 保存本地 otherwise. The
     * flow always goes through start(), and both logs are written after it starts.
     */
    private void downloadAndSaveVideo(Video video) {
        DebugLog.log(TAG + "-> downloadSave -> video -> " + video.toString());
        int orderForm = EnumOrderFrom.保存本地.getCode();
        if (currentVideo.getDetailShowType() == EnumShowType.头像.getValue()) {
            orderForm = EnumOrderFrom.设头像.getCode();
        } else if (currentVideo.getDetailShowType() == EnumShowType.动态昵称.getValue()) {
            orderForm = EnumOrderFrom.设动态昵称.getCode();
        }
        UnlockRequest request = new UnlockRequest(getActivity(), video, EnumAdShowType.解锁功能激励视频.getValue(), orderForm, tabType, this);
        adHelper = new DownloadUnlockStrategy(null, request);
        UnlockHandler handler = UnlockHandlerFactory.createHandler(adHelper.needWatchAd(), true);
        adHelper.setHandler(handler);
        adHelper.start();
        saveChargeVideoLog(video);
        if (mPresenter != null) {
            mPresenter.saveDownloadLocalLog(currentVideo);
        }
    }

}
