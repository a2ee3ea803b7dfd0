/*
 * Shows one in-app advertisement in a dialog, either as a cover image or as a looping, muted
 * video. initViews chooses which view is visible, and initData starts playback only for non-image
 * ads that have a video URL. The listener receives onAdShow from show. A tap on the go button or
 * the back area reports onAdClick, logs an action, launches an activity chosen by the ad's ability
 * type, then dismisses. The close button reports onAdClose(true, true) and dismisses. Each dismiss
 * releases the player and the video view.
 */
package com.android.theme.xiu.widget;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import callback.AdvertiseListener;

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
import com.beizi.ad.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.galmevio.client.domain.enums.EnumListType;
import com.tencent.rtmp.TXVodPlayConfig;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.ArrayList;
import java.util.List;

import app.account.AppConfig2;
import util.DataCache;
import app.util2.ImageLoader2;
import util.Logger;
import app.util2.StoragePaths;
import app.util2.StringUtils;
import app.util2.ThreadUtils;

import analytics.AnalyticsTracker;

/**
 * 广告弹框，展示图片或循环播放静音视频，点击后按功能类型跳转
 */

public class MyAdvertisePlayDialog extends BaseDialog2 {

    /**
     * Bound by the generated binding; releasePlayer destroys it and sets it to null, so nothing
     * may touch it after dismiss.
     */
    @BindView(R.id.video_view)
    TXCloudVideoView mTXCloudVideoView;  //视频播放视图

    /**
     * Made visible instead of the video view when the ad is an image (resType 2).
     */
    @BindView(R.id.image_cover)
    SimpleDraweeView mImageCover;

    /**
     * Shows the ad's button text; its clicks reach onViewClicked through the binding.
     */
    @BindView(R.id.tv_go)
    TextView mTvGo;

    /**
     * Created only in startPlayback and stopped and cleared in releasePlayer; null means no player
     * exists.
     */
    private TXVodPlayer player;

    /**
     * May be null; then the views keep their layout defaults and clicks only notify the listener
     * and dismiss.
     */
    private InnerAdvertise advertise;

    /**
     * Optional; every callback site checks it for null first.
     */
    private AdvertiseListener listener;

    /**
     * Context for the player, the cache folder lookup and every Intent started by jumpByAbility.
     */
    private Activity activity;

    /**
     * Only stores the arguments; view content is applied in initViews and playback in initData.
     */
    public MyAdvertisePlayDialog(@NonNull Activity context, InnerAdvertise mInnerAdvertise, AdvertiseListener listener) {
        super(context);
        this.activity = context;
        this.advertise = mInnerAdvertise;
        this.listener = listener;
    }

    /**
     * The base show runs first, so onAdShow is reported once the dialog has been shown, once per
     * call.
     */
    @Override
    public void show() {
        super.show();
        if (this.listener != null) {
            this.listener.onAdShow();
        }
    }

    /**
     * releasePlayer follows the base dismiss, so each click path in onViewClicked stops the video
     * and frees its view.
     */
    @Override
    public void dismiss() {
        super.dismiss();
        releasePlayer();
    }

    /**
     * Ignores the argument and always returns this dialog's fixed layout.
     */
    @Override
    protected int getLayoutId(int layoutId) {
        return R.layout.dialog_my_advertise_play;
    }

