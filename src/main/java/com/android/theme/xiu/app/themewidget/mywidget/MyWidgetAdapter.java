/*
 * Shows a list of AppWidgetInfo items in a RecyclerView. Each item's showType picks one of three
 * view types, and each view type inflates its own layout. All three layouts share ImageViewHolder.
 * Each bind loads the preview image and the name, and forwards taps on the row, the add button and
 * the delete button to an optional OnItemClickListener. The delete tap removes the item from the
 * list before the listener hears about it.
 */
package com.android.theme.xiu.app.themewidget.mywidget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.R;

import com.android.theme.xiu.app.themewidget.entity.AppWidgetInfo;
import com.android.theme.xiu.model.enums.EnumWidgetType;

import java.util.List;

import app.util2.ImageLoader2;

public class MyWidgetAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Value 0 is also RecyclerView's default view type, so the super fallback in getItemViewType
     * produces this same type.
     */
    public static final int ITEM_VIEW_TYPE_SMALL = 0;
    private static final int ITEM_VIEW_TYPE_MIDDLE = 1;
    private static final int ITEM_VIEW_TYPE_BIG = 2;
    /**
     * Stored by reference, so removeItem changes the list that was handed in through the
     * constructor or setData.
     */
    private List<AppWidgetInfo> items;
    private OnItemClickListener mListener;
    
    public MyWidgetAdapter(List<AppWidgetInfo> items) {
        this.items = items;
    }
    
    public List<AppWidgetInfo> getData() {
        return this.items;
    }
    
    @Override
    public int getItemCount() {
        return items.size();
    }
    
    @Override
    public int getItemViewType(int position) {
        if (items != null) {
            // For example, an item whose showType equals EnumWidgetType.中号.getCode() gets type 1
            // and the middle layout. Any other code, including 小号 and 特小号_2x1, falls through to
            // type 0 and the small layout.
            if (items.get(position).getShowType() == EnumWidgetType.中号.getCode()) {
                return ITEM_VIEW_TYPE_MIDDLE;
            } else if (items.get(position).getShowType() == EnumWidgetType.大号.getCode()) {
                return ITEM_VIEW_TYPE_BIG;
            } else {
                return ITEM_VIEW_TYPE_SMALL;
            }
        }
        return super.getItemViewType(position);
    }
    
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        ImageViewHolder viewHolder = (ImageViewHolder) holder;
        AppWidgetInfo appWidgetInfo = items.get(position);
        // Prefers the static preview URL and uses the GIF URL only when the static one is null or
        // empty.
        if (appWidgetInfo.getPreviewUrl() == null || appWidgetInfo.getPreviewUrl().isEmpty()) {
            ImageLoader2.load(ImageViewHolder.getImage(viewHolder), appWidgetInfo.getPreviewUrlGif(), 10);
        } else {
            ImageLoader2.load(ImageViewHolder.getImage(viewHolder), appWidgetInfo.getPreviewUrl(), 10);
        }
        ImageViewHolder.getTitle(viewHolder).setText(appWidgetInfo.getName());
        //添加到桌面
        ImageViewHolder.getTvAddToDesk(viewHolder).setOnClickListener(view -> {
            if (mListener != null) {
                mListener.onAddClick(appWidgetInfo, position);
            }
        });
        ImageViewHolder.getDelete(viewHolder).setOnClickListener(view -> {
            if (mListener != null) {
                // The item is removed first, and notifyDataSetChanged rebinds every row, so the
                // remaining rows pick up their new positions. The listener still gets the removed
                // item and its old position.
                removeItem(position);
                mListener.onDeleteClick(appWidgetInfo, position);
                
            }
        });
        ImageViewHolder.getRoot(viewHolder).setOnClickListener(view -> {
            if (mListener != null) {
                mListener.onItemClick(appWidgetInfo, position);
            }
        });
    }
    
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ImageViewHolder imageViewHolder;
        // Any view type other than MIDDLE or BIG, including an unknown one, gets the small layout.
        if (viewType == ITEM_VIEW_TYPE_MIDDLE) {
            View middle = LayoutInflater.from(parent.getContext()).inflate(2131427919, parent, false);
            imageViewHolder = new ImageViewHolder(middle);
        } else if (viewType == ITEM_VIEW_TYPE_BIG) {
            View big = LayoutInflater.from(parent.getContext()).inflate(2131427916, parent, false);
            imageViewHolder = new ImageViewHolder(big);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(2131427922, parent, false);
            imageViewHolder = new ImageViewHolder(view);
        }
        return imageViewHolder;
        
    }
    
    public void removeItem(int adapterPosition) {
        try {
            // A null or empty list and a position at or past the end are ignored. A negative
            // position makes remove throw, and the catch block only logs it.
            if (items == null || items.isEmpty()) return;
            if (adapterPosition < items.size()) {
                items.remove(adapterPosition);
                notifyDataSetChanged();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
    
    /**
     * A null argument is ignored, so the adapter keeps its current list.
     */
    public void setData(List<AppWidgetInfo> items) {
        if (items != null) {
            this.items = items;
            notifyDataSetChanged();
        }
        
    }
    
    /**
     * The listener may be null, and then every click is ignored.
     */
    public void setListener(OnItemClickListener listener) {
        this.mListener = listener;
    }
    
    public interface OnItemClickListener {
        void onDeleteClick(AppWidgetInfo appWidgetInfo, int position);
        
        void onItemClick(AppWidgetInfo appWidgetInfo, int position);
        
        void onAddClick(AppWidgetInfo appWidgetInfo, int position);
    }
    
    /**
     * A single holder serves all three layouts, so each layout has to provide these same view IDs.
     * findViewById returns null for any ID that is missing.
     */
    public static class ImageViewHolder extends RecyclerView.ViewHolder {
        private final RelativeLayout root;
        private final ImageView image;
        private final TextView title;
        private final TextView tvAddToDesk;
        private final ImageView delete;
        
        ImageViewHolder(@NonNull View itemView) {
            super(itemView);
            root = (RelativeLayout) itemView.findViewById(2131232945);
            image = (ImageView) itemView.findViewById(2131231388);
            title = (TextView) itemView.findViewById(R.id.title);
            tvAddToDesk = (TextView) itemView.findViewById(2131233377);
            delete = (ImageView) itemView.findViewById(R.id.iv_delete);
        }
        
        /**
         * These static accessors give the enclosing adapter access to the holder's private views.
         */
        static RelativeLayout getRoot(ImageViewHolder mHolder) {
            return mHolder.root;
        }
        
        static ImageView getImage(ImageViewHolder mHolder) {
            return mHolder.image;
        }
        
        static TextView getTitle(ImageViewHolder mHolder) {
            return mHolder.title;
        }
        
        static TextView getTvAddToDesk(ImageViewHolder mHolder) {
            return mHolder.tvAddToDesk;
        }
        
        static ImageView getDelete(ImageViewHolder mHolder) {
            return mHolder.delete;
        }
    }
}
