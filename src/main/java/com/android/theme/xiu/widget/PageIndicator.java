/*
 * Draws one dot ImageView per page into a supplied LinearLayout and repaints the dots on page
 * changes so only the current page's dot uses the selected drawable. The constructor builds the
 * dots with the first one selected. onPageSelected only runs once the caller registers this
 * instance on a ViewPager.
 */
package com.android.theme.xiu.widget;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.android.theme.xiu.R;

import java.util.ArrayList;
import java.util.List;

public class PageIndicator implements ViewPager.OnPageChangeListener {
    private int count;
    private List<ImageView> indicators;
    private int selectedResId;
    private int unselectedResId;

    public void onPageScrollStateChanged(int state) {
    }

    public void onPageScrolled(int position, float percent, int state) {
    }

    public void onPageSelected(int position) {
        int i = 0;
        while (i < this.count) {
            // Taking position modulo count wraps positions past the last dot: with count 3,
            // position 4 gives 1, so the second dot is selected. With count 0 the loop never runs,
            // so no division by zero happens.
            if (position % this.count == i) {
                this.indicators.get(i).setBackgroundResource(this.selectedResId);
            } else {
                this.indicators.get(i).setBackgroundResource(this.unselectedResId);
            }
            i++;
        }
    }

    public PageIndicator(Context context, LinearLayout linearLayout, int count) {
        this.count = count;
        this.indicators = new ArrayList();
        this.selectedResId = R.drawable.indicator_selected;
        this.unselectedResId = R.drawable.indicator_unselected;
        for (int i = 0; i < this.count; i++) {
            ImageView imageView = new ImageView(context);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            layoutParams.leftMargin = 5;
            layoutParams.rightMargin = 5;
            if (i == 0) {
                imageView.setBackgroundResource(this.selectedResId);
            } else {
                imageView.setBackgroundResource(this.unselectedResId);
            }
            linearLayout.addView(imageView, layoutParams);
            this.indicators.add(imageView);
        }
    }
}
