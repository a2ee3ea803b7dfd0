package com.android.ring.mvp.ui.activity;

import android.os.Bundle;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.galmevio.client.domain.entity.VideoItem;

import java.util.List;

import util.DataCache;

/**
 * Plays a video ring picked in the list. The list waits in the DataCache under "data_vrbt_list";
 * the "data_index" extra says which one, and playback loops.
 */
public class VrbtPlayerActivity extends AppCompatActivity {

    private VideoView videoView;

    @Override
    @SuppressWarnings("unchecked")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        videoView = new VideoView(this);
        setContentView(videoView);
        Object data = DataCache.getInstance().get("data_vrbt_list");
        int index = getIntent().getIntExtra("data_index", 0);
        if (!(data instanceof List) || ((List<VideoItem>) data).isEmpty()) {
            finish();
            return;
        }
        List<VideoItem> videos = (List<VideoItem>) data;
        VideoItem video = videos.get(Math.max(0, Math.min(index, videos.size() - 1)));
        setTitle(video.getName());
        if (video.getHttpUrl() != null) {
            videoView.setVideoPath(video.getHttpUrl());
            videoView.setOnPreparedListener(mp -> {
                mp.setLooping(true);
                videoView.start();
            });
        }
    }

    @Override
    protected void onDestroy() {
        if (videoView != null) {
            videoView.stopPlayback();
        }
        super.onDestroy();
    }
}
