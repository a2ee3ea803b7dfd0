/*
 * Shows widget entries in a RecyclerView, picking one of three item layouts from each entry's show
 * type, and sends taps on an entry's add-to-desk view to a single listener. getItemViewType maps
 * the show type to a view type, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder fills in the preview image and name. Each of the three layouts must contain the
 * view ids that ImageViewHolder looks up. setData swaps the whole list and redraws everything.
 */
package com.android.theme.xiu.app.themewidget.config;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.R;

import com.android.theme.xiu.app.themewidget.entity.AppWidgetInfo;
import com.android.theme.xiu.model.enums.EnumWidgetType;

import java.util.List;

import app.util2.ImageLoader2;

public class SelectWidgetAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<AppWidgetInfo> items;
    private OnItemClickListener mListener;

    public SelectWidgetAdapter(List<AppWidgetInfo> items) {
        this.items = items;
    }

    public List<AppWidgetInfo> getData(){
        return items;
    }

    @Override
    public int getItemCount() {
        // Assumes items is non-null: only setData checks for null, while the constructor stores
        // whatever it is given.
        return items.size();
    }

    public static final int ITEM_VIEW_TYPE_SMALL = 0;
    private static final int ITEM_VIEW_TYPE_MIDDLE = 1;
    private static final int ITEM_VIEW_TYPE_BIG = 2;

    @Override
    public int getItemViewType(int position) {
        if (items != null) {
            // Show types other than the 中号 and 大号 codes, including both 特小号 codes, fall through to
            // the small layout.
            if (items.get(position).getShowType() == EnumWidgetType.中号.getCode()) {
                return ITEM_VIEW_TYPE_MIDDLE;
            } else if (items.get(position).getShowType() == EnumWidgetType.大号.getCode()) {
                return ITEM_VIEW_TYPE_BIG;
            } else {
                return ITEM_VIEW_TYPE_SMALL;
            }
        } else {
            return super.getItemViewType(position);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever returns an ImageViewHolder.
        SelectWidgetAdapter.ImageViewHolder imageViewHolder = (SelectWidgetAdapter.ImageViewHolder)holder;
        AppWidgetInfo bean = items.get(position);

        // A null or empty static preview falls back to the GIF preview, which is loaded even if it
        // is null too.
        if (bean.getPreviewUrl() != null && !bean.getPreviewUrl().isEmpty()) {
            ImageLoader2.loadImage(imageViewHolder.image, bean.getPreviewUrl(), 10);
        } else {
            ImageLoader2.loadImage(imageViewHolder.image, bean.getPreviewUrlGif(), 10);
        }
        imageViewHolder.title.setText(bean.getName());

        // The listener is read when the click happens, so a listener set after binding still gets
        // clicks. The position passed on is the one captured at bind time.
        imageViewHolder.tvAddToDesk.setOnClickListener(v -> {
            if (mListener != null){
                mListener.onItemClick(bean,position);
            }
        });

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        if (viewType == ITEM_VIEW_TYPE_MIDDLE) {
            view = LayoutInflater.from(parent.getContext()).inflate(2131427920, parent, false);
        } else if (viewType == ITEM_VIEW_TYPE_BIG) {
            view = LayoutInflater.from(parent.getContext()).inflate(2131427917, parent, false);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(2131427923, parent, false);
        }
        return new SelectWidgetAdapter.ImageViewHolder(view);
    }

    public static class ImageViewHolder extends RecyclerView.ViewHolder {

        private final ImageView image;
        private final TextView title;
        private final TextView tvAddToDesk;

        ImageViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.image);
            title = itemView.findViewById(R.id.title);
            tvAddToDesk = itemView.findViewById(R.id.tv_add_to_desk);
        }
    }

    public void setData(List<AppWidgetInfo> data){
        // A null list is ignored and the current items stay shown.
        if (data !=null){
            items = data;
            notifyDataSetChanged();
        }
    }

    public void setListener(OnItemClickListener listener){
        this.mListener = listener;
    }

    public interface OnItemClickListener{
        void onItemClick(AppWidgetInfo widgetBean, int pos);
    }

}
