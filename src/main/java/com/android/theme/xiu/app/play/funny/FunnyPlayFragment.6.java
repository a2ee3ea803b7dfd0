package com.android.theme.xiu.app.play.funny;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;
import com.android.theme.xiu.app.create.CreationActivity;
import com.android.theme.xiu.app.gesturelock.GestureLockConfigActivity;
import com.android.theme.xiu.app.localfile.LocalFileActivity;
import com.android.theme.xiu.app.play.PlayerActivity;
import com.android.theme.xiu.database.WallPaperDatabase;
import com.android.theme.xiu.log.LogEnums;
import com.android.theme.xiu.model.entity.ContactInfo;
import com.android.theme.xiu.model.entity.Video;
import com.android.theme.xiu.model.enums.EnumAdShowType;
import com.android.theme.xiu.model.enums.EnumShowType;
import com.android.theme.xiu.model.enums.EnumTabType;
import com.android.theme.xiu.model.enums.EnumVideoBtnClickType;
import com.android.theme.xiu.model.enums.EnumVideoType;
import com.android.theme.xiu.ui.adapter.FunnyPlayerAdapter;
import com.android.theme.xiu.widget.PermissionGuideTipDialog;
import com.android.theme.xiu.widget.PermissionDialog;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jess.arms.base.BaseFragment;
import com.galmevio.client.domain.entity.IRingInfo;
import com.galmevio.client.domain.enums.EnumOrderFrom;
import com.galmevio.client.ui.view.RewardAdDialog1;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.trace.TraceLog;
import app.util2.FileUtils2;
import util.Logger;
import app.util2.ToastUtils;
import app.util2.VideoUtils;
import app.util2.SpHelper;
import app.util2.StoragePaths;

import app.action.LockScreenUnlockStrategy;
import app.action.WallPaperUnlockStrategy;
import app.action.UnlockRequest;
import app.action.UnlockHandlerFactory;
import app.action.UnlockHandler;
import app.action.UnlockStrategy;
import app.action.ChargeAdUnlockStrategy;
import app.action.WeChatSkinUnlockStrategy;
import app.action.RingUnlockStrategy;
import app.action.WeChatSkinSecondaryUnlockStrategy;
import app.order.VrbtOrderFlow;

import app.account.AppConfig2;
import app.account.UserConfigCache;

import app.play.PlayView;

import app.callback.RingSelectListener;
import app.callback.VideoActionListener;
import app.callback.RefreshHandler;
import app.callback.PermissionCallback;
import app.callback.PlaybackControl;

import app.wallpaper4.WallpaperApplier;
import app.item.PermissionEntity;
import app.accessibility2.AccessibilityEventDispatcher;
import app.permission.PermissionRequest;
import runtime.PermissionFormatter;
import prefs.PrefsUtil;
import app.result.ResultCallback;
import debug.DebugLog;
import app.analytics.AnalyticsTracker;
import app.state.PlayState;

/**
 * Plays videos and sends each "set" button (ring, lock screen, wallpaper, auto change, charge,
 * skin, call show) through an UnlockStrategy built for that button. clickType records which button
 * started the flow, and resume() and the logs read it later.
 */
public class FunnyPlayFragment extends BaseFragment<FunnyPlayPresenter> implements PlayView, ViewPager2.PageTransformer, ITXVodPlayListener, VideoActionListener, PermissionCallback, RefreshHandler, PlaybackControl, ResultCallback<Integer, Integer>, RingSelectListener, View.OnLongClickListener, TraceLog.Listener, PermissionDialog.Listener {
    public static final String TAG;
    private int pageNumber;
    private int totalCount;
    private int currentPosition;
    private int clickType;
    private String evPath;
    private String fromPage;
    private long lastClickTime;
    private long lastSetTime;
    private boolean isFirstLoad;
    private boolean isVisibleToUser;
    private boolean addToHand;
    private int columnId;
    private boolean isTextLockScreen;
    private TXVodPlayer vodPlayer;
    private SimpleDraweeView coverView;
    private RewardAdDialog1 rewardAdDialog;
    private PermissionGuideTipDialog permissionGuideTipDialog;
    private TXCloudVideoView videoView;
    private LinearLayout contentLayout;
    private ConstraintLayout headerLayout;
    int videoClickSource;
    private ConstraintLayout footerLayout;
    private boolean settingClicked;
    private UnlockStrategy unlockStrategy;
    private FunnyPlayerAdapter adapter;
    private List<Video> videoList;
    private Video currentVideo;
    private List<ContactInfo> contactList;
    private int tabType;
    private int previousPosition;
    private CallbackHandler handler = new CallbackHandler(this);
    private PlayState playState;

