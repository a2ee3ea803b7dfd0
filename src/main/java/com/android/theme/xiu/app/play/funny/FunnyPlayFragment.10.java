package com.android.theme.xiu.app.play.funny;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import app.accessibility2.AccessibilityEventDispatcher;
import accessibility.PermissionRequester;
import ads.AdConfigManager;
import analytics.AnalyticsTracker;
import ad.RemoteApi;
import bus.EventBus2;
import butterknife.BindView;
import app.callback.PermissionCallback;
import app.callback.PlaybackControl;
import app.callback.RefreshHandler;
import callback.RequestCallback;
import app.callback.RingSelectListener;
import app.callback.VideoActionListener;
import com.android.theme.xiu.R;
import com.android.theme.xiu.app.GlobalApp;
import com.android.theme.xiu.log.LogEnums;
import com.android.theme.xiu.model.entity.LeaveCount;
import com.android.theme.xiu.model.entity.Video;
import com.android.theme.xiu.model.enums.EnumVideoBtnClickType;
import com.android.theme.xiu.model.enums.EnumVideoSetCallBackType;
import com.android.theme.xiu.ui.adapter.FunnyPlayerAdapter;
import com.android.theme.xiu.widget.CommonImageDialog;
import com.android.theme.xiu.widget.LoadingDialog;
import com.android.theme.xiu.widget.MarketPraiseDialog;
import com.android.theme.xiu.widget.PermissionDialog;
import com.android.theme.xiu.widget.PermissionGuideTipDialog;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jess.arms.base.BaseFragment;
import com.galmevio.client.ui.view.RewardAdDialog1;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;
import common.ResultCallback;
import config.ConfigManager;
import app.account.UserConfigCache;
import app.play.PlayView;
import debug.DebugLog;
import events.ClearDrawAdEvent;
import app.event.CountFlagState;
import app.event.CursorHolder;
import events.EmptyEvent;
import app.event.EnabledHolder;
import app.event.IndexState;
import app.event.KeyedData;
import app.event.OpenVipEvent;
import events.OpenVipFailEvent;
import events.RewardAdEvent;
import app.event.SetVrbtResultEvent;
import app.event.VideoRef;
import event.WallPaperEvent;
import app.order.OrderFlow;
import app.item.ContactsPermission;
import app.item.PermissionEntity;
import prefs.PrefsUtil;
import purchase.PurchaseChecker;
import trace.TraceLog;
import app.action.ForwardingUnlockHandler;
import app.action.RewardAdUnlockHandler;
import app.action.UnlockStrategy;
import app.util2.ActivityUtils;
import app.util2.DeviceInfo;
import util.Logger;
import app.util2.SpHelper;
import app.util2.ThreadUtils;
import utils.ToastUtils;
import app.util2.VideoUtils;

import java.lang.ref.WeakReference;
import java.util.List;

import org.simple.eventbus.Subscriber;

