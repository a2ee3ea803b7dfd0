package com.android.ring.mvp.ui.adapter;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.galmevio.client.domain.entity.VideoItem;
import com.jess.arms.base.BaseRecAdapter;
import com.jess.arms.base.BaseRecViewHolder;

import java.util.List;

/**
 * Video rings of a category in a grid: the cover and the name. A tap goes to the listener set
 * with k.
 */
public class VrbtListAdapter extends BaseRecAdapter<VideoItem, VrbtListAdapter.VideoHolder> {

    public VrbtListAdapter(List<VideoItem> videos) {
        super(videos);
    }

    @Override
    public VideoHolder onCreateHolder() {
        LinearLayout item = new LinearLayout(mContext);
        item.setOrientation(LinearLayout.VERTICAL);
        item.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        ImageView cover = new ImageView(mContext);
        cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        int height = (int) (220 * mContext.getResources().getDisplayMetrics().density);
        item.addView(cover, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        TextView name = new TextView(mContext);
        name.setSingleLine(true);
        item.addView(name);
        return new VideoHolder(item, cover, name);
    }

    @Override
    public void onBindHolder(VideoHolder holder, VideoItem video, int position) {
        holder.tvName.setText(video.getName());
        Glide.with(mContext).load(video.getImage_url()).into(holder.ivCover);
    }

    public static class VideoHolder extends BaseRecViewHolder {
        final ImageView ivCover;
        final TextView tvName;

        VideoHolder(LinearLayout view, ImageView cover, TextView name) {
            super(view);
            ivCover = cover;
            tvName = name;
        }
    }
}
