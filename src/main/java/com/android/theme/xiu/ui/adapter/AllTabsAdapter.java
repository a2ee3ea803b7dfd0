/*
 * Renders category tabs as text rows and marks a selected category with its own text colour and a
 * background. The context used for colours is read from each bound view.
 */
package com.android.theme.xiu.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.theme.xiu.model.entity.Category;
import com.beizi.ad.R;
import com.jess.arms.base.BaseRecAdapter;
import com.jess.arms.base.BaseRecViewHolder;

import java.util.List;

/**
 * 全部分类 标签
 */
public class AllTabsAdapter extends BaseRecAdapter<Category, AllTabsAdapter.SubVideoHolder> {

    private Context context;
    private List<Category> categories;

    private void onCategoryClick(Category category, int position, View v) {

    }

    @Override
    public List<Category> getData() {
        return categories;
    }


    @Override
    public SubVideoHolder onCreateHolder() {
        return new SubVideoHolder(inflateView(2131427776));
    }

    @Override
    public void onBindHolder(SubVideoHolder holder, Category category, int position) {
        //标签
        holder.mTvTitle.setText(category.getName());
        // Taken from the bound view on every bind, so the resource lookups below always have a
        // context.
        context = holder.mTvTitle.getContext();

        if (category.isSelect()) {
            holder.mTvTitle.setTextColor(context.getResources().getColor(2131034337));
            holder.mTvTitle.setBackgroundResource(2131166072);
        } else {
            holder.mTvTitle.setTextColor(context.getResources().getColor(2131034278));
            // Resource id 0 removes any background left from a previously selected row when this
            // holder is recycled.
            holder.mTvTitle.setBackgroundResource(0);
        }

        //事件监听
        holder.mTvTitle.setOnClickListener(v -> onCategoryClick(category, position, v));
    }

    /**
     * Holder for a tab row; ButterKnife fills mTvTitle from the row view.
     */
    public class SubVideoHolder extends BaseRecViewHolder {

        public View itemRoot;
        @BindView(R.id.tv_title)
        TextView mTvTitle;

        public SubVideoHolder(View itemView) {
            super(itemView);
            itemRoot = itemView;
            ButterKnife.bind(this, itemView);
        }
    }

}
