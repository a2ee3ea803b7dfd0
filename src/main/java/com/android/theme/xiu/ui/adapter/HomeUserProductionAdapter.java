/*
 * Shows videos as cards with a cover, the creator's avatar and the creator's name. The cover
 * prefers the standing cover and falls back to the plain one. Each row's itemView gets a click
 * handler that passes the video, its bind position and the view to onItemClicked.
 */
package com.android.theme.xiu.ui.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.theme.xiu.model.entity.Video;
import com.android.theme.xiu.widget.image.CircleImageView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jess.arms.base.BaseRecAdapter;
import com.jess.arms.base.BaseRecViewHolder;

import java.util.List;

import app.util.StringUtils;

import app.util2.ImageLoader2;
import app.util2.ImageLoader2;

public class HomeUserProductionAdapter extends BaseRecAdapter<Video, HomeUserProductionAdapter.HomeUserProductionHolder> {

    private List<Video> videos;

    private void onItemClicked(Video data, int position, View v) {

    }

    @Override
    public List<Video> getData() {
        return videos;
    }

    @Override
    public HomeUserProductionHolder onCreateHolder() {
        return new HomeUserProductionHolder(inflateView(2131427907));
    }

    @Override
    public void onBindHolder(HomeUserProductionHolder holder, final Video data, final int position) {
        // Uses getCoverStand when StringUtils reports it as not blank; otherwise getCover is
        // loaded, even if it is blank too.
        if (StringUtils.isNotBlank(data.getCoverStand())) {
            ImageLoader2.load(holder.mIvImage, data.getCoverStand());
        } else {
            ImageLoader2.load(holder.mIvImage, data.getCover());
        }
        // The avatar goes through ImageLoader2, while the cover goes through ImageLoader2.
        ImageLoader2.load(holder.mIvAvatar, data.getCreatorAvatar());
        holder.mTvName.setText(data.getCreator());
        // Replaced on every bind, so a reused row passes along its current video and position.
        holder.itemView.setOnClickListener(view -> {
            onItemClicked(data, position, view);
        });
    }

    /**
     * Its three view fields are filled by ButterKnife.bind in the constructor.
     */
    public class HomeUserProductionHolder extends BaseRecViewHolder {
        public View rootView;
        @BindView(2131231637)
        SimpleDraweeView mIvImage;
        @BindView(2131231512)
        CircleImageView mIvAvatar;
        @BindView(2131233477)
        TextView mTvName;


        public HomeUserProductionHolder(View rootView) {
            super(rootView);
            this.rootView = rootView;
            ButterKnife.bind(this, itemView);

        }
    }
}
