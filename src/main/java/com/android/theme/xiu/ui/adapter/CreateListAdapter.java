package com.android.theme.xiu.ui.adapter;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.theme.xiu.model.entity.Video;
import com.jess.arms.base.BaseRecAdapter;

import java.util.List;

import app.util2.ImageLoader2;

/**
 * Grid of user creations: each cell shows the cover and the name. The list is the caller's: the
 * adapter keeps a reference and is told which range changed.
 */
public class CreateListAdapter extends BaseRecAdapter<Video, CreateListAdapter.CreateHolder> {

    public interface OnItemClickListener {
        void onItemClick(CreateListAdapter adapter, View view, Video item, int position);
    }

    private final Activity activity;
    private OnItemClickListener onItemClickListener;

    public CreateListAdapter(Activity activity, List<Video> videos) {
        super(videos);
        this.activity = activity;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @Override
    public CreateHolder onCreateHolder() {
        FrameLayout cell = new FrameLayout(activity);
        int height = (int) (mContext.getResources().getDisplayMetrics().density * 280);
        cell.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        ImageView cover = new ImageView(activity);
        cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        cell.addView(cover, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        TextView name = new TextView(activity);
        name.setSingleLine(true);
        cell.addView(name, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        return new CreateHolder(cell, cover, name);
    }

    @Override
    public void onBindHolder(CreateHolder holder, Video video, int position) {
        holder.name.setText(video.getName());
        ImageLoader2.load(holder.cover, video.getCover());
        holder.itemView.setOnClickListener(v -> {
            int index = holder.getAdapterPosition();
            if (onItemClickListener != null && index != RecyclerView.NO_POSITION) {
                onItemClickListener.onItemClick(this, v, getData().get(index), index);
            }
        });
    }

    static class CreateHolder extends RecyclerView.ViewHolder {
        final ImageView cover;
        final TextView name;

        CreateHolder(View itemView, ImageView cover, TextView name) {
            super(itemView);
            this.cover = cover;
            this.name = name;
        }
    }
}
