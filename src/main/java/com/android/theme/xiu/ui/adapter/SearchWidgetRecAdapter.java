/*
 * Feeds a RecyclerView with widget entries that repeat without end. When the list is non-empty,
 * the item count is Integer.MAX_VALUE, and each position is reduced modulo the list size to pick
 * an entry. The show type of that wrapped entry picks one of two layouts, and both are held by
 * WidgetViewHolder, which loads the preview, picks a badge and wires clicks to the
 * OnWidgetClickListener. The listener has to be set before holders are created, because
 * onCreateViewHolder attaches its click handler only if one is present. setNewData swaps in a
 * non-empty list and redraws everything.
 */
package com.android.theme.xiu.ui.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.R;

import com.android.theme.xiu.model.entity.WidgetListInfo;

import java.util.List;

import app.util2.ImageLoader2;

public class SearchWidgetRecAdapter extends RecyclerView.Adapter
{

    private Activity activity;


    private List<WidgetListInfo> items;

    private OnWidgetClickListener listener;

    private LayoutInflater inflater;

    public SearchWidgetRecAdapter(Activity context, List<WidgetListInfo> items)
    {
        this.activity = context;
        this.items = items;
        this.inflater = LayoutInflater.from(context);
    }

    public OnWidgetClickListener getListener()
    {
        return listener;
    }

    public void setListener(OnWidgetClickListener listener)
    {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A non-empty list reports Integer.MAX_VALUE so the view can scroll without end; only a
        // non-null empty list reports 0.
        return items != null && items.isEmpty() ? 0 : Integer.MAX_VALUE;
    }

    /**
     * Maps any adapter position onto the list by modulo. With 4 items, position 10 returns the
     * entry at index 2. Returns null when the list is null or empty.
     */
    public WidgetListInfo getItemObj(int pos) {
        if (items != null && !items.isEmpty()) {
            return items.get(pos % items.size());
        }

        return null;
    }

    @Override
    public int getItemViewType(int position) {

        // The position is wrapped first, so with 3 items position 7 reads index 1. Show type 2
        // maps to view type 2, and every other show type maps to 1.
        if (items != null) {
            int size = items.size();

            int pos = position % size;

            int type = items.get(pos).getShowType();

            if (type == 2) {
                return 2;
            } else {
                return 1;
            }
        }


        return super.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {


        int viewType = viewHolder.getItemViewType();

        // Wrapped the same way as in getItemViewType, so the bound entry matches the layout chosen
        // for it.
        int newIndex = position;

        if (items != null) {
            newIndex = newIndex % items.size();
        }


        if (viewType == 1 || viewType == 2) {
            ((WidgetViewHolder) viewHolder).setData(items.get(newIndex), newIndex);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;

        // View types 1 and 2 inflate different layouts; any other type falls back to the type-1
        // layout.
        if (viewType == 1) {
            holder = new WidgetViewHolder(inflater.inflate(2131427821, parent, false));
        }
        else if (viewType == 2) {
            holder = new WidgetViewHolder(inflater.inflate(2131427823, parent, false));
        }
        else {
            holder = new WidgetViewHolder(inflater.inflate(2131427821, parent, false));
        }


        // Attached only if a listener exists when the holder is created. The click resolves its
        // entry from the holder's current layout position through getItemObj, so the wrapped index
        // is used.
        if (listener != null) {

            RecyclerView.ViewHolder finalHolder = holder;
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                        listener.onWidgetClick(SearchWidgetRecAdapter.this, view, getItemObj(finalHolder.getLayoutPosition()));
                }
            });
        }



        return holder;
    }


    /**
     * 设置新数据
     *
     * @param data
     */
    public void setNewData(List<WidgetListInfo> data) {

        // Null or empty data is ignored and the old list stays.
        if (null != data&&!data.isEmpty()) {
            this.items = data;
            notifyDataSetChanged();
        }
    }


    /**
     * Holds the cover image, title and badge views of one widget cell.
     */
    public class WidgetViewHolder extends RecyclerView.ViewHolder {


        private final ImageView coverImage;
        private final TextView titleView;
        private final ImageView badgeImage;

        WidgetViewHolder(View view) {
            super(view);

            coverImage = view.findViewById(2131231388);

            titleView = view.findViewById(R.id.title);

            badgeImage = view.findViewById(2131231396);

        }




        public void setData(final WidgetListInfo data, int ViewPosition) {



            // A fixed background resource is set on every bind, before the preview load and
            // whatever the entry holds.
            coverImage.setBackgroundResource(2131166913);

            if (data!=null){

                // The animated preview URL is used when it is non-empty; otherwise the static
                // preview URL is loaded, with 10 passed to loadPreview in both cases.
                if (data.getPreviewUrlGif()!=null&&!data.getPreviewUrlGif().isEmpty()){
                    ImageLoader2.loadPreview(coverImage, data.getPreviewUrlGif(), 10);
                }else{
                    ImageLoader2.loadPreview(coverImage, data.getPreviewUrl(), 10);
                }

                // The bomb flag takes precedence over newest, so an entry with both set to 1 shows
                // the first badge. With neither set, the badge is hidden, which also clears a
                // badge left on a recycled cell.
                if (data.getBomb() == 1) {
                    badgeImage.setVisibility(View.VISIBLE);
                    badgeImage.setImageResource(2131167086);
                }
                else if (data.getNewest() == 1){
                    badgeImage.setVisibility(View.VISIBLE);
                    badgeImage.setImageResource(2131167087);
                }
                else {
                    badgeImage.setVisibility(View.GONE);
                }

                titleView.setText(data.getName());
                // The title text is filled in, but the view is hidden on every bind.
                titleView.setVisibility(View.GONE);

                // Replaces the handler from onCreateViewHolder with one that captures this bound
                // entry directly, not a position.
                if (getListener() != null) {
                    itemView.setOnClickListener((view)-> getListener().onWidgetClick(SearchWidgetRecAdapter.this, view, data));
                }

            }

        }
    }



    /**
     * Receives the adapter, the clicked view and the clicked entry.
     */
    public interface OnWidgetClickListener
    {
        void onWidgetClick(SearchWidgetRecAdapter adapter, View view, WidgetListInfo widget);
    }


}
