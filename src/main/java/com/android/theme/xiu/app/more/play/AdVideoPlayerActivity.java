/*
 * Plays a feature's promotional video full screen, shows that feature's title, description and
 * icon, and lets the user jump to the feature. The feature arrives as the serializable "data"
 * extra that start puts on the intent; initParms reads it into homeInfo, and initData needs it to
 * show the info and start the player. Lifecycle callbacks share the player field: onPause pauses
 * it, onStop stops and drops it, and onResume either resumes it or builds a new one. When playback
 * reports its end, or back is tapped, finish stops the player and destroys the view. The bottom
 * panel opens the feature chosen by its type, and the video container toggles pause.
 */
package com.android.theme.xiu.app.more.play;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.theme.xiu.app.aidraw.AiHomeActivity;
import com.android.theme.xiu.app.category.CategoryHomeActivity;
import com.android.theme.xiu.app.create.recommend.WallpaperMakeActivity;
import com.android.theme.xiu.app.more.MoreFunctionActivity;
import com.android.theme.xiu.app.search.importvideo.ImportVideoActivity;
import com.android.theme.xiu.app.setskin.skinlistset.SkinListSetActivity;
import com.android.theme.xiu.app.wallpaper.auto.WallpaperAutoSettingActivity;
import com.android.theme.xiu.app.wallpaper.avatarhome.AvatarHomeActivity;
import com.android.theme.xiu.app.wallpaper.diy.DiyWallpaperActivity;
import com.android.theme.xiu.app.wallpaper.interaction.InteractionWallpaperActivity;
import com.android.theme.xiu.app.wallpaper.recommend.activity.WallpaperFunnyListActivity;
import com.android.theme.xiu.model.entity.HomeFunctionInfo;
import com.android.theme.xiu.model.req.UserActionLogSaveReq;
import com.android.theme.xiu.ui.activity.BaseBzShowActivity;
import com.beizi.ad.R;
import com.galmevio.client.domain.enums.EnumListType;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXVodPlayConfig;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import utils.FileStorage;
import app.util2.ImageLoader2;
import util.Logger;

import debug.DebugLog;

import app.account.AppConfig2;

import analytics.AnalyticsTracker;

public class AdVideoPlayerActivity extends BaseBzShowActivity implements ITXVodPlayListener {

    private static final String TAG = AdVideoPlayerActivity.class.getSimpleName();
    @BindView(2131232767)
    TXCloudVideoView mVideoView; // 播放控件

    @BindView(2131234048)
    RelativeLayout mVideoContainer;// 播放的容器

    @BindView(R.id.iv_back)
    ImageButton mBtCancel; // 取消
    @BindView(2131232958)
    RelativeLayout mRlSet; // 底部功能设置

    @BindView(R.id.iv_pause)
    android.widget.ImageView mIvPause; // 播放的状态
    @BindView(2131231558)
    ImageView mIvIcon; // 描述图标
    @BindView(R.id.tv_title)
    TextView mTvTitle; // 功能
    @BindView(R.id.tv_open_vip_sub_title)
    TextView mTvSubTitle; // 功能描述


    /**
     * Null before startPlayer and after releasePlayer or resetMediaPlayer, so every use checks it;
     * onResume treats null as the signal to build a new player.
     */
    private TXVodPlayer player;

    /**
     * Null when the intent carries no "data" extra; then nothing is shown, no video plays and
     * tapping the bottom panel does nothing.
     */
    private HomeFunctionInfo homeInfo;

