/*
 * Lists Category items as tiles with a title and an image, and reports taps to one optional
 * listener. The constructor passes the list to the base adapter and also keeps it, and getData
 * returns that same reference. onBindHolder fills a holder from one item and attaches a click
 * handler. The handler goes through dispatchClick to whatever listener setListener stored; with
 * none set, taps do nothing.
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

public class DynamicsCategoryAdapter extends BaseRecAdapter<Category, DynamicsCategoryAdapter.CollectionHolder> {
    private Context context;
    /**
     * The constructor overwrites this field with its argument, so getData returns the caller's
     * list and never this empty one.
     */
    private List<Category> categories = new ArrayList<>();
    private OnCategoryClickListener listener;

    public DynamicsCategoryAdapter(Context context, List<Category> categories) {
        super(categories,false);
        this.context = context;
        this.categories = categories;
    }

    /**
     * Passes the item and the position captured when the holder was bound; the tapped view is not
     * forwarded.
     */
    private void dispatchClick(Category edictoryInfo, int position, View view) {
        if (listener != null) {
            listener.onItemClick(edictoryInfo, position);
        }
    }

    @Override
    public List<Category> getData() {
        return categories;
    }

    @Override
    public CollectionHolder onCreateHolder() {
        return new CollectionHolder(inflateView(R.layout.item_square_square));
    }

    @Override
    public void onBindHolder(CollectionHolder holder, Category data, int position) {
        holder.mTvTitle.setText(data.getName());
        ImageLoader2.load(holder.mIvCollectionIcon, data.getImageUrl());
        // The handler is replaced on every bind, so a recycled holder reports the item it
        // currently shows.
        holder.rootView.setOnClickListener(view -> dispatchClick(data, position, view));
    }

    public class CollectionHolder extends BaseRecViewHolder {
        public View rootView;
        @BindView(R.id.iv_collection_icon)
        SimpleDraweeView mIvCollectionIcon;
        @BindView(R.id.tv_title)
        TextView mTvTitle;

        public CollectionHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }


    public void setListener(OnCategoryClickListener listener) {
        this.listener = listener;
    }

    /**
     * Receives the tapped Category and its bound position.
     */
    public interface OnCategoryClickListener {
        void onItemClick(Category edictoryInfo, int position);
    }
}
