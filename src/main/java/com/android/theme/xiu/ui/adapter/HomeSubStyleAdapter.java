/*
 * Lists sub-styles with an icon and a name, and keeps one of them selected. A tap clears the
 * select flag on all items, sets it on the tapped one and redraws. Binding then uses that flag to
 * show or hide the selection mark and to pick the name color. The selection lives in the items
 * themselves, so it survives rebinding and is visible to anything else holding the same list.
 */
package com.android.theme.xiu.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.theme.xiu.model.entity.AiHomeStyleInfo;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jess.arms.base.BaseRecAdapter;
import com.jess.arms.base.BaseRecViewHolder;

import java.util.List;

import app.util2.ImageLoader2;

public class HomeSubStyleAdapter extends BaseRecAdapter<AiHomeStyleInfo, HomeSubStyleAdapter.SubStyleHolder> {
    private List<AiHomeStyleInfo> items;
    /**
     * Not set by the constructor; onBindHolder reassigns it from each row view before reading
     * colors.
     */
    private Context context;

    public HomeSubStyleAdapter(List<AiHomeStyleInfo> items) {
        super(items);
        this.items = items;
    }

    /**
     * With items A, B and C and a tap on C, A and B end false and C true. Positions at or beyond
     * the size skip the flag change but still trigger the refresh.
     */
    private void selectItem(int position) {
        if (items != null && items.size() > position) {
            for (int i = 0; i < items.size(); i++) {
                items.get(i).setSelect(false);
            }
            items.get(position).setSelect(true);
        }
        notifyDataSetChanged();
    }


    private void onItemClicked(int position, AiHomeStyleInfo data, View v) {
        selectItem(position);
    }

    @Override
    public List<AiHomeStyleInfo> getData() {
        return items;
    }

    @Override
    public SubStyleHolder onCreateHolder() {
        return new SubStyleHolder(inflateView(2131427820));
    }

    @Override
    public void onBindHolder(SubStyleHolder holder, final AiHomeStyleInfo data, final int position) {
        holder.mTvSubStyleName.setText(data.getName());
        // Taken from the row view so that color resources can be resolved before either branch
        // below runs.
        context = holder.rootView.getContext();
        // Both branches set the mark's visibility and the text color, so a recycled row never
        // keeps the look of its previous item.
        if(data.isSelect()){
            holder.mIvSubStyleSelect.setVisibility(View.VISIBLE);
            holder.mTvSubStyleName.setTextColor(context.getResources().getColor(2131034337));
        }else{
            holder.mIvSubStyleSelect.setVisibility(View.GONE);
            holder.mTvSubStyleName.setTextColor(context.getResources().getColor(2131034236));
        }
        ImageLoader2.load(holder.mIvSubStyle, data.getIconUrl());
        // Re-set on each bind, so the captured position matches the item the row now shows.
        holder.rootView.setOnClickListener(view -> onItemClicked(position, data, view));
    }

    public class SubStyleHolder extends BaseRecViewHolder {
        public View rootView;
        @BindView(2131231701)
        SimpleDraweeView mIvSubStyle;
        @BindView(2131231702)
        ImageView mIvSubStyleSelect;
        @BindView(2131233798)
        TextView mTvSubStyleName;

        public SubStyleHolder(View rootView) {
            super(rootView);
            this.rootView = rootView;
            ButterKnife.bind(this, itemView);

        }
    }
}
