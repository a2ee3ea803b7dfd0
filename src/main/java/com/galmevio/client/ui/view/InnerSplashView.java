/*
 * Shows an in-app splash advertisement as either a cover image or a muted, looping video, with an
 * action button and a skip button that counts down from 5 seconds. Callers set the advertisement
 * and an optional SplashListener before the view is attached, because onAttachedToWindow runs
 * initData. initData picks image or video, starts the player, reports onAdShown and starts the
 * countdown. When the countdown completes it clicks the skip button, which reports onSkipClicked.
 * A click on the image, the video or the action button reports onAdClicked, opens the screen
 * chosen by the ad's ability type and stops the countdown; clear releases the video view, the
 * player and the countdown.
 */
package com.galmevio.client.ui.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.theme.xiu.app.aidraw.AiHomeActivity;
import com.android.theme.xiu.app.category.CategoryHomeActivity;
import com.android.theme.xiu.app.create.recommend.WallpaperMakeActivity;
import com.android.theme.xiu.app.more.MoreFunctionActivity;
import com.android.theme.xiu.app.play.PlayerActivity;
import com.android.theme.xiu.app.search.importvideo.ImportVideoActivity;
import com.android.theme.xiu.app.setskin.skinlistset.SkinListSetActivity;
import com.android.theme.xiu.app.wallpaper.auto.WallpaperAutoSettingActivity;
import com.android.theme.xiu.app.wallpaper.avatarhome.AvatarHomeActivity;
import com.android.theme.xiu.app.wallpaper.diy.DiyWallpaperActivity;
import com.android.theme.xiu.app.wallpaper.interaction.InteractionWallpaperActivity;
import com.android.theme.xiu.app.wallpaper.recommend.activity.WallpaperFunnyListActivity;
import com.android.theme.xiu.model.entity.InnerAdvertise;
import com.android.theme.xiu.model.entity.Video;
import com.android.theme.xiu.model.enums.EnumMouldLogType;
import com.android.theme.xiu.model.enums.EnumTabType;
import com.android.theme.xiu.model.req.UserActionLogSaveReq;
import com.facebook.drawee.view.SimpleDraweeView;
import com.galmevio.client.domain.enums.EnumListType;
import com.tencent.rtmp.TXVodPlayConfig;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import util.DataCache;
import app.util2.ImageLoader2;
import util.Logger;
import app.util2.StoragePaths;
import app.util2.StringUtils;
import app.util2.ThreadUtils;

import app.account.AppConfig2;

import analytics.AnalyticsTracker;

public class InnerSplashView extends RelativeLayout implements View.OnClickListener {

    private static final String TAG = "InnerSplashView";
    private TXCloudVideoView videoView;
    private SimpleDraweeView coverImage;
    private TextView skipView;
    private TextView actionButton;
    /**
     * The constructing Context cast to Activity; used to build the player and to start every
     * target screen.
     */
    private Activity activity;
    /**
     * Created by initPlayer only for ads that get a video; stays null for image ads and is set
     * back to null by clear.
     */
    private TXVodPlayer player;
    private InnerAdvertise advertise;
    /**
     * Subscription of the running countdown, kept so releaseDisposable can cancel it before it
     * auto-clicks skip.
     */
    private Disposable disposable;
    /**
     * Optional; when it is null, ad clicks still navigate but no callback fires, and a skip click
     * has no effect at all.
     */
    private SplashListener listener;

    /**
     * Each callback receives the current advertise's resId.
     */
    public interface SplashListener {
        void onAdClicked(String currentAdId);

        void onSkipClicked(String currentAdId);

        void onAdShown(String currentAdId);
    }

    public InnerSplashView(Context context) {
        this(context, null);
    }

