/*
 * Shows a list of Video items as cards, each bound by WaterFallVideoHolder and reporting taps to
 * an optional listener. The adapter keeps a reference to the caller's list rather than a copy, so
 * callers change that list and then call refreshItem or a notify method. A video stored on the
 * device shows a frame of the file as its cover. Other videos load a remote cover through
 * ImageLoader2.
 */
package com.android.theme.xiu.app.wallpaper.home;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.theme.xiu.R;
import com.android.theme.xiu.app.GlobalApp;
import com.android.theme.xiu.model.entity.Video;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.RequestOptions;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jess.arms.base.BaseRecViewHolder;

import java.io.File;
import java.util.List;

import app.util2.ImageLoader2;
import app.util2.StringUtils;
import app.util2.VideoUtils;

import app.util2.DensityUtils;

public class HighQualityVideoAdapter extends RecyclerView.Adapter {
    private List<Video> videos;
    private LayoutInflater inflater;
    private int currentIndex = 0;
    private int viewType = 6;
    private Activity activity;

    public HighQualityVideoAdapter(Activity activity, List<Video> videos) {
        this.activity = activity;
        this.videos = videos;
        inflater = LayoutInflater.from(activity);
    }

    public List<Video> getVideos() {
        return videos;
    }

    /**
     * Out-of-range or null-list positions are ignored, so a stale index from a caller never
     * reaches notifyItemChanged.
     */
    public void refreshItem(int position) {
        if (videos == null) {
            return;
        }

        if (position < 0 || position >= videos.size()) {
            return;
        }
        notifyItemChanged(position);
    }

    public interface OnVideoClickListener {
        void onVideoClick(Video video, int position);
    }

    private OnVideoClickListener listener;

    public void setListener(OnVideoClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        if (videos != null) {
            return videos.size();
        }
        return 0;
    }

    /**
     * A non-null entry gives type 6; a null entry falls back to the default type. An index outside
     * the list makes videos.get throw.
     */
    @Override
    public int getItemViewType(int position) {
        Video video;
        if (videos != null && (video = videos.get(position)) != null) {
            return 6;
        }
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Only type 6 holders are bound. A holder for a null entry is created but keeps whatever
        // it last showed.
        int itemViewType = holder.getItemViewType();
        if (itemViewType == 6) {
            ((WaterFallVideoHolder) holder).bind(videos.get(position), position);
        }
    }

    @Override
    public @NonNull
    RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Both branches inflate the same layout, so every view type gets a WaterFallVideoHolder.
        if (viewType == 6) {
            WaterFallVideoHolder waterFallVideoHolder = new WaterFallVideoHolder(inflater.inflate(R.layout.view_recycler_play_video_item_special, parent, false));
            return waterFallVideoHolder;
        }
        WaterFallVideoHolder waterFallVideoHolder = new WaterFallVideoHolder(inflater.inflate(R.layout.view_recycler_play_video_item_special, parent, false));
        return waterFallVideoHolder;
    }

    public class WaterFallVideoHolder extends BaseRecViewHolder {
        @BindView(R.id.img_view)
        SimpleDraweeView mIvCategoryIcon;
        @BindView(R.id.cv_container)
        CardView mCardView;
        public View rootView;
        @BindView(R.id.constraintLayout)
        RelativeLayout constraintLayout;

        public WaterFallVideoHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            ButterKnife.bind(this, itemView);
        }

        /**
         * Sets the card corners, sizes the image for the video's show type, picks a cover source,
         * then attaches the click handler. Any exception is printed and skipped, which can leave
         * the row half-bound.
         */
        public void bind(Video video, int position) {
            try {
                mCardView.setRadius(DensityUtils.dpToPx(activity, 12.0F));
                if (video != null) {
                    ViewGroup.LayoutParams layoutParams = constraintLayout.getLayoutParams();
                    // The image size comes from the container's layout params and the video's show
                    // type, not from the image's own params.
                    mIvCategoryIcon.setLayoutParams(VideoUtils.createLayoutParams(video.getShowType(), layoutParams.width, layoutParams.height));
                    String picUrl = video.getVideoUrl();
                    // Local video files show a frame of the video as the cover
                    if (!TextUtils.isEmpty(picUrl) && picUrl.contains("storage/emulated/0/") && new File(picUrl).exists()) {
                        Glide.with(GlobalApp.getContext())
                                .load(Uri.fromFile(new File(picUrl)))
                                .apply(new RequestOptions()
                                        .frame(500 * 1000)
                                        .format(DecodeFormat.PREFER_RGB_565))
                                .into(mIvCategoryIcon);
                    } else {
                        // The WebP cover is used only while the video is selected. Otherwise the
                        // standard cover is used, or the plain cover when the standard one is
                        // empty.
                        if (StringUtils.isNotEmpty(video.getCoverWebp()) && video.isSelected()) {
                            ImageLoader2.loadWebp(mIvCategoryIcon, video.getCoverWebp());
                        } else if (StringUtils.isNotEmpty(video.getCoverStand())) {
                            ImageLoader2.loadImage(mIvCategoryIcon, video.getCoverStand());
                        } else {
                            ImageLoader2.loadImage(mIvCategoryIcon, video.getCover());
                        }
                    }

                }
                // The click handler captures this bind's video and position, and reads listener at
                // click time. It is set even when video is null, so a tap then reports a null
                // video.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (listener != null) {
                            listener.onVideoClick(video, position);
                        }
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

}
