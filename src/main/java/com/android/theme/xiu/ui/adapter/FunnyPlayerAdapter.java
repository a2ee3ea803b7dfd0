/*
 * Feeds a RecyclerView of videos in which each bound row gets its own TXVodPlayer, wrapped in a
 * FunnyPlayerWidget. onBindViewHolder builds a player through createPlayerInfo and hands it to
 * VideoViewHolder.bind. bind destroys the holder's previous player, initialises the widget on the
 * row view and registers it in the shared widgets list. findWidget, getPlayerInfo, releaseWidget
 * (on recycle) and onDestroy all look widgets up in that list by adapter position. The adapter
 * owns its item list: setNewData copies into it, updateVideo replaces single entries and
 * removeAdvertisVideos filters it.
 */
package com.android.theme.xiu.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.theme.xiu.R;
import com.android.theme.xiu.model.entity.PlayerInfo;
import com.android.theme.xiu.model.entity.Video;
import com.android.theme.xiu.widget.FunnyPlayerWidget;
import com.facebook.drawee.view.SimpleDraweeView;
import com.tencent.rtmp.ITXVodPlayListener;
import com.tencent.rtmp.TXPlayerGlobalSetting;
import com.tencent.rtmp.TXVodPlayConfig;
import com.tencent.rtmp.TXVodPlayer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import util.Logger;
import app.util2.StoragePaths;

import app.callback.VideoActionListener;

public class FunnyPlayerAdapter extends RecyclerView.Adapter<FunnyPlayerAdapter.VideoViewHolder> {

    public final String tag = FunnyPlayerAdapter.class.getSimpleName();

    /**
     * Owned list: setNewData copies the caller's data into it rather than keeping the caller's
     * reference.
     */
    private List<Video> items = new ArrayList<>();
    private Context context;
    private VideoActionListener clickListener;
    private ITXVodPlayListener playListener;
    private int widthPx;
    private int heightPx;
    private int radius;
    /**
     * Holds every live widget created by bind, in creation order. Several may share a position,
     * and lookups return the newest.
     */
    private ArrayList<FunnyPlayerWidget> widgets = new ArrayList<>();

    public FunnyPlayerAdapter(Context context, ITXVodPlayListener playListener, VideoActionListener listener, int widthPx, int heightPx, int radius) {
        Logger.debug("neil", tag + " ->  PlayerAdapter -> constractor");
        this.context = context;
        this.playListener = playListener;
        clickListener = listener;
        this.widthPx = widthPx;
        this.heightPx = heightPx;
        this.radius = radius;
    }

    @Override
    public int getItemViewType(int position) {
        // Ads map to view type 2 and other videos to 1. An empty list or a null entry falls back
        // to the default type. onCreateViewHolder inflates the same layout for every type.
        if (items != null && !items.isEmpty()) {
            Video v = items.get(position);
            if (v != null) {
                boolean isAdvertis = v.isAdvertis();
                if (!isAdvertis) {
                    return 1;
                } else {
                    return 2;
                }
            }
        }
        return super.getItemViewType(position);
    }

    @Override
    public long getItemId(int position) {
        // Positions past the end yield id 0 instead of throwing.
        if (items != null && position < items.size()) {
            return items.get(position).getItemId();
        } else {
            return 0;
        }
    }

    @Override
    public int getItemCount() {
        return items != null? items.size(): 0;
    }

