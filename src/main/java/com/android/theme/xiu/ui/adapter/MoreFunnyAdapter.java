/*
 * Shows entries as rows with a title and an icon, built on the BaseRecAdapter base. A tap anywhere
 * on a row goes to MoreFunnyListener with the entry and its bound index. The tap is dropped when
 * no listener is set.
 */
package com.android.theme.xiu.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.theme.xiu.model.entity.AmuseInfo;
import com.beizi.ad.R;
import com.jess.arms.base.BaseRecAdapter;
import com.jess.arms.base.BaseRecViewHolder;

import java.util.ArrayList;
import java.util.List;

import app.util2.ImageLoader2;

public class MoreFunnyAdapter extends BaseRecAdapter<AmuseInfo, MoreFunnyAdapter.MoreAmuseHolder> {

    private Context context;
    private MoreFunnyListener listener;
    /**
     * The empty list only serves field initialization. The constructor replaces it with the
     * caller's list, even when that list is null, and getData returns it.
     */
    private List<AmuseInfo> data = new ArrayList<>();

    @Override
    public List<AmuseInfo> getData() {
        return data;
    }

    public MoreFunnyAdapter(Context context, List<AmuseInfo> data) {
        super(data);
        this.context = context;
        this.data = data;
    }

    public void setListener(MoreFunnyListener listener) {
        this.listener = listener;
    }

    @Override
    public MoreAmuseHolder onCreateHolder() {
        return new MoreAmuseHolder(inflateView(2131427852));
    }

    @Override
    public void onBindHolder(MoreAmuseHolder holder, AmuseInfo amuseInfo, int position) {
        holder.mTvTitle.setText(amuseInfo.getName());
        ImageLoader2.load(holder.mIvFunnyIcon, amuseInfo.getIconUrl(), 12);
        // A fresh click listener is set on each bind, so a recycled row reports the entry it now
        // shows.
        holder.itemRoot.setOnClickListener(v -> onItemClick(amuseInfo, position,v));
    }

    private void onItemClick(AmuseInfo amuseInfo, int position, View v) {
        // Checked at tap time, so a listener set after binding still gets clicks.
        if (listener != null) {
            listener.onItemClick(amuseInfo, position);
        }
    }

    public interface MoreFunnyListener {
        void onItemClick(AmuseInfo amuseInfo, int position);
    }

    public class MoreAmuseHolder extends BaseRecViewHolder {

        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(2131231541)
        ImageView mIvFunnyIcon;
        public View itemRoot;

        public MoreAmuseHolder(View itemView) {
            super(itemView);
            itemRoot = itemView;
            ButterKnife.bind(this, itemView);
        }
    }
}
