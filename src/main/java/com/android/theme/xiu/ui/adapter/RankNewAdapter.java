package com.android.theme.xiu.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.android.theme.xiu.R;
import com.android.theme.xiu.model.entity.Video;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jess.arms.base.BaseRecAdapter;
import com.jess.arms.base.BaseRecViewHolder;

import java.util.List;

import app.util2.ImageLoader2;

/**
 * Videos of one rank list: cover and name. Taps go to the listener given to
 * setOnVideoClickListener with the video and its position.
 */
public class RankNewAdapter extends BaseRecAdapter<Video, RankNewAdapter.RankHolder> {
    private Context context;
    private OnVideoClickListener listener;

    public RankNewAdapter(Context context, List<Video> videos) {
        super(videos, false);
        this.context = context;
    }

    public void setOnVideoClickListener(OnVideoClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RankHolder onCreateHolder() {
        return new RankHolder(inflateView(R.layout.item_found_avatar));
    }

    @Override
    public void onBindHolder(RankHolder holder, Video item, int position) {
        ImageLoader2.load(holder.ivCover, item.getCover());
        holder.tvName.setText(item.getName());
        holder.itemView.setOnClickListener(view -> {
            if (listener != null) {
                listener.onVideoClick(item, position);
            }
        });
    }

    public static class RankHolder extends BaseRecViewHolder {
        SimpleDraweeView ivCover;
        TextView tvName;

        public RankHolder(View itemView) {
            super(itemView);
            ivCover = itemView.findViewById(R.id.iv_avatar_icon);
            tvName = itemView.findViewById(R.id.tv_title);
        }
    }

    public interface OnVideoClickListener {
        void onVideoClick(Video video, int position);
    }
}
