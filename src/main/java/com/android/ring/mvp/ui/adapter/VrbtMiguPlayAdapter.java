/*
 * Feeds a RecyclerView with SubVideoInfo items, each row showing a cover, author, title and a set
 * button over a video player. onBindViewHolder hands each item to the holder's bind, which fills
 * the text views, builds a new TXVodPlayer, attaches a fresh video view to the row's container and
 * records the player, URL and position in the shared playerInfos list. onViewRecycled releases the
 * records for one position, and onDestroy releases all of them. Row and button clicks are
 * forwarded to the MiguPlayCallback given to setListener, which must be set before any click
 * arrives.
 */
package com.android.ring.mvp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.theme.xiu.model.entity.PlayerInfo;
import com.beizi.ad.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.galmevio.client.domain.entity.SubVideoInfo;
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
import app.util2.StringUtils;

public class VrbtMiguPlayAdapter extends RecyclerView.Adapter<VrbtMiguPlayAdapter.VideoViewHolder> {
    public final String TAG = VrbtMiguPlayAdapter.class.getSimpleName();

    /**
     * Given to every player this adapter creates, so one listener receives playback events from
     * all rows.
     */
    private ITXVodPlayListener playListener;
    private Context context;
    /**
     * Players created by bind, each tagged with the adapter position it was made for; bind adds an
     * entry on every call, so one position can hold several entries.
     */
    private ArrayList<PlayerInfo> playerInfos = new ArrayList<>();
    private MiguPlayCallback listener;
    /**
     * Replaced only by setNewData; while it is null, getItemCount reports zero rows.
     */
    private List<SubVideoInfo> subVideoList;

    public VrbtMiguPlayAdapter(Context context, List<SubVideoInfo> videoList, ITXVodPlayListener vodPlayListener) {
        this.context = context;
        this.subVideoList = videoList;
        this.playListener = vodPlayListener;
    }

