/*
 * Lets the user pick a local video, preview it looping in a cloud video view, and set it as the
 * live wallpaper after an unlock step. On setup the presenter loads a preview video, whose URL
 * arrives in onSuccess; picking a file through the request-293 activity result replaces it with
 * the local URL and a new Video record. Tapping set builds an UnlockRequest with this fragment as
 * its callback and starts a WallPaperUnlockStrategy. That strategy and the event-bus subscribers
 * for count, VIP and tab events lead back into onCallBack, which either applies the wallpaper or
 * queries remaining counts and shows an ad prompt. Success is handled either in the request-260
 * activity result or on a WallPaperEvent, and both paths call saveAndFinishWallpaper.
 */
package com.android.theme.xiu.app.wallpaper.diy;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import ads.AdConfigManager;
import app.account.AppConfig2;
import app.account.UserConfigCache;
import app.wallpaper6.DiyWallpaperView;
import com.jess.arms.di.component.AppComponent;
import debug.DebugLog;
import app.permission2.DeviceUtils2;
import app.injection.DiyWallpaperComponent2;
import app.event.CountFlagState;
import app.event.WallPaperEvent;
import app.event.OpenVipEvent;
import app.event.TabState;
import app.callback.ConfirmListener;
import app.callback.ResultCallback;
import app.di.DiyWallpaperModule;
import app.order.OrderFlow;
import prefs.PrefsUtil;
import ad.RemoteApi;
import analytics.Analytics;
import app.util.StringUtils;
import app.action.RewardAdUnlockHandler;
import app.action.UnlockHandler;
import app.action.UnlockHandlerFactory;
import app.action.UnlockRequest;
import app.action.UnlockStrategy;
import app.action.WallPaperUnlockStrategy;
import app.util2.FileUtils2;
import util.Logger;
import app.util2.SpHelper;
import app.util2.StoragePaths;
import app.util2.ToastUtils;
import app.wallpaper3.WallpaperHelper;

import com.android.theme.xiu.R;
import com.android.theme.xiu.app.localfile.LocalVideoSelectActivity;
import com.android.theme.xiu.model.entity.LeaveCount;
import com.android.theme.xiu.model.entity.Video;
import com.android.theme.xiu.model.enums.EnumAdShowType;
import com.android.theme.xiu.model.enums.EnumTabType;
import com.android.theme.xiu.model.enums.EnumVideoSetCallBackType;
import com.android.theme.xiu.widget.CommonImageDialog;
import com.android.theme.xiu.widget.LoadingDialog;
import com.android.theme.xiu.widget.RewardAdDialog;
import com.jess.arms.base.BaseFragment;
import com.galmevio.client.domain.enums.EnumOrderFrom;
import com.tencent.rtmp.TXVodPlayConfig;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.elbelix.xiu.wallpaper.VideoWallPaperService;

import java.io.File;

import org.simple.eventbus.Subscriber;