    /**
     * Stops the player and pauses the view surface. The player reference is dropped, so onResume
     * builds a new one.
     */
    private void releasePlayer() {
        try {
            if (player != null) {
                player.stopPlay(true);
                player = null;
            }
            if (mVideoView != null) {
                mVideoView.onPause();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 显示功能标题、描述和图标
     */
    private void showFunctionInfo() {
        // The local "devlog" tag shadows the class TAG, so the class tag is reached through the
        // class name and only serves as a message prefix.
        String TAG = "devlog";
        Logger.debug(TAG, AdVideoPlayerActivity.TAG + "initData...");

        // Callers must ensure homeInfo is non-null; initData checks it before calling.
        mTvTitle.setText(homeInfo.getName());
        mTvSubTitle.setText(homeInfo.getAbilityDesc());
        ImageLoader2.load(mIvIcon, homeInfo.getAbilityImgUrl());
    }


    private void startPlayer() {
        try {
            // Every setting, the cache folder included, is applied before startPlay so that it
            // governs this playback.
            TXVodPlayConfig mPlayConfig = new TXVodPlayConfig();
            mPlayConfig.setCacheFolderPath(FileStorage.getVideoCacheDir(this));

            player = new TXVodPlayer(this);
            player.setRenderRotation(TXLiveConstants.RENDER_ROTATION_PORTRAIT);
            player.setRenderMode(TXLiveConstants.RENDER_MODE_FULL_FILL_SCREEN);
            // The video plays once, and with auto-play on it starts as soon as startPlay has loaded
            // the URL.
            player.setLoop(false);
            player.setMute(false);

            player.setConfig(mPlayConfig);
            player.setAutoPlay(true);
            // The listener is needed for onPlayEvent to receive the end event that closes the
            // screen.
            player.setVodListener(this);
            player.setPlayerView(mVideoView);
            player.startPlay(homeInfo.getAdvPlayUrl());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 去功能
     */
    private void openFunction(HomeFunctionInfo homeInfo) {
        String TAG = "devlog";

        Logger.debug(TAG, AdVideoPlayerActivity.TAG + " -> aiHomeStyleInfo : " + homeInfo.getType());

        // 统计
        AnalyticsTracker.getInstance().saveUserAction(new UserActionLogSaveReq("tab_click")
                .buildProperties("tab_type", "rec_enter")
                .buildProperties("enter_id", homeInfo.getId())
        );

        Intent intent;
        // The type picks the target screen. For example, type 9 opens AiHomeActivity with
        // data_type 1 and the feature name as its title, types 11 and 12 share
        // WallpaperMakeActivity, and types 3, 16, 17, 18 or any unlisted value fall through to the
        // default list screen.
        switch (homeInfo.getType()) {


            case 1: // 头像
                intent = new Intent(this, AvatarHomeActivity.class);
                intent.putExtra("position", 0);
                startActivity(intent);
                break;

            case 2: // 皮肤
                intent = new Intent(this, SkinListSetActivity.class);
                intent.putExtra("data_columns_id", 1); // 此部分是推荐进入的
                intent.putExtra("data_type", 1);
                startActivity(intent);
                break;

            case 4:// 互动壁纸
                startActivity(new Intent(this, InteractionWallpaperActivity.class));
                break;

            case 5: // 分类
                intent = new Intent(this, CategoryHomeActivity.class);
                intent.putExtra("data_columns_id", 0);
                startActivity(intent);
                break;

            case 6: //  DIY
                startActivity(new Intent(this, DiyWallpaperActivity.class));
                break;

            case 7: // 导入视频
                startActivity(new Intent(this, ImportVideoActivity.class));
                break;

            case 8: // AI 绘画，类型 0
                intent = new Intent(this, AiHomeActivity.class);
                intent.putExtra("data_type", 0);
                intent.putExtra("data_title", homeInfo.getName());
                startActivity(intent);
                break;

            case 9:   // AI 绘画，类型 1
                intent = new Intent(this, AiHomeActivity.class);
                intent.putExtra("data_type", 1);
                intent.putExtra("data_title", homeInfo.getName());
                startActivity(intent);

                break;

            case 10: // 自动设置壁纸
                intent = new Intent(this, WallpaperAutoSettingActivity.class);
                AppConfig2.getInstance().setVideo(null); // 清空老视频
                startActivity(intent);
                break;

            case 11: // 壁纸制作
            case 12:
                intent = new Intent(this, WallpaperMakeActivity.class);
                intent.putExtra("data_columns_id", homeInfo.getColumnsId());
                intent.putExtra("data_title", homeInfo.getName());
                startActivity(intent);
                break;

            case 13: // 渐变壁纸
                intent = new Intent(this, WallpaperFunnyListActivity.class);
                intent.putExtra("data_title", homeInfo.getName());
                // Types 13, 15, 19 and the default branch all open WallpaperFunnyListActivity and
                // differ only in data_type; here data_columns_id carries the feature id, whereas
                // types 11 and 12 pass getColumnsId.
                intent.putExtra("data_type", EnumListType.时间渐变壁纸.getValue());
                intent.putExtra("data_columns_id", homeInfo.getId());
                startActivity(intent);
                break;

            case 14: // 更多功能
                startActivity(new Intent(this, MoreFunctionActivity.class));
                break;

            case 15: // 微信昵称
                intent = new Intent(this, WallpaperFunnyListActivity.class);
                intent.putExtra("data_title", homeInfo.getName());
                intent.putExtra("data_type", EnumListType.微信昵称.getValue());
                intent.putExtra("data_columns_id", homeInfo.getId());
                startActivity(intent);
                break;

            case 19: //朋友圈背景

                intent = new Intent(this, WallpaperFunnyListActivity.class);
                intent.putExtra("data_title", homeInfo.getName());
                intent.putExtra("data_type", EnumListType.朋友圈背景.getValue());
                intent.putExtra("data_columns_id", homeInfo.getId());
                startActivity(intent);
                break;

            default:
                intent = new Intent(this, WallpaperFunnyListActivity.class);
                intent.putExtra("data_title", homeInfo.getName());
                intent.putExtra("data_type", EnumListType.首页功能入口.getValue());
                intent.putExtra("data_columns_id", homeInfo.getId());
                startActivity(intent);
                break;
        }

    }

    private void togglePlayback() {
        // The state is captured before toggling; a null player counts as not playing, so the tap
        // takes the resume branch.
        boolean playing = (player != null) && player.isPlaying();
        if (playing) {
            if (mVideoView != null) {
                mVideoView.onPause();
            }
            if (player != null) {
                player.pause();
            }
        } else {
            if (mVideoView != null) {
                mVideoView.onResume();
            }
            if (player != null) {
                player.resume();
            }
        }

        // Uses the state from before the toggle: the pause icon appears after pausing and hides
        // after resuming.
        if (mIvPause != null) {
            mIvPause.setVisibility(playing ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * 重置
     */
    private void resetMediaPlayer() {
        try {
            Logger.debug("devlog", TAG + " -> resetMediaPlayer");
            DebugLog.record(TAG + " -> resetMediaPlayer");
            // Unlike releasePlayer, this destroys the video view and nulls it, so a later
            // onResume, which requires mVideoView, cannot start a new player.
            if (player != null) {
                player.stopPlay(true);
                player = null;
            }
            if (mVideoView != null) {
                mVideoView.onDestroy();
                mVideoView = null;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Entry point for other screens. Exceptions from startActivity are printed and swallowed, so
     * the caller never sees a failed launch.
     */
    public static void start(Context context, HomeFunctionInfo info) {
        try {
            Intent starter = new Intent(context, AdVideoPlayerActivity.class);
            starter.putExtra("data", info);
            context.startActivity(starter);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void finish() {
        Logger.debug("devlog", TAG + " -> finish");
        // The player and view are torn down before super.finish, whether finish comes from the
        // back button or from the end of playback.
        resetMediaPlayer();

        super.finish();
    }


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        if (homeInfo != null) {
            showFunctionInfo();
            startPlayer();
        }
    }

    @Override
    public void initParms(Bundle parms) {
        homeInfo = (HomeFunctionInfo) getIntent().getSerializableExtra("data");
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return 2131427362;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Only pauses; the player stays attached so onResume can continue from the same position,
        // and full release waits for onStop.
        if (player != null) {
            player.pause();
        }
    }

    @Override
    public void onPlayEvent(TXVodPlayer txvodplayer, int event, Bundle bundle) {
        // Only the end event is acted on; because looping is off, one complete playthrough closes
        // the screen. Throwable is caught so nothing thrown while finishing reaches the player's
        // callback.
        if (event == TXLiveConstants.PLAY_EVT_PLAY_END) {
            try {
                finish();
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        if (mVideoView != null) {
            mVideoView.onResume();
        }
        // A paused player continues where it stopped. After onStop has dropped it, a new one plays
        // the URL again from the start. After finish has nulled the view, neither branch runs.
        if (player != null) {
            player.resume();
        } else if (homeInfo != null && mVideoView != null) {
            startPlayer();
        }
    }

    @Override
    protected void onStop() {
        //释放资源
        try {
            // releasePlayer already catches its own exceptions; this outer catch also keeps
            // super.onStop reachable.
            releasePlayer();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onStop();
    }


    /**
     * Network status reports are ignored.
     */
    @Override
    public void onNetStatus(TXVodPlayer txvodplayer, Bundle bundle) {

    }

    /**
     * All three views feed one handler; the same ids are wired to it in the view binding class.
     */
    @OnClick({R.id.iv_back, 2131234048, 2131232958})
    public void onViewClicked(View view) {
        // Back closes the screen, the bottom panel opens the feature, and the video container
        // pauses or resumes.
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;

            case 2131232958:
                if (homeInfo != null) {
                    openFunction(homeInfo);
                }
                break;

            case 2131234048:
                togglePlayback();
                break;
        }
    }
}
