/*
 * Shows category names as text chips, and onBindHolder reads each Category's select flag to pick
 * the text colour and background. getData returns an internal list that starts empty. Clicks reach
 * onItemClicked, whose body is empty, so the selected look comes only from the flags already
 * stored in the Category objects.
 */
package com.android.theme.xiu.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.theme.xiu.model.entity.Category;
import com.beizi.ad.R;
import com.jess.arms.base.BaseRecAdapter;
import com.jess.arms.base.BaseRecViewHolder;

import java.util.ArrayList;
import java.util.List;

public class SubColumnsAdapter extends BaseRecAdapter<Category, SubColumnsAdapter.SubColumnHolder> {

    private List<Category> items = new ArrayList<>();

    @Override
    public List<Category> getData() {
        return items;
    }

    @Override
    public SubColumnHolder onCreateHolder() {

        return new SubColumnHolder(inflateView(2131427891));
    }


    @Override
    public void onBindHolder(SubColumnHolder holder, Category data, int pos) {

        holder.mTvTitle.setText(data.getName());

        // Selected entries get white text and a background resource. Unselected ones get another
        // colour and background 0, which removes a background left by a recycled selected row.
        if (data.isSelect()) {
            holder.mTvTitle.setTextColor(mContext.getResources().getColor(R.color.white));
            holder.mTvTitle.setBackgroundResource(2131165953);
        } else {
            holder.mTvTitle.setTextColor(mContext.getResources().getColor(2131034278));
            holder.mTvTitle.setBackgroundResource(0);
        }


        // The click target is the title view rather than the whole row, and the lambda captures
        // the data and position of this bind.
        holder.mTvTitle.setOnClickListener(view -> onItemClicked(data, pos, view));
    }


    private void onItemClicked(Category data, int pos, View view) {
    }


    public class SubColumnHolder extends BaseRecViewHolder {

        public View rootView;

        @BindView(R.id.tv_title)
        TextView mTvTitle;

        public SubColumnHolder(View view) {

            super(view);

            rootView = view;

            ButterKnife.bind(this, itemView);
        }
    }
}
