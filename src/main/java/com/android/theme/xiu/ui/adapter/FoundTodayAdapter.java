/*
 * Shows Video items as image-only tiles and forwards taps to an optional listener. The
 * constructor's list is handed to the base adapter and kept for getData. onBindHolder picks a
 * cover URL and loads it, then sets a click handler that goes through dispatchClick. dispatchClick
 * does nothing until setListener has supplied a listener.
 */
package com.android.theme.xiu.ui.adapter;

import android.content.Context;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.theme.xiu.model.entity.Video;
import com.beizi.ad.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jess.arms.base.BaseRecAdapter;
import com.jess.arms.base.BaseRecViewHolder;

import java.util.ArrayList;
import java.util.List;

import app.util2.ImageLoader2;
import app.util2.StringUtils;

public class FoundTodayAdapter extends BaseRecAdapter<Video, FoundTodayAdapter.TodayHolder> {
    private Context context;
    /**
     * The constructor replaces this with its argument, so getData returns the caller's list.
     */
    private List<Video> videos = new ArrayList<>();
    private OnTodayClickListener listener;

    public FoundTodayAdapter(Context context, List<Video> data) {
        super(data, false);
        this.context = context;
        this.videos = data;
    }

    /**
     * Sends the listener the video and the position captured at bind time; the tapped view is not
     * passed.
     */
    private void dispatchClick(Video edictoryInfo, int position, View view) {
        if (listener != null) {
            listener.onItemClick(edictoryInfo, position);
        }
    }

    @Override
    public List<Video> getData() {
        return videos;
    }

    @Override
    public TodayHolder onCreateHolder() {
        return new TodayHolder(inflateView(R.layout.item_found_today));
    }

    @Override
    public void onBindHolder(TodayHolder holder, Video data, int position) {
        // Prefer the portrait cover, fall back to the regular one
        if (StringUtils.isNotEmpty(data.getCoverStand())) {
            ImageLoader2.load(holder.mIvTodayIcon, data.getCoverStand());
        } else {
            // Reached when the stand cover is empty; the regular cover is loaded without any
            // further check.
            ImageLoader2.load(holder.mIvTodayIcon, data.getCover());
        }
        // Rebound on each bind, so a reused holder reports the video it currently shows.
        holder.rootView.setOnClickListener(view -> dispatchClick(data, position, view));
    }

    public class TodayHolder extends BaseRecViewHolder {
        public View rootView;
        @BindView(R.id.iv_today_icon)
        SimpleDraweeView mIvTodayIcon;

        public TodayHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }


    public void setListener(OnTodayClickListener listener) {
        this.listener = listener;
    }

    public interface OnTodayClickListener {
        void onItemClick(Video infoVideo, int position);
    }
}
