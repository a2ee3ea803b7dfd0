package com.android.theme.xiu.app.play.funny;
import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.accessibility2.AccessibilityEventDispatcher;
import analytics.AnalyticsTracker;
import bus.EventBus2;
import butterknife.BindView;
import app.callback.DialogView;
import app.callback.PermissionCallback;
import app.callback.PlaybackControl;
import app.callback.RefreshHandler;
import app.callback.RingSelectListener;
import app.callback.VideoActionListener;
import com.android.theme.xiu.R;
import com.android.theme.xiu.app.main.MainActivity;
import com.android.theme.xiu.log.LogEnums;
import com.android.theme.xiu.model.entity.PlayerInfo;
import com.android.theme.xiu.model.entity.Video;
import com.android.theme.xiu.model.enums.EnumShowType;
import com.android.theme.xiu.model.enums.EnumTabType;
import com.android.theme.xiu.model.enums.EnumVideoBtnClickType;
import com.android.theme.xiu.model.req.UserActionLogSaveReq;
import com.android.theme.xiu.ui.activity.PlayerVideoActivity;
import com.android.theme.xiu.ui.adapter.FunnyPlayerAdapter;
import com.android.theme.xiu.widget.CommonImageSelectDialog;
import com.android.theme.xiu.widget.LoadingDialog;
import com.android.theme.xiu.widget.MainfestPermissionStorageDialog;
import com.android.theme.xiu.widget.PermissionDialog;
import com.android.theme.xiu.widget.SetWallpaperDialog;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jess.arms.base.BaseFragment;
import com.galmevio.client.ui.view.RewardAdDialog1;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;
import component.NickNameGuideComponent;
import app.account.UserConfigCache;
import app.play.PlayView;
import debug.DebugLog;
import app.permission2.DeviceUtils2;
import app.download2.DownloadProgressListener;
import app.event.EmptyMarkerY;
import app.event.LoadingHolder;
import guideview.GuideBuilder;
import guideview.GuideView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import listener.ResultCallback;
import loader.DataLoader;
import prefs.PrefsUtil;
import app.action.UnlockStrategy;
import app.util2.ActivityUtils;
import app.util2.DateUtil;
import app.util2.DensityUtils;
import app.util2.FileUtils2;
import util.Logger;
import app.util2.Md5Util;
import app.util2.SpHelper;
import app.util2.StoragePaths;
import app.util2.StringUtils;
import app.util2.ToastUtils;
import app.util2.VideoUtils;
import app.wallpaper3.WallpaperHelper;

/**
 * Video pages in a vertical ViewPager2, played through one TXVodPlayer, plus the set, save and
 * download flows each page can start and the callbacks that report their results.
 */
