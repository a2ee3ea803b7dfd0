/*
 * Shows one creator's productions as cover thumbnails, in either a square or a regular container
 * chosen by the show type passed to the constructor. onBindHolder toggles the two containers and
 * loads the cover into the visible one through loadCover. Row taps are forwarded, with the item
 * and position, to the listener set by setListener.
 */
package com.android.theme.xiu.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.theme.xiu.R;
import com.android.theme.xiu.app.GlobalApp;
import com.android.theme.xiu.model.entity.Video;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jess.arms.base.BaseRecAdapter;
import com.jess.arms.base.BaseRecViewHolder;

import java.util.List;

import app.util2.ImageLoader2;
import app.util2.StringUtils;

public class HomeCreateSubAdapter extends BaseRecAdapter<Video,
        HomeCreateSubAdapter.HomeCreateSubHolder> {

    public interface OnItemClickListener {
        void onItemClick(Video item, int position);
    }

    private List<Video> items;
    private Context context;
    private int showType;
    /**
     * Read at tap time, so a listener set after binding still receives clicks. While it is null,
     * taps do nothing.
     */
    private OnItemClickListener listener;

    public HomeCreateSubAdapter(Context context, int showType, List<Video> mList) {
        super(mList);
        this.context = context;
        this.showType = showType;
        this.items = mList;
    }

    @Override
    public List<Video> getData() {
        return items;
    }

    @Override
    public HomeCreateSubHolder onCreateHolder() {
        return new HomeCreateSubHolder(inflateView(R.layout.item_home_create_sub));
    }

    @Override
    public void onBindHolder(HomeCreateSubHolder holder, Video item, int position) {
        // Both visibilities are set on every bind because one layout holds both containers and
        // holders are reused. Any showType other than 2 uses the regular container.
        if (showType == 2) {// 2: square container
            holder.clContainerSquare.setVisibility(View.VISIBLE);
            holder.clContainer.setVisibility(View.GONE);
            loadCover(holder.ivProductionSquare, item);
        } else {
            holder.clContainerSquare.setVisibility(View.GONE);
            holder.clContainer.setVisibility(View.VISIBLE);
            loadCover(holder.ivProduction, item);
        }

        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // item and position are the values captured at bind time.
                if (listener != null) {
                    listener.onItemClick(item, position);
                }
            }
        });
    }

    /**
     * Covers are chosen in order: coverStand if valid, then cover, then a frame taken from the
     * video itself. If all three are empty, the cell is cleared.
     */
    private static void loadCover(SimpleDraweeView cover, Video item) {
        String videoUrl = item.getVideoUrl();
        // coverStand is checked with StringUtils.isValid, while the other two sources use
        // TextUtils.isEmpty.
        if (StringUtils.isValid(item.getCoverStand())) {
            ImageLoader2.loadImage(cover, item.getCoverStand());
        } else if (!TextUtils.isEmpty(item.getCover())) {
            ImageLoader2.loadImage(cover, item.getCover());
        } else if (!TextUtils.isEmpty(videoUrl)) {
            // Glide decodes a still from the video. frame takes its time in microseconds, so
            // 500000 picks the frame half a second in, cropped to fill the cell.
            Glide.with(GlobalApp.getContext())
                    .load(videoUrl)
                    .apply(new RequestOptions().frame(500000).centerCrop())
                    .into(cover);
        } else {
            // Clearing both the Glide request and the image URI stops a recycled cell from keeping
            // the previous item's cover.
            Glide.with(GlobalApp.getContext()).clear(cover);
            cover.setImageURI((String) null);
        }
    }

    public class HomeCreateSubHolder extends BaseRecViewHolder {

        @BindView(R.id.cl_container)
        RelativeLayout clContainer;
        @BindView(R.id.iv_production)
        SimpleDraweeView ivProduction;
        @BindView(R.id.cl_container_square)
        RelativeLayout clContainerSquare;
        @BindView(R.id.iv_production_square)
        SimpleDraweeView ivProductionSquare;

        public View rootView;

        public HomeCreateSubHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            // ButterKnife fills the @BindView fields here, and they stay null until this runs.
            ButterKnife.bind(this, itemView);
        }
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
