/*
 * Lists hot search keywords with rank styling on a plain RecyclerView adapter. onCreateViewHolder
 * inflates a row and forces it to full width, and onBindViewHolder fills in the rank and keyword
 * for each position. The keyword list given to the constructor is the only data source and is
 * never replaced here, so any change to it must be followed by a notify call from outside. The
 * first three ranks get a drawable and a highlighted background, and later ones get a numeric rank
 * and no background.
 */
package com.android.theme.xiu.ui.adapter;

import com.beizi.ad.R;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.theme.xiu.model.entity.HsKeywordInfo;
import com.jess.arms.base.BaseRecViewHolder;

import java.util.List;

public class HotSearchItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<HsKeywordInfo> keywords;
    public Context context;

    public HotSearchItemAdapter(Context context, List<HsKeywordInfo> keywords) {
        this.context = context;
        this.keywords = keywords;
    }

    /**
     * Replaces the inflated layout params with new match-parent-width, wrap-content-height params,
     * so the row spans the list width whatever the layout root declared. Any margins in the old
     * params are dropped along with them.
     */
    private void setFullWidth(HotSearchItemHolder holder) {
        if (null != holder.itemView) {

            ViewGroup.LayoutParams originParams = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            holder.itemView.setLayoutParams(originParams);
        }
    }

    /**
     * Returns the holder's layout position, the place it occupies on screen, which can differ from
     * its adapter position while updates are pending.
     */
    public int positionOf(RecyclerView.ViewHolder holder) {

        int position = holder.getLayoutPosition();
        return position;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so RecyclerView asks for no rows.
        return keywords != null ? keywords.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Only one row type exists. onBindViewHolder checks for this value before casting, so any
        // other value would leave rows unbound.
        int itemType = 1;
        return itemType;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Any exception during binding, such as a failed cast or an index error, is printed and
        // swallowed. The row then keeps whatever it last displayed.
        try {
            int itemType = getItemViewType(position);
            if (itemType == 1) {
                HotSearchItemHolder databindingViewHolder = (HotSearchItemHolder) holder;
                // The keyword is looked up by the bind position argument, as is the rank styling
                // below.
                HsKeywordInfo data = keywords.get(position);
                if (position == 0) {
                    databindingViewHolder.mTvPosition.setText("");
                    Drawable drawable = context.getResources().getDrawable(2131166176);
                    databindingViewHolder.mTvPosition.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                    // All three top ranks share this background resource; only their drawables
                    // differ.
                    databindingViewHolder.mLlContent.setBackgroundResource(2131165746);
                } else if (position == 1) {
                    databindingViewHolder.mTvPosition.setText("");
                    Drawable drawable = context.getResources().getDrawable(2131166177);
                    databindingViewHolder.mTvPosition.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                    databindingViewHolder.mLlContent.setBackgroundResource(2131165746);
                } else if (position == 2) {
                    databindingViewHolder.mTvPosition.setText("");
                    Drawable drawable = context.getResources().getDrawable(2131166178);
                    databindingViewHolder.mTvPosition.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
                    databindingViewHolder.mLlContent.setBackgroundResource(2131165746);
                } else {
                    // For example, position 4 shows "5". Clearing the drawables and setting
                    // background 0 remove top-three styling left on a reused row.
                    databindingViewHolder.mTvPosition.setText("" + (position + 1));
                    databindingViewHolder.mTvPosition.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                    databindingViewHolder.mLlContent.setBackgroundResource(0);
                }
                databindingViewHolder.mTvContent.setText(data.getKeyword());
            }
        } catch (
                Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        LayoutInflater mInflater = LayoutInflater.from(viewGroup.getContext());
        // Inflating with the parent but without attaching gives the view params of the parent's
        // type; setFullWidth then overrides them.
        View view = mInflater.inflate(2131427837, viewGroup, false);
        HotSearchItemHolder viewHolder = new HotSearchItemHolder(view);
        setFullWidth(viewHolder);
        return viewHolder;
    }


    /**
     * The container and both text views are bound in the constructor, before any bind call reads
     * them.
     */
    public class HotSearchItemHolder extends BaseRecViewHolder {
        public View rootView;
        @BindView(2131232457)
        LinearLayout mLlContent;
        @BindView(R.id.tv_position)
        TextView mTvPosition;
        @BindView(2131233470)
        TextView mTvContent;

        public HotSearchItemHolder(View rootView) {
            super(rootView);
            this.rootView = rootView;
            ButterKnife.bind(this, itemView);

        }
    }
}
