/*
 * Shows VideoItem entries in a RecyclerView as rows with a cover, title, back button and set
 * button layered over a video player. Binding a row sets the texts and cover, creates a new
 * TXVodPlayer, places a new video view in the row's container and appends the player, its HTTP URL
 * and the row position to the shared playerInfos list. Recycling a row destroys the entries for
 * its position, and onDestroy destroys every entry. Clicks on the row and its buttons reach the
 * PlayCallback given to setListener, which has to be set before the first click.
 */
package com.android.ring.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.theme.xiu.model.entity.PlayerInfo;
import com.beizi.ad.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.galmevio.client.domain.entity.VideoItem;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXLiveConstants;
import com.tencent.rtmp.TXPlayerGlobalSetting;
import com.tencent.rtmp.TXVodPlayConfig;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.ArrayList;
import java.util.List;

import app.util2.ImageLoader2;
import util.Logger;
import app.util2.StoragePaths;

public class VrbtPlayAdapter extends RecyclerView.Adapter<VrbtPlayAdapter.VideoViewHolder> {
    public final String TAG = VrbtPlayAdapter.class.getSimpleName();

    /**
     * Shared by all players built here, so playback events from every row arrive at this single
     * listener.
     */
    private ITXVodPlayListener playListener;
    private Context context;
    /**
     * Each entry pairs a player with the position it was bound for; every bind appends one, so
     * duplicates per position are possible.
     */
    private ArrayList<PlayerInfo> playerInfos = new ArrayList<>();
    private PlayCallback listener;
    /**
     * Swapped only by setNewData; a null list reports zero items.
     */
    private List<VideoItem> videoList;

    public VrbtPlayAdapter(Context context, List<VideoItem> videoList, ITXVodPlayListener vodPlayListener) {
        this.context = context;
        this.videoList = videoList;
        this.playListener = vodPlayListener;
    }

