/*
 * Shows Category items as tiles with a title and an image, and reports taps to an optional
 * listener together with the adapter itself. The constructor's list goes to the base adapter and
 * is kept for getData. onBindHolder fills one holder and installs a click handler leading to
 * dispatchClick. That call is skipped while no listener has been set through setListener.
 */
package com.android.theme.xiu.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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

public class FoundCategoryAdapter extends BaseRecAdapter<Category, FoundCategoryAdapter.SubVideoHolder> {
    private Activity activity;
    /**
     * Overwritten by the constructor argument; getData returns that caller-supplied list.
     */
    private List<Category> categories = new ArrayList<>();
    private OnSubCategoryClickListener listener;

    public FoundCategoryAdapter(Activity activity, List<Category> categories) {
        super(categories, false);
        this.activity = activity;
        this.categories = categories;
    }

    private void dispatchClick(Category edictoryInfo, int position, View view) {
        // Passes this adapter so a listener shared by several adapters can tell which one was
        // tapped.
        if (listener != null) listener.onItemClick(this, edictoryInfo, position);
    }

    @Override
    public List<Category> getData() {
        return categories;
    }

    @Override
    public SubVideoHolder onCreateHolder() {
        return new SubVideoHolder(inflateView(R.layout.item_found_category));
    }

    @Override
    public void onBindHolder(SubVideoHolder holder, Category data, int position) {
        // Any exception while filling the holder is printed and swallowed, so that row may be left
        // partly filled, for example with its title set but no click handler.
        try {
            holder.mTvTitle.setText(data.getName());
            ImageLoader2.load(holder.mIvImage, data.getImageUrl());
            holder.rootView.setOnClickListener(view -> dispatchClick(data, position, view));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public class SubVideoHolder extends BaseRecViewHolder {
        public View rootView;
        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(R.id.iv_image)
        SimpleDraweeView mIvImage;

        public SubVideoHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }


    public void setListener(OnSubCategoryClickListener listener) {
        this.listener = listener;
    }

    public interface OnSubCategoryClickListener {
        /**
         * Gets the adapter that raised the tap, the tapped Category and its bound position.
         */
        void onItemClick(RecyclerView.Adapter adapter, Category category, int position);
    }
}
