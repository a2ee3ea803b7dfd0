/*
 * Shows a ranked list of Video items, each row with a two-digit rank, a rank-dependent color, the
 * title and a cover image. BaseRecAdapter calls onCreateHolder to inflate a HotVideoHolder and
 * onBindHolder with each item and its position; ButterKnife fills the holder's annotated fields
 * when the holder is built.
 */
package com.android.theme.xiu.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.util2.ImageLoader2;

import com.android.theme.xiu.model.entity.Video;
import com.beizi.ad.R;
import com.bumptech.glide.request.RequestOptions;
import com.jess.arms.base.BaseRecAdapter;
import com.jess.arms.base.BaseRecViewHolder;

public class HotVideoAdapter extends BaseRecAdapter<Video, HotVideoAdapter.HotVideoHolder> {

    @Override
    public HotVideoHolder onCreateHolder() {
        return new HotVideoHolder(inflateView(2131427839));
    }

    @Override
    public void onBindHolder(HotVideoHolder holder, final Video item, final int position) {

        int rank = position + 1;

        // Ranks below ten are prefixed with "0", so position 0 shows "01".
        holder.mPositionTv.setText(rank < 10 ? "0" + rank : String.valueOf(rank));

        //位置颜色
        int rankColorId = 2131034315;
        // The first three positions get their own colors; every later position keeps the default
        // color set just above.
        if (position == 0){
            rankColorId = 2131034336;
        }else if (position == 1){
            rankColorId = 2131034294;
        }else if (position == 2){
            rankColorId = 2131034291;
        }
        holder.mPositionTv.setTextColor(holder.mPositionTv.getContext().getResources().getColor(rankColorId));
        //标题
        holder.mTvTitle.setText(item.getName());

        // One resource serves as placeholder, fallback and error image, so a row without a usable
        // cover still shows an image.
        RequestOptions requestOptions = new RequestOptions().placeholder(2131558789).fallback(2131558789).error(2131558789);
        // An animated cover is preferred when present; otherwise the static cover is loaded with
        // the same options.
        if (item.getCoverGif() != null){
            ImageLoader2.loadGif(holder.mIvIcon,item.getCoverGif(),requestOptions);
        }else {
            ImageLoader2.loadImageWithOptions(holder.mIvIcon,item.getCover(), requestOptions);
        }

        holder.mLlHot.setOnClickListener((view) -> onVideoClick(item, position, view));
        holder.mTvSet.setOnClickListener((view) -> onSetClick(item, position, view));


    }


    public class HotVideoHolder extends BaseRecViewHolder {

        public View rootView;
        @BindView(R.id.tv_position)
        TextView   mPositionTv;
        @BindView(R.id.iv_icon)
        ImageView  mIvIcon;
        @BindView(R.id.tv_title)
        TextView   mTvTitle;
        @BindView(2131233748)
        TextView   mTvSet;
        @BindView(2131232497)
        LinearLayout mLlHot;

        public HotVideoHolder(View convertView) {
            super(convertView);
            this.rootView = convertView;
            // Fills the @BindView fields from itemView through the generated binding class.
            ButterKnife.bind(this, itemView);
        }
    }

    private void onVideoClick(Video video, int position, View v) {

    }

    private void onSetClick(Video video, int position, View v) {

    }

}
