/*
 * Shows a horizontal row of topic cards for a list of Video items that the caller owns. Each card
 * is inflated from one layout, and its holder fills in the cover, title and tags. A click turns
 * the card's current position back into a Video and passes it to an optional listener. The list is
 * kept by reference, so counting and binding always read the caller's list.
 */
package com.android.theme.xiu.app.wallpaper.main;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.theme.xiu.app.GlobalApp;
import com.android.theme.xiu.model.entity.Video;
import com.beizi.ad.R;
import com.bumptech.glide.Glide;

import java.util.List;

import app.util2.ImageLoader2;

public class CreateTabTopicAdapter extends RecyclerView.Adapter {

    private Activity activity;

    private List<Video> videos;

    Context context;

    private LayoutInflater inflater;

    OnTopicClickListener clickListener;

    public CreateTabTopicAdapter(Activity activity, List<Video> videos) {
        this.videos = videos;
        this.activity = activity;
        context = GlobalApp.getContext();
        inflater = LayoutInflater.from(activity);
    }

    /**
     * Returns null only when the list is null or empty. Any other position is passed straight to
     * List.get, so it must lie in 0..size-1.
     */
    public Video getVideo(int position) {
        if (videos == null || videos.isEmpty()) return null;
        return videos.get(position);
    }

    public void setClickListener(OnTopicClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        if (videos != null) {
            return videos.size();
        }
        return 0;
    }

    /**
     * The cast always holds, because onCreateViewHolder creates only HotSearchTopicViewHolder and
     * there is a single view type.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((HotSearchTopicViewHolder) holder).bind(videos.get(position), position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = new HotSearchTopicViewHolder(inflater.inflate(R.layout.item_theme_hot_search_topic_layout_b, parent, false));
        // The listener is checked when each holder is created. setClickListener must therefore run
        // before the list first lays out; holders created while it is null never get a click
        // handler.
        if (clickListener != null) {
            holder.itemView.setOnClickListener(v -> {
                // The position is read at click time, so a recycled card reports the item it
                // currently shows, not the one it was created for.
                Video video = getVideo(holder.getLayoutPosition());
                clickListener.onTopicClick(video);
            });
        }
        return holder;
    }

    public class HotSearchTopicViewHolder extends RecyclerView.ViewHolder {

        private final ImageView coverImage;
        private final TextView titleText;
        private final RelativeLayout cardLayout;
        private final TextView tagsText;

        HotSearchTopicViewHolder(@NonNull View itemView) {
            super(itemView);
            coverImage = itemView.findViewById(R.id.iv_cover_img);
            titleText = itemView.findViewById(R.id.tv_title);
            cardLayout = itemView.findViewById(R.id.rl_card_layout);
            tagsText = itemView.findViewById(R.id.tv_tags);
        }

        public void bind(Video video, int position) {
            if (video == null) return;
            // Without a cover URL the image view is cleared.
            if (video.getCoverStand() != null && !video.getCoverStand().isEmpty()) {
                ImageLoader2.load(coverImage, video.getCoverStand(), 1);
            } else {
                // A load still running for the earlier video would otherwise land afterwards.
                Glide.with(GlobalApp.getContext()).clear(coverImage);
                coverImage.setImageDrawable(null);
            }
            // Title and tags are set on every bind, so a recycled card never keeps the previous
            // item's text.
            titleText.setText(video.getName());
            tagsText.setText(video.getTags());

        }
    }

    public interface OnTopicClickListener {
        void onTopicClick(Video video);
    }
}