    @Override
    public void onBindViewHolder(@NonNull VideoViewHolder videoViewHolder, int position) {
        Logger.log("telecom_vrbt", TAG + " -> onBindViewHolder");
        // Errors from binding are printed and dropped, so one failing row does not abort the
        // others.
        try {
            videoViewHolder.bind(videoList.get(position), position);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return videoList != null ? videoList.size() : 0;
    }

    @Override
    public long getItemId(int position) {
        // The item's index serves as its id when position is below the list size, and 0 otherwise.
        if (videoList != null && position < videoList.size()) {
            return videoList.get(position).getIndex();
        }
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Non-null items report type 1; a null item or a null or empty list uses the default type,
        // 0.
        if (videoList != null && !videoList.isEmpty()) {
            VideoItem item = videoList.get(position);
            if (item != null) {
                return 1;
            }
        }
        return super.getItemViewType(position);
    }

    @NonNull
    @Override
    public VideoViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        Logger.log("telecom_vrbt", TAG + " -> onCreateViewHolder");
        // Inflated without attaching to the parent (false), which only supplies layout params;
        // RecyclerView attaches the row.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(2131427913, viewGroup, false);
        return new VideoViewHolder(view);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull VideoViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        Logger.log("telecom_vrbt", TAG + " -> onViewAttachedToWindow");
        // Every attach makes the cover visible again, regardless of what hid it earlier.
        if (holder.mIvCover != null) {
            holder.mIvCover.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull VideoViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        Logger.log("telecom_vrbt", TAG + " -> onViewDetachedFromWindow");
    }

    @Override
    public void onViewRecycled(@NonNull VideoViewHolder holder) {
        super.onViewRecycled(holder);
        Logger.log("telecom_vrbt", TAG + " -> onViewRecycled");
        // Entries are matched on the position saved by bind; an unbound holder still has -1 and
        // matches none.
        destroyPlayer(holder.position);
    }

    /**
     * Repeats the lookup until it returns null, because each lookup returns one entry. Entries for
     * 2, 2, 7 called with 2 take two removals, then a third pass ends the loop.
     */
    protected void destroyPlayer(int position) {
        try {
            while (true) {
                PlayerInfo playerInfo = getPlayerInfo(position);
                if (playerInfo == null)
                    break;
                Logger.log("telecom_vrbt", "destroyPlayer -> position: " + position);
                playerInfo.destory();
                this.playerInfos.remove(playerInfo);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the earliest-added entry with that position, or null if none has it.
     */
    public PlayerInfo getPlayerInfo(int position) {
        for (int i = 0; i < this.playerInfos.size(); i++) {
            PlayerInfo playerInfo = this.playerInfos.get(i);
            if (playerInfo.position == position) {
                return playerInfo;
            }
        }
        return null;
    }

    /**
     * One row's views and the last player made for it; position holds the adapter position from
     * the latest bind, starting at -1.
     */
    public class VideoViewHolder extends RecyclerView.ViewHolder {
        public int position = -1;
        @BindView(R.id.btn_back)
        ImageButton mBtnBack;
        @BindView(R.id.player_container)
        RelativeLayout mPlayerContainer;
        @BindView(R.id.iv_cover)
        SimpleDraweeView mIvCover;
        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.btn_set_vrbt)
        Button mBtnSetVrbt;
        private TXVodPlayer player;
        public View rootView;

        public VideoViewHolder(View itemView) {
            super(itemView);
            this.rootView = itemView;
            ButterKnife.bind(this, itemView);
        }

        private void initPlayer() {
            try {
                // Static cache settings that are not tied to this player, applied again on each
                // bind.
                TXPlayerGlobalSetting.setCacheFolderPath(StoragePaths.getVideoCacheDir(context));
                TXPlayerGlobalSetting.setMaxCacheSize(400);
                TXVodPlayConfig mPlayConfig = new TXVodPlayConfig();
                mPlayConfig.setMaxBufferSize(100);
                mPlayConfig.setMaxPreloadSize(100);
                // The field now points at a fresh player; the one from an earlier bind stays
                // referenced from its playerInfos entry.
                player = new TXVodPlayer(context);
                player.setRenderRotation(TXLiveConstants.RENDER_ROTATION_PORTRAIT);
                player.setRenderMode(TXLiveConstants.RENDER_MODE_FULL_FILL_SCREEN);
                player.setLoop(true);
                player.setVodListener(playListener);
                player.setConfig(mPlayConfig);
                player.setAutoPlay(true);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

        /**
         * Requires the player from initPlayer. The container is emptied first, so a rebound row
         * holds just the newest video view, sized to fill and centered.
         */
        private void addPlayerView(VideoItem videoItem) {
            try {
                TXCloudVideoView playerView = new TXCloudVideoView(context);
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                playerView.setLayoutParams(layoutParams);
                player.setPlayerView(playerView);
                mPlayerContainer.removeAllViews();
                mPlayerContainer.addView(playerView);
                // Stored with the row's saved position so destroyPlayer and onDestroy can locate
                // this player.
                playerInfos.add(new PlayerInfo(player, videoItem.getHttpUrl(), position));
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

        private void onItemClick(VideoItem item, View v) {
            // Delegates to the callback from setListener, which must already be set when the user
            // clicks.
            getListener().onItemClick(VrbtPlayAdapter.this, v, item);
        }

        private void onBackClick(View v) {
            getListener().onBackClick();
        }

        private void onSetRingtoneClick(VideoItem item, View v) {
            getListener().onSetRingtone(item);
        }

        private void setCoverLayout(SimpleDraweeView iv_cover) {
            RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            param.addRule(RelativeLayout.CENTER_IN_PARENT);
            iv_cover.setLayoutParams(param);
        }

        public void bind(VideoItem videoItem, int position) {
            try {
                // Assigned before addPlayerView, which copies it into the new PlayerInfo.
                this.position = position;
                setCoverLayout(mIvCover);
                ImageLoader2.loadImage(mIvCover, videoItem.getImage_url());
                mTvTitle.setText(videoItem.getName());
                // Order matters: the player that addPlayerView attaches is built here.
                initPlayer();
                addPlayerView(videoItem);
                // Each listener captures this bind's item; a rebind installs new listeners for the
                // new item.
                rootView.setOnClickListener(v -> onItemClick(videoItem, v));
                mBtnBack.setOnClickListener(v -> onBackClick(v));
                mBtnSetVrbt.setOnClickListener(v -> onSetRingtoneClick(videoItem, v));
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    public PlayCallback getListener() {
        return this.listener;
    }

    public void setListener(PlayCallback callback) {
        this.listener = callback;
    }

    /**
     * Calls destory on every non-null entry, then clears the list, leaving no player for any
     * position until the next bind.
     */
    public void onDestroy() {
        try {
            for (PlayerInfo info : this.playerInfos) {
                if (info != null) {
                    info.destory();
                }
            }
            this.playerInfos.clear();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        Logger.log("telecom_vrbt", TAG + " -> onDetachedFromRecyclerView");
    }

    /**
     * Null or empty input leaves the current data in place. Otherwise the list is replaced, and
     * notifyItemRangeInserted is used only when both positionStart and itemCount exceed zero, e.g.
     * (5, 3) after three items are appended to five; any other pair forces notifyDataSetChanged.
     */
    public void setNewData(List<VideoItem> videoList, int positionStart, int itemCount) {
        if (videoList != null && !videoList.isEmpty()) {
            this.videoList = videoList;

            if (positionStart > 0 && itemCount > 0) {
                notifyItemRangeInserted(positionStart, itemCount);
            } else {
                notifyDataSetChanged();
            }
        }
    }

    /**
     * Installed through setListener and invoked by the holders: the row tap calls onItemClick, the
     * back button calls onBackClick and the set button calls onSetRingtone.
     */
    public interface PlayCallback {
        void onSetRingtone(VideoItem itemInfo);

        void onItemClick(VrbtPlayAdapter adapter, View v, VideoItem itemInfo);

        void onBackClick();
    }
}