    /**
     * Result code 1 logs success and 3 passes the first path to onLockScreenSet. Any other code,
     * including 2, is logged as a cancel. num must be non-null because it is unboxed, and strArr
     * needs at least one element when num is 3.
     */
    private void handleLockScreenResult2(Integer num, final String[] strArr) {
        if (num.intValue() == 1) {
            logSetState(null, LogEnums.SET_STATE.SETTING_SUCCESS.ordinal(), LogEnums.SET_TAB.SET_LOCK_SCREEN);
        } else if (num.intValue() == 3) {
            onLockScreenSet(strArr[0]);
        } else {
            logSetState("取消设置锁屏", LogEnums.SET_STATE.UN_SETTING.ordinal(), LogEnums.SET_TAB.SET_LOCK_SCREEN);
        }
    }

    /**
     * The image list is replaced only when z is true and the list is non-empty. A null or empty
     * list leaves the current one as it is. currentVideo must be non-null in that case.
     */
    private void onImageListCallback(boolean z, List list) {
        Logger.d("dev", TAG + " -> onCallback : " + z);
        if (list != null && list.size() > 0) {
            if (z) {
                this.currentVideo.setJsonImgList(list);
            }
        }
    }

    /**
     * Static accessor so code outside the fragment instance can read evPath.
     */
    static String getEvPath(FunnyPlayFragment fragment) {
        return fragment.evPath;
    }

    /**
     * The result of applying currentVideo comes back through handleLockScreenResult2. clickType is
     * passed as it stands at call time.
     */
    private void showLockScreenSetting(List list) {
        FunnyPlayFragment fragment = this;
        new WallpaperApplier(getActivity(), this, this.clickType, (integer, ss) -> fragment.handleLockScreenResult2(integer, ss)).applyVideo(fragment.currentVideo);
    }

    /**
     * When the accessibility helper is not ready, the storage permission group is requested first
     * and the outcome goes to the granted and denied handlers. Otherwise the local file picker
     * opens directly.
     */
    public void onCreateClick() {
        DebugLog.log(TAG + "-> onCreateClick");
        if (!AccessibilityEventDispatcher.getInstance().isAccessibilityReady()) {
            PermissionRequest.with(this).runtime().permission(PermissionFormatter.StoragePermissions.STORAGE_GROUP).onGranted(list -> this.onPermissionsGranted(list)).onDenied(list -> this.onPermissionsDenied(list)).start();
            return;
        }
        openLocalFile();
    }

    /**
     * Nothing happens unless the dispatcher holds an intent. Message 1 is posted 200 ms after the
     * launch, and the result returns under request code 999.
     */
    @Override
    public void pause() {
        PermissionEntity handlerInfo = AccessibilityEventDispatcher.getInstance().getHandlerInfo();
        if (handlerInfo != null && handlerInfo.getIntent() != null) {
            startActivityForResult(handlerInfo.getIntent(), 999);
            this.handler.sendEmptyMessageDelayed(1, 200);
        }
    }

    /**
     * Both the column id and the source extra carry the 创作 tab code.
     */
    public void openLocalFile() {
        Intent intent = new Intent(getActivity(), LocalFileActivity.class);
        intent.putExtra("data_ev_path", "ev.create.detail");
        EnumTabType type = EnumTabType.创作;
        intent.putExtra("data_columns_id", type.getCode());
        intent.putExtra("data_from", type.getCode());
        launchActivity(intent);
    }

