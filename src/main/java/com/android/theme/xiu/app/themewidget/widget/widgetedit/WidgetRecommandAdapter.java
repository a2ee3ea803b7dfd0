/*
 * Shows widget previews with their names in a RecyclerView and reports taps to a listener. Each
 * item's showType picks one of two layouts through getItemViewType and onCreateViewHolder. Binding
 * prefers the GIF preview URL and falls back to the still one. The adapter keeps the caller's list
 * by reference, so setData and setNewData swap the list and then notify; changes made to it
 * outside these calls are not announced.
 */
package com.android.theme.xiu.app.themewidget.widget.widgetedit;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.R;

import com.android.theme.xiu.model.entity.WidgetListInfo;

import java.util.ArrayList;
import java.util.List;

import app.util2.ImageLoader2;
import util.Logger;

public class WidgetRecommandAdapter extends RecyclerView.Adapter<WidgetRecommandAdapter.WidgetViewHolder> {
    private static final int TYPE_ONE_SPAN = 1;
    private static final int TYPE_TWO_SPAN = 2;

    private OnItemClickListener mItemClickListener;
    /**
     * Starts empty, so the no-argument constructor gives zero items; the other constructor and the
     * setters store the given list, not a copy.
     */
    private List<WidgetListInfo> widgetListInfos = new ArrayList<>();

    public WidgetRecommandAdapter(List<WidgetListInfo> widgetListInfos) {
        this.widgetListInfos = widgetListInfos;
    }

    public WidgetRecommandAdapter() {
    }

    @Override
    @NonNull
    public WidgetViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_ONE_SPAN) {
            return new WidgetViewHolder(LayoutInflater.from(parent.getContext()).inflate(2131427821, null));
        } else if (viewType == TYPE_TWO_SPAN) {
            return new WidgetViewHolder(LayoutInflater.from(parent.getContext()).inflate(2131427823, null));
        } else {
            return new WidgetViewHolder(LayoutInflater.from(parent.getContext()).inflate(2131427821, null));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull WidgetViewHolder holder, int position) {
        WidgetListInfo widgetListInfo = widgetListInfos.get(position);
        // A null or empty GIF URL falls back to the still preview URL, and both paths pass the
        // same 16 to the image loader.
        if (widgetListInfo.getPreviewUrlGif() != null && !widgetListInfo.getPreviewUrlGif().isEmpty()) {
            ImageLoader2.loadImage(holder.image, widgetListInfo.getPreviewUrlGif(), 16);
        } else {
            ImageLoader2.loadImage(holder.image, widgetListInfo.getPreviewUrl(), 16);
        }
        // The corner image is hidden on every bind, so recycled views never show it.
        holder.imageCorner.setVisibility(View.GONE);
        holder.title.setText(widgetListInfo.getName());

        // The listener is read at click time, so one set after binding still gets clicks; the
        // position is the one captured at bind time.
        holder.itemView.setOnClickListener(v -> {
            if (mItemClickListener != null) {
                Logger.log("alex", "点击事件bean:" + widgetListInfo.toString());
                mItemClickListener.onItemClick(widgetListInfo, position);
            }
        });
    }

    @Override
    public int getItemViewType(int position) {
        // Guards the get below against an empty list.
        if (widgetListInfos.size() == 0) {
            return TYPE_ONE_SPAN;
        }
        // showType 2 gives the two-span layout; 1 and any other value, such as 0 or 3, give
        // one-span.
        switch (widgetListInfos.get(position).getShowType()) {
            case TYPE_TWO_SPAN:
                return TYPE_TWO_SPAN;
            case TYPE_ONE_SPAN:
                return TYPE_ONE_SPAN;
            default:
                return TYPE_ONE_SPAN;
        }
    }

    @Override
    public int getItemCount() {
        return widgetListInfos.size();
    }

    /**
     * 设置数据
     */
    public void setData(List<WidgetListInfo> list) {
        this.widgetListInfos = list;
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        /**
         * 回调
         */
        void onItemClick(WidgetListInfo widgetListInfo, int position);
    }

    public void setItemClickListener(OnItemClickListener listener) {
        this.mItemClickListener = listener;
    }

    /**
     * Null or empty input is ignored and the old list is kept. With startIndex 10 and count 5,
     * only positions 10 to 14 are announced as new, so datas must be the old items with those five
     * at that range; startIndex 0 or less redraws everything.
     */
    public void setNewData(List<WidgetListInfo> datas, int startIndex, int count) {
        if (datas == null || datas.isEmpty()) {
            return;
        }
        this.widgetListInfos = datas;
        if (startIndex > 0) {
            notifyItemRangeInserted(startIndex, count);
        } else {
            notifyDataSetChanged();
        }
    }

    public class WidgetViewHolder extends RecyclerView.ViewHolder {
        private final ImageView image;
        private final TextView title;
        private final ImageView imageCorner;

        WidgetViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(2131231388);
            title = itemView.findViewById(R.id.title);
            imageCorner = itemView.findViewById(2131231396);
        }
    }
}
