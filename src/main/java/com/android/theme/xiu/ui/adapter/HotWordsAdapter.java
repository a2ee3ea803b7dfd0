/*
 * Shows hot search keywords, each with a title and an optional mark image chosen from the
 * keyword's flags. Rows are created and bound through BaseRecAdapter's onCreateHolder and
 * onBindHolder. A tap on a row's root view passes the keyword text and its position to the
 * OnKeywordClickListener set through setKeywordClickListener, and does nothing while none is set.
 */
package com.android.theme.xiu.ui.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.theme.xiu.model.entity.HotSearchKeyword;
import com.beizi.ad.R;
import com.jess.arms.base.BaseRecAdapter;
import com.jess.arms.base.BaseRecViewHolder;

import java.util.List;

public class HotWordsAdapter extends BaseRecAdapter<HotSearchKeyword,HotWordsAdapter.KeywordHolder> {

    /**
     * Holds the same list reference handed to the superclass constructor.
     */
    private List<HotSearchKeyword> keywords;

    private OnKeywordClickListener keywordClickListener;

    public HotWordsAdapter(List<HotSearchKeyword> datas) {
        super(datas,false);
        this.keywords = datas;
    }


    @Override
    public KeywordHolder onCreateHolder() {
        return new KeywordHolder(inflateView(2131427845));
    }

    @Override
    public void onBindHolder(KeywordHolder holder, final HotSearchKeyword item, final int position) {
        // A null entry leaves the holder's views as they were.
        if (item == null) return;
        holder.mTvTitle.setText(item.getKeyword());
        // Flags are checked in the order bomb, hot, newest, so an item with both bomb and hot set
        // to 1 shows only the bomb mark.
        if (item.getBomb() == 1){
            holder.mIvMark.setImageResource(2131558741);
        }else if (item.getHot() == 1){
            holder.mIvMark.setImageResource(2131558739);
        }else if (item.getNewest() == 1){
            holder.mIvMark.setImageResource(2131558740);
        }else {
            // Resource 0 clears the image, so a recycled holder drops the previous row's mark.
            holder.mIvMark.setImageResource(0);
        }

        // The click lambda captures the item and the bind-time position.
        holder.rootView.setOnClickListener((view) -> onKeywordItemClick(item, position, view));
    }

    public class KeywordHolder extends BaseRecViewHolder {

        public View rootView;
        @BindView(R.id.tv_title)
        TextView    mTvTitle;
        @BindView(2131231598)
        ImageView   mIvMark;

        public KeywordHolder(View convertView) {
            super(convertView);
            this.rootView = convertView;
            ButterKnife.bind(this, itemView);
        }
    }

    private void onKeywordItemClick(HotSearchKeyword item, int position, View v) {
        if (keywordClickListener != null) {
            keywordClickListener.onKeywordClick(item.getKeyword(), position);
        }
    }

    /**************
     * 关键词点击
     ****************/

    public void setKeywordClickListener(OnKeywordClickListener l) {
        this.keywordClickListener = l;
    }

    public interface OnKeywordClickListener {
        void onKeywordClick(String keyword, int position);
    }
}
