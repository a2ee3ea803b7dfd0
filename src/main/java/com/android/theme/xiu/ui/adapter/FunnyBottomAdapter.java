package com.android.theme.xiu.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.theme.xiu.model.entity.AmuseInfo;
import com.android.theme.xiu.model.entity.Video;
import com.jess.arms.base.BaseRecAdapter;
import com.jess.arms.base.BaseRecViewHolder;

import java.util.List;

import app.util2.ImageLoader2;

/**
 * The bottom columns of the funny page: each row has the column name, a "more" entry and the
 * column's first videos. Taps go to the FunnyBottomListener given to setListener.
 */
public class FunnyBottomAdapter extends BaseRecAdapter<AmuseInfo, FunnyBottomAdapter.ColumnHolder> {
    /** How many videos of a column are shown in its row. */
    private static final int VIDEOS_PER_ROW = 3;

    private Context context;
    private FunnyBottomListener listener;

    public FunnyBottomAdapter(Context context, List<AmuseInfo> columns) {
        super(columns, false);
        this.context = context;
    }

    public void setListener(FunnyBottomListener listener) {
        this.listener = listener;
    }

    @Override
    public ColumnHolder onCreateHolder() {
        return new ColumnHolder(new LinearLayout(mContext));
    }

    @Override
    public void onBindHolder(ColumnHolder holder, AmuseInfo item, int position) {
        holder.tvName.setText(item.getName());
        holder.tvMore.setOnClickListener(view -> {
            if (listener != null) {
                listener.onMoreClick(item, position);
            }
        });
        holder.llVideos.removeAllViews();
        List<Video> videos = item.getVideoList();
        if (videos == null) {
            return;
        }
        for (int i = 0; i < videos.size() && i < VIDEOS_PER_ROW; i++) {
            final Video video = videos.get(i);
            final int videoPosition = i;
            ImageView cover = new ImageView(holder.itemView.getContext());
            cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
            holder.llVideos.addView(cover, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            ImageLoader2.load(cover, video.getCover());
            cover.setOnClickListener(view -> {
                if (listener != null) {
                    listener.onVideoClick(item, video, videoPosition);
                }
            });
        }
    }

    public static class ColumnHolder extends BaseRecViewHolder {
        TextView tvName;
        TextView tvMore;
        LinearLayout llVideos;

        public ColumnHolder(LinearLayout itemView) {
            super(itemView);
            Context context = itemView.getContext();
            itemView.setOrientation(LinearLayout.VERTICAL);
            itemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            LinearLayout header = new LinearLayout(context);
            header.setOrientation(LinearLayout.HORIZONTAL);
            tvName = new TextView(context);
            tvMore = new TextView(context);
            tvMore.setText("更多");
            header.addView(tvName, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            header.addView(tvMore, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            llVideos = new LinearLayout(context);
            llVideos.setOrientation(LinearLayout.HORIZONTAL);
            itemView.addView(header);
            itemView.addView(llVideos);
        }
    }

    public interface FunnyBottomListener {
        void onVideoClick(AmuseInfo amuseInfo, Video model, int position);

        void onMoreClick(AmuseInfo amuseInfo, int position);
    }
}
