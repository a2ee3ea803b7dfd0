/*
 * Lists compilations as ranked rows with a title, a play count and a cover, optionally preceded by
 * a single header view. When a header is set, it takes adapter position 0 with view type 0 and
 * shifts every compilation down by one. getDataPosition maps a holder back to its list index. Row
 * taps go to the registered listener with the adapter position, not the list index.
 */
package com.android.theme.xiu.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.android.theme.xiu.model.entity.CompilationInfo;
import com.beizi.ad.R;

import java.util.ArrayList;
import java.util.List;

import app.util2.ImageLoader2;

public class CollectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Starts empty so that getItemCount works before setData; setData then keeps the caller's list
     * rather than copying it.
     */
    private List<CompilationInfo> compilations = new ArrayList<>();
    private Context context;

    private View headerView;

    private OnCompilationClickListener listener;

    public CollectionAdapter(Context context) {
        this.context = context;
    }

    private void handleItemClick(CompilationInfo info, int position, View v) {
        if (listener != null) {
            listener.onCompilationClick(this, info, position);
        }
    }

    /**
     * With a header, layout position 3 maps to list index 2; without one, the two are equal.
     */
    public int getDataPosition(RecyclerView.ViewHolder holder) {
        int position = holder.getLayoutPosition();
        if (headerView != null) {
            return position - 1;
        }
        return position;
    }

    /**
     * Only one header is held, so a later call replaces the earlier view.
     */
    public void addHeaderView(View headerView) {
        this.headerView = headerView;
        notifyItemInserted(0);
    }

    public void setOnCompilationClickListener(OnCompilationClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return headerView == null ? compilations.size() : compilations.size() + 1;
    }

    /**
     * Type 0 marks the header and type 1 a compilation row; without a header, every position is
     * type 1.
     */
    @Override
    public int getItemViewType(int position) {
        if (headerView == null) {
            return 1;
        }
        if (position == 0) {
            return 0;
        }
        return 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position1) {
        if (getItemViewType(position1) == 0) {
            return;
        }
        // The list index comes from the holder's layout position, while the rank and the click
        // below use position1, the adapter position.
        int position = getDataPosition(holder);

        CompilationInfo compilationInfo = compilations.get(position);
        if (holder instanceof CompilationViewHolder) {
            CompilationViewHolder holder1 = (CompilationViewHolder) holder;
            // The rank counts compilations from 1, with or without a header: the first
            // compilation shows "1". Ranks 1 to 3 get their own backgrounds, all others
            // share one.
            int rank = headerView == null ? position1 + 1 : position1;
            if (rank == 1) {
                holder1.rankText.setBackgroundResource(2131165889);
            } else if (rank == 2) {
                holder1.rankText.setBackgroundResource(2131165890);
            } else if (rank == 3) {
                holder1.rankText.setBackgroundResource(2131165891);
            } else {
                holder1.rankText.setBackgroundResource(2131165892);
            }
            holder1.rankText.setText("" + rank);
            holder1.titleText.setText(compilationInfo.getCompilationName());
            // The string resource is a format pattern whose one argument is the play count.
            holder1.playCountText.setText(String.format(context.getString(2131756012), compilationInfo.getCompilationPlayCount()));
            ImageLoader2.load(holder1.coverImage, compilationInfo.getCompilationImgUrl());
            // With a header, position1 is one more than the list index, so a tap on the first
            // compilation reports 1.
            holder1.itemLayout.setOnClickListener(v -> handleItemClick(compilationInfo, position1, v));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // The header holder wraps headerView itself, and the holder constructor then skips its
        // child lookups.
        if (headerView != null && i == 0) {
            return new CompilationViewHolder(headerView);
        }
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(2131427792, viewGroup, false);
        return new CompilationViewHolder(view);
    }

    /**
     * A null list is ignored, and the current data stays shown.
     */
    public void setData(List<CompilationInfo> compilations) {
        if (compilations != null) {
            this.compilations = compilations;
            notifyDataSetChanged();
        }
    }

    public interface OnCompilationClickListener{
        void onCompilationClick(RecyclerView.Adapter adapter, CompilationInfo compilation, int position);
    }

    class CompilationViewHolder extends RecyclerView.ViewHolder {

        TextView rankText;
        TextView titleText;
        TextView playCountText;
        ImageView coverImage;
        LinearLayout itemLayout;

        public CompilationViewHolder(View itemView) {
            super(itemView);
            // The header has none of the row's child views, so its fields stay null;
            // onBindViewHolder returns for type 0 before touching them.
            if (itemView == headerView) {
                return;
            }
            rankText = itemView.findViewById(2131232794);
            titleText = itemView.findViewById(R.id.tv_title);
            playCountText = itemView.findViewById(2131233470);
            coverImage = itemView.findViewById(R.id.iv_cover);
            itemLayout = itemView.findViewById(2131232451);
        }
    }
}