    public InnerSplashView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Logger.debug("dev", TAG + " -> InnerSplashView");
        LayoutInflater.from(context).inflate(R.layout.inner_skip_layout, this, true);
        // A Context that is not an Activity fails here with ClassCastException, so this view must
        // be created from an Activity.
        activity = (Activity) context;
        initView();
    }


    /**
     * Builds a new player for the URL, caching into the app's video cache directory with at most
     * 16 cached items, then plays it looping, muted and auto-started into videoView. Any Throwable
     * is only printed, so a failure after the player is created leaves player set even though
     * playback may not have started.
     */
    private void initPlayer(String videoUrl) {
        try {
            Logger.debug("dev", TAG + " -> initPlayer");
            if (activity == null) {
                return;
            }
            TXVodPlayConfig config = new TXVodPlayConfig();
            // 缓存目录
            config.setCacheFolderPath(StoragePaths.getVideoCacheDir(activity));
            // 缓存文件最大数目
            config.setMaxCacheItems(16);
            player = new TXVodPlayer(activity);
            // 画面的rotation
            player.setRenderRotation(0);
            // 画面的填充模式
            player.setRenderMode(0);//充满全屏
            player.setLoop(true);
            player.setConfig(config);
            player.setAutoPlay(true);
            player.setMute(true);
            player.setPlayerView(videoView);
            player.startPlay(videoUrl); // 设置播放地址
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Must run after the layout is inflated in the constructor; it finds the four views and routes
     * all of their clicks to onClick.
     */
    private void initView() {
        Logger.debug("dev", TAG + " -> initView");
        videoView = findViewById(R.id.inner_video_view);
        coverImage = findViewById(R.id.inner_cover_image);
        skipView = findViewById(R.id.inner_tv_skip_button);
        actionButton = findViewById(R.id.inner_btn_action);

        //具体跳转操作处理
        videoView.setOnClickListener(this);
        coverImage.setOnClickListener(this);
        skipView.setOnClickListener(this);
        actionButton.setOnClickListener(this);
    }

    /**
     * First logs a tab_click user action carrying the ability id, then starts the screen selected
     * by getAbilityType with that screen's extras. Types 11 and 12 share one branch. Type 3, and
     * any value outside 1 to 15, falls to the default branch, which opens
     * WallpaperFunnyListActivity with the 首页功能入口 list type. Type 15 does nothing when the ad
     * carries no video.
     */
    private void handleAdvertiseJump(final InnerAdvertise aiHomeStyleInfo) {
        Logger.debug("dev", " -> aiHomeStyleInfo : " + aiHomeStyleInfo.getAbilityType());
        AnalyticsTracker.getInstance().logUserAction(new UserActionLogSaveReq("tab_click").buildProperties("tab_type", "jump_enter").buildProperties("enter_id", aiHomeStyleInfo.getAbilityId()));
        switch (aiHomeStyleInfo.getAbilityType()) {
            case 1://形象壁纸
                Intent avatarIntent = new Intent(activity, AvatarHomeActivity.class);
                avatarIntent.putExtra("position", 0);
                activity.startActivity(avatarIntent);
                break;
            case 2:
                Intent inInteractionActivity = new Intent(activity, SkinListSetActivity.class);
                inInteractionActivity.putExtra("data_columns_id", 1);
                inInteractionActivity.putExtra("data_second_columns_id", 1);
                inInteractionActivity.putExtra("data_type", 1);
                activity.startActivity(inInteractionActivity);
                break;
            case 4: //二代想动
                Intent interactionIntent = new Intent(activity, InteractionWallpaperActivity.class);
                activity.startActivity(interactionIntent);
                break;
            case 5://静态壁纸
                Intent categoryIntent = new Intent(activity, CategoryHomeActivity.class);
                categoryIntent.putExtra("data_columns_id", 0);
                activity.startActivity(categoryIntent);
                break;
            case 6://DIY
                Intent diyWallpapaer = new Intent(activity, DiyWallpaperActivity.class);
                activity.startActivity(diyWallpapaer);
                break;
            case 7://导入视频
                Intent importVideoActivity = new Intent(activity, ImportVideoActivity.class);
                activity.startActivity(importVideoActivity);
                break;
            case 8://AI绘图
                Intent aiHomeStyleIntent = new Intent(activity, AiHomeActivity.class);
                aiHomeStyleIntent.putExtra("data_type", 0);
                aiHomeStyleIntent.putExtra("data_title", aiHomeStyleInfo.getAbilityName());
                activity.startActivity(aiHomeStyleIntent);
                break;
            case 9://作图
                Intent aiHomeMapIntent = new Intent(activity, AiHomeActivity.class);
                aiHomeMapIntent.putExtra("data_type", 1);
                aiHomeMapIntent.putExtra("data_title", aiHomeStyleInfo.getAbilityName());
                activity.startActivity(aiHomeMapIntent);
                break;
            case 10://动态设置
                Intent autoSeting = new Intent(activity, WallpaperAutoSettingActivity.class);
                // Sets AppConfig2's stored video to null before the auto-setting screen is
                // launched.
                AppConfig2.getInstance().setVideo(null);
                activity.startActivity(autoSeting);
                break;
            case 11://chengpin
            case 12: //chengpin
                Intent intent = new Intent(activity, WallpaperMakeActivity.class);
                intent.putExtra("data_columns_id", aiHomeStyleInfo.getColumnsId());
                intent.putExtra("data_title", aiHomeStyleInfo.getAbilityName());
                activity.startActivity(intent);
                break;
            case 13:
                Intent fontItent = new Intent(activity, WallpaperFunnyListActivity.class);
                fontItent.putExtra("data_title", aiHomeStyleInfo.getAbilityName());
                fontItent.putExtra("data_type", EnumListType.时间渐变壁纸.getCode());
                fontItent.putExtra("data_columns_id", aiHomeStyleInfo.getAbilityId());
                activity.startActivity(fontItent);
                break;
            case 14:
                //更多功能
                Intent moreIntent = new Intent(activity, MoreFunctionActivity.class);
                activity.startActivity(moreIntent);
                break;
            case 15: {
                //趣味视频
                Video video = aiHomeStyleInfo.getVideo();
                if (video != null) {
                    video.setDetailShowType(1);//视频播放
                    // The list holds only this video; startPlayerActivity passes it on through
                    // DataCache rather than through the intent.
                    final List<Video> data = new ArrayList<>();
                    data.add(video);
                    final Intent intentPlayer = new Intent(activity, PlayerActivity.class);
                    intentPlayer.putExtra("data_video_id", video.getId());
                    intentPlayer.putExtra("data_pcolumns_id", EnumTabType.趣味.getCode());
                    intentPlayer.putExtra("data_is_amuse", true);
                    intentPlayer.putExtra("data_is_gravity", video.isGravity());
                    intentPlayer.putExtra("data_module", EnumTabType.趣味.getCode());
                    intentPlayer.putExtra("data_page_index", 1);
                    intentPlayer.putExtra("data_module_log", EnumMouldLogType.趣味.getValue());
                    intentPlayer.putExtra("data_has_more", false);
                    // The launch is posted through ThreadUtils instead of running inline, and the
                    // DataCache put happens inside that posted task, just before startActivity.
                    ThreadUtils.post(() -> startPlayerActivity(data, intentPlayer));
                }
            }
            break;
            default:
                Intent inShufflingActivity = new Intent(activity, WallpaperFunnyListActivity.class);
                inShufflingActivity.putExtra("data_title", aiHomeStyleInfo.getAbilityName());
                inShufflingActivity.putExtra("data_type", EnumListType.首页功能入口.getCode());
                inShufflingActivity.putExtra("data_columns_id", aiHomeStyleInfo.getAbilityId());
                activity.startActivity(inShufflingActivity);
                break;
        }
    }

    /**
     * Shows the seconds left as 5 minus the tick, in white, ahead of the skip label, so ticks 0 to
     * 5 read 5s down to 0s; for example, tick 2 shows 3s. It is declared to throw Exception to fit
     * RxJava's Consumer, but every error is caught and printed.
     */
    private void updateSkipCountdown(Long aLong) throws Exception {
        try {
            if (skipView != null) {
                String skipText = "<font color='#ffffff'>" + (5 - aLong) + "s</font> 跳过";
                skipView.setText(Html.fromHtml(skipText));
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    /**
     * Runs once, when the interval completes, and simulates a tap on skip. The end of the
     * countdown therefore takes the same path as a user skip, through onClick to onSkipClicked.
     */
    private void onCountdownFinished() throws Exception {
        try {
            if (skipView != null) {
                skipView.performClick();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    /**
     * Stores the list in DataCache under data_video_list before starting the player screen, so the
     * entry is in place by the time the activity starts.
     */
    private void startPlayerActivity(final List<Video> data, Intent intentPlayer) {
        DataCache.getInstance().put("data_video_list", data);
        activity.startActivity(intentPlayer);
    }

    /**
     * Cancels the countdown only if one exists and is still running; a repeat call, or a call
     * before any countdown, does nothing. Disposing stops both the remaining ticks and the
     * auto-skip on completion.
     */
    private void releaseDisposable() {
        try {
            Logger.debug("dev", "debug -> releaseDisposable");
            if (disposable != null && !disposable.isDisposed()) {
                Logger.debug("dev", "debug -> releaseDisposable -> dispose");
                disposable.dispose();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }

    }

    /**
     * Nothing in this class calls clear, so the owner has to call it. It releases the video view,
     * then the player, then the countdown, and nulls the first two, so a repeat call skips them.
     */
    public void clear() {
        try {
            Logger.debug("dev", TAG + " -> clear");
            if (videoView != null) {
                videoView.onDestroy();
                videoView = null;
            }
            if (player != null) {
                player.stopPlay(true); // true 代表清除最后一帧画面
                player = null;
            }
            //释放倒计时
            releaseDisposable();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets the 5s label at once, then emits ticks 0 to 5, the first right away and one per second
     * after it. Completion, and with it the auto-skip, comes about 5 seconds after the start.
     * observeOn moves each tick and the completion onto the main thread, where the TextView may be
     * touched.
     */
    public void startCountdown() {
        try {
            Logger.debug("dev", TAG + "debug -> handleTimeoutSet");
            skipView.setText(Html.fromHtml("<font color='#ffffff'>5s</font> 跳过"));
            disposable = Flowable.intervalRange(0, 6, 0, 1, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).doOnNext(aLong -> updateSkipCountdown(aLong)).doOnComplete(() -> onCountdownFinished()).subscribe();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Does nothing until an advertise has been set. resType 2 with a non-empty image URL shows the
     * cover and hides the video; any other case shows the video view. A player starts only when
     * resType is not 2 and a video URL exists, so resType 1 with a video URL hides the cover and
     * plays that URL. onAdShown fires before the countdown starts, and an error logs and skips the
     * remaining steps.
     */
    public void initData() {
        try {
            Logger.debug("dev", TAG + " -> initData");
            if (advertise != null) {
                actionButton.setText(advertise.getButtonText());
                //处理封面图，如果是图片类型且有封面图就展示封面图，否则隐藏封面
                if (advertise.getResType() == 2 && StringUtils.isNotEmpty(advertise.getImgUrl())) {
                    ImageLoader2.load(coverImage, advertise.getImgUrl());
                    coverImage.setVisibility(VISIBLE);
                    videoView.setVisibility(GONE);
                } else {
                    coverImage.setVisibility(GONE);
                    videoView.setVisibility(VISIBLE);
                }
                //处理视频，如果是视频文件，就开始视频
                if (advertise.getResType() != 2 && StringUtils.isNotEmpty(advertise.getVideoUrl())) {
                    initPlayer(advertise.getVideoUrl());
                }
                if (listener != null) {
                    listener.onAdShown(advertise.getResId());
                }
                //开始倒计时
                startCountdown();
            }
        } catch (Throwable e) {
            Logger.error("RING", TAG + " -> handleTelecomBtn", e);
        }
    }

    public InnerAdvertise getInnerAdvertise() {
        return advertise;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        Logger.debug("dev", TAG + " -> onAttachedToWindow");
        // initData runs on every attach, so setInnerAdvertise and setListener must be called
        // before the view is added; attaching again repeats the whole setup.
        initData();
    }

    @Override
    public void onClick(View view) {
        // Cover, video and action button share one path: notify, navigate, then cancel the
        // countdown so it cannot auto-skip once navigation has begun. advertise must be set before
        // any click, since its resId is read here.
        switch (view.getId()) {
            case R.id.inner_cover_image:
            case R.id.inner_video_view:
            case R.id.inner_btn_action:
                if (listener != null) {
                    listener.onAdClicked(advertise.getResId());
                }
                handleAdvertiseJump(advertise);
                releaseDisposable();
                break;
            // Skip only notifies the listener; this branch neither hides the view nor cancels the
            // countdown.
            case R.id.inner_tv_skip_button:
                //跳过
                if (listener != null) {
                    listener.onSkipClicked(advertise.getResId());
                }
                break;
            default:
                break;
        }
    }

    /**
     * Takes effect on the next initData, which runs when the view is attached.
     */
    public void setInnerAdvertise(InnerAdvertise advertise) {
        this.advertise = advertise;
    }

    public void setListener(SplashListener listener) {
        this.listener = listener;
    }
}
