package com.android.ring.mvp.ui.activity;

import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.theme.xiu.model.entity.Video;
import com.galmevio.client.domain.entity.VideoItem;

import java.util.List;

import app.account.AppConfig2;
import app.order.VrbtOrderFlow;
import util.DataCache;

/**
 * Plays a video ring picked in the list. The list waits in the DataCache under "data_vrbt_list";
 * the "data_index" extra says which one, and playback loops. "设为视频彩铃" orders it as the user's
 * video ring the way the players do: the video is kept in AppConfig2 (the order flow reads it back
 * after a login) and VrbtOrderFlow checks the user and starts the order.
 */
public class VrbtPlayerActivity extends AppCompatActivity {

    private VideoView videoView;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        videoView = new VideoView(this);
        root.addView(videoView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        TextView setButton = new TextView(this);
        setButton.setText("设为视频彩铃");
        root.addView(setButton, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        setContentView(root);
        Object data = DataCache.getInstance().get("data_vrbt_list");
        int index = getIntent().getIntExtra("data_index", 0);
        if (!(data instanceof List) || ((List<VideoItem>) data).isEmpty()) {
            finish();
            return;
        }
        List<VideoItem> videos = (List<VideoItem>) data;
        VideoItem video = videos.get(Math.max(0, Math.min(index, videos.size() - 1)));
        setTitle(video.getName());
        setButton.setOnClickListener(v -> orderVrbt(video));
        if (video.getHttpUrl() != null) {
            videoView.setVideoPath(video.getHttpUrl());
            videoView.setOnPreparedListener(mp -> {
                mp.setLooping(true);
                videoView.start();
            });
        }
    }

    /** The list's item as the order flow's video: its id (the vrbt id), name, address and cover. */
    private void orderVrbt(VideoItem item) {
        Video video = new Video();
        video.setId(Integer.parseInt(item.getVrbt_id()));
        video.setName(item.getName());
        video.setVideoUrl(item.getHttpUrl());
        video.setCover(item.getImage_url());
        AppConfig2.getInstance().setVideo(video);
        new VrbtOrderFlow(this, video).checkUserAndOrder();
    }

    @Override
    protected void onDestroy() {
        if (videoView != null) {
            videoView.stopPlayback();
        }
        super.onDestroy();
    }
}
