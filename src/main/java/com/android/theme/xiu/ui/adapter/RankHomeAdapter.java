package com.android.theme.xiu.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.android.theme.xiu.R;
import com.android.theme.xiu.model.entity.HotThemeInfo;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jess.arms.base.BaseRecAdapter;
import com.jess.arms.base.BaseRecViewHolder;

import java.util.List;

import app.util2.ImageLoader2;

/**
 * Hot themes of the rank tab: cover and name. Taps go to the listener given to
 * setOnItemClickListener with the theme and its position.
 */
public class RankHomeAdapter extends BaseRecAdapter<HotThemeInfo, RankHomeAdapter.ThemeHolder> {
    private Context context;
    private OnItemClickListener listener;

    public RankHomeAdapter(Context context, List<HotThemeInfo> themes) {
        super(themes, false);
        this.context = context;
    }

    /**
     * themes is the whole list; count items starting at startPosition are new. A start of 0 redraws
     * the whole list.
     */
    public void setNewData(List<HotThemeInfo> themes, int startPosition, int count) {
        if (themes != getData()) {
            setNewData(themes);
            return;
        }
        if (startPosition <= 0) {
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(startPosition, count);
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public ThemeHolder h() {
        return new ThemeHolder(e(R.layout.item_found_avatar));
    }

    @Override
    public void j(ThemeHolder holder, HotThemeInfo item, int position) {
        ImageLoader2.load(holder.ivCover, item.getCoverImgUrl());
        holder.tvName.setText(item.getName());
        holder.itemView.setOnClickListener(view -> {
            if (listener != null) {
                listener.onItemClick(item, position);
            }
        });
    }

    public static class ThemeHolder extends BaseRecViewHolder {
        SimpleDraweeView ivCover;
        TextView tvName;

        public ThemeHolder(View itemView) {
            super(itemView);
            ivCover = itemView.findViewById(R.id.iv_avatar_icon);
            tvName = itemView.findViewById(R.id.tv_title);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(HotThemeInfo hotThemeInfo, int position);
    }
}
