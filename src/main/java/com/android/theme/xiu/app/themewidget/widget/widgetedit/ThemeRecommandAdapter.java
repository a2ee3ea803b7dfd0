/*
 * Shows a list of ThemeInfo entries in a RecyclerView as image tiles. onCreateViewHolder inflates
 * the item layout and caches its ImageView, and onBindViewHolder loads each entry's cover URL into
 * that view and attaches a click handler. The list is held by reference, and setData replaces it
 * whole and redraws every row. Clicks go to whichever OnItemClickListener is set at the moment of
 * the click.
 */
package com.android.theme.xiu.app.themewidget.widget.widgetedit;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.theme.xiu.model.entity.ThemeInfo;

import java.util.ArrayList;
import java.util.List;

import app.util2.ImageLoader2;
import util.Logger;

public class ThemeRecommandAdapter extends RecyclerView.Adapter<ThemeRecommandAdapter.ThemeViewHolder> {
    /**
     * Starts empty so getItemCount returns 0 before any data arrives; a null list passed to the
     * constructor or setData would make getItemCount throw.
     */
    private List<ThemeInfo> themeListInfos = new ArrayList<ThemeInfo>();
    private OnItemClickListener mItemClickListener;

    public ThemeRecommandAdapter() {
    }

    public ThemeRecommandAdapter(List<ThemeInfo> themeListInfos) {
        this.themeListInfos = themeListInfos;
    }

    @Override
    public int getItemCount() {
        return themeListInfos.size();
    }

    public void setData(List<ThemeInfo> themeListInfos) {
        this.themeListInfos = themeListInfos;
        // Every row is redrawn, since the whole list reference is swapped rather than individual
        // items changed.
        notifyDataSetChanged();
    }

    public void setItemClickListener(OnItemClickListener mItemClickListener) {
        this.mItemClickListener = mItemClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull ThemeViewHolder holder, int position) {
        final ThemeInfo info = themeListInfos.get(position);
        ImageLoader2.loadImage(holder.image, info.getCoverUrl(), 16);
        // The listener is read at click time, not bind time, so one set after binding still
        // receives clicks; with none set, a click does nothing.
        holder.itemView.setOnClickListener(v -> {
            if (mItemClickListener != null) {
                Logger.log("devlog", "点击事件bean:"+info.toString());
                mItemClickListener.onItemClick(info);
            }
        });

    }


    @NonNull
    @Override
    public ThemeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the layout_ attributes on the item's root are not
        // resolved against the RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(2131428371, null);
        return new ThemeViewHolder(view);
    }

    public class ThemeViewHolder extends RecyclerView.ViewHolder {
        private final ImageView image;

        ThemeViewHolder(@NonNull View itemView) {
            super(itemView);
            image = itemView.findViewById(2131231713);
        }
    }

    public interface OnItemClickListener {
        public void onItemClick(ThemeInfo bean);
    }

}
