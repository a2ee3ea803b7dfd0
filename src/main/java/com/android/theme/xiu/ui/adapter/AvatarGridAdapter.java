package com.android.theme.xiu.ui.adapter;

import android.view.View;
import android.widget.TextView;

import com.android.theme.xiu.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jess.arms.base.BaseRecAdapter;
import com.jess.arms.base.BaseRecViewHolder;

import java.util.List;

import app.util2.ImageLoader2;

/**
 * Grid over item_found_avatar: each item's picture and title. The list is shared with the caller;
 * setNewData(list, start, count) tells the grid which part of it is new. Subclasses say which
 * picture and title an item has and what a tap on it does.
 */
public abstract class AvatarGridAdapter<T> extends BaseRecAdapter<T, AvatarGridAdapter.AvatarHolder> {

    protected AvatarGridAdapter(List<T> items) {
        super(items, false);
    }

    /** The address of the item's picture. */
    protected abstract String coverOf(T item);

    /** The item's title. */
    protected abstract String titleOf(T item);

    /** A tap on the item at position. */
    protected abstract void onItemTap(View view, T item, int position);

    @Override
    public AvatarHolder onCreateHolder() {
        return new AvatarHolder(inflateView(R.layout.item_found_avatar));
    }

    @Override
    public void onBindHolder(AvatarHolder holder, T item, int position) {
        ImageLoader2.load(holder.ivAvatar, coverOf(item));
        holder.tvTitle.setText(titleOf(item));
        holder.itemView.setOnClickListener(view -> onItemTap(view, item, position));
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
}
