/*
 * Displays a list of PetInfo items, each with a cover, a background image, a name and a selection
 * mark, and reports taps through OnItemClickListener. setNewData swaps in the list and then either
 * inserts a range or refreshes every row. A tap clears the flag on the previously selected item,
 * sets it on the tapped one, redraws both rows and then calls the listener. A click handler is
 * attached only if a listener is already set when the view holders are created, so call
 * setOnItemClickListener before the list first lays out.
 */
package com.android.theme.xiu.app.pet;

import com.android.theme.xiu.R;
import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.theme.xiu.app.GlobalApp;
import com.android.theme.xiu.model.entity.PetInfo;
import com.bumptech.glide.Glide;

import java.util.List;

import app.util2.ImageLoader2;

/**
 * Shows pets with single selection, tracked by both selectedPosition and the selected flag on each
 * PetInfo.
 */
public class SelectPetAdapter extends RecyclerView.Adapter {
    private List<PetInfo> pets;
    Context context;
    private LayoutInflater inflater;
    private Activity activity;

    public SelectPetAdapter(Activity activity, List<PetInfo> pets) {
        this.pets = pets;
        this.activity = activity;
        // Glide loads use the application context, while inflation uses the activity passed in.
        context = GlobalApp.getContext();
        inflater = LayoutInflater.from(this.activity);
    }

    /**
     * Returns null only for a null or empty list; in every other case the position must be within
     * range.
     */
    public PetInfo getItem(int position) {
        if (pets == null || pets.isEmpty()) {
            return null;
        }
        return pets.get(position);
    }

    OnItemClickListener onItemClickListener;
    /**
     * Index of the row most recently marked by a tap. It starts at 0, so the first tap clears the
     * flag on item 0.
     */
    int selectedPosition;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        if (pets != null) {
            return pets.size();
        }
        return 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((SelectPetViewHolder) holder).bind(pets.get(position), position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with the parent so the row gets its layout params, but not attached, because
        // RecyclerView attaches the rows itself.
        SelectPetViewHolder holder = new SelectPetViewHolder(inflater.inflate(2131427877, parent, false));
        // The listener is checked once per holder, at creation; holders created before a listener
        // is set never get a click handler.
        if (onItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time rather than captured at creation, because
                    // a recycled holder shows different items over time.
                    PetInfo petInfo = getItem(holder.getAbsoluteAdapterPosition());
                    // The flags are swapped before notifying so that both rebinds read the new
                    // state. For example, tapping row 3 while row 0 is selected clears row 0, sets
                    // row 3, redraws both rows and stores 3.
                    getItem(selectedPosition).setSelected(false);
                    petInfo.setSelected(true);
                    notifyItemChanged(holder.getAbsoluteAdapterPosition());
                    notifyItemChanged(selectedPosition);
                    selectedPosition = holder.getAbsoluteAdapterPosition();
                    onItemClickListener.onItemClick(petInfo);

                }
            });
        }
        return holder;
    }

    /**
     * Takes the whole gathered list, not just the new page. A positive startPosition means rows
     * were appended there, so only that range is inserted; 0 means a first page, so every row is
     * rebound. A null or empty list leaves the current data untouched.
     */
    public void setNewData(List<PetInfo> newData, int startPosition, int itemCount) {
        if (newData == null || newData.isEmpty()) {
            return;
        }
        pets = newData;
        if (startPosition > 0) {
            notifyItemRangeInserted(startPosition, itemCount);
        } else {
            notifyDataSetChanged();
        }
    }

    public class SelectPetViewHolder extends RecyclerView.ViewHolder {

        private final ImageView coverView, hideView;
        private final TextView nameView;
        private ImageView selectedView;
        private final ImageView bgView;

        SelectPetViewHolder(@NonNull View itemView) {
            super(itemView);
            coverView = itemView.findViewById(R.id.iv_pet);
            nameView = itemView.findViewById(R.id.tv_name);
            selectedView = itemView.findViewById(2131231573);
            bgView = itemView.findViewById(2131231621);
            hideView = itemView.findViewById(2131231534);
        }

        /**
         * A null item is skipped, and the holder keeps whatever it showed before.
         */
        public void bind(PetInfo petInfo, int position) {
            if (petInfo == null) {

                return;
            }
            ImageLoader2.loadUrl(coverView, petInfo.getCoverUrl());
            if (context != null) {
                Glide.with(context)
                        .load(petInfo.getBgUrl())
                        .into(bgView);
            }
            nameView.setText(petInfo.getName());
            // The hideView overlay shows only on the first three rows, chosen by adapter position
            // rather than by item data.
            if (position == 0 || position == 1 || position == 2) {
                hideView.setVisibility(View.VISIBLE);
            } else {
                hideView.setVisibility(View.GONE);
            }
            // Both branches set the mark, so a recycled holder never keeps an old selection image.
            if (petInfo.isSelected()) {
                selectedView.setImageResource(2131166877);
            } else {
                selectedView.setImageBitmap(null);
            }
        }
    }

    public interface OnItemClickListener {
        void onItemClick(PetInfo petInfo);
    }
}
