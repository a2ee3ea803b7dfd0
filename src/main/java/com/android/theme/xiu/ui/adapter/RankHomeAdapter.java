package com.android.theme.xiu.ui.adapter;

import android.content.Context;
import android.view.View;

import com.android.theme.xiu.model.entity.HotThemeInfo;

import java.util.List;

/**
 * Hot themes of the rank tab: cover and name. Taps go to the listener given to
 * setOnItemClickListener with the theme and its position.
 */
public class RankHomeAdapter extends AvatarGridAdapter<HotThemeInfo> {
    private OnItemClickListener listener;

    public RankHomeAdapter(Context context, List<HotThemeInfo> themes) {
        super(themes);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    protected String coverOf(HotThemeInfo item) {
        return item.getCoverImgUrl();
    }

    @Override
    protected String titleOf(HotThemeInfo item) {
        return item.getName();
    }

    @Override
    protected void onItemTap(View view, HotThemeInfo item, int position) {
        if (listener != null) {
            listener.onItemClick(item, position);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(HotThemeInfo hotThemeInfo, int position);
    }
}