    @Override
    public void onRingSelected(IRingInfo ringBean, String str, boolean z) {
        String str2 = TAG;
        Logger.d("dev", str2 + " -> changeMusicCallBack");
        DebugLog.log(str2 + " -> changeMusicCallBack");
        if (z && this.currentVideo != null) {
            if (!(tabType == EnumTabType.本地视频.getCode() || this.tabType == EnumTabType.我设置的来电秀.getCode() || this.tabType == EnumTabType.我的设置历史.getCode() || tabType == EnumTabType.锁屏.getCode() || tabType == EnumTabType.壁纸.getCode() || tabType == EnumTabType.创作.getCode())) {
                int i = tabType;
                EnumTabType type1 = EnumTabType.换配乐;
                if (i != type1.getCode()) {
                    String musicDetail = "change_music.detail";
                    AnalyticsTracker tracker = AnalyticsTracker.getInstance();
                    tracker.setEvPath(musicDetail);
                    // The cast keeps only the low 32 bits of the clock, so the value may be
                    // negative. The same value is used for the intent's video id and the clone's
                    // id, so the two always match.
                    int currentTimeMillis = (int) System.currentTimeMillis();
                    Intent intent = new Intent(getActivity(), PlayerActivity.class);
                    intent.putExtra("data_module", type1.getCode());
                    intent.putExtra("data_has_more", false);
                    intent.putExtra("data_video_id", currentTimeMillis);
                    intent.putExtra("data_ev_path", "ev." + musicDetail);
                    intent.putExtra("key_create_preview", true);
                    ArrayList arrayList = new ArrayList();
                    // An empty download URL falls back to the overlay URL. This changes
                    // currentVideo itself, not only the clone.
                    if (TextUtils.isEmpty(this.currentVideo.getDownloadUrl())) {
                        Video video = this.currentVideo;
                        video.setDownloadUrl(video.getVideoOverlayUrl());
                    }
                    arrayList.add(this.currentVideo.clone(currentTimeMillis, str, type1.getCode(), ringBean.getRingName()));
                    // The list travels through the shared cache under "data_video_list". The
                    // intent carries only ids and flags.
                    UserConfigCache.getInstance();
                    UserConfigCache.putCache("data_video_list", arrayList);
                    launchActivity(intent);
                    return;
                }
            }
            // Only the 换配乐 tab renames the video after the chosen ring.
            if (tabType == EnumTabType.换配乐.getCode()) {
                this.currentVideo.setName(ringBean.getRingName());
            }
            // All three URLs are pointed at str, so no playback source keeps the old track.
            this.currentVideo.setM3u8Url(str);
            this.currentVideo.setVideoUrl(str);
            this.currentVideo.setVideoOverlayUrl(str);
            this.currentVideo.setChangeMusic(true);
            // The item is updated before the adapter is rebuilt, so the rebuild sees the new URLs.
            updateAdapterItem(false, currentPosition, this.currentVideo);
            rebuildAdapter();
            return;
        }
        resume2();
    }

    public void onPlaceholder() {
    }

    @Override
    public void onTabChanged(int i, boolean category) {
        Logger.d("dev", TAG + " -> onBackClick :  isCategory : " + category);
        if (getActivity() != null) {
            getActivity().onBackPressed();
        }
    }

    /**
     * Nothing is logged when the presenter is gone.
     */
    public void onPermissionOpenFailed(String str) {
        DebugLog.log(TAG + " -> onPermissionOpenFailed -> " + str);
        FunnyPlayPresenter presenter = this.mPresenter;
        if (presenter != null) {
            saveSetLog(str, presenter.getMissingPermissions(this.clickType), LogEnums.SET_STATE.UN_SETTING.ordinal(), this.mPresenter.toSetTab(this.clickType));
        }
    }

