/*
 * Shows Video items in a RecyclerView and tracks a single selected item. getItemViewType picks a
 * layout type, and onCreateViewHolder maps it to a holder and attaches a click handler to type 0
 * rows. onItemClicked moves the selected flag between Video objects and redraws the old and new
 * rows. It then tells the OnItemClickListener, which has to be set before the rows are created.
 */
package com.android.theme.xiu.app.soundsuit;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.util2.ImageLoader2;

import com.android.theme.xiu.R;
import com.android.theme.xiu.app.GlobalApp;
import com.android.theme.xiu.model.entity.Video;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class SoundSuitAdapter extends RecyclerView.Adapter {

    Context context;
    /**
     * Starts at 0, so the first click clears the selected flag of item 0 whether or not it was
     * set.
     */
    int selectedPosition;
    private List<Video> videos;
    private LayoutInflater inflater;
    private Activity activity;
    OnItemClickListener listener;
    /**
     * Read only in getItemViewType; no code in this class assigns it, so it keeps its default of
     * 0.
     */
    private int viewType;

    public SoundSuitAdapter(Activity activity, List<Video> videos) {
        this.videos = videos;
        this.activity = activity;
        this.context = GlobalApp.getContext();
        this.inflater = LayoutInflater.from(this.activity);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder viewHolder;
        // Types 0 and default both use the charge layout with ChargeViewHolder. Type 1 uses the
        // same layout with WallpaperViewHolder, and type 2 uses the sounds layout with
        // ChargeViewHolder.
        switch (viewType) {
            case 0:
                viewHolder = new ChargeViewHolder(inflater.inflate(R.layout.item_charge_suit, parent, false));
                break;
            case 1:
                viewHolder = new WallpaperViewHolder(inflater.inflate(R.layout.item_charge_suit, parent, false));
                break;
            case 2:
                viewHolder = new ChargeViewHolder(inflater.inflate(R.layout.item_sounds_suit, parent, false));
                break;
            default:
                viewHolder = new ChargeViewHolder(inflater.inflate(R.layout.item_charge_suit, parent, false));
        }

        // The handler is attached when the holder is created. Rows made before
        // setOnItemClickListener is called stay unclickable, and rows of other types never get it.
        if (viewType == 0 && this.listener != null) {
            viewHolder.itemView.setOnClickListener((v) -> {
                onItemClicked(viewHolder, v);
            });
        }
        return viewHolder;
    }

    /**
     * Example: selectedPosition 0, tap row 3. Item 0 loses its flag, item 3 gains it, both rows
     * are redrawn, and selectedPosition becomes 3. Tapping the selected row clears the flag and
     * sets it again, so the row stays selected.
     */
    private void onItemClicked(RecyclerView.ViewHolder viewHolder, View v) {
        Video item = getItem(viewHolder.getLayoutPosition());
        getItem(selectedPosition).setSelected(false);
        item.setSelected(true);
        notifyItemChanged(viewHolder.getLayoutPosition());
        notifyItemChanged(selectedPosition);

        selectedPosition = viewHolder.getLayoutPosition();
        this.listener.onItemClick(item);
    }

    public Video getItem(int position) {
        // Returns null only for a missing or empty list; an out-of-range position on a non-empty
        // list throws from List.get.
        return (videos == null || videos.isEmpty()) ? null : videos.get(position);
    }

    public void setOnItemClickListener(OnItemClickListener mListener) {
        this.listener = mListener;
    }

    @Override
    public int getItemCount() {
        return this.videos != null ? this.videos.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // With videos present the type comes from the field, not from the position, so every row
        // gets the same type.
        if (videos != null) {
            if (viewType == 0) return 0;
            if (viewType == 2) return 2;
            if (viewType == 1) return 1;
        }
        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Only type 0 holders are bound. Types 1 and 2 keep their inflated layout with no data
        // set.
        switch (holder.getItemViewType()) {
            case 0:
                ((ChargeViewHolder) holder).bind(videos.get(position), position);
                break;
        }
    }


    public class ChargeViewHolder extends RecyclerView.ViewHolder {

        private final RelativeLayout backgroundLayout;

        private final ImageView coverView;

        ChargeViewHolder(@NonNull View view) {
            super(view);

            coverView = view.findViewById(R.id.charge_suit_cover_image);
            backgroundLayout = view.findViewById(R.id.rl_item_layout);
        }

        /**
         * The background is set in both branches because recycled holders may still show the
         * highlight from a previous item.
         */
        public void bind(Video video, int position) {

            if (video.isSelected()) {
                backgroundLayout.setBackgroundResource(R.drawable.drawable_select_item);
            } else {
                backgroundLayout.setBackground(null);
            }

            ImageLoader2.load(coverView, video.getCoverGif());
        }
    }

    /**
     * Holds references to its cover image and layout, but onBindViewHolder never binds it, so
     * these views are not filled.
     */
    public class WallpaperViewHolder extends RecyclerView.ViewHolder {

        private final RelativeLayout backgroundLayout;

        private final SimpleDraweeView coverImage;

        WallpaperViewHolder(@NonNull View view) {
            super(view);
            coverImage = view.findViewById(R.id.sounds_suit_cover_image);
            backgroundLayout = view.findViewById(R.id.rl_item_layout);
        }
    }

    /**
     * Called with the clicked Video after the selection flags and redraws have been updated.
     */
    public interface OnItemClickListener {
        void onItemClick(Video video);
    }


}
