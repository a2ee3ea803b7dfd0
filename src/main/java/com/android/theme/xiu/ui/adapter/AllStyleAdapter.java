/*
 * Single-choice list of image styles. Every item carries a select flag; selectItem clears all
 * flags and then sets one, starting with the first item on construction. Binding shows the
 * selected row in bold, in its own colour, with its image visible. A row click reports the style
 * to the registered listener and then moves the selection; updateData swaps the list and selects a
 * given position.
 */
package com.android.theme.xiu.ui.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.theme.xiu.model.entity.AiImgStyleInfo;
import com.beizi.ad.R;
import com.jess.arms.base.BaseRecAdapter;
import com.jess.arms.base.BaseRecViewHolder;

import java.util.List;

/**
 * 壁纸风格 适配器
 */
public class AllStyleAdapter extends BaseRecAdapter<AiImgStyleInfo, AllStyleAdapter.StyleHolder> {

    private Context context;
    /**
     * The list the adapter reads and whose flags it changes; updateData replaces it, and getData
     * returns the current one.
     */
    private List<AiImgStyleInfo> styles;
    private StyleSelectListener styleListener;

    public AllStyleAdapter(Context context, List<AiImgStyleInfo> categories) {
        super(categories, false);
        this.context = context;
        this.styles = categories;
        selectItem(0);
    }

    /**
     * Example: with three styles, selectItem(1) leaves the flags false, true, false. A position
     * past the end leaves all flags unchanged, yet every row is still redrawn.
     */
    private void selectItem(int position) {
        if (styles != null && styles.size() > position) {
            for (AiImgStyleInfo style : styles) {
                style.setSelect(false);
            }
            styles.get(position).setSelect(true);
        }
        notifyDataSetChanged();
    }

    private void dispatchItemClick(AiImgStyleInfo style, int position, View v) {
        // The listener is told first and then the highlight moves; with no listener set, clicks
        // change nothing.
        if (styleListener != null) {
            styleListener.onStyleSelected(this, style, position);
            selectItem(position);
        }
    }

    @Override
    public List<AiImgStyleInfo> getData() {
        return styles;
    }

    @Override
    public StyleHolder onCreateHolder() {
        return new StyleHolder(inflateView(2131427775));
    }

    @Override
    public void onBindHolder(StyleHolder holder, AiImgStyleInfo style, int position) {
        // The click lambda below captures this bind's position; because selectItem redraws every
        // row, positions are rebound after each change.
        holder.mTvTitle.setText(style.getName());
        //选择状态
        if (style.isSelect()) {
            holder.mTvTitle.setTextColor(context.getResources().getColor(2131034236));
            holder.mTvTitle.setTypeface(null, Typeface.BOLD);
            holder.mIvImage.setVisibility(View.VISIBLE);
        } else {
            holder.mTvTitle.setTextColor(context.getResources().getColor(2131034278));
            holder.mTvTitle.setTypeface(null, Typeface.NORMAL);
            // INVISIBLE keeps the image's space in unselected rows, so the row layout does not
            // shift when the selection moves.
            holder.mIvImage.setVisibility(View.INVISIBLE);
        }

        //事件监听
        holder.itemRoot.setOnClickListener(v -> dispatchItemClick(style, position, v));
    }


    /**
     * Holder whose annotated fields ButterKnife fills from the row view; itemRoot receives the
     * row's clicks.
     */
    public class StyleHolder extends BaseRecViewHolder {

        public View itemRoot;
        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(2131231558)
        ImageView mIvImage;

        public StyleHolder(View itemView) {
            super(itemView);
            itemRoot = itemView;
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * A null list is ignored, keeping the current data and selection.
     */
    public void updateData(List<AiImgStyleInfo> styles, int position) {
        if (styles != null) {
            this.styles = styles;
            selectItem(position);
        }
    }


    public void setStyleListener(StyleSelectListener styleListener) {
        this.styleListener = styleListener;
    }

    /**
     * 点击监听
     */
    public interface StyleSelectListener {
        void onStyleSelected(RecyclerView.Adapter adapter, AiImgStyleInfo style, int position);
    }

}
