/*
 * Shows TemplateInfo covers in a RecyclerView with single selection and forwards the chosen
 * template to a listener. The selected state is stored on each TemplateInfo, and selectedPosition
 * records the row that was last chosen. A click clears the old item's flag, sets the new one,
 * refreshes both rows and then calls the listener. setNewData replaces the list, then signals
 * either an appended range or a full change.
 */
package com.android.theme.xiu.app.festivalavatar;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.theme.xiu.R;
import com.android.theme.xiu.app.GlobalApp;
import com.android.theme.xiu.model.entity.TemplateInfo;

import java.util.List;

import app.util2.ImageLoader2;

public class FestivalAvatarAdapter extends RecyclerView.Adapter {

    private List<TemplateInfo> templates;
    private LayoutInflater inflater;
    Context context;
    private Activity activity;
    OnItemClickListener listener;
    /**
     * Starts at 0, so the first click also clears item 0's flag and refreshes row 0.
     */
    int selectedPosition = 0;
    public FestivalAvatarAdapter(Activity activity, List<TemplateInfo> templates) {
        super();
        this.templates = templates;
        this.activity = activity;
        this.context = GlobalApp.getContext();
        inflater = LayoutInflater.from(this.activity);
    }

    public TemplateInfo getItem(int pos) {
        // Returns null only for a null or empty list; an index outside the list still throws.
        if(null != templates && !templates.isEmpty()) {
             return templates.get(pos);
        }
        return null;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }


    @Override
    public int getItemCount() {
        return null != templates ? templates.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((FestivalAvatarViewHolder)holder).bind(templates.get(position), position);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup container, int viewType) {
        FestivalAvatarViewHolder rv = new FestivalAvatarViewHolder(inflater.inflate(R.layout.adapter_avatar_create_item, container, false));
        // Checked when the holder is created, so holders made before setOnItemClickListener was
        // called never get a click handler.
        if (null != this.listener) {
            rv.itemView.setOnClickListener(v -> {
                TemplateInfo it = getItem(rv.getLayoutPosition());
                // Skips clearing when a shorter list from setNewData left selectedPosition out of
                // range, for example position 5 with 3 items.
                if (selectedPosition < getItemCount()) {
                    getItem(selectedPosition).setSelected(false);
                }
                it.setSelected(true);
                // Both rows are refreshed so the old one redraws with the unselected background;
                // clicking the selected row notifies it twice and leaves it selected.
                notifyItemChanged(rv.getLayoutPosition());
                notifyItemChanged(selectedPosition);
                selectedPosition = rv.getLayoutPosition();
                this.listener.onItemClick(it);
            });
        }
        return rv;
    }

    public void setNewData(List<TemplateInfo> templateList, int start, int count) {
        // A null or empty list is ignored and the current data stays.
        if (null != templateList && !templateList.isEmpty()) {
            this.templates = templateList;
            // A positive start means the new list keeps the first start items and adds count more:
            // start 20 and count 10 report rows 20 to 29 as inserted.
            if (start>0) {
                notifyItemRangeInserted(start, count);
            } else {
                notifyDataSetChanged();
            }
        }
    }

    public interface OnItemClickListener {
        void onItemClick(TemplateInfo ti);
    }

    public class FestivalAvatarViewHolder extends RecyclerView.ViewHolder {
        private final ImageView coverImage;
        private final RelativeLayout background;

        FestivalAvatarViewHolder(@NonNull View view) {
            super(view);
            coverImage = view.findViewById(R.id.iv_cover_image);
            background = view.findViewById(R.id.rl_create_photo_bg);
        }

        /**
         * Picks one of two backgrounds from the item's selected flag, then loads the cover URL
         * into the image view.
         */
        public void bind(TemplateInfo ti, int position) {
            if (ti.isSelected()) {
                background.setBackgroundResource(R.drawable.bg_corner4dp_2dp_solid_gradient_1b1d25);
            } else {
                background.setBackgroundResource(R.drawable.bg_corner4dp_2dp_solid_gradient_1a2533_26323e);
            }
            ImageLoader2.load(coverImage, ti.getCoverImgUrl());
        }
    }
}