public class FunnyPlayFragment extends BaseFragment<FunnyPlayPresenter> implements PlayView,
        ViewPager2.PageTransformer,
        ITXVodPlayListener, VideoActionListener, PermissionCallback, RefreshHandler, PlaybackControl, ResultCallback<Integer, Integer>, RingSelectListener, View.OnLongClickListener, DataLoader.LoadCallback, PermissionDialog.Listener {
    public static final String TAG;
    @BindView(R.id.layout_default)
    FrameLayout mLayoutDefault;
    @BindView(R.id.view_pager_players)
    ViewPager2 mViewPagerPlayers;
    private TXVodPlayer vodPlayer;
    private TXCloudVideoView videoView;
    private SimpleDraweeView coverView;
    private ConstraintLayout bottomLayout;
    private FunnyPlayerAdapter playerAdapter;
    private List<Video> videoList;
    private DownloadProgressListener adHelper2;
    private int adapterPosition;
    private int tabType;
    private int clickType;
    private int cacheSize;
    private boolean isLoadingVideo;
    private RewardAdDialog1 rewardAdDialog;
    private GuideView mGuideView;
    private Video currentVideo;
    private int amuseLocation;
    private LinearLayout actionLayout;
    private UnlockStrategy adHelper;
    private LoadingDialog loadingDialog;
    private boolean isGuideShown;
    private int downloadState;
    private int initialPosition;
    private boolean isFirstLoad;
    private String videoPath;
    private LoadingDialog saveLoadingDialog;
    private GuideHandler mGuideHandler = new GuideHandler(this);
    private CallbackHandler handler = new CallbackHandler(this);

    private void handlePlayEvent(TXVodPlayer vodPlayer, int event) {
        Logger.debug("neil", " -> handlePlayerLogEvt : " + event);
        String statusText = "";
        // Events from any other player instance skip the switch but are still logged, with an
        // empty status text.
        if (this.vodPlayer == vodPlayer) {
            switch (event) {
                case -2301: //网络连接失败
                    // Only the connection-failure case shows the default layout; the other
                    // failures are only logged.
                    if (mLayoutDefault.getVisibility() != View.VISIBLE) {
                        mLayoutDefault.setVisibility(View.VISIBLE);
                    }
                    statusText = "网络连接失败";
                    break;
                case -2303: //文件不存在
                    statusText = "文件不存在";
                    break;
                case -2304: //h265解码失败
                    statusText = "h265解码失败";
                    break;
                case -2305: //HLS解密key获取失败
                    statusText = "HLS解密key获取失败";
                    break;
                case -2306: //获取点播文件信息失败
                    statusText = "获取点播文件信息失败";
                    break;
                case -2302: //获取加速拉流地址失败
                    statusText = "获取加速拉流地址失败";
                    break;
                case 2103: //网络断连，已启动自动重连（重连超过三次就直接抛送 "失败事件-2301"
                    statusText = "网络断连, 已启动自动重连 (重连超过三次就直接抛送 ";
                    break;

            }
        }
        String log = TAG + " -> onPlayEvent -> " + statusText;
        Logger.info("neil", log);
        DebugLog.log(log);

    }

    private void onGrantedThenSave(List list) {
        continueSave();
    }

    private void showNickNameGuideTipView() {
        try {
            String tag = TAG;
            Logger.debug("neil", tag + " -> showNickNameGuideTipView");
            // The guide shows only when the new-user flag is set, the persisted nick-name flag is
            // not, this instance has not shown it yet, and the current video is not an ad. A null
            // currentVideo throws here and is swallowed by the catch below.
            if (SpHelper.getInstance().getBoolean("show_new_user_guide")
                    && !SpHelper.getInstance().getBoolean("has_show_nick_name_guide")
                    && !isGuideShown && !currentVideo.isAdvertis()) {
                Logger.debug("neil", tag + " -> showNickNameGuideTipView 1 ");
                GuideBuilder builder = new GuideBuilder();
                builder.setTargetViewId(2131231008).setAlpha(128).setHighTargetCorner(DensityUtils.dp2px(100.0F));
                // Tapping the target dismisses the guide, and every dismissal runs onDismiss,
                // which starts the nick-name flow and logs both a click and an exit.
                builder.setOnTargetClickListener(() -> dismissGuide());
                builder.setOnVisibilityChangedListener(new GuideBuilder.OnVisibilityChangedListener() {
                    @Override
                    public void onDismiss() {
                        onSetNickNameClick(currentVideo);
                        AnalyticsTracker.getInstance().track(new UserActionLogSaveReq("guide_click")
                                .buildProperties("guide_location", 15)
                                .buildProperties("resource_id", currentVideo.getId()));
                        AnalyticsTracker.getInstance().track(new UserActionLogSaveReq("guide_exit")
                                .buildProperties("guide_location", 15)
                                .buildProperties("resource_id", currentVideo.getId()));
                    }

                    @Override
                    public void onShown() {
                        AnalyticsTracker.getInstance().track(new UserActionLogSaveReq("guide_enter")
                                .buildProperties("guide_location", 15)
                                .buildProperties("resource_id", currentVideo.getId()));
                    }
                });
                builder.addComponent(new NickNameGuideComponent());
                mGuideView = builder.createGuide();
                mGuideView.show(getActivity());
                // Both flags are set, so the guide appears at most once per fragment and never
                // again once the preference is stored.
                isGuideShown = true;
                SpHelper.getInstance().putBoolean("has_show_nick_name_guide", true);
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    private void onRetryGrantedThenSave(List list) {
        continueSave();
    }

    private void initViewPager2() {
        try {
            if (null != mViewPagerPlayers) {
                String log = TAG + " -> newCode -> initViewPager2";
                Logger.debug("neil", log);
                DebugLog.log(log);
                playerAdapter = new FunnyPlayerAdapter(getActivity(), this, this, adapterPosition, tabType, cacheSize);
                // RecyclerView refuses to change stable ids once the adapter has observers, so
                // this must stay before setAdapter.
                playerAdapter.setHasStableIds(true);
                mViewPagerPlayers.setAdapter(playerAdapter);
                mViewPagerPlayers.setOrientation(ViewPager2.ORIENTATION_VERTICAL);
                mViewPagerPlayers.registerOnPageChangeCallback(pageChangeCallback);
                // Swiping is locked only when both the tab and the current video's source are the
                // wallpaper tab. A null currentVideo leaves swiping on.
                if (tabType == EnumTabType.壁纸.getCode() && currentVideo != null && currentVideo.getSource() == EnumTabType.壁纸.getCode()) {
                    mViewPagerPlayers.setUserInputEnabled(false);
                }
                mViewPagerPlayers.setPageTransformer(this);

                if (DeviceUtils2.needDisablePrefetch()) {
                    // ViewPager2's first child is its internal RecyclerView. Turning prefetch off
                    // stops the layout manager from building neighbouring pages ahead of time.
                    RecyclerView recyclerView = (RecyclerView) mViewPagerPlayers.getChildAt(0);
                    recyclerView.getLayoutManager().setItemPrefetchEnabled(false);
                }

                // Data is loaded last, after the adapter, page callback and transformer are
                // attached. Any throwable above is swallowed and leaves the pager without data.
                playerAdapter.setNewData(videoList, 0, 0);
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    private static void showAutoWallpaperFailToast() {
        ToastUtils.getInstance().showError("自动换壁纸设置失败");
    }

    private void showSetMoreDialog() {
        String tag = TAG;
        Logger.debug("neil", tag + " -> showSetMoreDialog");
        DebugLog.log(tag + " -> showSetMoreDialog");
        restoreInCallVideos(null);
        mPresenter.handleSetClickDefault(getActivity(), currentVideo, clickType, new DialogView() {
            private boolean clicked;

            @Override
            public void dismiss() {
                // These locals only feed the log line; the branch below reads the same values
                // again.
                boolean realShow = true;
                boolean userClicked = clicked;
                boolean isShowComment = UserConfigCache.getInstance().isShowCommentGuide();
                boolean isShowMarket = SpHelper.getInstance().getBooleanDefault("key_show_market_guide", true);
                boolean marketAlreadySet = SpHelper.getInstance().getBooleanDefault("key_first_set", true);

                Logger.debug("neil",
                        "SuccessAdDialog4: " + userClicked + "," + isShowComment + "," + isShowMarket + "," + marketAlreadySet);

                long delayMillis = 2000;


                // When the user picked an option (setCount set clicked), only the later post runs.
                // Otherwise, e.g. on the first dismissal key_first_set is still true, so message 3
                // goes out at 2000 ms and nothing else. On a later dismissal with both guide flags
                // on, message 8 goes out at 3000 ms and message 9 at 4000 ms.
                if (!clicked) {
                    if (UserConfigCache.getInstance().isShowCommentGuide() && SpHelper.getInstance().getBooleanDefault("key_show_market_guide", true) && !SpHelper.getInstance().getBooleanDefault("key_first_set", true)) {
                        handler.sendEmptyMessageDelayed(8, 3000);
                        delayMillis = 4000;
                    } else {
                        handler.sendEmptyMessageDelayed(3, 2000);
                        realShow = false;
                    }
                }

                if (realShow) {
                    handler.sendEmptyMessageDelayed(9, delayMillis);
                }
                // Cleared after the branch, so the first dismissal can never take the market-guide
                // path.
                SpHelper.getInstance().putBoolean("key_first_set", false);

            }

            @Override
            public void setCount(int count) {
                clicked = true;
                onSetWallPaperClick(currentVideo, false, false);
            }

            @Override
            public void setEnabled(Boolean enabled) {

            }
        });
        // Runs as soon as handleSetClickDefault returns, whatever the user later chooses.
        currentVideo.setChangeMusic(false);
    }

    private void judgeJumpWallHelper() {
        try {
            Logger.debug("neil", "judgeJumpWallHelper()");
            // Each early return leaves the pending path in place, so a later call can try again
            // once the activity is valid and storage permission is granted.
            if (ActivityUtils.isInvalid(getActivity())) {
                return;
            }
            if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
                return;
            }
            String sourcePath = WallpaperHelper.getPendingVideoPath();
            if (TextUtils.isEmpty(sourcePath)) {
                return;
            }
            // The file name is the MD5 of the source path, so the same source always maps to the
            // same local file.
            String localPath = StoragePaths.getVideoDir(getActivity()) + File.separator + Md5Util.md5(sourcePath) + ".mp4";
            FileUtils2.copyFile(sourcePath, localPath);
            Logger.debug("neil", "get videoPath ->" + localPath);
            Logger.debug("neil", "get hasInstalledHelper->" + WallpaperHelper.hasInstalledHelper());
            if (WallpaperHelper.hasInstalledHelper() && !WallpaperHelper.isHelperWallpaperActive(getActivity())) {
                new SetWallpaperDialog(getActivity(), path -> setWallpaperByHelper(sourcePath, path)).show();
            }
            // Cleared whether or not the dialog was shown, which makes the pending path one-shot.
            // A throw from the copy skips this and keeps it pending.
            WallpaperHelper.setPendingVideoPath("");
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    private static void showSetFailToast() {
        ToastUtils.getInstance().showError("设置失败");
    }

    private void showStoragePermissionDialog() {
        String tag = TAG;
        Logger.debug("neil", tag + " -> showStoragePermissionDialog");
        DebugLog.log(tag + " -> showStoragePermissionDialog");
        if (getActivity() != null && !getActivity().isFinishing()) {
            // Only the grant callback acts; deny and dismiss do nothing.
            new MainfestPermissionStorageDialog(264, this, new PermissionCallback() {
                @Override
                public void onDeny(List<String> list, int requestCode) {

                }

                @Override
                public void onDismiss() {

                }
            }, () -> onPermissionGranted()).show();
        }
    }

    private void onGrantedThenDownload(List list) {
        downloadOrSet();
    }

    private void retryPlayVideo() {
        hideLoading();
        if (mPresenter != null) {
            mPresenter.handleSetClickDefault(getActivity(), currentVideo, clickType, new DialogView() {
                @Override
                public void dismiss() {

                }

                @Override
                public void setCount(int count) {
                    onSetWallPaperClick(currentVideo, false, false);
                }

                @Override
                public void setEnabled(Boolean enabled) {

                }
            });
        }
    }

    /**
     * The denied list is ignored; the message is the same for any denial.
     */
    private static void showStoragePermissionToast(List list) {
        ToastUtils.getInstance().showError("请授予读写外部存储权限");
    }

    private void exitToHome(String path) {
        try {
            // Inside MainActivity only the marker event is posted. Any other host first gets
            // LoadingHolder(true), then the marker, and is finished.
            if (getActivity() instanceof MainActivity) {
                EventBus2.getDefault().post(new EmptyMarkerY());
            } else {
                EventBus2.getDefault().post(new LoadingHolder(true));
                EventBus2.getDefault().post(new EmptyMarkerY());
                getActivity().finish();
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    private void handleLockScreenResult(boolean isOK, List list) {
        Logger.debug("neil", TAG + " -> onCallback : " + isOK);
        hideLoading();
        // A null or empty list does nothing: neither success nor cancel is logged. Only the first
        // path is applied to the lock screen, but the whole list is stored.
        if (null != list && list.size() > 0) {
            if (isOK) {
                onLockScreenSet((String) list.get(0));
                PrefsUtil.putList("interaction_lockscreen_list", new ArrayList(list));
            } else {
                logSetState("取消设置锁屏", LogEnums.SET_STATE.UN_SETTING.ordinal(), LogEnums.SET_TAB.SET_LOCK_SCREEN);
            }
        }
    }

    private void dismissGuide() {
        try {
            if (null != mGuideView) {
                mGuideView.dismiss();
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    private void openWallpaperSetting() {
        // The file opens only on devices with custom-wallpaper support and never for the wallpaper
        // or lock-screen click types.
        if (DeviceUtils2.isSupportCustomWallpaper() && clickType != EnumVideoBtnClickType.设壁纸.getCode() && clickType != EnumVideoBtnClickType.设锁屏.getCode()) {
            VideoUtils.openVideoFile(getActivity(), videoPath);
        }
    }

    private void handleSetResult(Integer result, String[] paths) {
        // Result 1 is a chat skin and 3 is a lock screen; both read paths[0], so paths must be
        // non-empty. Any other result counts as a cancel, logged as WeChat skin for that click
        // type and as QQ skin for every other type.
        if (result == 1) {
            Logger.debug("neil", TAG + " -> path : " + paths[0]);

            setChatSkin(paths[0]);
        } else if (result == 3) {
            onLockScreenSet(paths[0]);
        } else if (clickType == EnumVideoBtnClickType.设微信皮肤.getCode()) {
            logSetState("取消设置微信皮肤", LogEnums.SET_STATE.UN_SETTING.ordinal(), LogEnums.SET_TAB.SET_WE_CHAT_SKIN);
        } else {
            logSetState("取消设置QQ皮肤", LogEnums.SET_STATE.UN_SETTING.ordinal(), LogEnums.SET_TAB.SET_QQ_SKIN);
        }
    }

    private void continueSetWallpaper() {
        setWallpaper();
    }

    private void updateAdapterItem(boolean isDoubleClick, int state, Video video) {
        if (null != mViewPagerPlayers && null != playerAdapter) {
            // A double click targets the page after the current one. The play listener is attached
            // again after each update.
            int position = isDoubleClick ? mViewPagerPlayers.getCurrentItem() + 1 : mViewPagerPlayers.getCurrentItem();
            playerAdapter.updateVideo(position, state, video);
            playerAdapter.setPlayListener(this);
        }
    }

    private void showAdTip(boolean z, int t) {
        try {
            String tag = TAG;
            Logger.debug("neil", tag + " -> showAdTip");
            DebugLog.logTag("neil", tag + " -> showAdTip");
            // The reward dialog appears only while the preference is unset. This method never sets
            // it; once it is set, navigation goes straight back.
            boolean hasShown = SpHelper.getInstance().getBoolean("sp_has_shown_reward_dialog");
            if (!hasShown) {
                if (getActivity() != null) {
                    rewardAdDialog = new RewardAdDialog1(getActivity(), clickType, z, t, this);
                    rewardAdDialog.show();
                }
            } else {
                onNavigateBack();
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();

        }
    }

    private void handleWallpaperResult(boolean isOK, List list) {
        Logger.debug("neil", TAG + " -> onCallback : " + isOK);
        hideLoading();
        if (null != list && list.size() > 0) {
            // The same list serves as both the time list and the JSON list. It must hold an entry
            // for every index DateUtil.getTimeSlot can return, because the current slot selects
            // the file that is applied.
            if (isOK) {
                isFirstLoad = true;
                PrefsUtil.putBoolean("wallpaper_is_set_auto", false);
                PrefsUtil.putBoolean("wallpaper_is_set_time_wallpaper", true);

                if (DeviceUtils2.isSupportWallpaperEx()) {
                    PrefsUtil.putBoolean("sp_set_wallpaper_ex", true);
                }
                currentVideo.setTimeWpList(list);
                currentVideo.setJsonVideoList(list);
                int position = DateUtil.getTimeSlot(System.currentTimeMillis());
                WallpaperHelper.setWallPaperFragment(this, (String) list.get(position));
            } else {
                onWallpaperFailed();
            }
        }
    }

    private void resumeSetWallpaper() {
        setWallpaper();
    }

    private void onStorageGrantedThenDownload(List list) {
        downloadOrSet();
    }

    private void onPermissionGranted() {
        openLocalFile();
    }

    private void onRetryGrantedThenDownload(List list) {
        downloadOrSet();
    }

    private void checkWallpaperPermission(List list) {
        // The permission dialog is needed only on wallpaper-ex devices inside the "2.5"–"3.2"
        // range checked by StringUtils.isInRange, while the notification side is not ready.
        // Otherwise the wallpaper is set directly.
        if (DeviceUtils2.isSupportWallpaperEx() && StringUtils.isInRange("2.5", "3.2") && !AccessibilityEventDispatcher.getInstance().isNotificationReady()) {
            showPermissionDialog();
        } else {
            setWallpaper();
        }
    }

    private void handleNickNameResult(Integer result, String[] paths) {
        if (result == 1) {
            // A nick-name click type is logged under the nick-name tab; every other type is logged
            // as a local download.
            logSetState(null, LogEnums.SET_STATE.SETTING_SUCCESS.ordinal(), clickType == EnumVideoBtnClickType.设动态昵称.getCode() ? LogEnums.SET_TAB.SET_NICK_NAME : LogEnums.SET_TAB.DOWNLOAD_LOCAL);

            if (clickType == EnumVideoBtnClickType.设动态昵称.getCode() && getActivity() != null) {
                new CommonImageSelectDialog(getActivity(), R.mipmap.视频图标_选中, "设置成功", "1.点击一键复制\n2.修改微信昵称\n3.添加微信状态\n4.添加状态背景", "设置教程", "一键复制", new CommonImageSelectDialog.SelectCallback<String>() {
                    @Override
                    public void onSure() {
                        try {
                            if (getActivity() != null) {
                                // The copied text is a single non-breaking space (U+00A0).
                                ClipData clipData = ClipData.newPlainText("text", "\u00a0");
                                ClipboardManager clipboardManager = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                                clipboardManager.setPrimaryClip(clipData);
                                ToastUtils.getInstance().showSuccess("复制成功");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onCancel() {
                        PlayerVideoActivity.launch(getActivity(), "http://media.example/mp4/trends_nickname.mp4");
                    }
                }).show();
            }

        } else {
            logSetState(null, LogEnums.SET_STATE.UN_SETTING.ordinal(), clickType == EnumVideoBtnClickType.设动态昵称.getCode() ? LogEnums.SET_TAB.SET_NICK_NAME : LogEnums.SET_TAB.DOWNLOAD_LOCAL);
        }
    }

    private void onGrantedThenShowPermissionDialog(List list) {
        showPermissionDialog();
    }

    private void handleOffScreenResult(Integer result, String[] paths) {
        if (result == 1) {
            logSetState(null, LogEnums.SET_STATE.SETTING_SUCCESS.ordinal(), LogEnums.SET_TAB.SET_OFF_SCREEN);
            if (getActivity() != null) {
                new CommonImageSelectDialog(getActivity(), R.mipmap.视频图标_选中, "保存成功", "请根据视频教程提示进行设置", "", "查看视频教程", new CommonImageSelectDialog.SelectCallback<String>() {
                    @Override
                    public void onSure() {
                        PlayerVideoActivity.launch(getActivity(), "http://media.example/mp4/off_screen/common.mp4");
                    }

                    @Override
                    public void onCancel() {

                    }
                }).show();
            }

        } else {
            logSetState(null, LogEnums.SET_STATE.UN_SETTING.ordinal(), LogEnums.SET_TAB.SET_OFF_SCREEN);
        }
    }

    private void startPlayerInfo(PlayerInfo playerView) {
        if (null != vodPlayer) {

            String url2 = playerView.playURL;
            if (VideoUtils.isValidUrl(url2)) {
                // With autoplay off, startPlay loads the source but playback waits for a later
                // resume.
                vodPlayer.setAutoPlay(false);
                // The time-wallpaper tab plays the entry for the current time slot rather than
                // playURL. The friend-circle set plays the entry at index 1, the second item.
                if (tabType == EnumTabType.时间壁纸.getCode() && currentVideo.getTimeWpList() != null && currentVideo.getTimeWpList().size() > 0) {
                    vodPlayer.startPlay(currentVideo.getTimeWpList().get(DateUtil.getTimeSlot(System.currentTimeMillis())));
                } else if (currentVideo.getDetailShowType() == EnumShowType.动态朋友圈套图.getValue() && currentVideo.getPyqWpList() != null && currentVideo.getPyqWpList().size() > 0) {
                    vodPlayer.startPlay(currentVideo.getPyqWpList().get(1));
                } else {
                    vodPlayer.startPlay(playerView.playURL);
                }
                // Cleared only for a valid URL; an invalid one leaves the preparing flag as it
                // was.
                playerView.isPreparingPlay = false;
            }
        }
    }

}
