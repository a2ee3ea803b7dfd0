package com.android.theme.xiu.ui.adapter;

import android.content.Context;
import android.view.View;

import com.android.theme.xiu.model.entity.Video;

import java.util.List;

/**
 * Grid of avatar images. Taps go to the listener given to setOnItemClickListener.
 */
public class AvatarAdapter extends AvatarGridAdapter<Video> {
    private OnItemClickListener listener;

    public AvatarAdapter(Context context, List<Video> videos) {
        super(videos);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected String coverOf(Video item) {
        return item.getCover();
    }

    @Override
    protected String titleOf(Video item) {
        return item.getName();
    }

    @Override
    protected void onItemTap(View view, Video item, int position) {
        if (listener != null) {
            listener.onItemClick(this, view, item);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(AvatarAdapter adapter, View view, Video item);
    }
}
