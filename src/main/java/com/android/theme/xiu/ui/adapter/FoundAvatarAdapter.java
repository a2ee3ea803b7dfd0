/*
 * Lists Category items as avatar tiles showing a name and the item's icon URL, and forwards taps
 * to an optional listener. The list given to the constructor is both handed to the base adapter
 * and kept for getData. Each bind fills the title and the icon, then sets a click handler that
 * calls dispatchClick. dispatchClick does nothing until setListener has supplied a listener.
 */
package com.android.theme.xiu.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.theme.xiu.model.entity.Category;
import com.beizi.ad.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jess.arms.base.BaseRecAdapter;
import com.jess.arms.base.BaseRecViewHolder;

import java.util.ArrayList;
import java.util.List;

import app.util2.ImageLoader2;

public class FoundAvatarAdapter extends BaseRecAdapter<Category, FoundAvatarAdapter.AvatarHolder> {
    private Context context;
    /**
     * Replaced by the constructor argument, so the initial empty list is never returned.
     */
    private List<Category> avatars = new ArrayList<>();
    private OnAvatarClickListener listener;

    public FoundAvatarAdapter(Context context, List<Category> photoCategorys) {
        super(photoCategorys,false);
        this.context = context;
        avatars = photoCategorys;
    }

    /**
     * Forwards the item and the position fixed at bind time; the view parameter is unused here.
     */
    private void dispatchClick(Category edictoryInfo, int position, View view) {
        if (listener != null) {
            listener.onItemClick(edictoryInfo, position);
        }
    }

    @Override
    public List<Category> getData() {
        return avatars;
    }

    @Override
    public AvatarHolder onCreateHolder() {
        return new AvatarHolder(inflateView(R.layout.item_found_avatar));
    }

    @Override
    public void onBindHolder(AvatarHolder holder, Category data, int position) {
        holder.mTvTitle.setText(data.getName());
        // Loads the icon URL rather than the image URL that the other Category adapters use.
        ImageLoader2.load(holder.mIvAvatarIcon, data.getIconUrl());
        // Setting the handler on each bind keeps a reused holder tied to its current item.
        holder.rootView.setOnClickListener(view -> dispatchClick(data, position, view));
    }

    public class AvatarHolder extends BaseRecViewHolder {
        public View rootView;
        @BindView(R.id.iv_avatar_icon)
        SimpleDraweeView mIvAvatarIcon;
        @BindView(R.id.tv_title)
        TextView mTvTitle;

        public AvatarHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }


    public void setListener(OnAvatarClickListener listener) {
        this.listener = listener;
    }

    public interface OnAvatarClickListener {
        void onItemClick(Category category, int position);
    }
}
