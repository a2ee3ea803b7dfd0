/*
 * Preview grid for a list of wallpaper videos, including an add tile. Each holder binds one Video:
 * an item whose id is -7777 shows the add layout. Any other item loads a preview picture through a
 * fallback chain: portrait cover, landscape cover, local video frame, then remote video frame.
 * Cover, close and add taps go to a single listener. removeItem and setNewData change the shared
 * list and refresh the view.
 */
package com.android.theme.xiu.ui.adapter;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.theme.xiu.app.GlobalApp;
import com.android.theme.xiu.model.entity.Video;
import com.beizi.ad.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.facebook.drawee.view.SimpleDraweeView;

import java.io.File;
import java.util.List;

import app.util2.ImageLoader2;
import util.Logger;
import util.ScreenUtils;

/**
 * 自动壁纸 预览
 */
public class AutoWallpaperAdapter extends RecyclerView.Adapter<AutoWallpaperAdapter.ImageViewHolder> {

    private Context context;
    /**
     * Shared list read by getItemCount and bind, shrunk by removeItem and replaced by setNewData;
     * null counts as empty.
     */
    private List<Video> videos;
    private WallpaperActionListener listener;


    public AutoWallpaperAdapter(Context context, List<Video> videos) {
        this.context = context;
        this.videos = videos;
    }

    @Override
    public void onBindViewHolder(@NonNull ImageViewHolder holder, int position) {
        try {
            Logger.debug("devlog", " -> onBindViewHolder : " + position);
            // Any exception while binding, such as an index outside the list, is printed and the
            // row is left as it was.
            holder.bind(videos.get(position), position);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @NonNull
    @Override
    public ImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                2131427777, parent, false);
        return new ImageViewHolder(view);
    }

    public void setListener(WallpaperActionListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return videos != null ? videos.size() : 0;
    }


    public class ImageViewHolder extends RecyclerView.ViewHolder {
        private SimpleDraweeView cover;
        private ImageView closeButton;
        private LinearLayout addLayout;
        /**
         * Adapter position of the last bind; -1 before the first bind.
         */
        public int position = -1;

        ImageViewHolder(View itemView) {
            super(itemView);
            cover = itemView.findViewById(2131231748);
            closeButton = itemView.findViewById(R.id.iv_close);
            addLayout = itemView.findViewById(2131232418);
        }

        private void onCoverClick(Video video, View v) {
            if (listener != null) {
                listener.onVideoClick(video);
            }
        }

        private void onCloseClick(int position, View v) {
            if (listener != null) {
                listener.onCloseClick(position);
            }
        }

        private void onAddClick(View v) {
            if (listener != null) {
                listener.onAddClick();
            }
        }

        /**
         * Cover and close handlers capture the video and position of this bind. A null video skips
         * the preview and the cover handler, but close and add are still wired.
         */
        public void bind(Video video, int position) {
            try {
                //当前位置
                this.position = position;
                if (video != null) {
                    //播放地址
                    String videoUrl = video.getVideoUrl();

                    // The -7777 id marks the add tile: it shows addLayout and loads no preview.
                    if (video.getId() == -7777) {
                        addLayout.setVisibility(View.VISIBLE);
                    } else {
                        // Each fallback runs only when every earlier source is empty. For example,
                        // a video with no covers whose url contains storage/emulated/0/ and exists
                        // on disk gets a local frame; the same url missing on disk falls to the
                        // remote-frame branch. frame(500000) is in microseconds, so both video
                        // branches grab the frame at 0.5 s, center-cropped with 10 dp corners.
                        addLayout.setVisibility(View.GONE);
                        //当前壁纸预览
                        if (!TextUtils.isEmpty(videos.get(position).getCoverStand())) {
                            //加载竖图封面,加载线上预览图
                            ImageLoader2.load(cover, video.getCoverStand());
                        } else if (!TextUtils.isEmpty(video.getCover())) {
                            //加载横图预览图
                            ImageLoader2.load(cover, video.getCover());
                        } else if (!TextUtils.isEmpty(videoUrl) && videoUrl.contains("storage/emulated/0/") && new File(videoUrl).exists()) {
                            //本地动态壁纸,截取本地路径视频帧生成预览图
                            Glide.with(GlobalApp.getContext()).load(Uri.fromFile(new File(videoUrl))).apply(
                                    new RequestOptions().frame(500000).transforms(
                                            new CenterCrop(), new RoundedCorners(ScreenUtils.dpToPx(10)))
                            ).into(cover);
                        } else if (!TextUtils.isEmpty(videoUrl)) {
                            //其他,加载线上视频帧生成预览图
                            Glide.with(GlobalApp.getContext()).load(videoUrl).apply(
                                    new RequestOptions().frame(500000).transforms(
                                            new CenterCrop(), new RoundedCorners(ScreenUtils.dpToPx(10)))
                            ).into(cover);
                        }
                    }

                    //事件监听
                    cover.setOnClickListener(v -> onCoverClick(video, v));
                }

                // Close and add listeners are set on every row, including the add tile and rows
                // with a null video.
                closeButton.setOnClickListener(v -> onCloseClick(position, v));
                addLayout.setOnClickListener(v -> onAddClick(v));

            } catch (Throwable e) {
                e.printStackTrace();
            }

        }

    }

    /**
     * Positions at or past the end are ignored; a full refresh follows so every row rebinds with
     * its new position.
     */
    public void removeItem(int position) {
        try {
            if (videos == null || videos.isEmpty()) {
                return;
            }
            if (position < videos.size()) {
                videos.remove(position);
                notifyDataSetChanged();
            }

        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 数据更新
     */
    public void setNewData(List<Video> data, int i, int needNotify) {
        // Null or empty data is ignored and the current list kept. Otherwise, when i is above 1,
        // only needNotify rows starting at index i are announced: i=10 and needNotify=5 announce
        // rows 10 to 14. When i is 1 or less, the whole list refreshes.
        if (data != null && !data.isEmpty()) {
            videos = data;
            if (i > 1) {
                notifyItemRangeInserted(i, needNotify);
            } else {
                notifyDataSetChanged();
            }
        }
    }

    /**
     * Callbacks for the three row actions: preview tap with its video, close with the position,
     * add with no arguments.
     */
    public interface WallpaperActionListener {
        void onVideoClick(Video video);

        void onCloseClick(int position);

        void onAddClick();
    }

}
