/*
 * Shows template entries as image rows with one highlighted entry and reports taps to an optional
 * listener. The selection lives in each entry's select flag. setSelectedPosition rewrites the
 * flags and refreshes the list, binding reads the flag to show or hide the two highlight views,
 * and a tap runs through onItemClick back into setSelectedPosition. Construction selects the first
 * entry, and setData swaps the list and selects a given index.
 */
package com.android.theme.xiu.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.theme.xiu.model.entity.TemplateObjectInfo;
import com.jess.arms.base.BaseRecAdapter;
import com.jess.arms.base.BaseRecViewHolder;

import java.util.List;

import app.util2.ImageLoader2;

public class TemplateImageAdapter extends BaseRecAdapter<TemplateObjectInfo, TemplateImageAdapter.TemplateImageHolder> {

    private Context context;
    private List<TemplateObjectInfo> items;
    private OnItemClickListener listener;

    public TemplateImageAdapter(Context context, List<TemplateObjectInfo> items) {
        super(items, false);
        this.context = context;
        this.items = items;
        setSelectedPosition(0);
    }


    /**
     * Clears every flag before setting the one at position, so a tap on entry 1 of three leaves
     * false, true, false. An index at or past the end changes no flag but still refreshes.
     * Position must not be negative, since it is only checked against the size.
     */
    private void setSelectedPosition(int position) {
        if (items != null && items.size() > position) {
            for (int i = 0; i < items.size(); i++) {
                items.get(i).setSelect(false);
            }
            items.get(position).setSelect(true);
        }
        notifyDataSetChanged();
    }

    private void onItemClick(int position, TemplateObjectInfo item, View view) {
        setSelectedPosition(position);
        if (listener != null) {
            listener.onItemSelected(item, position);
        }
    }


    @Override
    public List<TemplateObjectInfo> getData() {
        return items;
    }

    @Override
    public TemplateImageHolder onCreateHolder() {
        return new TemplateImageHolder(inflateView(2131427896));
    }

    @Override
    public void onBindHolder(TemplateImageHolder holder, TemplateObjectInfo item, int position) {

        if (item.isSelect()) {
            holder.mIvImageSelect.setVisibility(View.VISIBLE);
            holder.mIvSelectTip.setVisibility(View.VISIBLE);
        } else {
            holder.mIvImageSelect.setVisibility(View.GONE);
            holder.mIvSelectTip.setVisibility(View.GONE);
        }
        ImageLoader2.load(holder.mIvImage, item.getImgUrl(), 8);


        // The click listener captures the position of this bind, and a tap passes it on to
        // setSelectedPosition and to the listener.
        holder.rootView.setOnClickListener(v -> onItemClick(position, item, v));
    }


    /**
     * A null list is ignored with no refresh. Otherwise the new list replaces the field that
     * getData returns, and the selected index is applied to it.
     */
    public void setData(List<TemplateObjectInfo> items, int selected) {
        if (items != null) {
            this.items = items;
            setSelectedPosition(selected);
        }
    }

    public class TemplateImageHolder extends BaseRecViewHolder {

        @BindView(2131231558)
        ImageView mIvImage;
        @BindView(2131231565)
        ImageView mIvImageSelect;
        public View rootView;
        @BindView(2131231663)
        ImageView mIvSelectTip;

        public TemplateImageHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            ButterKnife.bind(this, itemView);
        }

    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemSelected(TemplateObjectInfo info, int position);
    }
}
