/*
 * Feeds a RecyclerView with one preview item per ThemeInfo. Each bind picks the first non-empty
 * preview URL in a fixed order: live lock, live desk, second live desk and live skin, then static
 * desk, second desk, lock and skin. The four live kinds also start a muted, looping video player
 * in the item's video view. Every player started is recorded in playerInfos, and onDestroy
 * releases them. Clicks go to the listener set by setOnItemClickListener, and setData swaps the
 * list and redraws.
 */
package com.android.theme.xiu.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.theme.xiu.R;
import com.android.theme.xiu.model.entity.PlayerInfo;
import com.android.theme.xiu.model.entity.ThemeInfo;
import com.facebook.drawee.view.SimpleDraweeView;
import com.tencent.rtmp.TXVodPlayConfig;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.ArrayList;
import java.util.List;

import app.util2.ImageLoader2;
import app.util2.StoragePaths;
import app.util2.StringUtils;

public class ThemePreviewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * getItemCount reads this list's size directly, so it is expected to be non-null; setData
     * ignores null and replaces the list by reference.
     */
    private List<ThemeInfo> themes;
    private Context context;

    public ThemePreviewAdapter(Context context, List<ThemeInfo> themes) {
        this.context = context;
        this.themes = themes;
    }

    /**
     * Grows by one entry for each startPreview call that reaches the end of its setup, and is
     * emptied only by onDestroy.
     */
    private ArrayList<PlayerInfo> playerInfos = new ArrayList<>();

    // Plays the live preview muted and looped in the holder's video view; the player is kept for onDestroy.
    private void startPreview(ThemeImageHolder holder, String url, int position) {
        // Any failure while building or starting the player is printed and swallowed, so the bind
        // goes on with the still images. If it throws before the entry is added, that player is
        // not recorded.
        try {
            if (context != null) {
                TXVodPlayConfig mPlayConfig = new TXVodPlayConfig();
                mPlayConfig.setCacheFolderPath(StoragePaths.getVideoCacheDir(context));
                mPlayConfig.setMaxCacheItems(16);
                holder.player = new TXVodPlayer(context);
                holder.player.setRenderRotation(0);
                holder.player.setRenderMode(0);
                holder.player.setLoop(true);
                holder.player.setConfig(mPlayConfig);
                holder.player.setAutoPlay(true);
                holder.player.setMute(true);
                holder.player.setPlayerView(holder.mTXCloudVideoView);
                holder.player.startPlay(url);
                // The holder's player field is overwritten on its next live bind, so this entry is
                // then the only reference onDestroy has to the older player.
                playerInfos.add(new PlayerInfo(holder.player,url,position));
            }
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }


    }

    @Override
    public int getItemCount() {
        return themes.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        ThemeImageHolder holder = (ThemeImageHolder) viewHolder;
        final ThemeInfo themeInfo = themes.get(position);
        // A recycled holder may still be playing its previous item's video, so that player is
        // stopped before this item decides whether to start another.
        if (holder.player != null) {
            holder.player.stopPlay(true);
        }
        // The last branch hides this view, so a reused holder must have it made visible again
        // first.
        holder.mIvImage.setVisibility(View.VISIBLE);
        // Only the first non-empty URL in the chain is used. For example, a theme with just a lock
        // URL and a skin URL fails every earlier check and lands in the static lock branch; the
        // skin URL is never read.
        if (StringUtils.isNotEmpty(themeInfo.getLiveLockPreviewUrl())) {
            // The still lock image is loaded as well as the live video, and both are set to full
            // opacity.
            ImageLoader2.loadImage(holder.mIvImage, themeInfo.getLockPreviewUrl());
            startPreview(holder,themeInfo.getLiveLockPreviewUrl(),position);
            holder.mTXCloudVideoView.setAlpha(1.0f);
            holder.mIvImage.setAlpha(1.0f);
            // Each preview kind shares its overlay and tip drawables with its static counterpart:
            // lock here and in the static lock branch, skin in both skin branches, and one tip for
            // all desk branches.
            holder.mIvLockScreen.setImageResource(2131558425);
            holder.mIvLockScreen.setVisibility(View.VISIBLE);
            holder.mIvTip.setImageResource(2131558771);
        } else if (StringUtils.isNotEmpty(themeInfo.getLiveDeskPreviewUrl())) {
            ImageLoader2.loadImage(holder.mIvImage, themeInfo.getDeskPreviewUrl());
            startPreview(holder,themeInfo.getLiveDeskPreviewUrl(),position);
            holder.mTXCloudVideoView.setAlpha(1.0f);
            holder.mIvImage.setAlpha(1.0f);
            // The widget overlay appears only when a widget URL exists. Otherwise it is hidden, so
            // a recycled holder does not keep an earlier item's overlay.
            if (StringUtils.isNotEmpty(themeInfo.getDeskWidgetPreviewUrl())) {
                holder.mIvLockScreen.setVisibility(View.VISIBLE);
                ImageLoader2.loadWidgetImage(holder.mIvLockScreen, themeInfo.getDeskWidgetPreviewUrl());
            } else {
                holder.mIvLockScreen.setVisibility(View.GONE);
            }
            holder.mIvTip.setImageResource(2131558772);
        } else if (StringUtils.isNotEmpty(themeInfo.getLiveDeskPreviewUrlTwo())) {
            ImageLoader2.loadImage(holder.mIvImage, themeInfo.getDeskPreviewUrlTwo());
            startPreview(holder,themeInfo.getLiveDeskPreviewUrlTwo(),position);
            holder.mTXCloudVideoView.setAlpha(1.0f);
            holder.mIvImage.setAlpha(1.0f);
            if (StringUtils.isNotEmpty(themeInfo.getDeskWidgetPreviewUrlTwo())) {
                holder.mIvLockScreen.setVisibility(View.VISIBLE);
                ImageLoader2.loadWidgetImage(holder.mIvLockScreen, themeInfo.getDeskWidgetPreviewUrlTwo());
            } else {
                holder.mIvLockScreen.setVisibility(View.GONE);
            }
            holder.mIvTip.setImageResource(2131558772);
        } else if (StringUtils.isNotEmpty(themeInfo.getLiveSkinPreviewUrl())) {
            // Live skin clears the still image and dims the video to 0.4 instead. The static skin
            // branch dims the image to the same value.
            holder.mIvImage.setImageURI((String) null);
            startPreview(holder,themeInfo.getLiveSkinPreviewUrl(),position);
            holder.mTXCloudVideoView.setAlpha(0.4f);
            holder.mIvLockScreen.setImageResource(2131558473);
            holder.mIvLockScreen.setVisibility(View.VISIBLE);
            holder.mIvTip.setImageResource(2131558773);
        } else if (StringUtils.isNotEmpty(themeInfo.getDeskPreviewUrl())) {
            ImageLoader2.loadImage(holder.mIvImage, themeInfo.getDeskPreviewUrl());
            holder.mIvImage.setAlpha(1.0f);
            if (StringUtils.isNotEmpty(themeInfo.getDeskWidgetPreviewUrl())) {
                holder.mIvLockScreen.setVisibility(View.VISIBLE);
                ImageLoader2.loadWidgetImage(holder.mIvLockScreen, themeInfo.getDeskWidgetPreviewUrl());
            } else {
                holder.mIvLockScreen.setVisibility(View.GONE);
            }
            holder.mIvTip.setImageResource(2131558772);
        } else if (StringUtils.isNotEmpty(themeInfo.getDeskPreviewUrlTwo())) {
            ImageLoader2.loadImage(holder.mIvImage, themeInfo.getDeskPreviewUrlTwo());
            holder.mIvImage.setAlpha(1.0f);
            if (StringUtils.isNotEmpty(themeInfo.getDeskWidgetPreviewUrlTwo())) {
                holder.mIvLockScreen.setVisibility(View.VISIBLE);
                ImageLoader2.loadWidgetImage(holder.mIvLockScreen, themeInfo.getDeskWidgetPreviewUrlTwo());
            } else {
                holder.mIvLockScreen.setVisibility(View.GONE);
            }
            holder.mIvTip.setImageResource(2131558772);
        } else if (StringUtils.isNotEmpty(themeInfo.getLockPreviewUrl())) {
            holder.mIvLockScreen.setImageResource(2131558425);
            holder.mIvLockScreen.setVisibility(View.VISIBLE);
            ImageLoader2.loadImage(holder.mIvImage, themeInfo.getLockPreviewUrl());
            holder.mIvImage.setAlpha(1.0f);
            holder.mIvTip.setImageResource(2131558771);
        } else if (StringUtils.isNotEmpty(themeInfo.getSkinPreviewUrl())) {
            holder.mIvLockScreen.setImageResource(2131558473);
            holder.mIvLockScreen.setVisibility(View.VISIBLE);
            ImageLoader2.loadImage(holder.mIvImage, themeInfo.getSkinPreviewUrl());
            holder.mIvImage.setAlpha(0.4f);
            holder.mIvTip.setImageResource(2131558773);
        } else {
            // With no preview URL at all, the image and the overlay are hidden and
            // setImageResource(0) clears the tip drawable.
            holder.mIvImage.setVisibility(View.GONE);
            holder.mIvLockScreen.setVisibility(View.GONE);
            holder.mIvTip.setImageResource(0);
        }
        // The listener is replaced on every bind, so it always carries the themeInfo and position
        // of this bind.
        holder.rootView.setOnClickListener(view -> {
            onItemClicked(themeInfo, position, view);
        });
    }

    @Override
    public @NonNull
    RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        LayoutInflater layoutInflater = LayoutInflater.from(viewGroup.getContext());
        // Passing the parent without attaching lets the inflated root take its layout params from
        // the RecyclerView.
        View view = layoutInflater.inflate(2131427905, viewGroup, false);
        return new ThemeImageHolder(view);
    }


    /**
     * Holds the bound views plus the player of this holder's latest live preview; player stays
     * null until a live preview is first bound here.
     */
    public class ThemeImageHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_image)
         SimpleDraweeView mIvImage;
         @BindView(R.id.txCloudVideoView)
         TXCloudVideoView mTXCloudVideoView;
         @BindView(R.id.iv_lockscreen)
         SimpleDraweeView mIvLockScreen;
         @BindView(R.id.iv_tip)
         ImageView mIvTip;
        public View rootView;
        private TXVodPlayer player;
        public ThemeImageHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            // Fills the four @BindView fields through the generated binding, which must happen
            // before onBindViewHolder reads them.
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(ThemeInfo theme, int position);
    }

    private OnItemClickListener listener;

    /**
     * Clicks that arrive before a listener is set are dropped.
     */
    private void onItemClicked(ThemeInfo theme, int pos, final View v) {
        if (listener != null) {
            listener.onItemClick(theme, pos);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Releases each recorded player, then empties the list. If any release throws, the loop stops,
     * the clear is skipped and the error is only printed.
     */
    public void onDestroy() {
        try {
            for (PlayerInfo playerInfo : playerInfos) {
                if (playerInfo != null) {
                    playerInfo.destory();
                }
            }
            playerInfos.clear();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    /**
     * A null list is ignored and the current items stay. Any other list replaces the old one and
     * redraws every item.
     */
    public void setData(List<ThemeInfo> list) {
        if (list != null) {
            themes = list;
            notifyDataSetChanged();
        }
    }
}
