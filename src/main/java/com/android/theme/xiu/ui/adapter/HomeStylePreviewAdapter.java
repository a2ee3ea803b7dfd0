/*
 * Keeps a single selection over a list of styles: tapping a row marks its item selected, clears
 * the flag on every other item and redraws the list. Rows use the same layout resource as
 * HomeStyleAdapter, and binding only attaches the tap handler.
 */
package com.android.theme.xiu.ui.adapter;

import android.view.View;

import butterknife.ButterKnife;

import com.android.theme.xiu.model.entity.AiHomeStyleInfo;
import com.jess.arms.base.BaseRecAdapter;
import com.jess.arms.base.BaseRecViewHolder;

import java.util.List;

public class HomeStylePreviewAdapter extends BaseRecAdapter<AiHomeStyleInfo, HomeStylePreviewAdapter.StyleHolder> {

    private List<AiHomeStyleInfo> styles;

    public HomeStylePreviewAdapter(List<AiHomeStyleInfo> styles) {
        super(styles);
        this.styles = styles;
    }

    /**
     * Clears every flag before setting one, so exactly one item stays selected. For example, with
     * three items and position 1, the flags become false, true, false. A position at or past the
     * end leaves the flags untouched but still refreshes the list.
     */
    private void selectItem(int position) {
        if (styles != null && styles.size() > position) {
            for (int i = 0; i < styles.size(); i++) {
                styles.get(i).setSelect(false);
            }
            styles.get(position).setSelect(true);
        }
        notifyDataSetChanged();
    }


    private void onItemClicked(int position, AiHomeStyleInfo data, View v) {
        selectItem(position);
    }

    @Override
    public List<AiHomeStyleInfo> getData() {
        return styles;
    }

    @Override
    public StyleHolder onCreateHolder() {
        return new StyleHolder(inflateView(2131427819));
    }

    @Override
    public void onBindHolder(StyleHolder holder, final AiHomeStyleInfo data, final int position) {
        // The position captured here, at bind time, is what selectItem receives when the row is
        // tapped.
        holder.rootView.setOnClickListener(view -> onItemClicked(position, data, view));

    }

    public class StyleHolder extends BaseRecViewHolder {
        public View rootView;

        public StyleHolder(View rootView) {
            super(rootView);
            this.rootView = rootView;
            ButterKnife.bind(this, itemView);

        }
    }
}
