/*
 * Shows categories as an icon, a name and a selected or unselected marker, and lets the user
 * toggle a category by tapping its icon. Binding draws the marker from Category.isSelect. A tap
 * flips that flag in the held list, rebinds every row, then tells the registered listener which
 * category and position were tapped. The list given to the constructor is kept and changed in
 * place, and getData returns that same list.
 */
package com.android.theme.xiu.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.theme.xiu.model.entity.Category;
import com.android.theme.xiu.widget.image.CircleImageView;
import com.jess.arms.base.BaseRecAdapter;
import com.jess.arms.base.BaseRecViewHolder;

import java.util.List;

import app.util2.ImageLoader2;

public class CategorySelectAdapter extends BaseRecAdapter<Category, CategorySelectAdapter.SubVideoHolder> {

    private Context context;
    private List<Category> categories;
    private OnCategoryClickListener listener;

    public CategorySelectAdapter(Context context, List<Category> categories) {
        super(categories);
        this.context = context;
        this.categories = categories;
    }

    /**
     * The size check skips positions past the list's end, but notifyDataSetChanged still runs, so
     * every row is rebound, not only the tapped one.
     */
    private void updateSelection(int position, boolean change) {
        if (categories != null && categories.size() > position) {
            categories.get(position).setSelect(change);
        }
        notifyDataSetChanged();
    }

    private void handleItemClick(int position, Category category, View v) {
        // The new state is read from the list entry at position, not from the category argument,
        // and then negated.
        updateSelection(position, !categories.get(position).isSelect());
        if (listener != null) {
            listener.onCategoryClick(category, position);
        }
    }

    @Override
    public List<Category> getData() {
        return categories;
    }

    @Override
    public SubVideoHolder onCreateHolder() {
        return new SubVideoHolder(inflateView(2131427787));
    }

    @Override
    public void onBindHolder(SubVideoHolder holder, Category category, int position) {
        holder.mTvCategoryName.setText(category.getName());
        if (category.isSelect()) {
            holder.mIvCategorySelect.setBackgroundResource(2131166073);
        } else {
            holder.mIvCategorySelect.setBackgroundResource(2131166074);
        }
        ImageLoader2.load(holder.mIvCategory, category.getIconUrl());

        // position is captured at bind time; each tap rebinds all rows, which refreshes the
        // captured values.
        holder.mIvCategory.setOnClickListener(v -> handleItemClick(position, category, v));
    }

    public void setOnCategoryClickListener(OnCategoryClickListener listener) {
        this.listener = listener;
    }

    /**
     * ButterKnife.bind fills the three annotated fields from itemView through the generated
     * SubVideoHolder binding class.
     */
    public class SubVideoHolder extends BaseRecViewHolder {

        @BindView(2131231470)
        CircleImageView mIvCategory;
        @BindView(2131231471)
        ImageView mIvCategorySelect;
        @BindView(2131233434)
        TextView mTvCategoryName;
        public View rootView;

        public SubVideoHolder(View view) {
            super(view);
            this.rootView = view;
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Invoked after the tapped category's select flag has been toggled and the list redrawn.
     */
    public interface OnCategoryClickListener{
        void onCategoryClick(Category category, int position);
    }
}
