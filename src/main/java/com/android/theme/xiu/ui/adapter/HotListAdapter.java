/*
 * Ranks videos by list order. The first three rows show a rank drawable in place of a number and a
 * bold name, while later rows show their one-based rank as text and a normal name. Every branch
 * sets the typeface, the rank text and the drawables, which matters because holders are reused
 * across positions.
 */
package com.android.theme.xiu.ui.adapter;

import com.beizi.ad.R;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.theme.xiu.model.entity.Video;
import com.jess.arms.base.BaseRecAdapter;
import com.jess.arms.base.BaseRecViewHolder;

import java.util.List;

public class HotListAdapter extends BaseRecAdapter<Video, HotListAdapter.HotListHolder> {


    public HotListAdapter(List<Video> items) {
        super(items);
    }

    @Override
    public HotListHolder onCreateHolder() {
        return new HotListHolder(inflateView(2131427836));
    }

    @Override
    public void onBindHolder(HotListHolder holder, Video data, int position) {
        // Positions 0, 1 and 2 each use their own drawable resource; the text is emptied so that
        // only the drawable shows.
        if (position == 0) {
            holder.mContentTv.setTypeface(null, Typeface.BOLD);
            holder.mPositionTv.setText("");
            // mContext is not declared here, so it comes from the base adapter.
            Drawable drawable = mContext.getResources().getDrawable(2131166176);
            holder.mPositionTv.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        } else if (position == 1) {
            holder.mContentTv.setTypeface(null, Typeface.BOLD);
            holder.mPositionTv.setText("");
            Drawable drawable = mContext.getResources().getDrawable(2131166177);
            holder.mPositionTv.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        } else if (position == 2) {
            holder.mContentTv.setTypeface(null, Typeface.BOLD);
            holder.mPositionTv.setText("");
            Drawable drawable = mContext.getResources().getDrawable(2131166178);
            holder.mPositionTv.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
        } else {
            holder.mContentTv.setTypeface(null, Typeface.NORMAL);
            holder.mPositionTv.setText("" + (position + 1));
            holder.mPositionTv.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
        holder.mContentTv.setText(data.getName());
    }

    /**
     * The constructor binds the rank and content views, so they are ready before the first
     * onBindHolder.
     */
    public class HotListHolder extends BaseRecViewHolder {

        public View rootView;

        @BindView(R.id.tv_position)
        TextView mPositionTv;
        @BindView(2131233470)
        TextView mContentTv;

        public HotListHolder(View rootView) {
            super(rootView);
            this.rootView = rootView;
            ButterKnife.bind(this, itemView);
        }
    }
}
