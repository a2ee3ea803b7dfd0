/*
 * Shows function entries as rows with a cover image, a name and a use button. It builds on the
 * BaseRecAdapter base, which supplies inflation and per-item binding. Taps on the image and taps
 * on the use button go to separate MoreFunctionListener callbacks with the entry and its index.
 * When no listener is set, taps do nothing.
 */
package com.android.theme.xiu.ui.adapter;

import com.beizi.ad.R;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.theme.xiu.model.entity.HomeFunctionInfo;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jess.arms.base.BaseRecAdapter;
import com.jess.arms.base.BaseRecViewHolder;

import java.util.List;

import app.util2.ImageLoader2;

public class MoreFunctionAdapter extends BaseRecAdapter<HomeFunctionInfo, MoreFunctionAdapter.HomeFunctionHolder> {

    private Context context;
    private MoreFunctionListener listener;
    /**
     * Keeps its own reference to the list passed to the constructor, and getData returns that
     * reference.
     */
    private List<HomeFunctionInfo> data;

    public MoreFunctionAdapter(Context context, List<HomeFunctionInfo> data) {
        super(data,false);
        this.context = context;
        this.data = data;
    }


    @Override
    public List<HomeFunctionInfo> getData() {
        return data;
    }

    @Override
    public HomeFunctionHolder onCreateHolder() {
        return new HomeFunctionHolder(inflateView(2131427851));
    }

    @Override
    public void onBindHolder(HomeFunctionHolder holder, HomeFunctionInfo homeFunctionInfo, int position) {
        ImageLoader2.load(holder.mIvImage, homeFunctionInfo.getAdvCoverUrl());

        holder.mTvName.setText(homeFunctionInfo.getName());
        // Both click listeners are set on every bind, so a recycled row reports the entry and
        // index it was last bound to.
        holder.mTvUse.setOnClickListener(v -> onUseClick(homeFunctionInfo, position,v));

        holder.mIvImage.setOnClickListener(v -> onImageClick(homeFunctionInfo, position,v));
    }

    private void onUseClick(HomeFunctionInfo homeFunctionInfo, int position, View v) {
        // The listener is checked at tap time, so one set after binding still receives clicks.
        if (listener != null) {
            listener.onUseClick(homeFunctionInfo, position);
        }
    }

    private void onImageClick(HomeFunctionInfo homeFunctionInfo, int position, View v) {
        if (listener != null) {
            listener.onImageClick(homeFunctionInfo, position);
        }
    }

    public void setListener(MoreFunctionListener listener) {
        this.listener = listener;
    }

    /**
     * Host callbacks. position is the adapter index captured when the row was bound.
     */
    public interface MoreFunctionListener {
        void onUseClick(HomeFunctionInfo homeFunctionInfo, int position);

        void onImageClick(HomeFunctionInfo homeFunctionInfo, int position);
    }

    public class HomeFunctionHolder extends BaseRecViewHolder {

        @BindView(2131231558)
        SimpleDraweeView mIvImage;
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(2131233948)
        TextView mTvUse;

        public View itemRoot;

        public HomeFunctionHolder(View itemView) {
            super(itemView);
            itemRoot = itemView;
            ButterKnife.bind(this, itemView);
        }
    }
}
