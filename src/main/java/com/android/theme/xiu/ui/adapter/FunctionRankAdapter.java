package com.android.theme.xiu.ui.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.theme.xiu.model.entity.FunctionRankInfo;

import java.util.List;

import app.util2.ImageLoader2;

/**
 * Ranking of the app's functions: each row shows the rank, the name and the first preview image.
 */
public class FunctionRankAdapter extends RecyclerView.Adapter<FunctionRankAdapter.RankHolder> {

    public interface OnRankItemClickListener {
        void onRankItemClick(FunctionRankInfo info, int position);
    }

    private final Activity activity;
    private List<FunctionRankInfo> ranks;
    private OnRankItemClickListener onRankItemClickListener;

    public FunctionRankAdapter(Activity activity, List<FunctionRankInfo> ranks) {
        this.activity = activity;
        this.ranks = ranks;
    }

    public void setOnRankItemClickListener(OnRankItemClickListener listener) {
        this.onRankItemClickListener = listener;
    }

    public void setNewData(List<FunctionRankInfo> ranks) {
        this.ranks = ranks;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RankHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        float density = parent.getResources().getDisplayMetrics().density;
        LinearLayout row = new LinearLayout(activity);
        row.setOrientation(LinearLayout.HORIZONTAL);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (density * 96)));
        TextView rank = new TextView(activity);
        row.addView(rank, new LinearLayout.LayoutParams((int) (density * 40), ViewGroup.LayoutParams.MATCH_PARENT));
        ImageView preview = new ImageView(activity);
        preview.setScaleType(ImageView.ScaleType.CENTER_CROP);
        row.addView(preview, new LinearLayout.LayoutParams((int) (density * 72), ViewGroup.LayoutParams.MATCH_PARENT));
        TextView name = new TextView(activity);
        row.addView(name, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f));
        return new RankHolder(row, rank, preview, name);
    }

    @Override
    public void onBindViewHolder(@NonNull RankHolder holder, int position) {
        FunctionRankInfo info = ranks.get(position);
        holder.rank.setText(String.valueOf(position + 1));
        holder.name.setText(info.getName());
        List<String> previews = info.getPreviewImgList();
        if (previews != null && !previews.isEmpty()) {
            ImageLoader2.load(holder.preview, previews.get(0));
        } else {
            holder.preview.setImageDrawable(null);
        }
        holder.itemView.setOnClickListener(v -> {
            int index = holder.getAdapterPosition();
            if (onRankItemClickListener != null && index != RecyclerView.NO_POSITION) {
                onRankItemClickListener.onRankItemClick(ranks.get(index), index);
            }
        });
    }

    @Override
    public int getItemCount() {
        return ranks == null ? 0 : ranks.size();
    }

    static class RankHolder extends RecyclerView.ViewHolder {
        final TextView rank;
        final ImageView preview;
        final TextView name;

        RankHolder(View itemView, TextView rank, ImageView preview, TextView name) {
            super(itemView);
            this.rank = rank;
            this.preview = preview;
            this.name = name;
        }
    }
}