    @Override
    public VideoViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Logger.debug("neil", tag + " -> onCreateViewHolder");
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_funny_homepage, parent, false);
        return new VideoViewHolder(view);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull VideoViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        Logger.debug("neil", tag + " -> onViewAttachedToWindow");
        // cover stays null until the holder has been bound, because it comes from the widget built
        // in bind.
        if (holder.cover != null) {
            holder.cover.setVisibility(View.VISIBLE);
        }
    }

    private void refreshItem(int refreshPosition) {
        Logger.debug("neil", tag + " -> updateItem 1 : " + refreshPosition);
        notifyItemChanged(refreshPosition);
    }

    public void updateVideo(int refreshPosition, int updatePosition, Video upVideo) {
        Logger.debug("neil", tag + " -> updateItem : " + refreshPosition);
        // Only runs when the context is an Activity, because the notify is posted through
        // runOnUiThread. With any other context the call does nothing.
        if (items != null && !items.isEmpty() && context != null && context instanceof Activity) {
            Activity activity = (Activity) context;
            if (updatePosition >= 0 && updatePosition < items.size() && upVideo != null) {
                // The entry is replaced at updatePosition, but the row notified is
                // refreshPosition, so the refreshed row may differ from the changed one.
                // refreshPosition is not range-checked here.
                this.items.set(updatePosition, upVideo);
                activity.runOnUiThread(() -> refreshItem(refreshPosition));
            }
        }
    }

    protected void releaseWidget(int position) {
        try {
            FunnyPlayerWidget widget = null;
            // findWidget returns one match at a time, so the loop repeats until no widget is left
            // for the position, destroying each player. This covers every widget with that
            // position, not only one holder's.
            while ((widget = findWidget(position)) != null) {
                PlayerInfo playerInfo = widget.getPlayerInfo();
                if (playerInfo != null) {
                    playerInfo.destory();
                }
                widgets.remove(widget);
            }
        }catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public PlayerInfo getPlayerInfo(int position) {
        FunnyPlayerWidget widget = findWidget(position);
        if (widget != null) {
            return widget.getPlayerInfo();
        }
        return null;
    }

    /**
     * Linear scan that returns the latest-added widget for the position, or null.
     */
    public FunnyPlayerWidget findWidget(int position) {
        FunnyPlayerWidget widget = null;
        for (int i = widgets.size() - 1; i >= 0; i--) {
            widget = widgets.get(i);
            if (widget.position == position) {
                return widget;
            }
        }
        return null;
    }

    /* create new PlayerInfo object */
    protected PlayerInfo createPlayerInfo(String videoURL, int position) {
        PlayerInfo playerInfo = null;
        try {
            // These global player settings are reapplied on every call and apply to all players,
            // not just the one created here.
            TXPlayerGlobalSetting.setCacheFolderPath(StoragePaths.getVideoCacheDir(context));
            TXPlayerGlobalSetting.setMaxCacheSize(400);
            TXVodPlayConfig playConfig = new TXVodPlayConfig();
            playConfig.setMaxBufferSize(100);
            playConfig.setMaxPreloadSize(100);

            TXVodPlayer player = new TXVodPlayer(context);

            player.setRenderRotation(0);
            player.setRenderMode(0);
            player.setLoop(true);
            // The listener is captured at this point, so setPlayListener only reaches players
            // created afterwards.
            player.setVodListener(playListener);
            player.setConfig(playConfig);
            // Autoplay is off, so the player only loads and playback must be started elsewhere.
            player.setAutoPlay(false);
            playerInfo = new PlayerInfo(player, videoURL, position);
        }catch (Throwable e) {
            e.printStackTrace();
        }
        return playerInfo;
    }

    /* creates a player for the item and binds it via VideoViewHolder.bind() */
    @Override
    public void onBindViewHolder(@NonNull VideoViewHolder holder, int position) {
        Logger.debug("neil", tag + " -> onBindViewHolder");
        try {
            // A new player is made on every bind, including a rebind of the same position after
            // notifyItemChanged. bind destroys the holder's previous player.
            Video video = items.get(position);
            String playUrl = video.handlePlayUrl(heightPx);
            holder.bind(video, createPlayerInfo(playUrl, position), position);
        }catch (Throwable e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onViewRecycled(@NonNull VideoViewHolder holder) {
        super.onViewRecycled(holder);
        Logger.debug("neil", tag + " -> onViewRecycled");
        // holder.position is -1 for a holder that was never bound, so nothing matches in that
        // case.
        releaseWidget(holder.position);
    }

    public void onDestroy() {
        try {
            // Destroys every registered player and empties the registry. Holders keep their
            // playerWidget references, but bind will not destroy those again because they are no
            // longer in the list.
            for (FunnyPlayerWidget widget : widgets) {
                PlayerInfo playerInfo = widget.getPlayerInfo();
                if (playerInfo != null) {
                    playerInfo.destory();
                }
            }
            widgets.clear();
        }catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除广告video
     */
    public void removeAdvertisVideos() {
        try {
            if (items == null || items.isEmpty()) {
                return;
            }
            Iterator<Video> iterator = items.iterator();
            while (iterator.hasNext()) {
                // Removes every advertisement entry, then refreshes the whole list because the
                // removed positions can be scattered.
                if (iterator.next().isAdvertis()) {
                    iterator.remove();
                }
            }
            notifyDataSetChanged();
        }catch (Throwable e) {
            e.printStackTrace();
        }
    }

    public void setPlayListener(ITXVodPlayListener listener) {
        this.playListener = listener;
    }


    /**
     * 更新数据
     */
    public void setNewData(List<Video> dataList, int startPosition, int itemCount) {
        Logger.debug("neil", tag + " -> setNewData : ");
        Logger.debug("neil", tag + " -> setNewData startPosition : " + startPosition);
        Logger.debug("neil", tag + " -> setNewData itemCount : " + itemCount);
        // A null or empty list leaves the current data and display untouched.
        if (dataList != null && !dataList.isEmpty()) {
            if (items != null) {
                items.clear();
                items.addAll(dataList);
            }
            Logger.debug("neil", tag + " -> setNewData 1 : " + items.size());
            // Append case: with 10 items shown and a dataList of 20, startPosition 10 and
            // itemCount 10 give notifyItemRangeInserted(10, 10). A startPosition of 0 or a
            // non-positive count falls back to a full refresh.
            if (startPosition > 0 && itemCount > 0) {
                Logger.debug("neil", tag + " -> setNewData 1");
                notifyItemRangeInserted(startPosition, itemCount);
            }else {
                Logger.debug("neil", tag + " -> setNewData 2");
                notifyDataSetChanged();
            }
        }
    }

    public class VideoViewHolder extends RecyclerView.ViewHolder {
        public SimpleDraweeView cover;
        /**
         * The adapter position last bound, or -1 before the first bind. releaseWidget keys on it
         * when the view is recycled.
         */
        public int position;
        /**
         * The widget built by the last successful bind. It is destroyed on the next bind if it is
         * still registered.
         */
        private FunnyPlayerWidget playerWidget;


        public VideoViewHolder(View itemView) {
            super(itemView);
            position = -1;
        }


        private void onCoverClick(View view) {
            if (clickListener != null) {
                clickListener.onClick();
            }
        }

        public void bind(Video video, PlayerInfo playerInfo, int position) {
            try {
                // remove returns false when releaseWidget or onDestroy has already dropped the
                // widget, so each player is destroyed only once.
                if (playerWidget != null && widgets.remove(playerWidget)) {
                    PlayerInfo oldInfo = playerWidget.getPlayerInfo();
                    if (oldInfo != null) {
                        oldInfo.destory();
                    }
                }
                playerWidget = null;
                this.position = position;
                FunnyPlayerWidget widget = new FunnyPlayerWidget(context, video, playerInfo, position, widthPx, heightPx, radius);
                widget.setVideoActionListener(clickListener);
                // The widget is registered and its cover exposed only after init succeeds on the
                // row view. An exception before that point leaves playerWidget null.
                widget.init(itemView);
                widgets.add(widget);
                playerWidget = widget;
                cover = widget.mIvCover;
                // Row clicks go to clickListener.onClick, and the widget also receives the same
                // listener.
                itemView.setOnClickListener(this::onCoverClick);
            }catch (Throwable e) {
                e.printStackTrace();
            }
        }
    }

}
