/*
 * Recycler adapter that shows each PermissionEntity as a row from layout_permission_dalog_item,
 * with a description plus an icon and text colour marking the permission opened or closed. Rows
 * whose entity is not visible are set to GONE rather than removed, so positions still match the
 * data list.
 */
package com.android.theme.xiu.widget;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.theme.xiu.R;
import com.android.theme.xiu.app.GlobalApp;
import com.jess.arms.base.BaseRecAdapter;
import com.jess.arms.base.BaseRecViewHolder;

import app.item.PermissionEntity;

public class PermissionGuideDialogAdapter extends
        BaseRecAdapter<PermissionEntity, PermissionGuideDialogAdapter.VideoViewHolder> {

    @Override
    public VideoViewHolder onCreateHolder() {
        return new VideoViewHolder(inflateView(R.layout.layout_permission_dalog_item));
    }

    @Override
    public void onBindHolder(VideoViewHolder holder, PermissionEntity data, int position) {
        // Both branches set visibility because holders are reused; setting only GONE would leave a
        // recycled row hidden for a visible entity.
        if (!data.isVisible()) {
            holder.rootView.setVisibility(View.GONE);
        } else {
            holder.rootView.setVisibility(View.VISIBLE);
        }
        holder.tvPermissitonDesc.setText(data.getDescResId());
        // A closed permission gets the grey colour and the closed icon; an opened one gets the
        // highlight colour and the opened icon.
        holder.tvPermissitonDesc.setTextColor(Color.parseColor(!data.isOpened() ? "#B9BABD" : "#FF3C6E"));
        holder.ivState.setImageDrawable(GlobalApp
                .getContext()
                .getResources()
                .getDrawable(!data.isOpened() ? R.drawable.icon_permission_closed : R.drawable.icon_permission_opened));
    }

    public class VideoViewHolder extends BaseRecViewHolder {


        @BindView(R.id.tv_permisson_desc)
        TextView tvPermissitonDesc;

        @BindView(R.id.iv_state)
        ImageView ivState;

        public View rootView;


        public VideoViewHolder(View itemView) {
            super(itemView);
            this.rootView = itemView;
            ButterKnife.bind(this,itemView);
        }
    }
}