public class DiyWallpaperFragment extends BaseFragment<DiyWallpaperPresenter>
        implements DiyWallpaperView, callback.ResultCallback<Integer, Integer> {
    @BindView(R.id.mTXCloudVideoView)
    TXCloudVideoView mTXCloudVideoView;
    @BindView(R.id.mTvSet)
    TextView mTvSet;
    @BindView(R.id.mTvReSelect)
    TextView mTvReSelect;

    protected final String className = getClass().getSimpleName();
    private TXVodPlayer vodPlayer;
    /**
     * Set only in initParam from the data_from_activity key, and stays false when that bundle is
     * null or lacks the key. DiyWallpaperActivity puts the key in as true.
     */
    private boolean fromActivity;
    /**
     * Local path chosen in the picker, set in onActivityResult. It is used to apply the wallpaper,
     * write the path file and save the database record, and stays null until a video is picked.
     */
    private String selectedVideoUrl;
    private Video selectedVideo;
    private LoadingDialog loadingDialog;
    /**
     * Time of the last CountFlagState event that passed the 200 ms check. It starts at 0, so the
     * first event always passes.
     */
    long lastEventTime;
    /**
     * Strategy for the current unlock attempt. It is replaced on each setWallpaperVideo call and
     * is null before the first one, so the event handlers must check it before use.
     */
    private UnlockStrategy adManager;

    @Override
    public void initParam(Bundle savedInstanceState) {
        // Without a presenter (injected in setupFragmentComponent), nothing is loaded and no
        // loading dialog is shown.
        if (savedInstanceState != null) {
            fromActivity = savedInstanceState.getBoolean("data_from_activity");
        }
        if (mPresenter != null) {
            if (fromActivity) {
                // onSuccess hides the dialog only under the same fromActivity condition, so the
                // show and hide stay paired.
                showLoading();
            }
            mPresenter.loadPreviewVideo();
        }
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater,
                         @Nullable ViewGroup parent,
                         @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_diy_wallpaper, parent, false);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        initPlayer();
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the component with a module that holds this fragment as the view, and injects the
        // presenter into mPresenter.
        DiyWallpaperComponent2
                .builder()
                .appComponent(appComponent)
                .diyWallpaperModule(new DiyWallpaperModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void onError(Throwable e) {
        DiyWallpaperView.super.onError(e);
    }


    public void showLoading() {
        try {
            // Each call creates a new dialog and overwrites the reference, so hideLoading can
            // dismiss only the latest one. Failures, such as a missing activity, are printed and
            // ignored.
            loadingDialog = new LoadingDialog(getActivity(), "");
            loadingDialog.show();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void hideLoading() {
        try {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSuccess(String playUrl) {
        if (fromActivity) {
            hideLoading();
        }
        // Playback starts only if initPlayer has already created vodPlayer; otherwise the URL is
        // dropped.
        if (vodPlayer != null) {
            vodPlayer.startPlay(playUrl);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The condition reduces to: resume when fromActivity is true, or when isPremium and
        // isExpanded are both true. For example, fromActivity false, isPremium true and isExpanded
        // false leaves the player paused.
        if ((!fromActivity && AppConfig2.getInstance().isPremium() && AppConfig2.getInstance().isExpanded()) || fromActivity) {
            resumePlayer();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        pausePlayer();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        releasePlayer();
    }

    /**
     * Acts only when a presenter exists. It shows the success dialog, clears the first-launch flag
     * that applyWallpaper set, then saves the path, the database record and the report.
     */
    @Subscriber
    public void onEventMainThread(WallPaperEvent wallPaperEvent) {
        Logger.d("marlo", className + " -> onEventMainThread -> WallPaperEvent");
        DebugLog.print(className + " -> onEventMainThread -> WallPaperEvent");
        if (mPresenter != null) {
            mPresenter.showSuccessDialogOnUi(getActivity(), null);
            UserConfigCache.getInstance().setFirstLaunch(false);
            saveAndFinishWallpaper();
        }
    }

    @Subscriber
    public void onEventMainThread(CountFlagState e) {
        Logger.d("marlo", className + " -> WatchAdEvent");
        DebugLog.print(className + " -> onEventMainThread -> WatchAdEvent");
        // 检查调用时间是否过于频繁
        if (System.currentTimeMillis() - lastEventTime < 200) {
            // A dropped event does not move lastEventTime. For example, an event handled at 1000
            // ms lets one at 1150 ms be dropped and one at 1210 ms pass.
            return;
        }

        // Events are ignored when adManager is null or isCurrentRequest is false, but they still
        // refresh lastEventTime below.
        if (adManager != null && adManager.isCurrentRequest()) {

            // When isMuted is true, no ad is offered. A flagged event applies the wallpaper at
            // once; otherwise a membership dialog opens the order flow on confirm and does nothing
            // on cancel.
            if (AppConfig2.getInstance().isMuted()) {
                if (e != null && e.isFlagged()) {
                    onCallBack(EnumVideoSetCallBackType.HandleClick.getCode(), new Integer[]{});
                } else {
                    new CommonImageDialog(getActivity(),
                            R.mipmap.img_vip_recharge,
                            "该功能仅会员付费使用，开通会员解锁全部功能",
                            null,
                            null,
                            "立即开通",
                            new CommonImageDialog.ImageDialogCallback<String>() {

                                @Override
                                public void onSure() {
                                    Logger.d("marlo", className + " -> CommonImageDialog onSure");
                                    new OrderFlow(getActivity())
                                            .orderByOrderFrom(EnumOrderFrom.设壁纸.getCode());
                                }

                                @Override
                                public void onCancel() {

                                }


                            }).show();
                }
            } else {
                // Both the global ad switch and the strategy must allow ads. If they do, the
                // reward-ad handler is installed and the pre-unlock step dispatched; otherwise the
                // wallpaper is applied directly.
                if (AdConfigManager.getInstance().isAdShowEnabled() && adManager.isAdEnabled()) {
                    adManager.setHandler(new RewardAdUnlockHandler());
                    adManager.dispatchPreUnlock();
                } else {
                    onCallBack(EnumVideoSetCallBackType.HandleClick.getCode(), new Integer[]{});
                }
            }
        }
        lastEventTime = System.currentTimeMillis();
    }


    @Subscriber
    public void onEventMainThread(TabState e) {
        try {
            Logger.d("marlo", className + " -> position: " + e.getTab());
            // Events whose isEnabled differs from fromActivity are ignored.
            if (fromActivity != e.isEnabled()) {
                return;
            }
            // Tab 3 toggles playback, but only when a player exists and isExpanded is true. Any
            // other tab resumes for values below -1 and pauses otherwise: -2 resumes, while 0 or
            // -1 pauses.
            if (e.getTab() == 3) {
                if (vodPlayer != null && AppConfig2.getInstance().isExpanded()) {
                    if (vodPlayer.isPlaying()) {
                        pausePlayer();
                    } else {
                        resumePlayer();
                    }
                }
                return;
            }
            if (e.getTab() < -1) {
                resumePlayer();
            } else {
                pausePlayer();
            }
        } catch (Throwable e1) {
            e1.printStackTrace();
        }
    }

    @Subscriber
    public void onEventMainThread(OpenVipEvent openVipEvent) {
        Logger.d("marlo", className + " -> OpenVipEvent");
        DebugLog.print(className + " -> onEventMainThread -> "+ openVipEvent.toString());
        // A successful purchase applies the wallpaper straight away.
        if(openVipEvent.isSuccessed()){
            onCallBack(EnumVideoSetCallBackType.HandleClick.getCode(), new Integer[]{});
        }else{
            // Follows the CountFlagState muted branch, with isUnSupport in place of isFlagged.
            if (AppConfig2.getInstance().isMuted()) {
                if (openVipEvent.isUnSupport()) {
                    onCallBack(EnumVideoSetCallBackType.HandleClick.getCode(), new Integer[]{});
                } else {
                    new CommonImageDialog(getActivity(),
                            R.mipmap.img_vip_recharge,
                            "该功能仅会员付费使用，开通会员解锁全部功能",
                            null,
                            null,
                            "立即开通",
                            new CommonImageDialog.ImageDialogCallback<String>() {

                                @Override
                                public void onSure() {
                                    Logger.d("marlo", className + " -> CommonImageDialog onSure");
                                    new OrderFlow(getActivity())
                                            .orderByOrderFrom(EnumOrderFrom.设壁纸.getCode());
                                }

                                @Override
                                public void onCancel() {

                                }
                            }).show();
                }
            } else {
                // Unlike the CountFlagState path, the null and isCurrentRequest checks sit inside
                // this condition. A null adManager, or one whose isCurrentRequest is false,
                // therefore falls through to applying the wallpaper directly. The reward handler
                // is chained here rather than set.
                if (AdConfigManager.getInstance().isAdShowEnabled() && adManager != null && adManager.isCurrentRequest() && adManager.isAdEnabled()) {
                    adManager.chainHandler(new RewardAdUnlockHandler());
                    adManager.dispatchPreUnlock();
                } else {
                    onCallBack(EnumVideoSetCallBackType.HandleClick.getCode(), new Integer[]{});
                }

            }
        }
    }


    @OnClick({R.id.mTvSet, R.id.mTvReSelect})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.mTvReSelect:
                selectLocalVideo();
                break;
            case R.id.mTvSet:
                // Tapping set with nothing picked opens the picker instead of starting an unlock.
                if (selectedVideo != null) {
                    setWallpaperVideo(selectedVideo);
                } else {
                    selectLocalVideo();
                }
                break;
        }
    }

    public void setWallpaperVideo(Video video) {
        Analytics.onEvent("action_diy_set_wallpaper_click", "点击设壁纸");
        // Clears the 3D-wallpaper preference before this video wallpaper is applied.
        PrefsUtil.putBoolean("sp_set_3d_wallpaper", false);

        UnlockRequest request = new UnlockRequest(getActivity(),
                video,
                EnumAdShowType.解锁功能激励视频.getValue(),
                EnumOrderFrom.设壁纸.getCode(),
                EnumTabType.DIY壁纸.getCode(),
                this);
        // A fresh strategy replaces any previous one on every tap. The request carries this
        // fragment as its ResultCallback, so results come back through onCallBack.
        adManager = new WallPaperUnlockStrategy(null, request);

        // The factory chooses the handler based on whether the strategy needs an ad to be watched.
        UnlockHandler unlockHandler = UnlockHandlerFactory.createHandler(adManager.needWatchAd(), true);

        adManager.setHandler(unlockHandler);

        adManager.start();

    }
    /**
     * 选择本地视频文件
     */
    private void selectLocalVideo() {
        Analytics.onEvent("action_diy_select_video_click", "选择本地视频");
        // Request code 293 is matched in onActivityResult, where the chosen URL and id arrive.
        startActivityForResult(new Intent(getActivity(), LocalVideoSelectActivity.class), 293);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or empty result leaves the previous selection and button state unchanged.
        if (requestCode == 293 && resultCode == Activity.RESULT_OK && data != null) {
            if (mTvSet != null) {
                mTvSet.setText("设为壁纸");
            }
            if (mTvReSelect != null) {
                mTvReSelect.setVisibility(View.VISIBLE);
            }
            selectedVideoUrl = data.getStringExtra("key_select_video_url");
            selectedVideo = new Video();
            selectedVideo.setVideoUrl(selectedVideoUrl);
            // Without an id extra, the id defaults to the current time in seconds. For example,
            // 1,000,000,000,000 ms becomes 1,000,000,000, which fits in an int.
            selectedVideo.setId(data.getIntExtra("key_select_video_id", (int) (System.currentTimeMillis() / 1000)));
            selectedVideo.setLocalUrl(selectedVideoUrl);
            if (vodPlayer != null) {
                // Autoplay is forced on here because initPlayer enables it only when fromActivity
                // is true.
                vodPlayer.setAutoPlay(true);
                vodPlayer.startPlay(selectedVideoUrl);
            }
        } else if (requestCode == 260) {
            UserConfigCache.getInstance().setFirstLaunch(false);
            if (VideoWallPaperService.isLiveWallpaperActive(getActivity()) || WallpaperHelper.isThemeManagerWallPaperRunning(getActivity())) {
                if (mPresenter != null) {
                    mPresenter.showSuccessDialogOnUi(getActivity(), null);
                }
                saveAndFinishWallpaper();
                return;
            } else {

                // On failure, devices needing the ex flag get a toast, and the flag that
                // applyWallpaper set is cleared.
                if (DeviceUtils2.needsWallpaperExFlag()) {
                    ToastUtils.getInstance().show("应用已取消，请重新设置");
                    PrefsUtil.putBoolean("sp_set_wallpaper_ex", false);
                }
            }
        }

    }
    private void initPlayer() {
        try {
            // Without an attached activity, no player is created, and later calls guarded by
            // vodPlayer null checks do nothing.
            if (getActivity() != null) {
                TXVodPlayConfig mPlayConfig = new TXVodPlayConfig();
                String cacheFolderPath = StoragePaths.getVideoCacheDir(getActivity());
                // At most 16 cached items are kept in the app's video cache folder.
                int preCacheFragment = 16;
                mPlayConfig.setCacheFolderPath(cacheFolderPath);
                mPlayConfig.setMaxCacheItems(preCacheFragment);
                vodPlayer = new TXVodPlayer(getActivity());
                vodPlayer.setRenderRotation(0);
                vodPlayer.setRenderMode(0);
                // Looping keeps the preview running. Autoplay is on only when fromActivity is
                // true; otherwise playback waits for resumePlayer.
                vodPlayer.setLoop(true);
                vodPlayer.setConfig(mPlayConfig);
                vodPlayer.setAutoPlay(fromActivity);
                vodPlayer.setMute(false);
                vodPlayer.setPlayerView(mTXCloudVideoView);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
    public void pausePlayer() {
        try {
            // The view and the player are paused together; resumePlayer resumes both in the same
            // order, without a try block.
            if (mTXCloudVideoView != null) {
                mTXCloudVideoView.onPause();
            }
            if (vodPlayer != null) {
                vodPlayer.pause();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private void resumePlayer() {
        if (mTXCloudVideoView != null) {
            mTXCloudVideoView.onResume();
        }
        if (vodPlayer != null) {
            vodPlayer.resume();
        }
    }
    private void releasePlayer() {
        try {
            if (mTXCloudVideoView != null) {
                mTXCloudVideoView.onDestroy();
                // Nulling both references turns later pause, resume and onSuccess playback calls
                // into no-ops.
                mTXCloudVideoView = null;
            }
            if (vodPlayer != null) {
                vodPlayer.stopPlay(true);
                vodPlayer = null;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 记录当前壁纸路径，保存视频记录并上报
     */
    protected void saveAndFinishWallpaper() {
        // Records the chosen path in a current_wallpaper_path file under the video directory. This
        // is skipped while no video has been picked.
        if (selectedVideoUrl != null) {
            String videoDir = StoragePaths.getVideoDir(getActivity());
            File curWallpaperPathFile = new File(videoDir + File.separator + "current_wallpaper_path");
            FileUtils2.writeFile(curWallpaperPathFile, selectedVideoUrl);
        }

        // Clears the ex flag that applyWallpaper set, since the wallpaper is now in place.
        if (DeviceUtils2.needsWallpaperExFlag()) {
            PrefsUtil.putBoolean("sp_set_wallpaper_ex", false);
        }

        if (mPresenter != null && selectedVideo != null) {
            mPresenter.saveWallpaperVideoDb(selectedVideo,selectedVideoUrl,0);
        }
        // The free-count report runs on every call, even when no database record was saved.
        new RemoteApi().reportFreeCount();
    }

    private void applyWallpaper() {
        try {
            // The first-launch flag is set before handing off to the wallpaper flow. It is cleared
            // again on the 260 result or on a WallPaperEvent.
            UserConfigCache.getInstance().setFirstLaunch(true);
            // Nothing happens for a blank path or a file that no longer exists.
            if (StringUtils.isNotBlank(selectedVideoUrl) && FileUtils2.isFileExists(selectedVideoUrl)) {
                // One branch returns through onActivityResult with request 260. The other first
                // sets the ex flag on devices that need it, so a failed attempt can be detected
                // and the flag reset on the 260 result.
                if (DeviceUtils2.useMiuiWallpaper()) {
                    WallpaperHelper.setWallpaperForMiuiFragment(this, 260, selectedVideoUrl);
                } else {
                    if (DeviceUtils2.needsWallpaperExFlag()) {
                        PrefsUtil.putBoolean("sp_set_wallpaper_ex", true);
                    }
                    WallpaperHelper.setWallPaperFragment(this, selectedVideoUrl);
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    private void showAdTip(boolean enableLimitLeaveCount, int leaveCount) {
        try {
            Logger.d("marlo", className + " -> showAdTip");
            DebugLog.log("marlo", className + " -> showAdTip");
            // The reward dialog appears only while the shown flag is false. Confirming dispatches
            // the unlock and cancelling does nothing; when the flag is true, the unlock is
            // dispatched without asking.
            if (!SpHelper.getInstance().getBoolean("sp_has_shown_reward_dialog")) {
                RewardAdDialog rewardAdDialog = new RewardAdDialog(getActivity(),
                        "设壁纸",
                        enableLimitLeaveCount, leaveCount,
                        new ConfirmListener() {
                            @Override
                            public void cancel() {
                            }

                            @Override
                            public void sure() {
                                if (adManager != null) {
                                    adManager.dispatchUnlock();
                                }
                            }

                        });
                if (!rewardAdDialog.isShowing()) {
                    rewardAdDialog.show();
                }
            } else {
                if (adManager != null) {
                    adManager.dispatchUnlock();
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
    @Override
    public void onCallBack(Integer action, Integer[] tempEffectId) {
        // Both an ad close and a direct click apply the wallpaper. The ad-tip action first asks
        // the server for remaining counts.
        if (action == EnumVideoSetCallBackType.OnAdClose.getCode() || action == EnumVideoSetCallBackType.HandleClick.getCode()) {
            applyWallpaper();
        } else if (action == EnumVideoSetCallBackType.ShowAdTip.getCode()) {
            new RemoteApi().queryLeaveCount(new ResultCallback<LeaveCount>() {
                @Override
                public void onSuccess(LeaveCount leaveCountBean) {
                    // With a limit and no uses left, such as limit true and leave count 0, the tip
                    // is skipped silently. Limit true with 3 left, or no limit at all, shows the
                    // tip with those values.
                    if (leaveCountBean.isLimit() && leaveCountBean.getLeave_count() <= 0) {
                        return;
                    }
                    showAdTip(leaveCountBean.isLimit(), leaveCountBean.getLeave_count());
                }

                @Override
                public void onError(String errorMsg) {
                    // A failed query still shows the tip, as unlimited with a count of 0.
                    showAdTip(false, 0);
                }
            });
        }
    }
}
