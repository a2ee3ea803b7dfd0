/*
 * RecyclerView adapter that shows a list of widgets, each as a preview image, a name with a size
 * suffix and an add button. The list is held by reference and replaced through setData, which
 * redraws the whole view. Clicks on the add button go to an optional listener along with the
 * widget and its bound position. Only one view type is created, so every holder is an
 * ImageViewHolder.
 */
package com.android.theme.xiu.app.themewidget.theme.detail;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.theme.xiu.R;
import com.android.theme.xiu.model.entity.WidgetListInfo;
import com.android.theme.xiu.model.enums.EnumWidgetType;
import com.bumptech.glide.Glide;

import java.util.List;

public class ThemeWidgetAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * May be null when passed to the constructor, in which case the list shows nothing.
     */
    private List<WidgetListInfo> items;
    private OnItemClickListener mListener;

    public ThemeWidgetAdapter(List<WidgetListInfo> items) {
        this.items = items;
    }

    public List<WidgetListInfo> getData() {
        return items;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        if (items != null) return items.size();
        return 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Always returns the default type, which is why onBindViewHolder can cast every holder to
        // ImageViewHolder.
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        WidgetListInfo widgetListInfo = items.get(position);
        // A null or empty static preview URL falls back to the GIF preview URL, and Glide is tied
        // to the image view.
        if (items.get(position).getPreviewUrl() == null || items.get(position).getPreviewUrl().isEmpty()) {
            Glide.with(((ImageViewHolder) holder).image).load(items.get(position).getPreviewUrlGif())
                    .into(((ImageViewHolder) holder).image);

        } else {
            Glide.with(((ImageViewHolder) holder).image).load(items.get(position).getPreviewUrl())
                    .into(((ImageViewHolder) holder).image);

        }

        String showName = widgetListInfo.getName();
        // Adds a size suffix by show type; for example, a small widget named Clock shows as
        // Clock_2×2. Unknown types keep the bare name.
        if (widgetListInfo.getShowType() == EnumWidgetType.小号.getCode()) {
            showName = showName + "_2×2";
        } else if (widgetListInfo.getShowType() == EnumWidgetType.中号.getCode()) {
            showName = showName + "_4×2";
        } else if (widgetListInfo.getShowType() == EnumWidgetType.大号.getCode()) {
            showName = showName + "_4×4";
        } else if (widgetListInfo.getShowType() == EnumWidgetType.特小号_2x1.getCode()) {
            showName = showName + "_2×1";
        }
        ((ImageViewHolder) holder).tvSubtitile.setText(showName);


        ((ImageViewHolder) holder).tvAdd.setOnClickListener(v -> {
            // The listener is read at click time, so one set after binding still receives clicks.
            // The index passed is the position given when this row was bound.
            if (mListener != null) {
                mListener.onItemClick(widgetListInfo, position);
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recycle_theme_widget_item, parent, false);

        return new ImageViewHolder(view);
    }

    public void setData(List<WidgetListInfo> items) {
        // A null list is ignored and the old data stays. Otherwise the list is taken by reference
        // and every row is redrawn.
        if (items != null) {
            this.items = items;

            notifyDataSetChanged();
        }
    }

    public void setListener(OnItemClickListener listener) {
        mListener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(WidgetListInfo info, int index);
    }

    public static class ImageViewHolder extends RecyclerView.ViewHolder {
        private final ImageView image;
        private final TextView tvSubtitile;
        private final TextView tvAdd;

        /**
         * Views are looked up once per holder from the inflated recycle_theme_widget_item layout.
         */
        ImageViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.imgBg);
            tvSubtitile = itemView.findViewById(R.id.tvSubtitle);
            tvAdd = itemView.findViewById(R.id.tvAdd);
        }
    }
}