    /**
     * The click type is saved before the debounce, so a rejected repeat still overwrites
     * "sp_click_type". lastClickTime moves only on accepted clicks. With clicks at 10,000, 10,800
     * and 11,100 ms, the second is dropped and the third passes, since 1,100 > 1,000. A null video
     * is ignored.
     */
    public void onSetAudioClick(Video video, boolean z, boolean isAddToHand) {
        String str = TAG;
        DebugLog.log(str + "-> onSetAudioClick");
        this.clickType = EnumVideoBtnClickType.设铃声.getCode();
        SpHelper.getInstance().putInt("sp_click_type", this.clickType);
        long currentTimeMillis = System.currentTimeMillis();
        // Ignore repeated clicks within one second
        if (currentTimeMillis - this.lastClickTime > 1000 && video != null) {
            DebugLog.log(str + "-> onSetAudioClick -> video -> " + video.toString());
            this.lastClickTime = currentTimeMillis;
            this.currentVideo = video;
            saveChargeVideoLog(video);
            UnlockRequest request = new UnlockRequest(getActivity(), video, EnumAdShowType.解锁功能激励视频.getValue(), EnumOrderFrom.设铃声.getCode(), this.tabType, this);
            this.unlockStrategy = new RingUnlockStrategy(null, request);
            // The handler depends on whether an ad is needed and on z, which is logged as openVip.
            UnlockHandler createHandler = UnlockHandlerFactory.createHandler(this.unlockStrategy.needWatchAd(), z);
            Logger.d("dev", "needWatchAd...." + this.unlockStrategy.needWatchAd() + "  openVip...." + z);
            this.unlockStrategy.setHandler(createHandler);
            // isAddToHand chooses start() over runUnlockFlow(). The other set handlers follow the
            // same rule.
            if (isAddToHand) {
                this.unlockStrategy.start();
            } else {
                this.unlockStrategy.runUnlockFlow();
            }
            FunnyPlayPresenter presenter = this.mPresenter;
            if (presenter != null) {
                presenter.saveSetRingLog(video);
            }
        }
    }

    @Override
    public void onRefreshComplete() {
        Intent intent = new Intent(getActivity(), CreationActivity.class);
        intent.putExtra("data_ev_path", "ev.create.detail");
        EnumTabType type = EnumTabType.创作;
        intent.putExtra("data_columns_id", type.getCode());
        intent.putExtra("data_from", type.getCode());
        launchActivity(intent);
    }

    /**
     * video must be non-null, since toString runs before any use. The order source is shared with
     * the charge-video flow. Only clickType (充电特效) and the presenter log tell the two apart.
     */
    public void onSetChargeEffectClick(Video video, boolean z, boolean isAddToHand) {
        String str = TAG;
        DebugLog.log(str + "-> onSetChargeVideoClick");
        this.clickType = EnumVideoBtnClickType.充电特效.getCode();
        SpHelper.getInstance().putInt("sp_click_type", this.clickType);
        DebugLog.log(str + "-> onSetChargeVideoClick -> video -> " + video.toString());
        this.currentVideo = video;
        saveChargeVideoLog(video);
        UnlockRequest request = new UnlockRequest(getActivity(), video, EnumAdShowType.解锁功能激励视频.getValue(), EnumOrderFrom.设充电视频.getCode(), this.tabType, this);
        this.unlockStrategy = new ChargeAdUnlockStrategy(null, request);
        UnlockHandler createHandler = UnlockHandlerFactory.createHandler(this.unlockStrategy.needWatchAd(), z);
        Logger.d("dev", "needWatchAd...." + this.unlockStrategy.needWatchAd() + "  openVip...." + z);
        this.unlockStrategy.setHandler(createHandler);
        if (isAddToHand) {
            this.unlockStrategy.start();
        } else {
            this.unlockStrategy.runUnlockFlow();
        }
        FunnyPlayPresenter presenter = this.mPresenter;
        if (presenter != null) {
            presenter.saveSetChargeEffectLog(video);
        }
    }

    /**
     * video must be non-null, since toString runs before any use.
     */
    public void onSetChargeVideoClick(Video video, boolean z, boolean isAddToHand) {
        String str = TAG;
        DebugLog.log(str + "-> onSetChargeVideoClick");
        this.clickType = EnumVideoBtnClickType.设充电视频.getCode();
        SpHelper.getInstance().putInt("sp_click_type", this.clickType);
        DebugLog.log(str + "-> onSetChargeVideoClick -> video -> " + video.toString());
        this.currentVideo = video;
        saveChargeVideoLog(video);
        UnlockRequest request = new UnlockRequest(getActivity(), video, EnumAdShowType.解锁功能激励视频.getValue(), EnumOrderFrom.设充电视频.getCode(), this.tabType, this);
        this.unlockStrategy = new ChargeAdUnlockStrategy(null, request);
        UnlockHandler createHandler = UnlockHandlerFactory.createHandler(this.unlockStrategy.needWatchAd(), z);
        Logger.d("dev", "needWatchAd...." + this.unlockStrategy.needWatchAd() + "  openVip...." + z);
        this.unlockStrategy.setHandler(createHandler);
        if (isAddToHand) {
            this.unlockStrategy.start();
        } else {
            this.unlockStrategy.runUnlockFlow();
        }
        FunnyPlayPresenter presenter = this.mPresenter;
        if (presenter != null) {
            presenter.saveSetChargeVideoLog(video);
        }
    }