    @Override
    protected void initViews() {
        try {
            // Outside taps do not cancel, so the user leaves through the dialog's click targets.
            setCanceledOnTouchOutside(false);
            if (null != advertise) {
                mTvGo.setText(advertise.getButtonText());

                // Example: resType 2 with an image URL shows the image and hides the video;
                // resType 1, or resType 2 with an empty URL, shows the video view instead.
                if (advertise.getResType() == 2 && StringUtils.isNotEmpty(advertise.getImgUrl())) {
                    ImageLoader2.loadImage(mImageCover, advertise.getImgUrl());
                    mImageCover.setVisibility(View.VISIBLE);
                    mTXCloudVideoView.setVisibility(View.GONE);
                } else {
                    mImageCover.setVisibility(View.GONE);
                    mTXCloudVideoView.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
            // Any exception while filling the views is logged and swallowed, so show is not
            // interrupted.
            Logger.e("AppLog", CommonDialog.class.getSimpleName() + " -> initView", e);
        }
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initData() {
        if (null != advertise) {
            // Matches the choice in initViews: image ads (resType 2) never start the player.
            if (advertise.getResType() != 2 && StringUtils.isNotEmpty(advertise.getVideoUrl())) {
                //播放视频
                startPlayback(advertise.getVideoUrl());
            }
        }
    }

    /**
     * Left empty so the back key does not dismiss the ad.
     */
    @Override
    public void onBackPressed() {
    }

    @OnClick({R.id.tv_go, R.id.iv_close, R.id.rl_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // rl_back falls through to tv_go, so tapping the back area counts as an ad click and
            // jumps like the button; the order is click report, jump, then dismiss.
            case R.id.rl_back:
            case R.id.tv_go:   //跳转按钮
                if (null != listener) {
                    listener.onAdClick();
                }
                if (null != advertise) {
                    jumpByAbility(advertise);
                }
                dismiss();
                break;
            // Closing reports onAdClose(true, true) and dismisses without a jump or a click
            // report.
            case R.id.iv_close:  //关闭按钮
                if (null != listener) {
                    listener.onAdClose(true, true);
                }
                dismiss();
                break;
        }
    }


    /**
     * Both fields are set to null after release, so a second dismiss finds nothing to release.
     * Throwables are printed and swallowed so dismiss cannot fail here.
     */
    private void releasePlayer() {
        try {
            if (null != mTXCloudVideoView) {
                mTXCloudVideoView.onDestroy();
                mTXCloudVideoView = null;
            }

            if (null != player) {
                player.stopPlay(true);
                player = null;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }


    /**
     * Returns without playing when activity is null. Any Throwable during setup is printed and
     * ignored, leaving player possibly null.
     */
    private void startPlayback(String videoUrl) {
        try {
            if (null == activity) {
                return;
            }
            TXVodPlayConfig mPlayConfig = new TXVodPlayConfig();
            // The disk cache lives in the app's video cache folder and holds at most 16 items.
            mPlayConfig.setCacheFolderPath(StoragePaths.getVideoCacheDir(activity));
            mPlayConfig.setMaxCacheItems(16);

            player = new TXVodPlayer(activity);
            player.setRenderRotation(0);
            player.setRenderMode(0);
            // Loop, auto-play and mute together make the ad video repeat silently until the dialog
            // is dismissed.
            player.setLoop(true);
            player.setConfig(mPlayConfig);
            player.setAutoPlay(true);
            player.setMute(true);
            // Attaches the bound view as the render target before startPlay is called with the
            // URL.
            player.setPlayerView(mTXCloudVideoView);
            player.startPlay(videoUrl);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }


    /**
     * Logs a tab_click action carrying jump_enter and the ability id, then starts one activity
     * picked by ability type. Type 3 and any unlisted type fall to default.
     */
    private void jumpByAbility(InnerAdvertise ad) {
        Logger.debug("AppLog", " -> aiHomeStyleInfo : " + ad.getAbilityType());

        AnalyticsTracker.getInstance().logAction(new UserActionLogSaveReq("tab_click")
                .buildProperties("tab_type", "jump_enter")
                .buildProperties("enter_id", ad.getAbilityId()));

        // Types 8 and 9 both open AiHomeActivity and differ only in data_type (0 or 1); 11 and 12
        // share WallpaperMakeActivity.
        switch (ad.getAbilityType()) {
            case 1: //形象
                Intent intent = new Intent(activity, AvatarHomeActivity.class);
                intent.putExtra("position", 0);
                activity.startActivity(intent);
                break;
            case 2: //皮肤
                Intent skinActivityIntent = new Intent(activity, SkinListSetActivity.class);
                skinActivityIntent.putExtra("data_columns_id", 1);
                skinActivityIntent.putExtra("data_second_columns_id", 1);
                skinActivityIntent.putExtra("data_type", 1);
                activity.startActivity(skinActivityIntent);
                break;
            case 4: //互动壁纸
                Intent wallpaperDiyActivityIntent = new Intent(activity, InteractionWallpaperActivity.class);
                activity.startActivity(wallpaperDiyActivityIntent);
                break;
            case 5: //壁纸分类
                Intent wallpaperCategoryActivityIntent = new Intent(activity, CategoryHomeActivity.class);
                wallpaperCategoryActivityIntent.putExtra("data_columns_id", 0);
                activity.startActivity(wallpaperCategoryActivityIntent);
                break;
            case 6: //DIY壁纸
                Intent diyworksIntent = new Intent(activity, DiyWallpaperActivity.class);
                activity.startActivity(diyworksIntent);
                break;
            case 7: //本地导入视频
                Intent importVideoIntent = new Intent(activity, ImportVideoActivity.class);
                activity.startActivity(importVideoIntent);
                break;
            case 8:  //AI壁纸
                Intent picWallpaperIntent = new Intent(activity, AiHomeActivity.class);
                picWallpaperIntent.putExtra("data_type", 0);
                picWallpaperIntent.putExtra("data_title", ad.getAbilityName());
                activity.startActivity(picWallpaperIntent);
                break;
            case 9:  //AI壁纸
                Intent textWallpaperIntent = new Intent(activity, AiHomeActivity.class);
                textWallpaperIntent.putExtra("data_type", 1);
                textWallpaperIntent.putExtra("data_title", ad.getAbilityName());
                activity.startActivity(textWallpaperIntent);
                break;
            case 10: //自动换壁纸
                Intent autoWallpaperIntent = new Intent(activity, WallpaperAutoSettingActivity.class);
                // Clears the video held by AppConfig2 before the auto-setting screen opens.
                AppConfig2.getInstance().setVideo(null);
                activity.startActivity(autoWallpaperIntent);
                break;
            case 11:  //壁纸制作
            case 12:
                Intent makeMoreIntent = new Intent(activity, WallpaperMakeActivity.class);
                // Passes the ad's columnsId here, whereas type 13 and the default branch pass
                // abilityId as data_columns_id.
                makeMoreIntent.putExtra("data_columns_id", ad.getColumnsId());
                makeMoreIntent.putExtra("data_title", ad.getAbilityName());
                activity.startActivity(makeMoreIntent);
                break;
            case 13:  //时间渐变类型
                Intent gradientIntent = new Intent(activity, WallpaperFunnyListActivity.class);
                gradientIntent.putExtra("data_title", ad.getAbilityName());
                gradientIntent.putExtra("data_type", EnumListType.时间渐变壁纸.getValue());
                gradientIntent.putExtra("data_columns_id", ad.getAbilityId());
                activity.startActivity(gradientIntent);
                break;
            case 14: //更多功能
                Intent moreFunctionIntent = new Intent(activity, MoreFunctionActivity.class);
                activity.startActivity(moreFunctionIntent);
                break;
            case 15:  //视频详情
                // Without a video, type 15 opens nothing, but the caller still dismisses the
                // dialog.
                if (null != ad.getVideo()) {
                    Video video = ad.getVideo();
                    video.setDetailShowType(1);
                    // The single video becomes a one-item list, sent with page index 1 and
                    // data_has_more false.
                    List<Video> items = new ArrayList();
                    items.add(video);
                    Intent playerIntent = new Intent(activity, PlayerActivity.class);
                    playerIntent.putExtra("data_video_id", video.getId());
                    playerIntent.putExtra("data_pcolumns_id", EnumTabType.趣味.getValue());
                    playerIntent.putExtra("data_is_amuse", true);
                    playerIntent.putExtra("data_is_gravity", video.isGravity());
                    playerIntent.putExtra("data_module", EnumTabType.趣味.getValue());
                    playerIntent.putExtra("data_page_index", 1);
                    playerIntent.putExtra("data_module_log", EnumMouldLogType.趣味.getValue());
                    playerIntent.putExtra("data_has_more", false);
                    // The list travels through DataCache rather than the Intent. openPlayer uses
                    // only activity and DataCache, so it does not rely on the dialog still
                    // showing.
                    ThreadUtils.runOnUiThread(() -> openPlayer(items, playerIntent));
                }
                break;
            default: //首页功能入口
                Intent categoryDefaultIntent = new Intent(activity, WallpaperFunnyListActivity.class);
                categoryDefaultIntent.putExtra("data_title", ad.getAbilityName());
                categoryDefaultIntent.putExtra("data_type", EnumListType.首页功能入口.getValue());
                categoryDefaultIntent.putExtra("data_columns_id", ad.getAbilityId());
                activity.startActivity(categoryDefaultIntent);
                break;
        }
    }

    /**
     * The put comes before startActivity, so the data_video_list entry exists before the player
     * activity is started.
     */
    private void openPlayer(List items, Intent playerIntent) {
        DataCache.getInstance().put("data_video_list", items);
        activity.startActivity(playerIntent);
    }
}
