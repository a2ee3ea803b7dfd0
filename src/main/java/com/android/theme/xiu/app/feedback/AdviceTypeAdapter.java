/*
 * Shows advice-type entries as tappable title cells and moves the selected mark between them. The
 * adapter holds the list and the index of the last selected entry. Each holder paints its cell
 * from the entry's own selected flag. A tap clears the flag at the stored index, sets it on the
 * tapped entry, redraws both cells, stores the new index and then reports the entry to the
 * listener.
 */
package com.android.theme.xiu.app.feedback;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.theme.xiu.app.GlobalApp;
import com.android.theme.xiu.model.entity.AdviceTypeInfo;
import com.beizi.ad.R;

import java.util.List;

import util.Logger;

public class AdviceTypeAdapter extends RecyclerView.Adapter {

    private List<AdviceTypeInfo> data;
    private Activity activity;
    private LayoutInflater inflater;

    /**
     * Index of the entry whose flag the last tap set. It starts at 0 and setNewData resets it to 0
     * without changing any flag.
     */
    int selectedPosition;
    Context context;

    OnAdviceTypeClickListener listener;

    public AdviceTypeAdapter(Activity activity, List<AdviceTypeInfo> data) {
        this.data = data;
        this.activity = activity;
        // Colours are resolved through the application context, while views are inflated from the
        // activity.
        context = GlobalApp.getContext();
        this.inflater = LayoutInflater.from(this.activity);
    }

    /**
     * Returns null for a null or empty list; otherwise an out-of-range position makes List.get
     * throw.
     */
    public AdviceTypeInfo getItem(int position) {
        if (data != null && !data.isEmpty()) {
            return data.get(position);
        }
        return null;
    }

    public void setOnAdviceTypeClickListener(OnAdviceTypeClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return data != null ? data.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        AdviceTypeViewHolder viewHolder = (AdviceTypeViewHolder) holder;
        viewHolder.bind(data.get(position), position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.item_gv_feedback, parent, false);
        RecyclerView.ViewHolder holder = new AdviceTypeViewHolder(view);
        // Click handling is attached only when a listener is already set, so
        // setOnAdviceTypeClickListener must come before holders are created. Example: with stored
        // index 0, a tap at position 2 clears entry 0, marks entry 2, rebinds both, stores 2 and
        // calls onItemClick(entry 2, 2).
        if (listener != null) {
            holder.itemView.setOnClickListener(view1 -> {
                AdviceTypeInfo info = getItem(holder.getLayoutPosition());
                getItem(selectedPosition).setSelected(false);
                info.setSelected(true);
                notifyItemChanged(holder.getLayoutPosition());
                notifyItemChanged(selectedPosition);
                selectedPosition = holder.getLayoutPosition();
                listener.onItemClick(info, holder.getLayoutPosition());
            });
        }
        return holder;
    }

    public void setNewData(List<AdviceTypeInfo> data) {
        // A null or empty list is ignored, and the current entries stay shown.
        if (data != null && !data.isEmpty()) {
            Logger.log("ravi","setNewData");
            this.data = data;
            selectedPosition = 0;
            this.notifyDataSetChanged();
        }
    }

    public class AdviceTypeViewHolder extends RecyclerView.ViewHolder {

        private final TextView titleView;

        AdviceTypeViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_title);
        }

        /**
         * A null entry returns before touching the views. Selected entries get the highlighted
         * background with white text; others get the default background with black text.
         */
        public void bind(AdviceTypeInfo info, int position) {
            if (info == null) {
                return;
            }
            if (info.isSelected()) {
                titleView.setBackgroundResource(R.mipmap.feedback_choose);
                titleView.setTextColor(context.getResources().getColor(R.color.colorWhite));
            } else {
                titleView.setBackgroundResource(R.mipmap.feedback_choose_default);
                titleView.setTextColor(context.getResources().getColor(R.color.colorBlack));
            }
            titleView.setText(info.getName());
        }
    }

    public interface OnAdviceTypeClickListener {
        void onItemClick(AdviceTypeInfo info, int position);
    }
}
