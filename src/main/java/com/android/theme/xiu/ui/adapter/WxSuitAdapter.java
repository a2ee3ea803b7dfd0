/*
 * Feeds a RecyclerView from a list of Video items and chooses one of three row holders per item
 * from its list show type. getItemViewType maps show types to view types 1 to 4.
 * onCreateViewHolder inflates the layout for that type, and onBindViewHolder casts the holder back
 * and calls its bind. Video rows create a TXVodPlayer per holder and record a PlayerInfo in
 * players, which pauseAll, resumeAll and onDestroy walk. Sound rows share the SoundPlayerTwo
 * singleton and pause all videos while a sound plays.
 */
package com.android.theme.xiu.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.theme.xiu.R;
import com.android.theme.xiu.app.themewidget.utils.SoundPlayerTwo;
import com.android.theme.xiu.model.entity.PlayerInfo;
import com.android.theme.xiu.model.entity.Video;
import com.android.theme.xiu.model.enums.EnumCollectQueryType;
import com.android.theme.xiu.model.enums.EnumShowType;
import com.android.theme.xiu.widget.image.CircleImageView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.tencent.rtmp.TXVodPlayConfig;
import com.tencent.rtmp.TXVodPlayer;
import com.tencent.rtmp.ui.TXCloudVideoView;

import java.util.ArrayList;
import java.util.List;

import app.util2.ImageLoader2;
import app.util2.ImageLoader2;
import util.Logger;
import app.util2.StoragePaths;
import app.util2.StringUtils;

