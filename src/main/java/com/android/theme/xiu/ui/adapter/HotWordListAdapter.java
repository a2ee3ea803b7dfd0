/*
 * Shows a numbered list of HsKeywordInfo keywords. BaseRecAdapter calls onCreateHolder to inflate
 * a row and onBindHolder for each position; the bind sets a 1-based rank and the keyword, and
 * styles the first three ranks with a bold asset font and their own colors.
 */
package com.android.theme.xiu.ui.adapter;

import com.beizi.ad.R;
import android.graphics.Typeface;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.theme.xiu.model.entity.HsKeywordInfo;
import com.jess.arms.base.BaseRecAdapter;
import com.jess.arms.base.BaseRecViewHolder;

import java.util.List;

public class HotWordListAdapter extends BaseRecAdapter<HsKeywordInfo,HotWordListAdapter.HotListHolder> {

    public HotWordListAdapter(List<HsKeywordInfo> datas) {
        super(datas);
    }


    @Override
    public HotListHolder onCreateHolder() {
        return new HotListHolder(inflateView(2131427836));
    }

    @Override
    public void onBindHolder(HotListHolder holder, HsKeywordInfo item, int position) {
        // Positions 0 to 2 each load the bold font from assets again on every bind, differing only
        // in color.
        if (position == 0){
            Typeface font = Typeface.createFromAsset(mContext.getAssets(), "font/AlimamaShuHeiTi-Bold.ttf");
            holder.mPositionTv.setTypeface(font);
            holder.mPositionTv.setTextColor(mContext.getResources().getColor(2131034425));
        }else if (position == 1){
            Typeface font = Typeface.createFromAsset(mContext.getAssets(), "font/AlimamaShuHeiTi-Bold.ttf");
            holder.mPositionTv.setTypeface(font);
            holder.mPositionTv.setTextColor(mContext.getResources().getColor(2131034426));
        }else if (position == 2){
            Typeface font = Typeface.createFromAsset(mContext.getAssets(), "font/AlimamaShuHeiTi-Bold.ttf");
            holder.mPositionTv.setTypeface(font);
            holder.mPositionTv.setTextColor(mContext.getResources().getColor(2131034337));
        } else {
            // Later positions reset typeface and color, so a recycled holder from a top-three row
            // loses that styling.
            holder.mPositionTv.setTypeface(null,Typeface.NORMAL);
            holder.mPositionTv.setTextColor(mContext.getResources().getColor(2131034278));
        }

        // The rank is position + 1 with no padding, so position 0 shows "1" and position 9 shows
        // "10".
        holder.mPositionTv.setText((position + 1) + "");
        holder.mContentTv.setText(item.getKeyword());
    }

    public class HotListHolder extends BaseRecViewHolder {

        @BindView(R.id.tv_position)
        TextView  mPositionTv;
        @BindView(2131233470)
        TextView  mContentTv;
        public View rootView;

        public HotListHolder(View convertView) {
            super(convertView);
            this.rootView = convertView;
            ButterKnife.bind(this, itemView);
        }
    }

}