public class FunnyPlayFragment extends BaseFragment<FunnyPlayPresenter> implements PlayView,
        ViewPager2.PageTransformer, ITXVodPlayListener, VideoActionListener, PermissionCallback,
        RefreshHandler, PlaybackControl, ResultCallback<Integer, Integer>, RingSelectListener,
        View.OnLongClickListener, TraceLog.Callback, PermissionDialog.Callback {

    public static final String TAG;

    private int cacheSize;
    private int adapterPosition;
    private int mSetCount;
    private int clickType;
    private int loadingState;
    private String selectedCategory;
    private long lastClickTime;
    private boolean playStarted;
    private boolean isFirstLoad;
    private boolean firstTab;
    private int moduleType;
    private TXVodPlayer vodPlayer;
    private SimpleDraweeView coverView;
    private boolean isIncomingCallSet;
    private LoadingDialog loadingDialog;
    private RewardAdDialog1 rewardAdDialog;
    private LoadingDialog saveLoadingDialog;
    private PermissionGuideTipDialog permissionGuideDialog;
    private TXCloudVideoView videoView;
    private ConstraintLayout rootLayout;
    private UnlockStrategy adHelper;
    /**
     * Time of the last processed CountFlagState event; it drives the 200 ms debounce.
     */
    long lastClickTime2;
    @BindView(2131232460)
    FrameLayout mLayoutDefault;
    @BindView(2131231299)
    FrameLayout mLayoutGuide;
    @BindView(2131232507)
    FrameLayout mLayoutLoading;
    private FunnyPlayerAdapter playerAdapter;
    private List<Video> videoList;
    private Video currentVideo;
    private int pageIndex;
    private int pageState;
    private int pageCount;
    private GuideHandler guideHandler = new GuideHandler(this);
    /**
     * Created with the fragment so permission requests and delayed UI steps can be scheduled by
     * message code.
     */
    private CallbackHandler callbackHandler = new CallbackHandler(this);

    /**
     * Static, and holds the fragment only weakly, so queued guide messages do not keep a destroyed
     * fragment alive.
     */
    private static class GuideHandler extends Handler {

        private final WeakReference<FunnyPlayFragment> fragmentRef;

        public GuideHandler(FunnyPlayFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            FunnyPlayFragment fragment = fragmentRef.get();
            // Stale messages after the fragment or activity is gone are ignored.
            if (fragment == null || fragment.getActivity() == null || fragment.getActivity().isFinishing()) {
                return;
            }

            Logger.d("dev", TAG + " -> GuideHandler -> msg -> " + msg.what);
            DebugLog.d(TAG + " -> GuideHandler -> msg -> " + msg.what);

            switch (msg.what) {
                case 2:
                    // Hides the guide only if it is showing, and records that it has been seen so
                    // it does not return.
                    if (fragment.mLayoutGuide != null && fragment.mLayoutGuide.getVisibility() != View.GONE) {
                        fragment.mLayoutGuide.setVisibility(View.GONE);
                        SpHelper.getInstance().putBoolean("key_preview_guide", false);
                    }
                    break;
                case 4:
                    // The loading overlay is never shown over an ad, and is not re-shown while
                    // already visible.
                    if (fragment.mLayoutLoading != null
                            && fragment.mLayoutLoading.getVisibility() != View.VISIBLE
                            && !FunnyPlayFragment.isAdShowing(fragment)) {
                        fragment.mLayoutLoading.setVisibility(View.VISIBLE);
                    }
                    break;
            }
        }
    }

    @Override
    public void onPositionChanged(int position, boolean isForward) {
        DebugLog.d(TAG + " -> onSimilarVideoClick");
    }

    /**
     * Treated as a cancelled unlock. It logs UN_SETTING with a fallback source, then resets the
     * comment-guide and ad flags. Errors are swallowed.
     */
    @Override
    public void onRetry() {
        try {
            Logger.d("dev", TAG + " -> onShowRewardCancel");

            String source = AnalyticsTracker.getInstance().getSource();
            // Used when the tracker has no source, including an empty one.
            if (TextUtils.isEmpty(source)) {
                source = "取消其他情况广告解锁";
            }

            logSetState(source, LogEnums.SET_STATE.UN_SETTING.ordinal(),
                    mPresenter != null ? mPresenter.toSetTab(clickType) : LogEnums.SET_TAB.SET_VIDEO);

            UserConfigCache.getInstance().setCommentGuideDone(false);
            UserConfigCache.getInstance().setAdEnabled(false);

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onMessageShown(String message) {
        Logger.d("dev", TAG + " -> onCategorySelectClick : " + message);
    }

    /**
     * Same decision as the HandleClick branch of onCallBack: a -1 click type with ads enabled
     * shows success, otherwise the click is replayed.
     */
    public void handleAdClose() {

        DebugLog.d(TAG + " -> onAdClose");
        Logger.d("dev", TAG + " -> onAdClose");

        if (clickType == -1 && UserConfigCache.getInstance().isAdEnabled()) {
            VideoUtils.release(null, null);
            if (mPresenter != null) {
                mPresenter.showSetSuccess(getActivity());
            }
        } else {
            handleClick();
        }
    }

    /**
     * Central dispatcher for set-flow states. The click type is pushed to the accessibility
     * dispatcher first so that every branch sees the same value.
     */
    @Override
    public void onCallBack(Integer playStatus, Integer[] variables) {
        Logger.d("dev", TAG + " -> onCallBack -> " + playStatus);
        DebugLog.d(TAG + " -> onCallBack -> " + playStatus);

        AccessibilityEventDispatcher.getInstance().setClickType(clickType);

        if (playStatus == EnumVideoSetCallBackType.HandleClick.getCode()) {

            // A click type of -1 with ads enabled means nothing is left to apply. The player is
            // released and success is shown instead of repeating the click.
            if (clickType == -1 && UserConfigCache.getInstance().isAdEnabled()) {
                VideoUtils.release(null, null);
                if (mPresenter != null) {
                    mPresenter.showSetSuccess(getActivity());
                }
            } else {
                handleClick();
            }

            // The unlock helper is disabled once the click has been handled, so later unlock
            // events do not re-trigger it.
            if (adHelper != null) {
                adHelper.setEnabled(false);
            }

        } else if (playStatus == EnumVideoSetCallBackType.ShowAdTip.getCode()) {

            // A remaining free use skips the remote quota query entirely.
            if (DeviceInfo.consumeFreeUseCount()) {
                handleClick();
                return;
            }

            RemoteApi remoteApi = new RemoteApi();
            remoteApi.queryLeaveCount(new RequestCallback<LeaveCount>() {
                @Override
                public void onSuccess(LeaveCount result) {
                    // While a video is still loading, the tip is shown without any limit, whatever
                    // quota came back.
                    if (isLoadingVideo(FunnyPlayFragment.this)) {
                        showAdTipStatic(FunnyPlayFragment.this, false, 0);
                        return;
                    }

                    // With a limit in place and no uses left (leave count 0 or below), no tip is
                    // shown at all.
                    if (result.isLimit() && result.getLeave_count() <= 0) {
                        return;
                    }

                    showAdTipStatic(FunnyPlayFragment.this, result.isLimit(), result.getLeave_count());
                }

                @Override
                public void onError(String msg) {
                    // If the quota query fails, the tip is shown as unlimited (false, 0) rather
                    // than blocking the user.
                    showAdTipStatic(FunnyPlayFragment.this, false, 0);
                }
            });

        } else if (playStatus == EnumVideoSetCallBackType.OnAdClose.getCode()) {

            if (adHelper != null) {
                adHelper.setEnabled(false);
            }

            // After an ad closes, a VIP order step is inserted only when the order flag, the VIP
            // check and a configured product are all set. Every other case continues as a normal
            // ad close.
            if (SpHelper.getInstance().getBoolean("sp_show_adv_order")) {

                boolean direct = DeviceInfo.shouldShowVip();
                boolean configed = SpHelper.getInstance().getBoolean("configed_product");

                if (direct && configed) {
                    ForwardingUnlockHandler forwardCallback = new ForwardingUnlockHandler();
                    adHelper.setHandler(forwardCallback);
                    adHelper.dispatchPreUnlock();
                } else {
                    handleAdClose();
                }
            } else {
                handleAdClose();
            }
        }
    }

    @Subscriber
    public void onEventMainThread(EmptyEvent event) {
    }

    /**
     * Only network-error events carrying data are handled. A true value adds a mobile-network
     * toast. In both cases the default layout is hidden and the adapter is rebuilt. A non-Boolean
     * payload fails the cast and is logged.
     */
    @Subscriber
    public void onEventMainThread(KeyedData event) {
        if (event.matchesKey("action_network_error") && event.getData() != null) {
            try {
                if ((Boolean) event.getData()) {
                    ToastUtils.getInstance().showToastText("移动网络播放");
                }
                mLayoutDefault.setVisibility(View.GONE);
                rebuildAdapter();
            } catch (Throwable e) {
                Logger.e("dev", TAG + " -> onEventMainThread", e);
            }
        }
    }

    @Subscriber
    public void onEventMainThread(WallPaperEvent event) {
        Logger.d("dev", TAG + " -> onEventMainThread -> WallPaperEvent");
        DebugLog.d(TAG + " -> onEventMainThread -> WallPaperEvent");

        // Runs at most once: isFirstLoad is cleared after the automatic wallpaper set. It is
        // skipped entirely if auto-set has already been recorded.
        if (mPresenter != null && isFirstLoad) {

            if (!PrefsUtil.getBoolean("wallpaper_is_set_auto", false)) {
                mPresenter.handleSetClickDefault(getActivity(), currentVideo,
                        EnumVideoBtnClickType.设壁纸.getCode(), null);
                UserConfigCache.getInstance().setFirstLaunch(false);
                onWallpaperSet();
                isFirstLoad = false;
            }
        }
    }

    @Subscriber
    public void onEventMainThread(ClearDrawAdEvent clearDrawAdEvent) {
        try {
            DebugLog.d(TAG + " -> onEventMainThread -> ClearDrawAdEvent");
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Subscriber
    public void onEventMainThread(EnabledHolder event) {
        DebugLog.d(TAG + " -> onEventMainThread -> MuteEvent -> IsFirstTab -> " + firstTab);

        // Only the first tab reacts. A null or disabled event resumes playback. An enabled event
        // pauses, then restarts playback after 1000 ms.
        if (firstTab) {
            if (event == null || !event.isEnabled()) {
                if (videoView != null) {
                    videoView.onResume();
                }
                if (vodPlayer != null) {
                    vodPlayer.resume();
                }
            } else {

                pausePlayer();
                ThreadUtils.postDelayed(() -> startPlayback(), 1000);
            }
        }
    }

    /**
     * A successful purchase clears ads and proceeds straight to the set action. Otherwise a
     * non-VIP, non-purchaser goes through a reward-ad unlock when ads are allowed and the helper
     * owns the current request. If not, the set action proceeds anyway.
     */
    @Subscriber
    public void onEventMainThread(OpenVipEvent event) {
        Logger.d("dev", TAG + " -> OpenVipEvent");
        DebugLog.d(TAG + " -> onEventMainThread -> " + event.toString());

        if (event.isSuccessed()) {
            clearAd();
            onCallBack(EnumVideoSetCallBackType.HandleClick.getCode(), new Integer[0]);
        } else {

            if (!ConfigManager.getInstance().isVip()
                    && !PurchaseChecker.getInstance().isPurchased(event.getOrderFrom())) {

                if (AdConfigManager.getInstance().isAdShowEnabled()) {
                    if (adHelper != null && adHelper.isCurrentRequest() && adHelper.isAdEnabled()) {

                        // Captured before dispatch so the chained unlock handler can see it.
                        isIncomingCallSet = event.isUnSupport();

                        adHelper.chainHandler(new RewardAdUnlockHandler());

                        adHelper.dispatchPreUnlock();

                        return;
                    }
                }

                onCallBack(EnumVideoSetCallBackType.HandleClick.getCode(), new Integer[0]);

            } else {

                // An unsupported case skips the purchase dialog and proceeds directly.
                if (event.isUnSupport()) {
                    onCallBack(EnumVideoSetCallBackType.HandleClick.getCode(), new Integer[0]);
                    return;
                }

                new CommonImageDialog(getActivity(), R.drawable.ic_func_hot_vip, "该功能仅会员付费使用，开通会员解锁全部功能",
                        null, null, "立即开通", new CommonImageDialog.ConfirmListener<String>() {
                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onSure() {
                        Logger.d("dev", TAG + " -> CommonImageDialog onSure");

                        new OrderFlow(FunnyPlayFragment.this.getActivity()).orderByOrderFrom(event.getOrderFrom());
                    }
                }).show();
            }
        }
    }

    /**
     * Debounced: events within 200 ms of the last processed one are dropped. The timestamp is
     * written only after processing, so dropped events do not extend the window.
     */
    @Subscriber
    public void onEventMainThread(CountFlagState event) {
        Logger.d("dev", TAG + " -> WatchAdEvent");
        DebugLog.d(TAG + " -> onEventMainThread -> WatchAdEvent");

        // Ignore repeated events within 200 ms
        if (System.currentTimeMillis() - lastClickTime2 < 200) {
            return;
        }

        if (adHelper != null && adHelper.isCurrentRequest()) {

            if (!ConfigManager.getInstance().isVip() && !PurchaseChecker.getInstance().isPurchased(event.getCount())) {

                if (AdConfigManager.getInstance().isAdShowEnabled() && adHelper.isAdEnabled()) {

                    // Records the event flag before unlocking so the reward flow can read it
                    // later.
                    isIncomingCallSet = event.isFlagged();

                    // Here the reward handler replaces the current one; OpenVipEvent chains it
                    // instead.
                    adHelper.setHandler(new RewardAdUnlockHandler());
                    adHelper.dispatchPreUnlock();

                } else {
                    onCallBack(EnumVideoSetCallBackType.HandleClick.getCode(), new Integer[0]);
                }

            } else if (event != null && event.isFlagged()) {
                onCallBack(EnumVideoSetCallBackType.HandleClick.getCode(), new Integer[0]);
            } else {
                new CommonImageDialog(getActivity(), R.drawable.ic_func_hot_vip, "该功能仅会员付费使用，开通会员解锁全部功能",
                        null, null, "立即开通", new CommonImageDialog.ConfirmListener<String>() {
                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onSure() {
                        Logger.d("dev", TAG + " -> CommonImageDialog onSure");
                        new OrderFlow(FunnyPlayFragment.this.getActivity()).orderByOrderFrom(event.getCount());
                    }
                }).show();
            }
        }

        lastClickTime2 = System.currentTimeMillis();
    }

    @Subscriber
    public void onEventMainThread(OpenVipFailEvent event) {
        DebugLog.d(TAG + " -> onEventMainThread -> OpenVipFailEvent");
        // The cancel is logged only while a presenter exists, because the tab is derived from it.
        if (mPresenter != null) {

            logSetState(GlobalApp.getInstance().getString(R.string.str_activity_set_cancle),
                    LogEnums.SET_STATE.UN_SETTING.ordinal(), mPresenter.toSetTab(clickType));
        }
    }

    @Subscriber
    public void onEventMainThread(RewardAdEvent event) {
        Logger.d("dev", TAG + " -> RewardAdEvent");
        DebugLog.d(TAG + " -> onEventMainThread -> RewardAdEvent");
    }

    @Subscriber
    public void onEventMainThread(IndexState event) {
        Logger.d("dev", TAG + " -> onEventMainThread -> WakeVideoEvent");
        DebugLog.d(TAG + " -> onEventMainThread -> WakeVideoEvent");

        if (event == null || mPresenter == null) {
            return;
        }

        // The video list is read before the adapter rebuild. The 800 ms delay lets the rebuilt
        // pager settle before the current video is selected.
        List<Video> videos = UserConfigCache.getInstance().getVideos();

        if (mPresenter.addNotifiedVideos(adapterPosition, firstTab)) {
            rebuildAdapter();
            ThreadUtils.postDelayed(() -> setCurrentVideoFromList(videos), 800);
        }
    }

    @Subscriber
    public void onEventMainThread(VideoRef event) {

        try {
            DebugLog.d(TAG + " -> onEventMainThread -> LastSetErrorEvent");

            // Only the first tab inserts the referenced video, and only when the
            // incoming-call-show permission is present.
            if (event == null || !firstTab || mPresenter == null) {
                return;
            }

            if (mPresenter.isPermissionMissing(EnumVideoBtnClickType.设来电秀.getCode())) {
                return;
            }

            if (mPresenter.insertVideo(adapterPosition, event.getVideo())) {
                rebuildAdapter();
                currentVideo = event.getVideo();

                // The click type comes from prefs and falls back to the 设来电秀 code when none is
                // stored.
                clickType = SpHelper.getInstance().getInt("sp_click_type", EnumVideoBtnClickType.设来电秀.getCode());

                handleSetButtonClick(currentVideo, false, false);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Subscriber
    public void onEventMainThread(CursorHolder event) {
        Logger.d("dev", TAG + " -> onEventMainThread -> SetSuccessEvent");
        DebugLog.d(TAG + " -> onEventMainThread -> SetSuccessEvent");

        // A cursor of 0 or below, or no current video, ends the event with no action.
        if (event == null || event.getCursor() <= 0) {
            return;
        }

        if (currentVideo == null) {
            return;
        }

        if (event.getCursor() == EnumVideoBtnClickType.设来电秀.getCode()) {
            onSetWallPaperClick(currentVideo, false, false);

        } else {
            onSetVideoClick(currentVideo, false, false, false, 0);
        }
    }

    /**
     * The VRBT result is always logged first. Success then shows the result dialog, and failure
     * shows the event's message.
     */
    @Subscriber
    public void onEventMainThread(SetVrbtResultEvent event) {
        if (event != null) {
            logSetState(null,
                    (event.isSuccessed() ? LogEnums.SET_STATE.SETTING_SUCCESS : LogEnums.SET_STATE.SETTING_FAILED).ordinal(),
                    LogEnums.SET_TAB.SET_VRBT);

            if (event.isSuccessed()) {
                if (mPresenter != null) {
                    mPresenter.showSetResult(getActivity(), clickType, null);
                }
            } else {
                ToastUtils.getInstance().showAlert(event.getMsg());
            }
        }
    }

    private class CallbackHandler extends Handler implements PermissionRequester.Callback {

        private final WeakReference<FunnyPlayFragment> fragmentRef;

        public CallbackHandler(FunnyPlayFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        /**
         * Messages that arrive after the fragment is gone or its activity is finishing are
         * dropped, so a delayed retry never touches a dead UI.
         */
        @Override
        public void handleMessage(Message msg) {
            FunnyPlayFragment fragment = fragmentRef.get();
            if (fragment == null || fragment.getActivity() == null || fragment.getActivity().isFinishing()) {
                return;
            }

            Logger.d("dev", TAG + " -> JumpHandler -> msg -> " + msg.what);
            DebugLog.d(TAG + " -> JumpHandler -> msg -> " + msg.what);

            super.handleMessage(msg);
            try {
                switch (msg.what) {

                    // Polls every 200 ms for a system permission screen. The entity's checked flag
                    // means each guide intent is launched only once while polling continues. The
                    // first branch keeps reposting message 1; the second branch stops polling
                    // after launching.
                    case 1:

                        if (ActivityUtils.isActivityExist(getActivity().getApplicationContext(),
                                "com.android.settings.applications.InstalledAppDetails")) {

                            PermissionEntity entity = AccessibilityEventDispatcher.getInstance().getHandlerInfoG();

                            if (entity != null && !entity.isChecked()) {
                                // Request code 998 identifies this guide launch when its result
                                // comes back.
                                fragment.startActivityForResult(entity.getGuideIntent(), 998);
                                entity.setChecked(true);
                            }

                            getUiHandler(FunnyPlayFragment.this).sendEmptyMessageDelayed(1, 200);

                        } else if (ActivityUtils.isActivityExist(getActivity().getApplicationContext(),
                                "com.coloros.safecenter.permission.PermissionAppAllPermissionActivity")) {

                            PermissionEntity entity = AccessibilityEventDispatcher.getInstance().getHandlerInfoH();

                            if (entity != null && !entity.isChecked()) {
                                fragment.startActivityForResult(entity.getGuideIntent(), 998);
                                entity.setChecked(true);
                            }

                            // Stops the 200 ms polling loop that the other branches keep alive.
                            getUiHandler(FunnyPlayFragment.this).removeMessages(1);

                        } else {
                            getUiHandler(FunnyPlayFragment.this).sendEmptyMessageDelayed(1, 200);
                        }
                        break;

                    case 3:
                        EventBus2.getInstance().post(new CursorHolder());
                        break;

                    case 5:

                        triggerHeavyRefresh(FunnyPlayFragment.this);
                        break;

                    case 6:
                        ToastUtils.getInstance().showToast(R.string.str_set_ring_success);
                        break;

                    case 7:

                        pausePlayer();
                        break;

                    // The praise dialog is shown once, then its flag is cleared so it is not
                    // offered again.
                    case 8:

                        new MarketPraiseDialog(FunnyPlayFragment.this).show();

                        SpHelper.getInstance().putBoolean("key_show_market_guide", false);
                        break;

                    case 9:
                        onAdClosed(FunnyPlayFragment.this);
                        break;

                    case 2:
                        Logger.d("dev", "MSG_CONTACTS");
                        PermissionRequester.request(getActivity(), 2, this);
                        break;

                    case 4:
                        Logger.d("dev", "MSG_CONTACTS_WRITE");
                        PermissionRequester.requestWithName(getActivity(), 4,
                                ContactsPermission.getNameResId(), this);
                        break;
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

        /**
         * Request codes double as message "what" values, so cancelling removes any pending retry
         * for that request.
         */
        @Override
        public void cancel(int requestCode) {
            getUiHandler(FunnyPlayFragment.this).removeMessages(requestCode);
        }

        /**
         * Re-posts the same request code after 200 ms. For codes 2 and 4 this repeats the contacts
         * permission request.
         */
        @Override
        public void schedule(int requestCode) {
            getUiHandler(FunnyPlayFragment.this).sendEmptyMessageDelayed(requestCode, 200);
        }
    }

}
