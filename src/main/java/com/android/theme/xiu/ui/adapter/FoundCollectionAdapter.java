/*
 * Lists CompilationInfo items as tiles showing each compilation's name and image, and passes taps
 * to an optional listener. It inflates the same tile layout as DynamicsCategoryAdapter and binds
 * it through the same view ids. The constructor's list is both given to the base adapter and kept
 * for getData. onBindHolder fills the views, then wires a click handler through dispatchClick.
 * dispatchClick ignores taps while no listener is set.
 */
package com.android.theme.xiu.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.theme.xiu.model.entity.CompilationInfo;
import com.beizi.ad.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jess.arms.base.BaseRecAdapter;
import com.jess.arms.base.BaseRecViewHolder;

import java.util.ArrayList;
import java.util.List;

import app.util2.ImageLoader2;

public class FoundCollectionAdapter extends BaseRecAdapter<CompilationInfo, FoundCollectionAdapter.CollectionHolder> {
    private Context context;
    /**
     * Always replaced in the constructor, so this empty list is never exposed by getData.
     */
    private List<CompilationInfo> collections = new ArrayList<>();
    private OnCollectionClickListener listener;

    public FoundCollectionAdapter(Context context, List<CompilationInfo> compilationVideoMultiItems) {
        super(compilationVideoMultiItems, false);
        this.context = context;
        collections = compilationVideoMultiItems;
    }

    /**
     * Hands the listener the item and the position recorded when the holder was last bound; the
     * view argument goes unused.
     */
    private void dispatchClick(CompilationInfo edictoryInfo, int position, View view) {
        if (listener != null) {
            listener.onItemClick(edictoryInfo, position);
        }
    }

    @Override
    public List<CompilationInfo> getData() {
        return collections;
    }

    @Override
    public CollectionHolder onCreateHolder() {
        return new CollectionHolder(inflateView(R.layout.item_square_square));
    }

    @Override
    public void onBindHolder(CollectionHolder holder, CompilationInfo data, int position) {
        // Takes the name and image from the compilation fields rather than from a Category.
        holder.mTvTitle.setText(data.getCompilationName());
        ImageLoader2.load(holder.mIvCollectionIcon, data.getCompilationImgUrl());
        // Reset on every bind, so a recycled tile reports the compilation it now shows.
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


    public void setListener(OnCollectionClickListener listener) {
        this.listener = listener;
    }

    public interface OnCollectionClickListener {
        void onItemClick(CompilationInfo edictoryInfo, int position);
    }
}
