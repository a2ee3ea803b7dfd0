/*
 * Shows stickers in a RecyclerView with single selection, in the same way as the middle-size
 * adapter but with its own row layout. A row click moves the selected flag from the item at
 * lastPosition to the clicked item, rebinds both rows and reports the item to the listener. The
 * nested OnItemClickListener is the callback type that both sticker adapters accept.
 */
package com.android.theme.xiu.app.themewidget.sticker;

import com.android.theme.xiu.R;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.theme.xiu.app.GlobalApp;
import com.android.theme.xiu.model.entity.StickerItemInfo;

import java.util.List;

import app.util2.ImageLoader2;
import util.Logger;

public class StickerAdapterSmall extends RecyclerView.Adapter {
    Context mContext;
    /**
     * Index of the previously selected item, starting at 0; it is reset to 0 whenever a
     * replacement list is too short to contain it.
     */
    int lastPosition;
    OnItemClickListener listener;
    private List<StickerItemInfo> mList;
    private LayoutInflater mInflater;
    private Activity mActivity;

    public StickerAdapterSmall(Activity context, List<StickerItemInfo> datas) {
        this.mList = datas;
        this.mActivity = context;
        this.mContext = GlobalApp.getContext();
        this.mInflater = LayoutInflater.from(mActivity);
    }

    /**
     * getData
     */
    public List<StickerItemInfo> getData() {
        return mList;
    }

    @Override
    public int getItemCount() {
        return mList != null ? mList.size() : 0;
    }

    /**
     * @param position 位置
     * @return ItemObj
     */
    public StickerItemInfo getItemObj(int position) {
        // Returns null for a null or empty list; for any other list, an out-of-range position
        // makes List.get throw.
        return mList != null && !mList.isEmpty() ? mList.get(position) : null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((StickerViewHolder) holder).setData(mList.get(position), position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final RecyclerView.ViewHolder holder = new StickerViewHolder(mInflater.inflate(
                2131427889, parent, false));
        // Rows created while no listener is set never get a click handler, so
        // setOnItemClickListener has to be called before the list is first laid out.
        if (listener != null) {
            // 取消上次选中项, 选中当前点击项
            holder.itemView.setOnClickListener(view -> {
                // Reads the holder's current layout position at click time instead of a position
                // captured when the holder was created.
                StickerItemInfo obj = getItemObj(holder.getLayoutPosition());
                getItemObj(lastPosition).setSelected(false);
                obj.setSelected(true);
                notifyItemChanged(holder.getLayoutPosition());
                // Example: with lastPosition 0, a tap on row 3 unselects item 0, selects item 3,
                // refreshes rows 3 and 0 and stores 3. A second tap on row 3 unselects and then
                // reselects it, leaving it selected.
                notifyItemChanged(lastPosition);
                lastPosition = holder.getLayoutPosition();
                listener.onItemClick(obj);
            });
        }
        return holder;
    }

    public void setNewData(List<StickerItemInfo> list) {
        if (list != null && !list.isEmpty()) {
            Logger.log("morgan", "setNewData");
            // Example: with lastPosition 9 and a new list of 4 items, lastPosition becomes 0
            // before the list is swapped in.
            if (lastPosition >= list.size()) lastPosition = 0;
            mList = list;
            notifyDataSetChanged();
        }
    }

    /**
     * 实现点击事件；
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * setNewData
     */
    public void setNewData(List<StickerItemInfo> list, int preSize, int addSize) {
        if (list != null && !list.isEmpty()) {
            mList = list;
            // When preSize is positive, the list is taken to have grown at its end: with preSize
            // 20 and addSize 10, only positions 20 to 29 are inserted. A preSize of 0 triggers a
            // full refresh instead.
            if (preSize > 0) {
                notifyItemRangeInserted(preSize, addSize);
            } else {
                if (lastPosition >= list.size()) lastPosition = 0;
                notifyDataSetChanged();
            }
        }
    }

    public class StickerViewHolder extends RecyclerView.ViewHolder {
        private final ImageView image;
        private final RelativeLayout relativeLayout;

        StickerViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.iv_avatar);
            relativeLayout = itemView.findViewById(2131232945);
        }

        public void setData(StickerItemInfo wallpaperItemInfo, int i) {
            // The background is reset in both branches because a recycled holder may still show
            // the highlight from an earlier item.
            if (wallpaperItemInfo.isSelected()) {
                relativeLayout.setBackgroundResource(2131166901);

            } else {
                relativeLayout.setBackground(null);
            }
            ImageLoader2.load(image, wallpaperItemInfo.getImageUrl());
        }
    }

    /**
     * Receives the item that has just been marked selected, after both affected rows have been
     * asked to refresh.
     */
    public interface OnItemClickListener {
        void onItemClick(StickerItemInfo info);
    }
}
