package com.android.ring.mvp.ui.adapter;

import android.graphics.Color;
import android.text.Html;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.galmevio.client.domain.entity.WebPayMeal;
import com.jess.arms.base.BaseRecAdapter;
import com.jess.arms.base.BaseRecViewHolder;

import java.util.List;

/**
 * The meals of the web pay detail page, side by side. The selected meal is drawn highlighted; the
 * page changes the selection and redraws.
 */
public class WebPayDetailListAdapter extends BaseRecAdapter<WebPayMeal, WebPayDetailListAdapter.MealHolder> {

    public WebPayDetailListAdapter(List<WebPayMeal> meals) {
        super(meals);
    }

    @Override
    public MealHolder onCreateHolder() {
        TextView view = new TextView(mContext);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        view.setGravity(Gravity.CENTER);
        int padding = (int) (12 * mContext.getResources().getDisplayMetrics().density);
        view.setPadding(padding, padding, padding, padding);
        return new MealHolder(view);
    }

    @Override
    public void onBindHolder(MealHolder holder, WebPayMeal meal, int position) {
        String desc = meal.getMeal_desc();
        holder.tvMeal.setText(desc == null ? "" : Html.fromHtml(desc));
        // Both branches set the colours, so a recycled holder never keeps the selected look.
        if (meal.isSelected()) {
            holder.tvMeal.setTextColor(Color.WHITE);
            holder.tvMeal.setBackgroundColor(0xFFFF5A5F);
        } else {
            holder.tvMeal.setTextColor(0xFF333333);
            holder.tvMeal.setBackgroundColor(0xFFF5F5F5);
        }
    }

    public static class MealHolder extends BaseRecViewHolder {

        final TextView tvMeal;

        public MealHolder(TextView view) {
            super(view);
            tvMeal = view;
        }
    }
}