    /**
     * settingClicked and "sp_give_up_accessibility" are reset even for a null video. A debounced
     * repeat returns before the presenter log, while a null video skips the unlock but still
     * reaches the log.
     */
    public void onSetLockScreenClick(Video video, boolean z, boolean isAddToHand) {
        String str = TAG;
        Logger.d("dev", str + " -> onSetLockScreenClick");
        DebugLog.log(str + "-> onSetLockScreenClick");
        this.settingClicked = true;
        SpHelper.getInstance().putBoolean("sp_give_up_accessibility", false);
        if (video != null) {
            this.clickType = EnumVideoBtnClickType.设锁屏.getCode();
            SpHelper.getInstance().putInt("sp_click_type", this.clickType);
            UserConfigCache.getInstance().setHasGuide(true);
            long currentTimeMillis = System.currentTimeMillis();
            // Ignore repeated clicks within one second
            if (currentTimeMillis - this.lastClickTime <= 1000) {
                return;
            }
            this.lastClickTime = currentTimeMillis;
            this.currentVideo = video;
            saveChargeVideoLog(video);
            // isTextLockScreen picks 设文字锁屏 over 设锁屏 as the order source.
            UnlockRequest request = new UnlockRequest(getActivity(), video, EnumAdShowType.解锁功能激励视频.getValue(), (this.isTextLockScreen ? EnumOrderFrom.设文字锁屏 : EnumOrderFrom.设锁屏).getCode(), this.tabType, this);
            this.unlockStrategy = new LockScreenUnlockStrategy(null, request);
            UnlockHandler createHandler = UnlockHandlerFactory.createHandler(this.unlockStrategy.needWatchAd(), z);
            this.unlockStrategy.setHandler(createHandler);
            if (isAddToHand) {
                this.unlockStrategy.start();
            } else {
                this.unlockStrategy.runUnlockFlow();
            }
        }
        FunnyPlayPresenter presenter = this.mPresenter;
        if (presenter != null) {
            presenter.saveSetLockScreenLog(video);
        }
    }

    @Override
    public void resume() {
        DebugLog.log(TAG + " -> hasOpened");
        if (this.clickType != EnumVideoBtnClickType.设锁屏.getCode() && this.clickType != EnumVideoBtnClickType.设微信皮肤.getCode() && this.clickType != EnumVideoBtnClickType.设QQ皮肤.getCode() && this.clickType != EnumVideoBtnClickType.设微信来电.getCode() && this.clickType != EnumVideoBtnClickType.设充电视频.getCode() && !AccessibilityEventDispatcher.getInstance().isHelperPerformed()) {
            ToastUtils.getInstance().show("\u8bbe\u7f6e\u5931\u8d25");
            if (this.mPresenter != null) {
                logSetState("修改系统设置权限未开通", LogEnums.SET_STATE.BREAK_SETTING.ordinal(), this.mPresenter.toSetTab(this.clickType));
            }
        } else {
            DownloadOrSet();
        }
    }

