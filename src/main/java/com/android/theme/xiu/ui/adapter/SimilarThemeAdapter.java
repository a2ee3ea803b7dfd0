/*
 * Lists themes in a BaseRecAdapter. Each row shows a cover, a title and a line combining the
 * remaining wallpaper count with the heat value, and only the first row shows a hot marker.
 * getData hands the base class the items list, which starts empty and is never replaced by any
 * method here. Row clicks go through onItemClicked to the OnThemeClickListener when one is set.
 */
package com.android.theme.xiu.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.theme.xiu.model.entity.HotThemeInfo;
import com.beizi.ad.R;
import com.jess.arms.base.BaseRecAdapter;
import com.jess.arms.base.BaseRecViewHolder;

import java.util.ArrayList;
import java.util.List;

import app.util2.ImageLoader2;

public class SimilarThemeAdapter extends BaseRecAdapter<HotThemeInfo, SimilarThemeAdapter.SimilarHolder> {

    private Context context;

    private List<HotThemeInfo> items = new ArrayList<>();

    private OnThemeClickListener listener;


    public SimilarThemeAdapter(Context con)
    {
        super();

        context = con;


    }


    /**
     * Returns this adapter's own list in place of any list the base class holds.
     */
    @Override
    public List<HotThemeInfo> getData() {
        return items;
    }

    @Override
    public SimilarHolder onCreateHolder() {

        return new SimilarHolder(inflateView(2131427880));
    }


    @Override
    public void onBindHolder(SimilarHolder holder, HotThemeInfo data, int pos) {



        ImageLoader2.loadCover(holder.mIvCover, data.getCoverImgUrl(),8);

        // Only position 0 shows the hot label; the else branch hides it again on recycled holders.
        if(pos==0){
            holder.mTvHot.setVisibility(View.VISIBLE);
        }else{
            holder.mTvHot.setVisibility(View.GONE);
        }

        holder.mTvTitle.setText(data.getName());

        // For example, a remaining video count of 12 and a hot value of 300 give "12张壁纸 | 300热度".
        holder.mTvContent.setText(data.getRemainVideoCount()+"张壁纸 | "+data.getHot()+"热度");

        // The lambda captures this bind's data and position, so a click reports the entry as it
        // was when bound.
        holder.rootView.setOnClickListener(view -> onItemClicked(data, pos, view));
    }


    /**
     * Does nothing when no listener has been set.
     */
    private void onItemClicked(HotThemeInfo data, int pos, View view) {

        if (listener != null) {
            listener.onThemeClick(this, data, pos);
        }
    }


    public void setListener(OnThemeClickListener listener) {
        this.listener = listener;
    }


    public interface OnThemeClickListener
    {
        void onThemeClick(RecyclerView.Adapter adapter, HotThemeInfo theme, int pos);
    }


    /**
     * ButterKnife.bind fills the annotated views through the matching _ViewBinding class, and
     * rootView keeps the item view as the click target.
     */
    public class SimilarHolder extends BaseRecViewHolder {

        public View rootView;



        @BindView(R.id.iv_cover)
        ImageView mIvCover;
        @BindView(R.id.tv_hot)
        TextView mTvHot;
        @BindView(R.id.tv_title)
        TextView mTvTitle;
        @BindView(2131233470)
        TextView mTvContent;

        public SimilarHolder(View view) {

            super(view);

            rootView = view;

            ButterKnife.bind(this, itemView);
        }
    }
}
