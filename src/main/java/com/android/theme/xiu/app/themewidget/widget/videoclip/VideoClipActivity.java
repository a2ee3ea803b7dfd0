/*
 * Plays the video passed in the Intent, muted and looping, with a draggable frame laid over it,
 * and returns the frame's final position to the caller. initData reads the Video extra, starts the
 * player, and then builds the frame and gives it to DraggableLayout. On confirm the frame bounds
 * are stored on the Video and returned with RESULT_OK under the same extra key. onDestroy stops
 * the player and destroys the video view.
 */
package com.android.theme.xiu.app.themewidget.widget.videoclip;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.android.theme.xiu.R;
import com.android.theme.xiu.app.GlobalApp;
import com.android.theme.xiu.app.themewidget.widget.widgetedit.WidgetEditActivity;
import com.android.theme.xiu.model.entity.Video;
import com.android.theme.xiu.ui.activity.BaseBzShowActivity;
import com.tencent.rtmp.TXVodPlayConfig;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import util.Logger;
import app.util2.StoragePaths;

import app.util2.DensityUtils;

//视频剪辑
public class VideoClipActivity extends BaseBzShowActivity {

    @BindView(R.id.videoView)
    TXCloudVideoView mTXCloudVideoView;
    private TXVodPlayer mTXVodPlayer;
    /**
     * Looked up in initData. It stays null if initData returned early or threw before reaching
     * that point.
     */
    DraggableLayout draggableLayout;
    Video video;

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_video_clip_22;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        try {
            // The extra holds a serialized Video object. Without it nothing plays, and confirm
            // returns a null extra.
            video = (Video) getIntent().getSerializableExtra(WidgetEditActivity.KEY_CLIP_VIDEO_PATH);
            if (video == null) {
                return;
            }
            Logger.log("leo", "视频信息：" + video.toString());

            // 1、创建 player 对象
            TXVodPlayConfig mPlayConfig = new TXVodPlayConfig();
            mPlayConfig.setCacheFolderPath(StoragePaths.getVideoCacheDir(this));
            mPlayConfig.setMaxCacheItems(16);

            this.mTXVodPlayer = new TXVodPlayer(this);
            this.mTXVodPlayer.setRenderRotation(0);
            this.mTXVodPlayer.setRenderMode(0);
            this.mTXVodPlayer.setLoop(true);
            this.mTXVodPlayer.setConfig(mPlayConfig);
            this.mTXVodPlayer.setAutoPlay(true);
            this.mTXVodPlayer.setMute(true);
            this.mTXVodPlayer.setPlayerView(mTXCloudVideoView);
            // 3. 启动播放
            mTXVodPlayer.startPlay(video.getVideoUrl());


            draggableLayout = findViewById(R.id.draggableLayout);
            ImageView draggableView = new ImageView(GlobalApp.getContext());
            // Example: a 1080 px screen at density 3 makes 33 dp equal to 99 px, so w = 1080 - 198
            // = 882 and h = 882 / 2.14 ≈ 412.
            int w = (int)( (DensityUtils.getScreenWidth(GlobalApp.getContext()) - DensityUtils.dip2px(GlobalApp.getContext(),33.0F)*2));
            int h = (int) (w /2.14);
            draggableView.setLayoutParams(new ViewGroup.LayoutParams(w, h));
            draggableView.setBackgroundResource(R.drawable.bg_1_1);
            // A negative vertical offset keeps the frame 1 dp inside the layout's top and bottom
            // edges, per the clamp in DraggableLayout.
            draggableLayout.setDragOffset(0, (int) -DensityUtils.dip2px(GlobalApp.getContext(),1.0F));
            draggableLayout.setDraggableView(draggableView);
        } catch (Throwable e) {
            Logger.log("leo", "视频裁剪报错" + e.toString());
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        if (mTXVodPlayer != null) {
            mTXVodPlayer.stopPlay(true);
            mTXVodPlayer = null;
        }
        if (mTXCloudVideoView != null) {
            mTXCloudVideoView.onDestroy();
        }
        super.onDestroy();
    }

    @OnClick({R.id.ivBack, R.id.tvConfirm})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.ivBack: {
                onBackPressed();
            }
            break;
            case R.id.tvConfirm: {
                Intent intent = new Intent();
                // If either value is missing the bounds are not set, but the result is still sent
                // with RESULT_OK.
                if (draggableLayout != null && video != null) {
                    video.setBounds(draggableLayout.getDraggableViewBounds());
                }
                intent.putExtra(WidgetEditActivity.KEY_CLIP_VIDEO_PATH, video);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
            break;
        }
    }
}
