/*
 * RecyclerView adapter that shows Video items, each as a cover image plus a muted, looping video
 * player. onCreateViewHolder stores the parent's context and inflates a row whose holder binds its
 * views. onBindViewHolder loads the cover, creates a new player when the video URL is non-empty,
 * then starts playback for the selected video and pauses the view for the others. Each created
 * player is recorded with its URL and position in playerInfos.
 */
package com.android.theme.xiu.app.pet.wallpaper;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.theme.xiu.model.entity.PlayerInfo;
import com.android.theme.xiu.model.entity.Video;
import com.facebook.drawee.view.SimpleDraweeView;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXVodPlayConfig;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;
import com.umeng.R;

import java.util.ArrayList;
import java.util.List;

import app.util2.ImageLoader2;
import util.Logger;
import app.util2.StoragePaths;
import app.util2.StringUtils;

public class PetVideoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<Video> videos;
    private Context context;

    /**
     * Each successful setupPlayer appends one entry, including repeat binds of the same position.
     */
    private ArrayList<PlayerInfo> playerInfos = new ArrayList<>();

    public PetVideoAdapter(List<Video> videos) {
        this.videos = videos;
    }

    @Override
    public int getItemCount() {
        // A null list is shown as empty.
        if (videos == null) {
            return 0;
        } else {
            return videos.size();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder iHolder, int i) {
        final PetVideoHolder holder = (PetVideoHolder) iHolder;
        final Video video = videos.get(i);

        Logger.log("PetVideoAdapter", "onBindViewHolder: " + video.getCover());

        ImageLoader2.load(holder.mIvImage, video.getCover());

        // setupPlayer repeats this check and also needs the context stored in onCreateViewHolder.
        if (StringUtils.isNotEmpty(video.getVideoUrl())) {
            setupPlayer(holder, video.getVideoUrl(), i);
            holder.mTXCloudVideoView.setAlpha(1.0f);
        }

        // A selected item starts its URL on the holder's player; any other item pauses its video
        // view.
        if (video.isSelected()) {
            holder.player.startPlay(video.getVideoUrl());
        } else {
            holder.mTXCloudVideoView.onPause();
        }

        // The lambda captures the video and position as they were at bind time.
        holder.rootView.setOnClickListener(v -> onItemClick(video, i, v));
    }

    private void onItemClick(Video video, int i, View view) {
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        // Stored for setupPlayer, which needs it to build the player and locate the cache folder.
        context = viewGroup.getContext();
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(2131427862, viewGroup, false);
        return new PetVideoHolder(itemView);
    }

    public class PetVideoHolder extends RecyclerView.ViewHolder {
        public View rootView;
        @BindView(R.id.txvv_app_detail)
        TXCloudVideoView mTXCloudVideoView;
        @BindView(R.id.memo_thumb)
        SimpleDraweeView mIvImage;

        private TXVodPlayer player;

        public PetVideoHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            // rootView is set before binding, and bind fills the @BindView fields through the
            // generated binding class.
            ButterKnife.bind(this, itemView);
        }
    }

    private void setupPlayer(PetVideoHolder holder, String videoUrl, int index) {
        try {
            if (context == null || videoUrl == null || videoUrl.isEmpty()) {
                return;
            }

            // Played videos are cached in the folder from StoragePaths, keeping at most 16 cached
            // items.
            TXVodPlayConfig mPlayConfig = new TXVodPlayConfig();
            mPlayConfig.setCacheFolderPath(StoragePaths.getVideoCacheDir(context));
            mPlayConfig.setMaxCacheItems(16);

            holder.player = new TXVodPlayer(context);
            holder.player.setRenderRotation(TXLiveConstants.RENDER_ROTATION_PORTRAIT);
            holder.player.setRenderMode(TXLiveConstants.RENDER_MODE_FULL_FILL_SCREEN);
            holder.player.setLoop(true);
            holder.player.setConfig(mPlayConfig);

            // Auto-play with mute means a player starts silently as soon as a URL is given.
            holder.player.setAutoPlay(true);

            holder.player.setMute(true);

            holder.player.setPlayerView(holder.mTXCloudVideoView);
            playerInfos.add(new PlayerInfo(holder.player, videoUrl, index));
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
