package com.android.theme.xiu.ui.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.theme.xiu.model.entity.AiImgStyleInfo;
import com.beizi.ad.R;
import com.jess.arms.base.BaseRecAdapter;
import com.jess.arms.base.BaseRecViewHolder;

import java.util.List;

/**
 * 子风格 适配器: the styles of one style group. Exactly one is marked selected; a tap moves the
 * mark and reports the style and its position.
 */
public class SubStyleAdapter extends BaseRecAdapter<AiImgStyleInfo, SubStyleAdapter.SubStyleHolder> {

    private Context context;
    private List<AiImgStyleInfo> styles;
    private SubStyleListener styleListener;

    public SubStyleAdapter(Context context, List<AiImgStyleInfo> styles) {
        super(styles, false);
        this.context = context;
        this.styles = styles;
    }

    /**
     * A position at or past the end clears no flags, but the list is still redrawn.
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

    private void dispatchItemClick(AiImgStyleInfo style, int position) {
        selectItem(position);
        if (styleListener != null) {
            styleListener.onSubStyleSelected(style, position);
        }
    }

    @Override
    public List<AiImgStyleInfo> getData() {
        return styles;
    }

    @Override
    public SubStyleHolder h() {
        return new SubStyleHolder(e(2131427775));
    }

    @Override
    public void j(SubStyleHolder holder, AiImgStyleInfo style, int position) {
        holder.mTvTitle.setText(style.getName());
        if (style.isSelect()) {
            holder.mTvTitle.setTextColor(context.getResources().getColor(2131034236));
            holder.mTvTitle.setTypeface(null, Typeface.BOLD);
            holder.mIvImage.setVisibility(View.VISIBLE);
        } else {
            holder.mTvTitle.setTextColor(context.getResources().getColor(2131034278));
            holder.mTvTitle.setTypeface(null, Typeface.NORMAL);
            holder.mIvImage.setVisibility(View.INVISIBLE);
        }
        holder.itemRoot.setOnClickListener(v -> dispatchItemClick(style, position));
    }

    /**
     * Shows the given styles with the one at position selected. A null list is ignored.
     */
    public void updateData(List<AiImgStyleInfo> styles, int position) {
        if (styles != null) {
            this.styles = styles;
            selectItem(position);
        }
    }

    public void setStyleListener(SubStyleListener styleListener) {
        this.styleListener = styleListener;
    }

    public interface SubStyleListener {
        void onSubStyleSelected(AiImgStyleInfo style, int position);
    }

    public class SubStyleHolder extends BaseRecViewHolder {

        public View itemRoot;
        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(2131231558)
        ImageView mIvImage;

        public SubStyleHolder(View itemView) {
            super(itemView);
            itemRoot = itemView;
            ButterKnife.bind(this, itemView);
        }
    }
}
