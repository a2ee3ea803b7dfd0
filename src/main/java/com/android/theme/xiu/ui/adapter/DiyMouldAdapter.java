/*
 * Shows DiyMouldInfo items as rows with a preview image, a name and a description. onCreateHolder
 * inflates the row layout and wraps it in a DiyMouldHolder, whose constructor binds the three
 * views through ButterKnife. onBindHolder then fills those views from one item. This adapter
 * attaches no click handling.
 */
package com.android.theme.xiu.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.theme.xiu.model.entity.DiyMouldInfo;
import com.beizi.ad.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jess.arms.base.BaseRecAdapter;
import com.jess.arms.base.BaseRecViewHolder;

import app.util2.StringUtils;

import app.util2.ImageLoader2;

public class DiyMouldAdapter extends BaseRecAdapter<DiyMouldInfo, DiyMouldAdapter.DiyMouldHolder> {
    @Override
    public DiyMouldHolder onCreateHolder() {
        return new DiyMouldHolder(inflateView(R.layout.item_diy_mould));
    }

    @Override
    public void onBindHolder(DiyMouldHolder holder, DiyMouldInfo data, int position) {
        // A blank preview URL clears the image with a null URI instead of loading one. This way a
        // recycled holder does not keep the previous item's picture.
        if (StringUtils.isNotBlank(data.getPreviewImgUrl()))
            ImageLoader2.load(holder.mIvImage, data.getPreviewImgUrl());
        else
            holder.mIvImage.setImageURI((String) null);
        holder.mTvName.setText(data.getName());
        holder.mTvDesc.setText(data.getInfoText());
    }

    public class DiyMouldHolder extends BaseRecViewHolder {
        public View rootView;
        @BindView(2131231602)
        SimpleDraweeView mIvImage;
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_desc)
        TextView mTvDesc;

        public DiyMouldHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }
}