    @Override
    public void onBindViewHolder(@NonNull VideoViewHolder videoViewHolder, int position) {
        Logger.log("telecom_vrbt", TAG + " -> onBindViewHolder");
        // A failure while binding one row is printed and swallowed, so one bad item does not stop
        // the list from binding.
        try {
            videoViewHolder.bind(subVideoList.get(position), position);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return subVideoList != null ? subVideoList.size() : 0;
    }

    @Override
    public long getItemId(int position) {
        // Returns the item's id when position is below the list size; otherwise it returns 0.
        if (subVideoList != null && position < subVideoList.size()) {
            return subVideoList.get(position).getId();
        }
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Any non-null item gives type 1; a null item or a null or empty list falls back to
        // RecyclerView.Adapter's default type, 0.
        if (subVideoList != null && !subVideoList.isEmpty()) {
            SubVideoInfo item = subVideoList.get(position);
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
        // The parent supplies layout params, but the view is not attached to it (false), because
        // RecyclerView attaches rows itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(2131427911, viewGroup, false);
        return new VideoViewHolder(view);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull VideoViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        Logger.log("telecom_vrbt", TAG + " -> onViewAttachedToWindow");
        // Shows the cover again each time the row enters the window, whatever visibility it was
        // left with.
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
        // Uses the position stored by bind rather than the adapter position, because playerInfos
        // entries are keyed by that stored value; a holder that was never bound keeps -1 and
        // matches no entry.
        destroyPlayer(holder.position);
    }

    /**
     * Loops because getPlayerInfo returns only the first match. For example, with entries for
     * positions 3, 5, 3, calling with 3 removes the first 3, then the second 3, and the third pass
     * finds none and stops.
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
     * Scans in insertion order and returns the first entry whose position matches, or null when
     * none does.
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
     * Holds one row's views plus the player most recently built for it; position is the adapter
     * position from the last bind, or -1 before any bind.
     */
    public class VideoViewHolder extends RecyclerView.ViewHolder {
        public int position = -1;
        @BindView(R.id.player_container)
        RelativeLayout mPlayerContainer;
        @BindView(R.id.iv_cover)
        SimpleDraweeView mIvCover;
        @BindView(R.id.tv_author)
        TextView mTvAuthor;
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
                // These are static settings, not tied to this player, and they are set again on
                // every bind.
                TXPlayerGlobalSetting.setCacheFolderPath(StoragePaths.getVideoCacheDir(context));
                TXPlayerGlobalSetting.setMaxCacheSize(400);
                TXVodPlayConfig mPlayConfig = new TXVodPlayConfig();
                mPlayConfig.setMaxBufferSize(100);
                mPlayConfig.setMaxPreloadSize(100);
                // A new player replaces the field on every call; the previous one is still
                // referenced by its playerInfos entry.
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
         * Depends on the player from initPlayer. The new video view fills the container, and
         * removeAllViews leaves only one video view per row even when the holder is bound again.
         */
        private void addPlayerView(SubVideoInfo videoItem) {
            try {
                TXCloudVideoView playerView = new TXCloudVideoView(context);
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                playerView.setLayoutParams(layoutParams);
                player.setPlayerView(playerView);
                mPlayerContainer.removeAllViews();
                mPlayerContainer.addView(playerView);
                // Records the player under the row's stored position so destroyPlayer and
                // onDestroy can find it later.
                playerInfos.add(new PlayerInfo(player, videoItem.getPlayUrl(), position));
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }

        private void onItemClick(SubVideoInfo item, View v) {
            // Goes straight to the callback from setListener, so that callback must be set before
            // the user can click.
            getListener().onItemClick(VrbtMiguPlayAdapter.this, v, item);
        }

        private void onSetRingtoneClick(SubVideoInfo item, View v) {
            getListener().onSetRingtone(item);
        }

        private void setCoverLayout(SimpleDraweeView iv_cover) {
            RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            param.addRule(RelativeLayout.CENTER_IN_PARENT);
            iv_cover.setLayoutParams(param);
        }

        public void bind(SubVideoInfo subVideoInfo, int position) {
            try {
                // Set first, because addPlayerView reads this field when it records the player.
                this.position = position;
                setCoverLayout(mIvCover);
                ImageLoader2.loadImage(mIvCover, subVideoInfo.getCover());
                // A non-empty author is shown with an @ prefix, e.g. "abc" becomes "@abc";
                // otherwise the author view is hidden.
                if (StringUtils.isNotEmpty(subVideoInfo.getAuthor())) {
                    mTvAuthor.setText("@" + subVideoInfo.getAuthor());
                    mTvAuthor.setVisibility(View.VISIBLE);
                } else {
                    mTvAuthor.setVisibility(View.GONE);
                }
                mBtnSetVrbt.setText("订阅并设为彩铃");
                mTvTitle.setText(subVideoInfo.getName());
                // initPlayer must run before addPlayerView, which attaches and records the player
                // it builds.
                initPlayer();
                addPlayerView(subVideoInfo);
                // The lambdas capture this bind's item, so a later bind replaces them with
                // listeners for the new item.
                rootView.setOnClickListener(v -> onItemClick(subVideoInfo, v));
                mBtnSetVrbt.setOnClickListener(v -> onSetRingtoneClick(subVideoInfo, v));
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

    public MiguPlayCallback getListener() {
        return this.listener;
    }

    public void setListener(MiguPlayCallback callback) {
        this.listener = callback;
    }

    /**
     * Destroys every recorded player, skipping null entries, then empties the list, so
     * getPlayerInfo returns null for every position until bind records new players.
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
     * A null or empty list is ignored and the old data is kept. Otherwise the new list is swapped
     * in, and an insert notice goes out only when both arguments are positive. For example, (10,
     * 10) after ten items are appended to ten; positionStart 0 or itemCount 0 triggers a full
     * refresh instead.
     */
    public void setNewData(List<SubVideoInfo> videoList, int positionStart, int itemCount) {
        if (videoList != null && !videoList.isEmpty()) {
            this.subVideoList = videoList;

            if (positionStart > 0 && itemCount > 0) {
                notifyItemRangeInserted(positionStart, itemCount);
            } else {
                notifyDataSetChanged();
            }
        }
    }

    /**
     * Set through setListener and called from the holders' click handlers: the set button calls
     * onSetRingtone, and a tap on the row calls onItemClick.
     */
    public interface MiguPlayCallback {
        void onSetRingtone(SubVideoInfo itemInfo);

        void onItemClick(VrbtMiguPlayAdapter adapter, View v, SubVideoInfo itemInfo);
    }
}
