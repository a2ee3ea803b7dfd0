/*
 * Shows entries with a picture, a name and an image count, built on BaseRecAdapter. The picture
 * uses the cover URL when it passes isNotBlank and falls back to the image URL otherwise. Row taps
 * reach MouldListener with this adapter, the tapped view and the item fetched by position. This
 * works only for rows bound while a listener was set.
 */
package com.android.theme.xiu.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.theme.xiu.model.entity.MouldInfo;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jess.arms.base.BaseRecAdapter;
import com.jess.arms.base.BaseRecViewHolder;

import java.util.List;

import app.util.StringUtils;

import app.util2.ImageLoader2;

public class MouldAdapter extends BaseRecAdapter<MouldInfo, MouldAdapter.MouldHolder> {

    private Context context;
    private MouldListener listener;

    public MouldAdapter(Context context, List<MouldInfo> data) {
        super(data);
        this.context = context;
    }

    public void setListener(MouldAdapter.MouldListener listener) {
        this.listener = listener;
    }

    @Override
    public MouldHolder onCreateHolder() {
        return new MouldHolder(inflateView(2131427853));
    }

    @Override
    public void onBindHolder(MouldHolder holder, MouldInfo mouldInfo, int position) {
        if (StringUtils.isNotBlank(mouldInfo.getCoverUrl())) {
            ImageLoader2.load(holder.mIvImage, mouldInfo.getCoverUrl());
        } else {
            ImageLoader2.load(holder.mIvImage, mouldInfo.getImageUrl());
        }

        holder.mTvName.setText(mouldInfo.getName());
        // The count is formatted into a string resource, so the resource's placeholder must accept
        // the count's type or String.format throws.
        holder.mTvImgCount.setText(String.format(context.getString(2131755755), mouldInfo.getImgCount()));

        // A click listener is attached only when a listener exists at bind time. A listener set
        // later reaches only rows bound after that.
        if (listener != null) {
            holder.itemView.setOnClickListener(v -> onItemClick(position, v));
        }

    }

    private void onItemClick(int position, View view) {
        // Looks the item up by position through getItem at tap time, instead of using the item
        // captured at bind.
        listener.onMouldClick(this, view, getItem(position));
    }

    public class MouldHolder extends BaseRecViewHolder {

        @BindView(2131231602)
        SimpleDraweeView mIvImage;
        @BindView(2131233617)
        TextView mTvName;
        @BindView(2131233615)
        TextView mTvImgCount;

        public View itemRoot;

        public MouldHolder(View itemView) {
            super(itemView);
            itemRoot = itemView;
            ButterKnife.bind(this, itemView);
        }
    }

    public interface MouldListener {
        void onMouldClick(MouldAdapter adapter, View view, MouldInfo bean);
    }

}