public class WxSuitAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Each video bind appends one entry. Entries are removed by onDestroy, or when a holder's
     * player is replaced or released.
     */
    private ArrayList<PlayerInfo> players = new ArrayList<>();
    /**
     * Used for the video cache path, for creating players and for loading the sound row animation;
     * playVideoInHolder skips playback while it is null.
     */
    private Context context;
    /**
     * getItemCount reads this list without a null check, so it must be non-null; setData keeps
     * that by ignoring null.
     */
    private List<Video> videos = null;
    private LayoutInflater inflater;
    private OnItemClickListener itemClickListener;

    /**
     * The list is stored by reference, so the caller's later changes to it show up once the
     * adapter is notified.
     */
    public WxSuitAdapter(Context context, List<Video> videos) {
        this.context = context;
        this.videos = videos;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Stops the holder's previous player, then builds a new one and overwrites holder.player.
     * When context is null, nothing happens. Any exception is printed and swallowed.
     */
    private void playVideoInHolder(ThemeImageHolder holder, String url, int index) {
        try {
            if (context != null) {
                TXVodPlayConfig mPlayConfig = new TXVodPlayConfig();
                mPlayConfig.setCacheFolderPath(StoragePaths.getVideoCacheDir(context));
                mPlayConfig.setMaxCacheItems(16);

                // Releasing first means a rebound holder never has two players drawing into its
                // one video view, and the old PlayerInfo leaves players before the new one is
                // added.
                releaseHolderPlayer(holder);
                holder.player = new TXVodPlayer(context);
                holder.player.setRenderRotation(0);
                holder.player.setRenderMode(0);
                holder.player.setLoop(true);
                holder.player.setConfig(mPlayConfig);
                holder.player.setAutoPlay(true);
                holder.player.setMute(false);
                holder.player.setPlayerView(holder.mTXCloudVideoView);
                holder.player.startPlay(url);
                // The same PlayerInfo goes into both players and the holder, so
                // releaseHolderPlayer can later remove this exact entry by reference.
                PlayerInfo player = new PlayerInfo(holder.player, url, index);
                players.add(player);
                holder.playerInfo = player;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Stops the holder's player with stopPlay(true), removes its PlayerInfo from players and
     * clears both holder fields; with no player it does nothing, so a second call is harmless.
     */
    private void releaseHolderPlayer(ThemeImageHolder holder) {
        if (holder.player != null) {
            holder.player.stopPlay(true);
            players.remove(holder.playerInfo);
            holder.player = null;
            holder.playerInfo = null;
        }
    }

    /**
     * Resets the play icon of the sound row that last started playing, stops the shared sound player, then pauses
     * every video. A throw part way stops the loop for the remaining players.
     */
    public void pauseAll() {
        try {
            if (playingSoundHolder != null) {
                playingSoundHolder.mIvSoundPlay.setImageResource(2131167105);
            }
            SoundPlayerTwo.getInstance().stopSound();

            for (PlayerInfo player : players) {
                if (player != null) {
                    player.pause();
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Resumes each tracked video through PlayerInfo.resume but leaves the sound player alone; a
     * throw part way leaves the remaining entries paused.
     */
    public void resumeAll() {
        try {

            for (PlayerInfo player : players) {
                if (player != null) {
                    player.resume();
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    // Sound holder that last started playing, whose play icon is reset when playback is paused
    SoundHolder playingSoundHolder;

    /**
     * Each row's click lambda reads this field when tapped, so a listener set after binding still
     * applies, and null makes taps do nothing.
     */
    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        return videos.size();
    }

    /**
     * Example: an item whose list show type equals 提示音's value gets type 3 and so a SoundHolder.
     * 聊天皮肤 gives 4, both 朋友圈套图 types give 1 and 动态昵称 gives 2. Any other value, or a null list,
     * falls back to RecyclerView's default type 0, which onCreateViewHolder builds as a theme
     * image row.
     */
    @Override
    public int getItemViewType(int position) {
        if (videos != null) {
            Video video = videos.get(position);
            Logger.debug("getItemViewType", "video.getListShowType():" + video.getListShowType());
            if (video.getListShowType() == EnumShowType.聊天皮肤.getValue()) {
                return 4;
            }
            if (video.getListShowType() == EnumShowType.动态朋友圈套图.getValue() || video.getListShowType() == EnumShowType.静态朋友圈套图.getValue()) {
                return 1;
            }
            if (video.getListShowType() == EnumShowType.动态昵称.getValue()) {
                return 2;
            }
            if (video.getListShowType() == EnumShowType.提示音.getValue()) {
                return 3;
            }
        }

        return super.getItemViewType(position);
    }

    /**
     * Switches on the holder's own view type, not the item's, so each cast matches the class
     * onCreateViewHolder made for that type; types 1 and 4 both use ThemeImageHolder.bind.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        switch (holder.getItemViewType()) {
            case 1:
                ((ThemeImageHolder) holder).bind(videos.get(position), position);
                break;
            case 2:
                ((NickNameHolder) holder).bind(videos.get(position), position);
                break;
            case 3:
                ((SoundHolder) holder).bind(videos.get(position), position);
                break;

            case 4:
                ((ThemeImageHolder) holder).bind(videos.get(position), position);
                break;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Types 1, 4 and any unknown type share the theme image layout, while 2 and 3 inflate
        // their own; attachToRoot is false because RecyclerView adds the row itself.
        switch (viewType) {
            case 1:
                return new ThemeImageHolder(inflater.inflate(2131427926, parent, false));
            case 2:
                return new NickNameHolder(inflater.inflate(2131427925, parent, false));
            case 3:
                return new SoundHolder(inflater.inflate(2131427927, parent, false));
            case 4:
                return new ThemeImageHolder(inflater.inflate(2131427926, parent, false));
            default:
                return new ThemeImageHolder(inflater.inflate(2131427926, parent, false));
        }
    }

    /**
     * Row for chat skins and 朋友圈 sets; it may own a TXVodPlayer that draws into mTXCloudVideoView
     * and is tracked in the adapter's players list through playerInfo.
     */
    public class ThemeImageHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_image)
        SimpleDraweeView mIvImage;
        @BindView(R.id.iv_tip)
        ImageView mIvTip;
        public View rootView;
        @BindView(R.id.video_view)
        TXCloudVideoView mTXCloudVideoView;
        @BindView(R.id.iv_lock_screen)
        SimpleDraweeView mIvLockScreen;

        /**
         * Non-null only between playVideoInHolder and releaseHolderPlayer; playerInfo is always
         * set and cleared together with it.
         */
        private TXVodPlayer player;
        private PlayerInfo playerInfo;

        public ThemeImageHolder(View itemView) {
            super(itemView);
            this.rootView = itemView;
            ButterKnife.bind(this, itemView);
        }

        /**
         * Picks a branch by show type and media type. Non-image chat skins play looping video
         * dimmed to 0.4 alpha; image chat skins release any player and load a cover. Static sets,
         * dynamic sets and dynamic nicknames each load a cover into a different view with their
         * own loader and tip icon.
         */
        public void bind(Video video, int position) {
            if (video.getDetailShowType() == EnumShowType.聊天皮肤.getValue() && video.getType() != EnumCollectQueryType.图片.getValue()) {
                // position is passed as the index stored in this row's PlayerInfo.
                playVideoInHolder(this, video.getVideoUrl(), position);
                mTXCloudVideoView.setAlpha(0.4f);
                mIvLockScreen.setImageResource(2131167109);
                mIvLockScreen.setVisibility(View.VISIBLE);
                mIvTip.setImageResource(2131558773);
            } else if (video.getDetailShowType() == EnumShowType.聊天皮肤.getValue() && video.getType() == EnumCollectQueryType.图片.getValue()) {
                releaseHolderPlayer(this);
                mIvLockScreen.setImageResource(2131167109);
                mIvLockScreen.setVisibility(View.VISIBLE);
                mIvTip.setImageResource(2131558773);

                // Covers are tried as webp, then stand, then plain cover; e.g. an empty webp with
                // a non-empty stand loads the stand image, and if all three are empty mIvImage is
                // hidden.
                if (!TextUtils.isEmpty(video.getCoverWebp())) {
                    mIvImage.setVisibility(View.VISIBLE);
                    ImageLoader2.loadChatSkin(mIvImage, video.getCoverWebp());
                } else if (!TextUtils.isEmpty(video.getCoverStand())) {
                    mIvImage.setVisibility(View.VISIBLE);
                    ImageLoader2.loadChatSkin(mIvImage, video.getCoverStand());
                } else if (!TextUtils.isEmpty(video.getCover())) {
                    mIvImage.setVisibility(View.VISIBLE);
                    ImageLoader2.loadChatSkin(mIvImage, video.getCover());
                } else {
                    mIvImage.setVisibility(View.GONE);
                }
            } else if (video.getListShowType() == EnumShowType.静态朋友圈套图.getValue()) {
                mIvLockScreen.setVisibility(View.GONE);


                if (!TextUtils.isEmpty(video.getCoverWebp())) {
                    mIvImage.setVisibility(View.VISIBLE);
                    ImageLoader2.loadStaticImage(mIvImage, video.getCoverWebp());
                } else if (!TextUtils.isEmpty(video.getCoverStand())) {
                    mIvImage.setVisibility(View.VISIBLE);
                    ImageLoader2.loadStaticImage(mIvImage, video.getCoverStand());
                } else if (!TextUtils.isEmpty(video.getCover())) {
                    mIvImage.setVisibility(View.VISIBLE);
                    ImageLoader2.loadStaticImage(mIvImage, video.getCover());
                } else {
                    mIvImage.setVisibility(View.GONE);
                }
                mIvTip.setImageResource(2131166217);


            } else if (video.getDetailShowType() == EnumShowType.动态朋友圈套图.getValue()) {
                mIvLockScreen.setAlpha(1f);


                // Dynamic sets load into mIvLockScreen, not mIvImage, using the same webp, stand,
                // cover fallback and the dynamic image loader.
                if (!TextUtils.isEmpty(video.getCoverWebp())) {
                    mIvLockScreen.setVisibility(View.VISIBLE);
                    ImageLoader2.loadDynamicImage(mIvLockScreen, video.getCoverWebp());
                } else if (!TextUtils.isEmpty(video.getCoverStand())) {
                    mIvLockScreen.setVisibility(View.VISIBLE);
                    ImageLoader2.loadDynamicImage(mIvLockScreen, video.getCoverStand());
                } else if (!TextUtils.isEmpty(video.getCover())) {
                    mIvLockScreen.setVisibility(View.VISIBLE);
                    ImageLoader2.loadDynamicImage(mIvLockScreen, video.getCover());
                } else {
                    mIvLockScreen.setVisibility(View.GONE);
                }

                mIvTip.setImageResource(2131166217);


            } else if (video.getDetailShowType() == EnumShowType.动态昵称.getValue()) {

                // Dynamic nicknames use only the webp cover; with it empty the view is hidden and
                // nothing else is tried.
                if (StringUtils.isNotEmpty(video.getCoverWebp())) {
                    mIvLockScreen.setVisibility(View.VISIBLE);
                    ImageLoader2.loadNickname(mIvLockScreen, video.getCoverWebp());
                } else {
                    mIvLockScreen.setVisibility(View.GONE);
                }
                mIvTip.setImageResource(2131166216);

            }

            // The listener is replaced on every bind, so a recycled row reports the video and
            // position it is showing now.
            rootView.setOnClickListener(v -> {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(video, position);
                }
            });
        }
    }


    /**
     * Row for dynamic nicknames: loads only the webp cover into mIvImage, hides it when that is
     * empty, and forwards taps to the adapter's item listener.
     */
    public class NickNameHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_image)
        SimpleDraweeView mIvImage;
        @BindView(R.id.iv_lock_screen)
        ImageView mIvLockScreen;
        @BindView(R.id.iv_tip)
        ImageView mIvTip;
        public View rootView;

        public NickNameHolder(View itemView) {
            super(itemView);
            this.rootView = itemView;
            ButterKnife.bind(this, itemView);
        }

        public void bind(Video video, int position) {
            if (StringUtils.isNotEmpty(video.getCoverWebp())) {
                mIvImage.setVisibility(View.VISIBLE);
                ImageLoader2.loadNickname(mIvImage, video.getCoverWebp());
            } else {
                mIvImage.setVisibility(View.GONE);
            }

            mIvTip.setImageResource(2131167108);

            rootView.setOnClickListener(v -> {
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(video, position);
                }
            });

        }
    }


    /**
     * Row for notification sounds. It shows a cover with a fallback chain, restarts an animation
     * on the cover at each bind, and its play icon toggles the shared SoundPlayerTwo.
     */
    public class SoundHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_image)
        CircleImageView mIvImage;
        @BindView(R.id.iv_lock_screen)
        ImageView mIvLockScreen;
        @BindView(R.id.iv_tip)
        ImageView mIvTip;
        @BindView(R.id.iv_sound_play)
        ImageView mIvSoundPlay;
        public View rootView;

        public SoundHolder(View itemView) {
            super(itemView);
            this.rootView = itemView;
            ButterKnife.bind(this, itemView);
        }

        /**
         * When any sound is playing, from this row or another, a tap stops it, resets the recorded
         * row's icon and this row's icon, and resumes videos. Otherwise it pauses everything and
         * plays this video's audio. So tapping row B while row A plays only stops A; a second tap
         * on B is needed to start it.
         */
        private void toggleSound(Video video, View view) {
            if (SoundPlayerTwo.getInstance().isPlaying()) {
                resumeAll();
                SoundPlayerTwo.getInstance().stopSound();
                if (playingSoundHolder != null) {
                    playingSoundHolder.mIvSoundPlay.setImageResource(2131167105);
                }
                mIvSoundPlay.setImageResource(2131167105);
            } else {
                // pauseAll runs before playingSoundHolder is replaced, so the icon it resets is
                // the previous row's, not this one's.
                pauseAll();
                playingSoundHolder = this;
                mIvSoundPlay.setImageResource(2131167104);
                SoundPlayerTwo.getInstance().playSoundFromUrl(video.getAudioUrl(), new SoundPlayerTwo.OnVoiceCompletionListener() {
                    // On a natural end it resets the icon, stops the player and resumes videos, as
                    // the stop branch of toggleSound does.
                    @Override
                    public void onCompletion() {
                        mIvSoundPlay.setImageResource(2131167105);
                        SoundPlayerTwo.getInstance().stopSound();
                        resumeAll();
                    }
                }, false);
            }
        }

        private void onRootClicked(Video video, int position, View v) {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(video, position);
            }
        }

        public void bind(Video video, int position) {
            if (StringUtils.isNotEmpty(video.getCoverWebp())) {
                mIvImage.setVisibility(View.VISIBLE);
                ImageLoader2.load(mIvImage, video.getCoverWebp());
            } else if (StringUtils.isNotEmpty(video.getCoverStand())) {
                mIvImage.setVisibility(View.VISIBLE);
                ImageLoader2.load(mIvImage, video.getCoverStand());
            } else if (StringUtils.isNotEmpty(video.getCover())) {
                mIvImage.setVisibility(View.VISIBLE);
                ImageLoader2.load(mIvImage, video.getCover());
            } else {
                mIvImage.setVisibility(View.GONE);
            }

            mIvTip.setImageResource(2131166218);

            // Loaded and started on every bind, so a recycled row restarts the animation for its
            // new item.
            Animation anim = AnimationUtils.loadAnimation(WxSuitAdapter.this.context, R.anim.anim_7f01004d);
            mIvImage.startAnimation(anim);

            // The lambdas capture this bind's video, so a recycled row plays the audio of the item
            // it now shows.
            mIvSoundPlay.setOnClickListener(v -> {
                toggleSound(video, v);
            });
            rootView.setOnClickListener(v -> {
                onRootClicked(video, position, v);

            });
        }
    }


    /**
     * Receives the tapped Video and the position its row had at its last bind, which can be stale
     * after items move without a rebind.
     */
    public interface OnItemClickListener {
        void onItemClick(Video video, int position);
    }


    /**
     * Calls destory on each tracked PlayerInfo and then empties players, so later pauseAll and
     * resumeAll calls find nothing; a throw from one entry skips the rest and the clear.
     */
    public void onDestroy() {
        try {
            for (PlayerInfo item : players) {
                if (item != null) {
                    item.destory();
                }
            }
            players.clear();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * A null list is ignored so videos stays usable by getItemCount; otherwise the new list
     * replaces the old by reference and notifyDataSetChanged rebinds every row.
     */
    public void setData(List<Video> videos) {
        if (videos != null) {
            this.videos = videos;
            notifyDataSetChanged();
        }
    }

}
