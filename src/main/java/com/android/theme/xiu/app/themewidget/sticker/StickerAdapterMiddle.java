/*
 * Shows stickers in a RecyclerView with single selection: each row displays the sticker image, and
 * a background marks the selected item. A click clears the flag on the item at lastPosition, sets
 * it on the clicked item, refreshes both rows and passes the item to the listener. The list can be
 * replaced whole or grown by appending, and the listener type comes from StickerAdapterSmall.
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

public class StickerAdapterMiddle extends RecyclerView.Adapter {
    Context mContext;
    /**
     * Index of the last selected item; it starts at 0 and is reset to 0 when a new list is too
     * short to contain it.
     */
    int lastPosition;
    private List<StickerItemInfo> mList;
    private LayoutInflater mInflater;
    private Activity mActivity;

    public StickerAdapterMiddle(Activity context, List<StickerItemInfo> datas) {
        this.mList = datas;
        this.mActivity = context;
        this.mContext = GlobalApp.getContext();
        this.mInflater = LayoutInflater.from(mActivity);
    }

    /**
     * Must be set before rows are created, because holders made while it is null get no click
     * handler at all.
     */
    StickerAdapterSmall.OnItemClickListener listener;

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
        // Returns null for a null or empty list; otherwise the position must be in range, or
        // List.get throws.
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
                2131427890, parent, false));
        if (listener != null) {
            // 取消上次选中项, 选中当前点击项
            holder.itemView.setOnClickListener(view -> {
                // getLayoutPosition is read at click time, so the index reflects the row's current
                // place rather than its place when the holder was created.
                StickerItemInfo obj = getItemObj(holder.getLayoutPosition());
                getItemObj(lastPosition).setSelected(false);
                obj.setSelected(true);
                notifyItemChanged(holder.getLayoutPosition());
                // Example: with lastPosition 2, a tap on row 5 unselects item 2, selects item 5,
                // rebinds rows 5 and 2 and sets lastPosition to 5. Tapping row 5 again clears and
                // then sets the same item, so it stays selected.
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
            mList = list;
            // Example: with lastPosition 7, a new list of 5 items resets it to 0, so the next
            // click unselects an index inside the list.
            if (lastPosition >= list.size()) lastPosition = 0;
            notifyDataSetChanged();
        }
    }

    public void setOnItemClickListener(StickerAdapterSmall.OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * setNewData
     */
    public void setNewData(List<StickerItemInfo> list, int preSize, int addSize) {
        if (list != null && !list.isEmpty()) {
            mList = list;
            // A positive preSize means addSize items were appended after the first preSize
            // entries. With preSize 40 and addSize 40, only positions 40 to 79 are announced,
            // while preSize 0 triggers a full refresh.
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
            // Holders are reused for different items, so the background has to be cleared
            // explicitly when the item is not selected.
            if (wallpaperItemInfo.isSelected()) {
                relativeLayout.setBackgroundResource(2131166901);

            } else {
                relativeLayout.setBackground(null);
            }
            ImageLoader2.load(image, wallpaperItemInfo.getImageUrl());
        }
    }

    public interface OnItemClickListener {
        void onItemClick(StickerItemInfo info);
    }
}
