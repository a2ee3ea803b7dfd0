/*
 * Shows a list of HomeFunctionInfo entries as rows with a name and a remote icon, built on
 * BaseRecAdapter's onCreateHolder and onBindHolder hooks. Each row click goes through
 * dispatchItemClick to the optional OnItemClickListener with the entry and its position.
 */
package com.android.theme.xiu.ui.adapter;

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

public class HomeFunctionAdapter extends BaseRecAdapter<HomeFunctionInfo, HomeFunctionAdapter.HomeFunctionHolder> {

    private Context context;
    private List<HomeFunctionInfo> items;

    private OnItemClickListener listener;

    public HomeFunctionAdapter(Context context, List<HomeFunctionInfo> items) {
        super(items, false);
        this.context = context;
        this.items = items;
    }

    @Override
    public HomeFunctionHolder onCreateHolder() {
        return new HomeFunctionHolder(inflateView(2131427812));
    }

    @Override
    public void onBindHolder(HomeFunctionHolder holder, HomeFunctionInfo data, int position) {
        holder.mTvFunctionName.setText(data.getName());
        ImageLoader2.loadImage(holder.mIvFunctionIcon,data.getIconUrl());
        // The lambda captures the entry and the position passed to this bind, so a click reports
        // those values until the row is bound again.
        holder.root.setOnClickListener(v -> dispatchItemClick(data, position, v));
    }

    private void dispatchItemClick(HomeFunctionInfo data, int position, View v) {
        // The listener is read at click time, so setListener can come before or after rows are
        // bound, and with no listener a click does nothing.
        if (listener != null) {
            listener.onItemClick(data, position);
        }
    }

    @Override
    public List<HomeFunctionInfo> getData() {
        // Returns the same list object given to the constructor, so changes made to that list show
        // through here.
        return this.items;
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public class HomeFunctionHolder extends BaseRecViewHolder {

        @BindView(2131231540)
        SimpleDraweeView mIvFunctionIcon;

        @BindView(2131233529)
        TextView mTvFunctionName;

        public View root;

        public HomeFunctionHolder(View root) {
            super(root);
            this.root = root;
            ButterKnife.bind(this, itemView);
        }
    }
    public interface OnItemClickListener {
        void onItemClick(HomeFunctionInfo data, int position);
    }
}
