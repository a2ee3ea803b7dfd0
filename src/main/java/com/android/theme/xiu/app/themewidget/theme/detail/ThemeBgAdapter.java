package com.android.theme.xiu.app.themewidget.theme.detail;

import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.theme.xiu.model.entity.ThemeInfo;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * The horizontal row of similar themes under the theme detail: one cover image per theme; a tap
 * reports the theme and its position.
 */
public class ThemeBgAdapter extends RecyclerView.Adapter<ThemeBgAdapter.CoverHolder> {
    private static final int COVER_WIDTH_DP = 90;
    private static final int COVER_HEIGHT_DP = 160;
    private static final int COVER_MARGIN_DP = 5;

    private List<ThemeInfo> items = new ArrayList<>();
    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(ThemeInfo data, int position);
    }

    /**
     * Null is ignored and the current list is kept.
     */
    public void setData(List<ThemeInfo> items) {
        if (items != null) {
            this.items = items;
            notifyDataSetChanged();
        }
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @NonNull
    @Override
    public CoverHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        float density = parent.getResources().getDisplayMetrics().density;
        ImageView image = new ImageView(parent.getContext());
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(
                (int) (COVER_WIDTH_DP * density), (int) (COVER_HEIGHT_DP * density));
        int margin = (int) (COVER_MARGIN_DP * density);
        params.setMargins(margin, 0, margin, 0);
        image.setLayoutParams(new RecyclerView.LayoutParams(params));
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return new CoverHolder(image);
    }

    @Override
    public void onBindViewHolder(@NonNull CoverHolder holder, int position) {
        ThemeInfo info = items.get(position);
        Glide.with(holder.image).load(info.getCoverUrl()).into(holder.image);
        // The listener is read at click time, so it may be set after the rows are bound.
        holder.image.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemClick(info, holder.getAdapterPosition());
            }
        });
    }

    static class CoverHolder extends RecyclerView.ViewHolder {
        final ImageView image;

        CoverHolder(@NonNull ImageView image) {
            super(image);
            this.image = image;
        }
    }
}