    /**
     * Only 普通视频 videos start the call show flow. Other types just record the flags. Any throwable
     * is printed and swallowed, so callers never see a failure.
     */
    public void onSetVideoClick(Video video, boolean z, boolean z2, boolean z3, int i) {
        try {
            String str = TAG;
            Logger.d("dev", str + " -> onSetVideoClick");
            this.addToHand = z;
            this.settingClicked = true;
            this.videoClickSource = i;
            SpHelper.getInstance().putBoolean("sp_give_up_accessibility", false);
            if (video != null) {
                DebugLog.log(str + " -> onSetVideoClick -> video -> " + video.toString());
                if (video.getVideoType() == EnumVideoType.普通视频.getCode()) {
                    this.clickType = EnumVideoBtnClickType.设来电秀.getCode();
                    handleSetButtonClick(video, z2, z3);
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * video must be non-null. "sp_set_3d_wallpaper" is cleared on every click. 时间壁纸 detail videos
     * order as 设时间渐变壁纸, and all others as 设壁纸.
     */
    public void onSetWallPaperClick(Video video, boolean z, boolean isAddToHand) {
        String str = TAG;
        Logger.d("dev", str + " -> onSetWallPaperClick -> " + video.toString());
        DebugLog.log(str + " -> onSetWallPaperClick -> " + video.toString());
        this.clickType = EnumVideoBtnClickType.设壁纸.getCode();
        SpHelper.getInstance().putInt("sp_click_type", this.clickType);
        PrefsUtil.putBoolean("sp_set_3d_wallpaper", false);
        this.currentVideo = video;
        saveChargeVideoLog(video);
        UnlockRequest request;
        if (this.currentVideo.getDetailShowType() == EnumShowType.时间壁纸.getValue()) {
            request = new UnlockRequest(getActivity(), video, EnumAdShowType.解锁功能激励视频.getValue(), EnumOrderFrom.设时间渐变壁纸.getCode(), this.tabType, this);
        } else {
            request = new UnlockRequest(getActivity(), video, EnumAdShowType.解锁功能激励视频.getValue(), EnumOrderFrom.设壁纸.getCode(), this.tabType, this);
        }
        this.unlockStrategy = new WallPaperUnlockStrategy(null, request);
        UnlockHandler createHandler = UnlockHandlerFactory.createHandler(this.unlockStrategy.needWatchAd(), z);
        this.unlockStrategy.setHandler(createHandler);
        if (isAddToHand) {
            this.unlockStrategy.start();
        } else {
            this.unlockStrategy.runUnlockFlow();
        }
        FunnyPlayPresenter presenter = this.mPresenter;
        if (presenter != null) {
            presenter.saveSetWallpaperLog(video);
        }
    }

    @Override
    public void onVideoLike(Video video) {
        if (video != null) {
            this.clickType = EnumVideoBtnClickType.设视频彩铃.getCode();
            saveChargeVideoLog(video);
            FunnyPlayPresenter presenter = this.mPresenter;
            if (presenter != null) {
                presenter.saveSetVrbtLog(video);
            }
            AppConfig2.getInstance().setVideo(video);
            new VrbtOrderFlow(getActivity(), video).checkUserAndOrder();
        }
    }

    /**
     * An enabled gravity wallpaper blocks the flow with a toast. The flow needs either the current
     * wallpaper file or at least one saved wallpaper. No file and a count of 0 gives a toast,
     * while no file and a count of 1 proceeds.
     */
    public void onSetWallpaperAutoClick(Video video, boolean z, boolean isAddToHand) {
        String str = TAG;
        Logger.d("dev", str + " -> onSetWallpaperAutoClick -> " + video.toString());
        DebugLog.log(str + " -> onSetWallpaperAutoClick -> " + video.toString());
        if (VideoUtils.isGravityWallpaperEnabled()) {
            ToastUtils.getInstance().show("\u8bf7\u5728\u8bbe\u7f6e\u4e2d\u5148\u5173\u95ed3D\u91cd\u529b\u58c1\u7eb8\uff0c\u518d\u8fdb\u884c\u8bbe\u7f6e\u54e6\uff01");
            return;
        }
        String wallpaperPath = StoragePaths.getStorageDir(getActivity()) + File.separator + "current_wallpaper_path";
        int wallpaperCount = WallPaperDatabase.getInstance().wallPaperDao().getCount();
        // Auto change needs a current wallpaper file or at least one saved wallpaper
        if (!FileUtils2.exists(wallpaperPath) && wallpaperCount <= 0) {
            ToastUtils.getInstance().show("\u8bf7\u5148\u81f3\u5c11\u8bbe\u7f6e\u4e00\u5f20\u58c1\u7eb8\u54e6\uff01\u5feb\u53bb\u8bbe\u58c1\u7eb8\u5427\uff01");
        } else {
            this.clickType = EnumVideoBtnClickType.自动换.getCode();
            SpHelper.getInstance().putInt("sp_click_type", this.clickType);
            this.currentVideo = video;
            saveChargeVideoLog(video);
            UnlockRequest request = new UnlockRequest(getActivity(), video, EnumAdShowType.解锁功能激励视频.getValue(), EnumOrderFrom.自动换壁纸.getCode(), this.tabType, this);
            this.unlockStrategy = new WallPaperUnlockStrategy(null, request);
            UnlockHandler createHandler = UnlockHandlerFactory.createHandler(this.unlockStrategy.needWatchAd(), z);
            this.unlockStrategy.setHandler(createHandler);
            if (isAddToHand) {
                this.unlockStrategy.start();
            } else {
                this.unlockStrategy.runUnlockFlow();
            }
            FunnyPlayPresenter presenter = this.mPresenter;
            if (presenter != null) {
                presenter.saveAutoWallpaperLog(video);
            }
        }
    }

    @Override
    public void onVideoShare(Video video) {
    }

    /**
     * The result of the gesture lock setup returns under request code 305.
     */
    @Override
    public void onVideoDownload(Video video) {
        Intent intent = new Intent(getActivity(), GestureLockConfigActivity.class);
        startActivityForResult(intent, 305);
    }

    /**
     * clickType comes from i. 设微信皮肤 selects the secondary strategy and sets the request's boolean
     * flag, and any other code gets WeChatSkinUnlockStrategy. z2 plays the role of isAddToHand.
     */
    public void onSetWeChatSkinClick(Video video, boolean z, boolean z2, int i) {
        String str = TAG;
        Logger.d("dev", str + " -> onSetWeChatSkinClick");
        DebugLog.log(str + "-> onSetWeChatSkinClick");
        this.clickType = i;
        SpHelper.getInstance().putInt("sp_click_type", this.clickType);
        Logger.d("dev", str + " -> onSetWeChatSkinClick : video : " + video.toString());
        DebugLog.log(str + "-> onSetWeChatSkinClick -> video -> " + video.toString());
        this.currentVideo = video;
        saveChargeVideoLog(video);
        UnlockRequest request = new UnlockRequest(getActivity(), video, EnumAdShowType.解锁功能激励视频.getValue(), EnumOrderFrom.设微信QQ皮肤.getCode(), i == EnumVideoBtnClickType.设微信皮肤.getCode(), this.tabType, this);
        if (i == EnumVideoBtnClickType.设微信皮肤.getCode()) {
            this.unlockStrategy = new WeChatSkinSecondaryUnlockStrategy(null, request);
        } else {
            this.unlockStrategy = new WeChatSkinUnlockStrategy(null, request);
        }
        UnlockHandler createHandler = UnlockHandlerFactory.createHandler(this.unlockStrategy.needWatchAd(), z);
        Logger.d("dev", "needWatchAd...." + this.unlockStrategy.needWatchAd() + "  openVip...." + z);
        this.unlockStrategy.setHandler(createHandler);
        if (z2) {
            this.unlockStrategy.start();
        } else {
            this.unlockStrategy.runUnlockFlow();
        }
        FunnyPlayPresenter presenter = this.mPresenter;
        if (presenter != null) {
            presenter.saveSetSkinLog(video, i);
        }
    }

    @Override
    public void refreshData() {
        resume();
    }

    @Override
    public void onVideoFollow(Video video, boolean isAddToHand) {
        onSetVideoClick(video, isAddToHand, !shouldShowVipAdDialog(), true, 0);
    }

    @Override
    public void onVideoReport(Video video) {
        try {
            onSetWallpaperAutoClick(video, !shouldShowVipAdDialog(), true);
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    /**
     * Each part is null-checked. A failure in one step is printed and skips the steps after it.
     */
    public void pausePlayer() {
        try {
            Logger.d("dev", TAG + " -> pause");
            if (this.videoView != null) {
                this.videoView.onPause();
            }
            if (this.vodPlayer != null) {
                this.vodPlayer.pause();
            }
            if (this.rewardAdDialog != null) {
                this.rewardAdDialog.dismiss();
            }
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    @Override
    public void onSetCurrentVideo() {
        onSetVideoClick(this.currentVideo, false, !shouldShowVipAdDialog(), true, 0);
    }
}
