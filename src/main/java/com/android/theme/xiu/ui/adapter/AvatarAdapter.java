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
 * Grid of avatar images. The list is shared with the caller; setNewData tells the grid which part
 * of it is new. Taps go to the listener given to setOnItemClickListener.
 */
public class AvatarAdapter extends BaseRecAdapter<Video, AvatarAdapter.AvatarHolder> {
    private Context context;
    private OnItemClickListener listener;

    public AvatarAdapter(Context context, List<Video> videos) {
        super(videos, false);
        this.context = context;
    }

    /**
     * videos is the whole list; count items starting at startPosition are new. A start of 0 redraws
     * the whole grid.
     */
    public void setNewData(List<Video> videos, int startPosition, int count) {
        if (videos != getData()) {
            setNewData(videos);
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
    public AvatarHolder h() {
        return new AvatarHolder(e(R.layout.item_found_avatar));
    }

    @Override
    public void j(AvatarHolder holder, Video item, int position) {
        ImageLoader2.load(holder.ivAvatar, item.getCover());
        holder.tvTitle.setText(item.getName());
        holder.itemView.setOnClickListener(view -> {
            if (listener != null) {
                listener.onItemClick(AvatarAdapter.this, view, item);
            }
        });
    }

    public static class AvatarHolder extends BaseRecViewHolder {
        SimpleDraweeView ivAvatar;
        TextView tvTitle;

        public AvatarHolder(View itemView) {
            super(itemView);
            ivAvatar = itemView.findViewById(R.id.iv_avatar_icon);
            tvTitle = itemView.findViewById(R.id.tv_title);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(AvatarAdapter adapter, View view, Video item);
    }
}
