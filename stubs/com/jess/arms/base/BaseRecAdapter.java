// Stand-in for MVPArms (com.jess.arms, the app's own modified copy), which no registry serves: a RecyclerView
// adapter over a list. Subclasses make a holder in onCreateHolder() (inflating with inflateView(layout)) and fill
// it in onBindHolder(holder, item, position); getItem(position) is the item; a tap on an item goes to the listener
// set with setOnItemTapListener.
package com.jess.arms.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseRecAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    protected List<T> mData;
    /** The context of the list, known once the first holder is made. */
    protected Context mContext;
    private ViewGroup mParent;
    private OnItemTapListener mOnItemTapListener;

    public BaseRecAdapter() {
        this(new ArrayList<>(), false);
    }

    public BaseRecAdapter(List<T> data) {
        this(data, false);
    }

    /** With copy the adapter keeps its own copy of the list; without, it shares the caller's list. */
    public BaseRecAdapter(List<T> data, boolean copy) {
        if (data == null) {
            this.mData = new ArrayList<>();
        } else {
            this.mData = copy ? new ArrayList<>(data) : data;
        }
    }

    /** Makes a holder for a new item view. */
    public abstract VH onCreateHolder();

    /** Fills the holder with the item at position. */
    public abstract void onBindHolder(VH holder, T item, int position);

    public List<T> getData() {
        return mData;
    }

    /**
     * Replaces the items with data and redraws the list. Where a subclass keeps its own list (its
     * getData), that list takes the new items.
     */
    public void setNewData(List<T> data) {
        List<T> current = getData();
        if (current == null || current == data) {
            this.mData = data == null ? new ArrayList<>() : data;
        } else {
            current.clear();
            if (data != null) {
                current.addAll(data);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * data is the whole list now, of which count items from start on are new: from a start above 0
     * only that range is inserted, otherwise the whole list is redrawn. The adapter then shows data
     * itself. A null list changes nothing.
     */
    public void setNewData(List<T> data, int start, int count) {
        if (data == null) {
            return;
        }
        this.mData = data;
        if (start > 0) {
            notifyItemRangeInserted(start, count);
        } else {
            notifyDataSetChanged();
        }
    }

    public T getItem(int position) {
        return getData().get(position);
    }

    /** Inflates the layout for a new item view into the list being filled. */
    public View inflateView(int layoutId) {
        return LayoutInflater.from(mContext).inflate(layoutId, mParent, false);
    }

    public void setOnItemTapListener(OnItemTapListener listener) {
        this.mOnItemTapListener = listener;
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        this.mParent = parent;
        this.mContext = parent.getContext();
        return onCreateHolder();
    }

    @Override
    public void onBindViewHolder(@NonNull final VH holder, int position) {
        if (mOnItemTapListener != null) {
            holder.itemView.setOnClickListener(v -> {
                int pos = holder.getAdapterPosition();
                if (pos != RecyclerView.NO_POSITION && mOnItemTapListener != null) {
                    mOnItemTapListener.onItemTap(BaseRecAdapter.this, v, pos);
                }
            });
        }
        onBindHolder(holder, getItem(position), position);
    }

    @Override
    public int getItemCount() {
        List<T> data = getData();
        return data == null ? 0 : data.size();
    }

    /** A tap on an item. */
    public interface OnItemTapListener {
        void onItemTap(BaseRecAdapter adapter, View view, int position);
    }
}
