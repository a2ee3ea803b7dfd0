/*
 * Shows a list of pet cards, each with a cover image, a background loaded through Glide and a
 * selection mark. Non-null entries use view type 18 and are filled by SelectPetViewHolder.bind.
 * Null entries get the same layout but are left unbound.
 */
package com.android.theme.xiu.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.theme.xiu.R;
import com.android.theme.xiu.model.entity.PetInfo;
import com.bumptech.glide.Glide;

import java.util.List;

import app.util2.ImageLoader2;

public class Home2CardPetAdapter extends RecyclerView.Adapter {

    private Activity activity;
    private List<PetInfo> data;
    private LayoutInflater inflater;

    public Home2CardPetAdapter(Activity activity, List<PetInfo> data) {
        this.activity = activity;
        // The caller's list is kept as is, and getData returns that same reference, so changes
        // made to it appear after a notify.
        this.data = data;
        inflater = LayoutInflater.from(activity);
    }

    public List<PetInfo> getData() {
        return data;
    }

    @Override
    public int getItemCount() {
        return data != null ? data.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        if (data != null) {
            // Non-null entries get view type 18. A null entry falls back to the default type,
            // which onBindViewHolder skips.
            PetInfo info = data.get(position);
            if (info != null) {
                return 18;
            }
        }
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final int viewType = holder.getItemViewType();
        if (viewType == 18) {
            SelectPetViewHolder selectPetViewHolder = (SelectPetViewHolder) holder;
            selectPetViewHolder.bind(data.get(position), position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Both branches inflate the same layout, so every row is a SelectPetViewHolder and the
        // cast in onBindViewHolder holds.
        if (viewType == 18) {
            return new SelectPetViewHolder(
                    inflater.inflate(R.layout.item_home2_desk_pet, parent, false));
        } else {
            return new SelectPetViewHolder(
                    inflater.inflate(R.layout.item_home2_desk_pet, parent, false));
        }
    }

    public class SelectPetViewHolder extends RecyclerView.ViewHolder {
        private final ImageView ivCover;

        private ImageView ivSelected;
        private final ImageView ivBackground;

        SelectPetViewHolder(View itemView) {
            super(itemView);
            ivCover = itemView.findViewById(R.id.iv_cover);
            ivSelected = itemView.findViewById(R.id.iv_selected);
            ivBackground = itemView.findViewById(R.id.iv_background);
        }

        public void bind(PetInfo data, final int position) {
            if (data == null) return;
            ImageLoader2.loadCover(ivCover, data.getCoverUrl());

            // The background loads only when an Activity was given, because Glide.with is called
            // on it here.
            if (activity != null) {
                Glide.with(activity)
                        .load(data.getBgUrl())
                        .into(ivBackground);
            }

            // The mark is cleared when the pet is not selected, so a recycled row does not keep
            // the previous item's check.
            if (data.isSelected()) {
                ivSelected.setImageResource(R.drawable.ic_pet_selected);
            } else {
                ivSelected.setImageBitmap(null);
            }
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    OnPetClickListener listener = getClickListener();
                    if (listener != null) {
                    }
                }
            });
        }
    }

    public interface OnPetClickListener {
    }

    private OnPetClickListener getClickListener() {
        return null;
    }
}
