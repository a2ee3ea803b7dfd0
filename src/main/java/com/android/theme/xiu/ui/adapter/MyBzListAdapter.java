package com.android.theme.xiu.ui.adapter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.theme.xiu.model.entity.Video;
import com.android.theme.xiu.model.enums.EnumTabType;
import com.jess.arms.base.BaseRecAdapter;

import java.io.File;
import java.util.List;

import app.util2.ImageLoader2;

/**
 * Two-column grid of the "mine" lists (创作, 草稿箱, 收藏, 我的下载). The list is the presenter's
 * own list, so the adapter sees its appends; an item with id -9999 is the drafts folder entry.
 * On 创作 and 我的下载 a long press asks whether to delete the item and reports it to the delete
 * listener; the caller removes the row once the deletion went through.
 */
public class MyBzListAdapter extends BaseRecAdapter<Video, MyBzListAdapter.CardHolder> {

    private final Activity activity;
    private final int tabType;

    private OnItemClickListener onItemClickListener;
    private OnItemDeleteListener onItemDeleteListener;

    public MyBzListAdapter(Activity activity, int tabType, List<Video> videos) {
        super(videos);
        this.activity = activity;
        this.tabType = tabType;
    }

    @Override
    public CardHolder onCreateHolder() {
        return CardHolder.create(mContext);
    }

    @Override
    public void onBindHolder(CardHolder holder, Video video, int position) {
        holder.bind(video, video.getId() == -9999 ? "草稿箱 " + video.getDuration() + "个视频" : video.getName());
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(this, v, video);
            }
        });
        boolean deletable = video.getId() != -9999
                && (tabType == EnumTabType.创作.getCode() || tabType == EnumTabType.我的下载.getCode());
        holder.itemView.setOnLongClickListener(deletable ? v -> {
            confirmDelete(video, holder.getAdapterPosition());
            return true;
        } : null);
    }

    private void confirmDelete(Video video, int position) {
        if (onItemDeleteListener == null || position == RecyclerView.NO_POSITION || activity == null || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setMessage("确定删除该视频吗？")
                .setNegativeButton("取消", null)
                .setPositiveButton("删除", (dialog, which) -> onItemDeleteListener.onItemDelete(video, position))
                .show();
    }

    /**
     * Replaces the items with the given ones (the list as the player left it), keeping the list
     * instance the adapter was given.
     */
    public void updateVideos(List<Video> updated) {
        if (updated == null || updated == mData) {
            notifyDataSetChanged();
            return;
        }
        mData.clear();
        mData.addAll(updated);
        notifyDataSetChanged();
    }

    /**
     * Removes the row at position; an index outside the list is ignored.
     */
    public void removeItem(int position) {
        if (position < 0 || position >= mData.size()) {
            return;
        }
        mData.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, mData.size() - position);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnItemDeleteListener(OnItemDeleteListener onItemDeleteListener) {
        this.onItemDeleteListener = onItemDeleteListener;
    }

    public interface OnItemClickListener {
        void onItemClick(MyBzListAdapter adapter, View view, Video model);
    }

    public interface OnItemDeleteListener {
        void onItemDelete(Video model, int position);
    }

    /**
     * One card: the cover filling a 3:4 tile and a caption along its bottom.
     */
    static class CardHolder extends RecyclerView.ViewHolder {
        final ImageView cover;
        final TextView title;

        private CardHolder(View itemView, ImageView cover, TextView title) {
            super(itemView);
            this.cover = cover;
            this.title = title;
        }

        static CardHolder create(Context context) {
            int width = context.getResources().getDisplayMetrics().widthPixels / 2;
            FrameLayout card = new FrameLayout(context);
            card.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, width * 4 / 3));
            card.setPadding(4, 4, 4, 4);
            ImageView cover = new ImageView(context);
            cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
            card.addView(cover, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            TextView title = new TextView(context);
            title.setTextColor(Color.WHITE);
            title.setShadowLayer(2f, 0f, 1f, Color.BLACK);
            title.setSingleLine(true);
            title.setEllipsize(TextUtils.TruncateAt.END);
            title.setPadding(12, 8, 12, 8);
            card.addView(title, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
            return new CardHolder(card, cover, title);
        }

        void bind(Video video, String caption) {
            title.setText(caption == null ? "" : caption);
            title.setVisibility(TextUtils.isEmpty(caption) ? View.GONE : View.VISIBLE);
            cover.setImageDrawable(null);
            ImageLoader2.loadCover(cover, coverOf(video));
        }

        /**
         * Stand cover, then cover, then a frame of the local file, then a frame of the video URL.
         */
        static Object coverOf(Video video) {
            if (!TextUtils.isEmpty(video.getCoverStand())) {
                return video.getCoverStand();
            }
            if (!TextUtils.isEmpty(video.getCover())) {
                return video.getCover();
            }
            String local = video.getLocalUrl();
            if (!TextUtils.isEmpty(local) && new File(local).exists()) {
                return new File(local);
            }
            String url = video.getVideoUrl();
            if (!TextUtils.isEmpty(url) && new File(url).exists()) {
                return new File(url);
            }
            return url;
        }
    }
}
