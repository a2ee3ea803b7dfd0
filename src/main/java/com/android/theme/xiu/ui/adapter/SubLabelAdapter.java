/*
 * Lists AI image styles by name. The constructor's list goes both to BaseRecAdapter, with a false
 * flag, and to the local items field that getData returns. setData swaps that field for any
 * non-null list and redraws all rows. A row click forwards the bound style and its position to the
 * OnLabelClickListener when one is set.
 */
package com.android.theme.xiu.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.theme.xiu.model.entity.AiImgStyleInfo;
import com.jess.arms.base.BaseRecAdapter;
import com.jess.arms.base.BaseRecViewHolder;

import java.util.List;

public class SubLabelAdapter extends BaseRecAdapter<AiImgStyleInfo, SubLabelAdapter.SubLabelHolder>
{


    private Context context;

    private List<AiImgStyleInfo> items;


    private OnLabelClickListener listener;

    public SubLabelAdapter(Context context, List<AiImgStyleInfo> items)
    {
        super(items, false);
        this.context = context;
        this.items = items;
    }


    @Override
    public List<AiImgStyleInfo> getData() {
        return items;
    }

    @Override
    public SubLabelHolder onCreateHolder() {
        return new SubLabelHolder(inflateView(2131427892));
    }


    @Override
    public void onBindHolder(SubLabelHolder holder, AiImgStyleInfo data, int pos) {

        holder.mTvSubLabelName.setText(data.getName());


        // The whole row is the click target, and the lambda captures the data and position of this
        // bind.
        holder.rootView.setOnClickListener(view -> onItemClicked(data, pos, view));

    }

    /**
     * Does nothing when no listener has been set.
     */
    private void onItemClicked(AiImgStyleInfo data, int pos, View view) {
        if (listener != null) {
            listener.onLabelClick(data, pos);
        }
    }


    public void setListener(OnLabelClickListener listener) {
        this.listener = listener;
    }


    /**
     * An empty list is accepted and clears the rows; only null is ignored. Only the local field is
     * replaced here, not the list passed to the base constructor.
     */
    public void setData(List<AiImgStyleInfo> data)
    {

        if (data != null) {
            this.items = data;

            notifyDataSetChanged();
        }
    }


    public interface OnLabelClickListener
    {
        void onLabelClick(AiImgStyleInfo subLabel, int pos);
    }


    /**
     * ButterKnife.bind fills the label view, and rootView keeps the item view as the click target.
     */
    public class SubLabelHolder extends BaseRecViewHolder {

        public View rootView;

        @BindView(2131233797)
        TextView mTvSubLabelName;

        public SubLabelHolder(View view) {

            super(view);

            rootView = view;

            ButterKnife.bind(this, itemView);
        }
    }
}
