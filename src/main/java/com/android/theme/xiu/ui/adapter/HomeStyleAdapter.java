/*
 * Shows style cards in a list: each row loads a background image and an original image by URL,
 * fills in the name and description, and routes taps on its make-same text to one optional
 * listener. The adapter keeps its own reference to the item list. setNewData swaps that reference,
 * getData returns it, and each swap redraws every row.
 */
package com.android.theme.xiu.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.theme.xiu.model.entity.AiHomeStyleInfo;
import com.beizi.ad.R;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jess.arms.base.BaseRecAdapter;
import com.jess.arms.base.BaseRecViewHolder;

import java.util.List;

import app.util2.ImageLoader2;

public class HomeStyleAdapter extends BaseRecAdapter<AiHomeStyleInfo, HomeStyleAdapter.StyleHolder> {
    /**
     * Held apart from the list handed to the base class; after setNewData, this field, not the
     * constructor's list, is what getData returns.
     */
    private List<AiHomeStyleInfo> items;
    private Context context;

    //定义点击事件接口
    public interface OnItemClickListener {
        void onItemClick(RecyclerView.Adapter adapter, AiHomeStyleInfo data, int position);

    }

    /**
     * At most one listener is kept; setting another replaces it, and null makes taps do nothing.
     */
    private OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Passes the adapter itself, the bound item and its position to the listener; the tapped view
     * is not forwarded, and with no listener set the tap is dropped.
     */
    private void dispatchItemClick(AiHomeStyleInfo data, int position, View v) {
        if (listener != null) {
            listener.onItemClick(this, data, position);
        }
    }

    public HomeStyleAdapter(Context context, List<AiHomeStyleInfo> items) {
        super(items);
        this.context = context;
        this.items = items;
    }

    /**
     * Shows the given styles in place of the current ones.
     */
    public void setNewData(List<AiHomeStyleInfo> items) {
        this.items = items;
        // Needed because only the reference changed; the full refresh rebinds every visible row
        // against the new list.
        notifyDataSetChanged();
    }

    @Override
    public List<AiHomeStyleInfo> getData() {
        return items;
    }

    @Override
    public StyleHolder onCreateHolder() {
        return new StyleHolder(inflateView(2131427819));
    }

    @Override
    public void onBindHolder(StyleHolder holder, final AiHomeStyleInfo data, final int position) {
        ImageLoader2.load(holder.mSdvBg, data.getImgUrl());
        ImageLoader2.load(holder.mSdvOrigin, data.getOriginImgUrl());
        holder.mTvDesc.setText(data.getDesc());
        holder.mTvName.setText(data.getName());
        // Set again on every bind, replacing the handler from the holder's previous item, so a
        // recycled row reports the data and position it was last bound with.
        holder.mTvMakeSame.setOnClickListener(view -> {
            dispatchItemClick(data, position, view);
        });
    }

    /**
     * Its view fields are filled by ButterKnife.bind in the constructor, so they can be used as
     * soon as the holder exists.
     */
    public class StyleHolder extends BaseRecViewHolder {

        @BindView(2131233128)
        SimpleDraweeView mSdvBg;
        @BindView(2131233139)
        SimpleDraweeView mSdvOrigin;
        @BindView(R.id.tv_desc)
        TextView mTvDesc;
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(2131233606)
        TextView mTvMakeSame;
        public View rootView;

        public StyleHolder(View rootView) {
            super(rootView);
            this.rootView = rootView;
            ButterKnife.bind(this, itemView);

        }
    }
}
