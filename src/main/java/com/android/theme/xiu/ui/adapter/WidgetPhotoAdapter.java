/*
 * Shows a list of image paths in a RecyclerView, with an optional header view in slot 0 that
 * shifts every data row down by one. getItemCount, getItemViewType and getDataPosition all branch
 * on whether headerView is set: type 0 is the header and type 1 is a photo row. onBindViewHolder
 * maps the holder's layout position back to an index in items, loads the image through
 * ImageLoader2 and wires the delete button to removeItem. removeItem drops the path, refreshes the
 * whole list, then tells the OnItemRemoveListener.
 */
package com.android.theme.xiu.ui.adapter;

import com.beizi.ad.R;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.util2.ImageLoader2;

public class WidgetPhotoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<String> items = new ArrayList<>();
    private OnItemRemoveListener removeListener;
    private View headerView;
    private Context context;

    public WidgetPhotoAdapter(Context context) {
        this.context = context;
    }


    public void setHeaderView(View headerView) {
        this.headerView = headerView;
        // The header takes slot 0, so one inserted row is reported there and existing rows move
        // down by one.
        notifyItemInserted(0);
    }


    public void setRemoveListener(OnItemRemoveListener removeListener) {
        this.removeListener = removeListener;
    }

    @Override
    public int getItemCount() {
        // With a header and 3 paths the count is 4: the header at 0 and the paths at 1 to 3.
        return headerView == null ? items.size() : items.size() + 1;
    }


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
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        int type = getItemViewType(position);
        if (type == 0) {
            return;
        }

        // The holder's layout position drops by one when a header exists, so layout position 2
        // with a header reads items.get(1).
        final int dataPosition = getDataPosition(holder);
        final String path = items.get(dataPosition);

        if (holder instanceof PhotoViewHolder) {
            PhotoViewHolder photoViewHolder = (PhotoViewHolder) holder;
            ImageLoader2.load(photoViewHolder.image, path, 10);


            photoViewHolder.removeButton.setOnClickListener(v -> removeItem(dataPosition, path, v));
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (headerView != null && viewType == 0) {
            // The header view is wrapped as it is, and PhotoViewHolder skips its child lookups for
            // it, so image and removeButton stay null for that holder.
            return new PhotoViewHolder(headerView);
        }


        View view = LayoutInflater.from(parent.getContext()).inflate(2131427921, parent, false);
        return new PhotoViewHolder(view);
    }


    public void setData(List<String> items) {
        if (items != null) {
            // A null argument is ignored and the current list stays. A non-null list is stored
            // itself, so removeItem later removes from the caller's list too.
            this.items = items;
            notifyDataSetChanged();
        }

    }

    private void removeItem(int position, String path, View view) {
        items.remove(position);
        // The whole list is refreshed before the listener receives the removed path and the data
        // index it had.
        notifyDataSetChanged();

        OnItemRemoveListener removeListener = this.removeListener;
        if (removeListener != null) {
            removeListener.onItemRemoved(path, position);
        }
    }

    public int getDataPosition(RecyclerView.ViewHolder holder) {
        int layoutPosition = holder.getLayoutPosition();
        return headerView != null ? layoutPosition - 1 : layoutPosition;
    }

    class PhotoViewHolder extends RecyclerView.ViewHolder {
        ImageView image;
        ImageView removeButton;

        public PhotoViewHolder(View itemView) {
            super(itemView);
            if (itemView == headerView) {
                return;
            }

            image = (ImageView) itemView.findViewById(R.id.id_iv_image);
            removeButton = (ImageView) itemView.findViewById(R.id.iv_delete);
        }
    }

    public interface OnItemRemoveListener {
        void onItemRemoved(String image, int position);
    }
}
